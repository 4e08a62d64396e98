/* Stand-in of the Bukkit API (see README): only what the plug-in calls. */
package org.bukkit.event.block;

import java.util.List;

import org.bukkit.block.Block;

public class BlockPistonRetractEvent {
	private final List<Block> blocks;

	public BlockPistonRetractEvent(List<Block> blocks) { this.blocks = blocks; }

	public List<Block> getBlocks() { return blocks; }
}
