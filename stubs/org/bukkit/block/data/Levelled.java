/* Stand-in of the Bukkit API (see README): only what the plug-in calls. */
package org.bukkit.block.data;

public class Levelled extends BlockData {
	private final int maximum;
	private int level;

	protected Levelled(int maximum) { this.maximum = maximum; }

	public int getLevel() { return level; }

	public void setLevel(int level) {
		if (level < 0 || level > maximum) throw new IllegalArgumentException("level must be 0 to " + maximum);
		this.level = level;
	}
}
