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

public class ModSounds {
    /**
     * All sounds share the "norsarel" namespace, so each name below must have a matching
     * entry in the mod's sounds definition under that namespace.
     */
    public static final DeferredRegister<SoundEvent> SOUND_EVENTS = DeferredRegister.create(ForgeRegistries.SOUND_EVENTS, "norsarel");

    // ── Groan sounds ─────────────────────────────────────────────
    public static final RegistryObject<SoundEvent> GROAN_1 = register("groan1");
    /**
     * Entries are created lazily by the deferred register; call get() only after the registry has
     * fired, or it will fail.
     */
    public static final RegistryObject<SoundEvent> GROAN_2 = register("groan2");
    public static final RegistryObject<SoundEvent> GROAN_3 = register("groan3");
    public static final RegistryObject<SoundEvent> GROAN_4 = register("groan4");
    public static final RegistryObject<SoundEvent> GROAN_5 = register("groan5");
    public static final RegistryObject<SoundEvent> GROAN_6 = register("groan6");

    // ── Hit sounds ───────────────────────────────────────────────
    public static final RegistryObject<SoundEvent> PLASTIC_HIT_1 = register("plastichit1");
    public static final RegistryObject<SoundEvent> PLASTIC_HIT_2 = register("plastichit2");
    public static final RegistryObject<SoundEvent> SHIELD_HIT_1 = register("shieldhit1");
    public static final RegistryObject<SoundEvent> SHIELD_HIT_2 = register("shieldhit2");

    // ── Splat sounds ─────────────────────────────────────────────
    public static final RegistryObject<SoundEvent> SPLAT_1 = register("splat1");
    public static final RegistryObject<SoundEvent> SPLAT_2 = register("splat2");
    public static final RegistryObject<SoundEvent> SPLAT_3 = register("splat3");

    // ── Newspaper sounds ─────────────────────────────────────────
    public static final RegistryObject<SoundEvent> NEWSPAPER_RIP = register("newspaper_rip");
    public static final RegistryObject<SoundEvent> NEWSPAPER_RARRGH = register("newspaper_rarrgh");
    public static final RegistryObject<SoundEvent> NEWSPAPER_RARRGH2 = register("newspaper_rarrgh2");

    // ── Throw sounds ─────────────────────────────────────────────
    public static final RegistryObject<SoundEvent> THROW_1 = register("throw1");
    public static final RegistryObject<SoundEvent> THROW_2 = register("throw2");

    // ── Gatling transform ────────────────────────────────────────
    public static final RegistryObject<SoundEvent> GATLING_TRANSFORM = register("gatling_transform");

    // ── Plant sounds ─────────────────────────────────────────────
    public static final RegistryObject<SoundEvent> PLANT_1 = register("plant1");
    public static final RegistryObject<SoundEvent> PLANT_2 = register("plant2");

    // ── Chomping sounds ──────────────────────────────────────────
    public static final RegistryObject<SoundEvent> CHOMP_1 = register("chomp1");
    public static final RegistryObject<SoundEvent> CHOMP_2 = register("chomp2");
    public static final RegistryObject<SoundEvent> CHOMP_SOFT = register("chompsoft");
    public static final RegistryObject<SoundEvent> GULP = register("gulp");
    public static final RegistryObject<SoundEvent> BIGCHOMP = register("bigchomp");

    // ── UI / level sounds ─────────────────────────────────────────
    public static final RegistryObject<SoundEvent> SHOVEL = register("shovel");
    public static final RegistryObject<SoundEvent> POINTS = register("points");
    public static final RegistryObject<SoundEvent> COIN = register("coin");

    /**
     * The same name string is used as the registry key and the resource path, so renaming one
     * changes the other.
     */
    public static final RegistryObject<SoundEvent> POLEVAULT = register("polevault");
    public static final RegistryObject<SoundEvent> PUFF_SHROOM = register("puff_shroom");

    // ── Registration helper ──────────────────────────────────────

    private static RegistryObject<SoundEvent> register(String name) {
        // The supplier builds the SoundEvent only when the registry fires, not when this class
        // loads.
        return SOUND_EVENTS.register(name,
                () -> SoundEvent.m_262824_(
                        new ResourceLocation("norsarel", name)));
    }

    /**
     * This must be called once during mod construction, before registries fire, or none of the
     * RegistryObjects above will resolve.
     */
    public static void register(IEventBus eventBus) {
        SOUND_EVENTS.register(eventBus);
    }

    // ── Helper: play a planting sound at the given position ──────

    /**
     * Plays a random planting sound at the given {@link Level} and
     * {@link BlockPos}.
     *
     * @param level the level to play the sound in (only on the server side)
     * @param pos   the block position where the sound is played
     */
    public static void playPlantingSound(Level level, BlockPos pos) {
        // Returning on the client avoids a second playback. The server call with a null player
        // sends the sound to every nearby client, including the one that planted.
        if (level.m_5776_())
            return; // only play on server side

        // Randomly pick one of the two planting sounds
        SoundEvent sound = level.f_46441_.m_188499_() ? PLANT_1.get() : PLANT_2.get();
        // Volume and pitch stay at 1.0, so the randomness comes only from the choice of clip.
        level.m_5594_(null, pos, sound, SoundSource.BLOCKS, 1.0F, 1.0F);
    }
}
