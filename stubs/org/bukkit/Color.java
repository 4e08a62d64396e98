/* Stand-in of the Bukkit API (see README): only what the plug-in calls. */
package org.bukkit;

public final class Color {
	private final int red, green, blue;

	private Color(int red, int green, int blue) { this.red = red; this.green = green; this.blue = blue; }

	public static Color fromRGB(int red, int green, int blue) { return new Color(red, green, blue); }

	public int getRed() { return red; }
	public int getGreen() { return green; }
	public int getBlue() { return blue; }

	@Override
	public String toString() { return String.format("#%02X%02X%02X", red, green, blue); }
}
