// Stand-in for Bukkit's CommandSender: whoever runs commands; it prints the messages it is sent and keeps them.
package org.bukkit.command;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import org.apache.logging.log4j.LogManager;

public abstract class CommandSender {
    private final List<String> messages = new CopyOnWriteArrayList<>();

    public abstract String getName();

    public abstract boolean hasPermission(String permission);

    public void sendMessage(String message) {
        messages.add(message);
        LogManager.getLogger(getName()).info(message);
    }

    public List<String> getMessages() {
        return messages;
    }
}
