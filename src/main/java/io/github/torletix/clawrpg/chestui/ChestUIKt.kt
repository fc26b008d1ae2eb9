/*
 * Shorthand builders that wrap an ItemStack in a display item or button component and store it on
 * a ChestUI at the given slot. The slot is given both to the component and to addDisplayComponent,
 * so a later call for the same slot replaces the earlier one.
 */
package io.github.torletix.clawrpg.chestui

import io.github.torletix.clawrpg.chestui.component.impl.ChestUIButton
import io.github.torletix.clawrpg.chestui.component.impl.ChestUIButtonAction
import io.github.torletix.clawrpg.chestui.component.impl.ChestUIDisplayItem

import org.bukkit.entity.HumanEntity
import org.bukkit.event.inventory.ClickType
import org.bukkit.event.inventory.InventoryAction
import org.bukkit.inventory.ItemStack

fun ChestUI.displayItem(slot: Int, displayItem: ItemStack) {
    this.addDisplayComponent(slot, ChestUIDisplayItem(slot, displayItem))
}

fun ChestUI.button(
    slot: Int,
    displayItem: ItemStack,
    clickAction: (player: HumanEntity, displayItemStack: ItemStack, clickType: ClickType, action: InventoryAction) -> Unit
) {
    // Adapts the lambda into a ChestUIButtonAction, then delegates to the overload below.
    this.button(slot, displayItem, object : ChestUIButtonAction {
        override fun onClick(
            player: HumanEntity,
            displayItemStack: ItemStack,
            clickType: ClickType,
            action: InventoryAction
        ) {
            clickAction(player, displayItem, clickType, action)
        }
    })
}

fun ChestUI.button(slot: Int, displayItem: ItemStack, action: ChestUIButtonAction) {
    // Stored only; a viewer sees it after the next refresh or showTo.
    this.addDisplayComponent(slot, ChestUIButton(slot, displayItem, action))
}
