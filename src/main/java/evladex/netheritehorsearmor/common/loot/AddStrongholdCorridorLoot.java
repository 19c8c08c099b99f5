/*
 * Global loot modifier that may add copper, chain and emerald horse armor to the loot already
 * rolled for a chest, controlled by the common config. Forge passes the rolled list to doApply.
 * The method makes three separate rolls against the configured chances and appends one stack to
 * that same list for each success. The codec, built once, lets the modifier be read from data that
 * holds only its conditions.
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

public class AddStrongholdCorridorLoot extends LootModifier {
    /**
     * Memoized, so the codec is built on the first get and then reused. codecStart reads the
     * inherited conditions and apply passes them to the constructor.
     */
    public static final Supplier<Codec<AddStrongholdCorridorLoot>> CODEC = Suppliers.memoize(() ->
            RecordCodecBuilder.create(instance -> codecStart(instance).apply(instance, AddStrongholdCorridorLoot::new)));

    protected AddStrongholdCorridorLoot(LootItemCondition[] conditionsIn) {
        super(conditionsIn);
    }

    @Override
    protected @NotNull ObjectArrayList<ItemStack> doApply(ObjectArrayList<ItemStack> generatedLoot, LootContext lootContext) {
        // The master switch short-circuits before any draw, so the list goes back unchanged.
        if (!CommonConfig.EnableChestLoot.get()) {
            return generatedLoot;
        }

        // Each roll draws a new value before the stronghold flag is tested, so a disabled flag
        // still uses up draws. For example, with the default copper chance of 0.25, a draw of 0.2
        // adds a stack and a draw of 0.3 does not.
        if (lootContext.m_230907_().m_188501_() <= CommonConfig.CopperHorseArmorInChestChance.get() && CommonConfig.StrongholdCorridorChestLoot.get()){
            generatedLoot.add(new ItemStack(ModItems.COPPER_HORSE_ARMOR.get()));
        }
        if (lootContext.m_230907_().m_188501_() <= CommonConfig.ChainHorseArmorInChestChance.get() && CommonConfig.StrongholdCorridorChestLoot.get()){
            generatedLoot.add(new ItemStack(ModItems.CHAIN_HORSE_ARMOR.get()));
        }
        if (lootContext.m_230907_().m_188501_() <= CommonConfig.EmeraldHorseArmorInChestChance.get() && CommonConfig.StrongholdCorridorChestLoot.get()){
            generatedLoot.add(new ItemStack(ModItems.EMERALD_HORSE_ARMOR.get()));
        }
        // The rolls are independent, so one chest can gain none, some or all three armors on top
        // of its normal loot.
        return generatedLoot;
    }

    @Override
    public Codec<? extends IGlobalLootModifier> codec() {
        return CODEC.get();
    }
}
