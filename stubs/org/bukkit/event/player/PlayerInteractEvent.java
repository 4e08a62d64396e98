/* Stand-in of the Bukkit API (see README): only what the plug-in calls. */
package org.bukkit.event.player;

import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.event.block.Action;
import org.bukkit.inventory.ItemStack;

/**
 * Carries a player's click on a block; cancelling only sets a flag here, while Bukkit's
 * setCancelled denies both block and item use.
 */
public class PlayerInteractEvent {
	private final Player player;
	private final Action action;
	private final ItemStack item;
	private final Block clickedBlock;
	private boolean cancelled;

	public PlayerInteractEvent(Player player, Action action, ItemStack item, Block clickedBlock) {
		this.player = player; this.action = action; this.item = item; this.clickedBlock = clickedBlock;
	}

	public Player getPlayer() { return player; }
	public Action getAction() { return action; }
	public ItemStack getItem() { return item; }
	public Block getClickedBlock() { return clickedBlock; }
	public boolean isCancelled() { return cancelled; }
	public void setCancelled(boolean cancelled) { this.cancelled = cancelled; }
}
