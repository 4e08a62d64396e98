/* Stand-in of the Bukkit API (see README): only what the plug-in calls. */
package org.bukkit.inventory.meta;

public class ItemMeta implements Cloneable {
	private String displayName;

	public void setDisplayName(String name) { displayName = name; }

	@Override
	public ItemMeta clone() {
		try {
			return (ItemMeta) super.clone();
		} catch (CloneNotSupportedException e) {
			throw new AssertionError(e);
		}
	}

	@Override
	public String toString() { return displayName == null ? "" : displayName; }
}
