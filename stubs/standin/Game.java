// Stand-in for the game and Forge's mod loader: it loads the mod from the classpath the way the
// game does, then runs one command from the command line. None of this goes into the mod jar.
package standin;

import com.electronwill.nightconfig.core.Config;
import com.electronwill.nightconfig.toml.TomlFormat;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.mojang.serialization.Codec;

import it.unimi.dsi.fastutil.objects.ObjectArrayList;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Random;
import java.util.TreeMap;
import java.util.stream.Stream;

import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.RandomSource;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.item.HorseArmorItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.common.loot.IGlobalLootModifier;
import net.minecraftforge.common.util.MutableHashedLinkedMap;
import net.minecraftforge.event.CreativeModeTabEvent;
import net.minecraftforge.event.entity.player.ItemTooltipEvent;
import net.minecraftforge.eventbus.EventBus;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegisterEvent;

public class Game {
    private static final ClassLoader LOADER = Game.class.getClassLoader();

    public final Dist side;
    public final String modId;
    public final IEventBus forgeBus = new EventBus();
    public final IEventBus modBus = new EventBus();
    private final List<IGlobalLootModifier> lootModifiers = new ArrayList<>();

    /** Starts the game in the game directory and loads the mod found on the classpath. */
    public Game(Path gameDir, Dist side) throws Exception {
        this.side = side;
        Objects.requireNonNull(CreativeModeTabs.f_256797_); // the game's own items and tabs
        URL modsToml = LOADER.getResource("META-INF/mods.toml");
        if (modsToml == null) {
            throw new IllegalStateException("No META-INF/mods.toml on the classpath");
        }
        Config mods = TomlFormat.instance().createParser().parse(modsToml);
        // Only the first mod listed in mods.toml is loaded, whereas Forge loads every mod that the
        // file lists.
        this.modId = mods.<List<Config>>get("mods").get(0).get("modId");
        List<Class<?>> classes = classesBeside(Path.of(modsToml.toURI()).getParent().getParent());
        Class<?> modClass = classes.stream()
                .filter(c -> c.isAnnotationPresent(Mod.class) && c.getAnnotation(Mod.class).value().equals(modId))
                .findFirst().orElseThrow(() -> new IllegalStateException("No class annotated @Mod(\"" + modId + "\") beside META-INF/mods.toml"));

        FMLJavaModLoadingContext context = new FMLJavaModLoadingContext(modId, modBus);
        ModLoadingContext.set(context);
        modClass.getConstructor().newInstance();
        for (Class<?> c : classes) {
            Mod.EventBusSubscriber subscriber = c.getAnnotation(Mod.EventBusSubscriber.class);
            // The modid attribute is ignored, so any annotated class beside mods.toml is
            // registered, whereas Forge registers it only for the mod it names.
            if (subscriber != null && List.of(subscriber.value()).contains(side)) {
                (subscriber.bus() == Mod.EventBusSubscriber.Bus.MOD ? modBus : forgeBus).register(c);
            }
        }
        // Only these two registries get a RegisterEvent, so a DeferredRegister for any other
        // registry never fills, whereas Forge fires one for every registry.
        modBus.post(new RegisterEvent(ForgeRegistries.Keys.ITEMS));
        modBus.post(new RegisterEvent(ForgeRegistries.Keys.GLOBAL_LOOT_MODIFIER_SERIALIZERS));
        for (ModConfig config : context.getConfigs()) {
            if (config.type() != ModConfig.Type.CLIENT || side == Dist.CLIENT) {
                config.spec().load(gameDir.resolve("config").resolve(config.fileName()));
            }
        }
        modBus.post(new FMLCommonSetupEvent());
        loadLootModifiers();
    }

    private static List<Class<?>> classesBeside(Path root) throws IOException, ClassNotFoundException {
        List<Class<?>> classes = new ArrayList<>();
        try (Stream<Path> files = Files.walk(root)) {
            for (Path file : (Iterable<Path>) files.filter(f -> f.toString().endsWith(".class"))::iterator) {
                String name = root.relativize(file).toString().replace(file.getFileSystem().getSeparator(), ".");
                classes.add(Class.forName(name.substring(0, name.length() - ".class".length()), false, LOADER));
            }
        }
        return classes;
    }

    /** Reads every global loot modifier list on the classpath and decodes each modifier it names. */
    private void loadLootModifiers() throws IOException {
        for (URL list : Collections.list(LOADER.getResources("data/forge/loot_modifiers/global_loot_modifiers.json"))) {
            JsonObject json = readJson(list);
            if (json.has("replace") && json.get("replace").getAsBoolean()) {
                lootModifiers.clear();
            }
            for (JsonElement entry : json.getAsJsonArray("entries")) {
                ResourceLocation id = new ResourceLocation(entry.getAsString());
                String file = "data/" + id.namespace() + "/loot_modifiers/" + id.path() + ".json";
                try {
                    URL url = LOADER.getResource(file);
                    if (url == null) {
                        throw new FileNotFoundException("no such file");
                    }
                    JsonObject modifier = readJson(url);
                    String type = modifier.get("type").getAsString();
                    Codec<? extends IGlobalLootModifier> codec = ForgeRegistries.Keys.GLOBAL_LOOT_MODIFIER_SERIALIZERS.getValue(new ResourceLocation(type));
                    if (codec == null) {
                        throw new IllegalArgumentException("no loot modifier type " + type + " is registered");
                    }
                    lootModifiers.add(codec.parse(modifier));
                } catch (IOException | RuntimeException e) {
                    throw new IllegalStateException("Cannot load loot modifier " + file + ": " + e.getMessage(), e);
                }
            }
        }
    }

    private static JsonObject readJson(URL url) throws IOException {
        try (Reader reader = new InputStreamReader(url.openStream(), StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(reader).getAsJsonObject();
        }
    }

    public static Item item(String id) {
        Item item = ForgeRegistries.Keys.ITEMS.getValue(new ResourceLocation(id));
        if (item == null) {
            throw new IllegalArgumentException("Unknown item " + id);
        }
        return item;
    }

    public static ResourceLocation id(Item item) {
        return ForgeRegistries.Keys.ITEMS.getKey(item);
    }

    /** Builds a creative tab: the game's own items, then what the mods put in it. */
    public List<Item> tab(CreativeModeTab tab) {
        // Stacks are keyed by item alone, so two stacks of one item with different tags collide,
        // whereas Forge's tab keys by item and tag together.
        MutableHashedLinkedMap<ItemStack, CreativeModeTab.TabVisibility> entries = new MutableHashedLinkedMap<>(ItemStack::m_41720_);
        for (Item item : tab.getDisplayItems()) {
            entries.put(new ItemStack(item), CreativeModeTab.TabVisibility.PARENT_AND_SEARCH_TABS);
        }
        modBus.post(new CreativeModeTabEvent.BuildContents(tab, entries));
        List<Item> items = new ArrayList<>();
        entries.forEach(entry -> items.add(entry.getKey().m_41720_()));
        return items;
    }

    /** The tooltip the client shows for a stack: its name, then what the listeners add. */
    public List<Component> tooltip(ItemStack stack) {
        // The name line carries no style, whereas the game colours an item's name by its rarity
        // and can add further lines of its own.
        List<Component> lines = new ArrayList<>(List.of(Component.m_237115_(stack.m_41720_().getDescriptionId())));
        forgeBus.post(new ItemTooltipEvent(stack, lines));
        return lines;
    }

    /** Fills one chest of the loot table, from empty vanilla loot, through every global loot modifier. */
    public List<ItemStack> fillChest(ResourceLocation table, RandomSource random) {
        LootContext context = new LootContext(random, table);
        // The loot table's own rolls are skipped, whereas in the game global modifiers receive the
        // items the table has already generated.
        ObjectArrayList<ItemStack> loot = new ObjectArrayList<>();
        for (IGlobalLootModifier modifier : lootModifiers) {
            loot = modifier.apply(loot, context);
        }
        return loot;
    }

    public static void main(String[] args) throws Exception {
        List<String> words = new ArrayList<>(List.of(args));
        Dist side = words.remove("--server") ? Dist.DEDICATED_SERVER : Dist.CLIENT;
        Game game = new Game(Path.of("run"), side);
        System.out.println("Loaded " + game.modId + " on the " + (side == Dist.CLIENT ? "client" : "dedicated server"));
        String command = words.isEmpty() ? "" : words.get(0);
        try {
            switch (command) {
                case "" -> { }
                case "tab" -> game.tabCommand(words.size() > 1 ? words.get(1) : "");
                case "tooltip" -> game.tooltipCommand(item(words.get(1)));
                case "horse" -> horseCommand(item(words.get(1)));
                case "chest" -> game.chestCommand(new ResourceLocation(words.get(1)),
                        words.size() > 2 ? Integer.parseInt(words.get(2)) : 1,
                        words.size() > 3 ? Long.parseLong(words.get(3)) : new Random().nextLong());
                default -> System.out.println("Unknown command " + command + "; the commands are tab, tooltip, horse and chest");
            }
        } catch (IndexOutOfBoundsException e) {
            System.out.println("Usage: tab combat|tools, tooltip <item id>, horse <item id>, chest <loot table id> [count] [seed]");
        } catch (IllegalArgumentException e) {
            System.out.println(e.getMessage());
        }
    }

    private void tabCommand(String name) {
        CreativeModeTab tab = switch (name) {
            case "combat" -> CreativeModeTabs.f_256797_;
            case "tools" -> CreativeModeTabs.f_256869_;
            default -> throw new IllegalArgumentException("Unknown tab " + name + "; the tabs are combat and tools");
        };
        tab(tab).forEach(item -> System.out.println(id(item)));
    }

    private void tooltipCommand(Item item) {
        if (side != Dist.CLIENT) {
            System.out.println("A dedicated server shows no tooltips: the tooltip subscriber is client-only");
            return;
        }
        for (Component line : tooltip(new ItemStack(item))) {
            List<String> parts = new ArrayList<>();
            line.visit((colour, text) -> parts.add("\"" + text + "\" " + (colour == null ? "plain" : colour.name().toLowerCase())));
            System.out.println(line.getString() + "    [" + String.join(", ", parts) + "]");
        }
    }

    private static void horseCommand(Item item) {
        if (!(item instanceof HorseArmorItem armor)) {
            System.out.println("The horse's armor slot refuses " + id(item) + ": it is not horse armor");
            return;
        }
        ResourceLocation texture = armor.m_41367_();
        boolean present = LOADER.getResource("assets/" + texture.namespace() + "/" + texture.path()) != null;
        System.out.println("Horse wears " + id(item) + ": " + armor.m_41368_() + " armor points");
        System.out.println("Texture " + texture + (present ? " is in the mod's resources" : " is not in the mod's resources"));
    }

    private void chestCommand(ResourceLocation table, int count, long seed) {
        RandomSource random = RandomSource.create(seed);
        Map<String, Integer> totals = new TreeMap<>();
        for (int i = 1; i <= count; i++) {
            List<String> items = new ArrayList<>();
            for (ItemStack stack : fillChest(table, random)) {
                String id = id(stack.m_41720_()).toString();
                items.add(id);
                totals.merge(id, 1, Integer::sum);
            }
            System.out.println("Chest " + i + ": " + (items.isEmpty() ? "nothing" : String.join(", ", items)));
        }
        System.out.println("Over " + count + " chests of " + table + " (seed " + seed + "):" + (totals.isEmpty() ? " nothing" : ""));
        totals.forEach((id, n) -> System.out.printf("  %s: %d (%.3f a chest)%n", id, n, (double) n / count));
    }
}
