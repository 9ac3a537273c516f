/*
 * Drives the plug-in through the stub Server: start sets up config.yml and builds a server, which
 * enables the plug-in, and send feeds it chat lines and collects the replies. The tests cover the
 * default config and its reload every 300 ticks, blocking for non-operators, and help for
 * operators only.
 */
package net.cyvevia;

import static org.junit.Assert.assertEquals;

import java.io.File;
import java.nio.file.*;

import org.bukkit.Server;
import org.junit.Test;

public class CommandNegatorTest {
    /**
     * Must be the folder that Server builds from target/plugins and the name in plugin.yml.
     */
    static final Path CONFIG = Path.of("target/plugins/CommandNegator/config.yml");
    /**
     * Player wraps each message as [name] text plus a newline, and CREDIT ends that same message,
     * so VERSION plus a newline is the reply without the credit.
     */
    static final String VERSION = "[Guest] \u00a7bCommandBlocker \u00a7a1.0";
    static final String CREDIT = " by \u00a76PlumHarbor\n";
    Server server;

    // Starts the server on a config.yml of this text, or on none.
    void start(String config) throws Exception {
        Files.createDirectories(CONFIG.getParent());
        // Removed first so each start begins without a config left behind by an earlier test.
        Files.deleteIfExists(CONFIG);
        if (config != null) {
            Files.writeString(CONFIG, config);
        }
        server = new Server(new File("target/plugins"), "Admin");
    }

    String send(String... lines) throws Exception {
        String sent = "";
        for (String line : lines) {
            sent += server.chat(line);
        }
        return sent;
    }

    @Test
    public void configIsWrittenWhenAbsentAndReadAgainEvery300Ticks() throws Exception {
        start(null);
        assertEquals(Files.readString(Path.of("target/classes/config.yml")), Files.readString(CONFIG));
        server.advanceTo(0);
        Files.writeString(CONFIG, "{}");
        server.advanceTo(299);
        assertEquals(VERSION + CREDIT, send("Guest /cb"));
        // The reply changes only from tick 300, after the plug-in has reread the "{}" config.
        server.advanceTo(300);
        assertEquals(VERSION + "\n", send("Guest /cb"));
    }

    @Test
    public void blocksListedCommandsAndPrefixesThatAreOnExceptForOperators() throws Exception {
        start("blockedCommands: [cb]\nMessage: '&c<player> <command>'\nblock-?: true\nblockMinecraft: true");
        String sent = send("Guest /CB", "Guest /c/b", "Guest /x:cb", "Guest /?", "Guest /bukkit:pl", "Guest /minecraft:me", "Admin /c/b", "Admin /?");
        assertEquals("[Guest] \u00a7cGuest /CB\n[Guest] \u00a7cGuest /c/b\n[Guest] \u00a7cGuest /x:cb\n[Guest] \u00a7cGuest /?\n[Guest] \u00a7cGuest /minecraft:me\n", sent);
        start("Message: <command>\nblockBukkit: true");
        assertEquals("[Guest] /bukkit:pl\n" + VERSION + "\n", send("Guest /?", "Guest /bukkit:pl", "Guest /minecraft:me", "Guest /cb"));
    }

    @Test
    public void infoCommandShowsTheCreditAndHelpOnlyWithPermission() throws Exception {
        start(null);
        String help = "[Admin] \u00a7aCommands:\n[Admin] \u00a78- \u00a7b/cb \n";
        // The help lines go to Admin, and Guest's /cb x gets no reply at all.
        assertEquals(VERSION + CREDIT + VERSION.replace("Guest", "Admin") + CREDIT + help, send("Guest /cb", "Admin /CommandBlocker", "Guest /cb x"));
    }
}
