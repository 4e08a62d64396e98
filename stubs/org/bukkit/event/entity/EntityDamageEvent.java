/* Stand-in of the Bukkit API (see README): only what the plug-in calls. */
package org.bukkit.event.entity;

import org.bukkit.entity.Entity;

public class EntityDamageEvent {
	private final Entity entity;
	private final DamageCause cause;

	public enum DamageCause { CUSTOM }

	public EntityDamageEvent(Entity entity, DamageCause cause) { this.entity = entity; this.cause = cause; }

	public Entity getEntity() { return entity; }
	public DamageCause getCause() { return cause; }
}
