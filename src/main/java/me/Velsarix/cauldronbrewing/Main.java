/*
 * Serves as the plugin entry point. On enable it stores itself and the server handles in static
 * fields, then runs setup in three ordered phases; on disable it saves data through Saver. preInit
 * creates the data folder and assigns it to Saver.path before postInit calls Saver.load; init
 * registers commands and the crucible listener; postInit then starts a per-tick ticker.
 */
package me.Velsarix.cauldronbrewing;

import me.Velsarix.cauldronbrewing.listeners.CrucibleListener;
import me.Velsarix.cauldronbrewing.minlib.ML;
import me.Velsarix.cauldronbrewing.minlib.Ticker;
import me.Velsarix.cauldronbrewing.minlib.saver.Saver;

import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitScheduler;

public class Main extends JavaPlugin {
	
	public static final String name = "Cauldron Brewing";
	public static final String pref = "CB";
	
	private static Main main;
	public  static Main get() { return main; }
	
	/**
	 * Global flags read elsewhere; while imbue is false, CrucibleListener tags every placed
	 * cauldron as a crucible.
	 */
	public static boolean multiMod  = true;
	public static boolean superMod  = true;
	public static boolean imbue		= false;
	
	@Override
	public void onEnable() {
		main = this;
		ML.main = this;
		ML.server = getServer();
		ML.console = ML.server.getConsoleSender();
		ML.prB("Enabling Cauldron Brewing");
		
		ML.prB("...");
		
		preInit(); init(); postInit();
		
		ML.prB("...");
		ML.prB("Cauldron Brewing Enabled.");
	}
	
	@Override
	public void onDisable() {
		ML.prB("Saving Cauldron Brewing data...");
		Saver.save();
		ML.prB("Cauldron Brewing saved.");
	}
	
	private void preInit() {
		
		ML.main = this;
		
		if (!getDataFolder().exists()) {
			getDataFolder().mkdir();
			ML.prB("Dir established.");
		}
		
		Saver.path = getDataFolder();
	}
	
	private void init() {
		ML.registerCommands();
		ML.prB("Commands registered.");
		
		ML.registerListeners(new CrucibleListener());
		ML.prB("Listeners registered.");
	}
	
	private void postInit() {
		ML.prB("Loading Cauldron Brewing data...");
		Saver.load();
		ML.prB("Loaded Cauldron Brewing.");
		
		BukkitScheduler scheduler = this.getServer().getScheduler();
		// Calls Ticker.tick on the main server thread every tick, with no initial delay, once
		// Saver.load has returned.
		scheduler.scheduleSyncRepeatingTask(this, new Runnable() {
			
			@Override
			public void run() { Ticker.tick(); }
		}, 0L, 1L);
		
		ML.prB("Ticker scheduled.");
		
	}

}
