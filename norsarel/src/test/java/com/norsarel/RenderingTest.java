package com.norsarel;

import host.Host;
import host.client.RecordingBufferSource;
import host.client.RecordingVertexConsumer;
import java.util.Map;
import net.minecraft.client.Minecraft;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraftforge.registries.ForgeRegistries;
import org.junit.jupiter.api.Test;

class RenderingTest {
    @Test
    void explore() {
        Host host = Host.start();
        int i = 0;
        for (EntityType<?> type : ForgeRegistries.ENTITY_TYPES.getValues()) {
            if (!ForgeRegistries.ENTITY_TYPES.getKey(type).getNamespace().equals(NorsaRel.MODID)) continue;
            Entity e = type.m_20615_(host.level);
            e.m_7678_(-12 + (i % 8) * 3 + 0.5, 64, -12 + (i / 8) * 3 + 0.5, 0, 0);
            host.level.m_7967_(e);
            i++;
        }
        host.tick(1);
        for (Map.Entry<Entity, RecordingBufferSource> d : host.renderEntities(0).entrySet()) {
            StringBuilder sb = new StringBuilder(d.getKey().m_6095_() + " tex=" + Minecraft.m_91087_().m_91290_().getRenderer(d.getKey()).m_5478_(d.getKey()) + ":");
            for (RecordingVertexConsumer c : d.getValue().draws) sb.append(" ").append(c.renderType).append("#").append(c.vertexCount());
            System.out.println(sb);
        }
    }
}
