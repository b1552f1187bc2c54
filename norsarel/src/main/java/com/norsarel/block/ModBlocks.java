/*
 * Declares the mod's blocks through one DeferredRegister for the norsarel namespace, and sets
 * furnace burn times for the fence items. Each entry is registered with a supplier, so the block
 * objects are only built after register attaches the DeferredRegister to the mod event bus and the
 * registry fires. The eleven garden fence variants share one property expression and differ only
 * in the flammable flag, which is false for crimson and warped. A handler on the Forge bus gives
 * the nine flammable fences a burn time of 300 and the other two a burn time of 0.
 */
package com.norsarel.block;

import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.SoundType;
import net.minecraftforge.event.furnace.FurnaceFuelBurnTimeEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

@Mod.EventBusSubscriber(modid = "norsarel", bus = Mod.EventBusSubscriber.Bus.FORGE)
public class ModBlocks {

    /**
     * Entries added below only reach the game once register passes this object to the mod event
     * bus.
     */
    public static final DeferredRegister<Block> BLOCKS =
            DeferredRegister.create(ForgeRegistries.BLOCKS, "norsarel");

    public static final RegistryObject<Block> BOTANICAL_TABLE = BLOCKS.register(
            "botanical_table",
            () -> new BotanicalTableBlock(
                    Block.Properties.m_60926_(Blocks.f_50091_).m_60955_()
            )
    );

    public static final RegistryObject<Block> FLOWER_POT = BLOCKS.register(
            "flower_pot",
            () -> new FlowerPotBlock(
                    Block.Properties.m_284310_()
                            .m_60978_(0.5f)
                            .m_60955_()
                            .m_60977_()
                            .m_60918_(SoundType.f_56742_)
            )
    );

    /**
     * Every fence uses the same property chain; only the constructor's second argument varies, and
     * leaving it out means flammable.
     */
    public static final RegistryObject<Block> OAK_GARDEN_FENCE     = BLOCKS.register("oak_garden_fence",       () -> new GardenFenceBlock(Block.Properties.m_60926_(Blocks.f_50132_).m_60955_()));
    public static final RegistryObject<Block> BIRCH_GARDEN_FENCE   = BLOCKS.register("birch_garden_fence",     () -> new GardenFenceBlock(Block.Properties.m_60926_(Blocks.f_50132_).m_60955_()));
    public static final RegistryObject<Block> SPRUCE_GARDEN_FENCE  = BLOCKS.register("spruce_garden_fence",    () -> new GardenFenceBlock(Block.Properties.m_60926_(Blocks.f_50132_).m_60955_()));
    public static final RegistryObject<Block> JUNGLE_GARDEN_FENCE  = BLOCKS.register("jungle_garden_fence",    () -> new GardenFenceBlock(Block.Properties.m_60926_(Blocks.f_50132_).m_60955_()));
    public static final RegistryObject<Block> ACACIA_GARDEN_FENCE  = BLOCKS.register("acacia_garden_fence",    () -> new GardenFenceBlock(Block.Properties.m_60926_(Blocks.f_50132_).m_60955_()));
    public static final RegistryObject<Block> DARK_OAK_GARDEN_FENCE    = BLOCKS.register("dark_oak_garden_fence",    () -> new GardenFenceBlock(Block.Properties.m_60926_(Blocks.f_50132_).m_60955_()));
    public static final RegistryObject<Block> MANGROVE_GARDEN_FENCE    = BLOCKS.register("mangrove_garden_fence",    () -> new GardenFenceBlock(Block.Properties.m_60926_(Blocks.f_50132_).m_60955_()));
    public static final RegistryObject<Block> BAMBOO_GARDEN_FENCE      = BLOCKS.register("bamboo_garden_fence",      () -> new GardenFenceBlock(Block.Properties.m_60926_(Blocks.f_50132_).m_60955_()));
    public static final RegistryObject<Block> CHERRY_GARDEN_FENCE      = BLOCKS.register("cherry_garden_fence",      () -> new GardenFenceBlock(Block.Properties.m_60926_(Blocks.f_50132_).m_60955_()));
    /**
     * Crimson and warped pass false, so their blocks report 0 flammability and 0 fire spread.
     */
    public static final RegistryObject<Block> CRIMSON_GARDEN_FENCE     = BLOCKS.register("crimson_garden_fence",     () -> new GardenFenceBlock(Block.Properties.m_60926_(Blocks.f_50132_).m_60955_(), false));
    public static final RegistryObject<Block> WARPED_GARDEN_FENCE      = BLOCKS.register("warped_garden_fence",      () -> new GardenFenceBlock(Block.Properties.m_60926_(Blocks.f_50132_).m_60955_(), false));

    @SubscribeEvent
    public static void onFurnaceFuelBurnTime(FurnaceFuelBurnTimeEvent event) {
        ItemStack stack = event.getItemStack();
        // Tests the stack with m_150930_ against each fence's m_5456_ item in turn and stops at
        // the first match, so at most one setBurnTime runs. Stacks that match no fence keep
        // whatever burn time the event already holds; for example, oak gets 300 and warped gets 0.
        if      (stack.m_150930_(OAK_GARDEN_FENCE.get().m_5456_()))     event.setBurnTime(300);
        else if (stack.m_150930_(BIRCH_GARDEN_FENCE.get().m_5456_()))   event.setBurnTime(300);
        else if (stack.m_150930_(SPRUCE_GARDEN_FENCE.get().m_5456_()))  event.setBurnTime(300);
        else if (stack.m_150930_(JUNGLE_GARDEN_FENCE.get().m_5456_()))  event.setBurnTime(300);
        else if (stack.m_150930_(ACACIA_GARDEN_FENCE.get().m_5456_()))  event.setBurnTime(300);
        else if (stack.m_150930_(DARK_OAK_GARDEN_FENCE.get().m_5456_()))    event.setBurnTime(300);
        else if (stack.m_150930_(MANGROVE_GARDEN_FENCE.get().m_5456_()))    event.setBurnTime(300);
        else if (stack.m_150930_(BAMBOO_GARDEN_FENCE.get().m_5456_()))      event.setBurnTime(300);
        else if (stack.m_150930_(CHERRY_GARDEN_FENCE.get().m_5456_()))      event.setBurnTime(300);
        else if (stack.m_150930_(CRIMSON_GARDEN_FENCE.get().m_5456_()))     event.setBurnTime(0);
        else if (stack.m_150930_(WARPED_GARDEN_FENCE.get().m_5456_()))      event.setBurnTime(0);
    }

    /**
     * Must be called with the mod event bus; the .get() calls in the fuel handler depend on the
     * entries above having been registered.
     */
    public static void register(IEventBus modEventBus) {
        BLOCKS.register(modEventBus);
    }
}
