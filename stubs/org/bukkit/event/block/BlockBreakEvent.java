/* Stand-in of the Bukkit API (see README): only what the plug-in calls. */
package org.bukkit.event.block;

import org.bukkit.block.Block;

public class BlockBreakEvent extends BlockEvent {

	public BlockBreakEvent(Block block) { super(block); }
}
