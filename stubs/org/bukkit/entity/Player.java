/* Stand-in of the Bukkit API (see README): only what the plug-in calls. */
package org.bukkit.entity;

import org.bukkit.Location;
import org.bukkit.inventory.PlayerInventory;

public class Player extends LivingEntity {
	private final PlayerInventory inventory = new PlayerInventory();
	private int level;

	public Player(Location location) { super(location, 1.8); }

	public int getLevel() { return level; }
	public void setLevel(int level) { this.level = level; }
	public PlayerInventory getInventory() { return inventory; }
}
