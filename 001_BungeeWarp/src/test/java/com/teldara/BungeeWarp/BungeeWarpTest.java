/*
 * Runs the plugin end to end through org.bukkit.Server.main, with target/classes as the plugin
 * folder, feeding typed lines on standard input and checking the captured standard output. Before
 * each test config.yml is deleted, so every run starts by writing the defaults, and one test reads
 * that file back as YAML.
 */
package com.teldara.BungeeWarp;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Map;

import org.bukkit.Server;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.yaml.snakeyaml.Yaml;

class BungeeWarpTest {
    /**
     * Must equal the data folder the server derives, plugins/ plus the name in plugin.yml, or
     * clean() deletes nothing.
     */
    static final Path CONFIG = Path.of("plugins/BungeeWarp/config.yml");

    // The stand-in server enables target/classes as their plugin.yml names them and reads the lines as typed
    static void assertPrints(String expected, String... lines) throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // Joined with newlines so each readLine yields one line; when input runs out, the loop
        // stops as if stop were typed and the plugins are disabled.
        System.setIn(new ByteArrayInputStream(String.join("\n", lines).getBytes(UTF_8)));
        System.setOut(new PrintStream(out, true, UTF_8));
        Server.main(new String[] {"classes"});
        // A substring check, so the expected lines must appear together and in this order; the
        // whole output becomes the failure message.
        assertTrue(out.toString(UTF_8).contains(expected), out.toString(UTF_8));
    }

    @BeforeEach
    void clean() throws Exception {
        Files.deleteIfExists(CONFIG);
    }

    @Test
    void enablingWritesTheDefaultConfig() throws Exception {
        assertPrints("Config files has been loaded!", "stop");
        assertEquals(Map.of("Lobby-Server", "lobby", "Plugin", Map.of(
                "NoCommandsInConsole", "&cCommands aren't available in console!",
                "NoPermission", "&cYou don't have permission to use this command!")),
                new Yaml().load(Files.readString(CONFIG)));
    }

    @Test
    void helpIsForOperatingPlayers() throws Exception {
        // The bare bungeewarp line runs as the console sender, which prints with no name prefix,
        // so its message stands alone on the last line.
        assertPrints("[Steve]         §aBungeeWarp - 1.3 - API 0\n[Steve] §a⦁ §f/BungeeWarp Warp §7§oTeleport The Lobby Server\n"
                + "[Alex] §cYou don't have permission to use this command!\n§cCommands aren't available in console!\n",
                "op Steve", "Steve /bungeewarp", "Alex /bungeewarp", "bungeewarp");
    }

    @Test
    void tabCompletesWarp() throws Exception {
        assertPrints("[Steve] tab: [warp]\n[Steve] tab: [warp]\n[Steve] tab: []\n",
                "Steve tab /bungeewarp ", "Steve tab /bungeewarp w", "Steve tab /bungeewarp x");
    }

    @Test
    void warpSendsOperatorsToTheLobby() throws Exception {
        assertPrints("[Steve] BungeeCord: Connect lobby\n[Alex] §cYou don't have permission to use this command!\n",
                "op Steve", "Steve /bungeewarp warp", "Alex /bungeewarp warp");
        // Written between runs, so the second Server.main, which loads a fresh plugin instance,
        // finds hub in place of the default.
        Files.writeString(CONFIG, "Lobby-Server: hub\n");
        assertPrints("[Steve] BungeeCord: Connect hub\n", "op Steve", "Steve /bungeewarp warp");
    }
}
