/*
 * Pairs a UUID with a slot number, with equality by content.
 */
package io.github.torletix.clawrpg.chestui.persistent

import java.util.UUID

data class ChestUIData(
    val uuid: UUID,
    val slot: Int
)
