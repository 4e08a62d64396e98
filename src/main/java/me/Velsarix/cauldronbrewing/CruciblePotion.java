package me.Velsarix.cauldronbrewing;

import java.util.EnumMap;
import java.util.Map;

import me.Velsarix.cauldronbrewing.minlib.ML;
import me.Velsarix.cauldronbrewing.minlib.saver.MetaKey;

import org.bukkit.Color;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.entity.Item;
import org.bukkit.inventory.ItemStack;

/**
 * The brew in a crucible. Nether wart goes in first, then one effect's ingredient, then the
 * modifiers, each once.
 */
public class CruciblePotion {
	
	public boolean amplified, extended, splash, wart, diamond, emerald, lingering;
	public Effect effect;
	
	/**
	 * The item that brings each effect getByName can return.
	 */
	private static final Map<Material, Effect> ingredients = new EnumMap<>(Material.class);
	static {
		ingredients.put(Material.SUGAR,					Effect.Speed);
		ingredients.put(Material.SOUL_SAND,				Effect.Slow);
		ingredients.put(Material.GOLD_INGOT,			Effect.Haste);
		ingredients.put(Material.PRISMARINE_SHARD,		Effect.Fatigue);
		ingredients.put(Material.BLAZE_POWDER,			Effect.Strength);
		ingredients.put(Material.GLISTERING_MELON_SLICE,Effect.Heal);
		ingredients.put(Material.CACTUS,				Effect.Harm);
		ingredients.put(Material.RABBIT_FOOT,			Effect.Jump);
		ingredients.put(Material.BROWN_MUSHROOM,		Effect.Nausea);
		ingredients.put(Material.GHAST_TEAR,			Effect.Regeneration);
		ingredients.put(Material.IRON_INGOT,			Effect.Resistance);
		ingredients.put(Material.MAGMA_CREAM,			Effect.FireResist);
		ingredients.put(Material.PUFFERFISH,			Effect.WaterBreathing);
		ingredients.put(Material.GLASS,					Effect.Invisibility);
		ingredients.put(Material.INK_SAC,				Effect.Blindness);
		ingredients.put(Material.GOLDEN_CARROT,			Effect.NightVision);
		ingredients.put(Material.ROTTEN_FLESH,			Effect.Hunger);
		ingredients.put(Material.FERMENTED_SPIDER_EYE,	Effect.Weakness);
		ingredients.put(Material.SPIDER_EYE,			Effect.Poison);
		ingredients.put(Material.WITHER_ROSE,			Effect.Wither);
		ingredients.put(Material.APPLE,					Effect.HealthBoost);
		ingredients.put(Material.GOLDEN_APPLE,			Effect.Absorption);
		ingredients.put(Material.COOKED_BEEF,			Effect.Saturation);
		ingredients.put(Material.SPECTRAL_ARROW,		Effect.Glowing);
		ingredients.put(Material.SHULKER_SHELL,			Effect.Levitation);
		ingredients.put(Material.LAPIS_LAZULI,			Effect.Luck);
		ingredients.put(Material.COAL,					Effect.Unluck);
		ingredients.put(Material.PHANTOM_MEMBRANE,		Effect.SlowFall);
		ingredients.put(Material.HEART_OF_THE_SEA,		Effect.ConduitPower);
		ingredients.put(Material.TROPICAL_FISH,			Effect.DolphinGrace);
		ingredients.put(Material.WHITE_BANNER,			Effect.BadOmen);
		ingredients.put(Material.BELL,					Effect.VillageHero);
		ingredients.put(Material.TURTLE_HELMET,			Effect.TurtleMaster);
	}
	
	/**
	 * Plain water.
	 */
	public CruciblePotion() {}
	
	public CruciblePotion(boolean amplified, boolean extended, boolean splash, boolean wart, boolean diamond, boolean emerald, boolean lingering, Effect effect) {
		this.amplified	= amplified;
		this.extended	= extended;
		this.splash		= splash;
		this.wart		= wart;
		this.diamond	= diamond;
		this.emerald	= emerald;
		this.lingering	= lingering;
		this.effect		= effect;
	}
	
	/**
	 * Water's colour until an effect is in.
	 */
	public Color color() { return effect == null ? Color.fromRGB(63, 118, 228) : effect.getColor(); }
	
	/**
	 * Tries one item of the floating stack on the crucible's brew. A taken item joins the contents;
	 * one that is not taken stays where it floats.
	 */
	public static void consume(Block crucible, Item item) {
		CruciblePotion pot	= ML.metaP(crucible, MetaKey.Potion);
		ItemStack stack		= item.getItemStack();
		if (!pot.take(stack.getType())) return;
		
		ML.addMeta(crucible, MetaKey.Potion, pot);
		ML.addMeta(crucible, MetaKey.Contents, new ItemStack(stack.getType(), 1));
		
		if (stack.getAmount() == 1) item.remove();
		else {
			stack.setAmount(stack.getAmount() - 1);
			item.setItemStack(stack);
		}
	}
	
	/**
	 * Sets what the item brings, and tells whether it was taken.
	 */
	private boolean take(Material m) {
		if (m == Material.NETHER_WART) return !wart && (wart = true);
		if (effect == null) return wart && (effect = ingredients.get(m)) != null;
		
		// Without multiMod only one of these four goes in; the gemstones also need superMod.
		boolean free = Main.multiMod || !(extended || amplified || diamond || emerald);
		switch (m) {
		case REDSTONE:			return free && !extended && (extended = true);
		case GLOWSTONE_DUST:	return free && !amplified && (amplified = true);
		case DIAMOND:			return free && Main.superMod && !diamond && (diamond = true);
		case EMERALD:			return free && Main.superMod && !emerald && (emerald = true);
		case GUNPOWDER:			return !splash && (splash = true);
		case DRAGON_BREATH:		return !lingering && (lingering = true);
		default:				return false;
		}
	}
}
