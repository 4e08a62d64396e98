/* Stand-in of the Bukkit API (see README): only what the plug-in calls. */
package org.bukkit.entity;

import org.bukkit.Location;

public class LivingEntity extends Entity implements Damageable {
	private double health = 20;

	public LivingEntity(Location location, double height) { super(location, height); }

	@Override
	public void damage(double amount) { health -= amount; }
}
