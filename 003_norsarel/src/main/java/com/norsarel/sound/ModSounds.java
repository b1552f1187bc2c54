package com.norsarel.sound;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.level.Level;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

/**
 * Deferred registry for all mod sounds; each name must match an entry in the mod's sounds
 * definition.
 */
public class ModSounds {
    public static final DeferredRegister<SoundEvent> SOUND_EVENTS =
            DeferredRegister.create(ForgeRegistries.SOUND_EVENTS, "norsarel");
    
    public static final RegistryObject<SoundEvent> GROAN_1 = register("groan1");
    public static final RegistryObject<SoundEvent> GROAN_2 = register("groan2");
    public static final RegistryObject<SoundEvent> GROAN_3 = register("groan3");
    public static final RegistryObject<SoundEvent> GROAN_4 = register("groan4");
    public static final RegistryObject<SoundEvent> GROAN_5 = register("groan5");
    public static final RegistryObject<SoundEvent> GROAN_6 = register("groan6");

    public static final RegistryObject<SoundEvent> PLASTIC_HIT_1 = register("plastichit1");
    public static final RegistryObject<SoundEvent> PLASTIC_HIT_2 = register("plastichit2");
    public static final RegistryObject<SoundEvent> SHIELD_HIT_1 = register("shieldhit1");
    public static final RegistryObject<SoundEvent> SHIELD_HIT_2 = register("shieldhit2");

    public static final RegistryObject<SoundEvent> SPLAT_1 = register("splat1");
    public static final RegistryObject<SoundEvent> SPLAT_2 = register("splat2");
    public static final RegistryObject<SoundEvent> SPLAT_3 = register("splat3");
    public static final RegistryObject<SoundEvent> NEWSPAPER_RIP = register("newspaper_rip");
    public static final RegistryObject<SoundEvent> NEWSPAPER_RARRGH = register("newspaper_rarrgh");
    public static final RegistryObject<SoundEvent> NEWSPAPER_RARRGH2 = register("newspaper_rarrgh2");

    public static final RegistryObject<SoundEvent> THROW_1 = register("throw1");
    public static final RegistryObject<SoundEvent> THROW_2 = register("throw2");
    public static final RegistryObject<SoundEvent> GATLING_TRANSFORM = register("gatling_transform");
    public static final RegistryObject<SoundEvent> PLANT_1 = register("plant1");
    public static final RegistryObject<SoundEvent> PLANT_2 = register("plant2");

    public static final RegistryObject<SoundEvent> CHOMP_1 = register("chomp1");
    public static final RegistryObject<SoundEvent> CHOMP_2 = register("chomp2");
    public static final RegistryObject<SoundEvent> CHOMP_SOFT = register("chompsoft");

    public static final RegistryObject<SoundEvent> GULP = register("gulp");

    public static final RegistryObject<SoundEvent> SHOVEL = register("shovel");
    public static final RegistryObject<SoundEvent> POINTS = register("points");

    public static final RegistryObject<SoundEvent> COIN = register("coin");
    
    /**
     * Suppliers are resolved at registry time; calling get on a RegistryObject before then fails.
     */
    private static RegistryObject<SoundEvent> register(String name) {
        return SOUND_EVENTS.register(name, () -> SoundEvent.m_262824_(ResourceLocation.fromNamespaceAndPath("norsarel", name)));
    }
    
    /**
     * Must be attached to the mod event bus during mod construction, before registries fire.
     */
    public static void register(IEventBus eventBus) {
        SOUND_EVENTS.register(eventBus);
    }
    
    /**
     * Plays one of two planting sounds at random, so repeated planting varies.
     */
    public static void playPlantingSound(Level level, BlockPos pos) {
        // Server only: a null player broadcasts the sound to everyone nearby, so playing it on the
        // client too would make it sound twice.
        if (level.m_5776_()) return;
        
        SoundEvent plantSound = level.f_46441_.m_188499_() ? PLANT_1.get() : PLANT_2.get();
        level.m_5594_(null, pos, plantSound, SoundSource.BLOCKS, 1.0f, 1.0f);
    }
}
