/* Stand-in of the Bukkit API (see README): only what the plug-in calls. */
package org.bukkit;

public enum Sound { ITEM_BOTTLE_FILL }
