/*
 * Rebuilds every online player's action bar on each scheduler interval, from per-source messages
 * or a per-player override. A join creates a player's source map and a quit drops it. The absolute
 * map is never cleared on quit. Each run first sends a blank bar, then either the override or all
 * source messages joined by spaces.
 */
package io.github.torletix.clawlibrary.player

import dev.reactant.reactant.core.component.Component
import dev.reactant.reactant.core.component.lifecycle.LifeCycleHook
import dev.reactant.reactant.extensions.translateChatColor
import dev.reactant.reactant.service.spec.server.EventService
import dev.reactant.reactant.service.spec.server.SchedulerService
import io.github.torletix.clawlibrary.extension.sendActionBar
import org.bukkit.Bukkit
import org.bukkit.entity.Player
import org.bukkit.event.EventPriority
import org.bukkit.event.player.PlayerJoinEvent
import org.bukkit.event.player.PlayerQuitEvent

@Component
class PlayerActionBarDisplayService(
    private val schedulerService: SchedulerService,
    private val eventService: EventService
) :
    LifeCycleHook {
    private val absoluteMessage = HashMap<Player, String>()
    /**
     * Each source object holds at most one message per player, and a later update replaces it.
     */
    private val actionMessageMap = HashMap<Player, HashMap<Any, String>>()

    override fun onEnable() {
        eventService {
            this.on<PlayerJoinEvent>(false, EventPriority.NORMAL).subscribe {
                actionMessageMap[it.player] = HashMap()
            }
            this.on<PlayerQuitEvent>(false, EventPriority.NORMAL).subscribe {
                actionMessageMap.remove(it.player)
            }
        }

        schedulerService.interval(1L).subscribe {
            Bukkit.getOnlinePlayers().forEach {
                it.sendActionBar(" ")
                // An absolute message overrides all per-source messages
                if (absoluteMessage.containsKey(it)) {
                    it.sendActionBar(absoluteMessage[it]!!.translateChatColor())
                    return@forEach
                }
                val actMsgMap = actionMessageMap[it] ?: return@forEach
                // Order follows HashMap iteration, not the order in which sources were added.
                val msg = actMsgMap.values.joinToString(" ") { e -> e.translateChatColor() }
                it.sendActionBar(msg)
            }
        }
    }

    fun update(player: Player, from: Any, message: String) {
        // Does nothing for players whose join event has not created a map.
        val actMsgMap = actionMessageMap[player] ?: return
        actMsgMap[from] = message
    }

    fun remove(player: Player, from: Any) {
        val actMsgMap = actionMessageMap[player] ?: return
        actMsgMap.remove(from)
    }

    fun absolute(player: Player, absolute: String) {
        absoluteMessage[player] = absolute
    }

    fun removeAbsolute(player: Player) {
        absoluteMessage.remove(player)
    }

}
