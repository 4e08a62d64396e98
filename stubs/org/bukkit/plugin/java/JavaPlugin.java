/* Stand-in of the Bukkit API (see README): only what the plug-in calls. */
package org.bukkit.plugin.java;

import java.io.File;

import org.bukkit.Server;
import org.bukkit.command.PluginCommand;
import org.bukkit.plugin.Plugin;

public abstract class JavaPlugin extends Plugin {
	private Server server;
	private File dataFolder;

	/** How the stand-in server hands the plug-in its server and data folder. */
	public final void init(Server server, File dataFolder) { this.server = server; this.dataFolder = dataFolder; }

	public void onEnable() {}
	public void onDisable() {}

	public Server getServer() { return server; }
	public File getDataFolder() { return dataFolder; }

	/** Null, as for any name that plugin.yml does not declare: the stand-in reads no commands from it. */
	public PluginCommand getCommand(String name) { return null; }
}
