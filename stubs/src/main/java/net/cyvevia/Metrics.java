// Stand-in for bStats' Metrics, whose service can't be reached here.
package net.cyvevia;

import org.bukkit.plugin.java.JavaPlugin;

public class Metrics {
    public Metrics(JavaPlugin plugin) {
        System.out.println("Metrics started for " + plugin.getDataFolder().getName());
    }
}
