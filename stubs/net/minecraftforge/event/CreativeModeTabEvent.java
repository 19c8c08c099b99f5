// Stand-in for Forge's creative tab events.
package net.minecraftforge.event;

import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.common.util.MutableHashedLinkedMap;
import net.minecraftforge.eventbus.api.Event;

public abstract class CreativeModeTabEvent extends Event {
    /** Fired on the mod bus while a tab is built. */
    public static class BuildContents extends CreativeModeTabEvent {
        private final CreativeModeTab tab;
        private final MutableHashedLinkedMap<ItemStack, CreativeModeTab.TabVisibility> entries;

        public BuildContents(CreativeModeTab tab, MutableHashedLinkedMap<ItemStack, CreativeModeTab.TabVisibility> entries) {
            this.tab = tab;
            this.entries = entries;
        }

        public CreativeModeTab getTab() {
            return tab;
        }

        /**
         * Entries can only be added through this map, whereas Forge's event also offers accept
         * methods that add to it.
         */
        public MutableHashedLinkedMap<ItemStack, CreativeModeTab.TabVisibility> getEntries() {
            return entries;
        }
    }
}
