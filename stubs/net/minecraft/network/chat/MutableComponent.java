// Stand-in for the game's chat text: translatable keys resolve from assets/<namespace>/lang/en_us.json.
package net.minecraft.network.chat;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.BiConsumer;

import net.minecraft.ChatFormatting;

public class MutableComponent implements Component {
    private static final Map<String, Map<String, String>> LANGUAGES = new ConcurrentHashMap<>();

    private final String text;
    private final boolean translatable;
    private final List<Component> siblings = new ArrayList<>();
    private ChatFormatting colour;

    MutableComponent(String text, boolean translatable) {
        this.text = text;
        this.translatable = translatable;
    }

    /** withStyle */
    public MutableComponent m_130940_(ChatFormatting colour) {
        this.colour = colour;
        return this;
    }

    /** append */
    public MutableComponent m_7220_(Component sibling) {
        siblings.add(sibling);
        return this;
    }

    @Override
    public void visit(BiConsumer<ChatFormatting, String> consumer) {
        consumer.accept(colour, translatable ? translate(text) : text);
        // A part with no colour of its own takes this one's, as in the game.
        siblings.forEach(sibling -> sibling.visit((c, part) -> consumer.accept(c == null ? colour : c, part)));
    }

    private static String translate(String key) {
        String[] parts = key.split("\\.");
        // Only en_us.json of the namespace named by the key's second dotted part is searched, so
        // item.netheritehorsearmor.x reads assets/netheritehorsearmor/lang/en_us.json; the game
        // merges the language files of every namespace.
        Map<String, String> language = parts.length < 2 ? Map.of() : LANGUAGES.computeIfAbsent(parts[1], MutableComponent::load);
        return language.getOrDefault(key, key);
    }

    private static Map<String, String> load(String namespace) {
        InputStream in = MutableComponent.class.getClassLoader().getResourceAsStream("assets/" + namespace + "/lang/en_us.json");
        if (in == null) {
            return new HashMap<>();
        }
        try (Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            return new Gson().fromJson(reader, new TypeToken<Map<String, String>>() {}.getType());
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
