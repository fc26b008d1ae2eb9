// Stand-in for the Minecraft server that hosts Bukkit plug-ins: loads the plug-ins on the class path,
// ticks the main thread, keeps the world and the online players and runs console commands.
package org.bukkit;

import java.util.Collection;
import java.util.List;
import java.util.Scanner;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;
import org.apache.logging.log4j.LogManager;
import org.bukkit.command.CommandMap;
import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.plugin.PluginManager;
import org.bukkit.scheduler.BukkitScheduler;
import org.spigotmc.WatchdogThread;

public class Server {
    private final PluginManager pluginManager = new PluginManager();
    private final BukkitScheduler scheduler = new BukkitScheduler();
    private final CommandMap commandMap = new CommandMap();
    private final ConsoleCommandSender console = new ConsoleCommandSender();
    private final World world = new World();
    private final List<Player> players = new CopyOnWriteArrayList<>();
    private volatile boolean running = true;

    public Server() {
        Bukkit.setServer(this);
    }

    /** Starts the server with the plug-ins on the class path, 20 ticks a second, commands from standard input. */
    public static void main(String[] args) throws Exception {
        Server server = new Server();
        server.pluginManager.loadPlugins();
        Thread input = new Thread(() -> {
            Scanner scanner = new Scanner(System.in);
            while (scanner.hasNextLine()) {
                String line = scanner.nextLine();
                server.scheduler.runTask(null, () -> server.dispatchCommand(server.console, line));
            }
            server.scheduler.runTask(null, server::shutdown);
        }, "Console");
        input.setDaemon(true);
        input.start();
        while (server.running) {
            long start = System.currentTimeMillis();
            server.tick();
            Thread.sleep(Math.max(0, 50 - (System.currentTimeMillis() - start)));
        }
        server.pluginManager.disablePlugins();
        LogManager.getLogger("Server").info("Server stopped");
        System.exit(0);
    }

    public void tick() {
        WatchdogThread.tick();
        scheduler.mainThreadHeartbeat();
    }

    /**
     * Only clears the running flag, which main's loop reads before disabling plug-ins, unlike a
     * Bukkit server, which shuts down here.
     */
    public void shutdown() {
        running = false;
    }

    public boolean isRunning() {
        return running;
    }

    public boolean dispatchCommand(CommandSender sender, String commandLine) {
        if (commandLine.equals("stop")) {
            shutdown();
            return true;
        }
        return commandMap.dispatch(sender, commandLine);
    }

    public Player join(String name, String... permissions) {
        Player player = new Player(name, new Location(world, 0.5, 64, 0.5), Set.of(permissions));
        players.add(player);
        pluginManager.callEvent(new PlayerJoinEvent(player));
        return player;
    }

    public void quit(Player player) {
        player.closeInventory();
        pluginManager.callEvent(new PlayerQuitEvent(player));
        players.remove(player);
    }

    public Collection<Player> getOnlinePlayers() {
        return players;
    }

    public World getWorld(UUID uid) {
        return world.getUID().equals(uid) ? world : null;
    }

    public PluginManager getPluginManager() {
        return pluginManager;
    }

    public BukkitScheduler getScheduler() {
        return scheduler;
    }

    public CommandMap getCommandMap() {
        return commandMap;
    }

    public ConsoleCommandSender getConsoleSender() {
        return console;
    }
}
