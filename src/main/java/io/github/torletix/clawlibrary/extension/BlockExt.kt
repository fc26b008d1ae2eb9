package io.github.torletix.clawlibrary.extension

import org.bukkit.Location

// Moves the location to the horizontal center of its block; y is floored to the block.
// Locations lying exactly on x = 0 or z = 0 are returned unchanged.
fun Location.snapToCenter(): Location {
    // blockX is floor(x), so x = -2.3 gives -3 - .5 + 1 = -2.5; every branch lands on the block's
    // center.
    return when {
        x > 0 && z > 0 -> Location(this.world, blockX + .5, blockY + .0, blockZ + .5)
        x > 0 && z < 0 -> Location(this.world, blockX + .5, blockY + .0, blockZ - .5 + 1)
        x < 0 && z < 0 -> Location(this.world, blockX - .5 + 1, blockY + .0, blockZ - .5 + 1)
        x < 0 && z > 0 -> Location(this.world, blockX - .5 + 1, blockY + .0, blockZ + .5)
        else -> this
    }
}
