/* Stand-in of the Bukkit API (see README): only what the plug-in calls. */
package org.bukkit.entity;

import org.bukkit.Location;
import org.bukkit.inventory.ItemStack;

/** An item stack lying in the world. */
public class Item extends Entity {
	private ItemStack stack;

	public Item(Location location, ItemStack stack) { super(location, 0.25); this.stack = stack; }

	public ItemStack getItemStack() { return stack; }
	public void setItemStack(ItemStack stack) { this.stack = stack; }

	@Override
	public String toString() { return "item " + stack; }
}
