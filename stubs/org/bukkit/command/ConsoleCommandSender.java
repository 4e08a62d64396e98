/* Stand-in of the Bukkit API (see README): only what the plug-in calls. */
package org.bukkit.command;

/** Prints each message on standard output. */
public class ConsoleCommandSender {

	public void sendMessage(String message) { System.out.println(message); }
}
