/*
 * Collects every injected ReloaderComponent and reloads all of them together when asked.
 */
package io.github.torletix.clawlibrary.reloader

import dev.reactant.reactant.core.component.Component
import dev.reactant.reactant.core.dependency.injection.components.Components

@Component
class ReloaderService(
    private val reloaders: Components<ReloaderComponent>
) {
    /**
     * Calls reload on each component in iteration order; an exception from one stops the rest.
     */
    fun reloadAll() {
        reloaders.forEach(ReloaderComponent::reload)
    }
}
