// Stand-in for Forge's loot modifier base: its conditions decide whether doApply runs.
package net.minecraftforge.common.loot;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.mojang.datafixers.Products;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import it.unimi.dsi.fastutil.objects.ObjectArrayList;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraft.world.level.storage.loot.predicates.LootItemCondition;

import org.jetbrains.annotations.NotNull;

public abstract class LootModifier implements IGlobalLootModifier {
    protected final LootItemCondition[] conditions;

    protected LootModifier(LootItemCondition[] conditionsIn) {
        this.conditions = conditionsIn;
    }

    /** Reads the "conditions" list of a loot modifier's JSON. */
    protected static <T extends LootModifier> Products.P1<LootItemCondition[]> codecStart(RecordCodecBuilder.Instance<T> instance) {
        return new Products.P1<>(json -> {
            List<LootItemCondition> conditions = new ArrayList<>();
            for (JsonElement condition : json.getAsJsonArray("conditions")) {
                conditions.add(condition(condition.getAsJsonObject()));
            }
            return conditions.toArray(LootItemCondition[]::new);
        });
    }

    private static LootItemCondition condition(JsonObject json) {
        String type = json.get("condition").getAsString();
        // Only forge:loot_table_id conditions are accepted here and any other type throws, whereas
        // Forge decodes every registered loot condition type.
        if (!type.equals("forge:loot_table_id")) {
            throw new IllegalArgumentException("Unknown loot condition type " + type);
        }
        ResourceLocation table = new ResourceLocation(json.get("loot_table_id").getAsString());
        return context -> table.equals(context.getQueriedLootTableId());
    }

    @NotNull
    @Override
    public final ObjectArrayList<ItemStack> apply(ObjectArrayList<ItemStack> generatedLoot, LootContext context) {
        for (LootItemCondition condition : conditions) {
            if (!condition.test(context)) {
                return generatedLoot;
            }
        }
        return doApply(generatedLoot, context);
    }

    @NotNull
    protected abstract ObjectArrayList<ItemStack> doApply(ObjectArrayList<ItemStack> generatedLoot, LootContext context);
}
