package me.Velsarix.cauldronbrewing.minlib.entityHandling.predicates;

import java.util.List;
import java.util.function.Predicate;

import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;

/**Predicate that checks if an Entity is a Player that is not in an exclusion list.**/
public class PredPE implements Predicate<Entity>{
	List<Player> exclusions;
	
	public PredPE(List<Player> exclusions){
		this.exclusions = exclusions;
	}

	@Override
	public boolean test(Entity e) {
		if(e instanceof Player){
			// Players are matched with equals, so an empty list lets every player through. A null
			// list throws for any player.
			for(Player p: exclusions)
				if(e.equals(p))
					return false;
			return true;
		}
			
		return false;
	}

}
