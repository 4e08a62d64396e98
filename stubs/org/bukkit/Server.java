/*
 * Stand-in of a Minecraft server (see README): one world and one player. It loads the plug-in that
 * plugin.yml names, fires events to its listeners, runs its tasks each tick and acts on console
 * commands, so that the start and the tests join the plug-in the same way.
 */
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.block.Block;
import org.bukkit.block.data.Levelled;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Item;
import org.bukkit.entity.Player;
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
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitScheduler;

public class Server {
	private final File dir;
	private final World world = new World("world");
	private final Player player = new Player(new Location(world, 0.5, 64, 0.5));
	private final ConsoleCommandSender console = new ConsoleCommandSender();
	private final PluginManager pluginManager = new PluginManager();
	private final BukkitScheduler scheduler = new BukkitScheduler();
	private JavaPlugin plugin;

	/**
	 * A server whose working directory is dir. It reads the world file there, if there is one.
	 */
	public Server(File dir) throws IOException {
		this.dir = dir;
		if (worldFile().exists()) for (String line : Files.readAllLines(worldFile().toPath())) {
			String[] a = line.split(" ");
			Block b = world.getBlockAt(Integer.parseInt(a[0]), Integer.parseInt(a[1]), Integer.parseInt(a[2]));
			b.setType(Material.valueOf(a[3]));
			if (a.length > 4) setLevel(b, Integer.parseInt(a[4]));
		}
	}

	private File worldFile() { return new File(dir, "world.txt"); }

	/**
	 * Creates the main class that plugin.yml names, in a class loader of the plug-in's own as a
	 * server does, gives it the server and its data folder, plugins/NAME, and enables it.
	 */
	public void enable() throws IOException, ReflectiveOperationException {
		URL yml = Server.class.getClassLoader().getResource("plugin.yml");
		Map<String, String> description = new HashMap<>();
		try (BufferedReader in = new BufferedReader(new InputStreamReader(yml.openStream(), "UTF-8"))) {
			for (String line; (line = in.readLine()) != null;)
				if (line.indexOf(':') > 0) description.put(line.substring(0, line.indexOf(':')).trim(), line.substring(line.indexOf(':') + 1).trim());
		}
		plugin = (JavaPlugin) new PluginClassLoader(new URL(yml, ".")).loadClass(description.get("main")).getDeclaredConstructor().newInstance();
		File plugins = new File(dir, "plugins");
		plugins.mkdirs();
		plugin.init(this, new File(plugins, description.get("name")));
		plugin.onEnable();
	}

	public void disable() { plugin.onDisable(); }

	/** Loads all but the API's classes itself, so that each server gets the plug-in's classes anew. */
	private static class PluginClassLoader extends URLClassLoader {

		PluginClassLoader(URL url) { super(new URL[] { url }, Server.class.getClassLoader()); }

		@Override
		protected Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException {
			synchronized (getClassLoadingLock(name)) {
				Class<?> c = findLoadedClass(name);
				if (c == null && !name.startsWith("org.bukkit.")) try {
					c = findClass(name);
				} catch (ClassNotFoundException e) {
					// not the plug-in's: the parent has it
				}
				return c != null ? c : super.loadClass(name, resolve);
			}
		}
	}

	public ConsoleCommandSender getConsoleSender() { return console; }
	public PluginManager getPluginManager() { return pluginManager; }
	public BukkitScheduler getScheduler() { return scheduler; }
	public List<World> getWorlds() { return Collections.singletonList(world); }
	public Player getPlayer() { return player; }

	/**
	 * Acts on one console command, the player's actions among them (see README). A bad number or
	 * material throws IllegalArgumentException, a missing argument IndexOutOfBoundsException.
	 */
	public boolean dispatchCommand(ConsoleCommandSender sender, String line) {
		String[] a = line.trim().split("\\s+");
		switch (a[0]) {
		case "save-all": saveWorld(); break;
		case "place": {
			Block b = block(a);
			b.setType(material(a[4]));
			pluginManager.callEvent(new BlockPlaceEvent(b));
			break;
		}
		case "fill": {
			Block b = block(a);
			Levelled data = levelled(b);
			int old = data.getLevel();
			data.setLevel(Integer.parseInt(a[4]));
			pluginManager.callEvent(new CauldronLevelChangeEvent(b, old, data.getLevel()));
			b.setBlockData(data);
			break;
		}
		case "level": player.setLevel(Integer.parseInt(a[1])); break;
		case "give": player.getInventory().addItem(stack(a, 1)); break;
		case "use": use(block(a), stack(a, 4)); break;
		case "throw": world.dropItemNaturally(block(a).getLocation().add(0.5, 0.5, 0.5), stack(a, 4)); break;
		case "tick": for (int n = Integer.parseInt(a[1]); n > 0; n--) scheduler.tick(); break;
		case "break": case "explode": case "blast": case "push": case "pull": case "change": {
			Block b = block(a);
			pluginManager.callEvent(blockEvent(a[0], b));
			b.setType(Material.AIR);
			break;
		}
		case "inv":
			for (int i = 0; i < 36; i++) if (player.getInventory().getItem(i) != null) System.out.println(i + ": " + player.getInventory().getItem(i));
			break;
		case "block": {
			Block b = block(a);
			System.out.println(b.getType() + (b.getBlockData() instanceof Levelled ? " level " + levelled(b).getLevel() : ""));
			for (String key : b.getMetadataKeys()) System.out.println("  " + key + " = " + b.getMetadata(key).get(0).asString());
			for (Entity e : world.getNearbyEntities(b.getLocation().add(0.5, 0.5, 0.5), 0.5, 0.5, 0.5, e -> e instanceof Item)) System.out.println("  " + e);
			break;
		}
		case "particles":
			for (Map.Entry<String, Integer> e : world.takeParticles().entrySet()) System.out.println(e.getKey() + " " + e.getValue());
			break;
		default:
			System.out.println("Unknown command: " + a[0]);
			return false;
		}
		return true;
	}

	private Block block(String[] a) { return world.getBlockAt(Integer.parseInt(a[1]), Integer.parseInt(a[2]), Integer.parseInt(a[3])); }

	private static Material material(String name) {
		if (Material.getMaterial(name) == null) throw new IllegalArgumentException("no material " + name);
		return Material.getMaterial(name);
	}

	/** The stack that a[i], the material, and a[i + 1], the amount, name. */
	private static ItemStack stack(String[] a, int i) { return new ItemStack(material(a[i]), Integer.parseInt(a[i + 1])); }

	private static Levelled levelled(Block b) {
		if (!(b.getBlockData() instanceof Levelled)) throw new IllegalArgumentException("no cauldron at " + b.getLocation());
		return (Levelled) b.getBlockData();
	}

	private static void setLevel(Block b, int level) {
		Levelled data = levelled(b);
		data.setLevel(level);
		b.setBlockData(data);
	}

	private static Object blockEvent(String name, Block b) {
		List<Block> blocks = new ArrayList<>(Collections.singletonList(b));
		switch (name) {
		case "break": return new BlockBreakEvent(b);
		case "explode": return new EntityExplodeEvent(blocks);
		case "blast": return new BlockExplodeEvent(blocks);
		case "push": return new BlockPistonExtendEvent(blocks);
		case "pull": return new BlockPistonRetractEvent(blocks);
		default: return new EntityChangeBlockEvent(b);
		}
	}

	/**
	 * The player right-clicks the block with the stack in the first slot. Unless a handler
	 * cancelled it, a glass bottle draws water from a cauldron as the game does.
	 */
	private void use(Block b, ItemStack item) {
		player.getInventory().setItem(0, item);
		PlayerInteractEvent event = new PlayerInteractEvent(player, Action.RIGHT_CLICK_BLOCK, item, b);
		pluginManager.callEvent(event);
		if (event.isCancelled() || item.getType() != Material.GLASS_BOTTLE || b.getType() != Material.CAULDRON || levelled(b).getLevel() == 0) return;
		int level = levelled(b).getLevel();
		pluginManager.callEvent(new CauldronLevelChangeEvent(b, level, level - 1));
		setLevel(b, level - 1);
		item.setAmount(item.getAmount() - 1);
		for (ItemStack left : player.getInventory().addItem(new ItemStack(Material.POTION)).values()) world.dropItemNaturally(b.getLocation(), left);
	}

	/** Writes the world's blocks that are not AIR: place, type and level. */
	private void saveWorld() {
		try (PrintWriter out = new PrintWriter(worldFile(), "UTF-8")) {
			for (Block b : world.getBlocks()) if (b.getType() != Material.AIR)
				out.println(b.getX() + " " + b.getY() + " " + b.getZ() + " " + b.getType() + (b.getBlockData() instanceof Levelled ? " " + levelled(b).getLevel() : ""));
		} catch (IOException e) {
			System.out.println("Could not save the world: " + e.getMessage());
		}
	}
}
