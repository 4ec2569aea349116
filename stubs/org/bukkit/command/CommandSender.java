// Stand-in for the server API, not the real one.
package org.bukkit.command;

public interface CommandSender {

    boolean hasPermission(String permission);

    void sendMessage(String message);

    String getName();
}
