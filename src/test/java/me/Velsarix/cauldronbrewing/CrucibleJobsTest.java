/*
 * Plays each job of the plug-in through console commands on a fresh server per test: turning a
 * cauldron into a crucible, imbuing it with a blaze rod, taking thrown items, drawing particles
 * each tick, filling bottles, clearing the brew when water rises, and stripping the crucible when
 * its block is broken, blown up, pushed, pulled or changed.
 */
package me.Velsarix.cauldronbrewing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** Each job of the plug-in, played on the stand-in server. */
public class CrucibleJobsTest {
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();
	private Play play;

	@Before
	public void start() throws Exception { play = new Play(folder.getRoot()); }

	@Test
	public void placedCauldronBecomesCrucible() {
		// No config.txt yet: the default rules stand.
		play.run("place 0 64 0 CAULDRON");
		// With no config.txt, imbuing is not required, so placing a cauldron alone marks it.
		assertEquals("true", play.meta("crucible"));
	}

	@Test
	public void blazeRodImbuesACauldron() throws Exception {
		// A new folder keeps this server's config.txt apart from the one that start() made in the
		// root.
		Play play = new Play(folder.newFolder(), "MustImbueCauldron? = true");
		// At level 29 the blaze rod does nothing, and both rods stay in slot 0.
		play.run("place 0 64 0 CAULDRON", "fill 0 64 0 3", "level 29", "use 0 64 0 BLAZE_ROD 2");
		assertNull(play.meta("crucible"));
		assertEquals("0: 2 BLAZE_ROD\n", play.run("inv"));

		// An ordinary cauldron fills a bottle as the game does.
		play.run("use 0 64 0 GLASS_BOTTLE 1");
		assertEquals("0: 1 POTION\n", play.run("inv"));
		// The game's fill lowers the water level from 3 to 2.
		assertEquals(2, play.level());

		play.run("level 30", "use 0 64 0 BLAZE_ROD 2");
		assertEquals("true", play.meta("crucible"));
		assertEquals("0: 1 BLAZE_ROD\n", play.run("inv"));
		// At level 30 the imbuing takes one rod and all 30 levels.
		assertEquals(0, play.server.getPlayer().getLevel());
	}

	@Test
	public void thrownItemsBrewOneAtATime() {
		play.brew("NETHER_WART", "SUGAR", "SUGAR");
		assertTrue(play.pot().wart);
		assertSame(Effect.Speed, play.pot().effect);
		assertEquals("1;NETHER_WART;;1;SUGAR;;", play.meta("contain"));
		// The second sugar is refused because an effect is already set, so it stays afloat.
		assertEquals("[item 1 SUGAR]", play.floating());
	}

	@Test
	public void tickDrawsTheBrewUntilTheCauldronIsGone() {
		play.run("place 0 64 0 CAULDRON", "tick 1");
		// A crucible with no water and nothing thrown in draws nothing.
		assertEquals("{}", play.particles());
		play.run("fill 0 64 0 3", "throw 0 64 0 NETHER_WART 1", "tick 1");
		// Wart alone gives no effect yet, so the dust has water's colour, #3F76E4, which is
		// color() with 63, 118 and 228.
		assertEquals("{REDSTONE #3F76E4=2, WATER_BUBBLE=2}", play.particles());
		for (String item : new String[] {"SUGAR", "DIAMOND", "EMERALD", "DRAGON_BREATH", "GUNPOWDER"}) play.run("throw 0 64 0 " + item + " 1");
		play.run("tick 3");
		// This tally covers the three ticks. The dust now has Speed's colour.
		assertEquals("{BUBBLE_POP=3, CRIT_MAGIC=3, PORTAL=3, REDSTONE " + Effect.Speed.getColor() + "=6, VILLAGER_HAPPY=1, WATER_BUBBLE=3}", play.particles());

		// Once it has been something else, a cauldron placed there again ticks once, not twice.
		play.run("place 0 64 0 GLASS", "tick 1", "place 0 64 0 CAULDRON", "fill 0 64 0 1", "tick 1");
		assertEquals("{WATER_BUBBLE=2}", play.particles());
	}

	@Test
	public void bottleDrawsTheBrew() {
		play.brew("NETHER_WART", "SUGAR", "REDSTONE");
		String printed = play.run("use 0 64 0 GLASS_BOTTLE 2");
		assertTrue(printed, printed.contains("ITEM_BOTTLE_FILL at 0.0 64.0 0.0"));
		// Slot 0 keeps the one bottle left over, so the potion goes to slot 1. Redstone's
		// extension gives 9600.
		assertEquals("0: 1 GLASS_BOTTLE\n1: 1 POTION §rPotion of §oSpeed " + Effect.Speed.getColor() + " [SPEED 9600 0]\n", play.run("inv"));
		assertEquals(2, play.level());

		// With no room left, the potion drops at the cauldron.
		for (int i = 2; i < 36; i++) play.run("give COAL 1");
		play.run("use 0 64 0 GLASS_BOTTLE 2");
		assertEquals("[item 1 POTION §rPotion of §oSpeed " + Effect.Speed.getColor() + " [SPEED 9600 0]]", play.floating());
	}

	@Test
	public void bottleOfWaterIsLeftToTheGame() {
		play.brew("NETHER_WART");
		play.run("use 0 64 0 GLASS_BOTTLE 1");
		// With no effect in the brew, the plug-in lets the game fill a plain potion, and the wart
		// stays in the crucible.
		assertEquals("0: 1 POTION\n", play.run("inv"));
		assertEquals(2, play.level());
		assertTrue(play.pot().wart);
	}

	@Test
	public void onlyRisingWaterClearsTheBrew() {
		play.brew("NETHER_WART", "SUGAR");
		// Dropping from 3 to 1 keeps the brew.
		play.run("fill 0 64 0 1");
		assertSame(Effect.Speed, play.pot().effect);
		// Rising from 1 to 2 removes pot and contain, but the block stays a crucible.
		play.run("fill 0 64 0 2");
		assertNull(play.meta("pot"));
		assertNull(play.meta("contain"));
		assertEquals("true", play.meta("crucible"));
	}

	@Test
	public void breakingExplodingPushingAndChangingStripTheCrucible() {
		for (String event : new String[] {"break", "explode", "blast", "push", "pull", "change"}) {
			play.brew("NETHER_WART");
			// The tally is the same in every round, so a stripped and rebuilt crucible draws only
			// once per tick.
			assertEquals(event, "{REDSTONE #3F76E4=2, WATER_BUBBLE=2}", play.particles());
			play.run(event + " 0 64 0");
			// Each event leaves the block with no metadata keys, including crucible.
			assertEquals(event, "[]", play.block().getMetadataKeys().toString());
		}
		// Without wart, the tick draws bubbles and no dust.
		play.brew();
		assertEquals("{WATER_BUBBLE=2}", play.particles());
	}
}
