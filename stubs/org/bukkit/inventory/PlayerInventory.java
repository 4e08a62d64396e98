/* Stand-in of the Bukkit API (see README): only what the plug-in calls. */
package org.bukkit.inventory;

import java.util.HashMap;

public class PlayerInventory extends Inventory {

	public PlayerInventory() { super(36); }

	/** Puts each stack into the first empty slot; gives back, by argument index, those that found none. */
	public HashMap<Integer, ItemStack> addItem(ItemStack... stacks) {
		HashMap<Integer, ItemStack> left = new HashMap<>();
		next: for (int i = 0; i < stacks.length; i++) {
			for (int slot = 0; slot < slots.length; slot++) if (getItem(slot) == null) { slots[slot] = stacks[i]; continue next; }
			left.put(i, stacks[i]);
		}
		return left;
	}
}
