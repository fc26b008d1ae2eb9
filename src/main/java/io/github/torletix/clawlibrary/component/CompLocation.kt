/*
 * Holds a position as a world UUID plus a coordinate vector.
 */
package io.github.torletix.clawlibrary.component

import org.bukkit.util.Vector
import java.util.UUID

data class CompLocation(
        var worldUID: UUID = UUID.randomUUID(),
        var vector: Vector = Vector()
)
