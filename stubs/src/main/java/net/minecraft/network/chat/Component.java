// Stand-in for Minecraft's Component (not the real game): chat/screen text; translatable keys resolve through the en_us language files.
package net.minecraft.network.chat;

public interface Component extends FormattedText {
    /** translatable(key) */
    static MutableComponent m_237115_(String key) {
        return new MutableComponent(key, new Object[0]);
    }

    /** translatable(key, args) */
    static MutableComponent m_237110_(String key, Object... args) {
        return new MutableComponent(key, args);
    }
}
