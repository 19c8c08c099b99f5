/*
 * Client-only listener on the Forge event bus that appends a blue protection line to the tooltip
 * of any horse armor item when the client tooltip setting is on. For each tooltip being built, it
 * checks the item type and then the config. It then adds the component from
 * getProtectionTextComponent to the end of the existing lines.
 */
package evladex.netheritehorsearmor.core.events;

import evladex.netheritehorsearmor.configs.ClientConfig;

import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.HorseArmorItem;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.event.entity.player.ItemTooltipEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(value = Dist.CLIENT, modid = "netheritehorsearmor", bus = Mod.EventBusSubscriber.Bus.FORGE)
public class TooltipEvent {

    @SubscribeEvent
    public static void HorseArmorTooltipEvent(ItemTooltipEvent event) {
        // The pattern match binds the item as horseArmor only when it is a HorseArmorItem.
        // Tooltips for every other item are left unchanged.
        if (event.getItemStack().m_41720_() instanceof HorseArmorItem horseArmor) {
            List<Component> tooltip = event.getToolTip();
            if (ClientConfig.ToolTipInformation.get()) {
                tooltip.add(getProtectionTextComponent(horseArmor.m_41368_()));
            }
        }
    }

    public static Component getProtectionTextComponent(int protection) {
        // The int is printed with Float.toString, so a protection of 11 appears as "+11.0 "
        // followed by the translated text. Both parts are styled blue.
        return Component.m_237113_("+" + Float.toString(protection) + " ").m_130940_(ChatFormatting.BLUE).m_7220_(Component.m_237115_("tooltip.netheritehorsearmor.protection").m_130940_(ChatFormatting.BLUE));
    }
}
