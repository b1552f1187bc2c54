// Stand-in for Minecraft's MutableComponent (not the real game): a translatable text with a style.
package net.minecraft.network.chat;

import java.util.function.UnaryOperator;

import net.minecraft.ChatFormatting;
import net.minecraft.locale.Language;

public class MutableComponent implements Component {
    private final String key;
    private final Object[] args;
    private Style style = Style.EMPTY;

    MutableComponent(String key, Object[] args) {
        this.key = key;
        this.args = args.clone();
    }

    /** withStyle(ChatFormatting) */
    public MutableComponent m_130940_(ChatFormatting format) {
        style = style.m_131140_(format);
        return this;
    }

    /** withStyle(UnaryOperator) */
    public MutableComponent m_130938_(UnaryOperator<Style> operator) {
        style = operator.apply(style);
        return this;
    }

    @Override
    public String getString() {
        return Language.format(key, args);
    }

    @Override
    public String toString() {
        // Returns the resolved text, while Minecraft's gives a structural dump of contents, style
        // and siblings.
        return getString();
    }
}
