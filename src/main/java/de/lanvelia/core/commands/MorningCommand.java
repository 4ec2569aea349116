/*
 * Sets the time of the sending player's world to 0, which the comment calls morning, if the player
 * holds the morning permission from the settings. Only players can run it, and it takes no
 * arguments.
 */
package de.lanvelia.core.commands;

import de.lanvelia.core.CoreSystem;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class MorningCommand implements CommandExecutor {

    public MorningCommand(String command) {
        Bukkit.getPluginCommand(command).setExecutor(this);
    }

    @Override
    public boolean onCommand(CommandSender commandSender, Command command, String label, String[] args) {

        if (commandSender instanceof Player) {
            Player player = (Player) commandSender;

            CoreSystem instance = CoreSystem.getInstance();

            // player must have permission to use command
            if (player.hasPermission(instance.getSettingsHandler().getPermissionMorning())) {
                // Only the world the sender is standing in changes; other worlds keep their time.
                // Any argument leads to the one-argument message.
                if (args.length == 0) {
                    // setting world time to "morning"
                    player.getLocation().getWorld().setTime(0L);
                    player.sendMessage(instance.getMessageHandler().getSetMorning());
                } else {
                    // send usage of morning command
                    player.sendMessage(instance.getMessageHandler().getOneArgument());
                }
            } else {
                player.sendMessage(instance.getMessageHandler().getNoPermission());
            }

        } else {
            commandSender.sendMessage(CoreSystem.getInstance().getMessageHandler().getNoPlayer());
        }

        // Every path returns true, so Bukkit shows no usage text of its own.
        return true;
    }
}
