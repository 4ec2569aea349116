// Stand-in for the server API, not the real one: a command of plugin.yml and its executor.
package org.bukkit.command;

/**
 * No setTabCompleter here, unlike Bukkit; only an executor that is a TabCompleter completes.
 */
public class PluginCommand extends Command {

    private CommandExecutor executor;

    public PluginCommand(String name) {
        super(name);
    }

    public CommandExecutor getExecutor() {
        return executor;
    }

    public void setExecutor(CommandExecutor executor) {
        this.executor = executor;
    }
}
