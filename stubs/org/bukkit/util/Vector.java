/* Stand-in of the Bukkit API (see README): only what the plug-in calls. */
package org.bukkit.util;

public class Vector {
	private double x, y, z;

	public Vector(double x, double y, double z) { this.x = x; this.y = y; this.z = z; }

	@Override
	public Vector clone() { return new Vector(x, y, z); }
	public Vector multiply(double m) { x *= m; y *= m; z *= m; return this; }
	public double length() { return Math.sqrt(x * x + y * y + z * z); }
}
