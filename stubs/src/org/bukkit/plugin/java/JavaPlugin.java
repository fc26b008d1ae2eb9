// Stand-in for Bukkit's JavaPlugin: the base of a plug-in's main class, enabled and disabled by the PluginManager.
package org.bukkit.plugin.java;

public abstract class JavaPlugin {
    private String name;
    private boolean enabled;

    public void onEnable() {
    }

    public void onDisable() {
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
        if (enabled) onEnable();
        else onDisable();
    }
}
