/*
 * Fills the food bar of the sending player, or of one named online player, to 20, Bukkit's full
 * food level. Only players may run it, even in the target form, and one feed permission covers
 * both forms.
 */
package de.lanvelia.core.commands;

import de.lanvelia.core.CoreSystem;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class FeedCommand implements CommandExecutor {

    public FeedCommand(String command) {
        Bukkit.getPluginCommand(command).setExecutor(this);
    }

    @Override
    public boolean onCommand(CommandSender commandSender, Command command, String label, String[] args) {

        CoreSystem instance = CoreSystem.getInstance();

        if (commandSender instanceof Player) {
            Player player = (Player) commandSender;

            // player needs permission to use command
            if (player.hasPermission(instance.getSettingsHandler().getPermissionFeed())) {
                // "/feed" feeds the sender, "/feed name" feeds that player, and two or more
                // arguments get the usage text.
                if (args.length == 0) {
                    // set hunger level to full
                    player.setFoodLevel(20);
                    player.sendMessage(instance.getMessageHandler().getFed());
                } else if (args.length == 1) {
                    Player target = Bukkit.getPlayer(args[0]);
                    // Bukkit.getPlayer gives null when no online player matches the name, so this
                    // check has to come before setFoodLevel.
                    if (target == null) {
                        commandSender.sendMessage(instance.getMessageHandler().getNotOnline());
                        return true;
                    }
                    // feed target
                    target.setFoodLevel(20);
                    // Only the sender gets a message; the fed player is not told.
                    commandSender.sendMessage(instance.getMessageHandler().getFedOther(target));

                } else {
                    // send usage of feed command
                    player.sendMessage(instance.getMessageHandler().getUsageFeed());
                }
            } else {
                // send no permission message to player
                commandSender.sendMessage(instance.getMessageHandler().getNoPermission());
            }

        } else {
            // send no player message to not-player
            commandSender.sendMessage(instance.getMessageHandler().getNoPlayer());
        }

        // Returning true on every path means Bukkit prints no usage text of its own.
        return true;
    }
}
