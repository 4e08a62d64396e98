/* Stand-in of the Bukkit API (see README): only what the plug-in calls. */
package org.bukkit.event.block;

import org.bukkit.block.Block;

public class CauldronLevelChangeEvent extends BlockEvent {
	private final int oldLevel, newLevel;

	public CauldronLevelChangeEvent(Block block, int oldLevel, int newLevel) { super(block); this.oldLevel = oldLevel; this.newLevel = newLevel; }

	public int getOldLevel() { return oldLevel; }
	public int getNewLevel() { return newLevel; }
}
