/*
 * Decides which cauldrons act as crucibles and hands out their brews. A cauldron is tagged with
 * "crucible" metadata automatically on placement while Main.imbue is off, or when a player pays a
 * blaze rod and 30 levels. Breaks, explosions, piston moves and entity changes wipe a block's
 * state, while refilling clears only the soft keys. Right-clicking a crucible with a glass bottle
 * draws one level into a potion.
 */
package me.Velsarix.cauldronbrewing.listeners;

import me.Velsarix.cauldronbrewing.CruciblePotion;
import me.Velsarix.cauldronbrewing.Main;
import me.Velsarix.cauldronbrewing.minlib.ML;
import me.Velsarix.cauldronbrewing.minlib.Ticker;
import me.Velsarix.cauldronbrewing.minlib.items.PotionBuilder;
import me.Velsarix.cauldronbrewing.minlib.saver.MetaKey;
import me.Velsarix.cauldronbrewing.minlib.saver.Saver;

import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.block.Block;
import org.bukkit.block.data.Levelled;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockExplodeEvent;
import org.bukkit.event.block.BlockPistonExtendEvent;
import org.bukkit.event.block.BlockPistonRetractEvent;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.block.CauldronLevelChangeEvent;
import org.bukkit.event.entity.EntityChangeBlockEvent;
import org.bukkit.event.entity.EntityExplodeEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemStack;

public class CrucibleListener implements Listener {
	
	@EventHandler
	public void onCreate(BlockPlaceEvent event) { if (!Main.imbue && event.getBlock().getType().equals(Material.CAULDRON)) ML.addMeta(event.getBlock(), "crucible", "true"); }
	
	@EventHandler
	public void onImbue(PlayerInteractEvent event) {
		// Only a cauldron not already in Ticker.crucibles qualifies, and the player must hold a
		// blaze rod and have at least 30 levels; one rod and 30 levels are then taken. Main.imbue
		// is not checked here.
		if (
				event.getAction() != null && event.getAction().equals(Action.RIGHT_CLICK_BLOCK)
			&&  event.getClickedBlock() != null && event.getClickedBlock().getType().equals(Material.CAULDRON)
			&&  Ticker.crucibles != null && !Ticker.crucibles.contains(event.getClickedBlock())
			&&  event.getItem() != null && event.getItem().getType().equals(Material.BLAZE_ROD)
			&&  event.getPlayer() != null && event.getPlayer().getLevel() >= 30
		) {
			
			event.getItem().setAmount(event.getItem().getAmount() - 1);
			event.getPlayer().setLevel(event.getPlayer().getLevel() - 30);
			
			ML.addMeta(event.getClickedBlock(), "crucible", "true");
		}
	}
	
	@EventHandler
	public void onBreak(BlockBreakEvent event) { scrub(event.getBlock()); }
	
	@EventHandler
	public void onExplode(BlockExplodeEvent event) { for (Block b : event.blockList()) scrub(b); }
	
	@EventHandler
	public void onPistonRetract(BlockPistonRetractEvent event) { for (Block b : event.getBlocks()) scrub(b); }
	
	@EventHandler
	public void onPistonExtend(BlockPistonExtendEvent event) { for (Block b : event.getBlocks()) scrub(b); }
	
	@EventHandler
	public void onChange(EntityChangeBlockEvent event) { scrub(event.getBlock()); }
	
	@EventHandler
	public void onExplode(EntityExplodeEvent event) { for (Block b : event.blockList()) scrub(b); }
	
	/**
	 * Only a rising level clears metadata; a falling level, such as after drawing a bottle, keeps
	 * the brew.
	 */
	@EventHandler
	public void onFill(CauldronLevelChangeEvent event) { if (event.getOldLevel() < event.getNewLevel()) softScrub(event.getBlock()); }
	
	private void softScrub(Block b) { for (String key : MetaKey.softValues()) ML.delMeta(b, key); }
	/**
	 * Runs for every block in an event's list, cauldron or not. It clears every MetaKey value and
	 * removes the block from both the ticker set and the saved data.
	 */
	private void scrub(Block b) {
		for (String key : MetaKey.values()) ML.delMeta(b, key);
		
		Ticker.crucibles.remove(b);
		Saver.removeBlock(b);
	}
	
	@EventHandler
	public void obtainDrink(PlayerInteractEvent event) {
		ItemStack item = event.getItem();
		Block b = event.getClickedBlock();
		
		if (event.getAction().equals(Action.RIGHT_CLICK_BLOCK) && item != null && item.getType().equals(Material.GLASS_BOTTLE) && b != null && Ticker.crucibles.contains(b)) {
			Levelled crucible  = (Levelled) b.getBlockData();
			CruciblePotion pot = ML.metaP(b, "pot");
			if (crucible.getLevel() > 0 && pot.effect != null) {
				// Cancelling keeps the default cauldron interaction from also running on this
				// click.
				event.setCancelled(true);
				
				b.getWorld().playSound(b.getLocation(), Sound.ITEM_BOTTLE_FILL, 1, 1);
				crucible.setLevel(crucible.getLevel() - 1);
				b.setBlockData(crucible);
				
				if (item.getAmount() == 1) item.setAmount(0);
				else				  	   item.setAmount(item.getAmount() - 1);
				
				// Passes a type code of 1 for splash, 2 for lingering and 0 otherwise; splash is
				// checked first, so a pot flagged as both counts as splash.
				ItemStack potion = new PotionBuilder(pot.splash ? 1 : pot.lingering ? 2 : 0).addEffects(pot.effect.getEffects(pot))
						.setColor(pot.color())
						.setName("§rPotion of " + pot.effect.getName())
						.build();
				
				// addItem returns whatever did not fit, so a non-empty result means a full
				// inventory and the potion drops at the cauldron instead.
				if (event.getPlayer().getInventory().addItem(potion).size() != 0) b.getWorld().dropItemNaturally(b.getLocation(), potion);
			}
		}
	}

}
