package xyz.dramenia.ui;

import java.util.ArrayList;

/**
 * Mutable list holder for selectable items.
 */
public final class ItemList {
    public final ArrayList items;

    public ItemList() {
        // Starts empty and is never replaced, because the field is final; callers change the list
        // in place.
        this.items = new ArrayList();
    }
}
