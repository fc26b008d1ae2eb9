// Stand-in for Bukkit's plug-in manager: loads every plugin.yml on the class path, enables the plug-ins in
// depend order and runs event handlers in priority order.
package org.bukkit.plugin;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Method;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Consumer;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.bukkit.event.Cancellable;
import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class PluginManager {
    private static final Logger LOG = LogManager.getLogger("Server");
    private final List<JavaPlugin> plugins = new CopyOnWriteArrayList<>();
    private final List<Handler> handlers = new CopyOnWriteArrayList<>();

    private record Handler(Class<?> type, EventPriority priority, boolean ignoreCancelled, Consumer<Event> action) {
    }

    /**
     * Loads plugin.yml from the class path and enables each plug-in at once; Bukkit reads plug-in
     * jars and enables them in a later step. softdepend is ignored here.
     */
    public void loadPlugins() throws IOException, ReflectiveOperationException {
        List<Map<String, Object>> waiting = new ArrayList<>();
        for (URL url : Collections.list(getClass().getClassLoader().getResources("plugin.yml"))) {
            try (InputStream in = url.openStream()) {
                waiting.add(new Yaml().load(in));
            }
        }
        boolean enabledOne = true;
        while (enabledOne) {
            enabledOne = false;
            for (Map<String, Object> description : List.copyOf(waiting)) {
                @SuppressWarnings("unchecked")
                List<String> depend = (List<String>) description.getOrDefault("depend", List.of());
                if (!depend.stream().allMatch(name -> plugins.stream().anyMatch(p -> p.getName().equals(name)))) continue;
                JavaPlugin plugin = (JavaPlugin) Class.forName((String) description.get("main")).getConstructor().newInstance();
                plugin.setName((String) description.get("name"));
                LOG.info("Enabling {} v{}", plugin.getName(), description.get("version"));
                plugins.add(plugin);
                plugin.setEnabled(true);
                waiting.remove(description);
                enabledOne = true;
            }
        }
        waiting.forEach(description -> LOG.error("Could not load {}: missing dependency {}", description.get("name"), description.get("depend")));
    }

    /**
     * Handlers registered by a disabled plug-in stay in place, unlike Bukkit, which unregisters
     * its listeners when it is disabled.
     */
    public void disablePlugins() {
        for (int i = plugins.size() - 1; i >= 0; i--) {
            JavaPlugin plugin = plugins.get(i);
            LOG.info("Disabling {}", plugin.getName());
            plugin.setEnabled(false);
        }
    }

    public List<JavaPlugin> getPlugins() {
        return plugins;
    }

    public void registerEvents(Listener listener, JavaPlugin plugin) {
        // Bukkit throws IllegalPluginAccessException here instead.
        if (!plugin.isEnabled()) throw new IllegalStateException(plugin.getName() + " registered " + listener + " while not enabled");
        // Only public methods are found, while Bukkit also finds non-public handlers declared on
        // the listener class.
        for (Method method : listener.getClass().getMethods()) {
            EventHandler handler = method.getAnnotation(EventHandler.class);
            if (handler == null || method.getParameterCount() != 1) continue;
            @SuppressWarnings("unchecked")
            Class<Event> type = (Class<Event>) method.getParameterTypes()[0];
            registerEvent(type, handler.priority(), handler.ignoreCancelled(), event -> {
                try {
                    method.invoke(listener, event);
                } catch (ReflectiveOperationException e) {
                    throw new RuntimeException(e);
                }
            });
        }
    }

    public <T extends Event> void registerEvent(Class<T> type, EventPriority priority, boolean ignoreCancelled, Consumer<? super T> action) {
        handlers.add(new Handler(type, priority, ignoreCancelled, event -> action.accept(type.cast(event))));
    }

    public void callEvent(Event event) {
        handlers.stream().filter(handler -> handler.type.isInstance(event)).sorted(Comparator.comparing(Handler::priority)).forEach(handler -> {
            if (handler.ignoreCancelled && event instanceof Cancellable cancellable && cancellable.isCancelled()) return;
            try {
                handler.action.accept(event);
            } catch (RuntimeException e) {
                LOG.error("Could not pass {}", event.getClass().getSimpleName(), e);
            }
        });
    }
}
