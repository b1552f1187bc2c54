package com.norsarel;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.norsarel.block.FlowerPotBlock;
import com.norsarel.block.GardenFenceBlock;
import com.norsarel.block.ModBlocks;
import com.norsarel.entity.Peashooter;
import com.norsarel.entity.Repeater;
import com.norsarel.entity.Wallnut;
import com.norsarel.item.ModItems;
import host.Host;
import java.util.List;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.Fluids;
import org.junit.jupiter.api.Test;

/** I1–I4, B1, B2: items and blocks used by a player. */
class ItemsBlocksTest {
    private static final BlockPos GRASS = new BlockPos(2, 63, 2);

    private static <T extends Entity> List<T> all(Host host, Class<T> type) {
        return host.level.getEntities().stream().filter(type::isInstance).map(type::cast).toList();
    }

    @Test
    void I1_seedPacketPlantsFacingPlayerOnPlantableGroundOnly() {
        Host host = Host.start();
        host.player.m_146922_(90.0F);
        ItemStack packet = host.hold(ModItems.PEASHOOTER_SEED_PACKET.get(), 3);
        host.useItemOn(GRASS, Direction.UP);
        Peashooter plant = all(host, Peashooter.class).get(0);
        assertEquals(BlockPos.containing(2.5, 64, 2.5), plant.m_20183_());
        assertEquals(-90.0F, plant.m_146908_());
        assertEquals(2, packet.getCount());

        host.useItemOn(GRASS, Direction.UP);
        assertEquals(1, all(host, Peashooter.class).size());
        assertEquals(2, packet.getCount());
        for (ItemStack nuts : List.of(new ItemStack(ModItems.WALLNUT_SEED_PACKET.get()),
                new ItemStack(ModItems.TALLNUT_SEED_PACKET.get()))) {
            host.player.setItemInHand(InteractionHand.MAIN_HAND, nuts);
            assertEquals(InteractionResult.FAIL, host.useItemOn(GRASS, Direction.UP));
            assertEquals(1, nuts.getCount());
        }
        assertEquals(2, host.level.getEntities().size());
        host.player.setItemInHand(InteractionHand.MAIN_HAND, packet);

        BlockPos stone = new BlockPos(4, 63, 4);
        host.level.m_7731_(stone, Blocks.STONE.m_49966_(), 3);
        host.useItemOn(stone, Direction.UP);
        assertEquals(1, all(host, Peashooter.class).size());
        List<Component> shown = host.localPlayer.getActionBarMessages();
        assertEquals("You cannot plant here", shown.get(shown.size() - 1).getString());

        host.player.m_150110_().f_35937_ = true;
        host.useItemOn(new BlockPos(-2, 63, -2), Direction.UP);
        assertEquals(2, all(host, Peashooter.class).size());
        assertEquals(2, packet.getCount());

        // A player who has turned past ±180 (450 and -270 are both 90) still gets plants facing them.
        host.player.m_146922_(450.0F);
        host.useItemOn(new BlockPos(-4, 63, -4), Direction.UP);
        assertEquals(-90.0F, all(host, Peashooter.class).get(2).m_146908_());
        host.player.m_146922_(-270.0F);
        host.hold(ModItems.REPEATER_SEED_PACKET.get(), 1);
        host.useItemOn(new BlockPos(-6, 63, -6), Direction.UP);
        assertEquals(-90.0F, all(host, Repeater.class).get(0).m_146908_());
    }

    @Test
    void I2_flowerPotPacketPlacesPotThatTakesAPlant() {
        Host host = Host.start();
        BlockPos stone = new BlockPos(4, 63, 4);
        host.level.m_7731_(stone, Blocks.STONE.m_49966_(), 3);
        ItemStack pots = host.hold(ModItems.FLOWER_POT_SEED_PACKET.get(), 2);
        host.useItemOn(stone, Direction.UP);
        BlockPos pot = stone.m_7494_();
        assertTrue(host.level.m_8055_(pot).is(ModBlocks.FLOWER_POT.get()));
        assertEquals(1, pots.getCount());
        host.useItemOn(pot, Direction.UP);
        assertTrue(host.level.m_8055_(pot.m_7494_()).m_60795_());
        assertEquals(1, pots.getCount());

        host.hold(ModItems.PEASHOOTER_SEED_PACKET.get(), 1);
        host.useItemOn(pot, Direction.UP);
        assertEquals(64.375, all(host, Peashooter.class).get(0).m_20186_(), 1e-9);
        assertTrue(host.localPlayer.getActionBarMessages().isEmpty());
    }

    @Test
    void I3_shovelsRemovePlantsAndGoldenShovelGivesPacketBack() {
        Host host = Host.start();
        host.hold(ModItems.PEASHOOTER_SEED_PACKET.get(), 1);
        host.useItemOn(GRASS, Direction.UP);
        ItemStack shovel = host.hold(ModItems.SHOVEL.get(), 1);
        host.useItemOn(all(host, Peashooter.class).get(0));
        host.tick(1);
        assertTrue(all(host, Peashooter.class).isEmpty());
        assertEquals(1, shovel.getDamageValue());

        host.hold(ModItems.WALLNUT_SEED_PACKET.get(), 1);
        host.useItemOn(GRASS, Direction.UP);
        Wallnut nut = all(host, Wallnut.class).get(0);
        nut.m_21153_(25.0F);
        host.hold(ModItems.GOLDEN_SHOVEL.get(), 1);
        host.useItemOn(nut);
        host.tick(1);
        assertTrue(all(host, Wallnut.class).isEmpty());
        ItemStack packet = all(host, ItemEntity.class).get(0).getItem();
        assertTrue(packet.m_150930_(ModItems.WALLNUT_SEED_PACKET.get()));

        host.player.setItemInHand(InteractionHand.MAIN_HAND, packet);
        host.useItemOn(new BlockPos(-3, 63, 1), Direction.UP);
        assertEquals(25.0F, all(host, Wallnut.class).get(0).m_21223_());
    }

    @Test
    void I4_coneAndBucketAreWornOnTheHeadForArmour() {
        Host host = Host.start();
        host.hold(ModItems.CONE.get(), 1);
        host.useItem();
        assertTrue(host.player.getItemBySlot(EquipmentSlot.HEAD).m_150930_(ModItems.CONE.get()));
        assertEquals(2.0, host.player.m_21133_(Attributes.f_22284_));

        host.hold(ModItems.BUCKET.get(), 1);
        host.useItem();
        assertTrue(host.player.getItemInHand(InteractionHand.MAIN_HAND).m_150930_(ModItems.CONE.get()));
        assertEquals(3.0, host.player.m_21133_(Attributes.f_22284_));
        assertEquals(1.0, host.player.m_21133_(Attributes.f_22285_));
    }

    @Test
    void B1_flowerPotWetsInRainDriesAfterAndFallsWithItsGround() {
        Host host = Host.start();
        host.hold(ModItems.FLOWER_POT_SEED_PACKET.get(), 1);
        host.useItemOn(GRASS, Direction.UP);
        BlockPos pot = GRASS.m_7494_();
        host.level.setRaining(true);
        host.tick(64);
        assertTrue(FlowerPotBlock.isWet(host.level.m_8055_(pot)));
        host.level.setRaining(false);
        host.tick(20);
        assertFalse(FlowerPotBlock.isWet(host.level.m_8055_(pot)));

        host.level.m_7731_(GRASS, Blocks.f_50016_.m_49966_(), 3);
        assertTrue(host.level.m_8055_(pot).m_60795_());
    }

    @Test
    void B2_gardenFenceFacesPlayerHoldsWaterBurnsAndFuelsFurnace() {
        Host host = Host.start();
        host.player.m_146922_(90.0F);
        host.hold(ModItems.OAK_GARDEN_FENCE.get(), 2);
        host.useItemOn(GRASS, Direction.UP);
        BlockState fence = host.level.m_8055_(GRASS.m_7494_());
        assertEquals(Direction.EAST, fence.m_61143_(GardenFenceBlock.FACING));
        assertTrue(host.isFlammable(GRASS.m_7494_(), Direction.UP));

        BlockPos water = new BlockPos(-4, 64, -4);
        host.level.m_7731_(water, Blocks.WATER.m_49966_(), 3);
        host.useItemOn(water, Direction.UP);
        assertTrue(host.level.m_8055_(water).m_61143_(GardenFenceBlock.WATERLOGGED));
        assertEquals(Fluids.f_76193_, host.level.m_6425_(water).m_76152_());

        host.level.m_7731_(water, ModBlocks.CRIMSON_GARDEN_FENCE.get().m_49966_(), 3);
        assertFalse(host.isFlammable(water, Direction.UP));
        assertEquals(300, host.burnTime(new ItemStack(ModItems.OAK_GARDEN_FENCE.get())));
        assertEquals(0, host.burnTime(new ItemStack(ModItems.WARPED_GARDEN_FENCE.get())));
    }
}
