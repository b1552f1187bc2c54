package com.norsarel;

import com.mojang.logging.LogUtils;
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
import com.norsarel.entity.FrostPea;
import com.norsarel.entity.FrostPeaRenderer;
import com.norsarel.entity.NewspaperZombie;
import com.norsarel.entity.NewspaperZombieModel;
import com.norsarel.entity.NewspaperZombieRenderer;
import com.norsarel.entity.Pea;
import com.norsarel.entity.PeaRenderer;
import com.norsarel.entity.Peashooter;
import com.norsarel.entity.PeashooterModel;
import com.norsarel.entity.PeashooterRenderer;
import com.norsarel.entity.ScreendoorZombie;
import com.norsarel.entity.ScreendoorZombieModel;
import com.norsarel.entity.ScreendoorZombieRenderer;
import com.norsarel.entity.SnowPea;
import com.norsarel.entity.SnowPeaModel;
import com.norsarel.entity.SnowPeaRenderer;
import com.norsarel.item.ModItems;
import com.norsarel.sound.ModSounds;
import com.norsarel.util.ModTags;

import net.minecraft.client.Minecraft;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.renderer.ItemBlockRenderTypes;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRenderers;
import net.minecraft.client.resources.sounds.SoundInstance;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobCategory;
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
import net.minecraftforge.client.event.sound.PlaySoundEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.event.entity.living.LivingAttackEvent;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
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
    private static final Logger LOGGER = LogUtils.getLogger();
    /**
     * Entity types are created lazily through this register. The RegistryObject fields below hold
     * no value until the register has been attached to the mod bus and the registry event has run.
     */
    public static final DeferredRegister<EntityType<?>> ENTITIES =
            DeferredRegister.create(ForgeRegistries.ENTITY_TYPES, MODID);
    public static final DeferredRegister<CreativeModeTab> CREATIVE_MODE_TABS =
            DeferredRegister.create(Registries.f_279569_, MODID);

    /**
     * Every zombie type uses the same builder arguments, and the final string matches its registry
     * name. If one zombie's values change, check whether its flag variant has to change with it.
     */
    public static final RegistryObject<EntityType<BasicZombie>> BASIC_ZOMBIE = ENTITIES.register("basic_zombie",
            () -> EntityType.Builder.m_20704_(BasicZombie::new, MobCategory.MONSTER)
                    .m_20699_(0.6F, 1.95F)
                    .m_20702_(8)
                    .m_20717_(3)
                    .m_20712_("basic_zombie"));
    public static final RegistryObject<EntityType<BasicZombieFlag>> BASIC_ZOMBIE_FLAG = ENTITIES.register("basic_zombie_flag",
            () -> EntityType.Builder.m_20704_(BasicZombieFlag::new, MobCategory.MONSTER)
                    .m_20699_(0.6F, 1.95F)
                    .m_20702_(8)
                    .m_20717_(3)
                    .m_20712_("basic_zombie_flag"));
    public static final RegistryObject<EntityType<ConeheadZombieFlag>> CONEHEAD_ZOMBIE_FLAG = ENTITIES.register("conehead_zombie_flag",
            () -> EntityType.Builder.m_20704_(ConeheadZombieFlag::new, MobCategory.MONSTER)
                    .m_20699_(0.6F, 1.95F)
                    .m_20702_(8)
                    .m_20717_(3)
                    .m_20712_("conehead_zombie_flag"));
    public static final RegistryObject<EntityType<ConeheadZombie>> CONEHEAD_ZOMBIE = ENTITIES.register("conehead_zombie",
            () -> EntityType.Builder.m_20704_(ConeheadZombie::new, MobCategory.MONSTER)
                    .m_20699_(0.6F, 1.95F)
                    .m_20702_(8)
                    .m_20717_(3)
                    .m_20712_("conehead_zombie"));
    public static final RegistryObject<EntityType<BucketheadZombie>> BUCKETHEAD_ZOMBIE = ENTITIES.register("buckethead_zombie",
            () -> EntityType.Builder.m_20704_(BucketheadZombie::new, MobCategory.MONSTER)
                    .m_20699_(0.6F, 1.95F)
                    .m_20702_(8)
                    .m_20717_(3)
                    .m_20712_("buckethead_zombie"));
    public static final RegistryObject<EntityType<BucketheadZombieFlag>> BUCKETHEAD_ZOMBIE_FLAG = ENTITIES.register("buckethead_zombie_flag",
            () -> EntityType.Builder.m_20704_(BucketheadZombieFlag::new, MobCategory.MONSTER)
                    .m_20699_(0.6F, 1.95F)
                    .m_20702_(8)
                    .m_20717_(3)
                    .m_20712_("buckethead_zombie_flag"));
    public static final RegistryObject<EntityType<DuckyTubeZombie>> DUCKY_TUBE_ZOMBIE = ENTITIES.register("ducky_tube_zombie",
            () -> EntityType.Builder.m_20704_(DuckyTubeZombie::new, MobCategory.MONSTER)
                    .m_20699_(0.6F, 1.95F)
                    .m_20702_(8)
                    .m_20717_(3)
                    .m_20712_("ducky_tube_zombie"));
    public static final RegistryObject<EntityType<ScreendoorZombie>> SCREENDOOR_ZOMBIE = ENTITIES.register("screendoor_zombie",
            () -> EntityType.Builder.m_20704_(ScreendoorZombie::new, MobCategory.MONSTER)
                    .m_20699_(0.6F, 1.95F)
                    .m_20702_(8)
                    .m_20717_(3)
                    .m_20712_("screendoor_zombie"));
    public static final RegistryObject<EntityType<NewspaperZombie>> NEWSPAPER_ZOMBIE = ENTITIES.register("newspaper_zombie",
            () -> EntityType.Builder.m_20704_(NewspaperZombie::new, MobCategory.MONSTER)
                    .m_20699_(0.6F, 1.95F)
                    .m_20702_(8)
                    .m_20717_(3)
                    .m_20712_("newspaper_zombie"));
    /**
     * The plants use MobCategory.MISC rather than MONSTER, so they are not grouped with the zombie
     * types. Their builder arguments differ from the zombies', and the snow pea copies the
     * peashooter's.
     */
    public static final RegistryObject<EntityType<Peashooter>> PEASHOOTER = ENTITIES.register("peashooter",
            () -> EntityType.Builder.m_20704_(Peashooter::new, MobCategory.MISC) // Use misc category for the plants
                    .m_20699_(0.9F, 1.0F)
                    .m_20702_(8)
                    .m_20717_(1)
                    .m_20712_("peashooter"));

    /**
     * The two projectile types share identical builder arguments. Keep them aligned if one
     * changes.
     */
    public static final RegistryObject<EntityType<Pea>> PEA = ENTITIES.register("pea",
            () -> EntityType.Builder.m_20704_(Pea::new, MobCategory.MISC) // Projectile
                    .m_20699_(0.25F, 0.25F)
                    .m_20702_(4)
                    .m_20717_(10)
                    .m_20712_("pea"));

    public static final RegistryObject<EntityType<FrostPea>> FROST_PEA = ENTITIES.register("frost_pea",
            () -> EntityType.Builder.m_20704_(FrostPea::new, MobCategory.MISC)
                    .m_20699_(0.25F, 0.25F)
                    .m_20702_(4)
                    .m_20717_(10)
                    .m_20712_("frost_pea"));

    public static final RegistryObject<EntityType<SnowPea>> SNOW_PEA = ENTITIES.register("snow_pea",
            () -> EntityType.Builder.m_20704_(SnowPea::new, MobCategory.MISC) // Use misc category for the plants
                    .m_20699_(0.9F, 1.0F)
                    .m_20702_(8)
                    .m_20717_(1)
                    .m_20712_("snow_pea"));

    /**
     * The icon and the displayed items are suppliers, so ModItems is only read when the tab is
     * built. By then the item register must already have run.
     */
    public static final RegistryObject<CreativeModeTab> PVZ_TAB = CREATIVE_MODE_TABS.register(
        "pvz_gardencraft",
        () -> CreativeModeTab.builder()
            .m_257941_(Component.m_237115_("itemGroup.norsarel"))
            .m_257737_(() -> new ItemStack(ModItems.BASIC_ZOMBIE_SPAWN_EGG.get()))
            .m_257501_((parameters, output) -> {
                // Plants
                output.m_246326_(ModItems.SEED_PACKET.get());
                // Items appear in the tab in exactly the order they are added here. Each item must
                // come from a registered RegistryObject, or .get() fails when the tab is filled.
                output.m_246326_(ModItems.FLOWER_POT_SEED_PACKET.get());
                output.m_246326_(ModItems.PEASHOOTER_SEED_PACKET.get());
                output.m_246326_(ModItems.SNOW_PEA_SEED_PACKET.get());

                // Zombies
                output.m_246326_(ModItems.BASIC_ZOMBIE_SPAWN_EGG.get());
                output.m_246326_(ModItems.CONEHEAD_ZOMBIE_SPAWN_EGG.get());
                output.m_246326_(ModItems.BUCKETHEAD_ZOMBIE_SPAWN_EGG.get());
                output.m_246326_(ModItems.DUCKY_TUBE_ZOMBIE_SPAWN_EGG.get());
                output.m_246326_(ModItems.SCREENDOOR_ZOMBIE_SPAWN_EGG.get());
                output.m_246326_(ModItems.NEWSPAPER_ZOMBIE_SPAWN_EGG.get());
                output.m_246326_(ModItems.BASIC_ZOMBIE_FLAG_SPAWN_EGG.get());
                output.m_246326_(ModItems.CONEHEAD_ZOMBIE_FLAG_SPAWN_EGG.get());
                output.m_246326_(ModItems.BUCKETHEAD_ZOMBIE_FLAG_SPAWN_EGG.get());

                // Equipment
                output.m_246326_(ModItems.BUCKET.get());
                output.m_246326_(ModItems.CONE.get());
                output.m_246326_(ModItems.SUN.get());
                
                // Bullets
                output.m_246326_(ModItems.PEA.get());
                output.m_246326_(ModItems.FROST_PEA.get());
            })
            .m_257652_()
    );

    /**
     * This runs on the game bus through MinecraftForge.EVENT_BUS.register(this) in the
     * constructor, not through an annotation on the class. Because the method is non-static, it
     * only fires if that instance registration stays in place.
     */
    @SubscribeEvent
    public void onPlantAttacked(LivingAttackEvent event) {
        LivingEntity target = event.getEntity();
        // Only entity types in the PLANTS tag are protected. Every other living entity returns
        // early and is left untouched. Adding a plant type to that tag is what brings it under
        // this rule.
        if (!target.m_6095_().m_204039_(ModTags.EntityTypes.PLANTS)) {
            return;
        }
        // Cancel the attack when either the direct source or the causing entity is a player. This
        // covers both melee hits and projectiles that a player fired. Damage from zombies and
        // other mobs still goes through.
        if (event.getSource().m_7639_() instanceof Player || event.getSource().m_7640_() instanceof Player) {
            event.setCanceled(true);
        }
    }

    @SubscribeEvent
    public void onPlantHurt(LivingHurtEvent event) {
        LivingEntity target = event.getEntity();
        if (!target.m_6095_().m_204039_(ModTags.EntityTypes.PLANTS)) {
            return;
        }
        // This uses the same player check as the attack handler. Cancelling at the hurt stage as
        // well catches damage that reaches the hurt event without a cancelled attack event. Keep
        // both conditions identical, or a plant could take player damage through one path.
        if (event.getSource().m_7639_() instanceof Player || event.getSource().m_7640_() instanceof Player) {
            event.setCanceled(true);
        }
    }

    /**
     * The mod loader calls this constructor before registry events fire. Every DeferredRegister
     * has to be attached to the mod bus here, or its entries never get created. After that, any
     * .get() on them, in setup, rendering or the creative tab, would fail.
     */
    public NorsaRel(FMLJavaModLoadingContext context) {
        IEventBus modEventBus = context.getModEventBus();

        modEventBus.addListener(this::commonSetup);
        ENTITIES.register(modEventBus);
        ModItems.register(modEventBus);
        ModSounds.register(modEventBus);
        ModEffects.register(modEventBus);
        ModBlocks.register(modEventBus);

        CREATIVE_MODE_TABS.register(modEventBus);

        // This registers the instance methods onPlantAttacked, onPlantHurt and onServerStarting on
        // the game bus. The static nested classes are picked up by their own annotations instead.
        MinecraftForge.EVENT_BUS.register(this);

        // Config is registered as COMMON, so the values it exposes are only populated after the
        // config loads. commonSetup reads them.
        context.registerConfig(ModConfig.Type.COMMON, Config.SPEC);
    }

    /**
     * Spawn placement rules are set only for the six non-flag zombie types. The flag variants,
     * plants and projectiles get no placement rule here. All six use the same ground placement,
     * heightmap and Monster predicate.
     */
    private void commonSetup(final FMLCommonSetupEvent event) {
        SpawnPlacements.m_21754_(BASIC_ZOMBIE.get(), SpawnPlacements.Type.ON_GROUND,
                Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, Monster::m_219013_);
        SpawnPlacements.m_21754_(CONEHEAD_ZOMBIE.get(), SpawnPlacements.Type.ON_GROUND,
                Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, Monster::m_219013_);
        SpawnPlacements.m_21754_(BUCKETHEAD_ZOMBIE.get(), SpawnPlacements.Type.ON_GROUND,
                Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, Monster::m_219013_);
        SpawnPlacements.m_21754_(DUCKY_TUBE_ZOMBIE.get(), SpawnPlacements.Type.ON_GROUND,
                Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, Monster::m_219013_);
        SpawnPlacements.m_21754_(SCREENDOOR_ZOMBIE.get(), SpawnPlacements.Type.ON_GROUND,
                Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, Monster::m_219013_);
        SpawnPlacements.m_21754_(NEWSPAPER_ZOMBIE.get(), SpawnPlacements.Type.ON_GROUND,
                Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, Monster::m_219013_);
        LOGGER.info("HELLO FROM COMMON SETUP");

        // This logging depends on the Config values. An empty items collection simply logs
        // nothing.
        if (Config.logDirtBlock)
            LOGGER.info("DIRT BLOCK >> {}", ForgeRegistries.BLOCKS.getKey(Blocks.f_50493_));

        LOGGER.info(Config.magicNumberIntroduction + Config.magicNumber);

        Config.items.forEach((item) -> LOGGER.info("ITEM >> {}", item.toString()));
    }

    // You can use EventBusSubscriber to automatically register all static methods in the class annotated with @SubscribeEvent
    @Mod.EventBusSubscriber(modid = MODID, bus = Mod.EventBusSubscriber.Bus.MOD)
    public static class ModEvents {
        @SubscribeEvent
        public static void onEntityAttributeCreation(EntityAttributeCreationEvent event) {

        // Every living entity type registered above needs an attribute entry here, or it cannot be
        // created. Both plants use the same base attribute set with the same two overrides.
        event.put(PEASHOOTER.get(), Mob.m_21552_()
                .m_22268_(Attributes.f_22276_, 10.0)
                .m_22268_(Attributes.f_22279_, 0.0)
                .m_22265_());
        event.put(SNOW_PEA.get(), Mob.m_21552_()
                .m_22268_(Attributes.f_22276_, 10.0)
                .m_22268_(Attributes.f_22279_, 0.0)
                .m_22265_());
        // The basic, flag and ducky tube zombies use the vanilla zombie attributes with three
        // overrides set to 0.0. Any value not set here keeps the zombie default.
        event.put(BASIC_ZOMBIE.get(), Zombie.m_34328_()
            .m_22268_(Attributes.f_22284_, 0.0)
            .m_22268_(Attributes.f_22285_, 0.0)
            .m_22268_(Attributes.f_22278_, 0.0)
            .m_22265_());
            
        event.put(BASIC_ZOMBIE_FLAG.get(), Zombie.m_34328_()
            .m_22268_(Attributes.f_22284_, 0.0)
            .m_22268_(Attributes.f_22285_, 0.0)
            .m_22268_(Attributes.f_22278_, 0.0)
            .m_22265_());
        // Each flag variant uses exactly the same attribute values as its base type, for cone,
        // bucket and basic alike. Change them in pairs.
        event.put(CONEHEAD_ZOMBIE.get(), Zombie.m_34328_()
            .m_22268_(Attributes.f_22276_, 40.0)
            .m_22268_(Attributes.f_22284_, 6.0)
            .m_22268_(Attributes.f_22285_, 0.0)
            .m_22268_(Attributes.f_22278_, 0.0)
            .m_22265_());
        event.put(CONEHEAD_ZOMBIE_FLAG.get(), Zombie.m_34328_()
            .m_22268_(Attributes.f_22276_, 40.0)
            .m_22268_(Attributes.f_22284_, 6.0)
            .m_22268_(Attributes.f_22285_, 0.0)
            .m_22268_(Attributes.f_22278_, 0.0)
            .m_22265_());
        event.put(BUCKETHEAD_ZOMBIE.get(), Zombie.m_34328_()
            .m_22268_(Attributes.f_22276_, 60.0)
            .m_22268_(Attributes.f_22284_, 10.0)
            .m_22268_(Attributes.f_22285_, 0.0)
            .m_22268_(Attributes.f_22278_, 0.0)
            .m_22265_());
        event.put(BUCKETHEAD_ZOMBIE_FLAG.get(), Zombie.m_34328_()
            .m_22268_(Attributes.f_22276_, 60.0)
            .m_22268_(Attributes.f_22284_, 10.0)
            .m_22268_(Attributes.f_22285_, 0.0)
            .m_22268_(Attributes.f_22278_, 0.0)
            .m_22265_());
        event.put(DUCKY_TUBE_ZOMBIE.get(), Zombie.m_34328_()
            .m_22268_(Attributes.f_22284_, 0.0)
            .m_22268_(Attributes.f_22285_, 0.0)
            .m_22268_(Attributes.f_22278_, 0.0)
            .m_22265_());
        // The screendoor zombie is the only type given a non-zero value, 0.2, for the last
        // override. Every other zombie type sets that attribute to 0.0.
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
        }
    }

    // You can use SubscribeEvent and let the Event Bus discover methods to call
    @SubscribeEvent
    public void onServerStarting(ServerStartingEvent event) {
        LOGGER.info("HELLO from server starting");
    }

    // You can use EventBusSubscriber to automatically register all static methods in the class annotated with @SubscribeEvent
    @Mod.EventBusSubscriber(modid = MODID, bus = Mod.EventBusSubscriber.Bus.FORGE, value = Dist.CLIENT)
    public static class ClientSoundEvents {
        /**
         * This runs on the client game bus only, as set by Dist.CLIENT and Bus.FORGE on the class.
         */
        @SubscribeEvent
        public static void onPlaySound(PlaySoundEvent event) {
            SoundInstance instance = event.getSound();
            // The event can carry no sound. Without this check, calling m_7904_ on it would throw.
            if (instance == null) {
                return;
            }
            if (isVanillaZombieHurtSound(instance.m_7904_())) {
                // Setting the sound to null stops it from playing. Because the match is by
                // location alone, these sounds are muted for every source, including vanilla mobs,
                // not only this mod's entities.
                event.setSound(null);
            }
        }

        /**
         * This is a plain equality check against five fixed vanilla sound event locations. Adding
         * or removing a sound means editing this list.
         */
        private static boolean isVanillaZombieHurtSound(ResourceLocation location) {
            return location.equals(SoundEvents.f_12608_.m_11660_())
                    || location.equals(SoundEvents.f_12046_.m_11660_())
                    || location.equals(SoundEvents.f_11819_.m_11660_())
                    || location.equals(SoundEvents.f_12646_.m_11660_())
                    || location.equals(SoundEvents.f_12613_.m_11660_());
        }
    }

    // You can use EventBusSubscriber to automatically register all static methods in the class annotated with @SubscribeEvent
    @Mod.EventBusSubscriber(modid = MODID, bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
    public static class ClientModEvents {
        @SubscribeEvent
        public static void registerLayerDefinitions(EntityRenderersEvent.RegisterLayerDefinitions event) {
            // Every layer location that a renderer bakes must be registered here, or building that
            // renderer fails when models load. Each zombie registers three locations: LAYER,
            // INNER_ARMOR_LAYER and OUTER_ARMOR_LAYER. The two armor locations reuse the body
            // model's createLayer.
            event.registerLayerDefinition(PeashooterModel.LAYER_LOCATION, PeashooterModel::createBodyLayer);
            event.registerLayerDefinition(SnowPeaModel.LAYER_LOCATION, SnowPeaModel::createBodyLayer);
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
            event.registerLayerDefinition(ConeheadZombieFlagRenderer.INNER_ARMOR_LAYER, ConeheadZombieFlagModel::createLayer);
            event.registerLayerDefinition(ConeheadZombieFlagRenderer.OUTER_ARMOR_LAYER, ConeheadZombieFlagModel::createLayer);
            event.registerLayerDefinition(BucketheadZombieRenderer.LAYER, BucketheadZombieModel::createLayer);
            event.registerLayerDefinition(BucketheadZombieRenderer.INNER_ARMOR_LAYER, BucketheadZombieModel::createLayer);
            event.registerLayerDefinition(BucketheadZombieRenderer.OUTER_ARMOR_LAYER, BucketheadZombieModel::createLayer);
            event.registerLayerDefinition(BucketheadZombieFlagRenderer.LAYER, BucketheadZombieFlagModel::createLayer);
            event.registerLayerDefinition(BucketheadZombieFlagRenderer.INNER_ARMOR_LAYER, BucketheadZombieFlagModel::createLayer);
            event.registerLayerDefinition(BucketheadZombieFlagRenderer.OUTER_ARMOR_LAYER, BucketheadZombieFlagModel::createLayer);
            event.registerLayerDefinition(DuckyTubeZombieRenderer.LAYER, DuckyTubeZombieModel::createLayer);
            event.registerLayerDefinition(DuckyTubeZombieRenderer.INNER_ARMOR_LAYER, DuckyTubeZombieModel::createLayer);
            event.registerLayerDefinition(DuckyTubeZombieRenderer.OUTER_ARMOR_LAYER, DuckyTubeZombieModel::createLayer);
            // This flag layer location is built inline rather than taken from a renderer constant.
            // Any code that bakes it must use the same namespace, path "flag" and layer name
            // "main".
            event.registerLayerDefinition(new ModelLayerLocation(ResourceLocation.fromNamespaceAndPath(MODID, "flag"), "main"), Flag::createBodyLayer);
            event.registerLayerDefinition(ScreendoorZombieRenderer.LAYER, ScreendoorZombieModel::createLayer);
            event.registerLayerDefinition(ScreendoorZombieRenderer.INNER_ARMOR_LAYER, ScreendoorZombieModel::createLayer);
            event.registerLayerDefinition(ScreendoorZombieRenderer.OUTER_ARMOR_LAYER, ScreendoorZombieModel::createLayer);
            event.registerLayerDefinition(NewspaperZombieRenderer.LAYER, NewspaperZombieModel::createLayer);
            event.registerLayerDefinition(NewspaperZombieRenderer.INNER_ARMOR_LAYER, NewspaperZombieModel::createLayer);
            event.registerLayerDefinition(NewspaperZombieRenderer.OUTER_ARMOR_LAYER, NewspaperZombieModel::createLayer);
        }
        @SubscribeEvent
        public static void onClientSetup(FMLClientSetupEvent event) {
            // Each entity type that can exist on the client needs a renderer registered here. That
            // includes the plain and frost pea projectiles. The flag zombies reuse their own
            // renderer classes, whose layers are registered above.
            EntityRenderers.m_174036_(PEASHOOTER.get(), PeashooterRenderer::new);
            EntityRenderers.m_174036_(SNOW_PEA.get(), SnowPeaRenderer::new);
            EntityRenderers.m_174036_(BASIC_ZOMBIE.get(), BasicZombieRenderer::new);
            EntityRenderers.m_174036_(CONEHEAD_ZOMBIE.get(), ConeheadZombieRenderer::new);
            EntityRenderers.m_174036_(BUCKETHEAD_ZOMBIE.get(), BucketheadZombieRenderer::new);
            EntityRenderers.m_174036_(DUCKY_TUBE_ZOMBIE.get(), DuckyTubeZombieRenderer::new);
            EntityRenderers.m_174036_(SCREENDOOR_ZOMBIE.get(), ScreendoorZombieRenderer::new);
            EntityRenderers.m_174036_(NEWSPAPER_ZOMBIE.get(), NewspaperZombieRenderer::new);
            EntityRenderers.m_174036_(BASIC_ZOMBIE_FLAG.get(), BasicZombieFlagRenderer::new);
            EntityRenderers.m_174036_(CONEHEAD_ZOMBIE_FLAG.get(), ConeheadZombieFlagRenderer::new);
            EntityRenderers.m_174036_(BUCKETHEAD_ZOMBIE_FLAG.get(), BucketheadZombieFlagRenderer::new);
            EntityRenderers.m_174036_(PEA.get(), PeaRenderer::new);
            EntityRenderers.m_174036_(FROST_PEA.get(), FrostPeaRenderer::new);

            // The flower pot block is given a non-default render type. Without this it would draw
            // with the default solid layer.
            ItemBlockRenderTypes.setRenderLayer(
                ModBlocks.FLOWER_POT.get(),
                RenderType.m_110463_());

            LOGGER.info("HELLO FROM CLIENT SETUP");
            // This is read during client setup, when the Minecraft client instance is already
            // available.
            LOGGER.info("MINECRAFT NAME >> {}", Minecraft.m_91087_().m_91094_().m_92546_());
        }
    }
}
