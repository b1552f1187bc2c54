// Stand-in for Minecraft's Mob (not the real game): goals, target, navigation, melee attack and spawning hooks.
package net.minecraft.world.entity;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.GoalSelector;
import net.minecraft.world.entity.ai.navigation.PathNavigation;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;

public abstract class Mob extends LivingEntity {
    /** Host: the behaviour goals (Minecraft's goalSelector). */
    protected final GoalSelector goalSelector = new GoalSelector();
    private final PathNavigation navigation;
    private LivingEntity target;
    private int ambientSoundTime;

    protected Mob(EntityType<? extends Mob> type, Level level) {
        super(type, level);
        this.navigation = new PathNavigation(this) {
        };
        if (level != null && !level.m_5776_()) {
            m_8099_();
        }
    }

    /** createMobAttributes. */
    public static AttributeSupplier.Builder m_21552_() {
        return new AttributeSupplier.Builder()
                .m_22268_(Attributes.f_22276_, Attributes.f_22276_.getDefaultValue())
                .m_22268_(Attributes.f_22278_, Attributes.f_22278_.getDefaultValue())
                .m_22268_(Attributes.f_22279_, Attributes.f_22279_.getDefaultValue())
                .m_22268_(Attributes.f_22284_, Attributes.f_22284_.getDefaultValue())
                .m_22268_(Attributes.f_22285_, Attributes.f_22285_.getDefaultValue())
                .m_22268_(Attributes.f_22277_, 16.0);
    }

    protected void m_8099_() {
    }

    /**
     * Returns the data unchanged here; the game also picks handedness and a random follow-range
     * bonus.
     */
    public SpawnGroupData m_6518_(ServerLevelAccessor level, DifficultyInstance difficulty, MobSpawnType reason, SpawnGroupData groupData, CompoundTag tag) {
        return groupData;
    }

    /** isSunBurnTick: daytime, not raining at the mob. */
    protected boolean m_21527_() {
        // No sky or brightness check here, unlike the game.
        Level level = m_9236_();
        if (level == null || level.m_5776_()) {
            return false;
        }
        long time = level.m_46468_() % 24000L;
        return time < 12000L && !level.m_46758_(m_20183_()) && !m_20069_();
    }

    protected SoundEvent m_7515_() {
        return null;
    }

    public LivingEntity m_5448_() {
        return target;
    }

    public void m_6710_(LivingEntity target) {
        this.target = target;
    }

    public PathNavigation m_21573_() {
        return navigation;
    }

    @Override
    public void m_8119_() {
        super.m_8119_();
        if (m_6084_() && m_9236_() != null && !m_9236_().m_5776_() && f_19796_.m_188503_(1000) < ambientSoundTime++) {
            ambientSoundTime = -80;
            m_5496_(m_7515_(), 1.0F, 1.0F);
        }
    }

    /** aiStep: target goals, behaviour goals and navigation (server only), then travel. */
    @Override
    protected void aiStep() {
        if (m_9236_() != null && !m_9236_().m_5776_()) {
            if (target != null && !target.m_6084_()) {
                target = null;
            }
            // The game also ticks a separate target selector and the move, look and jump controls.
            goalSelector.tick();
            navigation.tick();
        }
        super.aiStep();
    }

    /** doHurtTarget: hurts the target by the attack damage attribute as a mob attack. */
    @Override
    public boolean m_7327_(Entity target) {
        // Plain damage here, without the game's knockback, fire aspect or enchantment bonus.
        float damage = (float) m_21133_(Attributes.f_22281_);
        return target.m_6469_(m_269291_().m_269333_(this), damage);
    }
}
