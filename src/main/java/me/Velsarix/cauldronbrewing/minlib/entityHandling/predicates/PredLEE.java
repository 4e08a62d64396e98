package me.Velsarix.cauldronbrewing.minlib.entityHandling.predicates;

import java.util.List;
import java.util.function.Predicate;

import org.bukkit.entity.Entity;
import org.bukkit.entity.LivingEntity;

/**Predicate that checks if an Entity is a LivingEntity that is not in an exclusion list.**/
public class PredLEE implements Predicate<Entity>{
	List<LivingEntity> exclusions;
	
	public PredLEE(List<LivingEntity> exclusions){
		this.exclusions = exclusions;
	}

	@Override
	public boolean test(Entity e) {
		if(e instanceof LivingEntity){
			// Exclusions are matched with equals, so an empty list excludes nothing. A null list
			// throws for any living entity.
			for(LivingEntity e2: exclusions)
				if(e.equals(e2))
					return false;
			return true;
		}
		return false;
	}
}
