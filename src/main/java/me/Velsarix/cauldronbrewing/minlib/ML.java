/*
 * Static helpers shared across the plugin: coloured console messages, string-valued block
 * metadata, text encoding of potions and item lists, particles, location and vector math, and
 * listener and command registration. main, server and console must be assigned before any helper
 * that uses them is called. Every metadata write also registers the block with Saver, and the
 * "crucible" key additionally adds the block to Ticker's list of blocks processed each tick.
 */
package me.Velsarix.cauldronbrewing.minlib;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import me.Velsarix.cauldronbrewing.CruciblePotion;
import me.Velsarix.cauldronbrewing.Effect;
import me.Velsarix.cauldronbrewing.Main;
import me.Velsarix.cauldronbrewing.minlib.saver.MinMetadata;
import me.Velsarix.cauldronbrewing.minlib.saver.Saver;

import org.bukkit.Color;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Particle;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.entity.Entity;
import org.bukkit.event.Listener;
import org.bukkit.inventory.ItemStack;
import org.bukkit.util.Vector;

public abstract class ML {

	/**
	 * Shared source of randomness, used by Ticker to scatter particle positions.
	 */
	public static Random r = new Random();

	public static Main main;

	public static Server server;
	public static ConsoleCommandSender console;

	/**
	 * Items are separated by ";;" and the fields within an item by ";". Because ";;" contains ";",
	 * decoding must split on ";;" first.
	 */
	private static final String breakChar = ";;";
	private static final String subBreak = ";";

	public static void error(String s) {
		console.sendMessage("§4§l[CB]" + s);
	}
	public static void prB(String s) {
		console.sendMessage("§b§l[CB]" + s);
	}
	public static void print(String s) {
		prB(s);
	}

	/**
	 * Returns the first stored value as a string. Returns null if the key is absent or has no
	 * values, which the decoders below treat as empty.
	 */
	public static String meta(Block b, String s) {
		if(!b.hasMetadata(s)) return null;
		if(b.getMetadata(s).size() == 0) return null;
		return b.getMetadata(s).get(0).asString();
	}
	public static List<ItemStack> metaIs(Block b, String s) {
		return itemsFromStr(meta(b, s));
	}
	public static CruciblePotion metaP(Block b, String s) {
		return potFromStr(meta(b, s));
	}
	/**
	 * Only this overload enrols the block in Ticker.crucibles, and only for the "crucible" key.
	 */
	public static void addMeta(Block b, String s1, String s2) {
		b.setMetadata(s1, new MinMetadata(s2));
		Saver.addBlock(b);
		if(s1.equals("crucible")) Ticker.crucibles.add(b);
	}
	/**
	 * Appends rather than replaces: the stored list is decoded, extended and re-encoded. For
	 * example, stored "2;STONE;;" plus one DIRT becomes "2;STONE;;1;DIRT;;".
	 */
	public static void addMeta(Block b, String s1, ItemStack... is) {
		List<ItemStack> isTot = itemsFromStr(meta(b, s1));
		for(ItemStack i : is) isTot.add(i);
		b.setMetadata(s1, new MinMetadata(itemsToStr(isTot)));
		Saver.addBlock(b);
	}
	public static void addMeta(Block b, String s1, CruciblePotion p) {
		b.setMetadata(s1, new MinMetadata(potToStr(p)));
		Saver.addBlock(b);
	}

	/**
	 * Seven booleans, then the effect name, all joined by ";". Example:
	 * "true;false;false;true;false;false;false;" followed by the name. A null effect appends the
	 * text "null".
	 */
	public static String potToStr(CruciblePotion p) {
		String s = "";
		s += p.amplified + subBreak;
		s += p.extended + subBreak;
		s += p.splash + subBreak;
		s += p.wart + subBreak;
		s += p.diamond + subBreak;
		s += p.emerald + subBreak;
		s += p.lingering + subBreak;
		s += p.effect == null ? null : p.effect.getName();
		return s;
	}
	public static CruciblePotion potFromStr(String s) {
		CruciblePotion p;

		if(s != null) {
			String[] ss = s.split(subBreak);
			// A null string or fewer than eight fields yields a default CruciblePotion, so callers
			// never receive null.
			if(ss.length >= 8) p = new CruciblePotion(
					Boolean.parseBoolean(ss[0]),
					Boolean.parseBoolean(ss[1]),
					Boolean.parseBoolean(ss[2]),
					Boolean.parseBoolean(ss[3]),
					Boolean.parseBoolean(ss[4]),
					Boolean.parseBoolean(ss[5]),
					Boolean.parseBoolean(ss[6]),
					Effect.getByName(ss[7]));
			else p = new CruciblePotion();
		} else p = new CruciblePotion();

		return p;
	}

	/**
	 * An empty list encodes to null rather than "", which meta and itemsFromStr read as no items.
	 * Each item becomes "amount;MATERIAL;;", for example three REDSTONE gives "3;REDSTONE;;".
	 */
	public static String itemsToStr(List<ItemStack> is) {
		if(is.size() == 0) return null;
		String s = "";
		for(ItemStack i : is) {
			s += i.getAmount() + subBreak;
			s += i.getType();
			s += breakChar;
		}
		return s;
	}
	public static List<ItemStack> itemsFromStr(String s) {
		List<ItemStack> is = new ArrayList<>();
		if(s == null) return is;
		// String.split drops trailing empty pieces, so the final ";;" produces no empty item.
		for(String si : s.split(breakChar)) {
			String[] sis = si.split(subBreak);
			is.add(new ItemStack(Material.getMaterial(sis[1]), Integer.parseInt(sis[0])));
		}
		return is;
	}

	/**
	 * Returns whether the key existed, and removes only the value owned by the main plugin.
	 */
	public static boolean delMeta(Block b, String s) {
		if(!b.hasMetadata(s)) return false;
		b.removeMetadata(s, main);
		return true;
	}

	public static void part(World w, Location l, Color c, float size) {
		// Spawns one dust particle with zero offset and zero extra, coloured c at the given size.
		w.spawnParticle(Particle.REDSTONE, l, 1, 0, 0, 0, 0, new Particle.DustOptions(c, size));
	}
	public static void part(World w, Location l, Color c) {
		part(w, l, c, 1f);
	}

	public static Location loc(Entity e) {
		// Shifts up by half the entity's height to target its middle rather than its feet.
		return e.getLocation().clone().add(0, e.getHeight() / 2, 0);
	}

	public static Vector dir(Location l1, Location l2) {
		Vector v = l2.clone().subtract(l1).toVector();
		// Scales the difference by 1/length to give a unit vector pointing from l1 to l2.
		return v.clone().multiply(1 / v.length());
	}

	public static void registerListeners(Listener... listeners) {
		for(Listener l : listeners) server.getPluginManager().registerEvents(l, main);
	}

	public static void registerCommands(MinCommand... commands) {
		// getCommand looks the name up among the commands the plugin declares in plugin.yml, so
		// each name must be declared there.
		for(MinCommand c : commands) main.getCommand(c.getName()).setExecutor(c);
	}

}
