/*
 * Small entry points that create a builder, run the caller's block on it and return the built
 * result: chat components from a ComponentBuilder, whole books from BookBuilder and single pages
 * from BookPageBuilder.
 */
package io.github.torletix.clawlibrary.extension

import net.md_5.bungee.api.chat.BaseComponent
import net.md_5.bungee.api.chat.ComponentBuilder

import org.bukkit.inventory.ItemStack

fun componentOf(factory: ComponentBuilder.() -> Unit = {}): Array<BaseComponent> {
    val builder = ComponentBuilder()
    factory(builder)
    return builder.create()
}

/**
 * The string becomes the builder's first text part, and the block can append more after it.
 */
fun componentOf(string: String, factory: ComponentBuilder.() -> Unit = {}): Array<BaseComponent> {
    val builder = ComponentBuilder(string)
    factory(builder)
    return builder.create()
}

fun bookOf(context: BookBuilder.() -> Unit): ItemStack {
    val builder = BookBuilder()
    context(builder)
    return builder.build()
}

/**
 * BookBuilder.pageOf uses this to turn each page block into one flat component array.
 */
fun bookPageOf(context: BookPageBuilder.() -> Unit): Array<BaseComponent> {
    val builder = BookPageBuilder()
    context(builder)
    return builder.build()
}
