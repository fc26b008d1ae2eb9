/*
 * Click and close callbacks for chest UI parts; both default to no-ops.
 */
package io.github.torletix.clawrpg.chestui.component

import org.bukkit.event.inventory.InventoryClickEvent
import org.bukkit.event.inventory.InventoryCloseEvent

interface ChestUIComponent {
    fun notifyClick(event: InventoryClickEvent) {}
    fun notifyClose(event: InventoryCloseEvent) {}
}
