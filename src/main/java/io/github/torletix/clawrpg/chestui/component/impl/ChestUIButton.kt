/*
 * A chest-menu component in one slot that passes the clicker, its item, click type and action to
 * its callback, then cancels the click.
 */
package io.github.torletix.clawrpg.chestui.component.impl

import io.github.torletix.clawrpg.chestui.component.ChestUIDisplayComponent
import org.bukkit.event.inventory.InventoryClickEvent
import org.bukkit.inventory.ItemStack

class ChestUIButton(
    override val displaySlot: Int,
    override val displayItemStack: ItemStack,
    private val buttonAction: ChestUIButtonAction
) : ChestUIDisplayComponent {
    override fun notifyClick(event: InventoryClickEvent) {
        buttonAction.onClick(
            event.whoClicked,
            displayItemStack,
            event.click,
            event.action
        )
        // Cancelling keeps the displayed item from being taken or moved.
        event.isCancelled = true
    }
}
