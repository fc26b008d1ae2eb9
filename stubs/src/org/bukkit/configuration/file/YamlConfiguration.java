// Stand-in for Bukkit's YamlConfiguration: top-level values saved to and loaded from YAML text with snakeyaml.
package org.bukkit.configuration.file;

import java.util.LinkedHashMap;
import java.util.Map;
import org.bukkit.inventory.ItemStack;
import org.yaml.snakeyaml.Yaml;

public class YamlConfiguration {
    private Map<String, Object> values = new LinkedHashMap<>();

    public void set(String path, Object value) {
        values.put(path, value);
    }

    public String saveToString() {
        Map<String, Object> saved = new LinkedHashMap<>();
        // Only type, amount and display name survive the dump, whereas Bukkit serializes the whole
        // stack with its meta.
        values.forEach((path, value) -> saved.put(path, value instanceof ItemStack item ? item.serialize() : value));
        return new Yaml().dump(saved);
    }

    public void loadFromString(String contents) {
        Map<String, Object> loaded = new Yaml().load(contents);
        values = loaded == null ? new LinkedHashMap<>() : loaded;
    }

    public ItemStack getItemStack(String path) {
        return values.get(path) instanceof Map<?, ?> map ? ItemStack.deserialize(map) : null;
    }
}
