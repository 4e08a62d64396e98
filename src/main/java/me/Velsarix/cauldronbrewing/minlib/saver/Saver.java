/*
 * Keeps a per-world registry of blocks whose metadata should persist, and writes it to one text
 * file per world under path; it also writes three boolean rules to config.txt. save() and load()
 * run the block step and then the rule step. Each block is stored as the encoder's lines followed
 * by an end-marker line. Loading regroups the lines between markers back into blocks and replaces
 * that world's registered list.
 */
package me.Velsarix.cauldronbrewing.minlib.saver;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Scanner;

import me.Velsarix.cauldronbrewing.Main;
import me.Velsarix.cauldronbrewing.minlib.ML;

import org.bukkit.World;
import org.bukkit.block.Block;

/**
 * Saves and loads block data to file.
 **/
public abstract class Saver {
	public static File path;
	/**
	 * addBlock never adds a block that is already in its world's list, but loadBlocks replaces a
	 * world's list wholesale.
	 */
	static Map<World, List<Block>> blocks = new HashMap<World, List<Block>>();
	static final String endSequence = "%|%";
	static final String breakSequence = "\n";

	public static void save(){
		// Asks the server console to save all worlds before the plugin writes its own files.
		ML.server.dispatchCommand(ML.console, "save-all");
		saveBlocks();
		saveRules();
	}

	public static void load(){
		loadBlocks();
		loadRules();
	}

	/**Essentially, defines what to save.**/
	public static void addBlock(Block b){
		List<Block> w = blocks.get(b.getWorld());
		// The world's list is created the first time a block from that world is added.
		if(w == null)
			blocks.put(b.getWorld(), w = new ArrayList<Block>());
		if(!w.contains(b))
			w.add(b);
	}

	public static boolean removeBlock(Block b){
		try{
			// A world with no list yet makes get return null, and the catch turns that into false.
			return blocks.get(b.getWorld()).remove(b);
		} catch(NullPointerException e){
			return false;
		}
	}

	private static void saveBlocks(){
		Map<String, File> worldFiles = new HashMap<String, File>();
		Map<String, FileWriter> worldWriters = new HashMap<String, FileWriter>();		
		for(World w: ML.server.getWorlds())
			worldFiles.put(w.getName(), new File(path, w.getName() + "_BlockMeta.txt"));
		for(Map.Entry<String, File> entry: worldFiles.entrySet()){
			File f = entry.getValue();
			try{
				// Deleting and recreating the file empties any earlier save, so a world with no
				// blocks ends up with an empty file.
				f.delete();
				f.createNewFile();
			} catch(IOException e){
				ML.error("IOException encountered while establishing file to save " + f.getPath());
			}
		}

		for(World w: ML.server.getWorlds())
			try{
				worldWriters.put(w.getName(), new FileWriter(worldFiles.get(w.getName())));
			} catch(IOException e){
				ML.error("Failed to create writer for " + worldFiles.get(w.getName()).getPath());
			}

		// Only worlds that have registered blocks are written, and each world's writer is found by
		// its name.
		for(Map.Entry<World, List<Block>> bs: blocks.entrySet()){
			if(bs.getValue().size() == 0)
				continue;
			FileWriter writer = worldWriters.get(bs.getKey().getName());
			for(Block b: bs.getValue()){
				if(b == null){
					ML.error("nullPointer");
					continue;
				}
				// A block whose encoding is empty still gets an end marker. Loading decodes that
				// record to null because it has fewer than three lines.
				for(String s: Encoder.encodeBlock(b))
					try{
						writer.write(s + breakSequence);
					} catch(IOException e){
						ML.error("Save failed for " + b);
					}
				try{
					writer.write(endSequence + breakSequence);
				} catch(IOException e){
					ML.error("Save failed for " + b);
				}
			}
		}
		// Closing flushes each writer, and every writer is closed even if its world had nothing to
		// write.
		for(Map.Entry<String, FileWriter> entry: worldWriters.entrySet())
			try{
				entry.getValue().close();
			} catch(IOException e){
				ML.error("Failed to close writer for " + worldFiles.get(entry.getKey()).getPath());
			}
	}
	
	private static void loadBlocks(){
		Map<World, File> worldFiles = new HashMap<World, File>();
		// Only worlds whose file exists are loaded; other worlds keep their current list.
		for(World w: ML.server.getWorlds()){
			File f = new File(path, w.getName() + "_BlockMeta.txt");
			if(f.exists())
				worldFiles.put(w, f);
		}
		
		for(Map.Entry<World, File> e: worldFiles.entrySet()){
			try{
				Scanner s = new Scanner(e.getValue());
				List<Block> bs = new ArrayList<Block>();
				List<String> block = new ArrayList<String>();
				while(s.hasNext()){
					String line = s.nextLine();
					if(line.equals(endSequence)){
						bs.add(Encoder.decodeBlock(block, e.getKey()));
						block = new ArrayList<String>();
					}
					else
						block.add(line);
				}
				s.close();
				// This replaces the world's registered blocks rather than merging with them.
				blocks.put(e.getKey(), bs);
			} catch(FileNotFoundException e1){
				ML.error("Loader unexpectedly broken.");
				e1.printStackTrace();
			}
		}
	}

	private static void saveRules(){
		File target = new File(path, "config.txt");
		try{
			target.delete();
			target.createNewFile();
		} catch(IOException e){
			ML.error("IOException encountered while establishing file to save " + target.getPath());
		}
		
		try{
			FileWriter writer = new FileWriter(target);
			// Each rule is written as a name = value line that loadRules reads back.
			writer.write("MustImbueCauldron? = " + Main.imbue + "\n");
			writer.write("AllowMultipleModifiers? = " + Main.multiMod + "\n");
			writer.write("AllowGemstoneModifiers? = " + Main.superMod + "\n");
			writer.close();
		} catch(IOException e){
			ML.error("Unexpected exception occurred.");
			e.printStackTrace();
		}
	}
	
	private static void loadRules(){
		File target = new File(path, "config.txt");
		if(!target.exists())
			return;
		try{
			Scanner scan = new Scanner(target);
			String line = null;
			while(true){
				try{
					// nextLine throws at the end of the file, and that ends the loop.
					line = scan.nextLine();
				} catch(Exception e){ break; }
				// A line must split on " = " into exactly two parts or it is skipped. Names match
				// case-insensitively, and unknown names are ignored.
				String[] frags = line.split(" = ");
				if(frags.length != 2)
					continue;
				switch(frags[0].toLowerCase()){
				case "mustimbuecauldron?":
					// parseBoolean returns true only for "true" in any case, so any other text
					// sets the rule to false.
					Main.imbue = Boolean.parseBoolean(frags[1]);
					break;
				case "allowmultiplemodifiers?":
					Main.multiMod = Boolean.parseBoolean(frags[1]);
					break;
				case "allowgemstonemodifiers?":
					Main.superMod = Boolean.parseBoolean(frags[1]);
					break;
				}
			}
			scan.close();
		} catch(FileNotFoundException e){
			ML.error("Unexpected exception occurred.");
			e.printStackTrace();
		}
	}
}
