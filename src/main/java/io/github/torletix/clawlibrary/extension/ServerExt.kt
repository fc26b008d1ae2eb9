/*
 * Fires an event and returns it, letting callers read listener changes.
 */
package io.github.torletix.clawlibrary.extension

import org.bukkit.Bukkit
import org.bukkit.event.Event

fun <T : Event> callEvent(event: T): T
{
    Bukkit.getServer().pluginManager.callEvent(event)
    return event
}
