/*
 * Handles the bungeewarp command for players. With no arguments it shows help, and with warp it
 * asks the BungeeCord proxy to connect the player to the lobby server named in the config. Both
 * paths need the bungeewarp.admin permission, and console senders get a configured refusal. Config
 * messages pass through replace to get colour codes.
 */
package com.teldara.BungeeWarp.Commands;

import com.teldara.BungeeWarp.Main;
import com.google.common.io.ByteArrayDataOutput;
import com.google.common.io.ByteStreams;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.command.TabCompleter;
import org.bukkit.entity.Player;

public class BungeeWarpCommands implements CommandExecutor, TabCompleter {

    @Override
    public boolean onCommand(CommandSender sender, Command comanda, String label, String[] argument) {
        // Only a player connection can be moved to another server, so every other sender stops
        // here with the configured message.
        if(!(sender instanceof Player)) {
            sender.sendMessage(replace(Main.getInstance().getConfig().getString("Plugin.NoCommandsInConsole")));
            return true;
        }
        Player p = (Player) sender;
        if(argument.length == 0) {
            if(!p.hasPermission("bungeewarp.admin")) {
                p.sendMessage(replace(Main.getInstance().getConfig().getString("Plugin.NoPermission")));
                return true;
            }
            help(p);
            return true;
        }
        if(argument[0].equalsIgnoreCase("warp")) {
            if(!p.hasPermission("bungeewarp.admin")) {
                p.sendMessage(replace(Main.getInstance().getConfig().getString("Plugin.NoPermission")));
                return true;
            }

            // Ask BungeeCord to move the player to the configured lobby server
            ByteArrayDataOutput dataOutput = ByteStreams.newDataOutput();
            // The plugin message is the string Connect followed by the target server name, each
            // written with writeUTF. Sending it through the player lets the proxy know which
            // connection to move.
            dataOutput.writeUTF("Connect");
            dataOutput.writeUTF(Main.getInstance().getConfig().getString("Lobby-Server"));
            p.sendPluginMessage(Main.getInstance(), "BungeeCord", dataOutput.toByteArray());
            return true;
        }


        // Unknown subcommands are accepted silently, and returning true keeps Bukkit from printing
        // the command's usage text.
        return true;
    }
    public String replace(String s) {
        // String.valueOf turns a missing config value into the text null instead of failing. Every
        // & becomes the section sign, not only those before a valid colour code.
        return String.valueOf(s).replace("&", "§");
    }
    private void help(CommandSender snd) {
        snd.sendMessage("");
        snd.sendMessage("");
        snd.sendMessage(ChatColor.translateAlternateColorCodes('&', "        &aBungeeWarp - " + Main.pluginVersion));
        if(snd instanceof Player && snd.hasPermission("bungeewarp.admin")) {
            snd.sendMessage(ChatColor.translateAlternateColorCodes('&', "&a\u2981 &f/BungeeWarp Warp &7&oTeleport The Lobby Server"));
        }
    }
    @Override
    public List<String> onTabComplete(CommandSender sender, Command cmd, String commandLabel, String[] args) {
        if(cmd.getName().equalsIgnoreCase("bungeewarp")) {
            if(args.length == 1) {
                ArrayList<String> commands = new ArrayList<String>();
                ArrayList<String> completions = new ArrayList<String>();
                commands.add("warp");
                // An empty argument lists every subcommand. Otherwise matching is a
                // case-insensitive prefix test, so Wa yields warp and x yields an empty list.
                if (!args[0].equals("")) {
                    for (String s : commands) {
                        if (s.toLowerCase().startsWith(args[0].toLowerCase())) {
                            completions.add(s);
                        }
                    }
                } else {
                    for (String s : commands) {
                        completions.add(s);
                    }
                }
                Collections.sort(completions);
                return completions;
            }
        }
        return null;
    }

}
