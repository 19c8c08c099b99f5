package evladex.netheritehorsearmor.core.init;

import evladex.netheritehorsearmor.common.item.ModHorseArmorItem;

import net.minecraft.world.item.Item;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

/**
 * Holds the seven horse armors this mod adds. Horse armor does not stack.
 */
public class ModItems {
   /**
    * Nothing here reaches the registry until this register is attached to the mod event bus. The
    * namespace string becomes the first half of every id.
    */
   public static final DeferredRegister<Item> ITEMS = DeferredRegister.create(ForgeRegistries.Keys.ITEMS, "netheritehorsearmor");

   public static final RegistryObject<Item> COPPER_HORSE_ARMOR = ITEMS.register("copper_horse_armor", () -> new ModHorseArmorItem(4, "copper", new Item.Properties().m_41487_(1)));
   public static final RegistryObject<Item> CHAIN_HORSE_ARMOR = ITEMS.register("chain_horse_armor", () -> new ModHorseArmorItem(5, "chain", new Item.Properties().m_41487_(1)));
   public static final RegistryObject<Item> EMERALD_HORSE_ARMOR = ITEMS.register("emerald_horse_armor", () -> new ModHorseArmorItem(9, "emerald", new Item.Properties().m_41487_(1)));
   public static final RegistryObject<Item> NETHERITE_HORSE_ARMOR = ITEMS.register("netherite_horse_armor", () -> new ModHorseArmorItem(13, "netherite", new Item.Properties().m_41487_(1)));
   public static final RegistryObject<Item> GILDED_NETHERITE_HORSE_ARMOR = ITEMS.register("gilded_netherite_horse_armor", () -> new ModHorseArmorItem(13, "gilded_netherite", new Item.Properties().m_41487_(1)));
   public static final RegistryObject<Item> ENDERITE_HORSE_ARMOR = ITEMS.register("enderite_horse_armor", () -> new ModHorseArmorItem(15, "enderite", new Item.Properties().m_41487_(1)));
   public static final RegistryObject<Item> GILDED_ENDERITE_HORSE_ARMOR = ITEMS.register("gilded_enderite_horse_armor", () -> new ModHorseArmorItem(15, "gilded_enderite", new Item.Properties().m_41487_(1)));
}
