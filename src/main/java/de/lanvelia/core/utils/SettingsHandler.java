/*
 * Keeps the permission node strings for the plugin's commands, loaded from settings.yml in the
 * plugin's data folder. loadFile writes default nodes only when the file is missing, and
 * loadSettings copies each key into a field. The getters return the stored strings unchanged, with
 * no "&" conversion or placeholders. loadSettings has to run before the getters, because every
 * field is null until then.
 */
package de.lanvelia.core.utils;

import de.lanvelia.core.CoreSystem;

import java.io.File;
import java.io.IOException;

import org.bukkit.configuration.file.YamlConfiguration;

public class SettingsHandler {

    /**
     * Each field is null until loadSettings runs. It stays null afterwards if its key is missing
     * from settings.yml.
     */
    private String permissionDay, permissionNight, permissionMorning, permissionGameMode, permissionHeal;
    private String permissionFeed, permissionChatClear, permissionInventorySee;

    /**
     * An existing settings.yml is never touched, so nodes changed in it survive restarts, but keys
     * absent from it are not added.
     */
    public void loadFile() {
        File file = new File(CoreSystem.getInstance().getDataFolder(), "settings.yml");
        if (!file.exists()) {
            // The folder must exist before createNewFile, otherwise that call throws IOException.
            File ordner = CoreSystem.getInstance().getDataFolder();
            if (!ordner.exists()) {
                ordner.mkdirs();
            }
            try {
                file.createNewFile();
                // This runs only after the file was created. If createNewFile throws, the defaults
                // are skipped and the exception is only printed.
                writeDefault(file);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Each path written here is read by loadSettings, so both lists must stay in step, with eight
     * keys each.
     */
    private void writeDefault(File file) {
        YamlConfiguration cfg = YamlConfiguration.loadConfiguration(file);
        cfg.set("Permissions.Day", "core.commmand.day");
        cfg.set("Permissions.Night", "core.commmand.night");
        cfg.set("Permissions.Morning", "core.commmand.morning");
        cfg.set("Permissions.GameMode", "core.commmand.gamemode");
        cfg.set("Permissions.Heal", "core.commmand.heal");
        cfg.set("Permissions.Feed", "core.commmand.feed");
        cfg.set("Permissions.ChatClear", "core.commmand.chatclear");
        cfg.set("Permissions.InvSee", "core.commmand.invsee");

        // A failed save is printed and not rethrown, so loadFile still returns normally and the
        // fields later read as null.
        try {
            cfg.save(file);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Rereads the file on every call, replacing all eight fields, so running it again picks up
     * edits to the file.
     */
    public void loadSettings() {
        File file = new File(CoreSystem.getInstance().getDataFolder(), "settings.yml");
        YamlConfiguration cfg = YamlConfiguration.loadConfiguration(file);
        setPermissionDay(cfg.getString("Permissions.Day"));
        setPermissionNight(cfg.getString("Permissions.Night"));
        setPermissionMorning(cfg.getString("Permissions.Morning"));
        setPermissionGameMode(cfg.getString("Permissions.GameMode"));
        setPermissionHeal(cfg.getString("Permissions.Heal"));
        setPermissionFeed(cfg.getString("Permissions.Feed"));
        setPermissionChatClear(cfg.getString("Permissions.ChatClear"));
        setPermissionInventorySee(cfg.getString("Permissions.InvSee"));
    }

    /**
     * Returns the node as read. A null here means loadSettings has not run or the key is missing.
     */
    public String getPermissionDay() {
        return permissionDay;
    }

    public void setPermissionDay(String permissionDay) {
        this.permissionDay = permissionDay;
    }

    public String getPermissionNight() {
        return permissionNight;
    }

    public void setPermissionNight(String permissionNight) {
        this.permissionNight = permissionNight;
    }

    public String getPermissionMorning() {
        return permissionMorning;
    }

    public void setPermissionMorning(String permissionMorning) {
        this.permissionMorning = permissionMorning;
    }

    public String getPermissionGameMode() {
        return permissionGameMode;
    }

    public void setPermissionGameMode(String permissionGameMode) {
        this.permissionGameMode = permissionGameMode;
    }

    public String getPermissionHeal() {
        return permissionHeal;
    }

    public void setPermissionHeal(String permissionHeal) {
        this.permissionHeal = permissionHeal;
    }

    public String getPermissionFeed() {
        return permissionFeed;
    }

    public void setPermissionFeed(String permissionFeed) {
        this.permissionFeed = permissionFeed;
    }

    public String getPermissionChatClear() {
        return permissionChatClear;
    }

    public void setPermissionChatClear(String permissionChatClear) {
        this.permissionChatClear = permissionChatClear;
    }

    public String getPermissionInventorySee() {
        return permissionInventorySee;
    }

    public void setPermissionInventorySee(String permissionInventorySee) {
        this.permissionInventorySee = permissionInventorySee;
    }
}
