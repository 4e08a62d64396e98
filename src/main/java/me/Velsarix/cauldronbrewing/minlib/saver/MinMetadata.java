package me.Velsarix.cauldronbrewing.minlib.saver;

import me.Velsarix.cauldronbrewing.Main;

import org.bukkit.metadata.MetadataValueAdapter;

/**An alternative to the built in way of adding MetaData.**/
public class MinMetadata extends MetadataValueAdapter{
	String value;

	public MinMetadata(String value) {
		super(Main.get());
		this.value = value;
	}
	
	@Override
	public Object value(){
		return value;
	}
	
	@Override
	public void invalidate(){}

}
