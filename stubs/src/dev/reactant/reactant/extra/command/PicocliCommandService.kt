// Stand-in for Reactant's picocli command service: registers picocli commands with the server; each run
// parses the arguments into a new command object and sends picocli's output to the sender.
package dev.reactant.reactant.extra.command

import dev.reactant.reactant.core.component.Component
import org.bukkit.Bukkit
import org.bukkit.command.Command
import org.bukkit.command.CommandSender
import picocli.CommandLine
import java.io.PrintWriter
import java.io.StringWriter

@Component
class PicocliCommandService {
    operator fun invoke(block: PicocliCommandService.() -> Unit) = block()

    fun command(commandProvider: () -> ReactantCommand) {
        val name = commandProvider().javaClass.getAnnotation(CommandLine.Command::class.java).name
        Bukkit.getServer().commandMap.register("reactant", object : Command(name) {
            override fun execute(sender: CommandSender, commandLabel: String, args: Array<String>): Boolean {
                val output = StringWriter()
                val writer = PrintWriter(output)
                CommandLine(commandProvider().also { it.sender = sender }).setOut(writer).setErr(writer)
                    .setExecutionExceptionHandler { e, _, _ -> if (e is ReactantCommand.CommandStoppedException) 1 else throw e }
                    .execute(*args)
                writer.flush()
                output.toString().lines().filter(String::isNotBlank).forEach(sender::sendMessage)
                return true
            }
        })
    }
}
