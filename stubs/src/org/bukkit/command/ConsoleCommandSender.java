// Stand-in for Bukkit's console sender: holds every permission.
package org.bukkit.command;

public class ConsoleCommandSender extends CommandSender {
    @Override
    public String getName() {
        return "CONSOLE";
    }

    @Override
    public boolean hasPermission(String permission) {
        return true;
    }
}
