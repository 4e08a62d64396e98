/* Stand-in of the Bukkit API (see README): only what the plug-in calls. */
package org.bukkit.inventory.meta;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Color;
import org.bukkit.potion.PotionEffect;

public class PotionMeta extends ItemMeta {
	private List<PotionEffect> effects = new ArrayList<>();
	private Color color;

	public void setColor(Color color) { this.color = color; }

	/** An effect of a type already held replaces it only with overwrite. */
	public boolean addCustomEffect(PotionEffect effect, boolean overwrite) {
		for (int i = 0; i < effects.size(); i++) if (effects.get(i).getType() == effect.getType()) {
			if (overwrite) effects.set(i, effect);
			return overwrite;
		}
		return effects.add(effect);
	}

	@Override
	public PotionMeta clone() {
		PotionMeta copy = (PotionMeta) super.clone();
		copy.effects = new ArrayList<>(effects);
		return copy;
	}

	@Override
	public String toString() { return super.toString() + " " + color + " " + effects; }
}
