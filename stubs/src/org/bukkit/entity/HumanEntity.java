// Stand-in for Bukkit's HumanEntity: it has an inventory, and the host opens, clicks in and closes another.
package org.bukkit.entity;

import org.bukkit.Bukkit;
import org.bukkit.command.CommandSender;
import org.bukkit.event.inventory.ClickType;
import org.bukkit.event.inventory.InventoryAction;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.inventory.InventoryCloseEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryView;
import org.bukkit.inventory.PlayerInventory;

public abstract class HumanEntity extends CommandSender {
    private final String name;
    private final PlayerInventory inventory = new PlayerInventory();
    private InventoryView openInventory;

    protected HumanEntity(String name) {
        this.name = name;
    }

    @Override
    public String getName() {
        return name;
    }

    public PlayerInventory getInventory() {
        return inventory;
    }

    /** The view of the inventory opened on top of the entity's own, or null when none is open. */
    public InventoryView getOpenInventory() {
        return openInventory;
    }

    public InventoryView openInventory(Inventory inventory) {
        closeInventory();
        return openInventory = new InventoryView(inventory);
    }

    public void closeInventory() {
        if (openInventory == null) return;
        openInventory = null;
        Bukkit.getPluginManager().callEvent(new InventoryCloseEvent(this));
    }

    /** The host's click on a slot of the open inventory: the item leaves the slot unless the event is cancelled. */
    public InventoryClickEvent click(int slot, ClickType click, InventoryAction action) {
        Inventory top = openInventory.getTopInventory();
        InventoryClickEvent event = new InventoryClickEvent(this, top.getItem(slot), click, action);
        Bukkit.getPluginManager().callEvent(event);
        if (!event.isCancelled()) top.setItem(slot, null);
        return event;
    }
}
