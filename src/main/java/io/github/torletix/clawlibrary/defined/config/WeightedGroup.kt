/*
 * Stores a weight for each string id and draws one id at random, with odds in proportion to its
 * weight.
 */
package io.github.torletix.clawlibrary.defined.config

import kotlin.random.Random

data class WeightedGroup(private val weightMap: MutableMap<String, Int> = HashMap()) {
    fun getWeight(id: String): Int {
        return weightMap.getOrDefault(id, 0)
    }

    fun add(id: String, weight: Int) {
        weightMap[id] = weight
    }

    fun remove(id: String) {
        weightMap.remove(id)
    }

    fun getAll(): Map<String, Int> {
        return weightMap.toMap()
    }

    fun pick(): String {
        // The draw is in [0, total); weights are subtracted in key order, so a=1, b=3 with draw
        // 2.5 stops at b; if none is hit (all weights zero), a uniform key is taken, and an empty
        // map throws.
        var random = Math.random() * weightMap.values.sum()
        return weightMap.toSortedMap().entries.firstOrNull { random -= it.value; random < 0 }?.key
            ?: weightMap.keys.random(Random)
    }
}
