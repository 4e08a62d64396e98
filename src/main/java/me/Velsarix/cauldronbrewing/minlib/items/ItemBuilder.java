package me.Velsarix.cauldronbrewing.minlib.items;

import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

/**Builds an ItemStack one call at a time.**/
public class ItemBuilder{
	protected ItemStack stack;
	
	public ItemBuilder(Material material){
		stack = new ItemStack(material);
	}
	
	/**Sets the item's display name.**/
	public ItemBuilder setName(String name){
		ItemMeta meta = stack.getItemMeta();
		meta.setDisplayName(name);
		stack.setItemMeta(meta);
		return this;
	}
	
	public ItemStack build(){
		return stack;
	}

}
