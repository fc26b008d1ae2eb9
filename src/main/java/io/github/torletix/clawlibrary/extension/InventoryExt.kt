package io.github.torletix.clawlibrary.extension

import org.bukkit.Material
import org.bukkit.entity.Player
import org.bukkit.inventory.Inventory
import org.bukkit.inventory.ItemStack
import org.bukkit.inventory.PlayerInventory

import kotlin.math.max
import kotlin.math.min

fun Inventory.hasSpace(): Boolean
{
    return this.firstEmpty() != -1
}

fun Inventory.searchForSimilar(compare: ItemStack): List<ItemStack>
{
    return this.contents.filterNotNull()
        .filter { it.type != Material.AIR && it.compareSimilar(compare) }
}

fun Inventory.takeItemRecursively(take: ItemStack, amount: Int): Int
{
    var amountLeft = amount
    // Matching stacks are reduced in place and the whole contents array is written back; matching
    // stops once amountLeft reaches zero.
    this.contents = this.contents.map {
        if ((it != null) && (it.type != Material.AIR) && (it.compareSimilar(take)) && (amountLeft > 0))
        {
            val amountToTake = max(0, min(amountLeft, it.amount))
            it.amount -= amountToTake
            amountLeft -= amountToTake
        }
        return@map it
    }.toTypedArray()
    // Returns the amount that could not be taken, 0 when enough was found; e.g. taking 10 from
    // stacks of 4 and 3 returns 3.
    return amountLeft
}

fun PlayerInventory.insertItem(player: Player, itemStack: ItemStack, amount: Int)
{
    var amountLeft = amount

    // Top up existing partial stacks of the same item first
    (0..35)
        .mapNotNull { s -> this.getItem(s)?.let { i -> s to i } }
        .filter { it.second.type != Material.AIR && it.second.amount < it.second.maxStackSize }
        .filter { it.second.compareSimilar(itemStack) }
        .forEach {
            // Fills a partial stack up to its maximum stack size; e.g. a stack of 60 of 64 with 10
            // pending takes 4, leaving 6.
            val addAmount = (it.second.maxStackSize - it.second.amount).coerceAtMost(amountLeft)
            amountLeft -= addAmount
            this.setItem(it.first, it.second.also { t -> t.amount += addAmount })
        }

    // Put the rest into empty slots, dropping it at the player when full
    while (amountLeft > 0)
    {
        // Each new stack holds at most the item's maximum stack size; whatever finds no empty slot
        // is dropped at the player's location.
        val addAmount = itemStack.maxStackSize.coerceAtMost(amountLeft)
        val itemToAdd = itemStack.clone().apply { this.amount = addAmount }
        amountLeft -= addAmount
        if (this.firstEmpty() != -1)
            this.setItem(this.firstEmpty(), itemToAdd)
        else player.world.dropItem(player.location, itemToAdd)
    }
}
