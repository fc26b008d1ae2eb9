/*
 * Schedules a lambda through the Bukkit scheduler under the ClawLibrary plugin instance, either
 * off the main thread or on it.
 */
package io.github.torletix.clawlibrary.extension

import io.github.torletix.clawlibrary.ClawLibrary

import org.bukkit.Bukkit

fun runAsync(action: () -> Unit)
{
    Bukkit.getScheduler().runTaskAsynchronously(ClawLibrary.instance) { action() }
}

fun runSync(action: () -> Unit)
{
    Bukkit.getScheduler().runTask(ClawLibrary.instance) { action() }
}
