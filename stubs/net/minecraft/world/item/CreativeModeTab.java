// Stand-in for the game's creative tab: a name and the game's own items in it.
package net.minecraft.world.item;

import java.util.List;

public class CreativeModeTab {
    private final String name;
    private final List<Item> displayItems;

    public CreativeModeTab(String name, Item... displayItems) {
        this.name = name;
        this.displayItems = List.of(displayItems);
    }

    public String getName() {
        return name;
    }

    public List<Item> getDisplayItems() {
        return displayItems;
    }

    public enum TabVisibility {
        PARENT_AND_SEARCH_TABS
    }
}
