// Stand-in for Spigot's watchdog: the server ticks it every tick; it keeps the time of the last tick.
package org.spigotmc;

public class WatchdogThread {
    private static volatile long lastTick = System.currentTimeMillis();

    public static void tick() {
        lastTick = System.currentTimeMillis();
    }

    public static long getLastTick() {
        return lastTick;
    }
}
