// Stand-in for Bukkit's ItemMeta: a display name and a data map that plug-ins keep on the item.
package org.bukkit.inventory.meta;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

public class ItemMeta implements Cloneable {
    private String displayName;
    private HashMap<String, Object> customData = new HashMap<>();

    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    /**
     * Not in Bukkit, whose plug-in data lives in a PersistentDataContainer; this map is handed out
     * as is.
     */
    public Map<String, Object> getCustomData() {
        return customData;
    }

    @Override
    public ItemMeta clone() {
        try {
            ItemMeta clone = (ItemMeta) super.clone();
            clone.customData = new HashMap<>(customData);
            return clone;
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof ItemMeta meta && getClass() == meta.getClass()
                && Objects.equals(displayName, meta.displayName) && customData.equals(meta.customData);
    }

    @Override
    public int hashCode() {
        return Objects.hash(displayName, customData);
    }
}
