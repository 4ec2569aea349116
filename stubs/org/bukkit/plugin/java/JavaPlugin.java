// Stand-in for the server API, not the real one: the base of a plug-in's main class.
package org.bukkit.plugin.java;

import java.io.File;

import org.bukkit.plugin.Plugin;

/**
 * Bukkit's JavaPlugin also has getCommand and getConfig; this one has neither.
 */
public abstract class JavaPlugin implements Plugin {

    private File dataFolder;

    public void onEnable() {
    }

    public void onDisable() {
    }

    @Override
    public File getDataFolder() {
        return dataFolder;
    }

    /**
     * Set by the server before onEnable.
     */
    public void setDataFolder(File dataFolder) {
        this.dataFolder = dataFolder;
    }
}
