/*
 * A single-method callback that a button calls on each click; as a fun interface, it can be given
 * as a Kotlin lambda.
 */
package io.github.torletix.clawrpg.chestui.component.impl

import org.bukkit.entity.HumanEntity
import org.bukkit.event.inventory.ClickType
import org.bukkit.event.inventory.InventoryAction
import org.bukkit.inventory.ItemStack

fun interface ChestUIButtonAction {
    fun onClick(
        player: HumanEntity,
        displayItemStack: ItemStack,
        clickType: ClickType,
        action: InventoryAction
    )
}
