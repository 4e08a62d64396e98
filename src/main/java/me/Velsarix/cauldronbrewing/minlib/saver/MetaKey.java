/*
 * Holds the metadata key strings. The encoder writes every key that values() returns, while
 * softValues() leaves out the crucible key.
 */
package me.Velsarix.cauldronbrewing.minlib.saver;

/**This class contains all non-volatile/non-render metadata keys.**/
public class MetaKey {
	public static final String Contents = "contain";
	public static final String Potion = "pot";
	public static final String Crucible = "crucible";
	
	public static final String[] values(){
		return new String[] {Contents, Potion, Crucible};
	}
	
	public static final String[] softValues(){
		return new String[] {Contents, Potion};
	}
}
