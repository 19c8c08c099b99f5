/*
 * Checks what a player sees of the armors: their order in the combat creative tab, the protection
 * line the client setting adds to tooltips, that a dedicated server adds no such line, and that
 * each mod armor's texture is on the classpath. Each test builds its own Game on a new temporary
 * folder.
 */
package evladex.netheritehorsearmor;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;

import evladex.netheritehorsearmor.configs.ClientConfig;

import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.item.HorseArmorItem;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.registries.ForgeRegistries;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import standin.Game;

class ContentTest {
    @TempDir
    Path gameDir;

    @Test
    void combatTabPlacesEachArmorAfterItsAnchor() throws Exception {
        List<String> ids = new Game(gameDir, Dist.CLIENT).tab(CreativeModeTabs.f_256797_).stream().map(item -> Game.id(item).toString()).toList();
        // Copper and chain follow leather, emerald follows golden, and the two netherite and two
        // enderite armors follow diamond in that order.
        assertEquals(List.of("minecraft:leather_horse_armor", "netheritehorsearmor:copper_horse_armor", "netheritehorsearmor:chain_horse_armor",
                "minecraft:iron_horse_armor", "minecraft:golden_horse_armor", "netheritehorsearmor:emerald_horse_armor",
                "minecraft:diamond_horse_armor", "netheritehorsearmor:netherite_horse_armor", "netheritehorsearmor:gilded_netherite_horse_armor",
                "netheritehorsearmor:enderite_horse_armor", "netheritehorsearmor:gilded_enderite_horse_armor"), ids);
    }

    @Test
    void tooltipAddsABlueProtectionLineToHorseArmorOnlyWhileTheSettingIsOn() throws Exception {
        Game game = new Game(gameDir, Dist.CLIENT);
        List<Component> lines = game.tooltip(new ItemStack(Game.item("netheritehorsearmor:netherite_horse_armor")));
        // The first line is the name from the language file; the second shows the netherite
        // protection of 13 as a decimal with a plus sign.
        assertEquals(List.of("Netherite Horse Armor", "+13.0 Protection"), lines.stream().map(Component::getString).toList());
        List<ChatFormatting> colours = new ArrayList<>();
        // A part with no colour of its own reports its parent's, so two BLUE entries mean the
        // whole line is blue.
        lines.get(1).visit((colour, text) -> colours.add(colour));
        assertEquals(List.of(ChatFormatting.BLUE, ChatFormatting.BLUE), colours);

        // A saddle is not horse armor, so only its name line is expected.
        assertEquals(1, game.tooltip(new ItemStack(Game.item("minecraft:saddle"))).size());

        // The setting is changed in memory only, and the next tooltip follows it without a reload.
        ClientConfig.ToolTipInformation.set(false);
        assertEquals(1, game.tooltip(new ItemStack(Game.item("netheritehorsearmor:netherite_horse_armor"))).size());
    }

    @Test
    void dedicatedServerRegistersNoTooltipSubscriber() throws Exception {
        Game server = new Game(gameDir, Dist.DEDICATED_SERVER);
        // On this side even vanilla horse armor gets only its name line.
        assertEquals(1, server.tooltip(new ItemStack(Game.item("minecraft:diamond_horse_armor"))).size());
    }

    @Test
    void everyModArmorHasItsHorseTexture() throws Exception {
        new Game(gameDir, Dist.CLIENT);
        for (ResourceLocation id : ForgeRegistries.Keys.ITEMS.getKeys()) {
            // Only ids in the mod's namespace are checked, so vanilla armors are skipped.
            if (id.namespace().equals(NetheriteHorseArmor.MODID)) {
                ResourceLocation texture = ((HorseArmorItem) Game.item(id.toString())).m_41367_();
                // The texture id maps to /assets/<namespace>/<path> on the classpath, for example
                // netheritehorsearmor:textures/entity/horse/armor/copper.png.
                assertNotNull(getClass().getResource("/assets/" + texture.namespace() + "/" + texture.path()), texture.toString());
            }
        }
    }
}
