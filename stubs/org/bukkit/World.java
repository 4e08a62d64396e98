/* Stand-in of the Bukkit API (see README): only what the plug-in calls. */
package org.bukkit;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.function.Predicate;

import org.bukkit.block.Block;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Item;
import org.bukkit.inventory.ItemStack;

/** Its blocks, the entities in it and a tally of the particles drawn, which are counted, not drawn. */
public class World {
	private final String name;
	private final Map<String, Block> blocks = new LinkedHashMap<>();
	private final List<Entity> entities = new ArrayList<>();
	private final Map<String, Integer> particles = new TreeMap<>();

	public World(String name) { this.name = name; }

	public String getName() { return name; }

	/** The same Block for the same place; a new place is AIR. */
	public Block getBlockAt(int x, int y, int z) { return blocks.computeIfAbsent(x + " " + y + " " + z, k -> new Block(this, x, y, z)); }
	public Collection<Block> getBlocks() { return blocks.values(); }
	public List<Entity> getEntities() { return entities; }

	public Collection<Entity> getNearbyEntities(Location c, double dx, double dy, double dz, Predicate<Entity> filter) {
		List<Entity> near = new ArrayList<>();
		for (Entity e : entities) {
			Location l = e.getLocation();
			if (Math.abs(l.getX() - c.getX()) <= dx && Math.abs(l.getY() - c.getY()) <= dy && Math.abs(l.getZ() - c.getZ()) <= dz && filter.test(e)) near.add(e);
		}
		return near;
	}

	public Item dropItemNaturally(Location location, ItemStack stack) {
		Item item = new Item(location, stack);
		entities.add(item);
		return item;
	}

	public void spawnParticle(Particle particle, Location location, int count) { particles.merge(particle.name(), count, Integer::sum); }
	public void spawnParticle(Particle particle, Location location, int count, double offsetX, double offsetY, double offsetZ, double extra) {
		spawnParticle(particle, location, count);
	}
	/** Dust is tallied by its colour. */
	public <T> void spawnParticle(Particle particle, Location location, int count, double offsetX, double offsetY, double offsetZ, double extra, T data) {
		String key = data instanceof Particle.DustOptions ? particle + " " + ((Particle.DustOptions) data).getColor() : particle.name();
		particles.merge(key, count, Integer::sum);
	}
	/** The tally since it was last taken. */
	public Map<String, Integer> takeParticles() {
		Map<String, Integer> tally = new TreeMap<>(particles);
		particles.clear();
		return tally;
	}

	public void playSound(Location location, Sound sound, float volume, float pitch) { System.out.println(sound + " at " + location); }
}
