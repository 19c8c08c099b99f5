/*
 * A horse armor item that keeps its protection value and texture location in its own fields and
 * returns them from the two overrides. The armorName constructor builds the texture path under the
 * mod id and then delegates to the other constructor.
 */
package evladex.netheritehorsearmor.common.item;

import evladex.netheritehorsearmor.NetheriteHorseArmor;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.HorseArmorItem;
import net.minecraft.world.item.Item;

public class ModHorseArmorItem extends HorseArmorItem {

    private final int protection;
    private final ResourceLocation texture;

    public ModHorseArmorItem(int protection, String armorName, Item.Properties properties) {
        // Example: armorName "emerald" gives
        // netheritehorsearmor:textures/entity/horse/armor/emerald.png.
        this(protection, new ResourceLocation(NetheriteHorseArmor.MODID, "textures/entity/horse/armor/" + armorName + ".png"), properties);
    }

    public ModHorseArmorItem(int protection, ResourceLocation resourceLocation, Item.Properties properties) {
        super(protection, resourceLocation, properties);
        this.protection = protection;
        this.texture = resourceLocation;
    }

    @Override
    public ResourceLocation m_41367_() {
        return this.texture;
    }

    @Override
    public int m_41368_() {
        return this.protection;
    }
}
