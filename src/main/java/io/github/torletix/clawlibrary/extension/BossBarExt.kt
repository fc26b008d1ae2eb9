/*
 * Creates a boss bar with the given title after the block adjusts its settings.
 */
package io.github.torletix.clawlibrary.extension

import org.bukkit.boss.BossBar

fun bossBarOf(title: String, factory: BossBarBuilder.() -> Unit): BossBar {
    val builder = BossBarBuilder(title)
    factory(builder)
    return builder.build()
}
