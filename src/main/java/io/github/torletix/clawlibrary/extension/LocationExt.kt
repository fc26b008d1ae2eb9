/*
 * Encodes a location as space-separated world UUID, x, y, z, yaw and pitch, and parses that
 * six-part form back.
 */
package io.github.torletix.clawlibrary.extension

import dev.reactant.reactant.extensions.locationOf

import org.bukkit.Location

import java.util.UUID

fun Location.toLocString(): String = "${world?.uid} $x $y $z $yaw $pitch"
/**
 * Throws if there are fewer than six parts or a malformed UUID or number.
 */
fun fromLocString(str: String): Location
{
    val part = str.split(" ")
    val uuid = UUID.fromString(part[0])
    return locationOf(uuid, part[1].toDouble(), part[2].toDouble(), part[3].toDouble(), part[4].toFloat(),
        part[5].toFloat())
}
