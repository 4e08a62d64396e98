package me.Velsarix.cauldronbrewing.minlib.saver;

import java.util.ArrayList;
import java.util.List;

import me.Velsarix.cauldronbrewing.minlib.ML;

import org.bukkit.World;
import org.bukkit.block.Block;

/**Encodes and decodes Block data.**/
public class Encoder {
	
	/**Decodes a Block (associating it with the given world) from the parameterized String List.**/
	public static Block decodeBlock(List<String> s, World world){
		// A record is x, y, z, then key/value pairs, so its size is odd and at least 3; e.g. 7
		// means two pairs.
		if(s.size() < 3 || s.size()%2 == 0)
			return null;
		// Non-numeric coordinates throw NumberFormatException.
		int x = Integer.parseInt(s.get(0));
		int y = Integer.parseInt(s.get(1));
		int z = Integer.parseInt(s.get(2));
		Block b = world.getBlockAt(x, y, z);
		int numberOfMetas = (s.size()-3)/2;
		String[] keys = new String[numberOfMetas], values = new String[numberOfMetas];
		for(int i=3, j=0; i<s.size(); i+=2, j++){
			keys[j] = s.get(i);
			if(i+1 < s.size())
				values[j] = s.get(i+1);
		}
		for(int i=0; i<keys.length; i++)
			ML.addMeta(b, keys[i], values.length <= i? null : values[i]);
		return b;
	}
	
	/**Encodes a Block to an String List that can be decoded by another method.**/
	public static List<String> encodeBlock(Block b){
		if(b == null){
			ML.error("nullPointer2");
			return new ArrayList<String>();
		}
		List<String> result = new ArrayList<String>();
		result.add(String.valueOf(b.getX()));
		result.add(String.valueOf(b.getY()));
		result.add(String.valueOf(b.getZ()));
		for(String s: MetaKey.values())
			if(b.hasMetadata(s) && b.getMetadata(s).size() > 0){
				result.add(s);
				result.add(ML.meta(b, s));
			}
		// A block with no saved metadata (size 3) yields an empty list, so nothing is written for
		// it but its end line.
		return result.size() > 4 && result.size()%2 != 0? result : new ArrayList<String>();
	}
}
