/*
 * Stores a table's setup progress, two optional corner positions and the highest unlocked level,
 * and writes and reads them through a CompoundTag under fixed keys. Every setter calls m_6596_
 * after changing its field. Setup step 5 counts as configured. Reading back keeps only steps 0, 1,
 * 2 and 5 and maps any other step down to one of them.
 */
package com.norsarel.block.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.NbtUtils;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;

public class BotanicalTableBlockEntity extends BlockEntity {
    private int setupStep = 0;
    private BlockPos zombieSpawnFirstCorner;
    private BlockPos zombieSpawnSecondCorner;
    private int highestUnlockedLevel = 1;

    public BotanicalTableBlockEntity(BlockPos pos, BlockState state) {
        super(ModBlockEntities.BOTANICAL_TABLE.get(), pos, state);
    }

    /**
     * Returns to step 0 unless setup is already at step 5, so a finished table is never reset; the
     * corners are left as they are.
     */
    public void resetSetup() {
        if (this.isConfigured()) {
            return;
        }
        this.setupStep = 0;
        this.m_6596_();
    }

    public int getSetupStep() {
        return this.setupStep;
    }

    /**
     * Takes any value without a range check; an out-of-range step stays in memory until the next
     * read remaps it.
     */
    public void setSetupStep(int setupStep) {
        this.setupStep = setupStep;
        this.m_6596_();
    }

    public boolean isConfigured() {
        return this.setupStep == 5;
    }

    public BlockPos getZombieSpawnFirstCorner() {
        return this.zombieSpawnFirstCorner;
    }

    public BlockPos getZombieSpawnSecondCorner() {
        return this.zombieSpawnSecondCorner;
    }

    public void setZombieSpawnFirstCorner(BlockPos zombieSpawnFirstCorner) {
        // Null clears the corner; otherwise the m_7949_ form of the position is kept.
        this.zombieSpawnFirstCorner = zombieSpawnFirstCorner == null ? null : zombieSpawnFirstCorner.m_7949_();
        this.m_6596_();
    }

    public void setZombieSpawnSecondCorner(BlockPos zombieSpawnSecondCorner) {
        this.zombieSpawnSecondCorner = zombieSpawnSecondCorner == null ? null : zombieSpawnSecondCorner.m_7949_();
        this.m_6596_();
    }

    public int getHighestUnlockedLevel() {
        return this.highestUnlockedLevel;
    }

    public void setHighestUnlockedLevel(int highestUnlockedLevel) {
        // Clamps to at least 1, so 0 and -3 both store 1.
        this.highestUnlockedLevel = Math.max(1, highestUnlockedLevel);
        this.m_6596_();
    }

    @Override
    protected void m_183515_(CompoundTag tag) {
        super.m_183515_(tag);
        tag.m_128405_("SetupStep", this.setupStep);
        tag.m_128405_("HighestUnlockedLevel", this.highestUnlockedLevel);

        // Each corner key is written only when that corner is set, so a missing key reads back as
        // null.
        if (this.zombieSpawnFirstCorner != null) {
            tag.m_128365_("ZombieSpawnFirstCorner", NbtUtils.m_129224_(this.zombieSpawnFirstCorner));
        }
        if (this.zombieSpawnSecondCorner != null) {
            tag.m_128365_("ZombieSpawnSecondCorner", NbtUtils.m_129224_(this.zombieSpawnSecondCorner));
        }
    }

    @Override
    public void m_142466_(CompoundTag tag) {
        super.m_142466_(tag);
        this.setupStep = tag.m_128451_("SetupStep");
        // Step 3 reads back as 1 and step 4 as 2; any other value outside 0, 1, 2 and 5, such as 7
        // or -1, becomes 0.
        if (this.setupStep == 3) {
            this.setupStep = 1;
        } else if (this.setupStep == 4) {
            this.setupStep = 2;
        } else if (this.setupStep != 0 && this.setupStep != 1 && this.setupStep != 2 && this.setupStep != 5) {
            this.setupStep = 0;
        }
        this.highestUnlockedLevel = tag.m_128451_("HighestUnlockedLevel");
        // A stored level of 0 or less reads as 1, matching the setter's floor.
        if (this.highestUnlockedLevel <= 0) {
            this.highestUnlockedLevel = 1;
        }

        // Both corners are cleared first, so a tag without a corner key leaves that corner null
        // instead of keeping an earlier value.
        this.zombieSpawnFirstCorner = null;
        this.zombieSpawnSecondCorner = null;
        if (tag.m_128441_("ZombieSpawnFirstCorner")) {
            this.zombieSpawnFirstCorner = NbtUtils.m_129239_(tag.m_128469_("ZombieSpawnFirstCorner"));
        }
        if (tag.m_128441_("ZombieSpawnSecondCorner")) {
            this.zombieSpawnSecondCorner = NbtUtils.m_129239_(tag.m_128469_("ZombieSpawnSecondCorner"));
        }
    }
}
