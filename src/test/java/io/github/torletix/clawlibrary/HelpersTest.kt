/*
 * Tests the library's helpers on the shared test server, each assertion pinning a worked case:
 * colours, builders, inventories, YAML and location conversions, dates, WeightedGroup, scheduled
 * tasks with the watchdog and small utilities. Tests that need a player join one and quit it at
 * the end.
 */
package io.github.torletix.clawlibrary

import io.github.torletix.clawlibrary.TestServer.server
import io.github.torletix.clawlibrary.component.CompLocation
import io.github.torletix.clawlibrary.component.toComp
import io.github.torletix.clawlibrary.component.toLocation
import io.github.torletix.clawlibrary.defined.config.WeightedGroup
import io.github.torletix.clawlibrary.extension.*
import io.github.torletix.clawlibrary.java.ColorUtil
import net.md_5.bungee.api.chat.TextComponent
import org.bukkit.Bukkit
import org.bukkit.Location
import org.bukkit.Material
import org.bukkit.boss.BarColor
import org.bukkit.boss.BarFlag
import org.bukkit.boss.BarStyle
import org.bukkit.inventory.ItemStack
import org.bukkit.inventory.meta.BookMeta
import org.bukkit.util.BoundingBox
import org.spigotmc.WatchdogThread
import java.util.Calendar
import java.util.GregorianCalendar
import java.util.Optional
import java.util.concurrent.CompletableFuture
import java.util.concurrent.TimeUnit
import kotlin.test.Test
import kotlin.test.assertContains
import kotlin.test.assertEquals
import kotlin.test.assertFailsWith
import kotlin.test.assertFalse
import kotlin.test.assertNotEquals
import kotlin.test.assertNull
import kotlin.test.assertSame
import kotlin.test.assertTrue

class HelpersTest {
    /**
     * Writes name into the stack's meta, so a null name leaves it unnamed; !! throws if the type
     * has no meta.
     */
    private fun stack(type: Material, amount: Int = 1, name: String? = null) =
        ItemStack(type, amount).apply { itemMeta = itemMeta!!.apply { displayName = name } }

    @Test
    fun `colours translate & codes and hex colours`() {
        // &#ff0000 expands to §x followed by each of its six digits behind its own §.
        assertEquals("§aGreen §x§f§f§0§0§0§0Red", "&aGreen &#ff0000Red".translate16XColor())
        assertEquals("§lBold", ColorUtil.translateColor("&lBold"))
        // In &#00ff002 the first six digits make the colour and the trailing 2 stays as text.
        assertEquals(listOf("§c1", "§x§0§0§f§f§0§02"), ColorUtil.translateColorList(listOf("&c1", "&#00ff002")))
    }

    @Test
    fun `books hold author, title and pages in order`() {
        val book = bookOf {
            author = "Torletix"
            title = "Guide"
            pageOf { content { componentOf("Page one") } }
            pageOf {
                content { componentOf("Page ") }
                content { componentOf { append("two") } }
            }
        }
        val meta = book.itemMeta as BookMeta
        assertEquals(Material.WRITTEN_BOOK, book.type)
        assertEquals("Torletix" to "Guide", meta.author to meta.title)
        assertEquals(listOf("Page one", "Page two"), meta.spigot().pages.map { TextComponent.toPlainText(*it) })
    }

    @Test
    fun `boss bars take title, colour, style and flags`() {
        val bar = bossBarOf("Dragon") {
            color = BarColor.RED
            style = BarStyle.SEGMENTED_10
            flags = listOf(BarFlag.DARKEN_SKY)
        }
        assertEquals(listOf("Dragon", BarColor.RED, BarStyle.SEGMENTED_10), listOf(bar.title, bar.color, bar.style))
        assertTrue(bar.hasFlag(BarFlag.DARKEN_SKY) && !bar.hasFlag(BarFlag.CREATE_FOG))
    }

    @Test
    fun `inventories find, take and insert similar items`() {
        val inventory = Bukkit.createInventory(null, 9, "Chest")
        inventory.setItem(0, stack(Material.STONE, 4))
        inventory.setItem(3, stack(Material.DIAMOND))
        inventory.setItem(5, stack(Material.STONE, 3))
        inventory.setItem(6, stack(Material.STONE, 3, "Named"))
        assertTrue(inventory.hasSpace())
        // Only the unnamed stones in slots 0 and 5 match; the named stack in slot 6 is not
        // similar.
        assertEquals(listOf(4, 3), inventory.searchForSimilar(stack(Material.STONE)).map { it.amount })
        // Taking 5 empties slot 0 (4) and takes 1 from slot 5, leaving 2; nothing is short, so 0
        // is returned.
        assertEquals(0, inventory.takeItemRecursively(stack(Material.STONE), 5))
        assertEquals(listOf(2), inventory.searchForSimilar(stack(Material.STONE)).map { it.amount })
        assertEquals(listOf(Material.DIAMOND, Material.STONE), listOf(3, 5).map { inventory.getItem(it)!!.type })
        // Only 2 similar stones remain, so asking for 10 returns the 8 that could not be taken.
        assertEquals(8, inventory.takeItemRecursively(stack(Material.STONE), 10))
        assertEquals(listOf(), inventory.searchForSimilar(stack(Material.STONE)))
        repeat(9) { inventory.setItem(it, stack(Material.DIAMOND)) }
        // hasSpace is false with every slot filled, though each single diamond could still stack.
        assertFalse(inventory.hasSpace())

        val player = server.join("Miner")
        val slots = player.inventory
        slots.setItem(0, stack(Material.STONE, 60))
        (2..35).forEach { slots.setItem(it, stack(Material.DIAMOND)) }
        // Slot 0 holds 60 and slots 2 to 35 are full, so of 78 stones 4 top up slot 0, 64 fill
        // slot 1 and the last 10 are dropped at the player.
        slots.insertItem(player, stack(Material.STONE), 78)
        assertEquals(listOf(64, 64), (0..1).map { slots.getItem(it)!!.amount })
        val dropped = player.world.entities.last()
        assertEquals(10, dropped.itemStack.amount)
        assertSame(player.location, dropped.location)
        slots.clear()
        slots.setItem(0, stack(Material.WRITTEN_BOOK, 10))
        // Written books stack to 16: slot 0 takes 6 more, then 16 go to slot 1 and 8 to slot 2,
        // making 30.
        slots.insertItem(player, stack(Material.WRITTEN_BOOK), 30)
        assertEquals(listOf(16, 16, 8), (0..2).map { slots.getItem(it)!!.amount })
        server.quit(player)
    }

    @Test
    fun `items round trip through YAML and compare without amounts`() {
        val named = stack(Material.DIAMOND, 3, "Gem")
        val loaded = itemStackOfYAML(named.toYAMLString())
        assertEquals(listOf(Material.DIAMOND, 3, "Gem"), listOf(loaded.type, loaded.amount, loaded.displayName))
        assertEquals(Material.AIR, itemStackOfYAML("other: 1").type)
        assertEquals("STONE", stack(Material.STONE).displayName)
        // compareSimilar ignores the amount but not the display name or the type.
        assertTrue(stack(Material.STONE, 5).compareSimilar(stack(Material.STONE)))
        assertFalse(stack(Material.STONE).compareSimilar(stack(Material.STONE, 1, "Named")))
        assertFalse(stack(Material.STONE).compareSimilar(stack(Material.DIAMOND)))
    }

    @Test
    fun `places convert to text, components and areas, and snap to block centres`() {
        val world = server.join("Walker").let { server.quit(it); it.world }
        val location = Location(world, 1.25, 64.0, -3.5, 90f, 10f)
        val read = fromLocString(location.toLocString())
        assertEquals(listOf(world, 1.25, 64.0, -3.5, 90f, 10f), listOf(read.world, read.x, read.y, read.z, read.yaw, read.pitch))
        // Going through a component keeps world and coordinates; yaw and pitch are not checked on
        // the way back.
        val back = location.toComp().toLocation()!!
        assertEquals(listOf(world, 1.25, 64.0, -3.5), listOf(back.world, back.x, back.y, back.z))
        assertNull(CompLocation().toLocation())

        fun center(x: Double, z: Double) = Location(world, x, 64.7, z).snapToCenter().let { listOf(it.x, it.y, it.z) }
        // x 1.2 floors to 1 and gains 0.5, z 2.9 becomes 2.5, and y 64.7 floors to 64.0.
        assertEquals(listOf(1.5, 64.0, 2.5), center(1.2, 2.9))
        // Negative values floor downwards: -2.3 goes to -3 then -2.5, and -0.1 to -1 then -0.5.
        assertEquals(listOf(-2.5, 64.0, -0.5), center(-2.3, -0.1))
        // With x at exactly 0.0 the location comes back as given, y 64.7 and z 2.9 included.
        assertEquals(listOf(0.0, 64.7, 2.9), center(0.0, 2.9))

        // The corners are given max first on x and z, yet the area's min comes out as 1.0, 0.0,
        // 2.0.
        val area = BoundingBox(4.0, 0.0, 4.0, 1.0, 3.0, 2.0).toArea(world)
        assertEquals(world, area.world)
        assertEquals(listOf(1.0, 0.0, 2.0, 4.0, 3.0, 4.0), area.area.let { listOf(it.min.x, it.min.y, it.min.z, it.max.x, it.max.y, it.max.z) })
    }

    @Test
    fun `dates add each field without changing the receiver`() {
        val date = GregorianCalendar(2024, Calendar.JANUARY, 31, 10, 0, 0).time
        val expected = { y: Int, m: Int, d: Int, h: Int, min: Int, s: Int -> GregorianCalendar(y, m, d, h, min, s).time }
        // One month after 31 January in the leap year 2024 is clamped to 29 February.
        assertEquals(expected(2024, Calendar.FEBRUARY, 29, 10, 0, 0), date.addMonths(1))
        assertEquals(expected(2023, Calendar.JANUARY, 31, 10, 0, 0), date.addYears(-1))
        assertEquals(expected(2024, Calendar.FEBRUARY, 1, 10, 0, 0), date.addDays(1))
        assertEquals(expected(2024, Calendar.JANUARY, 31, 12, 1, 2), date.addHours(2).addMinutes(1).addSeconds(2))
        assertEquals(expected(2024, Calendar.JANUARY, 31, 10, 0, 0), date)
        assertTrue(System.currentTimeMillis() - currentDate().time < 1000)
    }

    @Test
    fun `a weighted group keeps weights and picks one of its ids`() {
        val group = WeightedGroup()
        assertFailsWith<NoSuchElementException> { group.pick() }
        group.add("common", 8)
        group.add("rare", 2)
        group.add("gone", 1)
        group.remove("gone")
        assertEquals(mapOf("common" to 8, "rare" to 2), group.getAll())
        assertEquals(0, group.getWeight("gone"))
        assertContains(group.getAll().keys, group.pick())
        group.add("never", 0)
        group.remove("common")
        // Only rare (2) and never (0) remain, and twenty picks all give rare, so a weight of 0 is
        // not picked here.
        repeat(20) { assertEquals("rare", group.pick()) }
    }

    @Test
    fun `tasks run on the next tick or on another thread, and the watchdog is fed meanwhile`() {
        val main = Thread.currentThread()
        var ranOn: Thread? = null
        server
        runSync { ranOn = Thread.currentThread() }
        // runSync only queues the task, which then runs on the next tick on the test thread.
        assertNull(ranOn)
        server.tick()
        assertSame(main, ranOn)

        val async = CompletableFuture<Thread>()
        runAsync { async.complete(Thread.currentThread()) }
        assertNotEquals(main, async.get(5, TimeUnit.SECONDS))

        // The watchdog's last tick moves on during the block although no server tick is run.
        disableWatchdog {
            val start = WatchdogThread.getLastTick()
            Thread.sleep(300)
            assertTrue(WatchdogThread.getLastTick() > start)
        }
        assertFailsWith<IllegalStateException> { disableWatchdog { error("failed") } }
        // Even when the block threw, the last tick stops moving once it is over.
        Thread.sleep(100)
        val stopped = WatchdogThread.getLastTick()
        Thread.sleep(200)
        assertEquals(stopped, WatchdogThread.getLastTick())
    }

    @Test
    fun `small helpers unwrap optionals, strip extensions and show action bars`() {
        assertEquals(1, Optional.of(1).unwrap())
        assertNull(Optional.empty<Int>().unwrap())
        // Only the last extension is cut, a name that is just a leading dot is kept whole, and a
        // name without a dot is unchanged.
        assertEquals(listOf("a.b", ".config", "name"), listOf("a.b.yml", ".config", "name").map { it.toFileName() })
        val player = server.join("Reader")
        player.sendActionBar("§aHello")
        assertEquals("§f§aHello", player.actionBar)
        server.quit(player)
    }
}
