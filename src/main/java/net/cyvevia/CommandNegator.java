/*
 * Bukkit plugin entry point that blocks chosen player commands. On enable it registers the
 * command-preprocess listener, binds the "commandblocker" command to its executor, writes the
 * default config when none exists, starts metrics and schedules a repeating config reload. The
 * static creds flag on the command executor is the state it shares: it is set from "credsToDev" at
 * startup and again on each reload.
 */
package net.cyvevia;

import java.io.File;

import net.cyvevia.commands.commandNegatorCommand;
import net.cyvevia.listeners.commandProcessE;

import org.bukkit.Bukkit;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitScheduler;

public class CommandNegator extends JavaPlugin {
    public ConsoleCommandSender console = Bukkit.getConsoleSender();

    public void onEnable() {
        registerListeners();
        registerCommands();
        registerConfig();
        startMetrics();
        // The first run has zero delay, so the config is reloaded once right away and then every
        // 300 ticks on the main server thread.
        updateList();
    }

    public void startMetrics() {
        new Metrics(this);
    }

    public void updateList() {
        BukkitScheduler scheduler = getServer().getScheduler();
        scheduler.scheduleSyncRepeatingTask(this, new Runnable() {
            @Override
            public void run() {
            // Re-reads config.yml from disk, so edits take effect without a restart; the listener
            // reads getConfig() on every event and sees the new values.
            reloadConfig();
            commandNegatorCommand.creds = getConfig().getBoolean("credsToDev");
            }
        }, 0L, 300L); //Change the "300L" to the amount of ticks you would like it to reload the config every.
                        //*Note that 1 second is equal to 20 ticks, in this case it is 15 seconds*
    }

    public void registerConfig() {
        // Writes the bundled defaults only when no config.yml exists yet, so a server's edited
        // file is kept.
        if (!new File(getDataFolder(), "config.yml").exists()) {
            saveDefaultConfig();
        }
        commandNegatorCommand.creds = this.getConfig().getBoolean("credsToDev");
    }

    public void registerListeners() {
        PluginManager pm = getServer().getPluginManager();
        pm.registerEvents(new commandProcessE(this), this);
    }

    public void registerCommands() {
        getCommand("commandblocker").setExecutor(new commandNegatorCommand(this));
    }
}
