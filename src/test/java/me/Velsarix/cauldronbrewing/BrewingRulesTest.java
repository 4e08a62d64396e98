/*
 * Tests the brewing rules through CruciblePotion.take: the order in which thrown items are taken,
 * how the AllowMultipleModifiers? and AllowGemstoneModifiers? config lines limit modifiers, the
 * effects each bottle size gives, and which potion type a drawn bottle becomes.
 */
package me.Velsarix.cauldronbrewing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** The rules that brewing and bottling rest on. */
public class BrewingRulesTest {
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	@Test
	public void wartThenOneEffectThenModifiersEachOnce() throws Exception {
		Play play = new Play(folder.getRoot());
		// Sugar and redstone are thrown before the wart, so take refuses both while wart is false
		// and they stay afloat.
		play.brew("SUGAR", "REDSTONE", "NETHER_WART");
		assertTrue(play.pot().wart);
		assertNull(play.pot().effect);
		assertEquals("[item 1 SUGAR, item 1 REDSTONE]", play.floating());

		// On this tick the wart set earlier lets sugar set Speed, and then redstone extends it.
		// The second wart is refused because wart is already true.
		play.run("throw 0 64 0 NETHER_WART 1", "tick 1");
		assertSame(Effect.Speed, play.pot().effect);
		assertTrue(play.pot().extended);
		assertEquals("[item 1 NETHER_WART]", play.floating());

		// Coal reaches the default case of take, and redstone is refused because extended is
		// already set, so neither joins the contents.
		play.run("throw 0 64 0 COAL 1", "throw 0 64 0 REDSTONE 1", "tick 1");
		assertSame(Effect.Speed, play.pot().effect);
		assertEquals("1;NETHER_WART;;1;SUGAR;;1;REDSTONE;;", play.meta("contain"));
		assertEquals("[item 1 NETHER_WART, item 1 COAL, item 1 REDSTONE]", play.floating());
	}

	@Test
	public void withoutMultipleModifiersOnlyOneOfTheFour() throws Exception {
		Play play = new Play(folder.getRoot(), "AllowMultipleModifiers? = false");
		// Glowstone goes in first while none of the four is set. After that, free is false, so
		// redstone and emerald are refused. Gunpowder is outside the four and is still taken.
		play.brew("NETHER_WART", "SUGAR", "GLOWSTONE_DUST", "REDSTONE", "EMERALD", "GUNPOWDER");
		assertTrue(play.pot().amplified);
		assertFalse(play.pot().extended);
		assertFalse(play.pot().emerald);
		assertTrue(play.pot().splash);
	}

	@Test
	public void withoutGemstoneModifiersNoDiamondOrEmerald() throws Exception {
		Play play = new Play(folder.getRoot(), "AllowGemstoneModifiers? = false");
		// Gemstones off clears superMod, so diamond and emerald are refused, and redstone still
		// finds free true.
		play.brew("NETHER_WART", "SUGAR", "DIAMOND", "EMERALD", "REDSTONE");
		assertFalse(play.pot().diamond);
		assertFalse(play.pot().emerald);
		assertTrue(play.pot().extended);
	}

	@Test
	public void bottleSizes() {
		// The four flags after the effect are amplified, extended, diamond and emerald, in that
		// order.
		assertEquals("[SPEED 3600 0]", effects(Effect.Speed, false, false, false, false));
		assertEquals("[SPEED 9600 0]", effects(Effect.Speed, false, true, false, false));
		assertEquals("[SPEED 38400 0]", effects(Effect.Speed, false, true, false, true));
		assertEquals("[SPEED 19200 3]", effects(Effect.Speed, true, true, true, true));
		assertEquals("[SLOW 400 3, DAMAGE_RESISTANCE 400 2]", effects(Effect.TurtleMaster, false, false, false, false));
	}

	private static String effects(Effect effect, boolean amplified, boolean extended, boolean diamond, boolean emerald) {
		// Wart is set and splash and lingering are cleared, so only the four flags under test
		// vary.
		return Arrays.toString(effect.getEffects(new CruciblePotion(amplified, extended, false, true, diamond, emerald, false, effect)));
	}

	@Test
	public void splashBeforeLingering() throws Exception {
		Play play = new Play(folder.getRoot());
		// This crucible takes both dragon's breath and gunpowder, and the second one, at 1 64 0,
		// takes dragon's breath alone.
		play.brew("NETHER_WART", "SUGAR", "DRAGON_BREATH", "GUNPOWDER");
		play.run("use 0 64 0 GLASS_BOTTLE 2");
		play.run("place 1 64 0 CAULDRON", "fill 1 64 0 3", "throw 1 64 0 NETHER_WART 1", "throw 1 64 0 SUGAR 1", "throw 1 64 0 DRAGON_BREATH 1", "tick 1");
		play.run("use 1 64 0 GLASS_BOTTLE 2");
		String inv = play.run("inv");
		// Each use puts a fresh stack of bottles in slot 0, so the drawn potions land in slots 1
		// and 2. With both modifiers the potion is a splash potion, and with dragon's breath alone
		// it is a lingering potion.
		assertTrue(inv, inv.contains("1: 1 SPLASH_POTION §rPotion of §oSpeed"));
		assertTrue(inv, inv.contains("2: 1 LINGERING_POTION §rPotion of §oSpeed"));
		assertFalse(inv, inv.contains("3:"));
	}
}
