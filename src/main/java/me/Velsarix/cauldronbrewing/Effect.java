/*
 * Lists the effects that can be brewed and turns one into Bukkit potion effects for a given
 * CruciblePotion. Each named constant pairs a PotionEffectType with a Duration and a Potency
 * table, while TurtleMaster bundles two such parts. getEffects reads the pot's extended, emerald,
 * amplified and diamond flags through Duration.get and Potency.get to build one PotionEffect per
 * part. getColor blends the colours of the parts, and getByName finds a constant by its display
 * name.
 */
package me.Velsarix.cauldronbrewing;

import static java.lang.Math.ceil;
import static org.bukkit.potion.PotionEffectType.*;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Color;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

public class Effect {
	
	public static final Effect Speed 			= new Effect("§oSpeed",				Duration.Long,	Potency.Standard,		SPEED);
	public static final Effect Slow 			= new Effect("Slowness",			Duration.Medium,Potency.Exponential,	SLOW);
	
	public static final Effect Haste 			= new Effect("Haste",				Duration.Long,	Potency.Standard,		FAST_DIGGING);
	public static final Effect Fatigue 			= new Effect("Fatigue",				Duration.Medium,Potency.Standard,		SLOW_DIGGING);
	
	public static final Effect Strength 		= new Effect("Strength",			Duration.Long,	Potency.Standard,		INCREASE_DAMAGE);
	
	public static final Effect Heal 			= new Effect("Healing",				Duration.Instant,Potency.Standard,		HEAL);	
	public static final Effect Harm 			= new Effect("Harming",				Duration.Instant,Potency.Standard,		HARM);
	
	public static final Effect Jump 			= new Effect("Leaping",				Duration.Long,	Potency.Standard,		JUMP);
	public static final Effect Nausea 			= new Effect("Confusion",			Duration.Short,	Potency.Lame,			CONFUSION);
	public static final Effect Regeneration 	= new Effect("Regeneration",		Duration.Short,	Potency.Standard,		REGENERATION);
	public static final Effect Resistance 		= new Effect("Resistance",			Duration.Medium,Potency.Standard,		DAMAGE_RESISTANCE);
	public static final Effect FireResist 		= new Effect("Fire Resistance",		Duration.Long,	Potency.Lame,			FIRE_RESISTANCE);
	public static final Effect WaterBreathing 	= new Effect("Gills",				Duration.Long,	Potency.Lame,			WATER_BREATHING);
	public static final Effect Invisibility 	= new Effect("Invisibility",		Duration.Long,	Potency.Lame,			INVISIBILITY);
	
	public static final Effect Blindness 		= new Effect("Blindness",			Duration.Short,	Potency.Lame,			BLINDNESS);
	public static final Effect NightVision 		= new Effect("Night Vision",		Duration.Long,	Potency.Lame,			NIGHT_VISION);
	
	public static final Effect Hunger 			= new Effect("Famine",				Duration.Short,	Potency.Standard,		HUNGER);
	
	public static final Effect Weakness 		= new Effect("Weakness",			Duration.Medium,Potency.Standard,		WEAKNESS);
	
	public static final Effect Poison 			= new Effect("Poison",				Duration.Short,	Potency.Standard,		POISON);
	public static final Effect Wither 			= new Effect("Decay",				Duration.Short,	Potency.Standard,		WITHER);
	
	public static final Effect HealthBoost 		= new Effect("Health Boost",		Duration.Medium,Potency.Standard,		HEALTH_BOOST);
	public static final Effect Absorption 		= new Effect("Absorption",			Duration.Long,	Potency.Standard,		ABSORPTION);
	
	public static final Effect Saturation 		= new Effect("Feasting",			Duration.NearInstant, Potency.Standard, SATURATION);
	
	public static final Effect Glowing			= new Effect("Glowing",				Duration.Long, 	Potency.Lame,			GLOWING);
	public static final Effect Levitation		= new Effect("Levitating",			Duration.Short, Potency.Lame,			LEVITATION);
	public static final Effect Luck				= new Effect("Good Luck",			Duration.Long,	Potency.Standard,		LUCK);
	public static final Effect Unluck			= new Effect("Bad Luck",			Duration.Medium,Potency.Standard,		UNLUCK);
	public static final Effect SlowFall			= new Effect("Feather Falling",		Duration.Long,	Potency.Lame,			SLOW_FALLING);
	public static final Effect ConduitPower		= new Effect("Conduit's Power",		Duration.Long,	Potency.Standard,		CONDUIT_POWER);
	public static final Effect DolphinGrace		= new Effect("Dolphin's Grace",		Duration.Medium,Potency.Standard,		DOLPHINS_GRACE);
	public static final Effect BadOmen			= new Effect("Ill Fate",			Duration.Long,	Potency.Lame,			BAD_OMEN);
	public static final Effect VillageHero		= new Effect("Renown",				Duration.Long,	Potency.Lame,			HERO_OF_THE_VILLAGE);
	
	/**
	 * A composite whose own duration, potency and effect stay null, so all its behaviour comes
	 * from the two unnamed parts; each part uses the Tiny duration and its own amplifier table.
	 */
	public static final Effect TurtleMaster		= new Effect("Turtle Mastery", 		new Effect("", Duration.Tiny, Potency.TurtleSlow, SLOW), 
																				new Effect("", Duration.Tiny, Potency.TurtleShield, DAMAGE_RESISTANCE));
	
	private static class Duration {
		public static final Duration Instant 		= new Duration(		1, 		1, 		2, 		1);
		public static final Duration NearInstant	= new Duration(		2, 		2.5, 	4, 		1);
		public static final Duration Tiny 			= new Duration(		400, 	2, 		2.5);
		public static final Duration Short 			= new Duration(		900, 	2, 		3);
		public static final Duration Medium 		= new Duration(		1800,	2.5, 	4);
		public static final Duration Long 			= new Duration(		3600,	8d/3d,	4, 	0.5);
		
		double base, extend, superextend, amplify;
		
		private Duration(double b, double e, double c, double a) { base = b; extend = e; superextend = c; amplify = a; }
		/**
		 * Defaults amplify to 0.5, so amplifying halves these durations; Instant and NearInstant
		 * pass 1 instead, so amplifying leaves their durations unchanged.
		 */
		private Duration(int b, double e, double c) { this(b,e,c,0.5); }
		
		/**
		 * The base is multiplied by extend when the pot is extended, by superextend when it is
		 * emerald and by amplify when it is amplified, then rounded up to whole ticks. For
		 * example, Medium extended and amplified gives 1800 × 2.5 × 0.5 = 2250, and Short with
		 * emerald alone gives 900 × 3 = 2700.
		 */
		public int get(CruciblePotion pot) {
			return (int) ceil( base 
				* 		 (pot.extended  ? extend 		: 1 )
				* 		 (pot.emerald   ? superextend	: 1)
				* 	 	 (pot.amplified ? amplify		: 1)
			);
		}
	}
	
	private static class Potency {
		public static final Potency Lame 			= new Potency(0, 0, 1, 1);
		public static final Potency Standard		= new Potency(0, 1, 2, 3);
		public static final Potency Exponential 	= new Potency(0, 4, 7, 8);
		
		public static final Potency TurtleSlow 		= new Potency(3, 5, 6, 5);
		public static final Potency TurtleShield 	= new Potency(2, 3, 4, 4);
		
		private int[] amplifiers = new int[4];
		
		private Potency(int normal, int glowstone, int diamond, int both) {
			amplifiers[0] = normal;
			amplifiers[1] = glowstone;
			amplifiers[2] = diamond;
			amplifiers[3] = both;
		}
		
		/**
		 * The slot index adds 1 for amplified and 2 for diamond, so neither flag gives slot 0 and
		 * both give slot 3. Slowness uses the Exponential table, so amplified alone gives
		 * amplifier 4.
		 */
		public int get(CruciblePotion pot) {
			return amplifiers[ (pot.amplified ? 1 : 0) + (pot.diamond ? 2 : 0) ];
		}
	}
	
	/**
	 * Holds the parts that getEffects applies: a simple effect holds only itself, and a composite
	 * holds its parts. The initializer runs before either constructor body, so the list already
	 * exists when the constructors add to it.
	 */
	private List<Effect>	effects = new ArrayList<>();
	private String 			name;
	private Duration 		duration;
	private Potency 		potency;
	private PotionEffectType effect;
	
	private Effect(String name, Duration duration, Potency potency, PotionEffectType effect) {
		this.name 		= name;
		this.duration 	= duration;
		this.potency 	= potency;
		this.effect 	= effect;
		
		effects.add(this);
	}
	
	private Effect(String name, Effect...parts) {
		this.name = name;
		for (Effect e : parts) effects.add(e);
	}
	
	public Color getColor() {
		// A single part returns its type's colour directly. Otherwise each channel is averaged
		// with integer division, so two parts with red 255 and 0 give red 127.
		if (effects.size() == 1) return effects.get(0).effect.getColor();
		int r  = 0, g = 0, b = 0;
		for (Effect e : effects) {
			r += e.effect.getColor().getRed();
			g += e.effect.getColor().getGreen();
			b += e.effect.getColor().getBlue();
		}
		r /= effects.size();
		g /= effects.size();
		b /= effects.size();
		
		return Color.fromRGB(r,g,b);
	}
	
	public String getName() { return name; }
	
	public PotionEffect[] getEffects(CruciblePotion pot) {
		PotionEffect[] result = new PotionEffect[effects.size()];
		// Builds one PotionEffect per part, in list order, using that part's own duration in ticks
		// and its amplifier, so TurtleMaster yields a slowness effect and a resistance effect.
		for (int i = 0; i < result.length; i++) result[i] = new PotionEffect(effects.get(i).effect, effects.get(i).duration.get(pot), effects.get(i).potency.get(pot));
		return result;
	}
	
	/**
	 * Static fields initialize in textual order, so this array must stay below the constants;
	 * placed above them, it would fill with nulls. getByName can only find effects listed here.
	 */
	private static final Effect values[] = new Effect[] {
		Speed, Slow,
		Haste, Fatigue,
		Strength,
		Heal, Harm,
		Jump, Nausea, Regeneration, Resistance, FireResist, WaterBreathing, Invisibility,
		Blindness, NightVision,
		Hunger,
		Weakness,
		Poison, Wither,
		HealthBoost, Absorption,
		Saturation,
		Glowing, Levitation, Luck, Unluck, SlowFall,
		ConduitPower, DolphinGrace,
		BadOmen, VillageHero,
		TurtleMaster
	};
	
	/**
	 * Uses a linear search on the exact display name, including Speed's formatting prefix. Returns
	 * null when nothing matches, and a null name matches nothing.
	 */
	public static Effect getByName(String name) { for (Effect e : values) if (e.getName().equals(name)) return e; return null; }
}
