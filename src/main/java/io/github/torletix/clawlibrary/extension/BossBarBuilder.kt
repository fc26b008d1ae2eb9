/*
 * Holds boss bar settings, which default to white, solid and no flags and can be changed before
 * build creates the bar through Bukkit.
 */
package io.github.torletix.clawlibrary.extension

import org.bukkit.Bukkit
import org.bukkit.boss.BarColor
import org.bukkit.boss.BarFlag
import org.bukkit.boss.BarStyle
import org.bukkit.boss.BossBar

class BossBarBuilder(val title: String) {

    var color = BarColor.WHITE

    var style = BarStyle.SOLID

    var flags: List<BarFlag> = listOf()

    /**
     * Flags are spread as varargs, so an empty list creates a bar without flags.
     */
    fun build(): BossBar = Bukkit.createBossBar(title, color, style, *flags.toTypedArray())

}
