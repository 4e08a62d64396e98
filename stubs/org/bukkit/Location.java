/* Stand-in of the Bukkit API (see README): only what the plug-in calls. */
package org.bukkit;

import org.bukkit.util.Vector;

/**
 * No pitch or yaw, and toString gives bare coordinates, unlike Bukkit's Location.
 */
public class Location {
	private final World world;
	private double x, y, z;

	public Location(World world, double x, double y, double z) { this.world = world; this.x = x; this.y = y; this.z = z; }

	public World getWorld() { return world; }
	public double getX() { return x; }
	public double getY() { return y; }
	public double getZ() { return z; }

	public Location add(double x, double y, double z) { this.x += x; this.y += y; this.z += z; return this; }
	public Location subtract(Location l) { return add(-l.x, -l.y, -l.z); }
	@Override
	public Location clone() { return new Location(world, x, y, z); }
	public Vector toVector() { return new Vector(x, y, z); }

	@Override
	public String toString() { return x + " " + y + " " + z; }
}
