// A stand-in for the Bukkit API, not the real one: only what BungeeWarp calls.
package org.bukkit;

public final class Bukkit {
	static Server server;

	public static Server getServer() {
		return server;
	}
}
