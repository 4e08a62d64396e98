/*
 * Base for plugin commands: it keeps the name that ML.registerCommands uses to bind the executor,
 * and attaches any given tab completer at construction, which requires ML.main to be set.
 */
package me.Velsarix.cauldronbrewing.minlib;

import org.bukkit.command.CommandExecutor;
import org.bukkit.command.TabCompleter;

public abstract class MinCommand implements CommandExecutor {

	private String name;

	protected MinCommand(String name, TabCompleter tabCompleter) {
		this.name = name;
		if(tabCompleter != null) ML.main.getCommand(getName()).setTabCompleter(tabCompleter);
	}

	public String getName() {
		return name;
	}

}
