/*
 * Plugin entry point. On enable it publishes the instance and version statically, prints a banner,
 * writes both config files, registers the outgoing BungeeCord channel and binds the bungeewarp
 * command. The order matters because the command code reads the static instance, the configs and
 * the channel. On disable it only prints a banner.
 */
package com.teldara.BungeeWarp;

import com.teldara.BungeeWarp.Commands.BungeeWarpCommands;
import com.teldara.BungeeWarp.Config.MessagesFile;
import com.teldara.BungeeWarp.Config.ServersFile;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin {
	public static Main instance;
	public static String pluginVersion;
	
	@Override
	public void onEnable() {
		// Set first so that getInstance returns this plugin to the command handler.
		instance = this;
		pluginVersion = "1.4 - API 0";
		print("&f&m--------------------------");
		print("   " + pluginVersion);
		print(" ");
		print("&a&lEnabling BungeeWarp...");
		print(" ");
		print("&aThe plugin was loaded successfully!");
		LoadConfigFiles();
		// Needed before players can be sent to another server
		getServer().getMessenger().registerOutgoingPluginChannel(this, "BungeeCord");
		pluginCommands();
	}
	@Override
	public void onDisable() {
		print("&f&m--------------------------");
		print("   " + pluginVersion);
		print(" ");
		print("&c&lDisabling BungeeWarp...");
		print(" ");
		print("&aThe plugin was unloaded successfully!");
		print(" ");
		print("&f&m--------------------------");
	}
	
	private void print(String string) {
		getServer().getConsoleSender().sendMessage(ChatColor.translateAlternateColorCodes('&', string));
	}
	
	private void pluginCommands() {
		// The executor and the tab completer are separate instances; the handler has no fields, so
		// both behave the same.
		getCommand("bungeewarp").setExecutor(new BungeeWarpCommands());
		getCommand("bungeewarp").setTabCompleter(new BungeeWarpCommands());
	}
	
	public void LoadConfigFiles() {
		Bukkit.getServer().getConsoleSender().sendMessage(ChatColor.YELLOW + "Loading config files..");
		// With copyDefaults on, the following saves write any default values into the files along
		// with the loaded ones.
		MessagesFile.getConfig().options().copyDefaults(true);
		ServersFile.getConfig().options().copyDefaults(true); 
        MessagesFile.getConfig().save();
        ServersFile.getConfig().save();
		Bukkit.getServer().getConsoleSender().sendMessage(ChatColor.YELLOW + "Config files has been loaded!");
	}
	
	
	/**
	 * Returns null until onEnable has run.
	 */
	public static Main getInstance() {
		return instance;
	}
}
