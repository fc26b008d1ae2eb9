package io.github.torletix.clawlibrary

import dev.reactant.reactant.core.component.Component
import io.github.torletix.clawlibrary.player.PlayerActionBarDisplayService
import io.github.torletix.clawlibrary.reloader.ReloaderComponent
import io.github.torletix.clawrpg.chestui.ChestUIService
import org.bukkit.Server
import org.bukkit.event.Event
import org.bukkit.event.EventHandler
import org.bukkit.event.Listener

/** The stand-in server with the plug-ins on the class path, started once for all tests, its components built. */
object TestServer {
    val server: Server by lazy { Server().apply { pluginManager.loadPlugins(); tick() } }
}

class TestEvent : Event() {
    var handled = false
}

/** A component of the plug-in's service package, as another plug-in would write one. */
@Component
class TestComponent(
    val actionBar: PlayerActionBarDisplayService,
    val chestUI: ChestUIService
) : ReloaderComponent, Listener {
    companion object {
        lateinit var instance: TestComponent
    }

    init {
        instance = this
    }

    var reloads = 0

    override fun reload() {
        reloads++
    }

    @EventHandler
    fun onTest(event: TestEvent) {
        event.handled = true
    }
}
