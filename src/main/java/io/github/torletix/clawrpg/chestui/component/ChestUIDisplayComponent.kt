/*
 * Slot component that also supplies the item shown there.
 */
package io.github.torletix.clawrpg.chestui.component

import org.bukkit.inventory.ItemStack

interface ChestUIDisplayComponent : ChestUISlotObject {
    val displayItemStack: ItemStack
}
