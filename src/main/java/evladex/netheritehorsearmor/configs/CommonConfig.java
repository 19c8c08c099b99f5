/*
 * Defines the common config spec that the loot modifiers read when chest loot is generated. It has
 * a top-level master switch, one flag per chest type and per-armor spawn chances. The static block
 * runs the constructor once through the builder, which assigns every static value field and
 * produces the spec. The loot code then calls get on these fields, so they must be set before they
 * are read.
 */
package evladex.netheritehorsearmor.configs;

import net.minecraftforge.common.ForgeConfigSpec;

import org.apache.commons.lang3.tuple.Pair;

public class CommonConfig {
    public static final ForgeConfigSpec COMMONCONFIG;
    public static final CommonConfig COMMON;

    /**
     * Master switch that AddStrongholdCorridorLoot and AddVillageWeaponsmithLoot check first. When
     * it is false, neither the structure flags nor the chances are consulted.
     */
    public static ForgeConfigSpec.BooleanValue EnableChestLoot;
    public static ForgeConfigSpec.BooleanValue VillageWeaponsmithChestLoot;
    public static ForgeConfigSpec.BooleanValue AncientCityChestLoot;
    public static ForgeConfigSpec.BooleanValue DesertPyramidChestLoot;
    public static ForgeConfigSpec.BooleanValue JungleTempleChestLoot;
    public static ForgeConfigSpec.BooleanValue SimpleDungeonChestLoot;
    public static ForgeConfigSpec.BooleanValue StrongholdCorridorChestLoot;
    public static ForgeConfigSpec.BooleanValue EndCityTreasureChestLoot;
    public static ForgeConfigSpec.BooleanValue NetherBridgeChestLoot;
    public static ForgeConfigSpec.BooleanValue BastionTreasureChestLoot;
    public static ForgeConfigSpec.BooleanValue BastionOtherChestLoot;

    /**
     * Each chance is compared to a random draw with <=, so a larger value makes the armor appear
     * more often. Several chest types share the same chance values.
     */
    public static ForgeConfigSpec.DoubleValue CopperHorseArmorInChestChance;
    public static ForgeConfigSpec.DoubleValue ChainHorseArmorInChestChance;
    public static ForgeConfigSpec.DoubleValue EnderiteHorseArmorInChestChance;
    public static ForgeConfigSpec.DoubleValue NetherHorseArmorInChestChance;
    public static ForgeConfigSpec.DoubleValue EmeraldHorseArmorInChestChance;


    static {
        // configure passes a new builder to the constructor, then builds the spec. COMMON is the
        // instance and COMMONCONFIG is the spec.
        final Pair<CommonConfig, ForgeConfigSpec> PAIR = new ForgeConfigSpec.Builder().configure(CommonConfig::new);
        COMMONCONFIG = PAIR.getRight();
        COMMON = PAIR.getLeft();
    }

    public CommonConfig(ForgeConfigSpec.Builder builder) {
        // Defined before any push, so this entry sits at the top level rather than inside a
        // section.
        EnableChestLoot = builder
                .comment("If false, Horse Armor do not spawn inside Dungeon Chests. Default is true.")
                .define("EnableChestLoot", true);

        // Every flag defined between this push and the next pop is grouped under this section
        // name. Each flag defaults to true.
        builder.push("Loot Table Configs");

        VillageWeaponsmithChestLoot = builder
                .comment("If false, then Horse Armor don't spawn in Village Weaponsmith Chests. Default is true.")
                .define("VillageWeaponsmithChestLoot", true);

        AncientCityChestLoot = builder
                .comment("If false, then Horse Armor don't spawn in Ancient City Chests. Default is true.")
                .define("AncientCityChestLoot", true);

        DesertPyramidChestLoot = builder
                .comment("If false, then Horse Armor don't spawn in Desert Pyramid Chests. Default is true.")
                .define("DesertPyramidChestLoot", true);

        JungleTempleChestLoot = builder
                .comment("If false, then Horse Armor don't spawn in Jungle Temple Chests. Default is true.")
                .define("JungleTempleChestLoot", true);

        SimpleDungeonChestLoot = builder
                .comment("If false, then Horse Armor don't spawn in Simple Dungeon Chests. Default is true.")
                .define("SimpleDungeonChestLoot", true);

        StrongholdCorridorChestLoot = builder
                .comment("If false, then Horse Armor don't spawn in Stronghold Corridor Chests. Default is true.")
                .define("StrongholdCorridorChestLoot", true);

        EndCityTreasureChestLoot = builder
                .comment("If false, then Horse Armor don't spawn in End City Treasure Chests. Default is true.")
                .define("EndCityTreasureChestLoot", true);

        NetherBridgeChestLoot = builder
                .comment("If false, then Horse Armor don't spawn in Nether Bridge Chests. Default is true.")
                .define("NetherBridgeChestLoot", true);

        BastionTreasureChestLoot = builder
                .comment("If false, then Horse Armor don't spawn in Bastion Treasure Chests. Default is true.")
                .define("BastionTreasureChestLoot", true);

        BastionOtherChestLoot = builder
                .comment("If false, then Horse Armor don't spawn in Bastion Other Chests. Default is true.")
                .define("BastionOtherChestLoot", true);

        // This section has to be popped before the next push, otherwise the chance section would
        // be nested inside it.
        builder.pop();

        // defineInRange limits each chance to between 0 and 1 inclusive. At 1, the <= comparison
        // in the loot modifiers accepts every draw that is not above 1.
        builder.push("Item in Chest Chances");

        CopperHorseArmorInChestChance = builder
                .comment("Chance that the Copper Horse Armor spawns inside a chest. Default is 0.25")
                .defineInRange("CopperHorseArmorInChestChance", 0.25, 0, 1);

        ChainHorseArmorInChestChance = builder
                .comment("Chance that the Chain Horse Armor spawns inside a chest. Default is 0.2")
                .defineInRange("ChainHorseArmorInChestChance", 0.2, 0, 1);

        EmeraldHorseArmorInChestChance = builder
                .comment("Chance that the Emerald Horse Armor spawns inside a chest. Default is 0.15")
                .defineInRange("EmeraldHorseArmorInChestChance", 0.15, 0, 1);

        NetherHorseArmorInChestChance = builder
                .comment("Chance that the Nether Horse Armor spawns inside a chest. Default is 0.15")
                .defineInRange("NetherHorseArmorInChestChance", 0.15, 0, 1);

        EnderiteHorseArmorInChestChance = builder
                .comment("Chance that the Enderite Horse Armor spawns inside a chest. Default is 0.1")
                .defineInRange("EnderiteHorseArmorInChestChance", 0.1, 0, 1);

        builder.pop();
    }
}
