// Stand-in for the game's creative tab: the game's own items in it.
package net.minecraft.world.item;

import java.util.List;

public class CreativeModeTab {
    private final List<Item> displayItems;

    public CreativeModeTab(Item... displayItems) {
        this.displayItems = List.of(displayItems);
    }

    public List<Item> getDisplayItems() {
        return displayItems;
    }

    public enum TabVisibility {
        PARENT_AND_SEARCH_TABS
    }
}
