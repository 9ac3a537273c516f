/*
 * Listener that cancels player commands before the server runs them. Each event runs four
 * independent checks, each read from the current config: the blockedCommands list, a "?" prefix, a
 * "bukkit" prefix and a "minecraft" prefix. The last three can each be switched off. Players with
 * cmdblocker.bypass pass every check. Each matching check sends the configured Message and cancels
 * the event. For example, "/bukkit:help" with blockBukkit on and "help" listed matches two checks,
 * so the player gets the message twice.
 */
package net.cyvevia.listeners;

import net.cyvevia.CommandNegator;

import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;

public class commandProcessE implements Listener {
    CommandNegator plugin;

    public commandProcessE(CommandNegator plugin) {
        this.plugin = plugin;
    }

    @EventHandler
    public void onPlayerCommand(PlayerCommandPreprocessEvent e) {
        Player user = e.getPlayer();
        String username = user.getName();
        String actualcmd = e.getMessage();
        // Lowercased and with every '/' removed, so "/Plugins" becomes "plugins"; list entries are
        // compared exactly against this lowercase form.
        String cmd = e.getMessage().toLowerCase().replace("/", "");
        // split always returns at least one element, so args[0] (the command label) exists even
        // for an empty message.
        String[] args = cmd.split(" ", -1);
        // The second test strips everything up to the last colon, because ".*" is greedy. This
        // lets a namespaced form match a plain list entry, e.g. "essentials:help" → "help".
        if (plugin.getConfig().getStringList("blockedCommands").contains(args[0]) || plugin.getConfig().getStringList("blockedCommands").contains(args[0].replaceFirst(".*:", ""))) {
            if (!user.hasPermission("cmdblocker.bypass")) {
                // The <command> placeholder gets the original message, including the slash and
                // original case, not the normalized form.
                user.sendMessage(ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("Message").replace("<player>", username).replace("<command>", actualcmd)));
                e.setCancelled(true);
            }
        }
        if (plugin.getConfig().getBoolean("block-?") == true) {
            if (!user.hasPermission("cmdblocker.bypass")) {
                if (cmd.startsWith("?")) {
                    user.sendMessage(ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("Message").replace("<player>", username).replace("<command>", actualcmd)));
                    e.setCancelled(true);
                }
            }
        }
        if (plugin.getConfig().getBoolean("blockBukkit")) {
            if (!user.hasPermission("cmdblocker.bypass")) {
                // This is a prefix test on the whole normalized text, so it catches "bukkit:ver"
                // as well as "bukkit" itself.
                if (cmd.startsWith("bukkit")) {
                    user.sendMessage(ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("Message").replace("<player>", username).replace("<command>", actualcmd)));
                    e.setCancelled(true);
                }
            }
        }
        if (plugin.getConfig().getBoolean("blockMinecraft")) {
            if (!user.hasPermission("cmdblocker.bypass")) {
                if (cmd.startsWith("minecraft")) {
                    user.sendMessage(ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("Message").replace("<player>", username).replace("<command>", actualcmd)));
                    e.setCancelled(true);
                }
            }
        }
    }
}
