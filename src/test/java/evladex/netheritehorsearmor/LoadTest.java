/*
 * Checks what one start of the mod registers. It covers the seven armors with their protection and
 * texture ids, and the ten loot modifier codecs under the mod's namespace. Both are then read back
 * from ForgeRegistries.
 */
package evladex.netheritehorsearmor;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;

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

import java.nio.file.Path;
import java.util.Map;
import java.util.function.Supplier;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.HorseArmorItem;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.registries.ForgeRegistries;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import standin.Game;

class LoadTest {
    @Test
    void loadingRegistersTheSevenArmorsAndTheTenLootModifierCodecs(@TempDir Path gameDir) throws Exception {
        new Game(gameDir, Dist.CLIENT);
        // Gilded armors share their plain variant's protection: 13 for both netherite armors and
        // 15 for both enderite ones.
        Map.of("copper", 4, "chain", 5, "emerald", 9, "netherite", 13, "gilded_netherite", 13, "enderite", 15, "gilded_enderite", 15)
                .forEach((armor, protection) -> {
                    HorseArmorItem item = (HorseArmorItem) Game.item("netheritehorsearmor:" + armor + "_horse_armor");
                    assertEquals(protection, item.m_41368_());
                    // The texture path is built from the armor name, so copper gives
                    // textures/entity/horse/armor/copper.png, unlike the vanilla
                    // horse_armor_<name>.png layout.
                    assertEquals(new ResourceLocation("netheritehorsearmor", "textures/entity/horse/armor/" + armor + ".png"), item.m_41367_());
                });
        // Each CODEC constant is a Supplier, so get() below yields the codec object itself.
        Map<String, Supplier<?>> codecs = Map.of("add_village_weaponsmith_loot", AddVillageWeaponsmithLoot.CODEC,
                "add_ancient_city_loot", AddAncientCityLoot.CODEC, "add_desert_pyramid_loot", AddDesertPyramidLoot.CODEC,
                "add_jungle_temple_loot", AddJungleTempleLoot.CODEC, "add_simple_dungeon_loot", AddSimpleDungeonLoot.CODEC,
                "add_stronghold_corridor_loot", AddStrongholdCorridorLoot.CODEC, "add_end_city_treasure_loot", AddEndCityTreasureLoot.CODEC,
                "add_nether_bridge_loot", AddNetherBridgeLoot.CODEC, "add_bastion_treasure_loot", AddBastionTreasureLoot.CODEC,
                "add_bastion_other_loot", AddBastionOtherLoot.CODEC);
        // assertSame needs the very object registered under the id, so a codec under the wrong
        // name or built a second time fails.
        codecs.forEach((id, codec) -> assertSame(codec.get(),
                ForgeRegistries.Keys.GLOBAL_LOOT_MODIFIER_SERIALIZERS.getValue(new ResourceLocation("netheritehorsearmor", id))));
    }
}
