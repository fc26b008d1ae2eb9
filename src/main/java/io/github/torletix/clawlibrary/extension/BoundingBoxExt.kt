/*
 * Turns a bounding box into a rectangular prism area in the given world, using the box's minimum
 * and maximum corners as the two opposite locations.
 */
package io.github.torletix.clawlibrary.extension

import dev.reactant.reactant.extensions.formRectangularPrism
import dev.reactant.reactant.extensions.locationOf
import dev.reactant.reactant.utils.content.area.RectangularPrismArea
import dev.reactant.reactant.utils.content.area.WorldArea

import org.bukkit.World
import org.bukkit.util.BoundingBox

fun BoundingBox.toArea(world: World): WorldArea<RectangularPrismArea> = formRectangularPrism(
    locationOf(world, minX, minY, minZ),
    locationOf(world, maxX, maxY, maxZ),
)
