// Stand-in for the game server, not the real one: loads the plug-in from plugin.yml as a server
// would, then runs console lines from standard input (see README).
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.command.TabCompleter;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public final class StandInServer {

    private static PrintStream out;
    private static World world;

    private StandInServer() {
    }

    public static void main(String[] args) throws Exception {
        JavaPlugin plugin = start(new File("plugins"),
                new PrintStream(new FileOutputStream(FileDescriptor.out), true, StandardCharsets.UTF_8));
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line = in.readLine(); line != null && !line.equals("stop"); line = in.readLine()) {
            try {
                run(line);
            } catch (RuntimeException e) {
                out.println("Error: " + e);
            }
        }
        plugin.onDisable();
    }

    /**
     * Enables the plug-in of plugin.yml with its data folder under the given plugins folder; every
     * message goes to the given stream.
     */
    @SuppressWarnings("unchecked")
    public static JavaPlugin start(File plugins, PrintStream printTo) throws IOException, ReflectiveOperationException {
        out = printTo;
        world = new World("world");
        Bukkit.commands.clear();
        Bukkit.players.clear();
        Bukkit.pluginManager = new PluginManager();
        Bukkit.console = new CommandSender() {
            @Override
            public boolean hasPermission(String permission) {
                return true;
            }

            @Override
            public void sendMessage(String message) {
                out.println("[CONSOLE] " + message);
            }

            @Override
            public String getName() {
                return "CONSOLE";
            }
        };
        Map<String, Object> description;
        try (InputStream in = StandInServer.class.getResourceAsStream("/plugin.yml")) {
            description = new Yaml().load(in);
        }
        // Only the names are read. Bukkit also registers aliases, and a command's executor starts
        // as the plug-in, not null.
        for (Object name : ((Map<String, Object>) description.get("commands")).keySet()) {
            Bukkit.commands.put((String) name, new PluginCommand((String) name));
        }
        JavaPlugin plugin = (JavaPlugin) Class.forName((String) description.get("main")).getDeclaredConstructor().newInstance();
        plugin.setDataFolder(new File(plugins, (String) description.get("name")));
        plugin.onEnable();
        return plugin;
    }

    /**
     * Runs one console line: join NAME [op], hurt NAME HEALTH FOOD, console LINE, tab NAME LINE,
     * status, or NAME LINE.
     */
    public static void run(String line) {
        String[] words = line.split(" ", 2);
        String rest = words.length > 1 ? words[1] : "";
        String[] parts = rest.split(" ", -1);
        switch (words[0]) {
            case "" -> {
            }
            case "join" -> Bukkit.players.put(parts[0].toLowerCase(Locale.ROOT),
                    new Player(parts[0], parts.length > 1 && parts[1].equals("op"), new Location(world), out));
            case "hurt" -> {
                Player player = player(parts[0]);
                player.setHealth(Double.parseDouble(parts[1]));
                player.setFoodLevel(Integer.parseInt(parts[2]));
            }
            case "console" -> Bukkit.dispatchCommand(Bukkit.console, rest);
            case "tab" -> {
                Player player = player(parts[0]);
                String[] typed = rest.substring(Math.min(rest.length(), parts[0].length() + 1)).replaceFirst("^/", "").split(" ", -1);
                PluginCommand command = Bukkit.getPluginCommand(typed[0]);
                // With no completer or a null list, Bukkit offers online player names; here the
                // line shows [] or null.
                List<String> offered = command != null && command.getExecutor() instanceof TabCompleter completer
                        ? completer.onTabComplete(player, command, typed[0], Arrays.copyOfRange(typed, 1, typed.length))
                        : List.of();
                out.println("Tab for " + player.getName() + ": " + offered);
            }
            case "status" -> Bukkit.getOnlinePlayers().forEach(player -> {
                Inventory open = player.getOpenInventory();
                out.println(player.getName() + ": " + player.getGameMode() + ", health " + player.getHealth() + "/"
                        + player.getMaxHealth() + ", food " + player.getFoodLevel() + ", time of "
                        + player.getLocation().getWorld().getName() + " " + player.getLocation().getWorld().getTime()
                        + ", open inventory: " + (open == null ? "none" : open.getHolder().getName()));
            });
            default -> player(words[0]).chat(rest);
        }
    }

    private static Player player(String name) {
        Player player = Bukkit.getPlayer(name);
        if (player == null) {
            throw new IllegalArgumentException("no player " + name + " is online");
        }
        return player;
    }
}
