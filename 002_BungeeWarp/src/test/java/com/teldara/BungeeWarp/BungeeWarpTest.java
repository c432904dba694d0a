/*
 * Runs the plugin through org.bukkit.Server.main, feeding typed lines and checking the captured
 * output and the files copied into plugins/BungeeWarp.
 */
package com.teldara.BungeeWarp;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;

import org.bukkit.Server;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

// MessagesFile and ServersFile keep one instance for the JVM, and each test class has a JVM of its own
class BungeeWarpTest {
	static final Path FOLDER = Path.of("plugins/BungeeWarp");

	// The stand-in server enables target/classes as their plugin.yml names them and reads the lines as typed
	static void assertPrints(String expected, String... lines) throws Exception {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		System.setIn(new ByteArrayInputStream(String.join("\n", lines).getBytes(UTF_8)));
		System.setOut(new PrintStream(out, true, UTF_8));
		Server.main(new String[] {"classes"});
		assertTrue(out.toString(UTF_8).contains(expected), out.toString(UTF_8));
	}

	/**
	 * Deleted once rather than before each test: saveDefault runs only when MessagesFile's cached
	 * instance is first built, so a file deleted later in the same JVM would stay missing.
	 */
	@BeforeAll
	static void clean() throws Exception {
		Files.deleteIfExists(FOLDER.resolve("messages.yml"));
		Files.deleteIfExists(FOLDER.resolve("servers.yml"));
	}

	@Test
	void enablingCopiesTheDefaultFiles() throws Exception {
		assertPrints("Config files has been loaded!", "stop");
		assertTrue(Files.exists(FOLDER.resolve("messages.yml")) && Files.exists(FOLDER.resolve("servers.yml")));
	}

	@Test
	void warpSendsOperatorsToTheLobby() throws Exception {
		// Alex is never made op, and Player.hasPermission returns only the op flag, so Alex gets
		// the refusal message.
		assertPrints("[Steve] BungeeCord: Connect lobby\n[Alex] §cYou don't have permission to use this command!\n",
				"op Steve", "Steve /bungeewarp warp", "Alex /bungeewarp warp");
	}

	@Test
	void helpIsForOperatingPlayers() throws Exception {
		// The bare bungeewarp line runs as the console sender, which prints with no name prefix;
		// the final line completes w to warp for Steve.
		assertPrints("[Steve]         §aBungeeWarp - 1.4 - API 0\n[Steve] §a⦁ §f/BungeeWarp Warp §7§oTeleport The Lobby Server\n"
				+ "[Alex] §cYou don't have permission to use this command!\n§cCommands aren't available in console!\n"
				+ "[Steve] tab: [warp]\n",
				"op Steve", "Steve /bungeewarp", "Alex /bungeewarp", "bungeewarp", "Steve tab /bungeewarp w");
	}
}
