// Stand-in for Minecraft's Entity (not the real game): position, motion, box, synched data, ticking and removal.
package net.minecraft.world.entity;

import java.util.UUID;
import java.util.concurrent.atomic.AtomicInteger;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageSources;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.Fluids;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraft.world.phys.shapes.CollisionContext;

public abstract class Entity {
    private static final AtomicInteger NEXT_ID = new AtomicInteger(1);
    private static final AtomicInteger NEXT_SEED = new AtomicInteger(1);

    /**
     * Each entity here is seeded from a shared counter, so a run that creates entities in the same
     * order repeats its random values; Minecraft gives each entity's source a fresh, unpredictable
     * seed.
     */
    protected final RandomSource f_19796_ = RandomSource.create(NEXT_SEED.getAndIncrement() * 0x9E3779B97F4A7C15L);
    public int f_19797_;
    public int f_19802_;
    protected final SynchedEntityData f_19804_;
    public boolean f_19812_;
    public float f_19859_;

    private final EntityType<?> type;
    private Level level;
    private int id = NEXT_ID.getAndIncrement();
    private UUID uuid = UUID.randomUUID();
    private double x, y, z;
    private Vec3 deltaMovement = new Vec3(0, 0, 0);
    private float yRot, xRot;
    private AABB bb;
    private boolean onGround;
    private boolean horizontalCollision;
    private boolean removed;
    private boolean noGravity;
    private int remainingFireTicks;
    private CompoundTag persistentData;

    public Entity(EntityType<?> type, Level level) {
        this.type = type;
        this.level = level;
        this.f_19804_ = new SynchedEntityData(this);
        this.m_8097_();
        this.m_6034_(0, 0, 0);
    }

    protected abstract void m_8097_();

    protected abstract void m_7378_(CompoundTag tag);

    protected abstract void m_7380_(CompoundTag tag);

    /**
     * Returns null in this stub; in Minecraft this gives the packet that spawns the entity on
     * clients.
     */
    public Packet<ClientGamePacketListener> m_5654_() {
        return null;
    }

    /** tick: the base tick (counters, fire, lava). */
    public void m_8119_() {
        f_19859_ = yRot;
        f_19797_++;
        // A fixed depth of -128 removes the entity here, whereas Minecraft removes entities 64
        // blocks below the level's minimum build height.
        if (y < -128.0) {
            m_6074_();
            return;
        }
        if (m_20077_()) {
            remainingFireTicks = Math.max(remainingFireTicks, 300);
            onLavaTick();
        } else if (m_20069_()) {
            remainingFireTicks = 0;
        }
        if (remainingFireTicks > 0) {
            if (remainingFireTicks % 20 == 0) {
                onFireTick();
            }
            remainingFireTicks--;
        }
    }

    /** Host: what standing in lava does each tick (nothing for plain entities). */
    protected void onLavaTick() {
    }

    /** Host: what burning does once a second (nothing for plain entities). */
    protected void onFireTick() {
    }

    public boolean m_6469_(DamageSource source, float amount) {
        return false;
    }

    public boolean m_6094_() {
        return false;
    }

    public boolean m_6063_() {
        return true;
    }

    public boolean m_5829_() {
        return false;
    }

    /** Host: the synched data (for client copies and tests). */
    public SynchedEntityData getEntityData() {
        return f_19804_;
    }

    public Level m_9236_() {
        return level;
    }

    /** Host: moves this entity to another level. */
    public void setLevel(Level level) {
        this.level = level;
    }

    public DamageSources m_269291_() {
        return level.m_269111_();
    }

    public double m_20185_() {
        return x;
    }

    public double m_20186_() {
        return y;
    }

    public double m_20189_() {
        return z;
    }

    public double m_20188_() {
        return y + m_20192_();
    }

    /** getEyeHeight: 85 % of the height, as Minecraft's default. */
    public float m_20192_() {
        return m_20206_() * 0.85F;
    }

    public Vec3 m_20182_() {
        return new Vec3(x, y, z);
    }

    public BlockPos m_20183_() {
        return BlockPos.containing(x, y, z);
    }

    public Vec3 m_20184_() {
        return deltaMovement;
    }

    public void m_20334_(double dx, double dy, double dz) {
        deltaMovement = new Vec3(dx, dy, dz);
    }

    public Vec3 m_20156_() {
        return Vec3.m_82498_(xRot, yRot);
    }

    public void m_6034_(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
        float hw = m_20205_() / 2.0F;
        this.bb = new AABB(x - hw, y, z - hw, x + hw, y + m_20206_(), z + hw);
    }

    public void m_7678_(double x, double y, double z, float yRot, float xRot) {
        m_6034_(x, y, z);
        this.yRot = yRot;
        this.xRot = xRot;
        this.f_19859_ = yRot;
    }

    /** move: applies the motion, stopping at solid blocks axis by axis (Y, then X, then Z). */
    public void m_6478_(MoverType type, Vec3 motion) {
        double dx = motion.f_82479_, dy = motion.f_82480_, dz = motion.f_82481_;
        AABB box = bb;
        // Y always goes first and X always before Z here, with no stepping up and the MoverType
        // ignored; Minecraft steps up small ledges and moves along the larger of X and Z first.
        double cy = collide(box, 1, dy);
        box = box.move(0, cy, 0);
        double cx = collide(box, 0, dx);
        box = box.move(cx, 0, 0);
        double cz = collide(box, 2, dz);
        onGround = dy < 0 && cy != dy;
        horizontalCollision = cx != dx || cz != dz;
        m_6034_(x + cx, y + cy, z + cz);
        Vec3 d = deltaMovement;
        m_20334_(cx != dx ? 0 : d.f_82479_, cy != dy ? 0 : d.f_82480_, cz != dz ? 0 : d.f_82481_);
    }

    /** Host: how far along {@code axis} (0 x, 1 y, 2 z) the box can go, up to {@code d}, before a block's collision shape. */
    private double collide(AABB box, int axis, double d) {
        // Only block collision shapes stop the box in this stub; Minecraft also collides with the
        // world border and with entities that can be collided with.
        if (d == 0 || level == null) return d;
        AABB swept = switch (axis) {
            case 0 -> new AABB(box.minX + Math.min(d, 0), box.minY, box.minZ, box.maxX + Math.max(d, 0), box.maxY, box.maxZ);
            case 1 -> new AABB(box.minX, box.minY + Math.min(d, 0), box.minZ, box.maxX, box.maxY + Math.max(d, 0), box.maxZ);
            default -> new AABB(box.minX, box.minY, box.minZ + Math.min(d, 0), box.maxX, box.maxY, box.maxZ + Math.max(d, 0));
        };
        double eps = 1.0E-7;
        for (int bx = (int) Math.floor(swept.minX); bx <= (int) Math.floor(swept.maxX); bx++) {
            for (int by = (int) Math.floor(swept.minY) - 1; by <= (int) Math.floor(swept.maxY); by++) {
                for (int bz = (int) Math.floor(swept.minZ); bz <= (int) Math.floor(swept.maxZ); bz++) {
                    BlockPos pos = new BlockPos(bx, by, bz);
                    BlockState state = level.m_8055_(pos);
                    if (state.m_60795_()) continue;
                    for (AABB local : state.m_60734_().m_5939_(state, level, pos, CollisionContext.empty()).toAabbs()) {
                        AABB b = local.move(bx, by, bz);
                        boolean overlapX = b.minX < box.maxX - eps && b.maxX > box.minX + eps;
                        boolean overlapY = b.minY < box.maxY - eps && b.maxY > box.minY + eps;
                        boolean overlapZ = b.minZ < box.maxZ - eps && b.maxZ > box.minZ + eps;
                        double lo, hi, min, max;
                        if (axis == 0 && overlapY && overlapZ) {
                            lo = b.minX; hi = b.maxX; min = box.minX; max = box.maxX;
                        } else if (axis == 1 && overlapX && overlapZ) {
                            lo = b.minY; hi = b.maxY; min = box.minY; max = box.maxY;
                        } else if (axis == 2 && overlapX && overlapY) {
                            lo = b.minZ; hi = b.maxZ; min = box.minZ; max = box.maxZ;
                        } else {
                            continue;
                        }
                        if (d > 0 && lo >= max - eps) {
                            d = Math.min(d, lo - max);
                        } else if (d < 0 && hi <= min + eps) {
                            d = Math.max(d, hi - min);
                        }
                    }
                }
            }
        }
        return d;
    }

    public float m_146908_() {
        return yRot;
    }

    public float m_146909_() {
        return xRot;
    }

    public void m_146922_(float yRot) {
        this.yRot = yRot;
    }

    /** Host: sets the pitch. */
    public void setXRot(float xRot) {
        this.xRot = xRot;
    }

    public void m_5618_(float yBodyRot) {
    }

    public void m_5616_(float yHeadRot) {
    }

    public AABB m_20191_() {
        return bb;
    }

    public float m_20205_() {
        return type.getWidth();
    }

    public float m_20206_() {
        return type.getHeight();
    }

    public float m_20270_(Entity other) {
        return (float) Math.sqrt(m_20280_(other));
    }

    public double m_20280_(Entity other) {
        double dx = x - other.x, dy = y - other.y, dz = z - other.z;
        return dx * dx + dy * dy + dz * dz;
    }

    public boolean m_6084_() {
        return !removed;
    }

    public boolean m_213877_() {
        return removed;
    }

    public void m_146870_() {
        removed = true;
    }

    public void m_6074_() {
        m_146870_();
    }

    public boolean m_5833_() {
        return false;
    }

    public EntityType<?> m_6095_() {
        return type;
    }

    public int m_19879_() {
        return id;
    }

    /** Host: sets the network id (client copies share the server's). */
    public void setId(int id) {
        this.id = id;
    }

    public UUID m_20148_() {
        return uuid;
    }

    /** Host: sets the UUID. */
    public void setUUID(UUID uuid) {
        this.uuid = uuid;
    }

    public boolean m_20096_() {
        return onGround;
    }

    /** Host: whether the last move hit a wall. */
    public boolean isHorizontalCollision() {
        return horizontalCollision;
    }

    public boolean m_20069_() {
        // Only the fluid of the block at the feet is checked here, against a single fluid value;
        // Minecraft tests the water tag over the whole bounding box.
        return fluidAtFeet() == Fluids.f_76193_;
    }

    public boolean m_20077_() {
        return fluidAtFeet() == Fluids.f_76195_;
    }

    private Object fluidAtFeet() {
        if (level == null) return null;
        FluidState fs = level.m_6425_(m_20183_());
        return fs.m_76152_();
    }

    public boolean m_6060_() {
        return remainingFireTicks > 0;
    }

    /** Host: sets the ticks left to burn. */
    public void setRemainingFireTicks(int ticks) {
        this.remainingFireTicks = ticks;
    }

    public void m_20242_(boolean noGravity) {
        this.noGravity = noGravity;
    }

    /** Host: whether gravity is off. */
    public boolean isNoGravity() {
        return noGravity;
    }

    public void m_5496_(SoundEvent sound, float volume, float pitch) {
        // The sound plays even for silent entities in this stub, while Minecraft skips it when the
        // entity is silent.
        if (sound != null && level != null) {
            level.m_6263_(null, x, y, z, sound, m_5720_(), volume, pitch);
        }
    }

    public SoundSource m_5720_() {
        return SoundSource.NEUTRAL;
    }

    public ItemEntity m_20000_(ItemLike item, int count) {
        return m_19983_(new ItemStack(item, count));
    }

    /** spawnAtLocation: drops the stack as an item entity at the feet. */
    public ItemEntity m_19983_(ItemStack stack) {
        if (stack.m_41619_() || level == null || level.m_5776_()) return null;
        ItemEntity item = new ItemEntity(level, x, y, z, stack);
        item.m_32060_();
        level.m_7967_(item);
        return item;
    }

    /** sendSystemMessage: plain entities ignore messages. */
    public void m_213846_(Component message) {
    }

    public CompoundTag getPersistentData() {
        if (persistentData == null) {
            persistentData = new CompoundTag();
        }
        return persistentData;
    }

    public void onAddedToWorld() {
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "#" + id + "[" + x + ", " + y + ", " + z + "]";
    }
}
