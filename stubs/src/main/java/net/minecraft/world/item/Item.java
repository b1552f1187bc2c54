// Stand-in for Minecraft's Item (not the real game): an item type and its use hooks.
package net.minecraft.world.item;

import java.util.HashMap;
import java.util.Map;
import com.google.common.collect.ImmutableMultimap;
import com.google.common.collect.Multimap;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;

public class Item implements ItemLike {
    /** Host: the item of each block (filled by BlockItem). */
    public static final Map<Block, Item> BY_BLOCK = new HashMap<>();

    private final int maxDamage;

    public Item(Item.Properties properties) {
        this.maxDamage = properties.maxDamage;
    }

    @Override
    public Item m_5456_() {
        return this;
    }

    /** Host: durability (0 = not damageable). */
    public int getMaxDamage() {
        return maxDamage;
    }

    /** useOn: the item is used on a block. */
    public InteractionResult m_6225_(UseOnContext context) {
        return InteractionResult.PASS;
    }

    /** interactLivingEntity. */
    public InteractionResult m_6880_(ItemStack stack, Player player, LivingEntity target, InteractionHand hand) {
        return InteractionResult.PASS;
    }

    /** use: the item is used in the air. */
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        return new InteractionResultHolder<>(InteractionResult.PASS, player.getItemInHand(hand));
    }

    /** getEnchantmentValue. */
    public int m_6473_() {
        return 0;
    }

    /** isValidRepairItem. */
    public boolean m_6832_(ItemStack stack, ItemStack repair) {
        return false;
    }

    /** Forge: attribute modifiers the stack gives while in {@code slot}. */
    public Multimap<Attribute, AttributeModifier> getAttributeModifiers(EquipmentSlot slot, ItemStack stack) {
        return ImmutableMultimap.of();
    }

    /** toString (common setup logs items with it): the item's registry path. */
    @Override
    public String toString() {
        net.minecraft.resources.ResourceLocation id = net.minecraftforge.registries.ForgeRegistries.ITEMS.getKey(this);
        return id != null ? id.getPath() : super.toString();
    }

    public static class Properties {
        int maxDamage;

        public Properties() {
        }

        /** durability: damageable, one per stack. */
        public Item.Properties m_41499_(int durability) {
            // No stack size is kept in this stub; Minecraft also limits such items to one per
            // stack.
            this.maxDamage = durability;
            return this;
        }
    }
}
