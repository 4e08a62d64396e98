/* Stand-in of the Bukkit API (see README): only what the plug-in calls. */
package org.bukkit.command;

public class PluginCommand {
	private CommandExecutor executor;
	private TabCompleter tabCompleter;

	public void setExecutor(CommandExecutor executor) { this.executor = executor; }
	public void setTabCompleter(TabCompleter tabCompleter) { this.tabCompleter = tabCompleter; }
}
