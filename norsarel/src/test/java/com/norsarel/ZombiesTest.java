/*
 * Checks zombie behaviour (walking to targets, eating, armour falling, stun and rage, floating,
 * vaulting) and the plant rules (blocking, making sun and coins, resisting players, and losing
 * health off plantable ground). Entities are placed by items through use and then driven with host
 * ticks. reloaded writes an entity to a tag and reads it back into a fresh instance of the same
 * type to check saved state. played and items scan what the level has recorded or currently holds.
 * Drop rates are checked as count ranges over many kills rather than exact values.
 */
package com.norsarel;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.norsarel.entity.BasicZombie;
import com.norsarel.entity.BucketheadZombie;
import com.norsarel.entity.Coin;
import com.norsarel.entity.ConeheadZombie;
import com.norsarel.entity.DuckyTubeZombie;
import com.norsarel.entity.FootballZombie;
import com.norsarel.entity.GoldCoin;
import com.norsarel.entity.Marigold;
import com.norsarel.entity.NewspaperZombie;
import com.norsarel.entity.PoleVaulterZombie;
import com.norsarel.entity.ScreendoorZombie;
import com.norsarel.entity.SilverCoin;
import com.norsarel.entity.Sun;
import com.norsarel.entity.Sunflower;
import com.norsarel.entity.Tallnut;
import com.norsarel.entity.Wallnut;
import com.norsarel.item.ModItems;
import com.norsarel.sound.ModSounds;
import host.Host;
import java.util.List;
import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.npc.Villager;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.block.Blocks;
import net.minecraftforge.common.ForgeSpawnEggItem;
import net.minecraftforge.registries.ForgeRegistries;
import org.junit.jupiter.api.Test;

/** Z1–Z6, P6, P11–P14, I5: zombies walk and eat, plants hold and produce, plant rules. */
class ZombiesTest {
    /** A fresh world whose player zombies ignore (invulnerable). */
    private static Host start() {
        Host host = Host.start();
        // The ability flag is set on the player before any zombie is spawned; Z1's targeting test
        // uses Host.start directly so the player stays a target.
        host.player.m_150110_().f_35934_ = true;
        return host;
    }

    /** Uses a seed packet or spawn egg on the top of the block at (x, 63, z); returns what it set. */
    private static <T extends Entity> T use(Host host, ItemLike item, int x, int z) {
        return use(host, item, new BlockPos(x, 63, z));
    }

    @SuppressWarnings("unchecked")
    private static <T extends Entity> T use(Host host, ItemLike item, BlockPos pos) {
        host.hold(item, 1);
        host.useItemOn(pos, Direction.UP);
        List<Entity> all = host.level.getEntities();
        // The last entity in the level list is the one just placed, and the caller's declared type
        // has to match it or the cast fails later.
        return (T) all.get(all.size() - 1);
    }

    /** The entity as saved and loaded again with its chunk. */
    @SuppressWarnings("unchecked")
    private static <T extends LivingEntity> T reloaded(Host host, T entity) {
        // The entity is saved into a new tag and then loaded into a fresh instance of its own
        // type, which is never added to the level, so only its saved fields can be compared.
        CompoundTag saved = new CompoundTag();
        entity.m_7380_(saved);
        T copy = (T) entity.m_6095_().m_20615_(host.level);
        copy.m_7378_(saved);
        return copy;
    }

    private static boolean played(Host host, SoundEvent sound) {
        // Sounds are compared by identity against the recorded sounds of the level.
        return host.level.sounds.stream().anyMatch(s -> s.sound() == sound);
    }

    private static long items(Host host, ItemLike item) {
        // Only dropped item entities whose stack holds exactly this item are counted.
        return host.level.getEntities().stream()
                .filter(e -> e instanceof ItemEntity i && i.getItem().getItem() == item.m_5456_()).count();
    }

    @Test
    void Z1_zombieWalksToPlantEatsItDropsFleshAndDoesNotBurn() {
        Host host = start();
        // The plant stands 8 blocks east of the zombie, and within 40 ticks the zombie must be
        // targeting it and have walked past x 5.
        LivingEntity plant = use(host, ModItems.PEASHOOTER_SEED_PACKET.get(), 8, 0);
        BasicZombie zombie = use(host, ModItems.BASIC_ZOMBIE_SPAWN_EGG.get(), 0, 0);
        host.tick(40);
        assertEquals(plant, zombie.m_5448_());
        assertTrue(zombie.m_20185_() > 5.0, "walked " + zombie.m_20185_());
        // Within 200 more ticks the plant fails m_6084_, and a gulp sound plus at least one of the
        // three chomp sounds have played.
        host.tick(200);
        assertFalse(plant.m_6084_());
        assertTrue(played(host, ModSounds.GULP.get()));
        assertTrue(played(host, ModSounds.CHOMP_1.get()) || played(host, ModSounds.CHOMP_2.get())
                || played(host, ModSounds.CHOMP_SOFT.get()));
        assertFalse(zombie.m_6060_(), "burns by day");
        // Two hundred zombies killed with 100 damage each must drop exactly 200 of that item (one
        // per kill), while coins drop only sometimes: between 1 and 39 in total.
        for (int i = 0; i < 200; i++) {
            BasicZombie dead = use(host, ModItems.BASIC_ZOMBIE_SPAWN_EGG.get(), -4, 4);
            dead.m_6469_(host.level.m_269111_().m_269264_(), 100.0F);
        }
        assertEquals(200, items(host, Items.f_42583_));
        long coins = host.level.getEntities().stream().filter(e -> e instanceof Coin).count();
        assertTrue(coins > 0 && coins < 40, coins + " coins");
    }

    @Test
    void Z1_zombieTargetsTheNearestPlayerOrVillagerButNoCreativePlayer() {
        // Host.start is used instead of start, so the player is not made invulnerable and can be
        // targeted.
        Host host = Host.start();
        use(host, ModItems.WALLNUT_SEED_PACKET.get(), 10, 0);
        BasicZombie zombie = use(host, ModItems.BASIC_ZOMBIE_SPAWN_EGG.get(), 3, 0);
        // A villager type is built in place, and the villager is spawned 3.5 blocks east of the
        // zombie at x 3.
        Villager villager = EntityType.Builder.<Villager>m_20704_(Villager::new, MobCategory.MISC).m_20712_("villager")
                .m_20615_(host.level);
        villager.m_6034_(6.5, 64.0, 0.5);
        host.level.m_7967_(villager);
        host.tick(1);
        assertEquals(host.player, zombie.m_5448_());
        // Once this ability flag is set on the player, the zombie must switch to the villager
        // within one tick, even though the wallnut stands nearby.
        host.player.m_150110_().f_35937_ = true;
        host.tick(1);
        assertEquals(villager, zombie.m_5448_());
    }

    @Test
    void Z2_armouredZombiesLoseArmourAt20HealthWithParticles() {
        Host host = start();
        List<ItemLike> eggs = List.of(ModItems.CONEHEAD_ZOMBIE_SPAWN_EGG.get(), ModItems.BUCKETHEAD_ZOMBIE_SPAWN_EGG.get(),
                ModItems.SCREENDOOR_ZOMBIE_SPAWN_EGG.get(), ModItems.FOOTBALL_ZOMBIE_SPAWN_EGG.get());
        for (int i = 0; i < eggs.size(); i++) {
            // The four armoured zombies are spread along z 8 at x -6, -2, 2 and 6.
            Mob zombie = use(host, eggs.get(i), 4 * i - 6, 8);
            int particles = host.level.particles.size();
            // Damaging by health minus 22 leaves 22, and the armour stays on.
            zombie.m_6469_(host.level.m_269111_().m_269264_(), zombie.m_21223_() - 22.0F);
            host.tick(1);
            assertFalse(fallen(host.clientCopy(zombie)), zombie + " at " + zombie.m_21223_());
            zombie.f_19802_ = 0;
            // Another 12 damage takes 22 down to 10, below 20, which must knock the armour off and
            // add exactly one particle.
            zombie.m_6469_(host.level.m_269111_().m_269264_(), 12.0F);
            host.tick(1);
            assertTrue(fallen(host.clientCopy(zombie)), zombie + " at " + zombie.m_21223_());
            assertEquals(particles + 1, host.level.particles.size());
        }
        // The loop alternates cone and bucket eggs, 80 of each, and each zombie is left at 5
        // health.
        for (int i = 0; i < 160; i++) {
            LivingEntity zombie = use(host, eggs.get(i % 2), 0, 8);
            zombie.m_6469_(host.level.m_269111_().m_269264_(), zombie.m_21223_() - 5.0F);
        }
        long cones = items(host, ModItems.CONE.get()), buckets = items(host, ModItems.BUCKET.get());
        // The cone and bucket drops must be more than zero and fewer than 30 and 25 respectively,
        // which checks a drop chance rather than a fixed rule.
        assertTrue(cones > 0 && cones < 30 && buckets > 0 && buckets < 25, cones + " cones, " + buckets + " buckets");
    }

    private static boolean fallen(Entity z) {
        // Only the five armoured types can report fallen armour, so every other entity counts as
        // not fallen.
        return z instanceof ConeheadZombie c ? c.isConeFallen() : z instanceof BucketheadZombie b ? b.isBucketFallen()
                : z instanceof ScreendoorZombie s ? s.isScreenFallen() : z instanceof FootballZombie f ? f.isHelmetFallen()
                : z instanceof NewspaperZombie n && n.isNewspaperFallen();
    }

    @Test
    void Z3_newspaperZombieIsStunnedThenRages() {
        Host host = start();
        use(host, ModItems.WALLNUT_SEED_PACKET.get(), 12, 4);
        NewspaperZombie zombie = use(host, ModItems.NEWSPAPER_ZOMBIE_SPAWN_EGG.get(), -4, 4);
        host.tick(20);
        // Fourteen damage makes the newspaper fall at once, on the server, in the same call.
        zombie.m_6469_(host.level.m_269111_().m_269264_(), 14.0F);
        assertTrue(zombie.isNewspaperFallen());
        // Saved and loaded again during the stun, it still rages when the stun ends.
        NewspaperZombie reloaded = reloaded(host, zombie);
        reloaded.m_6034_(-4.5, 64.0, 8.5);
        host.level.m_7967_(reloaded);
        double x = zombie.m_20185_();
        // Over 20 ticks the stunned zombie stays at exactly the same x, and afterwards both it and
        // the reloaded copy rage at speed 0.35.
        host.tick(20);
        assertEquals(x, zombie.m_20185_(), 1.0E-9);
        assertEquals(0.35, zombie.m_21133_(Attributes.f_22279_), 1.0E-9);
        assertEquals(0.35, reloaded.m_21133_(Attributes.f_22279_), 1.0E-9);
        assertTrue(played(host, ModSounds.NEWSPAPER_RARRGH.get()) || played(host, ModSounds.NEWSPAPER_RARRGH2.get()));
        host.tick(10);
        // Ten ticks of raging move it 3.5 blocks, which is 0.35 per tick.
        assertEquals(x + 3.5, zombie.m_20185_(), 0.1);
    }

    @Test
    void Z4_duckyTubeZombieFloatsInWater() {
        Host host = start();
        // The column at (5, -5) has stone at y 60 and water from y 61 to 63.
        for (int y = 60; y <= 63; y++) {
            host.level.m_7731_(new BlockPos(5, y, -5), (y == 60 ? Blocks.STONE : Blocks.WATER).m_49966_(), 3);
        }
        DuckyTubeZombie zombie = use(host, ModItems.DUCKY_TUBE_ZOMBIE_SPAWN_EGG.get(), 5, -5);
        host.tick(60);
        assertTrue(zombie.m_20069_());
        // After 60 ticks the zombie is in water and floats at exactly y 63.
        assertEquals(63.0, zombie.m_20186_(), 1.0E-9);
    }

    @Test
    void Z5_poleVaulterVaultsOnceOverTheFirstPlant() {
        Host host = start();
        Wallnut nut = use(host, ModItems.WALLNUT_SEED_PACKET.get(), 6, -8);
        PoleVaulterZombie zombie = use(host, ModItems.POLE_VAULTER_ZOMBIE_SPAWN_EGG.get(), 0, -8);
        // This ticks until the vault happens, up to a limit of 100 ticks.
        for (int i = 0; i < 100 && !zombie.hasVaulted(); i++) {
            host.tick(1);
        }
        assertTrue(played(host, ModSounds.POLEVAULT.get()));
        // The zombie must land beyond x 7, past the wallnut at x 6.
        assertTrue(zombie.hasVaulted() && zombie.m_20185_() > 7.0, "landed at " + zombie.m_20185_());
        host.tick(100);
        assertFalse(zombie.isVaulting());
        // After 100 more ticks it no longer vaults and has bitten the wallnut, which shows it
        // vaults only once, and the vaulted flag survives a reload.
        assertTrue(nut.m_21223_() < 60.0F, "not bitten");
        assertTrue(reloaded(host, zombie).hasVaulted());
    }

    @Test
    void Z6_flagZombiesBehaveAsTheirBaseZombies() {
        Host host = start();
        List<ItemLike> eggs = List.of(ModItems.BASIC_ZOMBIE_FLAG_SPAWN_EGG.get(), ModItems.CONEHEAD_ZOMBIE_FLAG_SPAWN_EGG.get(),
                ModItems.BUCKETHEAD_ZOMBIE_FLAG_SPAWN_EGG.get());
        List<Class<?>> bases = List.of(BasicZombie.class, ConeheadZombie.class, BucketheadZombie.class);
        for (int i = 0; i < 3; i++) {
            // Each lane has the wallnut at z -12 and the flag zombie 4 blocks away at z -8, at x
            // -8, 0 or 8.
            Wallnut nut = use(host, ModItems.WALLNUT_SEED_PACKET.get(), 8 * i - 8, -12);
            Mob zombie = use(host, eggs.get(i), 8 * i - 8, -8);
            assertInstanceOf(bases.get(i), zombie);
            host.tick(80);
            assertEquals(nut, zombie.m_5448_());
            assertTrue(nut.m_21223_() < 60.0F, zombie + " did not bite");
        }
    }

    @Test
    void I5_spawnEggsSpawnTheirZombieWithArmourOn() {
        Host host = start();
        // Eleven spawn eggs are registered in total, vanilla ones included if there are any.
        List<ForgeSpawnEggItem> eggs = ForgeRegistries.ITEMS.getValues().stream()
                .filter(i -> i instanceof ForgeSpawnEggItem).map(i -> (ForgeSpawnEggItem) i).toList();
        assertEquals(11, eggs.size());
        List<Class<?>> armoured = List.of(ConeheadZombie.class, BucketheadZombie.class, ScreendoorZombie.class,
                NewspaperZombie.class, FootballZombie.class);
        for (int i = 0; i < eggs.size(); i++) {
            // The zombies go at x = 2i - 10, from -10 to 10, along z 14.
            Mob zombie = use(host, eggs.get(i), 2 * i - 10, 14);
            // Each egg's registry path must be its entity's path followed by _spawn_egg.
            assertEquals(ForgeRegistries.ITEMS.getKey(eggs.get(i)).getPath(),
                    ForgeRegistries.ENTITY_TYPES.getKey(zombie.m_6095_()).getPath() + "_spawn_egg");
            assertEquals(64.0, zombie.m_20186_());
            assertEquals(zombie.m_21233_(), zombie.m_21223_());
            // The armour attribute is above zero exactly when the zombie is one of the five
            // armoured classes.
            assertEquals(armoured.stream().anyMatch(c -> c.isInstance(zombie)), zombie.m_21133_(Attributes.f_22284_) > 0, zombie + "");
            assertFalse(fallen(host.clientCopy(zombie)));
        }
    }

    @Test
    void P6_nutsBlockAndTheirLookFollowsHealth() {
        Host host = start();
        Wallnut nut = use(host, ModItems.WALLNUT_SEED_PACKET.get(), 4, 12);
        Tallnut tall = use(host, ModItems.TALLNUT_SEED_PACKET.get(), -8, 12);
        // The wallnut starts at 60 health and the tallnut at 120.
        assertEquals(60.0F, nut.m_21223_());
        assertEquals(120.0F, tall.m_21223_());
        use(host, ModItems.BASIC_ZOMBIE_SPAWN_EGG.get(), 4, 9);
        host.tick(20);
        assertEquals("textures/entity/wallnut.png", texture(host, nut));
        // This ticks until the zombie's bites bring the wallnut to 40 or less, up to a limit of
        // 300 ticks.
        for (int i = 0; i < 300 && nut.m_21223_() > 40.0F; i++) {
            host.tick(1);
        }
        host.tick(1);
        // At 39 health the damaged idle animation and the damaged texture are both shown.
        assertEquals(39.0F, nut.m_21223_());
        assertTrue(host.clientCopy(nut).getIdleDamagedAnimationState().m_216984_());
        assertEquals("textures/entity/wallnut_damaged.png", texture(host, nut));
        // Fifty damage takes the tallnut from 120 to 70, which is enough to switch it to the
        // damaged texture.
        tall.m_6469_(host.level.m_269111_().m_269264_(), 50.0F);
        host.tick(1);
        assertEquals("textures/entity/tallnut_damaged.png", texture(host, tall));
    }

    private static String texture(Host host, Entity entity) {
        Entity copy = host.clientCopy(entity);
        return Minecraft.m_91087_().m_91290_().getRenderer(copy).m_5478_(copy).getPath();
    }

    @Test
    void P11_sunflowerMakesSunEvery800TicksAndWaitsUntilTaken() {
        Host host = start();
        Sunflower flower = use(host, ModItems.SUNFLOWER_SEED_PACKET.get(), 8, 8);
        // No sun appears at tick 800, one appears by tick 810, and no second one comes while the
        // first lies there untaken.
        host.tick(800);
        assertEquals(0, suns(host).size());
        host.tick(10);
        assertEquals(1, suns(host).size());
        host.tick(900);
        assertEquals(1, suns(host).size());
        Sun sun = suns(host).get(0);
        // Standing on the sun collects it; the player then moves back so the next sun is not
        // picked up at once.
        host.player.m_6034_(sun.m_20185_(), sun.m_20186_(), sun.m_20189_());
        host.tick(1);
        assertEquals(0, suns(host).size());
        host.player.m_6034_(0.5, 64.0, 0.5);
        // A new sun appears within 810 ticks of the last one being taken.
        host.tick(810);
        assertEquals(1, suns(host).size());
        // The health that was set survives a save and reload.
        flower.m_21153_(3.0F);
        assertEquals(3.0F, reloaded(host, flower).m_21223_());
    }

    private static List<Sun> suns(Host host) {
        return host.level.getEntities().stream().filter(e -> e instanceof Sun).map(e -> (Sun) e).toList();
    }

    @Test
    void P12_marigoldsMakeSilverOrGoldCoinsEvery1600Ticks() {
        Host host = start();
        Marigold first = use(host, ModItems.MARIGOLD_SEED_PACKET.get(), 10, -14);
        // No coin appears at tick 1600 and one appears by tick 1610.
        host.tick(1600);
        assertEquals(0, host.level.getEntities().stream().filter(e -> e instanceof Coin).count());
        host.tick(10);
        assertEquals(1, host.level.getEntities().stream().filter(e -> e instanceof Coin).count());
        // A CoinTimer of 1599 is loaded into each of 60 new marigolds set in three rows of 20 (x
        // -10 to 9, z -13 to -11), so all of them produce within 10 ticks.
        CompoundTag nearlyDone = new CompoundTag();
        nearlyDone.m_128405_("CoinTimer", 1599);
        for (int i = 0; i < 60; i++) {
            Marigold marigold = use(host, ModItems.MARIGOLD_SEED_PACKET.get(), i % 20 - 10, -13 + i / 20);
            marigold.m_7378_(nearlyDone);
        }
        host.tick(10);
        long silver = host.level.getEntities().stream().filter(e -> e instanceof SilverCoin).count();
        long gold = host.level.getEntities().stream().filter(e -> e instanceof GoldCoin).count();
        // The total is 61 coins, 60 from the primed marigolds plus the first marigold's.
        assertEquals(61, silver + gold);
        // Gold must make up between 1 and 19 of the 61, so most coins are silver.
        assertTrue(gold > 0 && gold < 20, gold + " gold");
        first.m_21153_(3.0F);
        assertEquals(3.0F, reloaded(host, first).m_21223_());
    }

    @Test
    void P13_playersCannotHurtPlantsZombiesCan() {
        Host host = start();
        LivingEntity plant = use(host, ModItems.PEASHOOTER_SEED_PACKET.get(), 8, -4);
        // A player's melee attack and a thrown hit with the player as owner are both refused, and
        // the plant keeps its 10 health.
        assertFalse(host.attack(plant));
        Entity pea = NorsaRel.PEA.get().m_20615_(host.level);
        assertFalse(plant.m_6469_(new DamageSource("thrown", pea, host.player, false), 2.0F));
        assertEquals(10.0F, plant.m_21223_());
        BasicZombie zombie = use(host, ModItems.BASIC_ZOMBIE_SPAWN_EGG.get(), 8, -6);
        // The zombie's attack goes through and takes the plant from 10 to 7.
        assertTrue(zombie.m_7327_(plant));
        assertEquals(7.0F, plant.m_21223_());
    }

    @Test
    void P14_plantsOffPlantableGroundLoseHealthEverySecond() {
        Host host = start();
        LivingEntity onGrass = use(host, ModItems.PEASHOOTER_SEED_PACKET.get(), -8, 4);
        LivingEntity onStone = use(host, ModItems.PEASHOOTER_SEED_PACKET.get(), -8, 0);
        // The block under this plant is turned to stone after planting, while potted is placed on
        // a flower pot set on stone.
        host.level.m_7731_(new BlockPos(-8, 63, 0), Blocks.STONE.m_49966_(), 3);
        BlockPos stone = new BlockPos(-8, 63, -4);
        host.level.m_7731_(stone, Blocks.STONE.m_49966_(), 3);
        use(host, ModItems.FLOWER_POT_SEED_PACKET.get(), stone);
        LivingEntity potted = use(host, ModItems.PEASHOOTER_SEED_PACKET.get(), stone.m_7494_());
        host.tick(60);
        assertEquals(10.0F, onGrass.m_21223_());
        assertEquals(10.0F, potted.m_21223_());
        // Over 60 ticks only the plant on bare stone loses health, going from 10 to 4, which is 2
        // per second for 3 seconds.
        assertEquals(4.0F, onStone.m_21223_());
    }
}
