package me.Velsarix.cauldronbrewing;

import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;
import java.util.Arrays;

import me.Velsarix.cauldronbrewing.minlib.ML;

import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.block.data.Levelled;
import org.bukkit.entity.Item;

/**
 * The stand-in server in a folder, with the plug-in loaded from plugin.yml and enabled, played by
 * console commands. The crucible of the tests stands at 0 64 0.
 */
class Play {
	final Server server;
	final World world;

	/** With config lines, plugins/CauldronBrewing/config.txt holds them before the start. */
	Play(File dir, String... config) throws Exception {
		if (config.length > 0) {
			new File(dir, "plugins/CauldronBrewing").mkdirs();
			Files.write(new File(dir, "plugins/CauldronBrewing/config.txt").toPath(), Arrays.asList(config));
		}
		server = new Server(dir);
		server.enable();
		world = server.getWorlds().get(0);
	}

	/** Runs the commands and gives back what they printed. */
	String run(String... commands) {
		PrintStream out = System.out;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		System.setOut(new PrintStream(printed, true));
		try {
			for (String command : commands) assertTrue(command, server.dispatchCommand(server.getConsoleSender(), command));
		} finally {
			System.setOut(out);
		}
		return printed.toString();
	}

	/** A crucible with water at 0 64 0, one of each item thrown in, and one tick. */
	void brew(String... items) {
		run("place 0 64 0 CAULDRON", "fill 0 64 0 3");
		for (String item : items) run("throw 0 64 0 " + item + " 1");
		run("tick 1");
	}

	Block block() { return world.getBlockAt(0, 64, 0); }
	String meta(String key) { return ML.meta(block(), key); }
	CruciblePotion pot() { return ML.potFromStr(meta("pot")); }
	int level() { return ((Levelled) block().getBlockData()).getLevel(); }
	String floating() { return world.getNearbyEntities(block().getLocation().add(0.5, 0.5, 0.5), 0.5, 0.5, 0.5, e -> e instanceof Item).toString(); }
	String particles() { return world.takeParticles().toString(); }
}
