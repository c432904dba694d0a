/*
 * Translates '&' colour codes, either on a given string or on a message looked up by key in the
 * messages config.
 */
package com.teldara.BungeeWarp.Utils;

import com.teldara.BungeeWarp.Config.MessagesFile;

import org.bukkit.ChatColor;

public class Utils {
	
	public static String getString(String s) {
		return getColor(MessagesFile.getConfig().getString(s));
	}
	
	public static String getColor(String s) {
		return ChatColor.translateAlternateColorCodes('&', s);
	} 
}
