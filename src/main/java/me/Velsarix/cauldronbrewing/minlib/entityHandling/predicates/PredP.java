package me.Velsarix.cauldronbrewing.minlib.entityHandling.predicates;

import java.util.function.Predicate;

import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;

/**Predicate that checks if an Entity is a Player.**/
public class PredP implements Predicate<Entity>{

	@Override
	public boolean test(Entity e) {
		// Null fails the instanceof check, so a null entity gives false.
		if(e instanceof Player)
			return true;
		return false;
	}

}
