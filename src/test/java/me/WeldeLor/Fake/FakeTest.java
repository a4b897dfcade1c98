package me.WeldeLor.Fake;

import static org.junit.jupiter.api.Assertions.*;

import java.io.*;
import java.nio.file.Files;
import org.bukkit.Location;
import org.bukkit.Server;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** Types a user's lines into the stand-in server; Surefire runs in target/, so plugins/ lands there. */
class FakeTest {
	/**
	 * Relative path, so it resolves against the working directory, as JavaPlugin's
	 * plugins/<name>/config.yml does.
	 */
	static final File CONFIG = new File("plugins/Fake/config.yml");
	Server server;

	@BeforeEach
	void start() throws Exception {
		// A missing file just makes delete return false, which is ignored.
		CONFIG.delete();
		Fake.perm = true; // as when a server loads the class anew
		server = new Server();
	}

	String run(String... lines) throws Exception {
		PrintStream console = System.out;
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		// Autoflush with UTF-8, matched by the decoding in the return below.
		System.setOut(new PrintStream(out, true, "UTF-8"));
		try {
			server.run(new BufferedReader(new StringReader(String.join("\n", lines))));
		} finally {
			// Restored in finally so a throwing run does not leave later output captured.
			System.setOut(console);
		}
		return out.toString("UTF-8");
	}

	static String at(Location loc) {
		return loc.getBlockX() + " " + loc.getBlockY() + " " + loc.getBlockZ();
	}

	@Test
	void enableWritesConfigAndReadsCountBack() throws Exception {
		// The file already exists here, so the enable inside the Server constructor must have
		// written it.
		assertTrue(new String(Files.readAllBytes(CONFIG.toPath()), "UTF-8").contains("enabled: true"));
		run("op", "/fakeon", "place 10 64 10 19");
		int count = Fake.tntCount;
		Fake.tntCount = 0;
		// The count is zeroed first, so equality proves the new Server's enable read the count
		// back rather than keeping the static value.
		server = new Server();
		assertEquals(count, Fake.tntCount);
	}

	@Test
	void fakeOnGivesSpongesAndPickaxe() throws Exception {
		String out = run("op", "/fakeon", "inv");
		assertTrue(Fake.fakeenabled);
		assertTrue(out.contains("Fake TNT ready for being placed!"));
		// In the stub Material, 19 is SPONGE and 278 is DIAMOND_PICKAXE; the inventory keeps
		// insertion order, so sponges must come first.
		assertTrue(out.contains("item 19 x10\nitem 278 x1\n"));
	}

	@Test
	void fakeOffTakesItemsBack() throws Exception {
		String out = run("op", "/fakeon", "/fakeoff", "inv");
		assertFalse(Fake.fakeenabled);
		assertTrue(out.contains("Fake TNT disabled, Pickaxe destroyed and all Sponges removed!"));
		assertFalse(out.contains("item "));
	}

	@Test
	void spongePlacedWhileOnIsStored() throws Exception {
		int before = Fake.tntCount;
		String out = run("op", "/fakeon", "place 3 64 3 19");
		assertTrue(out.contains("Fake TNT successfully set!\nblock 3 64 3: 57\n"));
		// With a count of 4 before placing, "var" must hold Y 5 and index "5" must hold 3 64 3.
		assertEquals(before + 1, Fake.getWarp("var").getBlockY());
		assertEquals("3 64 3", at(Fake.getWarp(String.valueOf(before + 1))));
	}

	@Test
	void breakingStoredFakeTntExplodes() throws Exception {
		String out = run("op", "/fakeon", "place 4 64 4 19", "break 4 64 4");
		assertTrue(out.contains("Explosion at 4.0 64.0 4.0 power 6.0\n"));
		assertTrue(out.contains("Fake TNT exploded, you noob!\nblock 4 64 4: 0\n"));
		assertEquals("0 0 0", at(Fake.getWarp(String.valueOf(Fake.tntCount))));
	}

	@Test
	void stopDisables() throws Exception {
		String out = run("stop", "inv");
		assertTrue(out.contains("[FakeTNT] Plugin wurde deaktiviert!"));
		assertFalse(out.contains("item "));
	}

	@Test
	void permissionsRefuseConsoleAndNonOperatorsUnlessDisabled() throws Exception {
		// The bare "fakeon" goes to the console and the two slashed lines come from a player who
		// is not an operator.
		String out = run("fakeon", "/fakeon", "/fakeoff");
		// The output ends in a newline, so split gives one piece more than the number of matches;
		// 3 means each line was refused.
		assertEquals(3, out.split("/fakeo").length - 1);
		assertFalse(out.contains("Fake TNT ready") || out.contains("Fake TNT disabled"));
		// Nested YAML so the dotted path FakeTest.options.permissions.enabled reads false.
		Files.write(CONFIG.toPath(), "FakeTNT:\n  options:\n    permissions:\n      enabled: false\n".getBytes("UTF-8"));
		server = new Server();
		assertTrue(run("/fakeon").contains("Fake TNT ready for being placed!"));
	}

	@Test
	void onlySpongesPlacedWhileOnChange() throws Exception {
		int before = Fake.tntCount;
		// One sponge is placed before /fakeon and one stone-id block (1) after it; neither may
		// change the count.
		String out = run("op", "place 5 64 5 19", "/fakeon", "place 6 64 6 1");
		assertTrue(out.contains("block 5 64 5: 19\n"));
		assertTrue(out.contains("block 6 64 6: 1\n"));
		assertEquals(before, Fake.tntCount);
	}

	@Test
	void breakingWhileOffOrUnstoredGivesNoExplosion() throws Exception {
		String out = run("op", "/fakeon", "place 7 64 7 19", "/fakeoff", "break 7 64 7");
		assertTrue(out.contains("Sorry, but this was a fake TNT before!"));
		assertFalse(out.contains("Explosion"));
		// Without op or /fakeon, a 57 block placed and broken prints only the two block lines.
		assertEquals("block 8 64 8: 57\nblock 8 64 8: 0\n", run("place 8 64 8 57", "break 8 64 8"));
	}
}
