/* Stand-in of the Bukkit API (see README): only what the plug-in calls. */
package org.bukkit.metadata;

import org.bukkit.plugin.Plugin;

public interface MetadataValue {

	String asString();

	Plugin getOwningPlugin();
}
