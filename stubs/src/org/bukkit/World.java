// Stand-in for a Bukkit world: known by its uid, it keeps the items dropped in it.
package org.bukkit;

import java.util.List;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;
import org.bukkit.entity.Item;
import org.bukkit.inventory.ItemStack;

public class World {
    private final UUID uid = UUID.randomUUID();
    private final List<Item> entities = new CopyOnWriteArrayList<>();

    public UUID getUID() {
        return uid;
    }

    public Item dropItem(Location location, ItemStack item) {
        Item dropped = new Item(item.clone(), location);
        entities.add(dropped);
        return dropped;
    }

    public List<Item> getEntities() {
        return entities;
    }
}
