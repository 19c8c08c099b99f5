// Stand-in for the game's horse armor.
package net.minecraft.world.item;

import net.minecraft.resources.ResourceLocation;

public class HorseArmorItem extends Item {
    private final int protection;
    private final ResourceLocation texture;

    public HorseArmorItem(int protection, ResourceLocation texture, Item.Properties properties) {
        // Item in these stubs ignores the properties it is given, while the game's Item keeps
        // their max stack size.
        super(properties);
        this.protection = protection;
        this.texture = texture;
    }

    /** getTexture */
    public ResourceLocation m_41367_() {
        return texture;
    }

    /** getProtection */
    public int m_41368_() {
        return protection;
    }
}
