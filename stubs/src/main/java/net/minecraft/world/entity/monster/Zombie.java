// Stand-in for Minecraft's Zombie (not the real game): a monster that walks to its target and hits it, and burns by day.
package net.minecraft.world.entity.monster;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.SpawnGroupData;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.level.Level;

public class Zombie extends Monster {
    public Zombie(EntityType<? extends Zombie> type, Level level) {
        super(type, level);
    }

    /** createAttributes. */
    public static AttributeSupplier.Builder m_34328_() {
        return m_21552_()
                .m_22268_(Attributes.f_22277_, 35.0)
                .m_22268_(Attributes.f_22279_, 0.23)
                .m_22268_(Attributes.f_22281_, 3.0)
                .m_22268_(Attributes.f_22284_, 2.0);
    }

    @Override
    protected void m_8099_() {
        super.m_8099_();
        // The game's zombie also adds wandering, looking and target-finding goals; here only the
        // attack goal runs, so a target must be set elsewhere.
        goalSelector.m_25352_(2, new ZombieAttackGoal(this));
    }

    /** Burns by day (when isSunBurnTick says so). */
    @Override
    protected void aiStep() {
        // The game's zombie damages a worn helmet instead of setting itself alight; this stub
        // burns it regardless of headgear.
        if (m_6084_() && m_21527_()) {
            setRemainingFireTicks(160);
        }
        super.aiStep();
    }

    public static class ZombieGroupData implements SpawnGroupData {
        public ZombieGroupData(boolean isBaby, boolean canSpawnJockey) {
        }
    }

    /** Host: walks to the target and, within reach, hits it every 20 ticks. */
    private static final class ZombieAttackGoal extends Goal {
        private final Zombie zombie;
        private int cooldown;
        private LivingEntity followed;

        ZombieAttackGoal(Zombie zombie) {
            this.zombie = zombie;
        }

        @Override
        public boolean canUse() {
            LivingEntity t = zombie.m_5448_();
            return t != null && t.m_6084_();
        }

        @Override
        public void start() {
            followed = zombie.m_5448_();
            zombie.m_21573_().moveTo(followed, 1.0);
            cooldown = 0;
        }

        @Override
        public void stop() {
            zombie.m_21573_().m_26573_();
        }

        @Override
        public void tick() {
            LivingEntity t = zombie.m_5448_();
            if (t == null) {
                return;
            }
            cooldown = Math.max(cooldown - 1, 0);
            double reach = zombie.m_20205_() * 2.0 * zombie.m_20205_() * 2.0 + t.m_20205_();
            if (zombie.m_20280_(t) <= reach) {
                zombie.m_21573_().m_26573_();
                if (cooldown <= 0) {
                    cooldown = 20;
                    zombie.m_7327_(t);
                }
            } else if (t != followed || zombie.m_21573_().isDone()) {
                followed = t;
                zombie.m_21573_().moveTo(t, 1.0);
            }
        }
    }
}
