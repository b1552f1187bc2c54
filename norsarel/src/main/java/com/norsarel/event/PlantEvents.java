/*
 * Runs on every living-entity tick on the Forge event bus and damages entities tagged as plants
 * that stand neither in a FlowerPotBlock nor on a block tagged CAN_BE_PLANTED. Each check returns
 * early, so untagged entities and the client side do no further work.
 */
package com.norsarel.event;

import com.norsarel.block.FlowerPotBlock;
import com.norsarel.util.ModTags;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "norsarel", bus = Mod.EventBusSubscriber.Bus.FORGE)
public class PlantEvents {

    @SubscribeEvent
    public static void checkPlantSupport(LivingEvent.LivingTickEvent event) {
        LivingEntity plant = event.getEntity();

        if (!plant.m_6095_().m_204039_(ModTags.EntityTypes.PLANTS)) {
            return;
        }

        if (plant.m_9236_().m_5776_()) {
            return;
        }

        BlockPos plantBlockPos = plant.m_20183_();

        BlockState blockAtPlantPosition = plant.m_9236_().m_8055_(plantBlockPos);

        // A plant that shares its block with a pot counts as supported, whatever lies below the
        // pot.
        if (blockAtPlantPosition.m_60734_() instanceof FlowerPotBlock) {
            return;
        }

        BlockPos belowPos = plantBlockPos.m_7495_();
        BlockState belowState = plant.m_9236_().m_8055_(belowPos);

        if (belowState.m_204336_(ModTags.Blocks.CAN_BE_PLANTED)) {
            return;
        }

        // Plants without plantable ground take damage once per second
        if (plant.f_19797_ % 20 == 0) {
            // Ticks 0, 20, 40 and so on pass the modulo test, so at 20 ticks a second the plant
            // loses 2.0 health per second.
            plant.m_6469_(plant.m_9236_().m_269111_().m_269318_(), 2.0F);
        }
    }
}
