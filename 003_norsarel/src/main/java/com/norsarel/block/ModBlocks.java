package com.norsarel.block;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModBlocks {
    public static final DeferredRegister<Block> BLOCKS =
            DeferredRegister.create(ForgeRegistries.BLOCKS, "norsarel");

    /**
     * Properties set strength 0.5 and a sound type on the pot; the chained calls return the same
     * builder.
     */
    public static final RegistryObject<Block> FLOWER_POT = BLOCKS.register("flower_pot", () ->
            new FlowerPotBlock(BlockBehaviour.Properties.m_284310_()
                    .m_60978_(0.5f)
                    .m_60955_()
                    .m_60977_()
                    .m_60918_(SoundType.f_56742_))
    );

    /**
     * Must be called with the mod event bus during setup, or FLOWER_POT is never registered.
     */
    public static void register(IEventBus bus) {
        BLOCKS.register(bus);
    }
}
