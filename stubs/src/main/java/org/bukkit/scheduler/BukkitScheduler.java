// Stand-in for Bukkit's BukkitScheduler.
package org.bukkit.scheduler;

import org.bukkit.plugin.java.JavaPlugin;

public interface BukkitScheduler {
    /**
     * Bukkit returns an int task ID here, not void.
     */
    void scheduleSyncRepeatingTask(JavaPlugin plugin, Runnable task, long delay, long period);
}
