// Stand-in for Forge's ForgeSpawnEggItem (not the real Forge): an egg that spawns a mob type given later.
package net.minecraftforge.common;

import java.util.function.Supplier;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.SpawnEggItem;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;

/**
 * Spawns the supplier's mob type from an egg used on a block. Unlike Minecraft's spawn egg, this
 * use does nothing special for spawners and ignores the stack's name and entity data. It also
 * picks the spot by whether the block can be replaced, not by its collision shape.
 */
public class ForgeSpawnEggItem extends SpawnEggItem {
    private final Supplier<? extends EntityType<? extends Mob>> typeSupplier;

    public ForgeSpawnEggItem(Supplier<? extends EntityType<? extends Mob>> type, int backgroundColor,
                             int highlightColor, Item.Properties properties) {
        super(backgroundColor, highlightColor, properties);
        this.typeSupplier = type;
    }

    /** Host: the type spawned. */
    public EntityType<? extends Mob> getType() {
        return typeSupplier.get();
    }

    /** useOn: spawns the type on the clicked side, lets it finish spawning, uses up the egg (not in creative). */
    @Override
    public InteractionResult m_6225_(UseOnContext context) {
        Level level = context.m_43725_();
        if (!(level instanceof ServerLevel serverLevel)) {
            return InteractionResult.SUCCESS;
        }
        BlockPos clicked = context.m_8083_();
        BlockPos pos = level.m_8055_(clicked).canBeReplaced() ? clicked : clicked.relative(context.getClickedFace());
        Entity entity = getType().m_20615_(level);
        if (!(entity instanceof Mob mob)) {
            return InteractionResult.FAIL;
        }
        mob.m_7678_(pos.m_123341_() + 0.5, pos.m_123342_(), pos.m_123343_() + 0.5,
                level.f_46441_.m_188501_() * 360.0F, 0.0F);
        mob.m_6518_(serverLevel, new DifficultyInstance(), MobSpawnType.SPAWN_EGG, null, null);
        level.m_7967_(mob);
        Player player = context.m_43723_();
        if (player == null || !player.m_150110_().f_35937_) {
            context.m_43722_().m_41774_(1);
        }
        return InteractionResult.CONSUME;
    }
}
