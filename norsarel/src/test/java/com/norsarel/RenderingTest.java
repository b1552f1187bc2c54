/*
 * Renders the client copies of the mod's entities through host.renderEntities and checks the
 * recorded draw calls: which texture each uses, how many vertices it emits, how animation changes
 * the head pose, and which layers an armoured zombie shows. It also reads the text the client has
 * drawn and the sounds it has played. use returns the last entity in the level list, which is
 * taken to be the one it just placed. render returns the recorded draws for one entity's client
 * copy in a frame at partial tick 0.
 */
package com.norsarel;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.norsarel.entity.BucketheadZombieFlag;
import com.norsarel.entity.Peashooter;
import com.norsarel.item.ModItems;
import host.Host;
import host.client.RecordingBufferSource;
import host.client.RecordingVertexConsumer;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.entity.EntityRenderDispatcher;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.ItemLike;
import net.minecraftforge.registries.ForgeRegistries;
import org.junit.jupiter.api.Test;

/** C1, Z7: the client draws the mod's entities and hears (or not) their sounds. */
class RenderingTest {
    /** Uses a seed packet or spawn egg on the top of the grass at (x, 63, z); returns what it set. */
    @SuppressWarnings("unchecked")
    private static <T extends Entity> T use(Host host, ItemLike item, int x, int z) {
        host.hold(item, 1);
        host.useItemOn(new BlockPos(x, 63, z), Direction.UP);
        // The last entity in the level list is the one just placed, and the unchecked cast means
        // the caller's expected type must match what the item puts down.
        List<Entity> all = host.level.getEntities();
        return (T) all.get(all.size() - 1);
    }

    /** What the client drew for a server entity's copy in a frame. */
    private static RecordingBufferSource render(Host host, Entity entity) {
        // A frame of all entities is rendered at partial tick 0, and the draws are looked up by
        // the client copy because the map is keyed by client-side entities.
        return host.renderEntities(0.0F).get(host.clientCopy(entity));
    }

    @Test
    void C1_everyEntityTypeDrawsItsModelWithItsTexture() {
        Host host = Host.start();
        List<Entity> all = new ArrayList<>();
        for (EntityType<?> type : ForgeRegistries.ENTITY_TYPES.getValues()) {
            // Only entity types under this mod's namespace are spawned, so vanilla types are
            // skipped.
            if (ForgeRegistries.ENTITY_TYPES.getKey(type).getNamespace().equals(NorsaRel.MODID)) {
                Entity e = type.m_20615_(host.level);
                // The entities go on a grid 8 wide at a 3-block spacing starting from -10.5, so
                // the entity at index 9 lands at x = 1*3 - 10.5 = -7.5 and z = 9/8*3 - 10.5 =
                // -7.5, all at y 70.
                e.m_7678_(all.size() % 8 * 3 - 10.5, 70.0, all.size() / 8 * 3 - 10.5, 0.0F, 0.0F);
                host.level.m_7967_(e);
                all.add(e);
            }
        }
        host.tick(1);
        Map<Entity, RecordingBufferSource> drawn = host.renderEntities(0.0F);
        EntityRenderDispatcher dispatcher = Minecraft.m_91087_().m_91290_();
        // Exactly 30 mod entity types are expected, so registering or removing one fails this
        // check.
        assertEquals(30, all.size());
        for (Entity e : all) {
            Entity copy = host.clientCopy(e);
            // The first recorded draw is taken as the model, and its texture must equal the one
            // the entity's renderer reports.
            RecordingVertexConsumer model = drawn.get(copy).draws.get(0);
            ResourceLocation texture = model.renderType.texture();
            assertEquals(dispatcher.getRenderer(copy).m_5478_(copy), texture, e.toString());
            // At least 4 vertices means at least one quad was emitted.
            assertTrue(model.vertexCount() >= 4, e.toString());
            // The texture file must exist on the classpath under assets/<namespace>/<path>, which
            // catches a texture that is referenced but missing.
            assertNotNull(getClass().getClassLoader().getResource(
                    "assets/" + texture.getNamespace() + "/" + texture.getPath()), texture.toString());
        }
        // The puff-shroom sleeps by day: Zs float above it.
        assertTrue(Minecraft.m_91087_().f_91062_.batched.stream().anyMatch(t -> t.text().equals("Z")));
    }

    @Test
    void C1_peashooterAttackMovesItsHead() {
        Host host = Host.start();
        Peashooter plant = use(host, ModItems.PEASHOOTER_SEED_PACKET.get(), 0, 3);
        use(host, ModItems.BASIC_ZOMBIE_SPAWN_EGG.get(), 0, 9);
        Peashooter copy = host.clientCopy(plant);
        // This ticks until the client's attack animation starts, up to a limit of 60 ticks.
        for (int t = 0; t < 60 && !copy.getAttackAnimationState().m_216984_(); t++) {
            host.tick(1);
        }
        // Three more ticks move the pose away from the first animation frame before it is
        // recorded.
        host.tick(3);
        assertTrue(copy.getAttackAnimationState().m_216984_());
        // Five leaf cubes and the neck come first (6 x 24 vertices), then the head's two cubes.
        List<?> attacking = render(host, plant).draws.get(0).positions.subList(144, 192);
        // Once m_216973_ has been called on the attack state, the same 48 head vertices (indices
        // 144 to 191) must move to different positions.
        copy.getAttackAnimationState().m_216973_();
        assertFalse(render(host, plant).draws.get(0).positions.subList(144, 192).equals(attacking));
    }

    @Test
    void C1_fallenBucketIsHiddenAndTheFlagIsDrawn() {
        Host host = Host.start();
        // The same ability flag that ZombiesTest.start sets is set here, before the zombie is
        // spawned.
        host.player.m_150110_().f_35934_ = true;
        BucketheadZombieFlag zombie = use(host, ModItems.BUCKETHEAD_ZOMBIE_FLAG_SPAWN_EGG.get(), 0, 8);
        host.tick(1);
        RecordingBufferSource before = render(host, zombie);
        // The damage equals health minus 5, so the zombie is left at 5 with its bucket fallen and
        // is still alive.
        zombie.m_6469_(host.level.m_269111_().m_269264_(), zombie.m_21223_() - 5.0F);
        host.tick(1);
        assertTrue(zombie.isBucketFallen() && zombie.m_6084_());
        RecordingBufferSource after = render(host, zombie);
        // The bucket's and its handle's six cubes are no longer drawn; the flag layer still is.
        assertEquals(6 * 24, before.draws.get(0).vertexCount() - after.draws.get(0).vertexCount());
        // The second draw is the flag layer, and after the bucket falls it still uses flag.png and
        // still emits vertices.
        assertEquals(new ResourceLocation(NorsaRel.MODID, "textures/entity/flag.png"), after.draws.get(1).renderType.texture());
        assertTrue(after.draws.get(1).vertexCount() > 0);
    }

    @Test
    void Z7_vanillaZombieHurtSoundsAreMuted() {
        Host host = Host.start();
        LivingEntity zombie = use(host, ModItems.BASIC_ZOMBIE_SPAWN_EGG.get(), 0, 4);
        for (SoundEvent hurt : List.of(SoundEvents.f_12608_, SoundEvents.f_12046_, SoundEvents.f_11819_,
                SoundEvents.f_12646_, SoundEvents.f_12613_)) {
            // Five vanilla hurt sounds are played at the zombie's spot, and none of them may be
            // heard on the client.
            host.level.m_6263_(null, 0.5, 64.0, 4.5, hurt, SoundSource.HOSTILE, 1.0F, 1.0F);
        }
        // Damage of 100 makes the mod zombie play its own sounds, and among these a norsarel:groan
        // must show up.
        zombie.m_6469_(host.level.m_269111_().m_269264_(), 100.0F);
        host.tick(1);
        List<String> played = Minecraft.m_91087_().playedSounds.stream().map(s -> s.m_7904_().toString()).toList();
        assertTrue(played.stream().anyMatch(s -> s.startsWith("norsarel:groan")), played.toString());
        assertFalse(played.stream().anyMatch(s -> s.endsWith(".hurt")), played.toString());
    }
}
