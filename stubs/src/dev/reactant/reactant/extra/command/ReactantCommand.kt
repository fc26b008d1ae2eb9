// Stand-in for Reactant's picocli command base: run with its sender by the PicocliCommandService.
package dev.reactant.reactant.extra.command

import net.md_5.bungee.api.ChatColor
import org.bukkit.command.CommandSender

abstract class ReactantCommand : Runnable {
    lateinit var sender: CommandSender

    abstract fun execute()

    override fun run() = execute()

    /** Stops the command, telling the sender, when the sender lacks [permission]. */
    fun requirePermission(permission: String) {
        if (sender.hasPermission(permission)) return
        sender.sendMessage("${ChatColor.RED}You do not have the permission $permission.")
        throw CommandStoppedException()
    }

    class CommandStoppedException : RuntimeException()
}
