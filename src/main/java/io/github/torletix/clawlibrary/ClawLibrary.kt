/*
 * Sets up the plugin's main class, which Reactant loads with services from the two listed
 * packages. A shared logger, the running plugin instance and a single ActiveVerify object are held
 * statically in the companion.
 */
package io.github.torletix.clawlibrary

import dev.reactant.reactant.core.ReactantPlugin
import io.github.torletix.clawlibrary.verify.ActiveVerify
import org.apache.logging.log4j.LogManager
import org.apache.logging.log4j.Logger
import org.bukkit.plugin.java.JavaPlugin

@ReactantPlugin(
        servicePackages = [
            "io.github.torletix.clawlibrary",
            "io.github.torletix.clawrpg.chestui"
        ]
)
class ClawLibrary : JavaPlugin() {
    companion object {
        @JvmStatic
        val log: Logger = LogManager.getLogger("ClawLibrary")

        @JvmStatic
        lateinit var instance: ClawLibrary

        val activeVerify = ActiveVerify()
    }

    override fun onEnable() {
        // The instance is stored on enable, so reading it before onEnable runs throws
        // UninitializedPropertyAccessException.
        ClawLibrary.instance = this
    }
}
