/*
 * Block for a botanical table that is placed with a horizontal FACING, carries a
 * BotanicalTableBlockEntity and runs a per-player guided setup when used. A main-hand use by a
 * ServerPlayer reads that player's progress from BotanicalTableData. A player who is already
 * configured gets an OpenBotanicalTableScreenPacket for this position. A player who is not
 * configured is walked through marking two spawn corners. GardenSetupManager is told about this
 * table: it is set as the player's active table while setup runs and cleared when the screen
 * opens. Chat instructions are sent as translation keys.
 */
package com.norsarel.block;

import com.norsarel.block.entity.BotanicalTableBlockEntity;
import com.norsarel.event.GardenSetupManager;
import com.norsarel.network.ModNetworking;
import com.norsarel.network.packet.OpenBotanicalTableScreenPacket;
import com.norsarel.util.BotanicalTableData;

import net.minecraft.ChatFormatting;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.BaseEntityBlock;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.DirectionProperty;
import net.minecraft.world.phys.BlockHitResult;

public class BotanicalTableBlock extends BaseEntityBlock {

    public static final DirectionProperty FACING = BlockStateProperties.f_61374_;

    public BotanicalTableBlock(BlockBehaviour.Properties properties) {
        super(properties);
        // Every state starts with FACING set to NORTH; m_5573_ replaces it when a player places
        // the block.
        this.m_49959_(this.f_49792_.m_61090_().m_61124_(FACING, Direction.NORTH));
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
        builder.m_61104_(FACING);
    }

    @Override
    public BlockState m_5573_(BlockPlaceContext context) {
        // FACING is the context's m_8125_ direction passed through m_122424_, so the clicked face
        // plays no part in the result.
        return this.m_49966_().m_61124_(FACING, context.m_8125_().m_122424_());
    }

    @Override
    public BlockEntity m_142194_(BlockPos pos, BlockState state) {
        // Each placed table gets a new BotanicalTableBlockEntity; m_6227_ returns PASS if the
        // entity at the position is of any other type.
        return new BotanicalTableBlockEntity(pos, state);
    }

    @Override
    public boolean m_6104_(BlockState state, BlockState adjacentBlockState, Direction direction) {
        return false;
    }

    @Override
    public InteractionResult m_6227_(BlockState state, Level level, BlockPos pos,
                                  Player player, InteractionHand hand, BlockHitResult hit) {
        // Only the main hand is handled; an off-hand call returns PASS and leaves all setup data
        // untouched.
        if (hand != InteractionHand.MAIN_HAND) return InteractionResult.PASS;

        // When f_46443_ is true the call returns SUCCESS without reading or writing any setup
        // data; every state change happens in the ServerPlayer branch below.
        if (level.f_46443_) {
            return InteractionResult.SUCCESS;
        }

        if (player instanceof ServerPlayer sp) {
            // Check we are still on a BotanicalTableBlockEntity
            BlockEntity be = level.m_7702_(pos);
            if (!(be instanceof BotanicalTableBlockEntity)) return InteractionResult.PASS;

            if (BotanicalTableData.isConfigured(sp)) {
                // Already set up: open the table screen
                GardenSetupManager.clearActiveTable(sp);
                ModNetworking.sendToPlayer(sp, new OpenBotanicalTableScreenPacket(pos));
                return InteractionResult.CONSUME;
            }

            // Not yet configured — start or resume guided setup
            int step = BotanicalTableData.getSetupStep(sp);
            // Step 0 means no setup is in progress, so both corners and the dimension are reset to
            // null before the step moves to 1, keeping values from an earlier attempt out of the
            // new one.
            if (step == 0) {
                // Fresh start
                BotanicalTableData.setSpawnFirstCorner(sp, null);
                BotanicalTableData.setSpawnSecondCorner(sp, null);
                BotanicalTableData.setDimension(sp, null);
                BotanicalTableData.setSetupStep(sp, 1);
                sp.m_213846_(Component.m_237115_("message.norsarel.spawn_setup_start")
                        .m_130938_(style -> style.m_131140_(ChatFormatting.DARK_GREEN).m_131136_(true)));
                sendInstruction(sp, "message.norsarel.mark_spawn_first");
            } else {
                // Any nonzero step resumes without resetting data; for example, step 2 repeats the
                // second-corner prompt.
                sendCurrentInstruction(sp, step);
            }
            // Reached on both the fresh path and the resumed path, tying the player's setup to
            // this table's position.
            GardenSetupManager.setActiveTable(sp, pos);
            return InteractionResult.CONSUME;
        }
        // A player on this side who is not a ServerPlayer gets CONSUME with no setup action.
        return InteractionResult.CONSUME;
    }

    /**
     * Steps 1 and 2 map to their own prompts; any other value, such as 3 or a negative number,
     * falls back to the first-corner prompt.
     */
    private void sendCurrentInstruction(Player player, int step) {
        switch (step) {
            case 1 -> sendInstruction(player, "message.norsarel.mark_spawn_first");
            case 2 -> sendInstruction(player, "message.norsarel.mark_spawn_second");
            default -> sendInstruction(player, "message.norsarel.mark_spawn_first");
        }
    }

    private void sendInstruction(Player player, String key) {
        // Instructions are shown in yellow, while the start message above is styled dark green.
        player.m_213846_(Component.m_237115_(key)
                .m_130940_(ChatFormatting.YELLOW));
    }

    @Override
    public RenderShape m_7514_(BlockState state) {
        return RenderShape.MODEL;
    }
}
