// Stand-in for the game's chat text.
package net.minecraft.network.chat;

import net.minecraft.ChatFormatting;

import java.util.function.BiConsumer;

public interface Component {
    /** literal */
    static MutableComponent m_237113_(String text) {
        return new MutableComponent(text, false);
    }

    /** translatable */
    static MutableComponent m_237115_(String key) {
        return new MutableComponent(key, true);
    }

    /** Hands each part's text to the consumer with its colour (null where it has none). */
    void visit(BiConsumer<ChatFormatting, String> consumer);

    default String getString() {
        StringBuilder text = new StringBuilder();
        visit((colour, part) -> text.append(part));
        return text.toString();
    }
}
