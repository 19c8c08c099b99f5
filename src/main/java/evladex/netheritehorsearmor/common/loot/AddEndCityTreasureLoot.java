/*
 * A global loot modifier that may add one enderite horse armor to loot from tables matching its
 * data-driven conditions. doApply checks the EnableChestLoot switch first, then an inclusive
 * number test against EnderiteHorseArmorInChestChance, then the EndCityTreasureChestLoot flag.
 * Only when all three hold does the list gain exactly one item.
 */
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

public class AddEndCityTreasureLoot extends LootModifier {

    /**
     * The codec is created on the first get through memoize and reused afterward. It carries only
     * the base conditions.
     */
    public static final Supplier<Codec<AddEndCityTreasureLoot>> CODEC = Suppliers.memoize(()
            -> RecordCodecBuilder.create(inst -> codecStart(inst).apply(inst, AddEndCityTreasureLoot::new)));

    protected AddEndCityTreasureLoot(LootItemCondition[] conditionsIn) {
        super(conditionsIn);
    }

    @NotNull
    @Override
    protected ObjectArrayList<ItemStack> doApply(ObjectArrayList<ItemStack> generatedLoot, LootContext context) {
        if(CommonConfig.EnableChestLoot.get()) {
            // The && evaluates the number test before the flag, so a value is drawn whenever
            // EnableChestLoot is on, even with EndCityTreasureChestLoot off. A value equal to the
            // chance adds the item: at 0.3, a value of 0.3 passes.
            if (context.m_230907_().m_188501_() <= CommonConfig.EnderiteHorseArmorInChestChance.get() && CommonConfig.EndCityTreasureChestLoot.get()) {
                generatedLoot.add(new ItemStack(ModItems.ENDERITE_HORSE_ARMOR.get()));
            }
        }

        return generatedLoot;
    }

    @Override
    public Codec<? extends IGlobalLootModifier> codec() {
        return CODEC.get();
    }
}
