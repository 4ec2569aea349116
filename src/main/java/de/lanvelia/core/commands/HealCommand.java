/*
 * Restores the sending player, or one named online player, to the health that getMaxHealth
 * reports. Only players may run it, even to heal someone else, and one heal permission from the
 * settings covers both forms.
 */
package de.lanvelia.core.commands;

import de.lanvelia.core.CoreSystem;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class HealCommand implements CommandExecutor {

    public HealCommand(String command) {
        Bukkit.getPluginCommand(command).setExecutor(this);
    }

    @Override
    public boolean onCommand(CommandSender commandSender, Command command, String label, String[] args) {

        CoreSystem instance = CoreSystem.getInstance();

        if (commandSender instanceof Player) {
            Player player = (Player) commandSender;

            // player needs permission to use command
            if (player.hasPermission(instance.getSettingsHandler().getPermissionHeal())) {
                // "/heal" heals the sender, "/heal name" heals that player, and any other count
                // gets the usage text.
                if (args.length == 0) {
                    // healing player
                    player.setHealth(player.getMaxHealth());
                    player.sendMessage(instance.getMessageHandler().getHealed());
                } else if (args.length == 1) {
                    // healing another player
                    Player target = Bukkit.getPlayer(args[0]);
                    // Bukkit.getPlayer returns null for a name with no online match; the command
                    // stops here so that setHealth is never called on null.
                    if (target == null) {
                        commandSender.sendMessage(instance.getMessageHandler().getNotOnline());
                        return true;
                    }
                    target.setHealth(target.getMaxHealth());
                    // Only the sender is told; the healed player gets no message.
                    commandSender.sendMessage(instance.getMessageHandler().getHealedOther(target));
                } else {
                    // send usage of heal command
                    player.sendMessage(instance.getMessageHandler().getUsageHeal());
                }
            } else {
                // send no permission message
                commandSender.sendMessage(instance.getMessageHandler().getNoPermission());
            }

        } else {
            // send no player message
            commandSender.sendMessage(instance.getMessageHandler().getNoPlayer());
        }

        // True on every path, so Bukkit adds no declared usage text to the plugin's own replies.
        return true;
    }
}
