/*
 * Checks plant combat in a fresh Host world: how plants aim, that projectiles hit, how much damage
 * they deal, and which effects and transformations follow. Each test places plants and zombies
 * through use, advances the server with tick, and then checks health, effects, animation state on
 * the client copy, and the projectiles that were seen. use and zombie fail the test unless the
 * target block holds exactly one entity of the requested type, so later assertions always work on
 * a known instance. tickCollecting steps one tick at a time, so projectiles that spawn and vanish
 * inside the window are still counted. Each test starts its own Host, so tests share no world
 * state.
 */
package com.norsarel;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.norsarel.effect.ModEffects;
import com.norsarel.entity.BasicZombie;
import com.norsarel.entity.Bubble;
import com.norsarel.entity.CherryBomb;
import com.norsarel.entity.Chomper;
import com.norsarel.entity.GatlingPea;
import com.norsarel.entity.Pea;
import com.norsarel.entity.Peashooter;
import com.norsarel.entity.PotatoMine;
import com.norsarel.entity.PuffShroom;
import com.norsarel.entity.Repeater;
import com.norsarel.entity.ScreendoorZombie;
import com.norsarel.entity.SnowPea;
import com.norsarel.entity.Threepeater;
import com.norsarel.entity.Wallnut;
import com.norsarel.item.ModItems;
import host.Host;
import java.util.ArrayList;
import java.util.List;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import org.junit.jupiter.api.Test;

/** P1–P5, P7–P10, R1: plants aim and shoot, projectiles hit, damage and effects apply. */
class PlantsFightTest {
    /** The player uses an item on the grass top at (x, 63, z); returns what then stands on (x, 64, z). */
    private static <T extends Entity> T use(Host host, Item item, int x, int z, Class<T> type) {
        // The item must be in hand before useItemOn, because it is the held item that gets applied
        // to the grass block's top face.
        host.hold(item, 1);
        host.useItemOn(new BlockPos(x, 63, z), Direction.UP);
        // The one-block box at y 64 matches only what stands on the used block, so zombies or
        // plants placed at other coordinates never count here.
        List<T> found = host.level.m_6443_(type, new AABB(new BlockPos(x, 64, z)), e -> true);
        // This fails on both an empty spot and a duplicate, and the message names the type and the
        // coordinates that went wrong.
        assertEquals(1, found.size(), type.getSimpleName() + " at " + x + "," + z);
        return found.get(0);
    }

    private static BasicZombie zombie(Host host, int x, int z) {
        return use(host, ModItems.BASIC_ZOMBIE_SPAWN_EGG.get(), x, z, BasicZombie.class);
    }

    /** Ticks n times and returns every projectile of the type that was in the world meanwhile. */
    private static <T extends Entity> List<T> tickCollecting(Host host, int n, Class<T> type) {
        List<T> seen = new ArrayList<>();
        // Scanning after every single tick, not after one n-tick advance, catches a pea that is
        // fired and then removed on hitting within the same few ticks.
        for (int i = 0; i < n; i++) {
            host.tick(1);
            for (Entity e : host.level.getEntities()) {
                // The contains check keeps a projectile that stays alive over several ticks from
                // being counted once per tick.
                if (type.isInstance(e) && !seen.contains(e)) {
                    seen.add(type.cast(e));
                }
            }
        }
        return seen;
    }

    @Test
    void P1_peashooterTurnsToNearestZombieAndShoots() {
        Host host = Host.start();
        Peashooter plant = use(host, ModItems.PEASHOOTER_SEED_PACKET.get(), 0, 3, Peashooter.class);
        // A freshly placed plant starts at yaw 180.
        assertEquals(180.0F, plant.m_146908_());
        host.tick(20);
        float idleYaw = plant.m_146908_();
        // After 20 idle ticks the heading must have moved off 180 but stay within 60 degrees of
        // it, so for example 150 passes while 180 or 250 fails.
        assertTrue(idleYaw != 180.0F && Math.abs(idleYaw - 180.0F) <= 60.0F, "idle heading " + idleYaw);

        // Zombies stand 6 blocks east and 9 blocks west of the plant at x 0, so the eastern one is
        // the nearer and must be the one picked.
        BasicZombie zombie = zombie(host, 6, 3);
        zombie(host, -9, 3);
        List<Pea> peas = tickCollecting(host, 10, Pea.class);
        // IEEEremainder returns 0 only when yaw + 90 is a multiple of 360, so yaw -90 or 270
        // passes and any other heading fails by more than 0.01.
        assertEquals(0.0, Math.IEEEremainder(plant.m_146908_() + 90.0, 360.0), 0.01); // faces +x
        assertEquals(1, peas.size());
        assertEquals(plant, peas.get(0).m_19749_());
        // One pea in 10 ticks takes the zombie from 20 to 18, so a single pea hit is worth 2.
        assertEquals(18.0F, zombie.m_21223_());
        assertTrue(host.clientCopy(plant).getAttackAnimationState().m_216984_());
    }

    @Test
    void P1_wallBlocksSight() {
        Host host = Host.start();
        use(host, ModItems.PEASHOOTER_SEED_PACKET.get(), 0, 3, Peashooter.class);
        // Three stone blocks at x 3, from y 64 to 66, stand between the plant at x 0 and the
        // zombie at x 6 and fill the whole line of sight.
        for (int y = 64; y <= 66; y++) {
            host.level.m_7731_(new BlockPos(3, y, 3), Blocks.STONE.m_49966_(), 3);
        }
        BasicZombie zombie = zombie(host, 6, 3);
        // Forty ticks is four times the window that was enough for a shot in the first test, and
        // still no pea appears and the zombie keeps all 20 health.
        assertTrue(tickCollecting(host, 40, Pea.class).isEmpty());
        assertEquals(20.0F, zombie.m_21223_());
    }

    @Test
    void P2_snowPeaSlowsTheZombie() {
        Host host = Host.start();
        SnowPea plant = use(host, ModItems.SNOW_PEA_SEED_PACKET.get(), 0, 3, SnowPea.class);
        BasicZombie zombie = zombie(host, 6, 3);
        // The base speed is read before any hit, so the slowed value and the restored value can
        // both be compared against it.
        double speed = zombie.m_21133_(Attributes.f_22279_);
        host.tick(10);
        assertEquals(18.0F, zombie.m_21223_());
        MobEffectInstance frost = zombie.getEffect(ModEffects.FROST.get());
        // Some ticks of the 60-tick frost have already run down by this point, so the check uses
        // more than 50 and not exactly 60.
        assertTrue(frost.getDuration() > 50, "60 ticks from the hit");
        // Frost scales the attribute to 70 percent of the base, checked to 1e-9, so the reduction
        // is applied as a multiplier rather than being subtracted.
        assertEquals(speed * 0.7, zombie.m_21133_(Attributes.f_22279_), 1e-9);
        plant.m_146870_();
        // Ticking for exactly the remaining duration must remove the effect and give back the
        // exact base speed, so no leftover modifier stays on the attribute.
        host.tick(frost.getDuration());
        assertFalse(zombie.hasEffect(ModEffects.FROST.get()));
        assertEquals(speed, zombie.m_21133_(Attributes.f_22279_), 1e-9);
    }

    @Test
    void P2_frostGoesFromShieldedScreendoorBurningOrLava() {
        Host host = Host.start();
        ScreendoorZombie shielded = use(host, ModItems.SCREENDOOR_ZOMBIE_SPAWN_EGG.get(), 5, 5, ScreendoorZombie.class);
        BasicZombie burning = zombie(host, -5, 5);
        burning.setRemainingFireTicks(100);
        // The lava is placed before its zombie is spawned, so inLava stands in the lava from its
        // first tick.
        host.level.m_7731_(new BlockPos(5, 64, -5), Blocks.LAVA.m_49966_(), 3);
        BasicZombie inLava = zombie(host, 5, -5);
        BasicZombie plain = zombie(host, -5, -5);
        // All four zombies get the same 60-tick frost directly, so only the conditions that set
        // them apart can explain why frost is lost.
        for (BasicZombie z : List.of(shielded, burning, inLava, plain)) {
            z.m_7292_(new MobEffectInstance(ModEffects.FROST.get(), 60, 0));
        }
        // One tick is enough for frost to be cleared from the shielded, burning and in-lava
        // zombies, while plain keeps it and shows the effect was not just too short.
        host.tick(1);
        assertFalse(shielded.hasEffect(ModEffects.FROST.get()));
        assertFalse(burning.hasEffect(ModEffects.FROST.get()));
        assertFalse(inLava.hasEffect(ModEffects.FROST.get()));
        assertTrue(plain.hasEffect(ModEffects.FROST.get()));
    }

    @Test
    void P3_repeaterFiresTwoPeasAndTurnsIntoGatlingPea() {
        Host host = Host.start();
        Repeater repeater = use(host, ModItems.REPEATER_SEED_PACKET.get(), 0, 3, Repeater.class);
        BasicZombie zombie = zombie(host, 6, 3);
        // Two peas in 20 ticks take the zombie from 20 to 16, which is 2 per pea, the same as the
        // peashooter's.
        assertEquals(2, tickCollecting(host, 20, Pea.class).size());
        assertEquals(16.0F, zombie.m_21223_());
        zombie.m_146870_();
        host.tick(1);

        host.hold(ModItems.GATLING_PEA_SEED_PACKET.get(), 1);
        // The gatling seed packet is used on the repeater entity itself, not on a block.
        host.useItemOn(repeater);
        // The change takes exactly 30 ticks: after 29 the repeater is still transforming and
        // m_213877_ is false, and after the 30th tick it is true and a GatlingPea stands on the
        // same block.
        host.tick(29);
        assertTrue(repeater.isTransforming());
        assertFalse(repeater.m_213877_());
        host.tick(1);
        assertTrue(repeater.m_213877_());
        assertEquals(1, host.level.m_6443_(GatlingPea.class, new AABB(new BlockPos(0, 64, 3)), e -> true).size());
    }

    @Test
    void P4_gatlingPeaFiresFourPeas() {
        Host host = Host.start();
        Repeater repeater = use(host, ModItems.REPEATER_SEED_PACKET.get(), 0, 3, Repeater.class);
        host.hold(ModItems.GATLING_PEA_SEED_PACKET.get(), 1);
        host.useItemOn(repeater);
        // The same 30-tick transformation as in P3 is waited out before the zombie is spawned, so
        // every pea counted comes from the GatlingPea.
        host.tick(30);
        assertEquals(1, host.level.m_6443_(GatlingPea.class, new AABB(new BlockPos(0, 64, 3)), e -> true).size());
        BasicZombie zombie = zombie(host, 6, 3);
        // Four peas at 2 each take the zombie from 20 to 12.
        assertEquals(4, tickCollecting(host, 20, Pea.class).size());
        assertEquals(12.0F, zombie.m_21223_());
    }

    @Test
    void P5_threepeaterFiresThreePeasInAFan() {
        Host host = Host.start();
        use(host, ModItems.THREEPEATER_SEED_PACKET.get(), 0, 3, Threepeater.class);
        zombie(host, 6, 3);
        // Eight ticks are enough for a single three-pea volley.
        List<Pea> peas = tickCollecting(host, 8, Pea.class);
        assertEquals(3, peas.size());
        // Each pea's heading is the atan2 of its two horizontal motion components in degrees, and
        // the values are sorted so the outer peas come first and last.
        List<Double> headings = peas.stream()
                .map(p -> Math.toDegrees(Math.atan2(p.m_20184_().f_82481_, p.m_20184_().f_82479_))).sorted().toList();
        // The middle pea points at the zombie at 0 degrees and the outer two are offset by 15
        // degrees each way, each within 2 degrees.
        assertEquals(-15.0, headings.get(0), 2.0);
        assertEquals(0.0, headings.get(1), 2.0);
        assertEquals(15.0, headings.get(2), 2.0);
    }

    @Test
    void P7_potatoMineArmsThenKillsTheZombiesOnIt() {
        Host host = Host.start();
        PotatoMine mine = use(host, ModItems.POTATO_MINE_SEED_PACKET.get(), 0, 3, PotatoMine.class);
        // The mine arms on exactly tick 315: it is unarmed after 314 ticks and armed after one
        // more.
        host.tick(314);
        assertFalse(mine.isArmed());
        host.tick(1);
        assertTrue(mine.isArmed());
        // This zombie stands 8 blocks away, clear of the mine, and serves as the control that must
        // survive.
        BasicZombie aside = zombie(host, 8, 3);
        // Two zombies are spawned on the same block, so this calls useItemOn directly, because use
        // would fail on finding two entities.
        host.hold(ModItems.BASIC_ZOMBIE_SPAWN_EGG.get(), 2);
        host.useItemOn(new BlockPos(0, 63, 3), Direction.UP);
        host.useItemOn(new BlockPos(0, 63, 3), Direction.UP);
        // The zombies are collected from the mine's own m_20191_ box, so both that were spawned on
        // it must be inside.
        List<BasicZombie> onMine = host.level.m_6443_(BasicZombie.class, mine.m_20191_(), e -> true);
        assertEquals(2, onMine.size());
        // A single tick after the zombies arrive, the mine is gone and both zombies on it fail
        // m_6084_, while the one 8 blocks away passes it.
        host.tick(1);
        assertTrue(mine.m_213877_());
        assertTrue(onMine.stream().noneMatch(BasicZombie::m_6084_));
        assertTrue(aside.m_6084_());
    }

    @Test
    void P8_cherryBombKillsZombiesAroundItAfterTenTicks() {
        Host host = Host.start();
        CherryBomb bomb = use(host, ModItems.CHERRY_BOMB_SEED_PACKET.get(), 0, 3, CherryBomb.class);
        // Two zombies stand one block east and one block north of the bomb at (0, 3), and one
        // stands 8 blocks east as the control.
        BasicZombie east = zombie(host, 1, 3);
        BasicZombie north = zombie(host, 0, 4);
        BasicZombie far = zombie(host, 8, 3);
        // The fuse is exactly 10 ticks: after 9 the bomb and the near zombies are all intact, and
        // the tenth tick sets it off.
        host.tick(9);
        assertTrue(east.m_6084_() && north.m_6084_() && !bomb.m_213877_());
        host.tick(1);
        assertTrue(bomb.m_213877_());
        assertFalse(east.m_6084_());
        assertFalse(north.m_6084_());
        assertTrue(far.m_6084_());
    }

    @Test
    void P9_chomperEatsAZombieThenChews() {
        Host host = Host.start();
        Chomper chomper = use(host, ModItems.CHOMPER_SEED_PACKET.get(), 0, 3, Chomper.class);
        BasicZombie zombie = zombie(host, 1, 3);
        // An adjacent zombie is eaten within the first tick, and the chomper enters STAGE_ATTACK.
        host.tick(1);
        assertFalse(zombie.m_6084_());
        assertEquals(Chomper.STAGE_ATTACK, chomper.getAnimationStage());
        // The timeline is STAGE_CHOMP from tick 14 (1 + 13) and still STAGE_CHOMP at tick 613 (14
        // + 599), then STAGE_SWALLOW at tick 614, so chewing lasts 600 ticks.
        host.tick(13);
        assertEquals(Chomper.STAGE_CHOMP, chomper.getAnimationStage());
        host.tick(599);
        assertEquals(Chomper.STAGE_CHOMP, chomper.getAnimationStage());
        host.tick(1);
        assertEquals(Chomper.STAGE_SWALLOW, chomper.getAnimationStage());
    }

    @Test
    void P10_puffShroomSleepsByDayAndBubblesAtNight() {
        Host host = Host.start();
        PuffShroom shroom = use(host, ModItems.PUFF_SHROOM_SEED_PACKET.get(), 0, 3, PuffShroom.class);
        BasicZombie zombie = zombie(host, 4, 3);
        // By day the shroom fires no bubble in 20 ticks, the zombie 4 blocks away keeps 20 health,
        // and the client copy reports it asleep.
        assertTrue(tickCollecting(host, 20, Bubble.class).isEmpty());
        assertEquals(20.0F, zombie.m_21223_());
        assertTrue(host.clientCopy(shroom).isAsleep());

        // Day time 14000 is the night setting used here, and from it on the shroom must wake and
        // attack.
        host.level.setDayTime(14000);
        assertEquals(1, tickCollecting(host, 10, Bubble.class).size());
        // One bubble in 10 ticks takes the zombie from 20 to 19, so a bubble deals 1, half a pea.
        assertEquals(19.0F, zombie.m_21223_());
        assertFalse(host.clientCopy(shroom).isAsleep());
        assertTrue(host.clientCopy(shroom).getAttackAnimationState().m_216984_());
    }

    @Test
    void R1_peaHitsZombiesPassesPlayersAndPlantsStopsAtBlocks() {
        Host host = Host.start();
        // The peashooter at x -4 has the wallnut right in front of it at x -3, the player at x 0.5
        // and the zombie at x 8, so the pea must pass through both to score a hit.
        use(host, ModItems.PEASHOOTER_SEED_PACKET.get(), -4, 3, Peashooter.class);
        Wallnut wallnut = use(host, ModItems.WALLNUT_SEED_PACKET.get(), -3, 3, Wallnut.class);
        host.player.m_6034_(0.5, 64.0, 3.5);
        float playerHealth = host.player.m_21223_();
        BasicZombie zombie = zombie(host, 8, 3);
        // After 14 ticks only the zombie has lost health: it drops from 20 to 18, while the
        // wallnut stays at 60 and the player's health is unchanged.
        host.tick(14);
        assertEquals(18.0F, zombie.m_21223_());
        assertEquals(60.0F, wallnut.m_21223_());
        assertEquals(playerHealth, host.player.m_21223_());

        // The stone at z -5 fills z from -5 to -4, so a pea flying toward -z from z -1.5 meets its
        // face at z -4.
        host.level.m_7731_(new BlockPos(0, 65, -5), Blocks.STONE.m_49966_(), 3);
        // This pea is made by hand with the player as its owner and is shot along -z with the
        // arguments 1.5 and 0, to test hitting a block without any plant.
        Pea pea = new Pea(host.level, host.player);
        pea.m_6034_(0.5, 65.5, -1.5);
        pea.m_6686_(0, 0, -1, 1.5F, 0.0F);
        host.level.m_7967_(pea);
        host.tick(3);
        assertTrue(pea.m_213877_());
        // The newest recorded particle has to sit at z -4, the face of the stone block, which
        // shows the pea stopped at the block surface.
        assertEquals(-4.0, host.level.particles.get(host.level.particles.size() - 1).z(), 1e-6);
    }
}
