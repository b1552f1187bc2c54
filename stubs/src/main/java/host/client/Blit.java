// Stand-in host record (not the real game): one textured rectangle drawn on the GUI.
package host.client;

import net.minecraft.resources.ResourceLocation;

public record Blit(ResourceLocation texture, int x, int y, float u, float v, int width, int height,
                   int textureWidth, int textureHeight) {
}
