// Stand-in for Reactant's modular data: data objects kept in the item's meta, so copies of the item carry
// them; upsertModule stages a module until commitChanges.
package dev.reactant.modulardata

import org.bukkit.inventory.ItemStack

val ItemStack.modules: ItemStackModules get() = ItemStackModules(this)

class ItemStackModules(val itemStack: ItemStack) {
    fun upsertModule(module: Any) = edit { it[PENDING + module.javaClass.name] = module }

    val commitChanges: Unit
        get() = edit { data ->
            data.keys.filter { it.startsWith(PENDING) }.forEach { data[it.removePrefix(PENDING)] = data.remove(it)!! }
        }

    inline fun <reified T : Any> get(): T? = itemStack.itemMeta?.customData?.get(T::class.java.name) as T?

    private fun edit(change: (MutableMap<String, Any>) -> Unit) {
        val meta = itemStack.itemMeta ?: return
        change(meta.customData)
        itemStack.itemMeta = meta
    }

    private companion object {
        const val PENDING = "pending:"
    }
}
