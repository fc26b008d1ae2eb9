// Stand-in for Bukkit's Material: the item types the project and its tests use.
package org.bukkit;

public enum Material {
    AIR, STONE, DIAMOND, WRITTEN_BOOK
}
