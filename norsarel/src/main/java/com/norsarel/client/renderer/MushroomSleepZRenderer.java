/*
 * Draws three staggered white "Z" letters above a sleeping PuffShroom, each rising, drifting
 * sideways and fading over a repeating cycle. Timing comes from the entity's f_19797_ plus the
 * partial tick, so the motion stays smooth between ticks. Each letter's path comes from a Random
 * seeded with the entity's m_19879_, the cycle index and the letter index. The path is therefore
 * recomputed on every frame with no stored state, yet it stays steady within a cycle and changes
 * from one cycle to the next.
 */
package com.norsarel.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;
import com.norsarel.entity.PuffShroom;

import java.util.Random;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.renderer.MultiBufferSource;

public final class MushroomSleepZRenderer {
    /**
     * Each letter repeats every 36 ticks; it shows for the first 27 and is hidden for the last 9.
     */
    private static final float CYCLE_LENGTH = 36.0F;
    private static final float VISIBLE_LENGTH = 27.0F;
    private static final float MIN_VISIBLE_ALPHA = 0.08F;

    private MushroomSleepZRenderer() {
    }

    public static void render(PuffShroom entity, float partialTick, PoseStack poseStack, MultiBufferSource buffer, int packedLight) {
        if (!entity.isAsleep()) {
            return;
        }

        Minecraft minecraft = Minecraft.m_91087_();
        Font font = minecraft.f_91062_;
        float time = entity.f_19797_ + partialTick;

        for (int i = 0; i < 3; i++) {
            // Offsetting by 12 ticks, a third of the cycle, spaces the three letters evenly.
            float particleTime = time + i * 12.0F;
            // For example, time 40 with i = 1 gives particleTime 52, cycle 1, age 16, progress
            // about 0.59 and alpha about 0.41.
            long cycle = (long) Math.floor(particleTime / CYCLE_LENGTH);
            float age = particleTime - cycle * CYCLE_LENGTH;
            if (age >= VISIBLE_LENGTH) {
                continue;
            }

            float progress = age / VISIBLE_LENGTH;
            float alpha = 1.0F - progress;
            // Alpha falls to 0.08 at progress 0.92, about age 24.8, so each letter disappears
            // slightly before its 27-tick window ends.
            if (alpha <= MIN_VISIBLE_ALPHA) {
                continue;
            }

            // The seed depends only on the entity's m_19879_, the cycle and the letter index, so
            // the drift and wave stay fixed through one rise and differ on the next.
            long seed = ((long) entity.m_19879_() << 32) ^ (cycle * 341873128712L) ^ (i * 132897987541L);
            Random random = new Random(seed);
            float startOffset = (random.nextFloat() - 0.5F) * 0.22F;
            float sideDrift = (random.nextFloat() - 0.5F) * 0.42F;
            float waveAmplitude = 0.02F + random.nextFloat() * 0.040F;
            float waveFrequency = 1.5F + random.nextFloat() * 2.0F;
            float wavePhase = random.nextFloat() * (float) Math.PI * 2.0F;

            float horizontalOffset = startOffset + sideDrift * progress + (float) Math.sin(progress * waveFrequency * Math.PI + wavePhase) * waveAmplitude;
            float verticalOffset = entity.m_20206_() + 0.15F + progress * 0.48F;
            int alphaValue = Math.max(0, Math.min(255, Math.round(alpha * 255.0F)));
            // Alpha goes in the top byte, over white RGB.
            int color = (alphaValue << 24) | 0x00FFFFFF;

            // Each letter's transforms sit between m_85836_ and m_85849_, so they don't carry over
            // to the next letter or to the caller.
            poseStack.m_85836_();
            poseStack.m_252880_(horizontalOffset, verticalOffset, 0.0F);
            poseStack.m_252781_(minecraft.m_91290_().m_253208_());
            float scale = 0.025F + i * 0.002F;
            poseStack.m_85841_(-scale, -scale, scale);
            String text = "Z";
            font.m_271703_(text, -font.m_92895_(text) / 2.0F, 0.0F, color, false, poseStack.m_85850_().m_252922_(), buffer, Font.DisplayMode.NORMAL, 0, packedLight);
            poseStack.m_85849_();
        }
    }
}
