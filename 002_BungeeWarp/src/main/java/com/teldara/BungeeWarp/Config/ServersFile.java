/*
 * Keeps one lazily created YAML configuration backed by servers.yml in the plugin data folder.
 * Creating it copies the bundled servers.yml out and then loads it. Later save and reload calls
 * write or reread the same file. Read and write failures are printed and swallowed, so callers see
 * whatever values were last loaded.
 */
package com.teldara.BungeeWarp.Config;

import com.teldara.BungeeWarp.Main;

import java.io.File;

import org.bukkit.configuration.file.YamlConfiguration;

public class ServersFile extends YamlConfiguration {
    private static ServersFile config;
    /**
     * Field initializers run before the constructor body, so plugin and configFile are set by the
     * time saveDefault and reload use them.
     */
    private Main plugin = Main.getPlugin(Main.class);
    private File configFile = new File(plugin.getDataFolder(), "servers.yml");

    public static ServersFile getConfig() {
        if (ServersFile.config == null) {
        	ServersFile.config = new ServersFile();
        }
        return ServersFile.config;
    }

    public ServersFile() {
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
        // With replace set to false, an existing servers.yml on disk is not overwritten.
        plugin.saveResource("servers.yml", false);
    }
    
    public void saveConfig() {
        try {
        	super.save(configFile);
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }
    
    public void reloadConfig() {
        try {
        	super.load(configFile);
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }
}
