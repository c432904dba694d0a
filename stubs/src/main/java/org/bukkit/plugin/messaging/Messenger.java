// A stand-in for the Bukkit API, not the real one: only what BungeeWarp calls.
package org.bukkit.plugin.messaging;

import java.util.HashSet;
import java.util.List;
import java.util.Set;
import org.bukkit.plugin.java.JavaPlugin;

public class Messenger {
	private final Set<List<Object>> outgoing = new HashSet<>();

	public void registerOutgoingPluginChannel(JavaPlugin plugin, String channel) {
		// Any channel name is accepted here; Bukkit validates it.
		outgoing.add(List.of(plugin, channel));
	}

	public boolean isOutgoingChannelRegistered(JavaPlugin plugin, String channel) {
		return outgoing.contains(List.of(plugin, channel));
	}
}
