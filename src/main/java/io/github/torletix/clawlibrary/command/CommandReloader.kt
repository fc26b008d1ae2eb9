/*
 * Defines the picocli "reloader" command, which checks a permission, asks ReloaderService to
 * reload everything, then tells the sender it is done.
 */
package io.github.torletix.clawlibrary.command

import dev.reactant.reactant.extensions.translateChatColor
import dev.reactant.reactant.extra.command.ReactantCommand
import io.github.torletix.clawlibrary.reloader.ReloaderService
import picocli.CommandLine

@CommandLine.Command(name = "reloader", mixinStandardHelpOptions = true, description = ["ClawLibrary reloader command"])
class CommandReloader(private val reloaderService: ReloaderService) : ReactantCommand() {
    override fun execute() {
        // The permission check comes first, so it runs before any reload.
        requirePermission("clawlibrary.reloader")
        reloaderService.reloadAll()
        // The message is sent only after reloadAll returns; '&' colour codes are translated into
        // chat colours.
        sender.sendMessage("&6[ClawLibrary] &fReload completed.".translateChatColor())
    }
}
