// Stand-in for Reactant's areas: a box between two corners, and an area in a world.
package dev.reactant.reactant.utils.content.area

import org.bukkit.World
import org.bukkit.util.Vector

data class RectangularPrismArea(val min: Vector, val max: Vector)

data class WorldArea<T>(val world: World, val area: T)
