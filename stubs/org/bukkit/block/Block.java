/* Stand-in of the Bukkit API (see README): only what the plug-in calls. */
package org.bukkit.block;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.block.data.BlockData;
import org.bukkit.craftbukkit.v1_16_R3.block.impl.CraftCauldron;
import org.bukkit.metadata.MetadataValue;
import org.bukkit.plugin.Plugin;

/** One place in a world. Its metadata stays at the place whatever block stands there. */
public class Block {
	private final World world;
	private final int x, y, z;
	private Material type = Material.AIR;
	private BlockData data = new BlockData();
	private final Map<String, List<MetadataValue>> metadata = new LinkedHashMap<>();

	public Block(World world, int x, int y, int z) { this.world = world; this.x = x; this.y = y; this.z = z; }

	public World getWorld() { return world; }
	public int getX() { return x; }
	public int getY() { return y; }
	public int getZ() { return z; }
	public Location getLocation() { return new Location(world, x, y, z); }

	public Material getType() { return type; }
	/** A cauldron is placed empty. */
	public void setType(Material type) { this.type = type; data = type == Material.CAULDRON ? new CraftCauldron() : new BlockData(); }

	/** A copy: a change shows only after setBlockData. */
	public BlockData getBlockData() { return data.clone(); }
	public void setBlockData(BlockData data) { this.data = data.clone(); }

	/** Replaces the value that the same plug-in held under the key. */
	public void setMetadata(String key, MetadataValue value) {
		removeMetadata(key, value.getOwningPlugin());
		metadata.computeIfAbsent(key, k -> new ArrayList<>()).add(value);
	}
	public List<MetadataValue> getMetadata(String key) { return new ArrayList<>(metadata.getOrDefault(key, Collections.emptyList())); }
	public boolean hasMetadata(String key) { return metadata.containsKey(key); }
	public void removeMetadata(String key, Plugin owningPlugin) {
		List<MetadataValue> values = metadata.get(key);
		if (values == null) return;
		values.removeIf(v -> v.getOwningPlugin() == owningPlugin);
		if (values.isEmpty()) metadata.remove(key);
	}
	public Set<String> getMetadataKeys() { return metadata.keySet(); }
}
