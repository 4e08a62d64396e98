/*
 * Collects item stacks in the order they are added and builds an inventory with no holder. Each
 * button gets one slot, and the inventory is rounded up to whole rows of nine.
 */
package me.Velsarix.cauldronbrewing.minlib.guis;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

/**Helper class to build a GUI of buttons.**/
public class GUIGrower {
	List<ItemStack> gui;
	String name;
	
	public GUIGrower(String name){
		this.name = name;
		gui = new ArrayList<ItemStack>();
	}
	
	public GUIGrower addButton(ItemStack stack){
		gui.add(stack);
		return this;
	}
	
	public Inventory build(){
		// The slot count rounds up to a multiple of 9. For example, 10 buttons give ceil(10/9.0)*9
		// = 18 slots.
		Inventory inv = Bukkit.createInventory(null, (int)(Math.ceil(gui.size()/9.0)*9), name);
		inv.setMaxStackSize(999);
		for(int i=0; i<gui.size(); i++)
			inv.setItem(i, gui.get(i));
		return inv;
	}
}
