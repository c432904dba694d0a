// A stand-in for the Bukkit API, not the real one: only what BungeeWarp calls.
package org.bukkit.command;

public interface CommandSender {
	void sendMessage(String message);

	// The console holds every permission; a player overrides this
	default boolean hasPermission(String name) {
		return true;
	}
}
