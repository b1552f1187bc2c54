/*
 * Declares one entry, botanical_table, whose type is built from BotanicalTableBlockEntity's
 * constructor for the ModBlocks.BOTANICAL_TABLE block. Nothing is created until register attaches
 * the deferred register to an event bus.
 */
package com.norsarel.block.entity;

import com.norsarel.block.ModBlocks;

import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

/**
 * Deferred registry for this mod's block entity types under the "norsarel" namespace.
 */
public class ModBlockEntities {
    public static final DeferredRegister<BlockEntityType<?>> BLOCK_ENTITIES =
            DeferredRegister.create(ForgeRegistries.BLOCK_ENTITY_TYPES, "norsarel");

    /**
     * The supplier calls ModBlocks.BOTANICAL_TABLE.get() when it runs, so the block must already
     * be registered by then; m_58966_ is given null.
     */
    public static final RegistryObject<BlockEntityType<BotanicalTableBlockEntity>> BOTANICAL_TABLE =
            BLOCK_ENTITIES.register("botanical_table", () ->
                    BlockEntityType.Builder.m_155273_(
                            BotanicalTableBlockEntity::new,
                            ModBlocks.BOTANICAL_TABLE.get()
                    ).m_58966_(null)
            );

    public static void register(IEventBus eventBus) {
        BLOCK_ENTITIES.register(eventBus);
    }
}
