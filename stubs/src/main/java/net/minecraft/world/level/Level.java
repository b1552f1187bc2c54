// Stand-in for Minecraft's Level (not the real game): blocks by position, entities, ticking, sounds and particles.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.function.Predicate;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.damagesource.DamageSources;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.Fluid;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.phys.AABB;

public abstract class Level implements LevelAccessor {
    /** Host: the overworld's key. */
    public static final ResourceKey<Level> OVERWORLD = ResourceKey.create(
            ResourceKey.createRegistryKey(new ResourceLocation("minecraft", "dimension")),
            new ResourceLocation("minecraft", "overworld"));

    public final boolean f_46443_;
    /**
     * Fixed seed 0, so runs repeat; Minecraft seeds each level's random afresh.
     */
    public final RandomSource f_46441_ = RandomSource.create(0L);

    /** Host: every sound played here, in order. */
    public final List<PlayedSound> sounds = new ArrayList<>();
    /** Host: every particle added or sent here, in order. */
    public final List<SentParticle> particles = new ArrayList<>();
    /** Host: every scheduled fluid tick asked for (fluids do not flow in the stand-in). */
    public final List<BlockPos> fluidTicks = new ArrayList<>();
    /** Host: every block with random ticks gets one every this many ticks (0 = never). */
    public int randomTickInterval = 64;

    private final ResourceKey<Level> dimension;
    private final Map<BlockPos, BlockState> blocks = new HashMap<>();
    private final Map<BlockPos, BlockEntity> blockEntities = new HashMap<>();
    private final List<Entity> entities = new ArrayList<>();
    private final List<ScheduledTick> scheduledTicks = new ArrayList<>();
    private final DamageSources damageSources = new DamageSources();
    private long gameTime;
    private long dayTime;
    private boolean raining;

    /** Host: an empty world (all air). */
    public Level(boolean clientSide, ResourceKey<Level> dimension) {
        this.f_46443_ = clientSide;
        this.dimension = dimension;
    }

    /** isClientSide. */
    public boolean m_5776_() {
        return f_46443_;
    }

    /** damageSources. */
    public DamageSources m_269111_() {
        return damageSources;
    }

    /** dimension. */
    public ResourceKey<Level> m_46472_() {
        return dimension;
    }

    /** getDayTime. */
    public long m_46468_() {
        return dayTime;
    }

    /** Host: sets the day time (0 = sunrise, 6000 = noon, 13000 = night, 18000 = midnight). */
    public void setDayTime(long dayTime) {
        this.dayTime = dayTime;
    }

    /** Host: starts or stops rain. */
    public void setRaining(boolean raining) {
        this.raining = raining;
    }

    /** isRainingAt: it rains and no block stands at or above the position. */
    public boolean m_46758_(BlockPos pos) {
        if (!raining) {
            return false;
        }
        // Any non-air block above counts and biome is ignored; Minecraft uses the motion-blocking
        // height map and the biome's precipitation.
        for (Map.Entry<BlockPos, BlockState> e : blocks.entrySet()) {
            BlockPos p = e.getKey();
            if (p.m_123341_() == pos.m_123341_() && p.m_123343_() == pos.m_123343_()
                    && p.m_123342_() >= pos.m_123342_() && !e.getValue().m_60795_()) {
                return false;
            }
        }
        return true;
    }

    // ---- blocks ----

    @Override
    public BlockState m_8055_(BlockPos pos) {
        BlockState state = blocks.get(pos);
        return state != null ? state : Blocks.f_50016_.m_49966_();
    }

    @Override
    public BlockEntity m_7702_(BlockPos pos) {
        return blockEntities.get(pos);
    }

    @Override
    public FluidState m_6425_(BlockPos pos) {
        return m_8055_(pos).getFluidState();
    }

    /** setBlock: stores the state, makes or drops the block entity, then lets the six neighbours update their shape. */
    @Override
    public boolean m_7731_(BlockPos pos, BlockState state, int flags) {
        pos = pos.m_7949_();
        BlockState old = m_8055_(pos);
        if (old == state) {
            return false;
        }
        if (state.m_60795_()) {
            blocks.remove(pos);
        } else {
            blocks.put(pos, state);
        }
        if (old.m_60734_() != state.m_60734_()) {
            blockEntities.remove(pos);
            if (state.m_60734_() instanceof EntityBlock entityBlock) {
                BlockEntity created = entityBlock.m_142194_(pos, state);
                if (created != null) {
                    blockEntities.put(pos, created);
                }
            }
        }
        // Only flag 16 is read: neighbours never get neighborChanged, unlike Minecraft with flag
        // 1.
        if ((flags & 16) == 0) {
            for (Direction dir : Direction.values()) {
                BlockPos neighborPos = pos.relative(dir);
                BlockState neighbor = m_8055_(neighborPos);
                if (neighbor.m_60795_()) {
                    continue;
                }
                BlockState updated = neighbor.m_60734_().m_7417_(neighbor, dir.m_122424_(), state, this, neighborPos, pos);
                if (updated != neighbor) {
                    m_7731_(neighborPos, updated, flags);
                }
            }
        }
        return true;
    }

    /** Host: every non-air block position. */
    public List<BlockPos> getBlockPositions() {
        return new ArrayList<>(blocks.keySet());
    }

    // ---- entities ----

    /** addFreshEntity. */
    @Override
    public boolean m_7967_(Entity entity) {
        if (entities.contains(entity) || entity.m_213877_()) {
            return false;
        }
        entities.add(entity);
        entity.onAddedToWorld();
        return true;
    }

    @Override
    public <T extends Entity> List<T> m_6443_(Class<T> type, AABB box, Predicate<? super T> filter) {
        List<T> result = new ArrayList<>();
        for (Entity e : entities) {
            if (!e.m_213877_() && type.isInstance(e) && e.m_20191_().m_82381_(box)) {
                T t = type.cast(e);
                if (filter.test(t)) {
                    result.add(t);
                }
            }
        }
        return result;
    }

    /** Host: every entity in the world. */
    public List<Entity> getEntities() {
        return new ArrayList<>(entities);
    }

    /** Host: the entity with this UUID, or null. */
    public Entity getEntity(UUID uuid) {
        for (Entity e : entities) {
            if (e.m_20148_().equals(uuid)) {
                return e;
            }
        }
        return null;
    }

    /** Host: the entity with this id, or null. */
    public Entity getEntity(int id) {
        for (Entity e : entities) {
            if (e.m_19879_() == id) {
                return e;
            }
        }
        return null;
    }

    // ---- ticks ----

    @Override
    public void m_186460_(BlockPos pos, Block block, int delay) {
        scheduledTicks.add(new ScheduledTick(pos.m_7949_(), block, gameTime + delay));
    }

    @Override
    public void m_186469_(BlockPos pos, Fluid fluid, int delay) {
        fluidTicks.add(pos.m_7949_());
    }

    /** Host: one game tick: entities, scheduled block ticks, random ticks, then the clocks. */
    public void tick() {
        for (Entity e : new ArrayList<>(entities)) {
            if (!e.m_213877_()) {
                e.m_8119_();
            }
        }
        entities.removeIf(Entity::m_213877_);
        gameTime++;
        dayTime++;
        if (this instanceof ServerLevel server) {
            List<ScheduledTick> due = new ArrayList<>();
            for (Iterator<ScheduledTick> it = scheduledTicks.iterator(); it.hasNext(); ) {
                ScheduledTick t = it.next();
                if (t.due() <= gameTime) {
                    due.add(t);
                    it.remove();
                }
            }
            // Runs due ticks in scheduling order; Minecraft sorts them by due time, then priority.
            for (ScheduledTick t : due) {
                BlockState state = m_8055_(t.pos());
                if (state.m_60734_() == t.block()) {
                    t.block().m_213897_(state, server, t.pos(), f_46441_);
                }
            }
            if (randomTickInterval > 0 && gameTime % randomTickInterval == 0) {
                for (BlockPos pos : getBlockPositions()) {
                    randomTick(pos);
                }
            }
        }
    }

    /** Host: gives the block at {@code pos} a random tick if it takes them. */
    public void randomTick(BlockPos pos) {
        BlockState state = m_8055_(pos);
        if (this instanceof ServerLevel server && state.m_60734_().m_6724_(state)) {
            state.m_60734_().m_213898_(state, server, pos, f_46441_);
        }
    }

    // ---- sounds and particles ----

    /** playSound(player, pos, ...): heard by everyone but {@code player}. */
    public void m_5594_(Player player, BlockPos pos, SoundEvent sound, SoundSource source, float volume, float pitch) {
        sounds.add(new PlayedSound(player, pos.m_123341_() + 0.5, pos.m_123342_() + 0.5, pos.m_123343_() + 0.5,
                sound, source, volume, pitch, false));
    }

    /** playSound(player, x, y, z, ...). */
    public void m_6263_(Player player, double x, double y, double z, SoundEvent sound, SoundSource source,
                        float volume, float pitch) {
        sounds.add(new PlayedSound(player, x, y, z, sound, source, volume, pitch, false));
    }

    /** playLocalSound(pos, ...): only on this side. */
    public void m_245747_(BlockPos pos, SoundEvent sound, SoundSource source, float volume, float pitch,
                          boolean distanceDelay) {
        // Recorded on both sides; Minecraft's server plays no local sound.
        sounds.add(new PlayedSound(null, pos.m_123341_() + 0.5, pos.m_123342_() + 0.5, pos.m_123343_() + 0.5,
                sound, source, volume, pitch, true));
    }

    /** addParticle: one particle with a velocity. */
    public void m_7106_(ParticleOptions particle, double x, double y, double z, double vx, double vy, double vz) {
        // Recorded on both sides; Minecraft shows particles only in a client-side level.
        particles.add(new SentParticle(particle, x, y, z, 1, vx, vy, vz, 0.0, null));
    }

    /** Host: a sound played in the world. */
    public record PlayedSound(Player except, double x, double y, double z, SoundEvent sound, SoundSource source,
                              float volume, float pitch, boolean local) {
    }

    /** Host: particles added or sent (to one player when {@code to} is set). */
    public record SentParticle(ParticleOptions particle, double x, double y, double z, int count,
                               double dx, double dy, double dz, double speed, ServerPlayer to) {
    }

    private record ScheduledTick(BlockPos pos, Block block, long due) {
    }
}
