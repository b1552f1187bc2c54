package com.norsarel.util;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;

/**
 * Custom tags for the PVZ Garden Craft mod.
 * This class contains tag keys for entities, items, and blocks.
 */
public class ModTags {
    
    /**
     * Tags for entity types.
     */
    public static class EntityTypes {
        /**
         * Tag for plant entities.
         */
        public static final TagKey<EntityType<?>> PLANTS = TagKey.m_203882_(
            Registries.f_256939_,
            new ResourceLocation("norsarel", "plants")
        );
        
        /**
         * Tag for entities that have shields.
         */
        public static final TagKey<EntityType<?>> HAS_SHIELD = TagKey.m_203882_(
            Registries.f_256939_,
            new ResourceLocation("norsarel", "has_shield")
        );
    }
    
    /**
     * Tag for entities that carry metal.
     */
    public static final TagKey<EntityType<?>> HAVE_METAL = TagKey.m_203882_(
        Registries.f_256939_,
        new ResourceLocation("norsarel", "have_metal")
    );

    /**
     * Tags for items.
     */
    public static class Items {
        /**
         * Tag for seed packet items, filled from item tag data under the "norsarel"
         * namespace.
         */
        public static final TagKey<Item> SEED_PACKETS = TagKey.m_203882_(
            Registries.f_256913_,
            new ResourceLocation("norsarel", "seed_packets")
        );
    }
    
    /**
     * Tags for blocks.
     */
    public static class Blocks {
        /**
         * Tag for blocks that can have plants planted on them.
         */
        public static final TagKey<Block> CAN_BE_PLANTED = TagKey.m_203882_(
            Registries.f_256747_,
            new ResourceLocation("norsarel", "can_be_planted")
        );
    }
}
