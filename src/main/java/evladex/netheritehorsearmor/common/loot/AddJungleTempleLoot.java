package evladex.netheritehorsearmor.common.loot;

import com.google.common.base.Supplier;
import com.google.common.base.Suppliers;
import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import evladex.netheritehorsearmor.configs.CommonConfig;
import evladex.netheritehorsearmor.core.init.ModItems;

import it.unimi.dsi.fastutil.objects.ObjectArrayList;

import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraft.world.level.storage.loot.predicates.LootItemCondition;
import net.minecraftforge.common.loot.IGlobalLootModifier;
import net.minecraftforge.common.loot.LootModifier;

import org.jetbrains.annotations.NotNull;

/**
 * Global loot modifier that may add copper, chain and emerald horse armor, each on its own roll.
 */
public class AddJungleTempleLoot extends LootModifier {

    /**
     * Built once on first get(). The codec reads only the base conditions, so the modifier takes
     * no other fields.
     */
    public static final Supplier<Codec<AddJungleTempleLoot>> CODEC = Suppliers.memoize(()
            -> RecordCodecBuilder.create(inst -> codecStart(inst).apply(inst, AddJungleTempleLoot::new)));

    protected AddJungleTempleLoot(LootItemCondition[] conditionsIn) {
        super(conditionsIn);
    }

    @NotNull
    @Override
    protected ObjectArrayList<ItemStack> doApply(ObjectArrayList<ItemStack> generatedLoot, LootContext context) {
        // With chest loot disabled the list comes back unchanged, and none of the three draws is
        // taken.
        if(CommonConfig.EnableChestLoot.get()) {
            // Each item takes a separate draw, so one chest can get none, some or all three. The
            // draws run in the order copper, chain, emerald, and that order fixes which draw each
            // item uses.
            // The temple flag is checked after the draw, so a disabled flag still uses up all
            // three draws. The test is inclusive: at a chance of 0.2, a draw of 0.2 adds the item.
            if (context.m_230907_().m_188501_() <= CommonConfig.CopperHorseArmorInChestChance.get() && CommonConfig.JungleTempleChestLoot.get()) {
                generatedLoot.add(new ItemStack(ModItems.COPPER_HORSE_ARMOR.get()));
            }

            if (context.m_230907_().m_188501_() <= CommonConfig.ChainHorseArmorInChestChance.get() && CommonConfig.JungleTempleChestLoot.get()) {
                generatedLoot.add(new ItemStack(ModItems.CHAIN_HORSE_ARMOR.get()));
            }

            if (context.m_230907_().m_188501_() <= CommonConfig.EmeraldHorseArmorInChestChance.get() && CommonConfig.JungleTempleChestLoot.get()) {
                generatedLoot.add(new ItemStack(ModItems.EMERALD_HORSE_ARMOR.get()));
            }
        }

        return generatedLoot;
    }

    @Override
    public Codec<? extends IGlobalLootModifier> codec() {
        return CODEC.get();
    }
}
