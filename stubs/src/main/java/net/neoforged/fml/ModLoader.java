// Stand-in for the host type net.neoforged.fml.ModLoader: finds, constructs and sets up the mods on the class path.
package net.neoforged.fml;

import com.electronwill.nightconfig.core.Config;
import com.electronwill.nightconfig.toml.TomlParser;
import com.mojang.logging.LogUtils;

import io.github.classgraph.ClassGraph;
import io.github.classgraph.ClassInfo;
import io.github.classgraph.ScanResult;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.level.block.Blocks;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.BusBuilder;
import net.neoforged.bus.api.Event;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.config.ModConfig;
import net.neoforged.fml.event.IModBusEvent;
import net.neoforged.fml.event.lifecycle.FMLCommonSetupEvent;
import net.neoforged.neoforge.client.event.RegisterMenuScreensEvent;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.network.event.RegisterPayloadHandlersEvent;
import net.neoforged.neoforge.registries.RegisterEvent;

import org.slf4j.Logger;

public final class ModLoader {
    private static final Logger LOGGER = LogUtils.getLogger();
    private static final Map<String, ModContainer> MODS = new LinkedHashMap<>();
    private static Dist loadedDist;

    private ModLoader() {
    }

    public static ModContainer getMod(String modId) {
        return MODS.get(modId);
    }

    /**
     * Loads the mods named by every META-INF/neoforge.mods.toml on the class path (once per
     * process), then reads their configs from runDir/config.
     */
    public static synchronized void load(Dist dist, Path runDir) {
        boolean first = loadedDist == null;
        if (first) {
            loadedDist = dist;
            construct(dist);
        }
        for (ModContainer mod : MODS.values()) {
            for (ModConfig config : mod.getConfigs()) config.load(runDir.resolve("config"));
        }
        if (first) {
            postModBusEvent(new FMLCommonSetupEvent());
            postModBusEvent(new RegisterPayloadHandlersEvent());
            if (dist == Dist.CLIENT) postModBusEvent(new RegisterMenuScreensEvent());
        }
    }

    public static void postModBusEvent(Event event) {
        for (ModContainer mod : MODS.values()) mod.getEventBus().post(event);
    }

    private static void construct(Dist dist) {
        // the vanilla content exists before any mod registers its own
        List.of(Blocks.AIR, Items.AIR, MobEffects.SLOWNESS, Enchantments.FORTUNE);
        try (ScanResult scan = new ClassGraph().enableClassInfo().enableAnnotationInfo().scan()) {
            for (var resource : scan.getResourcesWithPath("META-INF/neoforge.mods.toml")) {
                Config toml = new TomlParser().parse(resource.getContentAsString());
                List<Config> mods = toml.get("mods");
                for (Config modInfo : mods) {
                    String modId = modInfo.get("modId");
                    IEventBus bus = BusBuilder.builder().markerType(IModBusEvent.class).build();
                    MODS.put(modId, new ModContainer(modId, bus));
                    LOGGER.info("Found mod {} {}", modId, (Object) modInfo.get("version"));
                }
            }
            for (ModContainer mod : MODS.values()) {
                for (ClassInfo info : scan.getClassesWithAnnotation(Mod.class)) {
                    Mod annotation = info.loadClass().getAnnotation(Mod.class);
                    if (annotation.value().equals(mod.getModId()) && Arrays.asList(annotation.dist()).contains(dist)) {
                        construct(info.loadClass(), mod, dist);
                    }
                }
                for (ClassInfo info : scan.getClassesWithAnnotation(EventBusSubscriber.class)) {
                    EventBusSubscriber annotation = info.loadClass().getAnnotation(EventBusSubscriber.class);
                    if (annotation.modid().equals(mod.getModId()) && Arrays.asList(annotation.value()).contains(dist)) {
                        subscribe(info.loadClass(), mod);
                    }
                }
            }
        } catch (java.io.IOException e) {
            throw new IllegalStateException("Cannot read neoforge.mods.toml", e);
        }
        for (Registry<?> registry : BuiltInRegistries.all()) postModBusEvent(new RegisterEvent(registry));
    }

    /** Calls the mod class's constructor, handing it the mod bus, container or dist by parameter type. */
    private static void construct(Class<?> modClass, ModContainer mod, Dist dist) {
        // Uses the first public constructor, where NeoForge fails unless the mod class has exactly
        // one.
        Constructor<?> constructor = modClass.getConstructors()[0];
        Object[] args = Arrays.stream(constructor.getParameterTypes()).map(type -> {
            if (type == IEventBus.class) return mod.getEventBus();
            if (type == ModContainer.class) return mod;
            if (type == Dist.class) return dist;
            throw new IllegalStateException("Unsupported mod constructor parameter " + type);
        }).toArray();
        try {
            constructor.newInstance(args);
        } catch (InstantiationException | IllegalAccessException | InvocationTargetException e) {
            throw new IllegalStateException("Failed to construct mod " + mod.getModId(), e);
        }
    }

    /** Registers the static listeners on the mod bus when they take mod-bus events, else on the game bus. */
    private static void subscribe(Class<?> subscriber, ModContainer mod) {
        boolean modBus = false;
        for (Method method : subscriber.getMethods()) {
            if (method.isAnnotationPresent(SubscribeEvent.class) && Modifier.isStatic(method.getModifiers())
                    && IModBusEvent.class.isAssignableFrom(method.getParameterTypes()[0])) {
                modBus = true;
            }
        }
        (modBus ? mod.getEventBus() : NeoForge.EVENT_BUS).register(subscriber);
    }
}
