/* Stand-in of the Bukkit API (see README): only what the plug-in calls. */
package org.bukkit.craftbukkit.v1_16_R3.block.impl;

import org.bukkit.block.data.Levelled;

/** A cauldron's block data: its water level, 0 to 3. */
public class CraftCauldron extends Levelled {

	public CraftCauldron() { super(3); }
}
