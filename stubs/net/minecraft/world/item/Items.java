// Stand-in for the game's items: the four horse armors and the saddle, under minecraft:<name>.
package net.minecraft.world.item;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * Holds only the saddle and four horse armors; the game's class declares every vanilla item.
 */
public class Items {
    public static final Item f_42450_ = register("saddle", new Item(new Item.Properties().m_41487_(1)));
    public static final Item f_42654_ = horseArmor("leather", 3);
    public static final Item f_42651_ = horseArmor("iron", 5);
    public static final Item f_42652_ = horseArmor("golden", 7);
    public static final Item f_42653_ = horseArmor("diamond", 11);

    private static Item horseArmor(String name, int protection) {
        ResourceLocation texture = new ResourceLocation("textures/entity/horse/armor/horse_armor_" + name + ".png");
        return register(name + "_horse_armor", new HorseArmorItem(protection, texture, new Item.Properties().m_41487_(1)));
    }

    private static Item register(String name, Item item) {
        return ForgeRegistries.Keys.ITEMS.register(new ResourceLocation(name), item);
    }
}
