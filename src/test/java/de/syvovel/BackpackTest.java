/*
 * Drives the plugin through the stub Server with scripted lines ("join name locale perms", "name
 * /cmd args", "name put slot type amount", "name close") and checks the captured output or the
 * YAML files. Both files are deleted before each test, so data carries from one run call to the
 * next within a test only through those files.
 */
package de.syvovel;

import static org.junit.jupiter.api.Assertions.*;

import de.syvovel.backpack.api.BackpackAPI;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.io.StringReader;

import org.bukkit.Server;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class BackpackTest {
	
	static final File CONFIG = new File("plugins/Backpack/config.yml");
	static final File CUSTOM = new File("plugins/Backpack/custom.yml");
	/**
	 * The stub derives the UUID from the name alone, so a fresh Player named Steve maps to the
	 * same keys.
	 */
	static final String SLOTS = "Backpacks." + new Player("Steve", "en_us").getUniqueId() + ".Slots.Slot_";
	static final String JOIN = "join Steve en_us backpack.use";
	/**
	 * Begins with "] " so that it matches directly after a sender tag such as "[Steve".
	 */
	static final String PREFIX = "] §9BackPacks §c\u0488 §7";
	
	@BeforeEach
	void clean() {
		CONFIG.delete();
		CUSTOM.delete();
	}
	
	static String run(String... lines) throws Exception {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		// Each Server replaces the global one, and onDisable runs once every line has been read.
		new Server(new PrintStream(out, true, "UTF-8")).run(new BufferedReader(new StringReader(String.join("\n", lines))));
		return out.toString("UTF-8");
	}
	
	static void edit(File file, String path, Object value) throws Exception {
		YamlConfiguration yaml = YamlConfiguration.loadConfiguration(file);
		yaml.set(path, value);
		yaml.save(file);
	}
	
	@Test
	void enableWritesDefaultsAndRegistersCommands() throws Exception {
		// /backpack from the console adds no line, since the command returns false for
		// non-players.
		String out = run("console /mylocale", "console /setbackpackprefix", "console /backpack");
		assertEquals("[console] You aren't a player\n[console] §c[INFO] >> §eUse /setbackpackprefix §7[your Prefix]\n", out);
		assertEquals("You have closed your backpack", YamlConfiguration.loadConfiguration(CUSTOM).get("Custom.OpenCloseMessage.en_us.close"));
	}
	
	@Test
	void backpackOpensStoredItems() throws Exception {
		run(JOIN, "Steve /backpack", "Steve put 4 DIAMOND 3", "Steve close");
		// Alex lacks backpack.use and gets nothing, while Steve sees the diamonds saved when the
		// first run closed.
		String out = run(JOIN, "join Alex en_us", "Alex /backpack", "Steve /backpack");
		assertEquals("[Steve] opened §aSteve's§7 Backpack (9 slots) 4=DIAMOND x3\n[Steve" + PREFIX + "You have opened your backpack\n", out);
	}
	
	@Test
	void closeSavesEverySlot() throws Exception {
		run(JOIN, "Steve /backpack", "Steve put 0 DIAMOND 3", "Steve put 8 STONE 1", "Steve close");
		// Amount 0 empties slot 0, so closing must also remove stored entries, not just write the
		// filled ones.
		String out = run(JOIN, "Steve /backpack", "Steve put 0 DIAMOND 0", "Steve close");
		assertTrue(out.endsWith("[Steve" + PREFIX + "You have closed your backpack\n"));
		YamlConfiguration config = YamlConfiguration.loadConfiguration(CONFIG);
		assertNull(config.get(SLOTS + 0));
		assertEquals("STONE x1", config.getItemStack(SLOTS + 8).toString());
	}
	
	@Test
	void myLocale() throws Exception {
		assertTrue(run("join Hans de_de", "Hans /mylocale").endsWith("Configuration: de_de\n"));
	}
	
	@Test
	void setPrefixChangesNextMessage() throws Exception {
		// &a shows up as §a, so color codes in the prefix are translated.
		assertTrue(run(JOIN, "Steve /setbackpackprefix &aMy Pack", "Steve /backpack").endsWith("] §aMy Pack §7You have opened your backpack\n"));
	}
	
	@Test
	void apiGivesSizeAndContent() throws Exception {
		run(JOIN, "Steve /backpack", "Steve put 2 DIAMOND 3", "Steve close");
		BackpackAPI api = new BackpackAPI(new Player("Steve", "en_us"));
		assertEquals(9, api.getBackpackSize());
		assertEquals("DIAMOND x3", api.getContent()[2].toString());
	}
	
	@Test
	void invalidSizeIsRoundedDownWithWarning() throws Exception {
		// Pairs of stored and expected size: 27 is kept, 20 rounds down to 18 and 60 is capped at
		// 54. Each pass edits the size again, since the plugin does not rewrite it.
		for(int[] size : new int[][] {{27, 27}, {20, 18}, {60, 54}}) {
			edit(CONFIG, SLOTS.replace("Slots.Slot_", "BackPackSize"), size[0]);
			String out = run(JOIN, "Steve /backpack");
			assertTrue(out.contains("(" + size[1] + " slots)"));
			assertEquals(size[0] != size[1], out.contains("[console] §c[SERVER][WARING]"));
		}
	}
	
	@Test
	void localeGetsOwnMessageOrFallback() throws Exception {
		edit(CUSTOM, "Custom.OpenCloseMessage.de_de.open", "Rucksack offen");
		String out = run("join Hans de_de backpack.use", "join Jean fr_fr backpack.use", "Hans /backpack", "Jean /backpack", "Jean close");
		assertTrue(out.contains("[Hans" + PREFIX + "Rucksack offen\n"));
		// The fallback texts use a capital B, unlike the en_us defaults, which shows that fr_fr
		// had no entry.
		assertTrue(out.contains("[Jean" + PREFIX + "You have opened your Backpack\n[Jean" + PREFIX + "You have closed your Backpack\n"));
	}
	
	@Test
	void noMessagesWhenTurnedOff() throws Exception {
		// An empty run first lets the plugin create custom.yml, and the edit then changes that
		// file.
		run();
		edit(CUSTOM, "Custom.SendOpenCloseMessage", false);
		assertFalse(run(JOIN, "Steve /backpack", "Steve close").contains(PREFIX));
	}

}
