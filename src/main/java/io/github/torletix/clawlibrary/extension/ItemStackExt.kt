/*
 * Converts item stacks to and from YAML text under one "itemstack" key, and offers display-name
 * and amount-blind similarity helpers.
 */
package io.github.torletix.clawlibrary.extension

import dev.reactant.reactant.utils.content.item.airItemStack

import org.bukkit.configuration.file.YamlConfiguration
import org.bukkit.inventory.ItemStack

fun ItemStack.toYAMLString(): String
{
    val configuration = YamlConfiguration()
    configuration.set("itemstack", this)
    return configuration.saveToString()
}

fun itemStackOfYAML(yamlString: String): ItemStack
{
    val configuration = YamlConfiguration()
    configuration.loadFromString(yamlString)
    // When the key holds no item stack, an air stack comes back instead of null.
    return configuration.getItemStack("itemstack") ?: airItemStack()
}

val ItemStack.displayName: String
    get() = if (this.itemMeta?.displayName.isNullOrEmpty()) this.type.toString() else this.itemMeta?.displayName!!

fun ItemStack.compareSimilar(compare: ItemStack): Boolean
{
    // Both sides are cloned with amount 1, so stacks of 5 and 64 of one item still match and
    // neither original changes.
    return compare.clone().also { it.amount = 1 }.isSimilar(this.clone().also { it.amount = 1 })
}
