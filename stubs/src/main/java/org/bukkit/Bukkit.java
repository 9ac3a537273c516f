// Stand-in for Bukkit's Bukkit class.
package org.bukkit;

import org.bukkit.command.ConsoleCommandSender;

public final class Bukkit {
    public static ConsoleCommandSender getConsoleSender() {
        return new ConsoleCommandSender() {};
    }
}
