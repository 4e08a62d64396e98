package me.Velsarix.cauldronbrewing.minlib.items;

import org.bukkit.Color;
import org.bukkit.Material;
import org.bukkit.inventory.meta.PotionMeta;
import org.bukkit.potion.PotionEffect;

public class PotionBuilder extends ItemBuilder{
	PotionMeta meta;
	
	/**Creates a potion with proper type.**/
	public PotionBuilder(int ver){
		// 0 gives a drinkable potion, 1 a splash potion, and any other value a lingering one.
		super(ver == 0? Material.POTION : ver == 1? Material.SPLASH_POTION : Material.LINGERING_POTION);
	}
	
	public PotionBuilder(){
		this(0);
	}
	
	/**Adds one or more PotionEffects to the potion.**/
	public PotionBuilder addEffects(PotionEffect... effects){
		// Meta is read fresh from the stack each call and must be written back with setItemMeta,
		// or the change is not applied.
		meta = (PotionMeta) stack.getItemMeta();
		for(PotionEffect effect: effects)
			meta.addCustomEffect(effect, true);
		stack.setItemMeta(meta);
		return this;
	}
	
	/**Sets the Potion's color.**/
	public PotionBuilder setColor(Color color){
		meta = (PotionMeta) stack.getItemMeta();
		meta.setColor(color);
		stack.setItemMeta(meta);
		return this;
	}
	
	/**Changes the materials of this stack to a Splash Potion variant.**/
	public PotionBuilder setSplash(){
		stack.setType(Material.SPLASH_POTION);
		return this;
	}
	
	/**Changes the materials of this stack to a Lingering Potion variant.**/
	public PotionBuilder setLingering(){
		stack.setType(Material.LINGERING_POTION);
		return this;
	}
	
	/**Changes the materials of this stack to a Potion.**/
	public PotionBuilder setDrinkable(){
		stack.setType(Material.POTION);
		return this;
	}

}
