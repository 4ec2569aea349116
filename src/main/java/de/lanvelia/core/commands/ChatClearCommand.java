/*
 * Handles the chat-clear command. With no argument it scrolls every online player's chat out of
 * view and broadcasts who did it; with one player name it does the same for that player only and
 * informs both sides. One permission from the settings covers both forms, and any other argument
 * count gets the usage message.
 */
package de.lanvelia.core.commands;

import de.lanvelia.core.CoreSystem;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class ChatClearCommand implements CommandExecutor {

    public ChatClearCommand(String command) {
        Bukkit.getPluginCommand(command).setExecutor(this);
    }

    @Override
    public boolean onCommand(CommandSender commandSender, Command command, String label, String[] args) {

        CoreSystem instance = CoreSystem.getInstance();
        // Unlike the other commands, this one has no Player check, so the console can also clear
        // chat.
        if (commandSender.hasPermission(instance.getSettingsHandler().getPermissionChatClear())) {
            if (args.length == 0) {
                // clearing the whole chat
                for (int i = 0; i < 120; i++) {
                    // 120 empty lines push earlier messages out of the visible chat. The outer
                    // loop walks the whole online list 120 times, so the work grows with the
                    // player count.
                    Bukkit.getOnlinePlayers().forEach(current -> current.sendMessage(""));
                }
                // The broadcast comes after the blank lines, so it sits below them and stays in
                // view.
                Bukkit.broadcastMessage(instance.getMessageHandler().getChatClearGlobal(commandSender.getName()));
            } else if (args.length == 1) {
                // clearing another player's chat
                Player target = Bukkit.getPlayer(args[0]);
                if (target == null) {
                    commandSender.sendMessage(instance.getMessageHandler().getNotOnline());
                    return true;
                }
                // clearing the chat of the target
                for (int i = 0; i < 120; i++) {
                    target.sendMessage("");
                }
                target.sendMessage(instance.getMessageHandler().getChatClearPrivateTarget(commandSender.getName()));
                commandSender.sendMessage(instance.getMessageHandler().getChatClearPrivateExecutor(target));
            } else {
                // send usage of cc command
                commandSender.sendMessage(instance.getMessageHandler().getUsageChatClear());
            }
        } else {
            // send no permission message
            commandSender.sendMessage(instance.getMessageHandler().getNoPermission());
        }

        // Returning true on every path keeps Bukkit from also printing the command's declared
        // usage text.
        return true;
    }
}
