/* Stand-in of the Bukkit API (see README): only what the plug-in calls. */
package org.bukkit.inventory;

public class Inventory {
	protected final ItemStack[] slots;
	private int maxStackSize = 64;

	public Inventory(int size) { slots = new ItemStack[size]; }

	/** Null for an empty slot, which a stack of amount 0 is too. */
	public ItemStack getItem(int slot) { return slots[slot] == null || slots[slot].getAmount() <= 0 ? null : slots[slot]; }
	public void setItem(int slot, ItemStack stack) { slots[slot] = stack; }
	public void setMaxStackSize(int size) { maxStackSize = size; }
}
