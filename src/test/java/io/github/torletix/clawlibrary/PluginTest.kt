/*
 * Checks the shared test server's plug-in start-up and component wiring, the reloader command with
 * and without permission, event delivery to listener components and the periodic online
 * verification, whose failure must leave the server running.
 */
package io.github.torletix.clawlibrary

import io.github.torletix.clawlibrary.TestServer.server
import io.github.torletix.clawlibrary.extension.callEvent
import io.reactivex.rxjava3.plugins.RxJavaPlugins
import java.io.IOException
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit
import kotlin.test.Test
import kotlin.test.assertContains
import kotlin.test.assertEquals
import kotlin.test.assertIs
import kotlin.test.assertNotNull
import kotlin.test.assertTrue

class PluginTest {
    @Test
    fun `the server enables Reactant then ClawLibrary, which builds every component`() {
        assertEquals(listOf("Reactant", "ClawLibrary"), server.pluginManager.plugins.map { it.name })
        assertTrue(ClawLibrary.instance.isEnabled)
        assertNotNull(TestComponent.instance.chestUI)
    }

    @Test
    fun `reloader reloads every reloader component and answers, and shows its usage`() {
        val console = server.consoleSender
        val reloads = TestComponent.instance.reloads
        server.dispatchCommand(console, "reloader")
        // TestComponent counts its reloads, so one run of the command adds exactly one.
        assertEquals(reloads + 1, TestComponent.instance.reloads)
        assertEquals("§6[ClawLibrary] §fReload completed.", console.messages.last())
        server.dispatchCommand(console, "reloader --help")
        assertContains(console.messages, "Usage: reloader [-hV]")
    }

    @Test
    fun `reloader refuses a player without its permission`() {
        val player = server.join("Guest")
        val reloads = TestComponent.instance.reloads
        // The player joins with no permissions, so the command stops before any reload.
        server.dispatchCommand(player, "reloader")
        assertEquals(reloads, TestComponent.instance.reloads)
        assertContains(player.messages.single(), "clawlibrary.reloader")
        server.quit(player)
    }

    @Test
    fun `listener components get events, and callEvent returns the event they changed`() {
        // Reading server makes sure the plug-ins and components are up before the event is called.
        server
        assertTrue(callEvent(TestEvent()).handled)
    }

    @Test
    fun `the online verification runs every 72000 ticks, is refused here and does not stop the server`() {
        val errors = LinkedBlockingQueue<Throwable>()
        // Errors rxjava cannot deliver to a subscriber go to this queue instead of the default
        // handler.
        RxJavaPlugins.setErrorHandler(errors::add)
        try {
            var error: Throwable? = null
            var ticks = 0
            // The check is scheduled from an io thread and reports its error on one.
            while (error == null && ++ticks < 80_000) {
                server.tick()
                if (ticks >= 72_000) error = errors.poll(10, TimeUnit.MILLISECONDS)
            }
            assertIs<IOException>(error?.cause)
            assertTrue(server.isRunning)
        } finally {
            // Restores rxjava's default error handling for the tests after this one.
            RxJavaPlugins.reset()
        }
    }
}
