/* Stand-in of the Bukkit API (see README): only what the plug-in calls. */
package org.bukkit.metadata;

import org.bukkit.plugin.Plugin;

public abstract class MetadataValueAdapter implements MetadataValue {
	private final Plugin owningPlugin;

	protected MetadataValueAdapter(Plugin owningPlugin) { this.owningPlugin = owningPlugin; }

	public abstract Object value();

	public abstract void invalidate();

	@Override
	public String asString() { return value() == null ? "" : value().toString(); }

	@Override
	public Plugin getOwningPlugin() { return owningPlugin; }
}
