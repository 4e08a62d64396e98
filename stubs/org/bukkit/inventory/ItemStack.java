/* Stand-in of the Bukkit API (see README): only what the plug-in calls. */
package org.bukkit.inventory;

import org.bukkit.Material;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.inventory.meta.PotionMeta;

public class ItemStack {
	private Material type;
	private int amount;
	private ItemMeta meta;

	public ItemStack(Material type) { this(type, 1); }
	public ItemStack(Material type, int amount) { this.type = type; this.amount = amount; }

	public Material getType() { return type; }
	public void setType(Material type) { this.type = type; }
	public int getAmount() { return amount; }
	public void setAmount(int amount) { this.amount = amount; }

	/** A copy: a change shows only after setItemMeta. */
	public ItemMeta getItemMeta() {
		if (meta != null) return meta.clone();
		return type.name().endsWith("POTION") ? new PotionMeta() : new ItemMeta();
	}
	public void setItemMeta(ItemMeta meta) { this.meta = meta.clone(); }

	@Override
	public String toString() { return amount + " " + type + (meta == null ? "" : " " + meta); }
}
