// Stand-in for Reactant's item builders.
package dev.reactant.reactant.utils.content.item

import org.bukkit.Material
import org.bukkit.inventory.ItemStack
import org.bukkit.inventory.meta.ItemMeta

class ItemStackBuilder(val itemStack: ItemStack) {
    /** Edits a copy of the item's meta as a [T] and puts it back. */
    inline fun <reified T : ItemMeta> itemMeta(content: T.() -> Unit) {
        itemStack.itemMeta = (itemStack.itemMeta as T).apply(content)
    }
}

fun itemStackOf(type: Material, content: ItemStackBuilder.() -> Unit = {}): ItemStack =
    ItemStack(type).also { ItemStackBuilder(it).content() }

fun airItemStack(): ItemStack = ItemStack(Material.AIR)
