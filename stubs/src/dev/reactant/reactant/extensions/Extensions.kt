// Stand-in for Reactant's extension functions on text and places.
package dev.reactant.reactant.extensions

import dev.reactant.reactant.utils.content.area.RectangularPrismArea
import dev.reactant.reactant.utils.content.area.WorldArea
import net.md_5.bungee.api.ChatColor
import org.bukkit.Bukkit
import org.bukkit.Location
import org.bukkit.World
import org.bukkit.util.Vector
import java.util.UUID

fun String.translateChatColor(): String = ChatColor.translateAlternateColorCodes('&', this)

/** Null when the world of [worldUID] is not loaded. */
fun locationOf(worldUID: UUID, vector: Vector): Location? =
    Bukkit.getWorld(worldUID)?.let { Location(it, vector.x, vector.y, vector.z) }

fun locationOf(worldUID: UUID, x: Double, y: Double, z: Double, yaw: Float, pitch: Float): Location =
    Location(Bukkit.getWorld(worldUID), x, y, z, yaw, pitch)

fun locationOf(world: World, x: Double, y: Double, z: Double): Location = Location(world, x, y, z)

fun formRectangularPrism(from: Location, to: Location): WorldArea<RectangularPrismArea> = WorldArea(
    from.world,
    RectangularPrismArea(
        Vector(minOf(from.x, to.x), minOf(from.y, to.y), minOf(from.z, to.z)),
        Vector(maxOf(from.x, to.x), maxOf(from.y, to.y), maxOf(from.z, to.z))
    )
)
