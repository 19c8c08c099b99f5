/*
 * Registers the codecs that Forge uses to read this mod's global loot modifiers, all under the
 * "netheritehorsearmor" namespace. Each static field pairs a registry name with the CODEC of one
 * loot modifier class, and the codec decodes any modifier JSON whose type names that entry. None
 * of these entries takes effect until the deferred register is attached to the mod event bus.
 */
package evladex.netheritehorsearmor.core.init;

import com.mojang.serialization.Codec;

import evladex.netheritehorsearmor.common.loot.AddAncientCityLoot;
import evladex.netheritehorsearmor.common.loot.AddBastionOtherLoot;
import evladex.netheritehorsearmor.common.loot.AddBastionTreasureLoot;
import evladex.netheritehorsearmor.common.loot.AddDesertPyramidLoot;
import evladex.netheritehorsearmor.common.loot.AddEndCityTreasureLoot;
import evladex.netheritehorsearmor.common.loot.AddJungleTempleLoot;
import evladex.netheritehorsearmor.common.loot.AddNetherBridgeLoot;
import evladex.netheritehorsearmor.common.loot.AddSimpleDungeonLoot;
import evladex.netheritehorsearmor.common.loot.AddStrongholdCorridorLoot;
import evladex.netheritehorsearmor.common.loot.AddVillageWeaponsmithLoot;

import net.minecraftforge.common.loot.IGlobalLootModifier;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModLootModifiers {
   /**
    * The namespace given here becomes the prefix of every entry's id. A modifier JSON selects its
    * codec with a type such as "netheritehorsearmor:add_end_city_treasure_loot".
    */
   public static final DeferredRegister<Codec<? extends IGlobalLootModifier>> LOOT_MODIFIER_SERIALIZERS = DeferredRegister.create(ForgeRegistries.Keys.GLOBAL_LOOT_MODIFIER_SERIALIZERS, "netheritehorsearmor");

   /**
    * A RegistryObject is a lazy handle, so calling get() before Forge has fired the registry event
    * fails. Every name in this register must be unique, or registration fails.
    */
   public static final RegistryObject<Codec<? extends IGlobalLootModifier>> ADD_END_CITY_TREASURE_LOOT = LOOT_MODIFIER_SERIALIZERS.register("add_end_city_treasure_loot", AddEndCityTreasureLoot.CODEC);
   public static final RegistryObject<Codec<? extends IGlobalLootModifier>> ADD_VILLAGE_WEAPONSMITH_LOOT = LOOT_MODIFIER_SERIALIZERS.register("add_village_weaponsmith_loot", AddVillageWeaponsmithLoot.CODEC);
   public static final RegistryObject<Codec<? extends IGlobalLootModifier>> ADD_ANCIENT_CITY_LOOT = LOOT_MODIFIER_SERIALIZERS.register("add_ancient_city_loot", AddAncientCityLoot.CODEC);
   public static final RegistryObject<Codec<? extends IGlobalLootModifier>> ADD_DESERT_PYRAMID_LOOT = LOOT_MODIFIER_SERIALIZERS.register("add_desert_pyramid_loot", AddDesertPyramidLoot.CODEC);
   public static final RegistryObject<Codec<? extends IGlobalLootModifier>> ADD_JUNGLE_TEMPLE_LOOT = LOOT_MODIFIER_SERIALIZERS.register("add_jungle_temple_loot", AddJungleTempleLoot.CODEC);
   /**
    * These names are referenced from data files, so renaming one here breaks any JSON that still
    * uses the old name.
    */
   public static final RegistryObject<Codec<? extends IGlobalLootModifier>> ADD_SIMPLE_DUNGEON_LOOT = LOOT_MODIFIER_SERIALIZERS.register("add_simple_dungeon_loot", AddSimpleDungeonLoot.CODEC);
   public static final RegistryObject<Codec<? extends IGlobalLootModifier>> ADD_STRONGHOLD_CORRIDOR_LOOT = LOOT_MODIFIER_SERIALIZERS.register("add_stronghold_corridor_loot", AddStrongholdCorridorLoot.CODEC);
   public static final RegistryObject<Codec<? extends IGlobalLootModifier>> ADD_NETHER_BRIDGE_LOOT = LOOT_MODIFIER_SERIALIZERS.register("add_nether_bridge_loot", AddNetherBridgeLoot.CODEC);
   public static final RegistryObject<Codec<? extends IGlobalLootModifier>> ADD_BASTION_TREASURE_LOOT = LOOT_MODIFIER_SERIALIZERS.register("add_bastion_treasure_loot", AddBastionTreasureLoot.CODEC);
   /**
    * Bastion loot is split across two entries, with treasure chests kept separate from the other
    * bastion chests. Each entry is decoded by its own codec.
    */
   public static final RegistryObject<Codec<? extends IGlobalLootModifier>> ADD_BASTION_OTHER_LOOT = LOOT_MODIFIER_SERIALIZERS.register("add_bastion_other_loot", AddBastionOtherLoot.CODEC);
}
