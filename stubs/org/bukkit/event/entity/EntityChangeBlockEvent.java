/* Stand-in of the Bukkit API (see README): only what the plug-in calls. */
package org.bukkit.event.entity;

import org.bukkit.block.Block;
import org.bukkit.event.block.BlockEvent;

public class EntityChangeBlockEvent extends BlockEvent {

	public EntityChangeBlockEvent(Block block) { super(block); }
}
