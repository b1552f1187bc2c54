// Stand-in for Forge's mod loader (not the real Forge): finds the mod by its mods.toml, constructs it and fires the loading events.
package host;

import com.electronwill.nightconfig.core.file.FileNotFoundAction;
import com.electronwill.nightconfig.toml.TomlParser;
import java.io.IOException;
import java.io.InputStream;
import java.net.JarURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.jar.JarFile;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;
import net.minecraft.locale.Language;
import net.minecraft.tags.TagKey;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.client.event.RegisterGuiOverlaysEvent;
import net.minecraftforge.client.event.RegisterKeyMappingsEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.event.config.ModConfigEvent;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.DeferredRegister;

public final class ModLoader {
    private static final Pattern MOD_ID = Pattern.compile("(?m)^\\s*modId\\s*=\\s*\"([^\"]+)\"");

    private ModLoader() {
    }

    /** Loads the one mod on the classpath, as Forge and the game (both sides) would; returns its mod id. */
    public static String load(ClassLoader loader) throws ReflectiveOperationException, IOException {
        URL toml = loader.getResource("META-INF/mods.toml");
        if (toml == null) {
            throw new IllegalStateException("No META-INF/mods.toml on the classpath: no mod to load");
        }
        String modId;
        try (InputStream in = toml.openStream()) {
            Matcher m = MOD_ID.matcher(new String(in.readAllBytes(), StandardCharsets.UTF_8));
            // Only the first modId line in the file is used, whereas Forge reads every [[mods]]
            // entry in a mods.toml and loads each mod it lists.
            if (!m.find()) {
                throw new IllegalStateException("No modId in " + toml);
            }
            modId = m.group(1);
        }
        Class<?> modClass = null;
        List<Class<?>> subscribers = new ArrayList<>();
        for (String name : classNames(toml)) {
            Class<?> c = Class.forName(name, false, loader);
            Mod mod = c.getAnnotation(Mod.class);
            Mod.EventBusSubscriber sub = c.getAnnotation(Mod.EventBusSubscriber.class);
            if (mod != null && mod.value().equals(modId)) {
                modClass = c;
            }
            if (sub != null && (sub.modid().isEmpty() || sub.modid().equals(modId))) {
                subscribers.add(c);
            }
        }
        if (modClass == null) {
            throw new IllegalStateException("No @Mod(\"" + modId + "\") class beside " + toml);
        }

        FMLJavaModLoadingContext context = new FMLJavaModLoadingContext(modId);
        try {
            modClass.getConstructor(FMLJavaModLoadingContext.class).newInstance(context);
        } catch (NoSuchMethodException e) {
            modClass.getConstructor().newInstance();
        }
        IEventBus modBus = context.getModEventBus();
        // The host plays both sides, so Dist.CLIENT subscribers are registered too.
        for (Class<?> c : subscribers) {
            boolean mod = c.getAnnotation(Mod.EventBusSubscriber.class).bus() == Mod.EventBusSubscriber.Bus.MOD;
            (mod ? modBus : MinecraftForge.EVENT_BUS).register(c);
        }

        DeferredRegister.registerAll();
        TagKey.loadTags(loader);
        TagKey.bindTags();
        Language.load(loader);
        // Each config is read from config/<file name> in the game folder (the host's: the folder it is started from); no file, the defaults.
        for (ModConfig config : context.getConfigs()) {
            // Every config, server ones included, is read from this one config folder, whereas
            // Forge reads server configs from each world's serverconfig folder; a missing file is
            // not written out here with defaults as Forge does.
            config.getSpec().acceptConfig(new TomlParser().parse(Paths.get("config", config.getFileName()), FileNotFoundAction.READ_NOTHING));
            modBus.post(new ModConfigEvent.Loading(config));
        }
        modBus.post(new FMLCommonSetupEvent());
        modBus.post(new EntityAttributeCreationEvent());
        modBus.post(new RegisterKeyMappingsEvent());
        modBus.post(new EntityRenderersEvent.RegisterLayerDefinitions());
        modBus.post(new EntityRenderersEvent.RegisterRenderers());
        modBus.post(new RegisterGuiOverlaysEvent());
        modBus.post(new FMLClientSetupEvent());
        return modId;
    }

    /** The classes in the classpath entry (directory or jar) that holds the mods.toml. */
    private static List<String> classNames(URL toml) throws IOException {
        List<String> names = new ArrayList<>();
        if ("jar".equals(toml.getProtocol())) {
            JarURLConnection connection = (JarURLConnection) toml.openConnection();
            connection.setUseCaches(false);
            try (JarFile jar = connection.getJarFile()) {
                jar.stream().map(e -> e.getName()).filter(ModLoader::isClass).forEach(n -> names.add(className(n)));
            }
            return names;
        }
        Path root;
        try {
            root = Paths.get(toml.toURI()).getParent().getParent();
        } catch (java.net.URISyntaxException e) {
            throw new IllegalStateException(e);
        }
        try (Stream<Path> files = Files.walk(root)) {
            files.map(p -> root.relativize(p).toString().replace('\\', '/'))
                    .filter(ModLoader::isClass).forEach(n -> names.add(className(n)));
        }
        return names;
    }

    private static boolean isClass(String path) {
        return path.endsWith(".class") && !path.contains("-");
    }

    private static String className(String path) {
        return path.substring(0, path.length() - ".class".length()).replace('/', '.');
    }
}
