/*
 * Keeps each live chest UI by UUID and the UI each viewer has open, so inventory events can be
 * routed back to it. After onEnable subscribes, a click on an item tagged with ChestUIData reaches
 * the component at its slot. Each UI may cancel item clicks, and closing the inventory notifies
 * the UI and its components before the viewer is dropped.
 */
package io.github.torletix.clawrpg.chestui

import dev.reactant.modulardata.modules
import dev.reactant.reactant.core.component.Component
import dev.reactant.reactant.core.component.lifecycle.LifeCycleHook
import dev.reactant.reactant.service.spec.server.EventService
import io.github.torletix.clawrpg.chestui.persistent.ChestUIData
import org.bukkit.Material
import org.bukkit.entity.HumanEntity
import org.bukkit.event.EventPriority
import org.bukkit.event.inventory.InventoryClickEvent
import org.bukkit.event.inventory.InventoryCloseEvent
import java.util.UUID

@Component
class ChestUIService(
    private val eventService: EventService
) : LifeCycleHook {
    /**
     * Live UIs by UUID; an entry stays until dispose removes it.
     */
    private val chestUIMap = HashMap<UUID, ChestUI>()
    /**
     * Keyed by player, so a new registerPlayer call replaces the earlier UUID and a player is tied
     * to only one UI at a time.
     */
    private val viewersMap = HashMap<HumanEntity, UUID>()

    override fun onEnable() {
        eventService.invoke {
            InventoryClickEvent::class.observable(false, EventPriority.NORMAL)
                .filter { event -> event.currentItem != null && event.currentItem?.type != Material.AIR }
                .subscribe { event ->
                    val chestUIData =
                        event.currentItem!!
                            .modules
                            .get<ChestUIData>() ?: return@subscribe
                    // Clicks by players who are not registered viewers are ignored even when the
                    // item carries ChestUIData.
                    val uiUUID = viewersMap[event.whoClicked] ?: return@subscribe
                    val ui = chestUIMap[uiUUID] ?: return@subscribe
                    ui.getDisplayComponent(chestUIData.slot)?.notifyClick(event)
                }

            // Bukkit runs LOW before NORMAL, so the cancel is set before the routing subscriber
            // above sees the event.
            InventoryClickEvent::class.observable(false, EventPriority.LOW)
                .filter { event ->
                    viewersMap.containsKey(event.whoClicked) &&
                            (chestUIMap[viewersMap[event.whoClicked]]?.disallowItemClick == true)
                }
                .subscribe { event ->
                    event.isCancelled = true
                }

            InventoryCloseEvent::class.observable(false, EventPriority.LOWEST)
                .filter { event ->
                    viewersMap.containsKey(event.player)
                }
                .subscribe { event ->
                    val chestUIUUID = viewersMap[event.player]
                    val chestUI = chestUIUUID?.let { chestUIMap[it] }
                    if (chestUI != null) {
                        chestUI.onClose(event)
                        chestUI.getComponents().forEach { it.notifyClose(event) }
                        chestUI.removeViewing(event.player)
                    }
                    // Also runs when the UI was already disposed, so the viewer entry is dropped
                    // on every close.
                    viewersMap.remove(event.player)
                }
        }
    }

    fun createUI(creating: ChestUI.() -> Unit) {
        val uiUUID = UUID.randomUUID()
        val ui = ChestUI(uiUUID, this)
        // The builder runs before registration, so the UI is not in chestUIMap while it is being
        // set up.
        creating(ui)
        chestUIMap[ui.uuid] = ui
    }

    fun dispose(uuid: UUID) {
        chestUIMap[uuid]?.apply {
            closeAll()
        }
        chestUIMap.remove(uuid)
    }

    internal fun registerPlayer(player: HumanEntity, uuid: UUID) {
        viewersMap[player] = uuid
    }
}
