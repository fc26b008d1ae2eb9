/*
 * A fixed one-slot menu component that shows an item and only cancels clicks on it, so it cannot
 * be taken or moved.
 */
package io.github.torletix.clawrpg.chestui.component.impl

import io.github.torletix.clawrpg.chestui.component.ChestUIDisplayComponent
import org.bukkit.event.inventory.InventoryClickEvent
import org.bukkit.inventory.ItemStack

class ChestUIDisplayItem(
    override val displaySlot: Int,
    override val displayItemStack: ItemStack
) : ChestUIDisplayComponent {
    override fun notifyClick(event: InventoryClickEvent) {
        event.isCancelled = true
    }
}
