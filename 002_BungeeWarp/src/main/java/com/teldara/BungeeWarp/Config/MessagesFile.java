/*
 * Keeps one lazily built copy of messages.yml. The first getConfig call copies the bundled file
 * into the data folder when it is missing, then loads it; reload and save print failures instead
 * of throwing.
 */
package com.teldara.BungeeWarp.Config;

import com.teldara.BungeeWarp.Main;

import java.io.File;

import org.bukkit.configuration.file.YamlConfiguration;

public class MessagesFile extends YamlConfiguration {
    private static MessagesFile config;
    /**
     * Field initializers run before the constructor, so the plugin must already be loaded when the
     * first instance is built.
     */
    private Main plugin = Main.getPlugin(Main.class);
    private File configFile = new File(plugin.getDataFolder(), "messages.yml");

    public static MessagesFile getConfig() {
        if (MessagesFile.config == null) {
        	MessagesFile.config = new MessagesFile();
        }
        return MessagesFile.config;
    }

    public MessagesFile() {
        this.saveDefault();
        this.reload();
    }
    
    public void reload()
    {
        try {
        	super.load(configFile);
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }
    
    public void save() {
        try {
        	super.save(configFile);
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void saveDefault() {
        plugin.saveResource("messages.yml", false);
    }
}
