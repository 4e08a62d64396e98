/* Stand-in of the Bukkit API (see README): only what the plug-in calls. */
package org.bukkit;

import org.bukkit.inventory.Inventory;

public final class Bukkit {

	public static Inventory createInventory(Object holder, int size, String title) { return new Inventory(size); }
}
