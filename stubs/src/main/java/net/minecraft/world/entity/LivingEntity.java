// Stand-in for Minecraft's LivingEntity (not the real game): health, attributes, effects, damage, death and walking physics.
package net.minecraft.world.entity;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.LinkedHashMap;
import java.util.Map;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingAttackEvent;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.event.entity.living.LivingHurtEvent;

public abstract class LivingEntity extends Entity {
    public float f_20886_;

    private final Map<Attribute, AttributeInstance> attributes;
    private final Map<MobEffect, MobEffectInstance> effects = new LinkedHashMap<>();
    private final Map<EquipmentSlot, ItemStack> equipment = new EnumMap<>(EquipmentSlot.class);
    private float health;
    private float lastHurt;
    private boolean dead;
    private float yBodyRot;
    private float yHeadRot;

    protected LivingEntity(EntityType<? extends LivingEntity> type, Level level) {
        super(type, level);
        AttributeSupplier supplier = AttributeSupplier.BY_TYPE.get(type);
        this.attributes = (supplier != null ? supplier : Mob.m_21552_().m_22265_()).createInstances();
        this.health = m_21233_();
    }

    /**
     * Registers no synched data here, unlike the game, which defines health and other tracked
     * values.
     */
    @Override
    protected void m_8097_() {
    }

    /**
     * Reads only Health here; the game also restores effects, attributes and timers.
     */
    @Override
    public void m_7378_(CompoundTag tag) {
        if (tag.m_128441_("Health")) {
            m_21153_(tag.m_128457_("Health"));
        }
    }

    @Override
    public void m_7380_(CompoundTag tag) {
        tag.m_128350_("Health", health);
    }

    /** tick: posts LivingTickEvent (cancel skips the tick), then base tick, timers, effects and aiStep. */
    @Override
    public void m_8119_() {
        if (MinecraftForge.EVENT_BUS.post(new LivingEvent.LivingTickEvent(this))) {
            return;
        }
        f_20886_ = yHeadRot;
        super.m_8119_();
        if (m_213877_()) {
            return;
        }
        if (f_19802_ > 0) {
            f_19802_--;
        }
        tickEffects();
        if (!dead && m_9236_() != null && !m_9236_().m_5776_() && health <= 0) {
            die(m_269291_().m_269264_());
        }
        if (!m_213877_() && !dead) {
            aiStep();
        }
    }

    private void tickEffects() {
        for (MobEffectInstance inst : new ArrayList<>(effects.values())) {
            if (!inst.tick(this) && effects.get(inst.getEffect()) == inst) {
                effects.remove(inst.getEffect());
                inst.getEffect().removeAttributeModifiers(this);
            }
        }
    }

    /** Host: one tick of AI and movement: travel with no input. */
    protected void aiStep() {
        m_7023_(new Vec3(0, 0, 0));
    }

    /** travel: adds the input to the motion, moves, then applies gravity and drag (water: sink slowly). */
    public void m_7023_(Vec3 input) {
        // Input is added unscaled, and ground drag is a fixed 0.546 here; the game scales input by
        // movement speed and facing, and uses the friction of the block below.
        Vec3 d = m_20184_().add(input);
        double gravity = isNoGravity() ? 0.0 : 0.08;
        if (m_20069_()) {
            m_6478_(MoverType.SELF, d);
            d = m_20184_();
            m_20334_(d.f_82479_ * 0.8, d.f_82480_ * 0.8 - gravity / 16.0, d.f_82481_ * 0.8);
        } else if (m_20077_()) {
            m_6478_(MoverType.SELF, d);
            d = m_20184_();
            m_20334_(d.f_82479_ * 0.5, d.f_82480_ * 0.5 - gravity / 4.0, d.f_82481_ * 0.5);
        } else {
            m_6478_(MoverType.SELF, d);
            d = m_20184_();
            double friction = m_20096_() ? 0.546 : 0.91;
            m_20334_(d.f_82479_ * friction, (d.f_82480_ - gravity) * 0.98, d.f_82481_ * friction);
        }
    }

    @Override
    protected void onLavaTick() {
        m_6469_(new net.minecraft.world.damagesource.DamageSource("lava", null, null, false), 4.0F);
    }

    @Override
    protected void onFireTick() {
        if (!m_20077_()) {
            m_6469_(new net.minecraft.world.damagesource.DamageSource("onFire", null, null, true), 1.0F);
        }
    }

    /**
     * hurt: LivingAttackEvent (cancel stops), the invulnerable time (only a bigger hit counts during it),
     * LivingHurtEvent (cancel stops; its amount is used), armour, health, hurt sound or death.
     */
    @Override
    public boolean m_6469_(DamageSource source, float amount) {
        if (m_9236_() == null || m_9236_().m_5776_() || m_213877_() || dead || health <= 0) {
            return false;
        }
        // Only armour reduces damage here; the game also applies shield blocking, enchantment
        // protection, absorption and resistance.
        LivingAttackEvent attack = new LivingAttackEvent(this, source, amount);
        if (MinecraftForge.EVENT_BUS.post(attack)) {
            return false;
        }
        if (f_19802_ > 10) {
            if (amount <= lastHurt) {
                return false;
            }
            actuallyHurt(source, amount - lastHurt);
            lastHurt = amount;
        } else {
            lastHurt = amount;
            f_19802_ = 20;
            actuallyHurt(source, amount);
            Entity attacker = source.m_7639_();
            if (attacker != null && attacker != this) {
                m_147240_(0.4, attacker.m_20185_() - m_20185_(), attacker.m_20189_() - m_20189_());
            }
        }
        if (health <= 0) {
            die(source);
        } else {
            m_6677_(source);
        }
        return true;
    }

    private void actuallyHurt(DamageSource source, float amount) {
        LivingHurtEvent event = new LivingHurtEvent(this, source, amount);
        if (MinecraftForge.EVENT_BUS.post(event)) {
            return;
        }
        amount = event.getAmount();
        if (amount <= 0) {
            return;
        }
        if (!source.bypassesArmor()) {
            float armor = (float) m_21133_(Attributes.f_22284_);
            float toughness = (float) m_21133_(Attributes.f_22285_);
            float f = 2.0F + toughness / 4.0F;
            float cut = Math.max(armor * 0.2F, Math.min(armor - amount / f, 20.0F));
            amount = amount * (1.0F - cut / 25.0F);
        }
        m_21153_(health - amount);
    }

    /** Host: dies: drops loot, plays the death sound, leaves the level. */
    public void die(DamageSource source) {
        if (dead) {
            return;
        }
        dead = true;
        health = 0;
        // Looting is always 0 here, where the game uses the killer's looting level.
        m_7472_(source, 0, source.m_7639_() instanceof Player);
        m_5496_(m_5592_(), 1.0F, 1.0F);
        // Removes the entity at once and posts no death event here; the game posts one and keeps
        // the body for a death animation before removal.
        m_146870_();
    }

    @Override
    public boolean m_6084_() {
        return !m_213877_() && health > 0;
    }

    @Override
    public void m_6074_() {
        die(m_269291_().m_269264_());
    }

    /** setItemSlot: also moves the items' attribute modifiers (e.g. armour) from the old stack to the new. */
    public void m_8061_(EquipmentSlot slot, ItemStack stack) {
        // Modifiers move at once here, where the game applies equipment changes on the next tick.
        ItemStack old = equipment.put(slot, stack);
        if (old != null && !old.m_41619_()) {
            old.getItem().getAttributeModifiers(slot, old).forEach((attribute, m) -> {
                AttributeInstance inst = m_21051_(attribute);
                if (inst != null) inst.removeModifier(m.getId());
            });
        }
        if (stack != null && !stack.m_41619_()) {
            stack.getItem().getAttributeModifiers(slot, stack).forEach((attribute, m) -> {
                AttributeInstance inst = m_21051_(attribute);
                if (inst != null) inst.addModifier(m);
            });
        }
    }

    /** Host: the stack in a slot (empty if none). */
    public ItemStack getItemBySlot(EquipmentSlot slot) {
        return equipment.getOrDefault(slot, ItemStack.f_41583_);
    }

    /** Host: the stack in a hand. */
    public ItemStack getItemInHand(InteractionHand hand) {
        return getItemBySlot(hand == InteractionHand.MAIN_HAND ? EquipmentSlot.MAINHAND : EquipmentSlot.OFFHAND);
    }

    /** Host: puts a stack in a hand. */
    public void setItemInHand(InteractionHand hand, ItemStack stack) {
        m_8061_(hand == InteractionHand.MAIN_HAND ? EquipmentSlot.MAINHAND : EquipmentSlot.OFFHAND, stack);
    }

    protected void m_6677_(DamageSource source) {
        m_5496_(m_7975_(source), 1.0F, 1.0F);
    }

    /**
     * Returns null here, unlike the game's generic hurt sound.
     */
    protected SoundEvent m_7975_(DamageSource source) {
        return null;
    }

    /**
     * Returns null here, unlike the game's generic death sound.
     */
    protected SoundEvent m_5592_() {
        return null;
    }

    protected void m_7472_(DamageSource source, int looting, boolean recentlyHit) {
    }

    public boolean m_6162_() {
        return false;
    }

    public boolean m_7327_(Entity target) {
        return false;
    }

    public AttributeInstance m_21051_(Attribute attribute) {
        return attributes.get(attribute);
    }

    /**
     * A missing attribute gives its default here, where the game throws.
     */
    public double m_21133_(Attribute attribute) {
        AttributeInstance inst = attributes.get(attribute);
        return inst != null ? inst.getValue() : attribute.getDefaultValue();
    }

    public float m_21223_() {
        return health;
    }

    public float m_21233_() {
        return (float) m_21133_(Attributes.f_22276_);
    }

    public void m_21153_(float health) {
        this.health = Math.max(0.0F, Math.min(health, m_21233_()));
    }

    /** addEffect: replaces the effect if the new one is stronger or lasts longer. */
    public boolean m_7292_(MobEffectInstance inst) {
        // The new instance replaces the old one here; the game updates the old instance and can
        // keep a weaker, longer one hidden beneath it.
        MobEffectInstance old = effects.get(inst.getEffect());
        if (old != null && old.getAmplifier() > inst.getAmplifier()) {
            return false;
        }
        if (old != null && old.getAmplifier() == inst.getAmplifier() && old.getDuration() >= inst.getDuration()) {
            return false;
        }
        effects.put(inst.getEffect(), inst);
        inst.getEffect().addAttributeModifiers(this, inst.getAmplifier());
        return true;
    }

    public boolean m_21195_(MobEffect effect) {
        MobEffectInstance old = effects.remove(effect);
        if (old == null) {
            return false;
        }
        effect.removeAttributeModifiers(this);
        return true;
    }

    /** Host: whether the effect is active. */
    public boolean hasEffect(MobEffect effect) {
        return effects.containsKey(effect);
    }

    /** Host: the active instance of the effect, or null. */
    public MobEffectInstance getEffect(MobEffect effect) {
        return effects.get(effect);
    }

    public RandomSource m_217043_() {
        return f_19796_;
    }

    /** knockback: pushes away from the direction (x, z), less by the knockback resistance. */
    public void m_147240_(double strength, double x, double z) {
        strength *= 1.0 - m_21133_(Attributes.f_22278_);
        if (strength <= 0) {
            return;
        }
        f_19812_ = true;
        Vec3 d = m_20184_();
        Vec3 k = new Vec3(x, 0, z).m_82541_().scale(strength);
        m_20334_(d.f_82479_ / 2 - k.f_82479_, m_20096_() ? Math.min(0.4, d.f_82480_ / 2 + strength) : d.f_82480_, d.f_82481_ / 2 - k.f_82481_);
    }

    /**
     * Does nothing here; the game starts the arm-swing animation.
     */
    public void m_21190_(InteractionHand hand) {
    }

    @Override
    public void m_5618_(float rot) {
        yBodyRot = rot;
    }

    @Override
    public void m_5616_(float rot) {
        yHeadRot = rot;
    }

    /** Host: body rotation. */
    public float getYBodyRot() {
        return yBodyRot;
    }

    /** Host: head rotation. */
    public float getYHeadRot() {
        return yHeadRot;
    }
}
