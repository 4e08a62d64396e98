/* Stand-in of the Bukkit API (see README): only what the plug-in calls. */
package org.bukkit;

public enum Particle {
	BUBBLE_POP, WATER_BUBBLE, VILLAGER_HAPPY, CRIT_MAGIC, PORTAL, REDSTONE;

	public static class DustOptions {
		private final Color color;
		private final float size;

		public DustOptions(Color color, float size) { this.color = color; this.size = size; }

		public Color getColor() { return color; }
	}
}
