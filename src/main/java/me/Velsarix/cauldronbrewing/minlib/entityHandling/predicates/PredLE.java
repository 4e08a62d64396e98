package me.Velsarix.cauldronbrewing.minlib.entityHandling.predicates;

import java.util.function.Predicate;

import org.bukkit.entity.Entity;
import org.bukkit.entity.LivingEntity;

/**Predicate that checks if an Entity is a LivingEntity.**/
public class PredLE implements Predicate<Entity>{

	@Override
	public boolean test(Entity e) {
		// Null fails the instanceof check, so a null entity gives false.
		if(e instanceof LivingEntity)
			return true;
		return false;
	}
}
