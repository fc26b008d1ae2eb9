// Stand-in for Bukkit's Material: the item types the project and its tests use.
package org.bukkit;

public enum Material {
    AIR(64), STONE(64), DIAMOND(64), WRITTEN_BOOK(16);

    private final int maxStackSize;

    Material(int maxStackSize) {
        this.maxStackSize = maxStackSize;
    }

    public int getMaxStackSize() {
        return maxStackSize;
    }
}
