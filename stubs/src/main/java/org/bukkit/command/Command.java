// A stand-in for the Bukkit API, not the real one: a command that a plugin.yml declares.
package org.bukkit.command;

import java.util.List;

public class Command {
	private final String name;
	private CommandExecutor executor;
	private TabCompleter completer;

	public Command(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}

	public void setExecutor(CommandExecutor executor) {
		this.executor = executor;
	}

	public void setTabCompleter(TabCompleter completer) {
		this.completer = completer;
	}

	// Runs the command, or with tab, tells the sender the completions of its last word
	public void run(CommandSender sender, String label, String[] args, boolean tab) {
		if (!tab) {
			// The return value is ignored here; Bukkit sends the usage text when it is false.
			executor.onCommand(sender, this, label, args);
		} else {
			sender.sendMessage("tab: " + (completer == null ? null : completer.onTabComplete(sender, this, label, args)));
		}
	}
}
