/*
 * Registers the reloader command with Reactant's picocli command service when this component is
 * enabled, handing it the injected ReloaderService.
 */
package io.github.torletix.clawlibrary.command

import dev.reactant.reactant.core.component.Component
import dev.reactant.reactant.core.component.lifecycle.LifeCycleHook
import dev.reactant.reactant.extra.command.PicocliCommandService
import io.github.torletix.clawlibrary.reloader.ReloaderService

@Component
class CommandRegistryService(
        private val commandService: PicocliCommandService,
        private val reloaderService: ReloaderService
) : LifeCycleHook {
    override fun onEnable() {
        commandService {
            // A factory lambda is passed rather than a built command object, so the command
            // service creates each CommandReloader itself.
            command({
                CommandReloader(reloaderService)
            })
        }
    }


}
