/* Stand-in of the Bukkit API (see README): only what the plug-in calls. */
package org.bukkit.event.block;

import org.bukkit.block.Block;

/** An event about one block. */
public class BlockEvent {
	private final Block block;

	public BlockEvent(Block block) { this.block = block; }

	public Block getBlock() { return block; }
}
