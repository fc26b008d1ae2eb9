/*
 * Component bound to one inventory slot index, given by displaySlot.
 */
package io.github.torletix.clawrpg.chestui.component

interface ChestUISlotObject : ChestUIComponent {
    val displaySlot: Int
}
