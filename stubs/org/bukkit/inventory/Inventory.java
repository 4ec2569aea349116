// Stand-in for the server API, not the real one: a player's inventory, known by its holder.
package org.bukkit.inventory;

import org.bukkit.entity.Player;

public class Inventory {

    private final Player holder;

    public Inventory(Player holder) {
        this.holder = holder;
    }

    public Player getHolder() {
        return holder;
    }
}
