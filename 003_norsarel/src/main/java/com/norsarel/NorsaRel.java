package com.norsarel;

import com.mojang.blaze3d.platform.InputConstants;
import com.mojang.logging.LogUtils;
import com.norsarel.block.FlowerPotBlock;
import com.norsarel.block.ModBlocks;
import com.norsarel.effect.ModEffects;
import com.norsarel.entity.BasicZombie;
import com.norsarel.entity.BasicZombieFlag;
import com.norsarel.entity.BasicZombieFlagModel;
import com.norsarel.entity.BasicZombieFlagRenderer;
import com.norsarel.entity.BasicZombieModel;
import com.norsarel.entity.BasicZombieRenderer;
import com.norsarel.entity.BucketheadZombie;
import com.norsarel.entity.BucketheadZombieFlag;
import com.norsarel.entity.BucketheadZombieFlagModel;
import com.norsarel.entity.BucketheadZombieFlagRenderer;
import com.norsarel.entity.BucketheadZombieModel;
import com.norsarel.entity.BucketheadZombieRenderer;
import com.norsarel.entity.CoinModel;
import com.norsarel.entity.CoinRenderer;
import com.norsarel.entity.ConeheadZombie;
import com.norsarel.entity.ConeheadZombieFlag;
import com.norsarel.entity.ConeheadZombieFlagModel;
import com.norsarel.entity.ConeheadZombieFlagRenderer;
import com.norsarel.entity.ConeheadZombieModel;
import com.norsarel.entity.ConeheadZombieRenderer;
import com.norsarel.entity.DuckyTubeZombie;
import com.norsarel.entity.DuckyTubeZombieModel;
import com.norsarel.entity.DuckyTubeZombieRenderer;
import com.norsarel.entity.Flag;
import com.norsarel.entity.FootballZombie;
import com.norsarel.entity.FootballZombieModel;
import com.norsarel.entity.FootballZombieRenderer;
import com.norsarel.entity.FrostPea;
import com.norsarel.entity.FrostPeaRenderer;
import com.norsarel.entity.GatlingPea;
import com.norsarel.entity.GatlingPeaRenderer;
import com.norsarel.entity.GoldCoin;
import com.norsarel.entity.Marigold;
import com.norsarel.entity.MarigoldRenderer;
import com.norsarel.entity.NewspaperZombie;
import com.norsarel.entity.NewspaperZombieModel;
import com.norsarel.entity.NewspaperZombieRenderer;
import com.norsarel.entity.Pea;
import com.norsarel.entity.PeaRenderer;
import com.norsarel.entity.Peashooter;
import com.norsarel.entity.PeashooterModel;
import com.norsarel.entity.PeashooterRenderer;
import com.norsarel.entity.Repeater;
import com.norsarel.entity.RepeaterModel;
import com.norsarel.entity.RepeaterRenderer;
import com.norsarel.entity.ScreendoorZombie;
import com.norsarel.entity.ScreendoorZombieModel;
import com.norsarel.entity.ScreendoorZombieRenderer;
import com.norsarel.entity.SilverCoin;
import com.norsarel.entity.SnowPea;
import com.norsarel.entity.SnowPeaModel;
import com.norsarel.entity.SnowPeaRenderer;
import com.norsarel.entity.Sun;
import com.norsarel.entity.SunModel;
import com.norsarel.entity.SunRenderer;
import com.norsarel.entity.Sunflower;
import com.norsarel.entity.SunflowerModel;
import com.norsarel.entity.SunflowerRenderer;
import com.norsarel.entity.Tallnut;
import com.norsarel.entity.TallnutModel;
import com.norsarel.entity.TallnutRenderer;
import com.norsarel.entity.Threepeater;
import com.norsarel.entity.ThreepeaterModel;
import com.norsarel.entity.ThreepeaterRenderer;
import com.norsarel.entity.Wallnut;
import com.norsarel.entity.WallnutModel;
import com.norsarel.entity.WallnutRenderer;
import com.norsarel.item.ModItems;
import com.norsarel.network.SunNetwork;
import com.norsarel.sound.ModSounds;
import com.norsarel.util.CoinData;
import com.norsarel.util.ModTags;
import com.norsarel.util.SunData;

import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.renderer.ItemBlockRenderTypes;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.resources.sounds.SoundInstance;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.SpawnPlacements;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.client.event.RegisterGuiOverlaysEvent;
import net.minecraftforge.client.event.RegisterKeyMappingsEvent;
import net.minecraftforge.client.event.sound.PlaySoundEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.event.entity.living.LivingAttackEvent;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.event.server.ServerStartingEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

import org.slf4j.Logger;

@Mod(NorsaRel.MODID)
public class NorsaRel {
    public static final String MODID = "norsarel";
    
    // Track whether sun HUD is visible
    public static boolean hudVisible = true;

    // Keybinding for toggling sun HUD
    public static final KeyMapping TOGGLE_SUN_HUD = new KeyMapping(
        "key.norsarel.toggle_sun_hud",
        InputConstants.Type.KEYSYM,
        66,  // B key
        "key.categories.norsarel"
    );

    // slf4j for logging
    private static final Logger LOGGER = LogUtils.getLogger();
    public static final DeferredRegister<EntityType<?>> ENTITIES = DeferredRegister
            .create(ForgeRegistries.ENTITY_TYPES, MODID);
    public static final DeferredRegister<CreativeModeTab> CREATIVE_MODE_TABS = DeferredRegister
            .create(Registries.f_279569_, MODID);

    /**
     * The registry name and the string passed to the final builder call are identical for every
     * type. Keep them in step when renaming.
     */
    public static final RegistryObject<EntityType<BasicZombie>> BASIC_ZOMBIE = ENTITIES.register("basic_zombie",
            () -> EntityType.Builder.<BasicZombie>m_20704_(BasicZombie::new, MobCategory.MONSTER)
                    .m_20699_(0.6F, 1.95F)
                    .m_20702_(8) // client tracking range
                    .m_20717_(3) // update interval ticks
                    .m_20712_("basic_zombie"));
    public static final RegistryObject<EntityType<BasicZombieFlag>> BASIC_ZOMBIE_FLAG = ENTITIES
            .register("basic_zombie_flag", () -> EntityType.Builder
                    .<BasicZombieFlag>m_20704_(BasicZombieFlag::new, MobCategory.MONSTER)
                    .m_20699_(0.6F, 1.95F)
                    .m_20702_(8)
                    .m_20717_(3)
                    .m_20712_("basic_zombie_flag"));
    public static final RegistryObject<EntityType<ConeheadZombieFlag>> CONEHEAD_ZOMBIE_FLAG = ENTITIES
            .register("conehead_zombie_flag", () -> EntityType.Builder
                    .<ConeheadZombieFlag>m_20704_(ConeheadZombieFlag::new, MobCategory.MONSTER)
                    .m_20699_(0.6F, 1.95F)
                    .m_20702_(8)
                    .m_20717_(3)
                    .m_20712_("conehead_zombie_flag"));
    public static final RegistryObject<EntityType<ConeheadZombie>> CONEHEAD_ZOMBIE = ENTITIES.register(
            "conehead_zombie",
            () -> EntityType.Builder.<ConeheadZombie>m_20704_(ConeheadZombie::new, MobCategory.MONSTER)
                    .m_20699_(0.6F, 1.95F)
                    .m_20702_(8)
                    .m_20717_(3)
                    .m_20712_("conehead_zombie"));
    public static final RegistryObject<EntityType<BucketheadZombie>> BUCKETHEAD_ZOMBIE = ENTITIES.register(
            "buckethead_zombie",
            () -> EntityType.Builder.<BucketheadZombie>m_20704_(BucketheadZombie::new, MobCategory.MONSTER)
                    .m_20699_(0.6F, 1.95F)
                    .m_20702_(8)
                    .m_20717_(3)
                    .m_20712_("buckethead_zombie"));
    public static final RegistryObject<EntityType<BucketheadZombieFlag>> BUCKETHEAD_ZOMBIE_FLAG = ENTITIES.register(
            "buckethead_zombie_flag",
            () -> EntityType.Builder.<BucketheadZombieFlag>m_20704_(BucketheadZombieFlag::new, MobCategory.MONSTER)
                    .m_20699_(0.6F, 1.95F)
                    .m_20702_(8)
                    .m_20717_(3)
                    .m_20712_("buckethead_zombie_flag"));
    public static final RegistryObject<EntityType<DuckyTubeZombie>> DUCKY_TUBE_ZOMBIE = ENTITIES.register(
            "ducky_tube_zombie",
            () -> EntityType.Builder.<DuckyTubeZombie>m_20704_(DuckyTubeZombie::new, MobCategory.MONSTER)
                    .m_20699_(0.6F, 1.95F)
                    .m_20702_(8)
                    .m_20717_(3)
                    .m_20712_("ducky_tube_zombie"));
    public static final RegistryObject<EntityType<ScreendoorZombie>> SCREENDOOR_ZOMBIE = ENTITIES.register(
            "screendoor_zombie",
            () -> EntityType.Builder.<ScreendoorZombie>m_20704_(ScreendoorZombie::new, MobCategory.MONSTER)
                    .m_20699_(0.6F, 1.95F)
                    .m_20702_(8)
                    .m_20717_(3)
                    .m_20712_("screendoor_zombie"));
    public static final RegistryObject<EntityType<NewspaperZombie>> NEWSPAPER_ZOMBIE = ENTITIES.register(
            "newspaper_zombie",
            () -> EntityType.Builder.<NewspaperZombie>m_20704_(NewspaperZombie::new, MobCategory.MONSTER)
                    .m_20699_(0.6F, 1.95F)
                    .m_20702_(8)
                    .m_20717_(3)
                    .m_20712_("newspaper_zombie"));
    public static final RegistryObject<EntityType<FootballZombie>> FOOTBALL_ZOMBIE = ENTITIES.register(
            "football_zombie",
            () -> EntityType.Builder.<FootballZombie>m_20704_(FootballZombie::new, MobCategory.MONSTER)
                    .m_20699_(0.6F, 1.95F)
                    .m_20702_(8)
                    .m_20717_(3)
                    .m_20712_("football_zombie"));
    public static final RegistryObject<EntityType<Peashooter>> PEASHOOTER = ENTITIES.register("peashooter",
            () -> EntityType.Builder.<Peashooter>m_20704_(Peashooter::new, MobCategory.CREATURE)
                    .m_20699_(0.7F, 1.0F)
                    .m_20702_(8) // client tracking range
                    .m_20717_(3) // update interval ticks
                    .m_20712_("peashooter"));
    public static final RegistryObject<EntityType<SnowPea>> SNOW_PEA = ENTITIES.register("snow_pea",
            () -> EntityType.Builder.<SnowPea>m_20704_(SnowPea::new, MobCategory.CREATURE)
                    .m_20699_(0.7F, 1.0F)
                    .m_20702_(8)
                    .m_20717_(3)
                    .m_20712_("snow_pea"));
    public static final RegistryObject<EntityType<Repeater>> REPEATER = ENTITIES.register("repeater",
            () -> EntityType.Builder.<Repeater>m_20704_(Repeater::new, MobCategory.CREATURE)
                    .m_20699_(0.7F, 1.0F)
                    .m_20702_(8)
                    .m_20717_(3)
                    .m_20712_("repeater"));
    public static final RegistryObject<EntityType<GatlingPea>> GATLING_PEA = ENTITIES.register("gatling_pea",
            () -> EntityType.Builder.<GatlingPea>m_20704_(GatlingPea::new, MobCategory.CREATURE)
                    .m_20699_(0.7F, 1.0F)
                    .m_20702_(8)
                    .m_20717_(3)
                    .m_20712_("gatling_pea"));
    public static final RegistryObject<EntityType<Threepeater>> THREEPEATER = ENTITIES.register("threepeater",
            () -> EntityType.Builder.<Threepeater>m_20704_(Threepeater::new, MobCategory.CREATURE)
                    .m_20699_(0.7F, 1.0F)
                    .m_20702_(8)
                    .m_20717_(3)
                    .m_20712_("threepeater"));
    public static final RegistryObject<EntityType<Wallnut>> WALLNUT = ENTITIES.register("wallnut",
            () -> EntityType.Builder.<Wallnut>m_20704_(Wallnut::new, MobCategory.CREATURE)
                    .m_20699_(0.7F, 1.0F)
                    .m_20702_(8)
                    .m_20717_(3)
                    .m_20712_("wallnut"));
    /**
     * Tallnut is the only plant with a different height: 1.75 instead of 1.0.
     */
    public static final RegistryObject<EntityType<Tallnut>> TALLNUT = ENTITIES.register("tallnut",
            () -> EntityType.Builder.<Tallnut>m_20704_(Tallnut::new, MobCategory.CREATURE)
                    .m_20699_(0.7F, 1.75F)
                    .m_20702_(8)
                    .m_20717_(3)
                    .m_20712_("tallnut"));
    /**
     * Projectiles use a smaller value (4) in the second builder call and a larger one (10) in the
     * third, unlike the 8 and 3 used by mobs.
     */
    public static final RegistryObject<EntityType<Pea>> PEA = ENTITIES.register("pea",
            () -> EntityType.Builder.<Pea>m_20704_(Pea::new, MobCategory.MISC)
                    .m_20699_(0.25F, 0.25F)
                    .m_20702_(4)
                    .m_20717_(10)
                    .m_20712_("pea"));
    public static final RegistryObject<EntityType<FrostPea>> FROST_PEA = ENTITIES.register("frost_pea",
            () -> EntityType.Builder.<FrostPea>m_20704_(FrostPea::new, MobCategory.MISC)
                    .m_20699_(0.25F, 0.25F)
                    .m_20702_(4)
                    .m_20717_(10)
                    .m_20712_("frost_pea"));
    /**
     * The sun and both coins use 1 in the third builder call, while plants and zombies use 3.
     */
    public static final RegistryObject<EntityType<Sun>> SUN = ENTITIES.register("sun",
            () -> EntityType.Builder.<Sun>m_20704_(Sun::new, MobCategory.MISC)
                    .m_20699_(0.6F, 0.6F) // Sun size
                    .m_20702_(8) // client tracking range
                    .m_20717_(1) // update interval ticks
                    .m_20712_("sun"));
    public static final RegistryObject<EntityType<Sunflower>> SUNFLOWER = ENTITIES.register("sunflower",
            () -> EntityType.Builder.<Sunflower>m_20704_(Sunflower::new, MobCategory.CREATURE)
                    .m_20699_(0.7F, 1.0F)
                    .m_20702_(8)
                    .m_20717_(3)
                    .m_20712_("sunflower"));
    public static final RegistryObject<EntityType<Marigold>> MARIGOLD = ENTITIES.register("marigold",
            () -> EntityType.Builder.<Marigold>m_20704_(Marigold::new, MobCategory.CREATURE)
                    .m_20699_(0.7F, 1.0F)
                    .m_20702_(8)
                    .m_20717_(3)
                    .m_20712_("marigold"));
    public static final RegistryObject<EntityType<SilverCoin>> SILVER_COIN = ENTITIES.register("silver_coin",
            () -> EntityType.Builder.<SilverCoin>m_20704_(SilverCoin::new, MobCategory.MISC)
                    .m_20699_(0.4F, 0.4F)
                    .m_20702_(8) // client tracking range
                    .m_20717_(1) // update interval ticks
                    .m_20712_("silver_coin"));
    public static final RegistryObject<EntityType<GoldCoin>> GOLD_COIN = ENTITIES.register("gold_coin",
            () -> EntityType.Builder.<GoldCoin>m_20704_(GoldCoin::new, MobCategory.MISC)
                    .m_20699_(0.4F, 0.4F)
                    .m_20702_(8) // client tracking range
                    .m_20717_(1) // update interval ticks
                    .m_20712_("gold_coin"));
    /**
     * Items show up in the tab in the order they are accepted below.
     */
    public static final RegistryObject<CreativeModeTab> PVZ_TAB = CREATIVE_MODE_TABS.register("pvz_gardencraft",
            () -> CreativeModeTab.builder()
                    .m_257941_(Component.m_237115_("itemGroup." + MODID))
                    .m_257737_(() -> new ItemStack(ModItems.PEASHOOTER_SEED_PACKET.get()))
                    .m_257501_((parameters, output) -> {
                        // Every item listed here must already be registered through ModItems, or
                        // get() fails when the tab is built.
                        output.m_246326_(ModItems.SEED_PACKET.get());
                        output.m_246326_(ModItems.UPGRADE_SEED_PACKET.get());
                        output.m_246326_(ModItems.FLOWER_POT_SEED_PACKET.get());
                        output.m_246326_(ModItems.SUNFLOWER_SEED_PACKET.get());
                        output.m_246326_(ModItems.MARIGOLD_SEED_PACKET.get());
                        output.m_246326_(ModItems.PEASHOOTER_SEED_PACKET.get());
                        output.m_246326_(ModItems.SNOW_PEA_SEED_PACKET.get());
                        output.m_246326_(ModItems.REPEATER_SEED_PACKET.get());
                        output.m_246326_(ModItems.THREEPEATER_SEED_PACKET.get());
                        output.m_246326_(ModItems.GATLING_PEA_SEED_PACKET.get());
                        output.m_246326_(ModItems.WALLNUT_SEED_PACKET.get());
                        output.m_246326_(ModItems.TALLNUT_SEED_PACKET.get());
                        output.m_246326_(ModItems.BASIC_ZOMBIE_SPAWN_EGG.get());
                        output.m_246326_(ModItems.CONEHEAD_ZOMBIE_SPAWN_EGG.get());
                        output.m_246326_(ModItems.BUCKETHEAD_ZOMBIE_SPAWN_EGG.get());
                        output.m_246326_(ModItems.DUCKY_TUBE_ZOMBIE_SPAWN_EGG.get());
                        output.m_246326_(ModItems.SCREENDOOR_ZOMBIE_SPAWN_EGG.get());
                        output.m_246326_(ModItems.NEWSPAPER_ZOMBIE_SPAWN_EGG.get());
                        output.m_246326_(ModItems.FOOTBALL_ZOMBIE_SPAWN_EGG.get());
                        output.m_246326_(ModItems.BASIC_ZOMBIE_FLAG_SPAWN_EGG.get());
                        output.m_246326_(ModItems.CONEHEAD_ZOMBIE_FLAG_SPAWN_EGG.get());
                        output.m_246326_(ModItems.BUCKETHEAD_ZOMBIE_FLAG_SPAWN_EGG.get());
                        output.m_246326_(ModItems.SHOVEL.get());
                        output.m_246326_(ModItems.GOLDEN_SHOVEL.get());
                        output.m_246326_(ModItems.BUCKET.get());
                        output.m_246326_(ModItems.CONE.get());
                        output.m_246326_(ModItems.PEA.get());
                        output.m_246326_(ModItems.FROST_PEA.get());
                    })
                    .m_257652_());

    /**
     * A respawn gives the client a new player entity, so the sun value is sent again to keep the
     * HUD correct.
     */
    @SubscribeEvent
    public void onPlayerRespawn(PlayerEvent.PlayerRespawnEvent event) {
        // The ServerPlayer check limits the sync to the server side, since only the server holds
        // the authoritative sun value to send.
        if (event.getEntity() instanceof ServerPlayer player) {
            // Sync sun on respawn (only on server side)
            SunNetwork.syncSun(player, SunData.getSun(player));
        }
    }

    @SubscribeEvent
    public void onPlayerLoggedIn(PlayerEvent.PlayerLoggedInEvent event) {
        // Login needs its own sync because the client's copy of sun starts empty on every
        // connection.
        if (event.getEntity() instanceof ServerPlayer player) {
            // Sync sun on login (only on server side)
            SunNetwork.syncSun(player, SunData.getSun(player));
        }
    }
    
    // Prevent PvZ plants from being damaged by players
    @SubscribeEvent
    public void onPlantAttacked(LivingAttackEvent event) {
        LivingEntity target = event.getEntity();
        // Only entity types tagged PLANTS are protected. Zombies and every other entity go through
        // untouched.
        if (!target.m_6095_().m_204039_(ModTags.EntityTypes.PLANTS)) return;
        // Cancel any direct or indirect player damage to plants
        if (event.getSource().m_7639_() instanceof Player ||
            event.getSource().m_7640_() instanceof Player) {
            event.setCanceled(true);
        }
    }
    
    // Damage plants that have no ground support below them
    @SubscribeEvent
    public void checkPlantSupport(LivingEvent.LivingTickEvent event) {
        LivingEntity entity = event.getEntity();
        if (!entity.m_6095_().m_204039_(ModTags.EntityTypes.PLANTS)) return;

        // Client-side: skip, the support logic runs on the server only
        if (entity.m_9236_().m_5776_()) return;

        // Server-authoritative support logic
        BlockPos plantPos = entity.m_20183_();
        // The plant's block position is floored, so a plant standing on a slab or part-way over an
        // edge is judged by the single block under that position.
        BlockPos belowPos = plantPos.m_7495_();
        BlockState belowState = entity.m_9236_().m_8055_(belowPos);

        boolean hasPlantSupport = belowState.m_204336_(ModTags.Blocks.CAN_BE_PLANTED);
        boolean isFlowerPot = belowState.m_60734_() instanceof FlowerPotBlock;

        // Either a block in CAN_BE_PLANTED or a FlowerPotBlock counts as support. Only the block
        // directly under the plant's position is checked.
        if (hasPlantSupport || isFlowerPot) return;

        // Deal damage each second (every 20 ticks)
        if ((entity.f_19797_ % 20) == 0) {
            entity.m_6469_(entity.m_9236_().m_269111_().m_269318_(), 1.0F);
        }
    }
    
    // Additional safety: cancel player damage to plants in LivingHurtEvent (catches all cases)
    @SubscribeEvent
    public void onPlantHurt(LivingHurtEvent event) {
        LivingEntity target = event.getEntity();
        // This uses the same PLANTS tag filter as onPlantAttacked, so both listeners must change
        // together.
        if (!target.m_6095_().m_204039_(ModTags.EntityTypes.PLANTS)) return;
        
        // Cancel any player-inflicted damage
        if (event.getSource().m_7639_() instanceof Player ||
            event.getSource().m_7640_() instanceof Player) {
            // This repeats the attack-stage check at the hurt stage. Player damage that skips
            // LivingAttackEvent is still blocked.
            event.setCanceled(true);
        }
    }

    public NorsaRel(FMLJavaModLoadingContext context) {
        IEventBus modEventBus = context.getModEventBus();

        // Register network packets
        SunNetwork.register();

        // Every deferred register has to be attached to the mod bus here in the constructor.
        // Registration events fire after construction, and a register attached later would miss
        // them.
        modEventBus.addListener(this::commonSetup);
        // RegistryObject.get() on these entity types works only after this registration has run.
        // The setup and attribute events below rely on that.
        ENTITIES.register(modEventBus);
        ModItems.register(modEventBus);
        ModSounds.register(modEventBus);
        ModEffects.register(modEventBus);
        ModBlocks.register(modEventBus);
        CREATIVE_MODE_TABS.register(modEventBus);

        // This registers the instance, so the non-static @SubscribeEvent methods in this class go
        // on the Forge bus. Static nested classes subscribe separately through their annotations.
        MinecraftForge.EVENT_BUS.register(this);

        // Register our mod's ForgeConfigSpec so that Forge can create and load the
        // config file for us
        context.registerConfig(ModConfig.Type.COMMON, Config.SPEC);
    }

    /**
     * Spawn placement rules are set for the seven non-flag zombie types. The flag variants get no
     * placement rule here.
     */
    private void commonSetup(final FMLCommonSetupEvent event) {
        SpawnPlacements.m_21754_(BASIC_ZOMBIE.get(), SpawnPlacements.Type.ON_GROUND,
                Heightmap.Types.MOTION_BLOCKING_NO_LEAVES,
                Monster::m_219013_);
        SpawnPlacements.m_21754_(CONEHEAD_ZOMBIE.get(), SpawnPlacements.Type.ON_GROUND,
                Heightmap.Types.MOTION_BLOCKING_NO_LEAVES,
                Monster::m_219013_);
        SpawnPlacements.m_21754_(BUCKETHEAD_ZOMBIE.get(), SpawnPlacements.Type.ON_GROUND,
                Heightmap.Types.MOTION_BLOCKING_NO_LEAVES,
                Monster::m_219013_);
        SpawnPlacements.m_21754_(DUCKY_TUBE_ZOMBIE.get(), SpawnPlacements.Type.ON_GROUND,
                Heightmap.Types.MOTION_BLOCKING_NO_LEAVES,
                Monster::m_219013_);
        SpawnPlacements.m_21754_(SCREENDOOR_ZOMBIE.get(), SpawnPlacements.Type.ON_GROUND,
                Heightmap.Types.MOTION_BLOCKING_NO_LEAVES,
                Monster::m_219013_);
        SpawnPlacements.m_21754_(NEWSPAPER_ZOMBIE.get(), SpawnPlacements.Type.ON_GROUND,
                Heightmap.Types.MOTION_BLOCKING_NO_LEAVES,
                Monster::m_219013_);
        SpawnPlacements.m_21754_(FOOTBALL_ZOMBIE.get(), SpawnPlacements.Type.ON_GROUND,
                Heightmap.Types.MOTION_BLOCKING_NO_LEAVES,
                Monster::m_219013_);
        // The entries below only log messages at startup and have no effect on gameplay.
        LOGGER.info("HELLO FROM COMMON SETUP");

        if (Config.logDirtBlock)
            LOGGER.info("DIRT BLOCK >> {}", ForgeRegistries.BLOCKS.getKey(Blocks.f_50493_));

        LOGGER.info(Config.magicNumberIntroduction + Config.magicNumber);

        Config.items.forEach((item) -> LOGGER.info("ITEM >> {}", item.toString()));
    }

    // You can use EventBusSubscriber to automatically register all static methods
    // in the class annotated with @SubscribeEvent
    @Mod.EventBusSubscriber(modid = MODID, bus = Mod.EventBusSubscriber.Bus.MOD)
    public static class ModEvents {
        /**
         * Each registered living entity type needs an attribute entry. Without one, spawning that
         * type fails.
         */
        @SubscribeEvent
        public static void onEntityAttributeCreation(EntityAttributeCreationEvent event) {
            // All plants get 0 for f_22279_ and 1 for f_22278_. Only the f_22276_ value changes
            // between plants: 10 for most, 60 for wallnut and 120 for tallnut.
            event.put(PEASHOOTER.get(),
                    PathfinderMob.m_21552_()
                            .m_22268_(Attributes.f_22276_, 10)
                            .m_22268_(Attributes.f_22279_, 0)
                            .m_22268_(Attributes.f_22278_, 1)
                            .m_22265_());
            event.put(SNOW_PEA.get(),
                    PathfinderMob.m_21552_()
                            .m_22268_(Attributes.f_22276_, 10)
                            .m_22268_(Attributes.f_22279_, 0)
                            .m_22268_(Attributes.f_22278_, 1)
                            .m_22265_());
            event.put(REPEATER.get(),
                    PathfinderMob.m_21552_()
                            .m_22268_(Attributes.f_22276_, 10)
                            .m_22268_(Attributes.f_22279_, 0)
                            .m_22268_(Attributes.f_22278_, 1)
                            .m_22265_());
            event.put(THREEPEATER.get(),
                    PathfinderMob.m_21552_()
                            .m_22268_(Attributes.f_22276_, 10)
                            .m_22268_(Attributes.f_22279_, 0)
                            .m_22268_(Attributes.f_22278_, 1)
                            .m_22265_());
            event.put(GATLING_PEA.get(),
                    PathfinderMob.m_21552_()
                            .m_22268_(Attributes.f_22276_, 10)
                            .m_22268_(Attributes.f_22279_, 0)
                            .m_22268_(Attributes.f_22278_, 1)
                            .m_22265_());
            event.put(WALLNUT.get(),
                    PathfinderMob.m_21552_()
                            .m_22268_(Attributes.f_22276_, 60)
                            .m_22268_(Attributes.f_22279_, 0)
                            .m_22268_(Attributes.f_22278_, 1)
                            .m_22265_());
            event.put(TALLNUT.get(),
                    PathfinderMob.m_21552_()
                            .m_22268_(Attributes.f_22276_, 120)
                            .m_22268_(Attributes.f_22279_, 0)
                            .m_22268_(Attributes.f_22278_, 1)
                            .m_22265_());
            event.put(SUNFLOWER.get(),
                    PathfinderMob.m_21552_()
                            .m_22268_(Attributes.f_22276_, 10)
                            .m_22268_(Attributes.f_22279_, 0)
                            .m_22268_(Attributes.f_22278_, 1)
                            .m_22265_());
            event.put(MARIGOLD.get(),
                    PathfinderMob.m_21552_()
                            .m_22268_(Attributes.f_22276_, 10)
                            .m_22268_(Attributes.f_22279_, 0)
                            .m_22268_(Attributes.f_22278_, 1)
                            .m_22265_());
            // Attributes not set here keep the values from Zombie.m_34328_(). Basic, flag and
            // ducky tube zombies set no f_22276_, so they use that base value.
            event.put(BASIC_ZOMBIE.get(),
                    Zombie.m_34328_()
                    .m_22268_(Attributes.f_22284_, 0D)
                    .m_22268_(Attributes.f_22285_, 0D)
                    .m_22268_(Attributes.f_22278_, 0.0)
                    .m_22265_());
            event.put(BASIC_ZOMBIE_FLAG.get(),
                    Zombie.m_34328_()
                    .m_22268_(Attributes.f_22284_, 0D)
                    .m_22268_(Attributes.f_22285_, 0D)
                    .m_22268_(Attributes.f_22278_, 0.0)
                    .m_22265_());
            event.put(CONEHEAD_ZOMBIE.get(),
                    Zombie.m_34328_()
                    .m_22268_(Attributes.f_22276_, 40D)
                    .m_22268_(Attributes.f_22284_, 6D)
                    .m_22268_(Attributes.f_22285_, 0D)
                    .m_22268_(Attributes.f_22278_, 0.0)
                    .m_22265_());
            event.put(CONEHEAD_ZOMBIE_FLAG.get(),
                    Zombie.m_34328_()
                    .m_22268_(Attributes.f_22276_, 40D)
                    .m_22268_(Attributes.f_22284_, 6D)
                    .m_22268_(Attributes.f_22285_, 0D)
                    .m_22268_(Attributes.f_22278_, 0.0)
                    .m_22265_());
            event.put(BUCKETHEAD_ZOMBIE.get(),
                    Zombie.m_34328_()
                    .m_22268_(Attributes.f_22276_, 60D)
                    .m_22268_(Attributes.f_22284_, 10D)
                    .m_22268_(Attributes.f_22285_, 0D)
                    .m_22268_(Attributes.f_22278_, 0.0)
                    .m_22265_());
            event.put(BUCKETHEAD_ZOMBIE_FLAG.get(),
                    Zombie.m_34328_()
                    .m_22268_(Attributes.f_22276_, 60D)
                    .m_22268_(Attributes.f_22284_, 10D)
                    .m_22268_(Attributes.f_22285_, 0D)
                    .m_22268_(Attributes.f_22278_, 0.0)
                    .m_22265_());
            event.put(DUCKY_TUBE_ZOMBIE.get(),
                    Zombie.m_34328_()
                    .m_22268_(Attributes.f_22284_, 0D)
                    .m_22268_(Attributes.f_22285_, 0D)
                    .m_22268_(Attributes.f_22278_, 0.0)
                    .m_22265_());
            // Screendoor is the only zombie with a non-zero f_22278_ (0.2).
            event.put(SCREENDOOR_ZOMBIE.get(),
                    Zombie.m_34328_()
                    .m_22268_(Attributes.f_22276_, 60D)
                    .m_22268_(Attributes.f_22284_, 15D)
                    .m_22268_(Attributes.f_22285_, 0D)
                    .m_22268_(Attributes.f_22278_, 0.2)
                    .m_22265_());
            event.put(NEWSPAPER_ZOMBIE.get(),
                    Zombie.m_34328_()
                    .m_22268_(Attributes.f_22276_, 32D)
                    .m_22268_(Attributes.f_22284_, 5D)
                    .m_22268_(Attributes.f_22285_, 0D)
                    .m_22268_(Attributes.f_22278_, 0.0)
                    .m_22265_());
            // The football zombie also sets f_22279_ and f_22281_, and leaves f_22285_ and
            // f_22278_ at the base values, unlike the other zombies.
            event.put(FOOTBALL_ZOMBIE.get(),
                    Zombie.m_34328_()
                    .m_22268_(Attributes.f_22276_, 80D)
                    .m_22268_(Attributes.f_22279_, 0.4)
                    .m_22268_(Attributes.f_22281_, 3D)
                    .m_22268_(Attributes.f_22284_, 10D)
                    .m_22265_());
        }
    }

    @SubscribeEvent
    public void onServerStarting(ServerStartingEvent event) {
        LOGGER.info("HELLO from server starting");
    }
    
    // Mute vanilla zombie-family hurt sounds on the client
    @Mod.EventBusSubscriber(modid = MODID, bus = Mod.EventBusSubscriber.Bus.FORGE, value = Dist.CLIENT)
    public static class ClientSoundEvents {
        @SubscribeEvent
        public static void onPlaySound(PlaySoundEvent event) {
            SoundInstance sound = event.getSound();
            // A null sound means an earlier listener has already removed it, so there is nothing
            // to check.
            if (sound == null) return;
            
            ResourceLocation soundLocation = sound.m_7904_();
            if (isVanillaZombieHurtSound(soundLocation)) {
                // Block the sound entirely
                event.setSound(null);
            }
        }
        
        /**
         * The check compares resource locations of five fixed vanilla sound events. Any other
         * sound, including this mod's own sounds, is left alone.
         */
        private static boolean isVanillaZombieHurtSound(ResourceLocation location) {
            // Check if this is a vanilla zombie hurt sound
            return location.equals(SoundEvents.f_12608_.m_11660_()) ||
                   location.equals(SoundEvents.f_12046_.m_11660_()) ||
                   location.equals(SoundEvents.f_11819_.m_11660_()) ||
                   location.equals(SoundEvents.f_12646_.m_11660_()) ||
                   location.equals(SoundEvents.f_12613_.m_11660_());
        }
    }

    // You can use EventBusSubscriber to automatically register all static methods
    // in the class annotated with @SubscribeEvent
    @Mod.EventBusSubscriber(modid = MODID, bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
    public static class ClientModEvents {
        @SubscribeEvent
        public static void registerKeyMappings(RegisterKeyMappingsEvent event) {
            event.register(TOGGLE_SUN_HUD);
        }
        
        // Handle key input
        @Mod.EventBusSubscriber(modid = MODID, bus = Mod.EventBusSubscriber.Bus.FORGE, value = Dist.CLIENT)
        public static class ClientForgeEvents {
            @SubscribeEvent
            public static void onClientTick(TickEvent.ClientTickEvent event) {
                // Only the END phase is handled, so each client tick toggles the HUD at most once
                // per batch of presses.
                if (event.phase == TickEvent.Phase.END) {
                    // Each call consumes one queued press, so the loop drains every press made
                    // since the last tick. An even number of presses in one tick leaves the HUD as
                    // it was.
                    while (TOGGLE_SUN_HUD.m_90859_()) {
                        hudVisible = !hudVisible;
                    }
                }
            }
        }

        @SubscribeEvent
        public static void registerSunOverlay(RegisterGuiOverlaysEvent event) {
            // Registering the overlay above everything keeps it on top of the vanilla HUD
            // elements.
            event.registerAboveAll("sun", (gui, guiGraphics, partialTick, screenWidth, screenHeight) -> {
                // Check if HUD should be visible
                if (!hudVisible) return;
                
                Minecraft minecraft = Minecraft.m_91087_();
                // There is no local player before a world is joined, for example on the title
                // screen. Drawing then would fail while reading sun.
                if (minecraft.f_91074_ == null) return;

                // Get and display sun count (from synced data)
                int sun = SunData.getSun(minecraft.f_91074_);
                Component text = Component.m_237110_("hud." + MODID + ".sun", sun);
                
                // Draw the custom sun HUD texture first, then text on top
                ResourceLocation sunHudTexture = ResourceLocation.fromNamespaceAndPath(MODID, "textures/gui/sun_hud.png");
                
                // Calculate position - top left corner with padding
                int hudWidth = 64;  // Texture width
                int hudHeight = 32; // Texture height
                float textScale = 0.75f;
                int padding = 10; // Padding from edges
                int x = padding;
                int y = padding;
                
                // Draw the sun HUD texture first (so text appears on top)
                guiGraphics.m_280163_(sunHudTexture, x, y, 0, 0, hudWidth, hudHeight, 64, 32);
                
                // Get text dimensions and calculate scaled dimensions
                int textWidth = minecraft.f_91062_.m_92852_(text);
                int textHeight = minecraft.f_91062_.f_92714_;
                float scaledTextWidth = textWidth * textScale;
                float scaledTextHeight = textHeight * textScale;
                
                // Calculate center position for text (centered horizontally and vertically on the HUD image)
                float textX = x + (hudWidth - scaledTextWidth) / 2.0f;
                float textY = y + (hudHeight - scaledTextHeight) / 2.0f;
                
                // Draw the number on top using guiGraphics to ensure proper z-ordering
                guiGraphics.m_280168_().m_85836_(); // push
                guiGraphics.m_280168_().m_252880_(textX, textY, 0); // translate
                guiGraphics.m_280168_().m_85841_(textScale, textScale, 1.0f); // scale
                guiGraphics.m_280614_(minecraft.f_91062_, text, 0, 0, 0xFFFFFF, true); // draw text (0, 0 because we've translated)
                guiGraphics.m_280168_().m_85849_(); // pop
            });
        }
        
        @SubscribeEvent
        public static void registerCoinOverlay(RegisterGuiOverlaysEvent event) {
            event.registerAboveAll("coins", (gui, guiGraphics, partialTick, screenWidth, screenHeight) -> {
                // Check if HUD should be visible
                if (!hudVisible) return;
                
                Minecraft minecraft = Minecraft.m_91087_();
                // This uses the same no-player guard as the sun overlay.
                if (minecraft.f_91074_ == null) return;

                // Get and display coin count (from synced data)
                long coins = CoinData.getCoins(minecraft.f_91074_);
                Component text = Component.m_237110_("hud." + MODID + ".coins", coins);
                
                // Draw the custom coin HUD texture first, then text on top
                ResourceLocation coinHudTexture = ResourceLocation.fromNamespaceAndPath(MODID, "textures/gui/coin_hud.png");
                
                // Calculate position - bottom middle, above hotbar, to the right of middle
                // Texture is 32x16, scaled to 40x22
                float hudWidth = 40.0f;  // Scaled texture width
                float hudHeight = 22.0f; // Scaled texture height
                float textureWidth = 32.0f;  // Original texture width
                float textureHeight = 16.0f; // Original texture height
                // This stretches the 32x16 texture to 40x22, giving scaleX = 40 / 32 = 1.25 and
                // scaleY = 22 / 16 = 1.375. The texture therefore stretches unevenly.
                float scaleX = hudWidth / textureWidth;
                float scaleY = hudHeight / textureHeight;
                // The coin box is placed relative to the screen centre and bottom. On a 480x270
                // scaled screen it sits at (336, 239).
                float x = (screenWidth / 2f) + 96;
                float y = screenHeight - 31;
                
                // Draw the coin HUD texture first (so text appears on top)
                // Use pose matrix scaling to scale the texture to larger size
                guiGraphics.m_280168_().m_85836_(); // push
                guiGraphics.m_280168_().m_252880_(x, y, 0); // translate to position
                guiGraphics.m_280168_().m_85841_(scaleX, scaleY, 1.0f); // scale to 40x22
                // The texture is drawn at its own size inside the scaled pose, so its on-screen
                // size comes only from scaleX and scaleY.
                guiGraphics.m_280163_(coinHudTexture, 0, 0, 0, 0, 32, 16, 32, 16); // draw at 0,0
                guiGraphics.m_280168_().m_85849_(); // pop
                
                // Get text dimensions and calculate scaled dimensions
                float textScale = 0.65f;
                int textWidth = minecraft.f_91062_.m_92852_(text);
                int textHeight = minecraft.f_91062_.f_92714_;
                float scaledTextWidth = textWidth * textScale;
                float scaledTextHeight = textHeight * textScale;
                
                // Calculate center position for text (centered horizontally and vertically on the HUD image)
                // Use scaled HUD dimensions for centering
                float textX = x + (hudWidth - scaledTextWidth) / 2.0f;
                float textY = y + (hudHeight - scaledTextHeight) / 2.0f;
                
                // Draw the number on top using guiGraphics to ensure proper z-ordering
                guiGraphics.m_280168_().m_85836_(); // push
                guiGraphics.m_280168_().m_252880_(textX, textY, 0); // translate
                guiGraphics.m_280168_().m_85841_(textScale, textScale, 1.0f); // scale
                guiGraphics.m_280614_(minecraft.f_91062_, text, 0, 0, 0xFFFFFF, true); // draw text (0, 0 because we've translated)
                guiGraphics.m_280168_().m_85849_(); // pop
            });
        }

        @SubscribeEvent
        public static void registerLayerDefinitions(EntityRenderersEvent.RegisterLayerDefinitions event) {
            event.registerLayerDefinition(PeashooterModel.LAYER_LOCATION, PeashooterModel::createBodyLayer);
            event.registerLayerDefinition(ThreepeaterModel.LAYER_LOCATION, ThreepeaterModel::createBodyLayer);
            event.registerLayerDefinition(RepeaterModel.LAYER_LOCATION, RepeaterModel::createBodyLayer);
            event.registerLayerDefinition(SnowPeaModel.LAYER_LOCATION, SnowPeaModel::createBodyLayer);
            event.registerLayerDefinition(WallnutModel.LAYER_LOCATION, WallnutModel::createBodyLayer);
            event.registerLayerDefinition(TallnutModel.LAYER_LOCATION, TallnutModel::createBodyLayer);
            event.registerLayerDefinition(SunflowerModel.LAYER_LOCATION, SunflowerModel::createBodyLayer);
            // Each zombie renderer needs its main layer and both armour layers registered. All
            // three use the same createLayer, so a missing one fails when the renderer is built.
            event.registerLayerDefinition(BasicZombieRenderer.LAYER, BasicZombieModel::createLayer);
            event.registerLayerDefinition(BasicZombieRenderer.INNER_ARMOR_LAYER, BasicZombieModel::createLayer);
            event.registerLayerDefinition(BasicZombieRenderer.OUTER_ARMOR_LAYER, BasicZombieModel::createLayer);
            event.registerLayerDefinition(BasicZombieFlagRenderer.LAYER, BasicZombieFlagModel::createLayer);
            event.registerLayerDefinition(BasicZombieFlagRenderer.INNER_ARMOR_LAYER, BasicZombieFlagModel::createLayer);
            event.registerLayerDefinition(BasicZombieFlagRenderer.OUTER_ARMOR_LAYER, BasicZombieFlagModel::createLayer);
            event.registerLayerDefinition(ConeheadZombieRenderer.LAYER, ConeheadZombieModel::createLayer);
            event.registerLayerDefinition(ConeheadZombieRenderer.INNER_ARMOR_LAYER, ConeheadZombieModel::createLayer);
            event.registerLayerDefinition(ConeheadZombieRenderer.OUTER_ARMOR_LAYER, ConeheadZombieModel::createLayer);
            event.registerLayerDefinition(ConeheadZombieFlagRenderer.LAYER, ConeheadZombieFlagModel::createLayer);
            event.registerLayerDefinition(ConeheadZombieFlagRenderer.INNER_ARMOR_LAYER,
                    ConeheadZombieFlagModel::createLayer);
            event.registerLayerDefinition(ConeheadZombieFlagRenderer.OUTER_ARMOR_LAYER,
                    ConeheadZombieFlagModel::createLayer);
            event.registerLayerDefinition(BucketheadZombieRenderer.LAYER, BucketheadZombieModel::createLayer);
            event.registerLayerDefinition(BucketheadZombieRenderer.INNER_ARMOR_LAYER,
                    BucketheadZombieModel::createLayer);
            event.registerLayerDefinition(BucketheadZombieRenderer.OUTER_ARMOR_LAYER,
                    BucketheadZombieModel::createLayer);
            event.registerLayerDefinition(BucketheadZombieFlagRenderer.LAYER, BucketheadZombieFlagModel::createLayer);
            event.registerLayerDefinition(BucketheadZombieFlagRenderer.INNER_ARMOR_LAYER,
                    BucketheadZombieFlagModel::createLayer);
            event.registerLayerDefinition(BucketheadZombieFlagRenderer.OUTER_ARMOR_LAYER,
                    BucketheadZombieFlagModel::createLayer);
            event.registerLayerDefinition(DuckyTubeZombieRenderer.LAYER, DuckyTubeZombieModel::createLayer);
            event.registerLayerDefinition(DuckyTubeZombieRenderer.INNER_ARMOR_LAYER, DuckyTubeZombieModel::createLayer);
            event.registerLayerDefinition(DuckyTubeZombieRenderer.OUTER_ARMOR_LAYER, DuckyTubeZombieModel::createLayer);
            event.registerLayerDefinition(
                    new ModelLayerLocation(ResourceLocation.fromNamespaceAndPath(MODID, "flag"), "main"),
                    Flag::createBodyLayer);
            event.registerLayerDefinition(ScreendoorZombieRenderer.LAYER, ScreendoorZombieModel::createLayer);
            event.registerLayerDefinition(ScreendoorZombieRenderer.INNER_ARMOR_LAYER, ScreendoorZombieModel::createLayer);
            event.registerLayerDefinition(ScreendoorZombieRenderer.OUTER_ARMOR_LAYER, ScreendoorZombieModel::createLayer);
            event.registerLayerDefinition(NewspaperZombieRenderer.LAYER, NewspaperZombieModel::createLayer);
            event.registerLayerDefinition(NewspaperZombieRenderer.INNER_ARMOR_LAYER, NewspaperZombieModel::createLayer);
            event.registerLayerDefinition(NewspaperZombieRenderer.OUTER_ARMOR_LAYER, NewspaperZombieModel::createLayer);
            event.registerLayerDefinition(FootballZombieRenderer.LAYER, FootballZombieModel::createLayer);
            event.registerLayerDefinition(FootballZombieRenderer.INNER_ARMOR_LAYER, FootballZombieModel::createLayer);
            event.registerLayerDefinition(FootballZombieRenderer.OUTER_ARMOR_LAYER, FootballZombieModel::createLayer);
            // Sun model
            event.registerLayerDefinition(SunModel.LAYER_LOCATION, SunModel::createBodyLayer);
            // Coin model
            event.registerLayerDefinition(CoinModel.LAYER_LOCATION, CoinModel::createBodyLayer);
        }

        @SubscribeEvent
        public static void registerRenderers(EntityRenderersEvent.RegisterRenderers event) {
            event.registerEntityRenderer(PEASHOOTER.get(), PeashooterRenderer::new);
            event.registerEntityRenderer(SNOW_PEA.get(), SnowPeaRenderer::new);
            event.registerEntityRenderer(REPEATER.get(), RepeaterRenderer::new);
            event.registerEntityRenderer(THREEPEATER.get(), ThreepeaterRenderer::new);
            event.registerEntityRenderer(GATLING_PEA.get(), GatlingPeaRenderer::new);
            event.registerEntityRenderer(WALLNUT.get(), WallnutRenderer::new);
            event.registerEntityRenderer(TALLNUT.get(), TallnutRenderer::new);
            event.registerEntityRenderer(SUNFLOWER.get(), SunflowerRenderer::new);
            event.registerEntityRenderer(MARIGOLD.get(), MarigoldRenderer::new);
            event.registerEntityRenderer(BASIC_ZOMBIE.get(), BasicZombieRenderer::new);
            event.registerEntityRenderer(CONEHEAD_ZOMBIE.get(), ConeheadZombieRenderer::new);
            event.registerEntityRenderer(BUCKETHEAD_ZOMBIE.get(), BucketheadZombieRenderer::new);
            event.registerEntityRenderer(DUCKY_TUBE_ZOMBIE.get(), DuckyTubeZombieRenderer::new);
            event.registerEntityRenderer(SCREENDOOR_ZOMBIE.get(), ScreendoorZombieRenderer::new);
            event.registerEntityRenderer(NEWSPAPER_ZOMBIE.get(), NewspaperZombieRenderer::new);
            event.registerEntityRenderer(FOOTBALL_ZOMBIE.get(), FootballZombieRenderer::new);
            event.registerEntityRenderer(BASIC_ZOMBIE_FLAG.get(), BasicZombieFlagRenderer::new);
            event.registerEntityRenderer(CONEHEAD_ZOMBIE_FLAG.get(), ConeheadZombieFlagRenderer::new);
            event.registerEntityRenderer(BUCKETHEAD_ZOMBIE_FLAG.get(), BucketheadZombieFlagRenderer::new);
            event.registerEntityRenderer(PEA.get(), PeaRenderer::new);
            event.registerEntityRenderer(FROST_PEA.get(), FrostPeaRenderer::new);
            event.registerEntityRenderer(SUN.get(), SunRenderer::new);
            event.registerEntityRenderer(SILVER_COIN.get(), CoinRenderer::new);
            // Silver and gold coins share one renderer class.
            event.registerEntityRenderer(GOLD_COIN.get(), CoinRenderer::new);
        }

        @SubscribeEvent
        public static void onClientSetup(FMLClientSetupEvent event) {
            // enqueueWork defers the render layer change to the main thread, since client setup
            // can run off that thread.
            event.enqueueWork(() -> {
                // Render the flower pot with the cutout RenderType
                ItemBlockRenderTypes.setRenderLayer(ModBlocks.FLOWER_POT.get(), RenderType.m_110463_());
            });
            LOGGER.info("HELLO FROM CLIENT SETUP");
            LOGGER.info("MINECRAFT NAME >> {}", Minecraft.m_91087_().m_91094_().m_92546_());
        }
    }
}
