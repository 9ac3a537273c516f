/*
 * Executor for /commandblocker. With no arguments it sends a version banner, and adds the credit
 * line only while the static creds flag is true. Senders with cmdblocker.help also get a short
 * command list. Any arguments produce no message from this method.
 */
package net.cyvevia.commands;

import net.cyvevia.CommandNegator;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

public class commandNegatorCommand implements CommandExecutor {
    /**
     * Static, so the plugin's reload task can update it without an executor instance; it is read
     * fresh on each command.
     */
    public static boolean creds;
    CommandNegator plugin;

    public commandNegatorCommand(CommandNegator plugin) {
        this.plugin = plugin;
    }

    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String s, String[] args) {
        if (args.length == 0) {
            if (creds == true) {
                // '&' codes are translated to Minecraft color codes; the version comes from the
                // plugin description.
                sender.sendMessage(ChatColor.translateAlternateColorCodes('&', "&bCommandBlocker &a" + plugin.getDescription().getVersion() + " by &6PlumHarbor"));
                if (sender.hasPermission("cmdblocker.help")) {
                    sender.sendMessage(ChatColor.translateAlternateColorCodes('&', "&aCommands:"));
                    sender.sendMessage(ChatColor.translateAlternateColorCodes('&', "&8- &b/cb "));
                }
            } else {
                sender.sendMessage(ChatColor.translateAlternateColorCodes('&', "&bCommandBlocker &a" + plugin.getDescription().getVersion()));
                if (sender.hasPermission("cmdblocker.help")) {
                    sender.sendMessage(ChatColor.translateAlternateColorCodes('&', "&aCommands:"));
                    sender.sendMessage(ChatColor.translateAlternateColorCodes('&', "&8- &b/cb "));
                }
            }
        }
        // Returning false makes Bukkit also send the command's usage text, in every case.
        return false;
    }
}
