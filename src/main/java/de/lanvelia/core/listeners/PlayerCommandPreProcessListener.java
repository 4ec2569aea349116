package de.lanvelia.core.listeners;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;

public class PlayerCommandPreProcessListener implements Listener {

    @EventHandler
    public void onPlayerCommandPreProcess(PlayerCommandPreprocessEvent event) {

        Player player = event.getPlayer();
        String message = event.getMessage();
        // This splits on single spaces only, so doubled spaces produce empty tokens that count
        // toward args.length. For example, "/gamemode  1" has length 3.
        String[] args = message.split(" ");

        // replace "/gamemode" with "/gm "
        if(args[0].equals("/gamemode")) {
            // Cancelling stops the typed /gamemode from running. The rewritten /gm line fires this
            // event again, but its first word is not "/gamemode", so it is not rewritten a second
            // time.
            event.setCancelled(true);
            if(args.length == 3) {
                // Forwards at most the mode and the target. Any case with more tokens falls
                // through to the fixed line below.
                player.chat("/gm " + args[1] + " " + args[2]);
            } else if(args.length == 2) {
                player.chat("/gm " + args[1]);
            } else if(args.length == 1) {
                player.chat("/gm");
            } else {
                player.chat("/gm abc def");
            }
        }
    }
}
