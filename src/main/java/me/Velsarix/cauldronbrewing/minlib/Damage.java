/*
 * Records a pending damage entry per target entity and then applies the damage through the Bukkit
 * Damageable interface. The nested listener looks up that entry whenever an entity takes damage.
 * The static targs map is the state that the dam methods and the listener share.
 */
package me.Velsarix.cauldronbrewing.minlib;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.entity.Damageable;
import org.bukkit.entity.Entity;
import org.bukkit.event.EventHandler;
import org.bukkit.event.entity.EntityDamageEvent;

public class Damage {

	public static class Listener implements org.bukkit.event.Listener {

		@EventHandler
		public void onDamage(EntityDamageEvent e) {
			switch(e.getCause()) {
			default:
				// Every cause reaches the default branch. It looks the hit entity up in targs, and
				// the handler ends without changing the event whether or not an entry is found.
				if(targs.get(e.getEntity()) != null) return;
				break;
			}
		}

	}

	/**
	 * Keyed by target entity, so calling dam again on the same entity replaces its earlier entry.
	 */
	static Map<Entity, Damage> targs = new HashMap<>();

	public static enum Type {

	}

	Type type;

	Entity target, source;
	int amount;

	private Damage(Entity source, Type type, int amount) {

	}

	public void dam(Entity target, int amount) {
		dam(target, null, null, amount);
	}

	public void dam(Entity target, Entity source, int amount) {
		dam(target, source, null, amount);
	}

	public void dam(Entity target, Type type, int amount) {
		dam(target, null, type, amount);
	}

	/**
	 * Targets that are not Damageable are skipped before anything is stored, so targs only gets
	 * damageable entities.
	 */
	public void dam(Entity target, Entity source, Type type, int amount) {

		if(!(target instanceof Damageable)) return;

		// The entry is stored before damage() is called, so a damage event raised by that call can
		// already find it.
		targs.put(target, new Damage(source, type, amount));

		((Damageable)target).damage(amount);
	}
}
