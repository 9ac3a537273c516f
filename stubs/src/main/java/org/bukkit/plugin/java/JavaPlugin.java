// Stand-in for Bukkit's JavaPlugin.
package org.bukkit.plugin.java;

import java.io.*;
import java.nio.file.Files;

import org.bukkit.Server;
import org.bukkit.command.Command;
import org.bukkit.configuration.file.FileConfiguration;
import org.yaml.snakeyaml.Yaml;

public abstract class JavaPlugin {
    private Server server;
    private File dataFolder;
    private FileConfiguration description;
    private FileConfiguration config;

    public abstract void onEnable();

    public void init(Server server, File dataFolder, FileConfiguration description) {
        this.server = server;
        this.dataFolder = dataFolder;
        this.description = description;
    }

    public Server getServer() {
        return server;
    }

    public Command getCommand(String name) {
        return server.getPluginCommand(name);
    }

    public FileConfiguration getDescription() {
        return description;
    }

    public File getDataFolder() {
        return dataFolder;
    }

    public FileConfiguration getConfig() {
        if (config == null) {
            reloadConfig();
        }
        return config;
    }

    public void reloadConfig() {
        try {
            // Unlike Bukkit, this does not use the jar's config.yml as defaults for missing keys,
            // and a missing file throws instead of giving an empty config.
            config = new Yaml().loadAs(Files.readString(new File(dataFolder, "config.yml").toPath()), FileConfiguration.class);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    // The plug-in calls this only when config.yml is absent.
    public void saveDefaultConfig() {
        try {
            dataFolder.mkdirs();
            Files.copy(getClass().getResourceAsStream("/config.yml"), new File(dataFolder, "config.yml").toPath());
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
