// Stand-in for the server API, not the real one: the one server's state, reached statically.
package org.bukkit;

import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginManager;

public final class Bukkit {

    static final Map<String, PluginCommand> commands = new HashMap<>();
    // online players by lower-case name
    static final Map<String, Player> players = new LinkedHashMap<>();
    static PluginManager pluginManager = new PluginManager();
    static CommandSender console;

    private Bukkit() {
    }

    public static PluginCommand getPluginCommand(String name) {
        return commands.get(name);
    }

    public static Collection<Player> getOnlinePlayers() {
        return players.values();
    }

    public static void broadcastMessage(String message) {
        players.values().forEach(player -> player.sendMessage(message));
        console.sendMessage(message);
    }

    /**
     * Only a whole name matches, in any case; Bukkit's getPlayer also takes the start of a name.
     */
    public static Player getPlayer(String name) {
        return players.get(name.toLowerCase(Locale.ROOT));
    }

    public static PluginManager getPluginManager() {
        return pluginManager;
    }

    /**
     * Runs a command line without its leading "/": the label is the first word, the arguments the
     * rest split on spaces.
     */
    public static boolean dispatchCommand(CommandSender sender, String line) {
        String[] words = line.split(" ");
        PluginCommand command = commands.get(words[0]);
        if (command == null || command.getExecutor() == null) {
            sender.sendMessage("Unknown command");
            return false;
        }
        return command.getExecutor().onCommand(sender, command, words[0], Arrays.copyOfRange(words, 1, words.length));
    }
}
