// Stand-in for Minecraft's ItemStack (not the real game): an item, a count, damage and NBT.
package net.minecraft.world.item;

import java.util.function.Consumer;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.ItemLike;

public final class ItemStack {
    /** EMPTY. */
    public static final ItemStack f_41583_ = new ItemStack((ItemLike) null, 0);

    private final Item item;
    private int count;
    private int damage;
    private CompoundTag tag;

    public ItemStack(ItemLike item) {
        this(item, 1);
    }

    public ItemStack(ItemLike item, int count) {
        this.item = item == null ? null : item.m_5456_();
        this.count = count;
    }

    /** isEmpty. */
    public boolean m_41619_() {
        return this == f_41583_ || item == null || item == Items.AIR || count <= 0;
    }

    /** is(item). */
    public boolean m_150930_(Item other) {
        return getItem() == other;
    }

    /** shrink. */
    public void m_41774_(int amount) {
        grow(-amount);
    }

    /** Host: grow. */
    public void grow(int amount) {
        if (this != f_41583_) {
            count += amount;
        }
    }

    /** hurtAndBreak: adds damage (not in creative); when worn out, calls {@code onBroken} and uses the stack up. */
    public <T extends LivingEntity> void m_41622_(int amount, T entity, Consumer<T> onBroken) {
        if (entity.m_9236_().m_5776_() || !m_41763_()) {
            return;
        }
        if (entity instanceof Player player && player.m_150110_().f_35937_) {
            return;
        }
        // Unbreaking is ignored here; Minecraft may skip damage for enchanted items.
        damage += amount;
        if (damage >= m_41776_()) {
            onBroken.accept(entity);
            m_41774_(1);
            damage = 0;
        }
    }

    /** getOrCreateTag. */
    public CompoundTag m_41784_() {
        if (tag == null) {
            tag = new CompoundTag();
        }
        return tag;
    }

    /** getTag, nullable. */
    public CompoundTag m_41783_() {
        return tag;
    }

    /** isDamageableItem. */
    public boolean m_41763_() {
        return !m_41619_() && item.getMaxDamage() > 0;
    }

    /** getMaxDamage. */
    public int m_41776_() {
        return item == null ? 0 : item.getMaxDamage();
    }

    /** setDamageValue. */
    public void m_41721_(int damage) {
        // Kept in a field, not in the tag as Minecraft does, so the tag has no Damage entry.
        this.damage = Math.max(0, damage);
    }

    /** Host: the damage taken. */
    public int getDamageValue() {
        return damage;
    }

    /** Host: the item (AIR when empty). */
    public Item getItem() {
        return m_41619_() ? Items.AIR : item;
    }

    /** Host: the count (0 when empty). */
    public int getCount() {
        return m_41619_() ? 0 : count;
    }

    /** Host: an independent copy (EMPTY stays EMPTY). */
    public ItemStack copy() {
        if (m_41619_()) {
            return f_41583_;
        }
        ItemStack copy = new ItemStack(item, count);
        copy.damage = damage;
        copy.tag = tag == null ? null : tag.copy();
        return copy;
    }

    @Override
    public String toString() {
        return getCount() + " " + getItem();
    }
}
