// Stand-in for Bukkit's Player: keeps what it is sent; an operator has every permission.
package org.bukkit.entity;

import org.bukkit.command.CommandSender;

public record Player(String name, boolean operator, StringBuilder sent) implements CommandSender {
    public String getName() {
        return name;
    }

    public void sendMessage(String message) {
        sent.append("[" + name + "] " + message + "\n");
    }

    /**
     * Non-operators lack every permission here, even those Bukkit grants by default.
     */
    public boolean hasPermission(String permission) {
        return operator;
    }
}
