package com.norsarel.block;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

/**
 * Holds the mod's block registrations; entries only exist after register is called with the mod
 * event bus.
 */
public class ModBlocks {

    public static final DeferredRegister<Block> BLOCKS =
            DeferredRegister.create(ForgeRegistries.BLOCKS, "norsarel");

    /**
     * Hardness 0.5 and the last property call apply to every placed pot; the id "flower_pot" must
     * match the block's asset names.
     */
    public static final RegistryObject<Block> FLOWER_POT = BLOCKS.register("flower_pot",
            () -> new FlowerPotBlock(BlockBehaviour.Properties.m_284310_()
                    .m_60978_(0.5f)
                    .m_60955_()));

    /**
     * Must run during mod construction, before registries freeze, or FLOWER_POT never resolves.
     */
    public static void register(IEventBus modEventBus) {
        BLOCKS.register(modEventBus);
    }
}
