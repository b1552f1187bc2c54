/*
 * Runs the two-click marking of a garden's zombie spawn area, and shows that area with particles.
 * A main-hand right-click is acted on only when the player has an active table in
 * GardenSetupManager and is at setup step 1 or 2. The click stores the first or second corner in
 * BotanicalTableData, and a valid second corner moves the step to 5 and clears the active table.
 * On server ticks whose counter is a multiple of 5, each player with visible bounds gets either a
 * rectangle outline or a first-corner marker, sent to that player alone. The saved dimension gates
 * both paths.
 */
package com.norsarel.event;

import com.norsarel.block.BotanicalTableBlock;
import com.norsarel.util.BotanicalTableData;

import net.minecraft.ChatFormatting;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.DustParticleOptions;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

import org.joml.Vector3f;

@Mod.EventBusSubscriber(modid = "norsarel", bus = Mod.EventBusSubscriber.Bus.FORGE)
public class GardenSetupEvents {

    /**
     * The colour 0.7, 0.1, 1.0 is a purple, at scale 1.0; the corner marker and the outline both
     * use it.
     */
    private static final DustParticleOptions SPAWN_PARTICLE =
            new DustParticleOptions(new Vector3f(0.7F, 0.1F, 1.0F), 1.0F);

    @SubscribeEvent
    public static void onRightClickBlock(PlayerInteractEvent.RightClickBlock event) {
        if (event.getLevel().m_5776_()) {
            return;
        }

        // The level pattern variable is needed later for block-state lookups and for the dimension
        // key.
        if (!(event.getLevel() instanceof ServerLevel level)) {
            return;
        }

        if (event.getHand() != InteractionHand.MAIN_HAND) {
            return;
        }

        ItemStack item = event.getItemStack();

        if (!item.m_41619_()) {
            return;
        }

        if (!(event.getEntity() instanceof ServerPlayer player)) {
            return;
        }

        // With no active table the click passes through untouched, so normal play is never
        // intercepted.
        BlockPos tablePos = GardenSetupManager.getActiveTable(player);
        if (tablePos == null) {
            return;
        }

        // A click on the table itself is not cancelled, so the table's own interaction still runs.
        if (event.getPos().equals(tablePos)) {
            return;
        }

        BlockState tableState = level.m_8055_(tablePos);
        // If the block at the stored position is no longer a BotanicalTableBlock, the stale entry
        // is dropped so later clicks and ticks stop acting on it.
        if (!(tableState.m_60734_() instanceof BotanicalTableBlock)) {
            GardenSetupManager.clearActiveTable(player);
            return;
        }

        int setupStep = BotanicalTableData.getSetupStep(player);
        // Any other step returns before setCanceled, leaving the click to behave normally.
        if (setupStep != 1 && setupStep != 2) {
            return;
        }

        // A mismatch aborts the setup by clearing the active table, but the stored corners and
        // step stay as they are.
        if (!isCorrectDimension(player, level)) {
            GardenSetupManager.clearActiveTable(player);
            player.m_213846_(
                    Component.m_237115_("message.norsarel.spawn_wrong_dimension")
                            .m_130940_(ChatFormatting.RED));
            return;
        }

        // Cancelling keeps the marked block from also receiving the normal right-click use.
        event.setCanceled(true);

        BlockPos clickedPos = event.getPos();

        switch (setupStep) {
            case 1 -> {
                BotanicalTableData.setSpawnFirstCorner(player, clickedPos);
                // Clearing the second corner stops a corner left over from an earlier setup from
                // being paired with the new first one.
                BotanicalTableData.setSpawnSecondCorner(player, null);
                BotanicalTableData.setDimension(player, level.m_46472_().m_135782_());
                BotanicalTableData.setSetupStep(player, 2);

                player.m_213846_(
                        Component.m_237115_("message.norsarel.spawn_first_corner_marked")
                                .m_130940_(ChatFormatting.GREEN));
                player.m_213846_(
                        Component.m_237115_("message.norsarel.mark_spawn_second")
                                .m_130940_(ChatFormatting.YELLOW));
                player.m_213846_(
                        Component.m_237115_("message.norsarel.spawn_size_hint")
                                .m_130940_(ChatFormatting.GOLD));
            }
            case 2 -> {
                BlockPos firstCorner = BotanicalTableData.getSpawnFirstCorner(player);
                // On a bad second corner the player drops back to step 1 with both corners
                // cleared, so the next click starts a fresh rectangle.
                if (!isValidZombieSpawn(firstCorner, clickedPos)) {
                    BotanicalTableData.setSpawnFirstCorner(player, null);
                    BotanicalTableData.setSpawnSecondCorner(player, null);
                    BotanicalTableData.setSetupStep(player, 1);

                    player.m_213846_(
                            Component.m_237115_("message.norsarel.invalid_setup_size")
                                    .m_130940_(ChatFormatting.RED));
                    player.m_213846_(
                            Component.m_237115_("message.norsarel.mark_spawn_first")
                                    .m_130940_(ChatFormatting.YELLOW));
                    player.m_213846_(
                            Component.m_237115_("message.norsarel.spawn_size_hint")
                                    .m_130940_(ChatFormatting.GOLD));
                    return;
                }

                BotanicalTableData.setSpawnSecondCorner(player, clickedPos);
                BotanicalTableData.setDimension(player, level.m_46472_().m_135782_());
                // Step 5 falls outside the 1–2 range checked here and in onServerTick, so later
                // clicks pass through.
                BotanicalTableData.setSetupStep(player, 5);

                int highestDay = BotanicalTableData.getHighestUnlockedLevel(player);
                BotanicalTableData.setHighestUnlockedLevel(player, highestDay);

                // Without this, the tick loop would keep treating the player as mid-setup.
                GardenSetupManager.clearActiveTable(player);

                player.m_213846_(
                        Component.m_237115_("message.norsarel.garden_setup_complete")
                                .m_130938_(style -> style.m_131140_(ChatFormatting.GREEN).m_131136_(true)));
                player.m_213846_(
                        Component.m_237110_("message.norsarel.day_unlocked",
                                        BotanicalTableData.getHighestUnlockedLevel(player))
                                .m_130940_(ChatFormatting.GOLD));
            }
        }
    }

    /**
     * A null saved dimension counts as a match, so a player with nothing saved can start setup in
     * any dimension.
     */
    private static boolean isCorrectDimension(ServerPlayer player, ServerLevel level) {
        ResourceLocation savedDimension = BotanicalTableData.getDimension(player);
        return savedDimension == null || savedDimension.equals(level.m_46472_().m_135782_());
    }

    /**
     * Both corners must share the same y value, and the rectangle they span may be at most 6
     * blocks on each side. Counting is inclusive, hence the +1. For example, x 10 and 15 give a
     * width of 6 and pass, while x 10 and 16 give 7 and fail. A null corner always fails.
     */
    private static boolean isValidZombieSpawn(BlockPos first, BlockPos second) {
        if (first == null || second == null) {
            return false;
        }

        if (first.m_123342_() != second.m_123342_()) {
            return false;
        }

        int width = Math.abs(first.m_123341_() - second.m_123341_()) + 1;
        int length = Math.abs(first.m_123343_() - second.m_123343_()) + 1;
        return width >= 1
                && width <= 6
                && length >= 1
                && length <= 6;
    }

    @SubscribeEvent
    public static void onServerTick(TickEvent.ServerTickEvent event) {
        // Only the END phase is used, so the work runs once per tick rather than twice.
        if (event.phase != TickEvent.Phase.END) {
            return;
        }

        if (event.getServer().m_129921_() % 5 != 0) {
            return;
        }

        // The bounds-visible flag comes first, so players who have not asked to see the area cost
        // nothing more.
        for (ServerPlayer player : event.getServer().m_6846_().m_11314_()) {
            if (!BotanicalTableData.isSpawnBoundsVisible(player)) {
                continue;
            }

            ServerLevel level = player.m_284548_();
            if (!isCorrectDimension(player, level)) {
                continue;
            }

            BlockPos firstCorner = BotanicalTableData.getSpawnFirstCorner(player);
            BlockPos secondCorner = BotanicalTableData.getSpawnSecondCorner(player);

            // A configured garden draws its outline only when its dimension is saved and its
            // corners still pass the size check; otherwise nothing is drawn.
            if (BotanicalTableData.isConfigured(player)) {
                if (BotanicalTableData.getDimension(player) == null || !isValidZombieSpawn(firstCorner, secondCorner)) {
                    continue;
                }
                spawnOutline(level, player, firstCorner, secondCorner);
                continue;
            }

            int setupStep = BotanicalTableData.getSetupStep(player);
            if (setupStep != 1 && setupStep != 2) {
                continue;
            }

            BlockPos tablePos = GardenSetupManager.getActiveTable(player);
            if (tablePos == null) {
                continue;
            }

            // The same stale-table cleanup as in the click handler, so the entry is dropped even
            // if the player never clicks again.
            if (!(level.m_8055_(tablePos).m_60734_() instanceof BotanicalTableBlock)) {
                GardenSetupManager.clearActiveTable(player);
                continue;
            }

            if (firstCorner == null) {
                continue;
            }

            // During step 2 the second corner is usually null, because step 1 cleared it, so only
            // the first-corner marker is shown.
            if (secondCorner != null && isValidZombieSpawn(firstCorner, secondCorner)) {
                spawnOutline(level, player, firstCorner, secondCorner);
                continue;
            }

            spawnCorner(level, player, firstCorner);
        }
    }

    /**
     * Puts 4 particles over the top centre of the block, at +0.5 and +1.05, spread by 0.15, 0.05
     * and 0.15.
     */
    private static void spawnCorner(ServerLevel level, ServerPlayer player, BlockPos pos) {
        level.m_8624_(
                player,
                SPAWN_PARTICLE,
                true,
                pos.m_123341_() + 0.5,
                pos.m_123342_() + 1.05,
                pos.m_123343_() + 0.5,
                4,
                0.15,
                0.05,
                0.15,
                0.0
        );
    }

    /**
     * Traces the rectangle's border one particle per block, with two particles where edges meet at
     * the corners. For corners x 0..2 and z 0..1, the first loop sends 6 and the second sends 4,
     * for 10 in all. The height comes from first alone, which is valid because isValidZombieSpawn
     * requires equal y.
     */
    private static void spawnOutline(ServerLevel level, ServerPlayer player, BlockPos first, BlockPos second) {
        int minX = Math.min(first.m_123341_(), second.m_123341_());
        int maxX = Math.max(first.m_123341_(), second.m_123341_());
        int minZ = Math.min(first.m_123343_(), second.m_123343_());
        int maxZ = Math.max(first.m_123343_(), second.m_123343_());
        double y = first.m_123342_() + 1.05;

        for (int x = minX; x <= maxX; x++) {
            sendParticle(level, player, x + 0.5, y, minZ + 0.5);
            sendParticle(level, player, x + 0.5, y, maxZ + 0.5);
        }

        for (int z = minZ; z <= maxZ; z++) {
            sendParticle(level, player, minX + 0.5, y, z + 0.5);
            sendParticle(level, player, maxX + 0.5, y, z + 0.5);
        }
    }

    /**
     * A count of 1 with zero spread and zero speed places each particle exactly at the given
     * point.
     */
    private static void sendParticle(ServerLevel level, ServerPlayer player, double x, double y, double z) {
        level.m_8624_(
                player,
                SPAWN_PARTICLE,
                true,
                x,
                y,
                z,
                1,
                0.0,
                0.0,
                0.0,
                0.0
        );
    }
}
