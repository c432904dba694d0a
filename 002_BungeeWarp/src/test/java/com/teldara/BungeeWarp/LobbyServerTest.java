/*
 * Writes Lobby-Server: hub into servers.yml, creating the folder if needed, before the plugin is
 * enabled, and expects warp to connect the operator to hub.
 */
package com.teldara.BungeeWarp;

import java.nio.file.Files;

import org.junit.jupiter.api.Test;

class LobbyServerTest {
	@Test
	void warpSendsToTheLobbyInServersFile() throws Exception {
		Files.createDirectories(BungeeWarpTest.FOLDER);
		Files.writeString(BungeeWarpTest.FOLDER.resolve("servers.yml"), "Lobby-Server: hub\n");
		BungeeWarpTest.assertPrints("[Steve] BungeeCord: Connect hub\n", "op Steve", "Steve /bungeewarp warp");
	}
}
