/*
 * Main plugin class that Bukkit enables: it stores itself in a static field, loads the message and
 * settings handlers, binds each command name to its executor and registers the command listener.
 * The executors read their messages and permission names only through getInstance(), so the static
 * instance and its two handlers are state shared by everything the plugin registers.
 */
package de.lanvelia.core;

import de.lanvelia.core.commands.ChatClearCommand;
import de.lanvelia.core.commands.DayCommand;
import de.lanvelia.core.commands.FeedCommand;
import de.lanvelia.core.commands.GameModeCommand;
import de.lanvelia.core.commands.HealCommand;
import de.lanvelia.core.commands.InventorySeeCommand;
import de.lanvelia.core.commands.MorningCommand;
import de.lanvelia.core.commands.NightCommand;
import de.lanvelia.core.listeners.PlayerCommandPreProcessListener;
import de.lanvelia.core.utils.MessageHandler;
import de.lanvelia.core.utils.SettingsHandler;

import org.bukkit.Bukkit;
import org.bukkit.plugin.java.JavaPlugin;

public class CoreSystem extends JavaPlugin {

    private static CoreSystem instance;
    private final MessageHandler messageHandler = new MessageHandler();
    private final SettingsHandler settingsHandler = new SettingsHandler();

    @Override
    public void onEnable() {
        // The instance is stored first so that any command or event handled later finds
        // getInstance() non-null.
        setInstance(this);
        // Files are loaded before any command is bound, so no command can run before the handlers
        // have read their data.
        loadFiles();
        registerCommands();
        registerEvents();
    }

    @Override
    public void onDisable() {

    }

    private void registerCommands() {
        // Each constructor binds itself as executor through Bukkit.getPluginCommand, so no
        // reference is kept here; each name has to be a command this plugin declares.
        new DayCommand("day");
        new NightCommand("night");
        new MorningCommand("morning");
        new ChatClearCommand("cc");
        new FeedCommand("feed");
        new HealCommand("heal");
        new GameModeCommand("gm");
        new InventorySeeCommand("invsee");
    }

    private void registerEvents() {
        Bukkit.getPluginManager().registerEvents(new PlayerCommandPreProcessListener(), this);
    }

    private void loadFiles() {
        getMessageHandler().loadFile();
        getMessageHandler().loadMessages();
        getSettingsHandler().loadFile();
        getSettingsHandler().loadSettings();
    }

    // GETTER & SETTER
    public static CoreSystem getInstance() {
        return instance;
    }

    private static void setInstance(CoreSystem instance) {
        CoreSystem.instance = instance;
    }

    public MessageHandler getMessageHandler() {
        return messageHandler;
    }

    public SettingsHandler getSettingsHandler() {
        return settingsHandler;
    }
}
