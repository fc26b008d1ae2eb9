/*
 * Converts between CompLocation and Bukkit Location in both directions.
 */
@file:JvmName("CompLocationKt")

package io.github.torletix.clawlibrary.component

import dev.reactant.reactant.extensions.locationOf
import org.bukkit.Location

fun CompLocation.toLocation(): Location? {
    // The result is nullable.
    return locationOf(worldUID, vector)
}

fun Location.toComp(): CompLocation {
    // Throws a NullPointerException when the Location has no world.
    return CompLocation(world!!.uid, toVector())
}
