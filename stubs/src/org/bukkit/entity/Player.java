// Stand-in for Bukkit's Player: a joined player with the permissions the host grants, a location, and the
// chat and action bar messages it was sent.
package org.bukkit.entity;

import java.util.Set;
import net.md_5.bungee.api.ChatMessageType;
import net.md_5.bungee.api.chat.BaseComponent;
import net.md_5.bungee.api.chat.TextComponent;
import org.bukkit.Location;
import org.bukkit.World;

public class Player extends HumanEntity {
    private final Location location;
    private final Set<String> permissions;
    private volatile String actionBar = "";

    public Player(String name, Location location, Set<String> permissions) {
        super(name);
        this.location = location;
        this.permissions = permissions;
    }

    @Override
    public boolean hasPermission(String permission) {
        return permissions.contains(permission);
    }

    public World getWorld() {
        return location.getWorld();
    }

    public Location getLocation() {
        return location;
    }

    /**
     * Not part of Bukkit's Player; it holds only the latest action bar text, each one replacing
     * the last.
     */
    public String getActionBar() {
        return actionBar;
    }

    public Spigot spigot() {
        return new Spigot();
    }

    public class Spigot {
        public void sendMessage(ChatMessageType type, BaseComponent... components) {
            String text = TextComponent.toLegacyText(components);
            if (type == ChatMessageType.ACTION_BAR) actionBar = text;
            else Player.this.sendMessage(text);
        }
    }
}
