/*
 * Opens the inventory of a named online player for the sending player to view, after checking the
 * inventory-see permission from the settings. Exactly one argument is accepted, and only players
 * can run it because an inventory view needs a player to open it for.
 */
package de.lanvelia.core.commands;

import de.lanvelia.core.CoreSystem;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class InventorySeeCommand implements CommandExecutor {

    public InventorySeeCommand(String command) {
        Bukkit.getPluginCommand(command).setExecutor(this);
    }

    @Override
    public boolean onCommand(CommandSender commandSender, Command command, String label, String[] args) {

        CoreSystem instance = CoreSystem.getInstance();

        // sender must be player
        if (commandSender instanceof Player) {
            Player player = (Player) commandSender;

            // player must have permission to use command
            if (player.hasPermission(instance.getSettingsHandler().getPermissionInventorySee())) {
                // Zero arguments and two or more both lead to the usage message, so the sender
                // cannot open their own inventory without naming themselves.
                if (args.length == 1) {
                    Player target = Bukkit.getPlayer(args[0]);

                    // A name with no online match gives null from Bukkit.getPlayer, and the
                    // command ends before openInventory.
                    if (target == null) {
                        commandSender.sendMessage(instance.getMessageHandler().getNotOnline());
                        return true;
                    }
                    // opening inventory
                    player.openInventory(target.getInventory());
                    // The confirmation is sent after the view has opened.
                    player.sendMessage(instance.getMessageHandler().getInvseeNow(target));
                } else {
                    // send usage of invsee command
                    player.sendMessage(instance.getMessageHandler().getInvseeUsage());
                }
            } else {
                // send no permission message
                player.sendMessage(instance.getMessageHandler().getNoPermission());
            }

        } else {
            // send no player message
            commandSender.sendMessage(instance.getMessageHandler().getNoPlayer());
        }

        // Returning true on every path keeps Bukkit from printing the declared usage text.
        return true;
    }
}
