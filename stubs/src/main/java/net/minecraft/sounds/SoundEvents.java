// Stand-in for Minecraft's SoundEvents (not the real game): the vanilla sounds the mod names.
package net.minecraft.sounds;

import net.minecraft.resources.ResourceLocation;

public class SoundEvents {
    /** zombie hurt. */
    public static final SoundEvent f_12608_ = create("entity.zombie.hurt");
    /** zombie-family hurt sounds the mod also silences. */
    public static final SoundEvent f_12046_ = create("entity.husk.hurt");
    public static final SoundEvent f_11819_ = create("entity.drowned.hurt");
    public static final SoundEvent f_12646_ = create("entity.zombie_villager.hurt");
    public static final SoundEvent f_12613_ = create("entity.zombified_piglin.hurt");
    /** generic explode. */
    public static final SoundEvent f_11913_ = create("entity.generic.explode");
    /** armour equip sounds. */
    public static final SoundEvent f_11672_ = create("item.armor.equip_generic");
    public static final SoundEvent f_11677_ = create("item.armor.equip_iron");

    private static SoundEvent create(String path) {
        return SoundEvent.m_262824_(new ResourceLocation("minecraft", path));
    }
}
