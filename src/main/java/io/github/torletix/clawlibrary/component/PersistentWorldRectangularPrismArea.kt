/*
 * Pairs a world UUID with a rectangular prism area, whose default spans two zero vectors.
 */
package io.github.torletix.clawlibrary.component

import dev.reactant.reactant.utils.content.area.RectangularPrismArea
import org.bukkit.util.Vector
import java.util.UUID

data class PersistentWorldRectangularPrismArea(
        var worldUID: UUID,
        var area: RectangularPrismArea = RectangularPrismArea(Vector(), Vector())
)
