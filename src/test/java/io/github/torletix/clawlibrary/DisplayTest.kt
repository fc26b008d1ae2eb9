/*
 * Tests the action bar and chest UI services of TestComponent.instance on the shared test server:
 * messages from several sources and an overriding one, and a chest UI's layout, clicks, close
 * hooks and disposal. Each test joins its own players and quits them at the end.
 */
package io.github.torletix.clawlibrary

import io.github.torletix.clawlibrary.TestServer.server
import io.github.torletix.clawrpg.chestui.ChestUI
import io.github.torletix.clawrpg.chestui.button
import io.github.torletix.clawrpg.chestui.component.ChestUIComponent
import io.github.torletix.clawrpg.chestui.displayItem
import org.bukkit.Material
import org.bukkit.event.inventory.ClickType
import org.bukkit.event.inventory.InventoryAction
import org.bukkit.event.inventory.InventoryCloseEvent
import org.bukkit.inventory.ItemStack
import kotlin.test.Test
import kotlin.test.assertEquals
import kotlin.test.assertFalse
import kotlin.test.assertNull
import kotlin.test.assertTrue

class DisplayTest {
    /**
     * Reading server first starts the lazy test server, whose plug-in load and first tick build
     * the components, so instance is set when it is read.
     */
    private val services = server.let { TestComponent.instance }

    @Test
    fun `the action bar joins each source's message, unless an absolute message overrides them`() {
        val actionBar = services.actionBar
        val player = server.join("Alex")
        actionBar.update(player, "quest", "&aQuest")
        actionBar.update(player, "money", "&e5 coins")
        server.tick()
        assertTrue("§aQuest" in player.actionBar && "§e5 coins" in player.actionBar, player.actionBar)
        actionBar.absolute(player, "&cBoss")
        server.tick()
        // Only the absolute message is left; the same §f prefix appears when HelpersTest calls
        // sendActionBar directly.
        assertEquals("§f§cBoss", player.actionBar)
        actionBar.removeAbsolute(player)
        actionBar.remove(player, "money")
        server.tick()
        // With the absolute message removed the source messages show again, and with money removed
        // only quest is left.
        assertEquals("§f§aQuest", player.actionBar)
        server.quit(player)
    }

    @Test
    fun `a chest UI shows its items, runs its button, cancels clicks and is disposed when closed`() {
        val player = server.join("Steve")
        val clicks = mutableListOf<Any>()
        val closes = mutableListOf<String>()
        lateinit var ui: ChestUI
        services.chestUI.createUI {
            ui = this
            row = 3
            setTitle { "Shop of ${it.name}" }
            // The callback records the clicker, the item's type, the click type and the action,
            // which are checked after the first click.
            button(0, ItemStack(Material.DIAMOND)) { who, item, type, action -> clicks.addAll(listOf(who, item.type, type, action)) }
            displayItem(1, ItemStack(Material.STONE))
            addComponent(object : ChestUIComponent {
                override fun notifyClose(event: InventoryCloseEvent) {
                    closes += "component"
                }
            })
            closeAction { closes += "action" }
            showTo(player)
        }
        val top = player.openInventory.topInventory
        assertEquals(27, top.size)
        assertEquals("Shop of Steve", top.title)
        // Slot 0 is the button; slot 1 holds a display item and slot 5 is empty, and clicks on
        // those are cancelled too.
        assertTrue(player.click(0, ClickType.LEFT, InventoryAction.PICKUP_ALL).isCancelled)
        assertEquals(listOf(player, Material.DIAMOND, ClickType.LEFT, InventoryAction.PICKUP_ALL), clicks)
        assertTrue(player.click(1, ClickType.RIGHT, InventoryAction.PICKUP_HALF).isCancelled)
        assertTrue(player.click(5, ClickType.LEFT, InventoryAction.PICKUP_ALL).isCancelled)
        assertEquals(listOf(Material.DIAMOND, Material.STONE), listOf(top.getItem(0)?.type, top.getItem(1)?.type))

        player.closeInventory()
        // The close action runs before the component's notifyClose.
        assertEquals(listOf("action", "component"), closes)
        assertFalse(ui.isViewing(player))
        // A close by its only viewer is enough to dispose the UI.
        assertTrue(ui.isDisposed)
        server.quit(player)
    }

    @Test
    fun `disposing a chest UI closes it for every viewer`() {
        val viewers = listOf(server.join("Ann"), server.join("Bob"))
        lateinit var ui: ChestUI
        services.chestUI.createUI {
            ui = this
            displayItem(0, ItemStack(Material.STONE))
            viewers.forEach(::showTo)
        }
        // dispose closes the inventory of each viewer, leaving openInventory null for both.
        ui.dispose()
        assertTrue(ui.isDisposed)
        viewers.forEach {
            assertNull(it.openInventory)
            server.quit(it)
        }
    }
}
