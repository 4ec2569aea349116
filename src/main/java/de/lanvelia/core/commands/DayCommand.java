/*
 * Sets the time of the world the sending player is in to the value the comment calls day, after
 * checking the day permission from the settings. Only players can run it, and it takes no
 * arguments.
 */
package de.lanvelia.core.commands;

import de.lanvelia.core.CoreSystem;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class DayCommand implements CommandExecutor {

    public DayCommand(String command) {
        // register command after instantiating
        Bukkit.getPluginCommand(command).setExecutor(this);
    }

    @Override
    public boolean onCommand(CommandSender commandSender, Command command, String label, String[] args) {

        if (commandSender instanceof Player) {
            Player player = (Player) commandSender;

            CoreSystem instance = CoreSystem.getInstance();

            // player must have permission to use command
            if (player.hasPermission(instance.getSettingsHandler().getPermissionDay())) {
                // Only the sender's current world is set, to time 1000; other worlds keep their
                // own time. Any argument at all leads to the one-argument message instead.
                if (args.length == 0) {
                    // setting world time to "day"
                    player.getLocation().getWorld().setTime(1000L);
                    player.sendMessage(instance.getMessageHandler().getSetDay());
                } else {
                    // send usage of day command
                    player.sendMessage(instance.getMessageHandler().getOneArgument());
                }
            } else {
                player.sendMessage(instance.getMessageHandler().getNoPermission());
            }

        } else {
            commandSender.sendMessage(CoreSystem.getInstance().getMessageHandler().getNoPlayer());
        }

        // True is returned on every path, so Bukkit never adds the usage text from the command
        // declaration to the plugin's own messages.
        return true;
    }
}
