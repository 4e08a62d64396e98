package me.Velsarix.cauldronbrewing.minlib.entityHandling.predicates;

import java.util.function.Predicate;

import org.bukkit.entity.Entity;
import org.bukkit.entity.Item;

/**Predicate that checks if an Entity is an Item.**/
public class PredI implements Predicate<Entity>{

	@Override
	public boolean test(Entity e) {
		// Null fails the instanceof check, so a null entity gives false.
		if(e instanceof Item)
			return true;
		
		return false;
	}

}
