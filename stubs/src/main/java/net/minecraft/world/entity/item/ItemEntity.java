// Stand-in for Minecraft's ItemEntity (not the real game): a dropped stack lying in the level.
package net.minecraft.world.entity.item;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.entity.MoverType;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class ItemEntity extends Entity {
    /** Host: the type of dropped items. */
    public static final EntityType<ItemEntity> TYPE = EntityType.Builder.<ItemEntity>m_20704_((t, l) -> new ItemEntity(l, 0, 0, 0, ItemStack.f_41583_), MobCategory.MISC)
            .m_20699_(0.25F, 0.25F).m_20712_("item");

    private ItemStack stack;
    private int pickupDelay;

    public ItemEntity(Level level, double x, double y, double z, ItemStack stack) {
        super(TYPE, level);
        this.stack = stack;
        m_6034_(x, y, z);
    }

    public void m_32060_() {
        pickupDelay = 10;
    }

    /** Host: the stack. */
    public ItemStack getItem() {
        return stack;
    }

    @Override
    protected void m_8097_() {
    }

    /**
     * The game saves the stack, age and pickup delay; this stub reads and writes nothing.
     */
    @Override
    protected void m_7378_(CompoundTag tag) {
    }

    @Override
    protected void m_7380_(CompoundTag tag) {
    }

    /** Falls with gravity and stops on blocks. */
    @Override
    public void m_8119_() {
        // Unlike the game, the item never ages or despawns.
        super.m_8119_();
        if (pickupDelay > 0) {
            pickupDelay--;
        }
        m_20334_(m_20184_().f_82479_, m_20184_().f_82480_ - 0.04, m_20184_().f_82481_);
        m_6478_(MoverType.SELF, m_20184_());
        double f = m_20096_() ? 0.588 : 0.98;
        m_20334_(m_20184_().f_82479_ * f, m_20184_().f_82480_ * 0.98, m_20184_().f_82481_ * f);
    }
}
