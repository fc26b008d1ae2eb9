/*
 * Gathers component arrays for one book page and joins them into a single flat array.
 */
package io.github.torletix.clawlibrary.extension

import net.md_5.bungee.api.chat.BaseComponent

class BookPageBuilder {

    private val content = ArrayList<Array<BaseComponent>>()

    fun content(factory: () -> Array<BaseComponent>) {
        content.add(factory())
    }

    fun build(): Array<BaseComponent> {
        // Order is kept, so adding arrays of two and then three components yields one array of
        // five.
        return content.flatten().toTypedArray()
    }

}
