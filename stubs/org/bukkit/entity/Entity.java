/* Stand-in of the Bukkit API (see README): only what the plug-in calls. */
package org.bukkit.entity;

import org.bukkit.Location;

public class Entity {
	private final Location location;
	private final double height;

	public Entity(Location location, double height) { this.location = location; this.height = height; }

	public Location getLocation() { return location.clone(); }
	public double getHeight() { return height; }

	/** Takes the entity out of its world. */
	public void remove() { location.getWorld().getEntities().remove(this); }
}
