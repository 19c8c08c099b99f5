/*
 * Registers the mod's client and common configs, its item register and its loot-modifier
 * serializer register, and two listeners on the mod event bus, all from the constructor that @Mod
 * ties to MODID. After that, the loader drives the rest. The common-setup listener logs one line.
 * The tab-building listener places the seven added horse armor items into the tab
 * CreativeModeTabs.f_256797_.
 */
package evladex.netheritehorsearmor;

import com.mojang.logging.LogUtils;

import evladex.netheritehorsearmor.configs.ClientConfig;
import evladex.netheritehorsearmor.configs.CommonConfig;
import evladex.netheritehorsearmor.core.init.ModItems;
import evladex.netheritehorsearmor.core.init.ModLootModifiers;

import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraftforge.event.CreativeModeTabEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

import org.slf4j.Logger;

@Mod(NetheriteHorseArmor.MODID)
public class NetheriteHorseArmor {
    public static final String MODID = "netheritehorsearmor";
    private static final Logger LOGGER = LogUtils.getLogger();

    /**
     * ModItems.ITEMS and ModLootModifiers.LOOT_MODIFIER_SERIALIZERS are handed the mod event bus
     * here so that their entries are registered through its events. addCreative later reads the
     * items with .get(), which relies on that registration.
     */
    public NetheriteHorseArmor() {
        IEventBus modeventBus = FMLJavaModLoadingContext.get().getModEventBus();
        ModLoadingContext.get().registerConfig(ModConfig.Type.CLIENT, ClientConfig.CLIENTCONFIG);
        ModLoadingContext.get().registerConfig(ModConfig.Type.COMMON, CommonConfig.COMMONCONFIG);
        ModItems.ITEMS.register(modeventBus);
        ModLootModifiers.LOOT_MODIFIER_SERIALIZERS.register(modeventBus);
        modeventBus.addListener(this::commonsetup);
        modeventBus.addListener(this::addCreative);
    }

    private void commonsetup(final FMLCommonSetupEvent event) {
        LOGGER.info("Netherite Horse Armor is detected!");
    }
    private void addCreative(CreativeModeTabEvent.BuildContents event) {
        // Entries are added only while the tab f_256797_ is being built; every other tab is left
        // as it is.
        if(event.getTab() == CreativeModeTabs.f_256797_){
            // Copper is anchored on Items.f_42654_, and chain is then anchored on copper, giving
            // the run f_42654_, copper, chain. Chain's anchor exists only because of the call
            // before it, so these two calls must keep their order. PARENT_AND_SEARCH_TABS lists
            // each entry both in the tab and in search.
            event.getEntries().putAfter(new ItemStack(Items.f_42654_), new ItemStack(ModItems.COPPER_HORSE_ARMOR.get()), CreativeModeTab.TabVisibility.PARENT_AND_SEARCH_TABS);
            event.getEntries().putAfter(new ItemStack(ModItems.COPPER_HORSE_ARMOR.get()), new ItemStack(ModItems.CHAIN_HORSE_ARMOR.get()), CreativeModeTab.TabVisibility.PARENT_AND_SEARCH_TABS);
            // Emerald stands alone after Items.f_42652_ and anchors nothing else.
            event.getEntries().putAfter(new ItemStack(Items.f_42652_), new ItemStack(ModItems.EMERALD_HORSE_ARMOR.get()), CreativeModeTab.TabVisibility.PARENT_AND_SEARCH_TABS);
            // This starts a chain of four items, each placed after the one added just before it:
            // f_42653_, netherite, gilded netherite, enderite, gilded enderite. Moving any of the
            // later calls above this one would leave its anchor not yet in the list.
            event.getEntries().putAfter(new ItemStack(Items.f_42653_), new ItemStack(ModItems.NETHERITE_HORSE_ARMOR.get()), CreativeModeTab.TabVisibility.PARENT_AND_SEARCH_TABS);
            event.getEntries().putAfter(new ItemStack(ModItems.NETHERITE_HORSE_ARMOR.get()), new ItemStack(ModItems.GILDED_NETHERITE_HORSE_ARMOR.get()), CreativeModeTab.TabVisibility.PARENT_AND_SEARCH_TABS);
            event.getEntries().putAfter(new ItemStack(ModItems.GILDED_NETHERITE_HORSE_ARMOR.get()), new ItemStack(ModItems.ENDERITE_HORSE_ARMOR.get()), CreativeModeTab.TabVisibility.PARENT_AND_SEARCH_TABS);
            event.getEntries().putAfter(new ItemStack(ModItems.ENDERITE_HORSE_ARMOR.get()), new ItemStack(ModItems.GILDED_ENDERITE_HORSE_ARMOR.get()), CreativeModeTab.TabVisibility.PARENT_AND_SEARCH_TABS);
        }
    }
}
