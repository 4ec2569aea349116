/*
 * Sets the time of the sending player's world to 13000, which the comment calls night, if the
 * player holds the night permission from the settings. Only players may use it, and it takes no
 * arguments.
 */
package de.lanvelia.core.commands;

import de.lanvelia.core.CoreSystem;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class NightCommand implements CommandExecutor {

    public NightCommand(String command) {
        Bukkit.getPluginCommand(command).setExecutor(this);
    }

    @Override
    public boolean onCommand(CommandSender commandSender, Command command, String label, String[] args) {

        if (commandSender instanceof Player) {
            Player player = (Player) commandSender;

            CoreSystem instance = CoreSystem.getInstance();

            // player must have permission to use command
            if (player.hasPermission(instance.getSettingsHandler().getPermissionNight())) {
                // Only the sender's current world is changed. Passing any argument sends the
                // one-argument message instead.
                if (args.length == 0) {
                    // setting world time to "night"
                    player.getLocation().getWorld().setTime(13000L);
                    player.sendMessage(instance.getMessageHandler().getSetNight());
                } else {
                    // send usage of night command
                    player.sendMessage(instance.getMessageHandler().getOneArgument());
                }
            } else {
                player.sendMessage(instance.getMessageHandler().getNoPermission());
            }

        } else {
            commandSender.sendMessage(CoreSystem.getInstance().getMessageHandler().getNoPlayer());
        }

        // Returning true on all paths keeps Bukkit's declared usage text from appearing.
        return true;
    }
}
