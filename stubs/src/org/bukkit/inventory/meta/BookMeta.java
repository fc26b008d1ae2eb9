// Stand-in for Bukkit's BookMeta: a written book's author, title and pages.
package org.bukkit.inventory.meta;

import java.util.ArrayList;
import java.util.List;
import net.md_5.bungee.api.chat.BaseComponent;

/**
 * Equality ignores author, title and pages, as only ItemMeta's equals runs; Bukkit compares them
 * too.
 */
public class BookMeta extends ItemMeta {
    private String author;
    private String title;
    private ArrayList<BaseComponent[]> pages = new ArrayList<>();

    public String getAuthor() {
        return author;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public BookMeta clone() {
        BookMeta clone = (BookMeta) super.clone();
        clone.pages = new ArrayList<>(pages);
        return clone;
    }

    public Spigot spigot() {
        return new Spigot();
    }

    public class Spigot {
        public void addPage(BaseComponent[]... added) {
            pages.addAll(List.of(added));
        }

        public List<BaseComponent[]> getPages() {
            return pages;
        }
    }
}
