/*
 * Holds the mod's mob effects in a deferred register under "norsarel". FROST resolves only after
 * register hands EFFECTS to the mod event bus, so its get() must wait until registration has run.
 */
package com.norsarel.effect;

import net.minecraft.world.effect.MobEffect;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModEffects {

    public static final DeferredRegister<MobEffect> EFFECTS =
            DeferredRegister.create(ForgeRegistries.MOB_EFFECTS, "norsarel");

    public static final RegistryObject<MobEffect> FROST =
            EFFECTS.register("frost", FrostEffect::new);

    public static void register(IEventBus modEventBus) {
        EFFECTS.register(modEventBus);
    }
}
