// Stand-in for Minecraft's ItemBlockRenderTypes (not the real game): records a block's render layer.
package net.minecraft.client.renderer;

import host.client.ClientRegistries;
import net.minecraft.world.level.block.Block;

public class ItemBlockRenderTypes {

    public static void setRenderLayer(Block block, RenderType renderType) {
        ClientRegistries.BLOCK_RENDER_TYPES.put(block, renderType);
    }
}
