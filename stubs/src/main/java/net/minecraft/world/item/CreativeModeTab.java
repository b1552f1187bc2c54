// Stand-in for Minecraft's CreativeModeTab (not the real game): a titled tab whose items come from its display-items generator.
package net.minecraft.world.item;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

import net.minecraft.network.chat.Component;
import net.minecraft.world.level.ItemLike;

public class CreativeModeTab {
    private final DisplayItemsGenerator generator;

    private CreativeModeTab(DisplayItemsGenerator generator) {
        this.generator = generator;
    }

    public static Builder builder() {
        return new Builder();
    }

    /** Host: runs the generator and returns the items it put in the tab, in order. */
    public List<ItemLike> getDisplayItems() {
        List<ItemLike> items = new ArrayList<>();
        // Duplicates are kept here; Minecraft throws on adding one stack twice.
        generator.accept(new ItemDisplayParameters(), items::add);
        return items;
    }

    public static class Builder {
        private Component title;
        private DisplayItemsGenerator generator = (parameters, output) -> { };

        /** title */
        public Builder m_257941_(Component title) {
            this.title = title;
            return this;
        }

        /** icon */
        public Builder m_257737_(Supplier<ItemStack> icon) {
            // Icon is dropped here; Minecraft keeps it.
            return this;
        }

        /** displayItems */
        public Builder m_257501_(DisplayItemsGenerator generator) {
            this.generator = generator;
            return this;
        }

        /** build */
        public CreativeModeTab m_257652_() {
            if (title == null) {
                throw new IllegalStateException("Creative tab without a title");
            }
            return new CreativeModeTab(generator);
        }
    }

    @FunctionalInterface
    public interface DisplayItemsGenerator {
        void accept(ItemDisplayParameters parameters, Output output);
    }

    @FunctionalInterface
    public interface Output {
        /** accept */
        void m_246326_(ItemLike item);
    }

    public record ItemDisplayParameters() {
    }
}
