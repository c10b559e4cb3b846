/*
 * Runs the plugin end to end through the stub server: each test feeds script lines on standard
 * input and compares what is printed. A line like "Steve: x" is that player's click or command;
 * any other line is a console command.
 */
package com.quaneto.itemcommandslite;

import static org.junit.Assert.assertEquals;

import java.io.*;
import java.nio.file.*;
import org.bukkit.Server;
import org.junit.Test;

public class MainTest {
	// Runs the server on a new default config.
	private String run(String lines) throws Exception {
		// Deleting the config makes saveDefaultConfig copy the jar's default again, so earlier
		// runs leave no trace.
		Files.deleteIfExists(Path.of("plugins/ItemCommandsLite/config.yml"));
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		System.setOut(new PrintStream(out, true, "UTF-8"));
		System.setIn(new ByteArrayInputStream(lines.getBytes()));
		Server.main(null);
		return out.toString("UTF-8");
	}

	@Test
	public void giveitemAnswersEachCase() throws Exception {
		assertEquals("[Steve] \u00a7cNo permission.\n[CONSOLE] \u00a7cUsage: /giveitem <player>\n[CONSOLE] \u00a7cAlex is offline.\n"
				+ "[Steve] \u00a7aGot it from CONSOLE.\n[CONSOLE] \u00a7aSent to Steve.\n",
				run("Steve: giveitem\ngiveitem\ngiveitem Alex\ngiveitem Steve").replaceAll(".* issued .*\n", ""));
	}

	@Test
	public void rightClickRunsCommandsAndUsesUpTheItem() throws Exception {
		String out = run("Steve: RIGHT_CLICK_AIR\ngiveitem Steve\nSteve: LEFT_CLICK_AIR\ngiveitem Steve\n"
				+ "Steve: RIGHT_CLICK_BLOCK\nSteve: RIGHT_CLICK_AIR\nSteve: RIGHT_CLICK_AIR");
		String use = "CONSOLE issued server command: /say Steve used it\nSteve issued server command: /me used it\n";
		// Both right-clicks after the two gives must print the use lines, and nothing may follow,
		// so the third click finds the hand used up.
		assertEquals(use + use, out.substring(out.indexOf(use)));
	}
}
