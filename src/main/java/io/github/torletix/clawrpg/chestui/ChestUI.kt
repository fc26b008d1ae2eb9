/*
 * A chest-inventory menu whose slots are filled from stored components. Display components are
 * kept by slot index, other components in a set. showTo opens a fresh inventory sized by row and
 * titled per player, records the viewer with ChestUIService under this uuid, then refreshViewing
 * copies each display item in, tagged with ChestUIData holding this uuid and its slot. Changes to
 * components don't reach open inventories until refreshViewing or refreshViewings runs. When the
 * last viewer is removed, the UI disposes itself through the service if disposeWhenNoViewers is
 * set.
 */
package io.github.torletix.clawrpg.chestui

import dev.reactant.modulardata.modules

import io.github.torletix.clawrpg.chestui.component.ChestUIComponent
import io.github.torletix.clawrpg.chestui.component.ChestUIDisplayComponent
import io.github.torletix.clawrpg.chestui.persistent.ChestUIData
import io.reactivex.rxjava3.disposables.Disposable

import java.util.UUID

import org.bukkit.Bukkit
import org.bukkit.entity.HumanEntity
import org.bukkit.event.inventory.InventoryCloseEvent

class ChestUI(val uuid: UUID, private val chestUIService: ChestUIService) : Disposable {
    /**
     * Inventory size is 9 * row, so the default 6 gives 54 slots; it is only read when showTo
     * opens an inventory.
     */
    var row: Int = 6
    var disallowItemClick = true

    // When this is true, ChestUI will call dispose() when there is no viewer
    var disposeWhenNoViewers = true

    private var disposed = false
    private val viewing = hashSetOf<HumanEntity>()

    /**
     * Evaluated per player when their inventory opens, so different viewers can get different
     * titles.
     */
    private var titleSetting: (HumanEntity) -> String = { _ -> "" }

    private val displaySlots = hashMapOf<Int, ChestUIDisplayComponent>()
    private val additionalComponents: HashSet<ChestUIComponent> = hashSetOf()

    /**
     * Close handler, replaced through closeAction.
     */
    internal var onClose: (InventoryCloseEvent) -> Unit = {

    }


    // Interal methods, should not interact wit these ones directly
    internal fun addViewing(player: HumanEntity) {
        viewing.add(player)
        // Registration ties the player to this UI's uuid in the service.
        chestUIService.registerPlayer(player, uuid)
    }

    internal fun removeViewing(player: HumanEntity) {
        viewing.remove(player)
        // Disposal happens once the set is empty after a removal, including when the removed
        // player was not in it.
        if (disposeWhenNoViewers && viewing.isEmpty()) dispose()
    }


    fun isViewing(player: HumanEntity): Boolean {
        return viewing.contains(player)
    }

    fun showTo(player: HumanEntity) {
        if (isViewing(player)) return
        val inventory = Bukkit.createInventory(null, 9 * row, titleSetting(player))
        player.openInventory(inventory)
        // Must come before refreshViewing, which returns early for players not yet recorded as
        // viewing.
        addViewing(player)
        refreshViewing(player)
    }

    fun refreshViewing(player: HumanEntity) {
        if (!isViewing(player)) return
        // Writes into whatever inventory the player has open on top, clearing it first so slots
        // without a component end empty.
        val topInventory = player.openInventory.topInventory
        topInventory.clear()
        for ((index, displayComponent) in displaySlots) {
            // Cloned so tagging below never alters the stored component's stack.
            val stack = displayComponent.displayItemStack.clone()
            stack.apply {
                // The tag lets a click on the copy be traced back to this UI and slot, e.g. slot
                // 13 yields ChestUIData(uuid, 13).
                modules.upsertModule(ChestUIData(uuid, index))
                modules.commitChanges
            }
            topInventory.setItem(index, stack)
        }
    }

    fun clearComponents() {
        this.displaySlots.clear()
        this.additionalComponents.clear()
    }

    fun refreshViewings() {
        viewing.forEach { refreshViewing(it) }
    }

    fun showToAll() {
        viewing.forEach { showTo(it) }
    }

    fun setTitle(setting: (HumanEntity) -> String) {
        titleSetting = setting
    }



    fun addDisplayComponent(index: Int, displayComponent: ChestUIDisplayComponent) {
        this.displaySlots[index] = displayComponent
    }

    fun addComponent(component: ChestUIComponent) {
        this.additionalComponents.add(component)
    }

    fun getDisplayComponent(slot: Int): ChestUIDisplayComponent? {
        return this.displaySlots[slot]
    }

    /**
     * Returns an empty list when no additional component is of type T.
     */
    inline fun <reified T> getAdditionalComponent(): List<T> =
        getAdditionalComponents().filterIsInstance<T>()

    fun getDisplayComponents(): Collection<ChestUIDisplayComponent> {
        return this.displaySlots.values
    }

    /**
     * The live set is returned, so changes made by callers change this UI.
     */
    fun getAdditionalComponents(): HashSet<ChestUIComponent> {
        return this.additionalComponents
    }

    fun getComponents(): List<ChestUIComponent> {
        // union keeps display components first, then additional ones, and lists a component
        // present in both only once.
        return this.displaySlots.values.union(additionalComponents).toList()
    }

    fun closeAction(onClose: (InventoryCloseEvent) -> Unit) {
        this.onClose = onClose
    }

    fun closeAll() {
        // A copy is iterated so the viewing set can change while players are closed.
        viewing.toList().forEach { it.closeInventory() }
    }

    override fun dispose() {
        // The service is told first, and only then is the flag set.
        chestUIService.dispose(uuid)
        disposed = true
    }

    override fun isDisposed(): Boolean {
        return disposed
    }
}
