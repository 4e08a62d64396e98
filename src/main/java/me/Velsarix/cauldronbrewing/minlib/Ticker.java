/*
 * Runs once per call to tick over every registered crucible block. While a block is still a
 * cauldron holding liquid, nearby dropped items are handed to CruciblePotion.consume, and
 * particles reflecting the stored potion's flags are spawned. Blocks that are no longer cauldrons
 * are removed after the loop.
 */
package me.Velsarix.cauldronbrewing.minlib;

import java.util.ArrayList;
import java.util.List;

import me.Velsarix.cauldronbrewing.CruciblePotion;
import me.Velsarix.cauldronbrewing.minlib.entityHandling.predicates.PredI;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Particle;
import org.bukkit.block.Block;
import org.bukkit.craftbukkit.v1_16_R3.block.impl.CraftCauldron;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Item;

public abstract class Ticker {

	/**
	 * Counts calls to tick; emerald particles use it to appear on every fifth tick.
	 */
	static int runTime;

	public static List<Block> crucibles = new ArrayList<>();

	static final double cruB = 0.3125;
	static final double cru1 = cruB - 0.0625;
	static final double cruD = cru1 - 0.0625;

	/**
	 * nextInt(751)/1000.0 places x and z between 0.125 and 0.875. y starts at 0.5625 and rises
	 * 0.1875 per level, so level 3 gives 0.9375.
	 */
	public static Location cruPart(Block b, int level) {
		return b.getLocation().add(0.125 + ML.r.nextInt(751) / 1000.0, 0.5625 + (level - 1) * 0.1875, 0.125 + ML.r.nextInt(751) / 1000.0);
	}

	public static void tick() {
		runTime++;

		// Removals are collected here because removing from crucibles inside the for-each would
		// throw ConcurrentModificationException.
		List<Block> remove = new ArrayList<>();
		for(Block b : crucibles) {
			if(b.getType().equals(Material.CAULDRON)) {
				CraftCauldron ca = (CraftCauldron)b.getBlockData();
				if(ca.getLevel() > 0) {
					// The box is centred on the block and grows with the level while its bottom
					// stays at 0.3125. For example, level 3 gives centre y 0.625 and half-height
					// 0.3125, spanning 0.3125 to 0.9375. The cast to Item relies on the PredI
					// filter.
					for(Entity e : b.getWorld().getNearbyEntities(b.getLocation().add(0.5, 0.4375 + (ca.getLevel() - 1) * 0.1875 / 2, 0.5), 0.375, 0.125 + (ca.getLevel() - 1) * 0.1875 / 2, 0.375, new PredI())) {
						CruciblePotion.consume(b, (Item)e);
					}
				}
				if(ca.getLevel() > 0) {
					// metaP never returns null, so a cauldron without "pot" metadata uses a
					// default potion.
					CruciblePotion pot = ML.metaP(b, "pot");

					// normal
					b.getWorld().spawnParticle(
							pot.splash ? Particle.BUBBLE_POP : Particle.WATER_BUBBLE,
							b.getLocation().add(
									0.125 + ML.r.nextInt(751) / 1000.0,
									0.5625 + (ca.getLevel() - 1) * 0.1875 + (pot.splash ? (ML.r.nextInt(251) - 125) / 1000.0 : 0),
									0.125 + ML.r.nextInt(751) / 1000.0),
							1, 0, 0, 0, 0);

					// A second WATER_BUBBLE is spawned every tick for all kinds, through the
					// overload that takes only a count.
					b.getWorld().spawnParticle(Particle.WATER_BUBBLE, b.getLocation().add(
							0.125 + ML.r.nextInt(751) / 1000.0,
							0.5625 + (ca.getLevel() - 1) * 0.1875 + (pot.splash ? (ML.r.nextInt(251) - 125) / 1000.0 : 0),
							0.125 + ML.r.nextInt(751) / 1000.0),
							1);
					// emerald
					if(pot.emerald && runTime % 5 == 0)
						b.getWorld().spawnParticle(Particle.VILLAGER_HAPPY, b.getLocation().add(
								0.125 + ML.r.nextInt(751) / 1000.0,
								0.5625 + (ca.getLevel() - 1) * 0.1875 + (pot.splash ? (ML.r.nextInt(251) - 125) / 1000.0 : 0),
								0.125 + ML.r.nextInt(751) / 1000.0),
								1, 0, 0, 0, 0);
					//diamond
					if(pot.diamond)
						b.getWorld().spawnParticle(Particle.CRIT_MAGIC, b.getLocation().add(
								0.125 + ML.r.nextInt(751) / 1000.0,
								0.5625 + (ca.getLevel() - 1) * 0.1875 + (pot.splash ? (ML.r.nextInt(251) - 125) / 1000.0 : 0),
								0.125 + ML.r.nextInt(751) / 1000.0),
								1, 0, 0, 0, 0);
					// lingering
					if(pot.lingering)
						b.getWorld().spawnParticle(Particle.PORTAL, b.getLocation().add(
								0.125 + ML.r.nextInt(751) / 1000.0,
								0.5625 + (ca.getLevel() - 1) * 0.1875 + (pot.splash ? (ML.r.nextInt(251) - 125) / 1000.0 : 0),
								0.125 + ML.r.nextInt(751) / 1000.0),
								1, 0, 0, 0, 0);

					// wart
					for(int i = 0; i < 2; i++) {
						// When the potion has wart, two dust particles per tick are coloured by
						// pot.color() and placed with cruPart plus the same splash jitter.
						if(pot.wart) ML.part(
								b.getWorld(),
								cruPart(b, ca.getLevel()).add(
										0, pot.splash ? (ML.r.nextInt(251) - 125) / 1000.0 : 0, 0
										),
								pot.color()
								);
					}
				}
			} else remove.add(b);
		}
		// Runs after the loop, so the list is never modified while it is being iterated.
		for(Block b : remove) crucibles.remove(b);
	}

}
