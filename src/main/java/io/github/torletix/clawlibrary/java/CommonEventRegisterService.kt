/*
 * When the component is enabled, it registers every injected Listener component with Bukkit's
 * plugin manager, under the ClawLibrary plugin.
 */
package io.github.torletix.clawlibrary.java

import dev.reactant.reactant.core.component.Component
import dev.reactant.reactant.core.component.lifecycle.LifeCycleHook
import dev.reactant.reactant.core.dependency.injection.components.Components

import io.github.torletix.clawlibrary.ClawLibrary

import org.bukkit.Bukkit
import org.bukkit.event.Listener

@Component
class CommonEventRegisterService(private val components: Components<Listener>) : LifeCycleHook {
    override fun onEnable() {
        // ClawLibrary.instance must already be set when this runs, because registerEvents ties
        // each listener to that plugin.
        components.forEach { Bukkit.getPluginManager().registerEvents(it, ClawLibrary.instance) }
    }
}
