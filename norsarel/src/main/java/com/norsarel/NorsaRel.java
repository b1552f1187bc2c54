/*
 * Sets up the mod when it loads. The constructor attaches the entity, item, sound, effect, block,
 * block-entity and creative-tab registers to the mod event bus, registers the network packets and
 * the config, and subscribes this instance to the game bus. The entity types declared below as
 * deferred registry objects are read later with get(): common setup adds spawn placements,
 * ModEvents adds attribute maps, and the client classes bind models and renderers. On the game
 * bus, handlers cancel player damage to entities in the PLANTS tag, damage unsupported plants, and
 * push the server's sun and coin counts to a player at login and respawn. On the client, a key
 * flips the static hudVisible flag, two overlays read it before drawing the synced sun and coin
 * totals, and a sound handler drops five listed vanilla sounds.
 */
package com.norsarel;

import com.mojang.blaze3d.platform.InputConstants;
import com.mojang.logging.LogUtils;
import com.norsarel.block.FlowerPotBlock;
import com.norsarel.block.ModBlocks;
import com.norsarel.block.entity.ModBlockEntities;
import com.norsarel.effect.ModEffects;
import com.norsarel.entity.BasicZombie;
import com.norsarel.entity.BasicZombieFlag;
import com.norsarel.entity.BasicZombieFlagModel;
import com.norsarel.entity.BasicZombieFlagRenderer;
import com.norsarel.entity.BasicZombieModel;
import com.norsarel.entity.BasicZombieRenderer;
import com.norsarel.entity.Bubble;
import com.norsarel.entity.BubbleRenderer;
import com.norsarel.entity.BucketheadZombie;
import com.norsarel.entity.BucketheadZombieFlag;
import com.norsarel.entity.BucketheadZombieFlagModel;
import com.norsarel.entity.BucketheadZombieFlagRenderer;
import com.norsarel.entity.BucketheadZombieModel;
import com.norsarel.entity.BucketheadZombieRenderer;
import com.norsarel.entity.CherryBomb;
import com.norsarel.entity.CherryBombModel;
import com.norsarel.entity.CherryBombRenderer;
import com.norsarel.entity.Chomper;
import com.norsarel.entity.ChomperModel;
import com.norsarel.entity.ChomperRenderer;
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
import com.norsarel.entity.PoleVaulterZombie;
import com.norsarel.entity.PoleVaulterZombieModel;
import com.norsarel.entity.PoleVaulterZombieRenderer;
import com.norsarel.entity.PotatoMine;
import com.norsarel.entity.PotatoMineModel;
import com.norsarel.entity.PotatoMineRenderer;
import com.norsarel.entity.PuffShroom;
import com.norsarel.entity.PuffShroomModel;
import com.norsarel.entity.PuffShroomRenderer;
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
import com.norsarel.network.ModNetworking;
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
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.client.event.RegisterGuiOverlaysEvent;
import net.minecraftforge.client.event.sound.PlaySoundEvent;
import net.minecraftforge.common.MinecraftForge;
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

/**
 * The mod loader finds this class through the annotation value MODID and calls the constructor
 * below, which does all the wiring.
 */
@Mod(NorsaRel.MODID)
public class NorsaRel {
    /**
     * The namespace for every register, texture path and key in this class; the HUD keys are built
     * from it, e.g. "hud." + MODID + ".sun" gives hud.norsarel.sun, so changing it changes every
     * one of those ids.
     */
    public static final String MODID = "norsarel";
    /**
     * Client display switch shared by onClientTick, which flips it, and both overlays, which
     * return early when it is false; it starts true, so the counters show until the key is first
     * pressed.
     */
    public static boolean hudVisible = true;
    /**
     * Private, so its only users are the setup and server-start log calls in this class.
     */
    private static final Logger LOGGER = LogUtils.getLogger();

    // Create deferred registers for entities and creative tabs
    public static final DeferredRegister<EntityType<?>> ENTITIES = DeferredRegister.create(ForgeRegistries.ENTITY_TYPES, MODID);
    /**
     * Holds the single tab PVZ_TAB; like ENTITIES it creates nothing until the constructor
     * attaches it to the mod event bus.
     */
    public static final DeferredRegister<CreativeModeTab> CREATIVE_MODE_TABS = DeferredRegister.create(Registries.f_279569_, MODID);

    /**
     * Every zombie entry uses MobCategory.MONSTER with the same builder arguments 0.6F, 1.95F, 8
     * and 3, and the string in the last builder call equals the registry name, so a rename has to
     * change both strings. The lambda runs when the register fires, not when this field is
     * initialised.
     */
    public static final RegistryObject<EntityType<BasicZombie>> BASIC_ZOMBIE = ENTITIES.register("basic_zombie", () ->
    EntityType.Builder.m_20704_(BasicZombie::new, MobCategory.MONSTER)
                .m_20699_(0.6F, 1.95F)
                .m_20702_(8)
                .m_20717_(3)
                .m_20712_("basic_zombie")
    );

    /**
     * The flag variants give the builder's first call an explicit type argument, which yields the
     * same kind of EntityType that inference produces for the plain entries; the numbers match
     * BASIC_ZOMBIE.
     */
    public static final RegistryObject<EntityType<BasicZombieFlag>> BASIC_ZOMBIE_FLAG = ENTITIES
            .register("basic_zombie_flag", () -> EntityType.Builder
                    .<BasicZombieFlag>m_20704_(BasicZombieFlag::new, MobCategory.MONSTER)
                    .m_20699_(0.6F, 1.95F)
                    .m_20702_(8)
                    .m_20717_(3)
                    .m_20712_("basic_zombie_flag"));
    /**
     * ModEvents gives this type the same 40 and 6 as CONEHEAD_ZOMBIE, so the pair should be edited
     * together to keep the flag form matching the plain one.
     */
    public static final RegistryObject<EntityType<ConeheadZombieFlag>> CONEHEAD_ZOMBIE_FLAG = ENTITIES
            .register("conehead_zombie_flag", () -> EntityType.Builder
                    .<ConeheadZombieFlag>m_20704_(ConeheadZombieFlag::new, MobCategory.MONSTER)
                    .m_20699_(0.6F, 1.95F)
                    .m_20702_(8)
                    .m_20717_(3)
                    .m_20712_("conehead_zombie_flag"));

    /**
     * Unlike its flag variant above, this type also gets a spawn placement in commonSetup.
     */
    public static final RegistryObject<EntityType<ConeheadZombie>> CONEHEAD_ZOMBIE = ENTITIES.register("conehead_zombie", () ->
            EntityType.Builder.m_20704_(ConeheadZombie::new, MobCategory.MONSTER)
                    .m_20699_(0.6F, 1.95F)
                    .m_20702_(8)
                    .m_20717_(3)
                    .m_20712_("conehead_zombie")
    );

    /**
     * ModEvents sets 60 and 10 for it, the same pair as BUCKETHEAD_ZOMBIE_FLAG below.
     */
    public static final RegistryObject<EntityType<BucketheadZombie>> BUCKETHEAD_ZOMBIE = ENTITIES.register("buckethead_zombie", () ->
            EntityType.Builder.m_20704_(BucketheadZombie::new, MobCategory.MONSTER)
                    .m_20699_(0.6F, 1.95F)
                    .m_20702_(8)
                    .m_20717_(3)
                    .m_20712_("buckethead_zombie")
    );

    /**
     * Same builder arguments as BUCKETHEAD_ZOMBIE; on the client it has its own renderer and its
     * own three layer locations.
     */
    public static final RegistryObject<EntityType<BucketheadZombieFlag>> BUCKETHEAD_ZOMBIE_FLAG = ENTITIES.register(
            "buckethead_zombie_flag",
            () -> EntityType.Builder.<BucketheadZombieFlag>m_20704_(BucketheadZombieFlag::new, MobCategory.MONSTER)
                    .m_20699_(0.6F, 1.95F)
                    .m_20702_(8)
                    .m_20717_(3)
                    .m_20712_("buckethead_zombie_flag"));

    /**
     * Has the same zeroed attribute entry as BASIC_ZOMBIE and is one of the seven types given a
     * ground placement in commonSetup.
     */
    public static final RegistryObject<EntityType<DuckyTubeZombie>> DUCKY_TUBE_ZOMBIE = ENTITIES.register("ducky_tube_zombie", () ->
            EntityType.Builder.m_20704_(DuckyTubeZombie::new, MobCategory.MONSTER)
                    .m_20699_(0.6F, 1.95F)
                    .m_20702_(8)
                    .m_20717_(3)
                    .m_20712_("ducky_tube_zombie")
    );

    /**
     * Its ModEvents entry sets 60, 15 and 0.2; that last value makes it the only zombie entry that
     * sets the final attribute above zero.
     */
    public static final RegistryObject<EntityType<ScreendoorZombie>> SCREENDOOR_ZOMBIE = ENTITIES.register("screendoor_zombie", () ->
            EntityType.Builder.m_20704_(ScreendoorZombie::new, MobCategory.MONSTER)
                    .m_20699_(0.6F, 1.95F)
                    .m_20702_(8)
                    .m_20717_(3)
                    .m_20712_("screendoor_zombie")
    );

    /**
     * ModEvents sets 32 and 5 for it, between the plain zombie, which keeps the Zombie base value,
     * and the conehead's 40 and 6.
     */
    public static final RegistryObject<EntityType<NewspaperZombie>> NEWSPAPER_ZOMBIE = ENTITIES.register("newspaper_zombie", () ->
            EntityType.Builder.m_20704_(NewspaperZombie::new, MobCategory.MONSTER)
                    .m_20699_(0.6F, 1.95F)
                    .m_20702_(8)
                    .m_20717_(3)
                    .m_20712_("newspaper_zombie")
    );

    /**
     * Its attribute entry differs from every other zombie: it sets two attributes that no other
     * zombie entry sets and leaves out the two that the others set to zero.
     */
    public static final RegistryObject<EntityType<FootballZombie>> FOOTBALL_ZOMBIE = ENTITIES.register("football_zombie", () ->
            EntityType.Builder.m_20704_(FootballZombie::new, MobCategory.MONSTER)
                    .m_20699_(0.6F, 1.95F)
                    .m_20702_(8)
                    .m_20717_(3)
                    .m_20712_("football_zombie")
    );

    /**
     * Unlike the seven zombies handled in commonSetup, it gets no spawn placement there, and on
     * the client only its LAYER gets a definition, built with createBodyLayer rather than
     * createLayer.
     */
    public static final RegistryObject<EntityType<PoleVaulterZombie>> POLE_VAULTER_ZOMBIE = ENTITIES.register("pole_vaulter_zombie", () ->
            EntityType.Builder.m_20704_(PoleVaulterZombie::new, MobCategory.MONSTER)
                    .m_20699_(0.6F, 1.95F)
                    .m_20702_(8)
                    .m_20717_(3)
                    .m_20712_("pole_vaulter_zombie")
    );

    /**
     * Plants use MobCategory.CREATURE with the same 8 and 3 as the zombies; only the first two
     * builder numbers change per plant, and 0.7F with 1.0F is the most common pair.
     */
    public static final RegistryObject<EntityType<Peashooter>> PEASHOOTER = ENTITIES.register("peashooter", () ->
            EntityType.Builder.m_20704_(Peashooter::new, MobCategory.CREATURE)
                    .m_20699_(0.7F, 1.0F)
                    .m_20702_(8)
                    .m_20717_(3)
                    .m_20712_("peashooter"));

    public static final RegistryObject<EntityType<SnowPea>> SNOW_PEA = ENTITIES.register("snow_pea", () ->
            EntityType.Builder.m_20704_(SnowPea::new, MobCategory.CREATURE)
                    .m_20699_(0.7F, 1.0F)
                    .m_20702_(8)
                    .m_20717_(3)
                    .m_20712_("snow_pea"));

    public static final RegistryObject<EntityType<Repeater>> REPEATER = ENTITIES.register("repeater", () ->
            EntityType.Builder.m_20704_(Repeater::new, MobCategory.CREATURE)
                    .m_20699_(0.7F, 1.0F)
                    .m_20702_(8)
                    .m_20717_(3)
                    .m_20712_("repeater"));

    /**
     * Every plant type declared here has a matching event.put in ModEvents, and this class sets
     * attributes nowhere else, so a new plant needs an entry there as well.
     */
    public static final RegistryObject<EntityType<GatlingPea>> GATLING_PEA = ENTITIES.register("gatling_pea", () ->
            EntityType.Builder.m_20704_(GatlingPea::new, MobCategory.CREATURE)
                    .m_20699_(0.7F, 1.0F)
                    .m_20702_(8)
                    .m_20717_(3)
                    .m_20712_("gatling_pea"));
    public static final RegistryObject<EntityType<Threepeater>> THREEPEATER = ENTITIES.register("threepeater", () ->
            EntityType.Builder.m_20704_(Threepeater::new, MobCategory.CREATURE)
                    .m_20699_(0.7F, 1.0F)
                    .m_20702_(8)
                    .m_20717_(3)
                    .m_20712_("threepeater"));

    /**
     * 0.5F by 0.5F is the smallest pair among the plant entries.
     */
    public static final RegistryObject<EntityType<PotatoMine>> POTATO_MINE = ENTITIES.register("potato_mine", () ->
            EntityType.Builder.m_20704_(PotatoMine::new, MobCategory.CREATURE)
                    .m_20699_(0.5F, 0.5F)
                    .m_20702_(8)
                    .m_20717_(3)
                    .m_20712_("potato_mine"));

    /**
     * Shares the second value 0.5F with POTATO_MINE but keeps the 0.7F first value used by most
     * plants.
     */
    public static final RegistryObject<EntityType<CherryBomb>> CHERRY_BOMB = ENTITIES.register("cherry_bomb", () ->
            EntityType.Builder.m_20704_(CherryBomb::new, MobCategory.CREATURE)
                    .m_20699_(0.7F, 0.5F)
                    .m_20702_(8)
                    .m_20717_(3)
                    .m_20712_("cherry_bomb"));

    public static final RegistryObject<EntityType<Chomper>> CHOMPER = ENTITIES.register("chomper", () ->
            EntityType.Builder.m_20704_(Chomper::new, MobCategory.CREATURE)
                    .m_20699_(0.7F, 1.0F)
                    .m_20702_(8)
                    .m_20717_(3)
                    .m_20712_("chomper"));

    /**
     * Same builder numbers as PEASHOOTER; it differs only in ModEvents, where its first attribute
     * is 60 instead of 10.
     */
    public static final RegistryObject<EntityType<Wallnut>> WALLNUT = ENTITIES.register("wallnut", () ->
            EntityType.Builder.m_20704_(Wallnut::new, MobCategory.CREATURE)
                    .m_20699_(0.7F, 1.0F)
                    .m_20702_(8)
                    .m_20717_(3)
                    .m_20712_("wallnut"));

    /**
     * 1.75F is the largest second value among the plants, and ModEvents gives it 120, twice
     * WALLNUT's 60.
     */
    public static final RegistryObject<EntityType<Tallnut>> TALLNUT = ENTITIES.register("tallnut", () ->
            EntityType.Builder.m_20704_(Tallnut::new, MobCategory.CREATURE)
                    .m_20699_(0.7F, 1.75F)
                    .m_20702_(8)
                    .m_20717_(3)
                    .m_20712_("tallnut"));

    /**
     * Projectile entries use MobCategory.MISC with 0.25F squares and 4 and 10 in place of the
     * mobs' 8 and 3; FROST_PEA repeats these numbers exactly, and neither gets an attribute entry
     * in ModEvents.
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
     * Unlike the peas, it uses 8 and 1; both coin types below repeat 8 and 1 with 0.4F in place of
     * 0.6F.
     */
    public static final RegistryObject<EntityType<Sun>> SUN = ENTITIES.register("sun",
            () -> EntityType.Builder.<Sun>m_20704_(Sun::new, MobCategory.MISC)
                    .m_20699_(0.6F, 0.6F) // Sun size
                    .m_20702_(8) // client tracking range
                    .m_20717_(1) // update interval ticks
                    .m_20712_("sun"));

    /**
     * Uses the common plant pair 0.7F and 1.0F; its attribute entry in ModEvents matches
     * PEASHOOTER's.
     */
    public static final RegistryObject<EntityType<Sunflower>> SUNFLOWER = ENTITIES.register("sunflower", () ->
            EntityType.Builder.m_20704_(Sunflower::new, MobCategory.CREATURE)
                    .m_20699_(0.7F, 1.0F)
                    .m_20702_(8)
                    .m_20717_(3)
                    .m_20712_("sunflower"));

    public static final RegistryObject<EntityType<Marigold>> MARIGOLD = ENTITIES.register("marigold", () ->
            EntityType.Builder.m_20704_(Marigold::new, MobCategory.CREATURE)
                    .m_20699_(0.7F, 1.0F)
                    .m_20702_(8)
                    .m_20717_(3)
                    .m_20712_("marigold"));

    /**
     * Both coin types are bound to CoinRenderer::new on the client, and CoinModel registers one
     * layer that serves both.
     */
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
     * 0.7F by 0.75F; ModEvents gives it 4 for the first attribute, the lowest of any plant.
     */
    public static final RegistryObject<EntityType<PuffShroom>> PUFF_SHROOM = ENTITIES.register("puff_shroom", () ->
            EntityType.Builder.m_20704_(PuffShroom::new, MobCategory.CREATURE)
                    .m_20699_(0.7F, 0.75F)
                    .m_20702_(8)
                    .m_20717_(3)
                    .m_20712_("puff_shroom"));

    /**
     * MISC like the peas and sun; its 0.2F pair is the smallest of any type here, it shares 4 with
     * the peas, and it shares 1 with the sun and coins.
     */
    public static final RegistryObject<EntityType<Bubble>> BUBBLE = ENTITIES.register("bubble", () ->
            EntityType.Builder.<Bubble>m_20704_(Bubble::new, MobCategory.MISC)
                    .m_20699_(0.2F, 0.2F)
                    .m_20702_(4)
                    .m_20717_(1)
                    .m_20712_("bubble"));

    // Register creative tab
    public static final RegistryObject<CreativeModeTab> PVZ_TAB = CREATIVE_MODE_TABS.register("pvz_gardencraft", () -> CreativeModeTab.builder()
            .m_257941_(Component.m_237115_("itemGroup.norsarel"))
            .m_257737_(() -> new ItemStack(ModItems.PEASHOOTER_SEED_PACKET.get()))
            .m_257501_((pParameters, pOutput) -> {
                // Entries are added in the order written, so this list sets the tab layout; each
                // get() has to resolve to a registered item when the tab fills, which relies on
                // ModItems being attached to the same bus in the constructor.
                pOutput.m_246326_(ModItems.BOTANICAL_TABLE.get());
                pOutput.m_246326_(ModItems.SUN.get());
                pOutput.m_246326_(ModItems.SILVER_COIN.get());
                pOutput.m_246326_(ModItems.GOLD_COIN.get());
                pOutput.m_246326_(ModItems.SEED_PACKET.get());
                pOutput.m_246326_(ModItems.UPGRADE_SEED_PACKET.get());
                pOutput.m_246326_(ModItems.FLOWER_POT_SEED_PACKET.get());
                pOutput.m_246326_(ModItems.SUNFLOWER_SEED_PACKET.get());
                pOutput.m_246326_(ModItems.MARIGOLD_SEED_PACKET.get());
                pOutput.m_246326_(ModItems.PEASHOOTER_SEED_PACKET.get());
                pOutput.m_246326_(ModItems.SNOW_PEA_SEED_PACKET.get());
                pOutput.m_246326_(ModItems.REPEATER_SEED_PACKET.get());
                pOutput.m_246326_(ModItems.THREEPEATER_SEED_PACKET.get());
                pOutput.m_246326_(ModItems.GATLING_PEA_SEED_PACKET.get());
                pOutput.m_246326_(ModItems.WALLNUT_SEED_PACKET.get());
                pOutput.m_246326_(ModItems.TALLNUT_SEED_PACKET.get());
                pOutput.m_246326_(ModItems.POTATO_MINE_SEED_PACKET.get());
                pOutput.m_246326_(ModItems.CHERRY_BOMB_SEED_PACKET.get());
                pOutput.m_246326_(ModItems.CHOMPER_SEED_PACKET.get());
                pOutput.m_246326_(ModItems.PUFF_SHROOM_SEED_PACKET.get());
                // Spawn eggs for the eight plain zombie types come first, and the three flag
                // variants follow at the end of the group.
                pOutput.m_246326_(ModItems.BASIC_ZOMBIE_SPAWN_EGG.get());
                pOutput.m_246326_(ModItems.CONEHEAD_ZOMBIE_SPAWN_EGG.get());
                pOutput.m_246326_(ModItems.BUCKETHEAD_ZOMBIE_SPAWN_EGG.get());
                pOutput.m_246326_(ModItems.DUCKY_TUBE_ZOMBIE_SPAWN_EGG.get());
                pOutput.m_246326_(ModItems.SCREENDOOR_ZOMBIE_SPAWN_EGG.get());
                pOutput.m_246326_(ModItems.NEWSPAPER_ZOMBIE_SPAWN_EGG.get());
                pOutput.m_246326_(ModItems.FOOTBALL_ZOMBIE_SPAWN_EGG.get());
                pOutput.m_246326_(ModItems.POLE_VAULTER_ZOMBIE_SPAWN_EGG.get());
                pOutput.m_246326_(ModItems.BASIC_ZOMBIE_FLAG_SPAWN_EGG.get());
                pOutput.m_246326_(ModItems.CONEHEAD_ZOMBIE_FLAG_SPAWN_EGG.get());
                pOutput.m_246326_(ModItems.BUCKETHEAD_ZOMBIE_FLAG_SPAWN_EGG.get());
                // Tools and the loose helmet and projectile items sit between the spawn eggs and
                // the fences.
                pOutput.m_246326_(ModItems.SHOVEL.get());
                pOutput.m_246326_(ModItems.GOLDEN_SHOVEL.get());
                pOutput.m_246326_(ModItems.BUCKET.get());
                pOutput.m_246326_(ModItems.CONE.get());
                pOutput.m_246326_(ModItems.PEA.get());
                pOutput.m_246326_(ModItems.FROST_PEA.get());

                // Eleven garden fence items, one for each wood kind named, close the tab.
                pOutput.m_246326_(ModItems.OAK_GARDEN_FENCE.get());
                pOutput.m_246326_(ModItems.BIRCH_GARDEN_FENCE.get());
                pOutput.m_246326_(ModItems.SPRUCE_GARDEN_FENCE.get());
                pOutput.m_246326_(ModItems.DARK_OAK_GARDEN_FENCE.get());
                pOutput.m_246326_(ModItems.ACACIA_GARDEN_FENCE.get());
                pOutput.m_246326_(ModItems.JUNGLE_GARDEN_FENCE.get());
                pOutput.m_246326_(ModItems.CHERRY_GARDEN_FENCE.get());
                pOutput.m_246326_(ModItems.MANGROVE_GARDEN_FENCE.get());
                pOutput.m_246326_(ModItems.BAMBOO_GARDEN_FENCE.get());
                pOutput.m_246326_(ModItems.CRIMSON_GARDEN_FENCE.get());
                pOutput.m_246326_(ModItems.WARPED_GARDEN_FENCE.get());
            })
            .m_257652_());

    /**
     * A respawn gives the client a new player entity, so the sun and coin values are sent again to
     * keep the HUD correct.
     */
    @SubscribeEvent
    public void onPlayerRespawn(PlayerEvent.PlayerRespawnEvent event) {
        // The ServerPlayer check limits the sync to the server side, since only the server holds
        // the authoritative sun and coin values to send.
        if (event.getEntity() instanceof ServerPlayer player) {
            // Sync sun and coins on respawn (only on server side)
            SunNetwork.syncSun(player, SunData.getSun(player));
            // Both values are read from SunData and CoinData on the server just before sending, so
            // the client receives whatever the server holds at that moment.
            SunNetwork.syncCoins(player, CoinData.getCoins(player));
        }
    }

    /**
     * Same body as onPlayerRespawn; any change to what is synced has to be made in both handlers.
     */
    @SubscribeEvent
    public void onPlayerLoggedIn(PlayerEvent.PlayerLoggedInEvent event) {
        // Login needs its own sync because the client's copy of sun and coins starts empty on
        // every connection.
        if (event.getEntity() instanceof ServerPlayer player) {
            // Sync sun and coins on login (only on server side)
            SunNetwork.syncSun(player, SunData.getSun(player));
            SunNetwork.syncCoins(player, CoinData.getCoins(player));
        }
    }

    // Event: plants cannot be attacked by players
    @SubscribeEvent
    public void onPlantAttacked(LivingAttackEvent event) {
        LivingEntity target = event.getEntity();

        // Any entity whose type is outside the PLANTS tag returns here, so only tagged entity
        // types reach the player check.
        if (!target.m_6095_().m_204039_(ModTags.EntityTypes.PLANTS)) {
            return;
        }

        // A Player returned by either of the two entity accessors on the damage source is enough
        // to cancel; if both accessors return non-players or null, the instanceof tests are false
        // and the hit goes through.
        if (event.getSource().m_7639_() instanceof Player ||
                event.getSource().m_7640_() instanceof Player) {
            // Cancelling at the attack stage stops the hit before any health is lost; onPlantHurt
            // repeats the same test at the hurt stage.
            event.setCanceled(true);
        }
    }

    // Event: plants take damage unless they stand on a plantable block or a flower pot
    @SubscribeEvent
    public static void checkPlantSupport(LivingEvent.LivingTickEvent event) {
        LivingEntity entity = event.getEntity();

        // Same PLANTS tag filter as the damage handlers, so entities outside the tag never run the
        // block lookup.
        if (!entity.m_6095_().m_204039_(ModTags.EntityTypes.PLANTS)) {
            return;
        }

        // Returning here means client-side copies of a plant never run the block lookup or the
        // damage call.
        if (entity.m_9236_().m_5776_()) {
            return; // Nur auf Server prüfen
        }

        // Only the one block position derived from the entity's own position is tested, so a plant
        // whose box overhangs an edge is judged by that single block.
        BlockPos plantPos = entity.m_20183_();
        BlockPos belowPos = plantPos.m_7495_();
        // One block state is read and tested two ways below: membership in the CAN_BE_PLANTED tag,
        // and whether its block is a FlowerPotBlock. Either test passing counts as support.
        net.minecraft.world.level.block.state.BlockState belowState = entity.m_9236_().m_8055_(belowPos);

        // Prüfen ob unter der Pflanze ein erlaubter Block ist (wird mit der CAN_BE_PLANTED tag verwaltet)
        boolean hasPlantSupport = belowState.m_204336_(ModTags.Blocks.CAN_BE_PLANTED);

        // Prüfen ob unter der Pflanze ein FlowerPotBlock ist
        boolean isFlowerPot = belowState.m_60734_() instanceof FlowerPotBlock;

        // Pflanze jede Sekunde beschädigen, wenn kein erlaubter Block oder flower pot drunter
        if (!hasPlantSupport && !isFlowerPot) {
            // Damage is applied only when the counter field f_19797_ is a multiple of 20, e.g. at
            // 0, 20 and 40, so an unsupported plant loses 1.0 each time the counter crosses
            // another multiple of 20, not on every call.
            if (entity.f_19797_ % 20 == 0) {
                // The damage source is taken from the level and built without an entity argument,
                // so the player checks in onPlantAttacked and onPlantHurt have no Player to find
                // and do not cancel it.
                entity.m_6469_(entity.m_9236_().m_269111_().m_269318_(), 1.0f);
            }
        }
    }

    // Event: Plants cannot be damaged by players
    @SubscribeEvent
    public void onPlantHurt(LivingHurtEvent event) {
        LivingEntity target = event.getEntity();

        // Same tag filter as onPlantAttacked; the two handlers enforce one rule at the attack and
        // hurt stages, so a change to either test needs the same change in the other.
        if (!target.m_6095_().m_204039_(ModTags.EntityTypes.PLANTS)) {
            return;
        }

        if (event.getSource().m_7639_() instanceof Player ||
                event.getSource().m_7640_() instanceof Player) {
            // Cancelling here drops this hit's damage even when the attack stage let it through.
            event.setCanceled(true);
        }
    }

    /**
     * Runs once as the mod is constructed; the deferred registers have to be attached to
     * modEventBus here because their entries are created later, when that bus fires the registry
     * events.
     */
    public NorsaRel(FMLJavaModLoadingContext context) {
        IEventBus modEventBus = context.getModEventBus();
        // commonSetup is bound to this instance and fires on the mod bus after registration has
        // run, which is why it can call get() on the entity types.
        modEventBus.addListener(this::commonSetup);
        ModNetworking.register();
        // Register network packets
        SunNetwork.register();

        // Attaching ENTITIES is what lets every RegistryObject field above resolve; calling get()
        // on them before the registry event has fired would fail.
        ENTITIES.register(modEventBus);

        // Items are attached before CREATIVE_MODE_TABS, and the tab's item lambda calls get() on
        // ModItems entries when the tab fills.
        ModItems.register(modEventBus);

        ModSounds.register(modEventBus);


        ModEffects.register(modEventBus);

        // Blocks are registered here, and onClientSetup later looks up FLOWER_POT from this
        // register to set its render layer.
        ModBlocks.register(modEventBus);

        ModBlockEntities.register(modEventBus);

        // The tab register is attached last; its supplier only builds the tab and leaves the item
        // lookups to the display-items lambda.
        CREATIVE_MODE_TABS.register(modEventBus);

        // Register ourselves for server and other game events we are interested in
        // Note that this is necessary if and only if we want *this* class (NorsaRel) to respond directly to events.
        // Do not add this line if there are no @SubscribeEvent-annotated functions in this class, like onServerStarting() below.
        MinecraftForge.EVENT_BUS.register(this);

        // Register our mod's ForgeConfigSpec
        context.registerConfig(ModConfig.Type.COMMON, Config.SPEC);
    }

    /**
     * Runs after every register has fired, so the get() calls resolve. The seven placement calls
     * differ only in the entity type: each uses ON_GROUND, the MOTION_BLOCKING_NO_LEAVES heightmap
     * and the Monster predicate, and no other type gets a placement in this method.
     */
    private void commonSetup(final FMLCommonSetupEvent event) {
        // Some common setup code
        // Register zombie spawn placements
        SpawnPlacements.m_21754_(
                BASIC_ZOMBIE.get(),
                SpawnPlacements.Type.ON_GROUND,
                Heightmap.Types.MOTION_BLOCKING_NO_LEAVES,
                Monster::m_219013_
        );

        // Register conehead zombie spawn placements
        SpawnPlacements.m_21754_(
                CONEHEAD_ZOMBIE.get(),
                SpawnPlacements.Type.ON_GROUND,
                Heightmap.Types.MOTION_BLOCKING_NO_LEAVES,
                Monster::m_219013_
        );

        // Register buckethead zombie spawn placements
        SpawnPlacements.m_21754_(
                BUCKETHEAD_ZOMBIE.get(),
                SpawnPlacements.Type.ON_GROUND,
                Heightmap.Types.MOTION_BLOCKING_NO_LEAVES,
                Monster::m_219013_
        );

        // Register ducky tube zombie spawn placements
        SpawnPlacements.m_21754_(
                DUCKY_TUBE_ZOMBIE.get(),
                SpawnPlacements.Type.ON_GROUND,
                Heightmap.Types.MOTION_BLOCKING_NO_LEAVES,
                Monster::m_219013_
        );

        // Register screendoor zombie spawn placements
        SpawnPlacements.m_21754_(
                SCREENDOOR_ZOMBIE.get(),
                SpawnPlacements.Type.ON_GROUND,
                Heightmap.Types.MOTION_BLOCKING_NO_LEAVES,
                Monster::m_219013_
        );

        // Register newspaper zombie spawn placements
        SpawnPlacements.m_21754_(
                NEWSPAPER_ZOMBIE.get(),
                SpawnPlacements.Type.ON_GROUND,
                Heightmap.Types.MOTION_BLOCKING_NO_LEAVES,
                Monster::m_219013_
        );

        // Register football zombie spawn placements
        SpawnPlacements.m_21754_(
                FOOTBALL_ZOMBIE.get(),
                SpawnPlacements.Type.ON_GROUND,
                Heightmap.Types.MOTION_BLOCKING_NO_LEAVES,
                Monster::m_219013_
        );

        //Event -> runs once
        LOGGER.info("HELLO FROM COMMON SETUP");

        // logDirtBlock guards only the dirt key line; the next two log calls always run.
        if (Config.logDirtBlock)
            LOGGER.info("DIRT BLOCK >> {}", ForgeRegistries.BLOCKS.getKey(Blocks.f_50493_));

        // Plain string concatenation, so the intro text and the number run together unless the
        // intro text ends with a separator.
        LOGGER.info(Config.magicNumberIntroduction + Config.magicNumber);

        // Logs one line per configured item, and nothing when the collection is empty.
        Config.items.forEach((item) -> LOGGER.info("ITEM >> {}", item.toString()));
    }

    // You can use SubscribeEvent and let the Event Bus discover methods to call
    @Mod.EventBusSubscriber(modid = MODID, bus = Mod.EventBusSubscriber.Bus.MOD)
    public static class ModEvents {
        /**
         * Runs on the mod bus, and each put gives one entity type its attribute map. Plants start
         * from the PathfinderMob base builder and zombies from the Zombie base, so a zombie entry
         * keeps the base value of any attribute it does not set. The last call in each chain
         * finishes the map.
         */
        @SubscribeEvent
        public static void onEntityAttributeCreation(EntityAttributeCreationEvent event) {
            // All 13 plant entries share 0.0 and 1.0 for the second and third attributes; only the
            // first varies: 10 for most plants, 60 for WALLNUT, 120 for TALLNUT and 4 for
            // PUFF_SHROOM.
            event.put(PEASHOOTER.get(), PathfinderMob.m_21552_()
                    .m_22268_(Attributes.f_22276_, 10.0)
                    .m_22268_(Attributes.f_22279_, 0.0)
                    .m_22268_(Attributes.f_22278_, 1.0)
                    .m_22265_());

            event.put(SNOW_PEA.get(), PathfinderMob.m_21552_()
                    .m_22268_(Attributes.f_22276_, 10.0)
                    .m_22268_(Attributes.f_22279_, 0.0)
                    .m_22268_(Attributes.f_22278_, 1.0)
                    .m_22265_());

            event.put(REPEATER.get(), PathfinderMob.m_21552_()
                    .m_22268_(Attributes.f_22276_, 10.0)
                    .m_22268_(Attributes.f_22279_, 0.0)
                    .m_22268_(Attributes.f_22278_, 1.0)
                    .m_22265_());

            event.put(THREEPEATER.get(), PathfinderMob.m_21552_()
                    .m_22268_(Attributes.f_22276_, 10.0)
                    .m_22268_(Attributes.f_22279_, 0.0)
                    .m_22268_(Attributes.f_22278_, 1.0)
                    .m_22265_());

            event.put(GATLING_PEA.get(), PathfinderMob.m_21552_()
                    .m_22268_(Attributes.f_22276_, 10.0)
                    .m_22268_(Attributes.f_22279_, 0.0)
                    .m_22268_(Attributes.f_22278_, 1.0)
                    .m_22265_());

            event.put(WALLNUT.get(), PathfinderMob.m_21552_()
                    .m_22268_(Attributes.f_22276_, 60.0)
                    .m_22268_(Attributes.f_22279_, 0.0)
                    .m_22268_(Attributes.f_22278_, 1.0)
                    .m_22265_());

            event.put(TALLNUT.get(), PathfinderMob.m_21552_()
                    .m_22268_(Attributes.f_22276_, 120.0)
                    .m_22268_(Attributes.f_22279_, 0.0)
                    .m_22268_(Attributes.f_22278_, 1.0)
                    .m_22265_());

            event.put(POTATO_MINE.get(), PathfinderMob.m_21552_()
                    .m_22268_(Attributes.f_22276_, 10.0)
                    .m_22268_(Attributes.f_22279_, 0.0)
                    .m_22268_(Attributes.f_22278_, 1.0)
                    .m_22265_());

            event.put(PUFF_SHROOM.get(), PathfinderMob.m_21552_()
                    .m_22268_(Attributes.f_22276_, 4.0)
                    .m_22268_(Attributes.f_22279_, 0.0)
                    .m_22268_(Attributes.f_22278_, 1.0)
                    .m_22265_());

            event.put(CHERRY_BOMB.get(), PathfinderMob.m_21552_()
                    .m_22268_(Attributes.f_22276_, 10.0)
                    .m_22268_(Attributes.f_22279_, 0.0)
                    .m_22268_(Attributes.f_22278_, 1.0)
                    .m_22265_());

            event.put(CHOMPER.get(), PathfinderMob.m_21552_()
                    .m_22268_(Attributes.f_22276_, 10.0)
                    .m_22268_(Attributes.f_22279_, 0.0)
                    .m_22268_(Attributes.f_22278_, 1.0)
                    .m_22265_());

            event.put(SUNFLOWER.get(), PathfinderMob.m_21552_()
                    .m_22268_(Attributes.f_22276_, 10.0)
                    .m_22268_(Attributes.f_22279_, 0.0)
                    .m_22268_(Attributes.f_22278_, 1.0)
                    .m_22265_());

            event.put(MARIGOLD.get(), PathfinderMob.m_21552_()
                    .m_22268_(Attributes.f_22276_, 10.0)
                    .m_22268_(Attributes.f_22279_, 0.0)
                    .m_22268_(Attributes.f_22278_, 1.0)
                    .m_22265_());

            // The basic, basic flag, pole vaulter and ducky tube entries set only the three zeroed
            // attributes, so they keep the Zombie base value for the first attribute that the
            // armored zombies override.
            event.put(BASIC_ZOMBIE.get(), Zombie.m_34328_()
                    .m_22268_(Attributes.f_22284_, 0.0)
                    .m_22268_(Attributes.f_22285_, 0.0)
                    .m_22268_(Attributes.f_22278_, 0.0)
                    .m_22265_());

            event.put(BASIC_ZOMBIE_FLAG.get(),
                    Zombie.m_34328_()
                    .m_22268_(Attributes.f_22284_, 0D)
                    .m_22268_(Attributes.f_22285_, 0D)
                    .m_22268_(Attributes.f_22278_, 0.0)
                    .m_22265_());

            event.put(POLE_VAULTER_ZOMBIE.get(), Zombie.m_34328_()
                    .m_22268_(Attributes.f_22284_, 0.0)
                    .m_22268_(Attributes.f_22285_, 0.0)
                    .m_22268_(Attributes.f_22278_, 0.0)
                    .m_22265_());

            // Conehead and its flag variant share 40 and 6, and buckethead and its flag variant
            // share 60 and 10; changing one side of a pair without the other makes the flag form
            // differ from its plain form.
            event.put(CONEHEAD_ZOMBIE.get(), Zombie.m_34328_()
                    .m_22268_(Attributes.f_22276_, 40.0)
                    .m_22268_(Attributes.f_22284_, 6.0)
                    .m_22268_(Attributes.f_22285_, 0.0)
                    .m_22268_(Attributes.f_22278_, 0.0)
                    .m_22265_());

            event.put(CONEHEAD_ZOMBIE_FLAG.get(),
                    Zombie.m_34328_()
                    .m_22268_(Attributes.f_22276_, 40D)
                    .m_22268_(Attributes.f_22284_, 6D)
                    .m_22268_(Attributes.f_22285_, 0D)
                    .m_22268_(Attributes.f_22278_, 0.0)
                    .m_22265_());

            event.put(BUCKETHEAD_ZOMBIE.get(), Zombie.m_34328_()
                    .m_22268_(Attributes.f_22276_, 60.0)
                    .m_22268_(Attributes.f_22284_, 10.0)
                    .m_22268_(Attributes.f_22285_, 0.0)
                    .m_22268_(Attributes.f_22278_, 0.0)
                    .m_22265_());

            event.put(BUCKETHEAD_ZOMBIE_FLAG.get(),
                    Zombie.m_34328_()
                    .m_22268_(Attributes.f_22276_, 60D)
                    .m_22268_(Attributes.f_22284_, 10D)
                    .m_22268_(Attributes.f_22285_, 0D)
                    .m_22268_(Attributes.f_22278_, 0.0)
                    .m_22265_());

            event.put(DUCKY_TUBE_ZOMBIE.get(), Zombie.m_34328_()
                    .m_22268_(Attributes.f_22284_, 0.0)
                    .m_22268_(Attributes.f_22285_, 0.0)
                    .m_22268_(Attributes.f_22278_, 0.0)
                    .m_22265_());

            // 0.2 for the last attribute is the only nonzero value any zombie entry sets for it;
            // the others set 0.0, and FOOTBALL_ZOMBIE leaves it at the base value.
            event.put(SCREENDOOR_ZOMBIE.get(), Zombie.m_34328_()
                    .m_22268_(Attributes.f_22276_, 60.0)
                    .m_22268_(Attributes.f_22284_, 15.0)
                    .m_22268_(Attributes.f_22285_, 0.0)
                    .m_22268_(Attributes.f_22278_, 0.2)
                    .m_22265_());

            event.put(NEWSPAPER_ZOMBIE.get(), Zombie.m_34328_()
                    .m_22268_(Attributes.f_22276_, 32.0)
                    .m_22268_(Attributes.f_22284_, 5.0)
                    .m_22268_(Attributes.f_22285_, 0.0)
                    .m_22268_(Attributes.f_22278_, 0.0)
                    .m_22265_());

            // Sets 80 and 10 together with two attributes that no other zombie entry uses, and
            // leaves out the two attributes the other zombies zero.
            event.put(FOOTBALL_ZOMBIE.get(), Zombie.m_34328_()
                    .m_22268_(Attributes.f_22276_, 80.0)
                    .m_22268_(Attributes.f_22279_, 0.25)
                    .m_22268_(Attributes.f_22281_, 3.0)
                    .m_22268_(Attributes.f_22284_, 10.0)
                    .m_22265_());
        }
    }

    // You can use SubscribeEvent and let the Event Bus discover methods to call
    @SubscribeEvent
    public void onServerStarting(ServerStartingEvent event) {
        // Do something when the server starts
        LOGGER.info("HELLO from server starting");
    }

    // You can use EventBusSubscriber to automatically register all static methods in the class annotated with @SubscribeEvent
    @Mod.EventBusSubscriber(modid = MODID, bus = Mod.EventBusSubscriber.Bus.FORGE, value = Dist.CLIENT)
    public static class ClientSoundEvents {

        /**
         * Runs on the Forge bus for each sound the client is about to play; a null sound instance
         * is returned from untouched.
         */
        @SubscribeEvent
        public static void onPlaySound(PlaySoundEvent event) {
            SoundInstance sound = event.getSound();
            if (sound == null) {
                return;
            }

            // Setting the sound to null makes the client play nothing for this request, so a
            // matching sound is dropped no matter which entity or position it comes from.
            if (isVanillaZombieHurtSound(sound.m_7904_())) {
                event.setSound(null);
            }
        }

        /**
         * Exact ResourceLocation equality against the locations of the five SoundEvents constants
         * listed; any other location, including every sound from this mod, returns false.
         */
        private static boolean isVanillaZombieHurtSound(ResourceLocation location) {
            return location.equals(SoundEvents.f_12608_.m_11660_())

                    || location.equals(SoundEvents.f_12046_.m_11660_())

                    || location.equals(SoundEvents.f_11819_.m_11660_())
                    || location.equals(SoundEvents.f_12646_.m_11660_())
                    || location.equals(SoundEvents.f_12613_.m_11660_());
        }
    }

    // EventSubscriber to automatically register all static methods in the class annotated with @SubscribeEvent
    @Mod.EventBusSubscriber(modid = MODID, bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
    public static class ClientModEvents {
        /**
         * A single static instance, so the object registered in registerKeyMappings is the same
         * one polled in onClientTick; the numeric argument is the default key as a KEYSYM code,
         * and the last string sets its category in the controls screen.
         */
        public static final KeyMapping TOGGLE_SUN_HUD = new KeyMapping(
                "key.norsarel.toggle_sun_hud",
                InputConstants.Type.KEYSYM,
                66,
                "key.categories.norsarel"
        );

        /**
         * A nested subscriber on the Forge bus, because client tick events fire there, while the
         * enclosing class listens on the mod bus.
         */
        @Mod.EventBusSubscriber(modid = MODID, bus = Mod.EventBusSubscriber.Bus.FORGE, value = Dist.CLIENT)
        public static class ClientForgeEvents {
            @SubscribeEvent
            public static void onClientTick(net.minecraftforge.event.TickEvent.ClientTickEvent event) {
                // Client tick events fire for both phases; acting only at END polls the key once
                // per tick instead of twice.
                if (event.phase != net.minecraftforge.event.TickEvent.Phase.END) return;

                // Each true result flips the flag and the loop runs until the check reports false,
                // so two presses caught in the same tick cancel out and leave the HUD as it was.
                while (TOGGLE_SUN_HUD.m_90859_()) {
                    hudVisible = !hudVisible;
                }
            }
        }

        @SubscribeEvent
        public static void registerKeyMappings(net.minecraftforge.client.event.RegisterKeyMappingsEvent event) {
            // Registers the same TOGGLE_SUN_HUD object that onClientTick polls; a separately built
            // KeyMapping would not be linked to this registration.
            event.register(TOGGLE_SUN_HUD);
        }

        @SubscribeEvent
        public static void registerSunOverlay(RegisterGuiOverlaysEvent event) {
            // The lambda runs each time the GUI is drawn, so it reads hudVisible and the synced
            // sun count fresh on every call.
            event.registerAboveAll("sun", (gui, guiGraphics, partialTick, screenWidth, screenHeight) -> {
                // Check if HUD should be visible
                if (!hudVisible) return;
                
                Minecraft minecraft = Minecraft.m_91087_();
                // With no local player there is nothing to read the sun from, so nothing is drawn.
                if (minecraft.f_91074_ == null) return;

                // Get and display sun count (from synced data)
                int sun = SunData.getSun(minecraft.f_91074_);
                // The count is the client's synced copy, updated by the login and respawn syncs
                // and any other updates SunNetwork sends; the hud.norsarel.sun lang entry formats
                // it.
                Component text = Component.m_237110_("hud." + MODID + ".sun", sun);
                
                // Draw the custom sun HUD texture first, then text on top
                ResourceLocation sunHudTexture = new ResourceLocation(MODID, "textures/gui/sun_hud.png");
                
                // Calculate position - top left corner with padding
                int hudWidth = 64;  // Texture width
                int hudHeight = 32; // Texture height
                float textScale = 0.75f;
                int padding = 10; // Padding from edges
                // x and y both equal padding, so the 64 by 32 image sits 10 units from the
                // top-left corner whatever the screen size.
                int x = padding;
                int y = padding;
                
                // Draw the sun HUD texture first (so text appears on top)
                guiGraphics.m_280163_(sunHudTexture, x, y, 0, 0, hudWidth, hudHeight, 64, 32);
                
                // Get text dimensions and calculate scaled dimensions
                int textWidth = minecraft.f_91062_.m_92852_(text);
                int textHeight = minecraft.f_91062_.f_92714_;
                float scaledTextWidth = textWidth * textScale;
                // Example: a text 20 wide with a height of 9 scales by 0.75 to 15 by 6.75.
                float scaledTextHeight = textHeight * textScale;
                
                // Calculate center position for text (centered horizontally and vertically on the HUD image)
                float textX = x + (hudWidth - scaledTextWidth) / 2.0f;
                // With those numbers textX = 10 + (64 - 15) / 2 = 34.5 and textY = 10 + (32 -
                // 6.75) / 2 = 22.625, which centres the scaled text on the image; a text wider
                // than 64 / 0.75, about 85 units, gives a negative offset and extends past the
                // left edge of the image.
                float textY = y + (hudHeight - scaledTextHeight) / 2.0f;
                
                // Draw the number on top using guiGraphics to ensure proper z-ordering
                guiGraphics.m_280168_().m_85836_(); // push
                // Translating before scaling makes the scale pivot on the text's corner, so
                // drawing at 0,0 lands exactly on textX,textY at 0.75 size; swapping the two calls
                // would scale the offset too.
                guiGraphics.m_280168_().m_252880_(textX, textY, 0); // translate
                guiGraphics.m_280168_().m_85841_(textScale, textScale, 1.0f); // scale
                // 0xFFFFFF is white in RGB.
                guiGraphics.m_280614_(minecraft.f_91062_, text, 0, 0, 0xFFFFFF, true); // draw text (0, 0 because we've translated)
                // Popping restores the pose pushed above, so this translate and scale do not carry
                // over into anything drawn later.
                guiGraphics.m_280168_().m_85849_(); // pop
            });
        }
        
        @SubscribeEvent
        public static void registerCoinOverlay(RegisterGuiOverlaysEvent event) {
            // A second above-all overlay under the id coins; it reads the same hudVisible switch,
            // so one key press hides or shows both counters.
            event.registerAboveAll("coins", (gui, guiGraphics, partialTick, screenWidth, screenHeight) -> {
                // Check if HUD should be visible
                if (!hudVisible) return;
                
                Minecraft minecraft = Minecraft.m_91087_();
                if (minecraft.f_91074_ == null) return;

                // Get and display coin count (from synced data)
                long coins = CoinData.getCoins(minecraft.f_91074_);
                // Formatted through the hud.norsarel.coins lang entry, the same way the sun
                // overlay formats its count.
                Component text = Component.m_237110_("hud." + MODID + ".coins", coins);
                
                // Draw the custom coin HUD texture first, then text on top
                ResourceLocation coinHudTexture = new ResourceLocation(MODID, "textures/gui/coin_hud.png");
                
                // Calculate position - bottom middle, above hotbar, to the right of middle
                // Texture is 32x16, scaled to 40x22
                float hudWidth = 40.0f;  // Scaled texture width
                float hudHeight = 22.0f; // Scaled texture height
                float textureWidth = 32.0f;  // Original texture width
                float textureHeight = 16.0f; // Original texture height
                float scaleX = hudWidth / textureWidth;
                // scaleX = 40 / 32 = 1.25 and scaleY = 22 / 16 = 1.375, so the texture is
                // stretched more vertically than horizontally.
                float scaleY = hudHeight / textureHeight;
                float x = (screenWidth / 2f) + 96;
                // Example on a 480 by 270 GUI: x = 240 + 96 = 336 and y = 270 - 31 = 239; the 96
                // offset keeps the box a fixed distance right of centre at any width, and the 31
                // keeps it a fixed distance above the bottom.
                float y = screenHeight - 31;
                
                // Draw the coin HUD texture first (so text appears on top)
                // Use pose matrix scaling to scale the texture to larger size
                guiGraphics.m_280168_().m_85836_(); // push
                // The texture is drawn at its own 32 by 16 size at the origin, and this translate
                // with the scale below turns it into 40 by 22 at (x, y).
                guiGraphics.m_280168_().m_252880_(x, y, 0); // translate to position
                guiGraphics.m_280168_().m_85841_(scaleX, scaleY, 1.0f); // scale to 40x22
                guiGraphics.m_280163_(coinHudTexture, 0, 0, 0, 0, 32, 16, 32, 16); // draw at 0,0
                // Popping before the text is drawn keeps the text from getting the uneven 1.25 by
                // 1.375 stretch as well.
                guiGraphics.m_280168_().m_85849_(); // pop
                
                // Get text dimensions and calculate scaled dimensions
                float textScale = 0.65f;
                int textWidth = minecraft.f_91062_.m_92852_(text);
                int textHeight = minecraft.f_91062_.f_92714_;
                float scaledTextWidth = textWidth * textScale;
                // Example: a text 12 wide with a height of 9 scales by 0.65 to 7.8 by 5.85.
                float scaledTextHeight = textHeight * textScale;
                
                // Calculate center position for text (centered horizontally and vertically on the HUD image)
                // Use scaled HUD dimensions for centering
                float textX = x + (hudWidth - scaledTextWidth) / 2.0f;
                // Centring uses the scaled 40 by 22 box because that is the size drawn on screen;
                // with the example, textX = x + (40 - 7.8) / 2 = x + 16.1 and textY = y + (22 -
                // 5.85) / 2 = y + 8.075.
                float textY = y + (hudHeight - scaledTextHeight) / 2.0f;
                
                // Draw the number on top using guiGraphics to ensure proper z-ordering
                guiGraphics.m_280168_().m_85836_(); // push
                // Same translate-then-scale order as the sun overlay, so the text at 0,0 lands on
                // textX,textY at 0.65 size.
                guiGraphics.m_280168_().m_252880_(textX, textY, 0); // translate
                guiGraphics.m_280168_().m_85841_(textScale, textScale, 1.0f); // scale
                guiGraphics.m_280614_(minecraft.f_91062_, text, 0, 0, 0xFFFFFF, true); // draw text (0, 0 because we've translated)
                // Restores the pose so later GUI drawing starts from the unmodified pose.
                guiGraphics.m_280168_().m_85849_(); // pop
            });
        }

        /**
         * Each layer location has to get a definition here before a renderer asks for it. Every
         * zombie renderer except the pole vaulter's registers three locations, LAYER plus inner
         * and outer armor, all built by the same createLayer method.
         */
        @SubscribeEvent
        public static void registerLayerDefinitions(EntityRenderersEvent.RegisterLayerDefinitions event) {
            event.registerLayerDefinition(PeashooterModel.LAYER_LOCATION, PeashooterModel::createBodyLayer);
            event.registerLayerDefinition(ThreepeaterModel.LAYER_LOCATION, ThreepeaterModel::createBodyLayer);
            event.registerLayerDefinition(RepeaterModel.LAYER_LOCATION, RepeaterModel::createBodyLayer);
            event.registerLayerDefinition(SnowPeaModel.LAYER_LOCATION, SnowPeaModel::createBodyLayer);
            event.registerLayerDefinition(WallnutModel.LAYER_LOCATION, WallnutModel::createBodyLayer);
            event.registerLayerDefinition(TallnutModel.LAYER_LOCATION, TallnutModel::createBodyLayer);
            event.registerLayerDefinition(PotatoMineModel.LAYER_LOCATION, PotatoMineModel::createBodyLayer);
            event.registerLayerDefinition(CherryBombModel.LAYER_LOCATION, CherryBombModel::createBodyLayer);
            event.registerLayerDefinition(ChomperModel.LAYER_LOCATION, ChomperModel::createBodyLayer);
            event.registerLayerDefinition(PuffShroomModel.LAYER_LOCATION, PuffShroomModel::createBodyLayer);
            event.registerLayerDefinition(SunflowerModel.LAYER_LOCATION, SunflowerModel::createBodyLayer);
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
            event.registerLayerDefinition(BucketheadZombieRenderer.INNER_ARMOR_LAYER, BucketheadZombieModel::createLayer);
            event.registerLayerDefinition(BucketheadZombieRenderer.OUTER_ARMOR_LAYER, BucketheadZombieModel::createLayer);
            event.registerLayerDefinition(BucketheadZombieFlagRenderer.LAYER, BucketheadZombieFlagModel::createLayer);
            event.registerLayerDefinition(BucketheadZombieFlagRenderer.INNER_ARMOR_LAYER,
                    BucketheadZombieFlagModel::createLayer);
            event.registerLayerDefinition(BucketheadZombieFlagRenderer.OUTER_ARMOR_LAYER,
                    BucketheadZombieFlagModel::createLayer);
            event.registerLayerDefinition(DuckyTubeZombieRenderer.LAYER, DuckyTubeZombieModel::createLayer);
            event.registerLayerDefinition(DuckyTubeZombieRenderer.INNER_ARMOR_LAYER, DuckyTubeZombieModel::createLayer);
            event.registerLayerDefinition(DuckyTubeZombieRenderer.OUTER_ARMOR_LAYER, DuckyTubeZombieModel::createLayer);
            // The flag layer is built inline from namespace, path flag and layer main; code that
            // looks this layer up has to build an equal ModelLayerLocation, since equal namespace,
            // path and layer name is what matches the two.
            event.registerLayerDefinition(
                    new ModelLayerLocation(new ResourceLocation(MODID, "flag"), "main"),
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
            event.registerLayerDefinition(PoleVaulterZombieRenderer.LAYER, PoleVaulterZombieModel::createBodyLayer);
            // Sun model
            event.registerLayerDefinition(SunModel.LAYER_LOCATION, SunModel::createBodyLayer);
            // Coin model
            event.registerLayerDefinition(CoinModel.LAYER_LOCATION, CoinModel::createBodyLayer);
        }

        /**
         * Binds each entity type to its renderer factory; get() resolves because the entity
         * register has already fired. An entity type with no line here gets no renderer from this
         * class.
         */
        @SubscribeEvent
        public static void registerRenderers(EntityRenderersEvent.RegisterRenderers event) {
            event.registerEntityRenderer(PEASHOOTER.get(), PeashooterRenderer::new);
            event.registerEntityRenderer(SNOW_PEA.get(), SnowPeaRenderer::new);
            event.registerEntityRenderer(REPEATER.get(), RepeaterRenderer::new);
            event.registerEntityRenderer(THREEPEATER.get(), ThreepeaterRenderer::new);
            event.registerEntityRenderer(GATLING_PEA.get(), GatlingPeaRenderer::new);
            event.registerEntityRenderer(WALLNUT.get(), WallnutRenderer::new);
            event.registerEntityRenderer(TALLNUT.get(), TallnutRenderer::new);
            event.registerEntityRenderer(POTATO_MINE.get(), PotatoMineRenderer::new);
            event.registerEntityRenderer(CHERRY_BOMB.get(), CherryBombRenderer::new);
            event.registerEntityRenderer(CHOMPER.get(), ChomperRenderer::new);
            event.registerEntityRenderer(PUFF_SHROOM.get(), PuffShroomRenderer::new);
            event.registerEntityRenderer(SUNFLOWER.get(), SunflowerRenderer::new);
            event.registerEntityRenderer(MARIGOLD.get(), MarigoldRenderer::new);
            event.registerEntityRenderer(BASIC_ZOMBIE.get(), BasicZombieRenderer::new);
            event.registerEntityRenderer(CONEHEAD_ZOMBIE.get(), ConeheadZombieRenderer::new);
            event.registerEntityRenderer(BUCKETHEAD_ZOMBIE.get(), BucketheadZombieRenderer::new);
            event.registerEntityRenderer(DUCKY_TUBE_ZOMBIE.get(), DuckyTubeZombieRenderer::new);
            event.registerEntityRenderer(SCREENDOOR_ZOMBIE.get(), ScreendoorZombieRenderer::new);
            event.registerEntityRenderer(NEWSPAPER_ZOMBIE.get(), NewspaperZombieRenderer::new);
            event.registerEntityRenderer(FOOTBALL_ZOMBIE.get(), FootballZombieRenderer::new);
            event.registerEntityRenderer(POLE_VAULTER_ZOMBIE.get(), PoleVaulterZombieRenderer::new);
            event.registerEntityRenderer(BASIC_ZOMBIE_FLAG.get(), BasicZombieFlagRenderer::new);
            event.registerEntityRenderer(CONEHEAD_ZOMBIE_FLAG.get(), ConeheadZombieFlagRenderer::new);
            event.registerEntityRenderer(BUCKETHEAD_ZOMBIE_FLAG.get(), BucketheadZombieFlagRenderer::new);
            event.registerEntityRenderer(PEA.get(), PeaRenderer::new);
            event.registerEntityRenderer(FROST_PEA.get(), FrostPeaRenderer::new);
            event.registerEntityRenderer(BUBBLE.get(), BubbleRenderer::new);
            event.registerEntityRenderer(SUN.get(), SunRenderer::new);
            // Both coin types share one renderer class, each through its own factory call.
            event.registerEntityRenderer(SILVER_COIN.get(), CoinRenderer::new);
            event.registerEntityRenderer(GOLD_COIN.get(), CoinRenderer::new);
        }

        @SubscribeEvent
        public static void onClientSetup(FMLClientSetupEvent event) {
            // enqueueWork defers the render-layer call to the main thread, since setup event
            // handlers are not guaranteed to run there.
            event.enqueueWork(() -> {
                // The lookup is keyed by the FLOWER_POT block object, which exists by client setup
                // because ModBlocks was attached to the bus in the constructor.
                ItemBlockRenderTypes.setRenderLayer(ModBlocks.FLOWER_POT.get(), RenderType.m_110463_());
            });
            LOGGER.info("HELLO FROM CLIENT SETUP");
            // Runs outside enqueueWork and only on the client, since this class is limited to
            // Dist.CLIENT.
            LOGGER.info("MINECRAFT NAME >> {}", Minecraft.m_91087_().m_91094_().m_92546_());
        }
    }
}
