// Stand-in for the Bukkit server, a host program: runs the plug-in that plugin.yml names.
package org.bukkit;

import java.io.File;
import java.lang.reflect.Method;
import java.util.*;

import org.bukkit.command.Command;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.*;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitScheduler;
import org.yaml.snakeyaml.Yaml;

public class Server implements PluginManager, BukkitScheduler {
    Map<String, Command> commands = new HashMap<>();
    List<Listener> listeners = new ArrayList<>();
    Map<Runnable, long[]> tasks = new HashMap<>();
    List<String> operators;
    long tick;

    public Server(File plugins, String... operators) throws Exception {
        this.operators = List.of(operators);
        FileConfiguration yml = new Yaml().loadAs(Server.class.getResourceAsStream("/plugin.yml"), FileConfiguration.class);
        ((Map<String, Map<String, List<String>>>) yml.get("commands")).forEach((name, keys) -> {
            Command command = new Command();
            commands.put(name, command);
            keys.get("aliases").forEach(alias -> commands.put(alias, command));
        });
        JavaPlugin plugin = (JavaPlugin) Class.forName(yml.getString("main")).getConstructor().newInstance();
        plugin.init(this, new File(plugins, yml.getString("name")), yml);
        plugin.onEnable();
    }

    public static void main(String[] args) throws Exception {
        Server server = new Server(new File("plugins"), args);
        long start = System.currentTimeMillis();
        Scanner in = new Scanner(System.in);
        while (in.hasNextLine()) {
            server.advanceTo((System.currentTimeMillis() - start) / 50);
            System.out.print(server.chat(in.nextLine()));
        }
    }

    public Server getScheduler() {
        return this;
    }

    public Server getPluginManager() {
        return this;
    }

    public Command getPluginCommand(String name) {
        return commands.get(name);
    }

    /**
     * The plug-in argument is ignored, so this stub skips Bukkit's check that the plug-in is
     * enabled.
     */
    public void registerEvents(Listener listener, JavaPlugin plugin) {
        listeners.add(listener);
    }

    /**
     * The plug-in is ignored and tasks are keyed by their Runnable, so scheduling the same
     * Runnable again replaces its schedule, where Bukkit would run both.
     */
    public void scheduleSyncRepeatingTask(JavaPlugin plugin, Runnable task, long delay, long period) {
        tasks.put(task, new long[] {tick + delay, period});
    }

    public void advanceTo(long target) {
        for (; tick <= target; tick++) {
            tasks.forEach((task, next) -> {
                if (next[0] == tick) {
                    next[0] += next[1];
                    task.run();
                }
            });
        }
    }

    // Returns what the player was sent.
    public String chat(String line) throws Exception {
        String[] parts = line.split(" ", 2);
        Player player = new Player(parts[0], operators.contains(parts[0]), new StringBuilder());
        PlayerCommandPreprocessEvent event = new PlayerCommandPreprocessEvent(player, parts[1]);
        for (Listener listener : listeners) {
            for (Method method : listener.getClass().getMethods()) {
                // Handlers run in registration and reflection order, with no event priorities as
                // in Bukkit.
                if (method.isAnnotationPresent(EventHandler.class) && method.getParameterTypes()[0].isInstance(event)) {
                    method.invoke(listener, event);
                }
            }
        }
        String[] words = parts[1].substring(1).trim().split(" ");
        Command command = commands.get(words[0].toLowerCase());
        if (!event.isCancelled() && command != null) {
            command.execute(player, words[0], Arrays.copyOfRange(words, 1, words.length));
        }
        return player.sent().toString();
    }
}
