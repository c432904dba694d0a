// A stand-in for the Bukkit API, not the real one: only what BungeeWarp calls.
package org.bukkit.command;

import java.util.List;

public interface TabCompleter {
	List<String> onTabComplete(CommandSender sender, Command command, String label, String[] args);
}
