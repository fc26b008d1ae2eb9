// Stand-in for Bukkit's Event: the base of everything the PluginManager dispatches.
package org.bukkit.event;

public abstract class Event {
}
