/*
 * Fills chests from vanilla loot tables through Game and checks which mod armors the loot
 * modifiers add, by table and by config. chest() reduces one filled chest to a set of armor names,
 * such as copper for copper_horse_armor. The random source is seeded with 42 and shared by every
 * chest in a test, so runs repeat while successive chests differ. Config values are static, so
 * each test sets the chances it relies on after @BeforeEach starts a new Game.
 */
package evladex.netheritehorsearmor;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import evladex.netheritehorsearmor.configs.CommonConfig;

import java.nio.file.Path;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.RandomSource;
import net.minecraftforge.api.distmarker.Dist;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import standin.Game;

class LootTest {
    /**
     * The armors expected from the overworld tables that take the three cheaper armors.
     */
    private static final Set<String> COPPER_CHAIN_EMERALD = Set.of("copper", "chain", "emerald");

    private Game game;
    /**
     * A fixed seed makes the 100 draws of the jungle temple test the same on every run.
     */
    private final RandomSource random = RandomSource.create(42);

    @BeforeEach
    void start(@TempDir Path gameDir) throws Exception {
        game = new Game(gameDir, Dist.CLIENT);
    }

    /** The armors in one chest of the table, by their armor names. */
    private Set<String> chest(String table) {
        // An item path without the _horse_armor suffix stays whole, so any unexpected item shows
        // up in the set and fails the comparison.
        return game.fillChest(new ResourceLocation(table), random).stream()
                .map(stack -> Game.id(stack.m_41720_()).path().replace("_horse_armor", "")).collect(Collectors.toSet());
    }

    /**
     * With every chance at 1.0, each armor a table can take is added every time, which makes the
     * expected sets exact.
     */
    private static void everyChance(double chance) {
        List.of(CommonConfig.CopperHorseArmorInChestChance, CommonConfig.ChainHorseArmorInChestChance, CommonConfig.EmeraldHorseArmorInChestChance,
                CommonConfig.NetherHorseArmorInChestChance, CommonConfig.EnderiteHorseArmorInChestChance).forEach(value -> value.set(chance));
    }

    @Test
    void eachTableGetsItsOwnArmorsAndNoOther() {
        everyChance(1.0);
        // The sets show netherite only in nether tables and enderite only in the end city, with no
        // gilded armor anywhere; igloo_chest must stay empty even at chance 1.0.
        Map.ofEntries(Map.entry("minecraft:chests/ancient_city", Set.of("emerald")),
                Map.entry("minecraft:chests/desert_pyramid", COPPER_CHAIN_EMERALD),
                Map.entry("minecraft:chests/jungle_temple", COPPER_CHAIN_EMERALD),
                Map.entry("minecraft:chests/simple_dungeon", COPPER_CHAIN_EMERALD),
                Map.entry("minecraft:chests/stronghold_corridor", COPPER_CHAIN_EMERALD),
                Map.entry("minecraft:chests/village/village_weaponsmith", COPPER_CHAIN_EMERALD),
                Map.entry("minecraft:chests/nether_bridge", Set.of("netherite")),
                Map.entry("minecraft:chests/bastion_treasure", Set.of("netherite")),
                Map.entry("minecraft:chests/bastion_other", Set.of("netherite")),
                Map.entry("minecraft:chests/end_city_treasure", Set.of("enderite")),
                Map.entry("minecraft:chests/igloo_chest", Set.<String>of()))
                .forEach((table, armors) -> assertEquals(armors, chest(table), table));
    }

    @Test
    void noChestGetsArmorWithChestLootDisabled() {
        everyChance(1.0);
        // The master switch wins over both the structure flags and chances of 1.0.
        CommonConfig.EnableChestLoot.set(false);
        assertEquals(Set.of(), chest("minecraft:chests/desert_pyramid"));
        assertEquals(Set.of(), chest("minecraft:chests/end_city_treasure"));
    }

    @Test
    void aStructureFlagTurnsOffThatStructureAlone() {
        everyChance(1.0);
        CommonConfig.AncientCityChestLoot.set(false);
        assertEquals(Set.of(), chest("minecraft:chests/ancient_city"));
        // The desert pyramid still gives all three armors, so the ancient city flag affects that
        // table alone.
        assertEquals(COPPER_CHAIN_EMERALD, chest("minecraft:chests/desert_pyramid"));
    }

    @Test
    void aChanceOfOneAddsItsArmorToEveryChest() {
        // Only copper is raised; chain keeps its configured chance, so the final assert expects at
        // least one of the 100 chests to lack chain.
        CommonConfig.CopperHorseArmorInChestChance.set(1.0);
        boolean everyChestHasChain = true;
        for (int i = 0; i < 100; i++) {
            Set<String> armors = chest("minecraft:chests/jungle_temple");
            assertTrue(armors.contains("copper"));
            // Stays true only while every chest so far has held chain.
            everyChestHasChain &= armors.contains("chain");
        }
        assertFalse(everyChestHasChain);
    }
}
