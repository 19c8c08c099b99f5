/*
 * Checks the mod's two TOML config files end to end. A Game started on an empty temporary folder
 * writes them, the tests edit their text on disk, and a second Game on the same folder reads the
 * edits back. Each test gets a new folder from @TempDir, so no file carries over between tests.
 */
package evladex.netheritehorsearmor;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import evladex.netheritehorsearmor.configs.ClientConfig;
import evladex.netheritehorsearmor.configs.CommonConfig;

import java.nio.file.Files;
import java.nio.file.Path;

import net.minecraftforge.api.distmarker.Dist;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import standin.Game;

class ConfigTest {
    @TempDir
    Path gameDir;

    private String read(String file) throws Exception {
        return Files.readString(gameDir.resolve("config").resolve(file));
    }

    private void replace(String file, String from, String to) throws Exception {
        String text = read(file);
        // Without this check a missing key would leave the file unchanged, and the later asserts
        // would only see defaults; the failure message is the text that was not found.
        assertTrue(text.contains(from), from);
        Files.writeString(gameDir.resolve("config").resolve(file), text.replace(from, to));
    }

    @Test
    void firstStartWritesBothFilesWithEveryKeyAtItsDefault() throws Exception {
        // Only the constructor's side effect matters here: starting on an empty folder must create
        // both files.
        new Game(gameDir, Dist.CLIENT);
        String client = read("netheritehorsearmor-client.toml");
        assertTrue(client.contains("[\"Client Configs\"]") && client.contains("ToolTipInformation = true"), client);
        String common = read("netheritehorsearmor-common.toml");
        // startsWith pins EnableChestLoot as the first key of the common file, with its comment on
        // the line just above and one space after the #.
        assertTrue(common.startsWith("# If false, Horse Armor do not spawn inside Dungeon Chests. Default is true.\nEnableChestLoot = true"), common);
        for (String flag : new String[] {"VillageWeaponsmith", "AncientCity", "DesertPyramid", "JungleTemple", "SimpleDungeon",
                "StrongholdCorridor", "EndCityTreasure", "NetherBridge", "BastionTreasure", "BastionOther"}) {
            // The tab and the trailing newline require each flag to sit on its own indented line
            // inside a section, set to true.
            assertTrue(common.contains("\t" + flag + "ChestLoot = true\n"), flag);
        }
        assertTrue(common.contains("Simple Dungeon Chests. Default is true.\n\tSimpleDungeonChestLoot"), common);
        for (String chance : new String[] {"Copper", "Chain", "Emerald", "Nether", "Enderite"}) {
            assertTrue(common.contains("\t" + chance + "HorseArmorInChestChance = "), chance);
        }
        assertTrue(common.contains("[\"Loot Table Configs\"]") && common.contains("[\"Item in Chest Chances\"]"), common);
        // Two chance defaults are pinned by value, 0.25 for copper and 0.1 for enderite, each
        // ending its line.
        assertTrue(common.contains("CopperHorseArmorInChestChance = 0.25\n") && common.contains("EnderiteHorseArmorInChestChance = 0.1\n"), common);
    }

    @Test
    void editedValuesAreWhatTheModReadsOnTheNextStart() throws Exception {
        new Game(gameDir, Dist.CLIENT);
        replace("netheritehorsearmor-common.toml", "AncientCityChestLoot = true", "AncientCityChestLoot = false");
        replace("netheritehorsearmor-common.toml", "CopperHorseArmorInChestChance = 0.25", "CopperHorseArmorInChestChance = 1.0");
        replace("netheritehorsearmor-client.toml", "ToolTipInformation = true", "ToolTipInformation = false");
        // The second start reloads the edited files into the static config values that the asserts
        // below read.
        new Game(gameDir, Dist.CLIENT);
        assertFalse(CommonConfig.AncientCityChestLoot.get());
        // An untouched flag in the same section stays true, so the edit reached only its own key.
        assertTrue(CommonConfig.DesertPyramidChestLoot.get());
        assertEquals(1.0, CommonConfig.CopperHorseArmorInChestChance.get());
        assertFalse(ClientConfig.ToolTipInformation.get());
        // Loading also saves, and the saved file keeps the edited value rather than the default.
        assertTrue(read("netheritehorsearmor-common.toml").contains("AncientCityChestLoot = false"));
    }

    @Test
    void aValueOutOfRangeOrOfTheWrongTypeIsPutBackToItsDefault() throws Exception {
        new Game(gameDir, Dist.CLIENT);
        // 5 has no decimal point, so TOML reads it as an integer; the chance value accepts any
        // number, so only its range can reject it.
        replace("netheritehorsearmor-common.toml", "CopperHorseArmorInChestChance = 0.25", "CopperHorseArmorInChestChance = 5");
        // A quoted value is a TOML string, which a boolean value does not accept.
        replace("netheritehorsearmor-common.toml", "EnableChestLoot = true", "EnableChestLoot = \"no\"");
        new Game(gameDir, Dist.CLIENT);
        assertEquals(0.25, CommonConfig.CopperHorseArmorInChestChance.get());
        assertTrue(CommonConfig.EnableChestLoot.get());
        String common = read("netheritehorsearmor-common.toml");
        // The rejected values are rewritten in the file too, not only replaced in memory.
        assertTrue(common.contains("CopperHorseArmorInChestChance = 0.25\n") && common.contains("EnableChestLoot = true\n"), common);
    }
}
