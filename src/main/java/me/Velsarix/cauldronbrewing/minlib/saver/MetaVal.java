package me.Velsarix.cauldronbrewing.minlib.saver;

/**This class contains all relevant metadata values to be save.**/
public class MetaVal {
	public static final String TypeChest = "chest";
	public static final String TypeShelf = "bookshelf";
	public static final String FilledStateEmpty = "empty";
	public static final String FilledStateFilled = "filled";
	
	/**Enumerates all Metadata values without any guarantees of consistency.**/
	public static final String[] values(){
		// Returns a new array each call; a new constant needs an entry here too.
		return new String[] {TypeChest, TypeShelf, FilledStateEmpty, FilledStateFilled};
	}
}
