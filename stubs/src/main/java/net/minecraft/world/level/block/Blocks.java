// Stand-in for Minecraft's Blocks (not the real game): the vanilla blocks the mod and the host use.
package net.minecraft.world.level.block;

import java.util.LinkedHashMap;
import java.util.Map;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.level.material.Fluids;
import net.minecraft.world.phys.shapes.Shapes;

/**
 * The oak fence here is a plain Block without connection states, unlike Minecraft's FenceBlock,
 * whose shape joins its neighbours.
 */
public class Blocks {
    /** Host: every block below by its minecraft: id, for the registry. */
    public static final Map<ResourceLocation, Block> VANILLA = new LinkedHashMap<>();

    /** AIR. */
    public static final Block f_50016_ = register("air", new Block(air()));
    /** DIRT. */
    public static final Block f_50493_ = register("dirt", new Block(solid(0.5F)));
    /** CRAFTING_TABLE. */
    public static final Block f_50091_ = register("crafting_table", new Block(solid(2.5F)));
    /** OAK_FENCE. */
    public static final Block f_50132_ = register("oak_fence", new Block(solid(2.0F).m_60955_()));
    /** RED_WOOL. */
    public static final Block f_50108_ = register("red_wool", new Block(solid(0.8F)));
    /** IRON_BLOCK. */
    public static final Block f_50075_ = register("iron_block", new Block(solid(5.0F)));
    /** ORANGE_CONCRETE. */
    public static final Block f_50543_ = register("orange_concrete", new Block(solid(1.8F)));
    /** WHITE_WOOL. */
    public static final Block f_50041_ = register("white_wool", new Block(solid(0.8F)));
    /** LIGHT_BLUE_WOOL. */
    public static final Block f_50097_ = register("light_blue_wool", new Block(solid(0.8F)));
    /** LIME_WOOL. */
    public static final Block f_50099_ = register("lime_wool", new Block(solid(0.8F)));
    /** Host: ground blocks. */
    public static final Block GRASS_BLOCK = register("grass_block", new Block(solid(0.6F)));
    public static final Block STONE = register("stone", new Block(solid(1.5F)));
    /** Host: water source (no collision, replaceable, holds a water fluid state). */
    public static final Block WATER = register("water", new Block(water()) {
        @Override
        public FluidState m_5888_(BlockState state) {
            // Always a still source: this block has no level property, unlike Minecraft's
            // LiquidBlock, whose states carry a level and can flow.
            return Fluids.f_76193_.m_76068_(false);
        }

        @Override
        public net.minecraft.world.phys.shapes.VoxelShape m_5940_(BlockState state,
                net.minecraft.world.level.BlockGetter level, net.minecraft.core.BlockPos pos,
                net.minecraft.world.phys.shapes.CollisionContext context) {
            return Shapes.empty();
        }
    });

    /** Host: lava source (no collision, replaceable, holds a lava fluid state). */
    public static final Block LAVA = register("lava", new Block(water()) {
        @Override
        public FluidState m_5888_(BlockState state) {
            // As with water, a fixed lava source with no level property.
            return Fluids.f_76195_.m_76068_(false);
        }

        @Override
        public net.minecraft.world.phys.shapes.VoxelShape m_5940_(BlockState state,
                net.minecraft.world.level.BlockGetter level, net.minecraft.core.BlockPos pos,
                net.minecraft.world.phys.shapes.CollisionContext context) {
            return Shapes.empty();
        }
    });

    private static BlockBehaviour.Properties solid(float strength) {
        return BlockBehaviour.Properties.m_284310_().m_60978_(strength);
    }

    private static BlockBehaviour.Properties air() {
        BlockBehaviour.Properties p = BlockBehaviour.Properties.m_284310_().m_60955_();
        p.air = true;
        p.hasCollision = false;
        p.replaceable = true;
        return p;
    }

    private static BlockBehaviour.Properties water() {
        BlockBehaviour.Properties p = BlockBehaviour.Properties.m_284310_().m_60978_(100.0F).m_60955_();
        p.hasCollision = false;
        p.replaceable = true;
        return p;
    }

    private static Block register(String path, Block block) {
        VANILLA.put(new ResourceLocation("minecraft", path), block);
        return block;
    }
}
