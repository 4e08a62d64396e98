/* Stand-in of the Bukkit API (see README): only what the plug-in calls. */
package org.bukkit.event.entity;

import java.util.List;

import org.bukkit.block.Block;

public class EntityExplodeEvent {
	private final List<Block> blocks;

	public EntityExplodeEvent(List<Block> blocks) { this.blocks = blocks; }

	public List<Block> blockList() { return blocks; }
}
