/* Stand-in of the Bukkit API (see README): only what the plug-in calls. */
package org.bukkit.block.data;

public class BlockData implements Cloneable {

	@Override
	public BlockData clone() {
		try {
			return (BlockData) super.clone();
		} catch (CloneNotSupportedException e) {
			throw new AssertionError(e);
		}
	}
}
