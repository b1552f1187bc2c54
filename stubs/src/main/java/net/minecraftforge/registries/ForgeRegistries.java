// Stand-in for Forge's ForgeRegistries (not the real Forge): the registries the mod fills or reads.
package net.minecraftforge.registries;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.entity.BlockEntityType;

/**
 * Holds one shared registry per key for blocks, items, entity types, sounds, mob effects and block
 * entity types; registerVanilla fills blocks and items from the stub's vanilla lists at most once.
 */
public class ForgeRegistries {
    public static final IForgeRegistry<Block> BLOCKS = ForgeRegistry.of(Registries.f_256747_);
    public static final IForgeRegistry<Item> ITEMS = ForgeRegistry.of(Registries.f_256913_);
    public static final IForgeRegistry<EntityType<?>> ENTITY_TYPES = ForgeRegistry.of(Registries.f_256939_);
    public static final IForgeRegistry<SoundEvent> SOUND_EVENTS = ForgeRegistry.of(ResourceKey.<SoundEvent>createRegistryKey(new ResourceLocation("minecraft", "sound_event")));
    public static final IForgeRegistry<MobEffect> MOB_EFFECTS = ForgeRegistry.of(ResourceKey.<MobEffect>createRegistryKey(new ResourceLocation("minecraft", "mob_effect")));
    public static final IForgeRegistry<BlockEntityType<?>> BLOCK_ENTITY_TYPES = ForgeRegistry.of(ResourceKey.<BlockEntityType<?>>createRegistryKey(new ResourceLocation("minecraft", "block_entity_type")));

    private static boolean vanillaRegistered;

    /** Host: puts the stand-in's vanilla blocks and items (minecraft:...) in their registries, once. */
    public static void registerVanilla() {
        if (!vanillaRegistered) {
            vanillaRegistered = true;
            Blocks.VANILLA.forEach(((ForgeRegistry<Block>) BLOCKS)::register);
            Items.VANILLA.forEach(((ForgeRegistry<Item>) ITEMS)::register);
        }
    }
}
