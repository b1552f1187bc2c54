// Stand-in for Minecraft's BlockParticleOption (not the real game): block-textured particles.
package net.minecraft.core.particles;

import net.minecraft.world.level.block.state.BlockState;

public class BlockParticleOption implements ParticleOptions {
    private final ParticleType<BlockParticleOption> type;
    private final BlockState state;

    public BlockParticleOption(ParticleType<BlockParticleOption> type, BlockState state) {
        this.type = type;
        this.state = state;
    }

    @Override
    public ParticleType<?> getType() {
        return type;
    }

    /** Host: the block whose texture is used. */
    public BlockState getState() {
        return state;
    }
}
