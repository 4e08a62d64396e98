/* Stand-in of the Bukkit API (see README): only what the plug-in calls. */
package org.bukkit.plugin;

public abstract class Plugin {}
