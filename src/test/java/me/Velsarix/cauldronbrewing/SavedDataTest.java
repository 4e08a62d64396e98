/*
 * Checks what survives a disable and enable on the same folder. These are the crucible's brew, how
 * config.txt keys and values are read, and how a world_BlockMeta.txt record the plug-in cannot use
 * is loaded.
 */
package me.Velsarix.cauldronbrewing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** What the plug-in saves when it is disabled and loads when it is enabled. */
public class SavedDataTest {
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	@Test
	public void crucibleOutlivesARestart() throws Exception {
		Play first = new Play(folder.getRoot());
		first.brew("NETHER_WART", "SUGAR", "REDSTONE");
		// Disabling saves the metadata, and the second server then loads it from the same folder.
		first.server.disable();

		Play second = new Play(folder.getRoot());
		second.run("tick 1");
		// One tick drawing dust in Speed's colour shows that the saved brew came back.
		assertEquals("{REDSTONE " + Effect.Speed.getColor() + "=2, WATER_BUBBLE=2}", second.particles());
		second.run("use 0 64 0 GLASS_BOTTLE 1");
		assertEquals("0: 1 POTION §rPotion of §oSpeed " + Effect.Speed.getColor() + " [SPEED 9600 0]\n", second.run("inv"));
	}

	@Test
	public void savingAWorldWithNoCruciblesLeavesNoFileOpen() throws Exception {
		Play play = new Play(folder.getRoot());
		play.run("place 0 64 0 CAULDRON", "break 0 64 0");
		play.server.disable();
		String saved = new File(folder.getRoot(), "plugins/CauldronBrewing/world_BlockMeta.txt").getCanonicalPath();
		// On Linux, /proc/self/fd lists this process's open files, and the saved file must not be
		// among them after the disable.
		for (File open : new File("/proc/self/fd").listFiles()) assertNotEquals(saved, open.getCanonicalPath());
	}

	@Test
	public void configKeysIgnoreCaseAndOtherLinesAreSkipped() throws Exception {
		// The lower-case key with value TRUE still counts. The results below show that the line
		// without spaces and the line with two equals signs are both skipped, so multiple and
		// gemstone modifiers stay allowed.
		Play play = new Play(folder.getRoot(), "mustimbuecauldron? = TRUE", "AllowMultipleModifiers?=false",
				"AllowGemstoneModifiers? = false = false");
		play.run("place 0 64 0 CAULDRON");
		// With imbuing required, placing a cauldron adds no metadata.
		assertEquals("[]", play.block().getMetadataKeys().toString());
		play.run("level 30", "use 0 64 0 BLAZE_ROD 1");
		play.brew("NETHER_WART", "SUGAR", "REDSTONE", "DIAMOND");
		assertTrue(play.pot().extended);
		// Extended and diamond are both taken, which needs multiMod and superMod left at their
		// defaults.
		assertTrue(play.pot().diamond);
	}

	@Test
	public void recordWithAnEvenNumberOfLinesLoadsAsNothing() throws Exception {
		Play first = new Play(folder.getRoot());
		first.run("place 0 64 0 CAULDRON", "fill 0 64 0 1");
		first.server.disable();
		// The saved file is replaced with a single record of the kind this test names.
		Files.write(new File(folder.getRoot(), "plugins/CauldronBrewing/world_BlockMeta.txt").toPath(), Arrays.asList("0", "64", "0", "crucible", "%|%"));

		Play second = new Play(folder.getRoot());
		second.run("tick 1");
		// Loading that record adds no metadata to the block, so the tick draws nothing.
		assertEquals("[]", second.block().getMetadataKeys().toString());
		assertEquals("{}", second.particles());
	}
}
