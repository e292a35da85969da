// Stand-in for Forge's mod loading: mods, event subscribers, registry and setup events.
package standin.launch;

import java.io.IOException;
import java.net.URI;
import java.net.URL;
import java.nio.file.FileSystem;
import java.nio.file.FileSystems;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Items;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.server.ServerStartingEvent;
import net.minecraftforge.eventbus.EventBus;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.ForgeRegistry;
import net.minecraftforge.registries.RegisterEvent;

import org.objectweb.asm.ClassReader;
import org.objectweb.asm.Type;
import org.objectweb.asm.tree.AnnotationNode;
import org.objectweb.asm.tree.ClassNode;
import org.spongepowered.asm.mixin.MixinEnvironment;

public final class Loader {
    public static final Map<String, IEventBus> MODS = new LinkedHashMap<>();
    private static boolean loaded;

    private Loader() {
    }

    /** Loads every mod on the classpath, once: what Forge does before the game starts. */
    public static synchronized void load() throws Exception {
        if (loaded) return;
        loaded = true;
        MixinAgent.check();
        Class.forName(Items.class.getName());
        // Mod jars are those with a META-INF/mods.toml; the stand-ins' own jar is read first.
        List<URL> tomls = Collections.list(ClassLoader.getSystemResources("META-INF/mods.toml"));
        String own = Loader.class.getProtectionDomain().getCodeSource().getLocation().toString();
        tomls.sort((first, second) -> Boolean.compare(!first.toString().contains(own), !second.toString().contains(own)));
        // A class on the classpath twice (the agent's jar is on it too) counts once, as the JVM loads it once.
        Map<String, ClassNode> classes = new LinkedHashMap<>();
        for (URL toml : tomls) scan(toml.toString(), classes);
        for (ClassNode node : classes.values()) {
            // Mods are found by their @Mod annotation alone, not by the mod ids listed in
            // mods.toml as Forge does.
            String id = (String) value(node, "Mod;", "value", null);
            if (id == null) continue;
            MODS.put(id, new EventBus());
            FMLJavaModLoadingContext.begin(MODS.get(id));
            load(node).getConstructor().newInstance();
        }
        for (ClassNode node : classes.values()) {
            String modid = (String) value(node, "Mod$EventBusSubscriber;", "modid", "");
            if (modid == null) continue;
            // The Dist list is ignored, so every subscriber is registered; Forge skips those that
            // do not list the running side.
            String[] bus = (String[]) value(node, "Mod$EventBusSubscriber;", "bus", new String[] {"", "FORGE"});
            (bus[1].equals("MOD") ? MODS.get(modid) : MinecraftForge.EVENT_BUS).register(load(node));
        }
        for (ForgeRegistry<?> registry : ForgeRegistries.ALL) {
            for (IEventBus bus : MODS.values()) bus.post(new RegisterEvent(registry));
        }
        List<Runnable> work = new ArrayList<>();
        for (IEventBus bus : MODS.values()) bus.post(new FMLClientSetupEvent(work));
        // Enqueued work runs after every mod's setup listener, in order, on this thread; Forge
        // dispatches setup listeners in parallel.
        work.forEach(Runnable::run);
        MinecraftForge.EVENT_BUS.post(new ServerStartingEvent());
        // Mixin's audit loads every mixin target now, so a rejected mixin shows at the start.
        MixinEnvironment.getCurrentEnvironment().audit();
        MixinAgent.check();
    }

    private static void scan(String toml, Map<String, ClassNode> classes) throws IOException {
        FileSystem jar = toml.startsWith("jar:")
                ? FileSystems.newFileSystem(URI.create(toml.substring(0, toml.indexOf("!/"))), Map.of()) : null;
        Path root = jar != null ? jar.getPath("/") : Path.of(URI.create(toml)).getParent().getParent();
        for (Path file : Files.walk(root).filter(path -> path.toString().endsWith(".class")).sorted().toList()) {
            ClassNode node = new ClassNode();
            new ClassReader(Files.readAllBytes(file)).accept(node, ClassReader.SKIP_CODE);
            classes.putIfAbsent(node.name, node);
        }
        if (jar != null) jar.close();
    }

    /** The value of a Forge annotation on the class: fallback when the value is left out, null without the annotation. */
    private static Object value(ClassNode node, String annotation, String name, Object fallback) {
        for (AnnotationNode found : node.visibleAnnotations == null ? List.<AnnotationNode>of() : node.visibleAnnotations) {
            if (!found.desc.equals("Lnet/minecraftforge/fml/common/" + annotation)) continue;
            for (int i = 0; found.values != null && i < found.values.size(); i += 2) {
                if (found.values.get(i).equals(name)) return found.values.get(i + 1);
            }
            return fallback;
        }
        return null;
    }

    private static Class<?> load(ClassNode node) throws ClassNotFoundException {
        return Class.forName(Type.getObjectType(node.name).getClassName());
    }

    public static void main(String[] args) throws Exception {
        load();
        System.out.println("Constructed mods: " + String.join(", ", MODS.keySet()));
        String[] kinds = {"block", "item", "menu"};
        for (int i = 0; i < kinds.length; i++) {
            for (ResourceLocation id : ForgeRegistries.ALL.get(i).getKeys()) {
                if (id.m_135827_().equals("selvevo_tweaks")) System.out.println("Registered " + kinds[i] + " " + id);
            }
        }
        MixinAgent.TRANSFORMED.forEach(name -> System.out.println("Mixin transformed " + name));
    }
}
