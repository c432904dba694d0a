// A stand-in for the Bukkit server, not the real one: it loads plugins and reads players' commands from standard input.
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.plugin.messaging.Messenger;

/**
 * Bukkit's Server is an interface implemented by the server software; this one is a class whose
 * main loads the plugins named as arguments and treats each input line as a command.
 */
public class Server {
	private final List<JavaPlugin> plugins = new ArrayList<>();
	private final Map<String, Player> players = new HashMap<>();
	private final Messenger messenger = new Messenger();
	private final CommandSender console = System.out::println;

	// Arguments: plugin jars or class folders. Input lines: op NAME, NAME /COMMAND, NAME tab /COMMAND, stop, or a console command
	public static void main(String[] args) throws Exception {
		Server server = new Server();
		Bukkit.server = server;
		for (String path : args) {
			JavaPlugin plugin = JavaPlugin.load(server, new File(path));
			server.plugins.add(plugin);
			plugin.onEnable();
		}
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		for (String line = in.readLine(); line != null && !line.equals("stop"); line = in.readLine()) {
			try {
				server.run(line);
			} catch (Exception e) {
				e.printStackTrace(System.out);
			}
		}
		for (JavaPlugin plugin : server.plugins) {
			plugin.onDisable();
		}
	}

	private void run(String line) {
		String[] words = line.split(" ", 2);
		if (words.length == 2 && words[0].equals("op")) {
			player(words[1]).setOp(true);
		} else if (words.length == 2 && words[1].startsWith("/")) {
			dispatch(player(words[0]), words[1].substring(1), false);
		} else if (words.length == 2 && words[1].startsWith("tab /")) {
			dispatch(player(words[0]), words[1].substring(5), true);
		} else {
			dispatch(console, line, false);
		}
	}

	private Player player(String name) {
		return players.computeIfAbsent(name, Player::new);
	}

	private void dispatch(CommandSender sender, String text, boolean tab) {
		String[] words = text.split(" ", -1);
		for (JavaPlugin plugin : plugins) {
			Command command = plugin.getCommand(words[0]);
			if (command != null) {
				command.run(sender, words[0], Arrays.copyOfRange(words, 1, words.length), tab);
				return;
			}
		}
		sender.sendMessage("Unknown command.");
	}

	public CommandSender getConsoleSender() {
		return console;
	}

	public Messenger getMessenger() {
		return messenger;
	}
}
