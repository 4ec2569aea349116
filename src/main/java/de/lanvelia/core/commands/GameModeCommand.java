/*
 * Changes the game mode of the sending player or of a named online player. The mode argument can
 * be given as its name, a short letter or a number. Tab completion offers these spellings for the
 * first argument. Only players may run it, and one permission from the settings covers both forms.
 */
package de.lanvelia.core.commands;

import de.lanvelia.core.CoreSystem;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.GameMode;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.command.TabCompleter;
import org.bukkit.entity.Player;

/**
 * Bukkit falls back to a command's executor for tab completion when that executor implements
 * TabCompleter, so the single setExecutor call in the constructor enables both.
 */
public class GameModeCommand implements CommandExecutor, TabCompleter {

    public GameModeCommand(String command) {
        Bukkit.getPluginCommand(command).setExecutor(this);
    }

    @Override
    public boolean onCommand(CommandSender commandSender, Command command, String label, String[] args) {

        CoreSystem instance = CoreSystem.getInstance();

        // sender must be player
        if (commandSender instanceof Player) {
            Player player = (Player) commandSender;

            // player must have permission to use command
            if (player.hasPermission(instance.getSettingsHandler().getPermissionGameMode())) {
                // No argument gives usage; one argument sets the sender's mode; two take the mode
                // from args[0] and the target from args[1]; more gives usage.
                if (args.length == 0) {
                    // send usage of gm command
                    player.sendMessage(instance.getMessageHandler().getUsageGameMode());
                } else if (args.length == 1) {
                    // changing the own gamemode
                    String input = args[0];

                    // Each mode accepts three spellings compared ignoring case: the enum name, a
                    // letter and a number. For example "Creative", "c" and "1" all pick CREATIVE.
                    // "sp" reaches the spectator branch because each string is compared whole and
                    // never equals "s". Input such as "x" matches no branch and gets the usage
                    // text.
                    if (input.equalsIgnoreCase(GameMode.SURVIVAL.toString()) || input.equalsIgnoreCase("s") || input.equalsIgnoreCase("0")) {
                        // setting gamemode
                        player.setGameMode(GameMode.SURVIVAL);
                        // message
                        player.sendMessage(instance.getMessageHandler().getSetGameMode(GameMode.SURVIVAL));
                    } else if (input.equalsIgnoreCase(GameMode.CREATIVE.toString()) || input.equalsIgnoreCase("c") || input.equalsIgnoreCase("1")) {
                        // setting gamemode
                        player.setGameMode(GameMode.CREATIVE);
                        // message
                        player.sendMessage(instance.getMessageHandler().getSetGameMode(GameMode.CREATIVE));
                    } else if (input.equalsIgnoreCase(GameMode.ADVENTURE.toString()) || input.equalsIgnoreCase("a") || input.equalsIgnoreCase("2")) {
                        // setting gamemode
                        player.setGameMode(GameMode.ADVENTURE);
                        // message
                        player.sendMessage(instance.getMessageHandler().getSetGameMode(GameMode.ADVENTURE));
                    } else if (input.equalsIgnoreCase(GameMode.SPECTATOR.toString()) || input.equalsIgnoreCase("sp") || input.equalsIgnoreCase("3")) {
                        // setting gamemode
                        player.setGameMode(GameMode.SPECTATOR);
                        // message
                        player.sendMessage(instance.getMessageHandler().getSetGameMode(GameMode.SPECTATOR));
                    } else {
                        // send usage of gm command
                        player.sendMessage(instance.getMessageHandler().getUsageGameMode());
                    }

                } else if (args.length == 2) {
                    // changing another player's gamemode
                    Player target = Bukkit.getPlayer(args[1]);
                    // Mode comes first and name second, so "/gm 1 name" puts that player into
                    // creative.
                    String input = args[0];

                    // The target is checked before the mode is parsed, so an unknown player
                    // combined with an invalid mode yields the not-online message rather than
                    // usage.
                    if (target == null) {
                        // target is not online
                        player.sendMessage(instance.getMessageHandler().getNotOnline());
                        return true;
                    }

                    // Same matching as the one-argument form, applied to the target. Only the
                    // sender receives a message; the target is not told.
                    if (input.equalsIgnoreCase(GameMode.SURVIVAL.toString()) || input.equalsIgnoreCase("s") || input.equalsIgnoreCase("0")) {
                        // setting gamemode
                        target.setGameMode(GameMode.SURVIVAL);
                        // message
                        player.sendMessage(instance.getMessageHandler().getSetGameModeOther(target, GameMode.SURVIVAL));
                    } else if (input.equalsIgnoreCase(GameMode.CREATIVE.toString()) || input.equalsIgnoreCase("c") || input.equalsIgnoreCase("1")) {
                        // setting gamemode
                        target.setGameMode(GameMode.CREATIVE);
                        // message
                        player.sendMessage(instance.getMessageHandler().getSetGameModeOther(target, GameMode.CREATIVE));
                    } else if (input.equalsIgnoreCase(GameMode.ADVENTURE.toString()) || input.equalsIgnoreCase("a") || input.equalsIgnoreCase("2")) {
                        // setting gamemode
                        target.setGameMode(GameMode.ADVENTURE);
                        // message
                        player.sendMessage(instance.getMessageHandler().getSetGameModeOther(target, GameMode.ADVENTURE));
                    } else if (input.equalsIgnoreCase(GameMode.SPECTATOR.toString()) || input.equalsIgnoreCase("sp") || input.equalsIgnoreCase("3")) {
                        // setting gamemode
                        target.setGameMode(GameMode.SPECTATOR);
                        // message
                        player.sendMessage(instance.getMessageHandler().getSetGameModeOther(target, GameMode.SPECTATOR));
                    } else {
                        // send usage of gm command
                        player.sendMessage(instance.getMessageHandler().getUsageGameMode());
                    }


                } else {
                    // send usage of gm command
                    player.sendMessage(instance.getMessageHandler().getUsageGameMode());
                }
            } else {
                // send no permission message
                player.sendMessage(instance.getMessageHandler().getNoPermission());
            }

        } else {
            // send no player message
            commandSender.sendMessage(instance.getMessageHandler().getNoPlayer());
        }

        // Returning true on every path, including the usage branches, stops Bukkit from printing
        // the declared usage as well.
        return true;
    }

    @Override
    public List<String> onTabComplete(CommandSender commandSender, Command command, String label, String[] args) {

        // args.length counts the word being typed, so 1 means the mode is being entered; only that
        // position gets suggestions.
        if (args.length == 1) {
            List<String> output = new ArrayList<>();

            // Enum names are added as toString returns them, in upper case such as SURVIVAL;
            // onCommand matches them ignoring case.
            for (GameMode current : GameMode.values()) {
                output.add(current.toString());
            }
            output.add("1");
            output.add("2");
            output.add("3");
            output.add("0");
            output.add("s");
            output.add("c");
            output.add("a");
            output.add("sp");
            return output;
        }

        // An empty list rather than null, so Bukkit offers no suggestions here, not even player
        // names for the target position.
        return new ArrayList<>();

    }
}
