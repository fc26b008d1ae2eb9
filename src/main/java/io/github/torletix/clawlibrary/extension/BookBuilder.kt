/*
 * Collects an author, a title and a list of pages, then writes them all into a written-book item
 * in one build step.
 */
package io.github.torletix.clawlibrary.extension

import dev.reactant.reactant.utils.content.item.itemStackOf

import net.md_5.bungee.api.chat.BaseComponent

import org.bukkit.Material
import org.bukkit.inventory.ItemStack
import org.bukkit.inventory.meta.BookMeta

class BookBuilder {

    var author = ""

    var title = ""

    private val pages = ArrayList<Array<BaseComponent>>()

    fun pageOf(builder: BookPageBuilder.() -> Unit) {
        // Each call appends one page, so pages appear in the book in the order pageOf is called.
        pages.add(bookPageOf(builder))
    }

    fun build(): ItemStack {
        return itemStackOf(Material.WRITTEN_BOOK) {
            itemMeta<BookMeta> {
                setAuthor(this@BookBuilder.author)
                setTitle(this@BookBuilder.title)
                // Each page is passed as its own component array; an empty list adds no pages.
                spigot().addPage(*this@BookBuilder.pages.toTypedArray())
            }
        }
    }

}
