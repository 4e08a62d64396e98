/* Stand-in of the Bukkit API (see README): only what the plug-in calls. */
package org.bukkit.event.block;

import org.bukkit.block.Block;

public class BlockPlaceEvent extends BlockEvent {

	public BlockPlaceEvent(Block block) { super(block); }
}
