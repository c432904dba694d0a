/*
 * Starts and stops the plugin. On enable it records the static instance, prints a console banner,
 * writes the default messages and lobby server into the config, opens the outgoing BungeeCord
 * channel and binds the bungeewarp command. The command class reaches the config and plugin
 * through getInstance, so instance must be set before any command runs.
 */
package com.teldara.BungeeWarp;

import com.teldara.BungeeWarp.Commands.BungeeWarpCommands;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin {

    public static Main instance;
    public static String pluginVersion;


    public void onEnable() {
        instance = this;
        pluginVersion = "1.3 - API 0";
        print("&f&m--------------------------");
        print("   " + pluginVersion);
        print(" ");
        print("&a&lEnabling BungeeWarp...");
        print(" ");
        print("&aThe plugin was loaded successfully!");


        LoadConfigFiles();
        // Bukkit refuses plugin messages on channels not registered as outgoing, so the warp
        // subcommand depends on this call.
        getServer().getMessenger().registerOutgoingPluginChannel(this, "BungeeCord");
        pluginCommands();
    }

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
        getCommand("bungeewarp").setExecutor(new BungeeWarpCommands());
        getCommand("bungeewarp").setTabCompleter(new BungeeWarpCommands());
    }
    public void LoadConfigFiles() {
        Bukkit.getServer().getConsoleSender().sendMessage(ChatColor.YELLOW + "Loading config files..");
        getConfig().addDefault("Lobby-Server","lobby");
        getConfig().addDefault("Plugin.NoCommandsInConsole", "&cCommands aren't available in console!");
        getConfig().addDefault("Plugin.NoPermission", "&cYou don't have permission to use this command!");

        // copyDefaults writes each missing key with its default into the saved config while
        // keeping values already set, so edited messages survive a restart.
        getConfig().options().copyDefaults(true);
        saveConfig();
        Bukkit.getServer().getConsoleSender().sendMessage(ChatColor.YELLOW + "Config files has been loaded!");
    }

    public static Main getInstance() {
        return instance;
    }
}
