// Stand-in for Bukkit's BossBar: its title, colour, style and flags.
package org.bukkit.boss;

import java.util.List;

/**
 * Fixed once built, unlike Bukkit's BossBar, which has setTitle and addFlag.
 */
public class BossBar {
    private final String title;
    private final BarColor color;
    private final BarStyle style;
    private final List<BarFlag> flags;

    public BossBar(String title, BarColor color, BarStyle style, BarFlag... flags) {
        this.title = title;
        this.color = color;
        this.style = style;
        this.flags = List.of(flags);
    }

    public String getTitle() {
        return title;
    }

    public BarColor getColor() {
        return color;
    }

    public BarStyle getStyle() {
        return style;
    }

    public boolean hasFlag(BarFlag flag) {
        return flags.contains(flag);
    }
}
