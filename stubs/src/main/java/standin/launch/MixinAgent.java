// Stand-in for Forge's launcher: boots the real Mixin and passes each loaded class through it.
package standin.launch;

import java.lang.instrument.ClassFileTransformer;
import java.lang.instrument.Instrumentation;
import java.lang.reflect.Method;
import java.security.ProtectionDomain;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.mixin.MixinEnvironment;
import org.spongepowered.asm.mixin.Mixins;
import org.spongepowered.asm.mixin.transformer.IMixinTransformer;

/** Java agent: {@code -javaagent:stubs.jar=<mixin config>}. */
public final class MixinAgent {

    public static final List<String> TRANSFORMED = new CopyOnWriteArrayList<>();
    /**
     * Classes that Mixin rejected. The JVM swallows a transformer's exception and loads the class
     * unmixed, so the failure is kept here for the loader and the tests to fail on.
     */
    public static final List<String> FAILURES = new CopyOnWriteArrayList<>();

    private MixinAgent() {
    }

    public static void premain(String config, Instrumentation instrumentation) throws Exception {
        System.setProperty("mixin.service", AgentMixinService.class.getName());
        MixinBootstrap.init();
        // The run is a client with its integrated server.
        MixinEnvironment.getDefaultEnvironment().setSide(MixinEnvironment.Side.CLIENT);
        Mixins.addConfiguration(config);
        // Forge's launcher moves the environment on; without it no mixin applies and nothing is said.
        Method gotoPhase = MixinEnvironment.class.getDeclaredMethod("gotoPhase", MixinEnvironment.Phase.class);
        gotoPhase.setAccessible(true);
        gotoPhase.invoke(null, MixinEnvironment.Phase.INIT);
        gotoPhase.invoke(null, MixinEnvironment.Phase.DEFAULT);
        IMixinTransformer transformer = (IMixinTransformer) AgentMixinService.factory.createTransformer();
        instrumentation.addTransformer(new ClassFileTransformer() {
            @Override
            public byte[] transform(ClassLoader loader, String name, Class<?> redefined, ProtectionDomain domain,
                                    byte[] bytes) {
                if (loader == null || name == null || name.startsWith("java/") || name.startsWith("jdk/")
                        || name.startsWith("sun/") || name.startsWith("org/spongepowered/")
                        || name.startsWith("org/objectweb/asm/") || name.startsWith("standin/launch/")) {
                    return null;
                }
                String className = name.replace('/', '.');
                try {
                    byte[] result = transformer.transformClassBytes(className, className, bytes);
                    if (result == bytes) return null;
                    TRANSFORMED.add(className);
                    return result;
                } catch (Throwable failure) {
                    FAILURES.add(className + ": " + failure);
                    failure.printStackTrace();
                    return null;
                }
            }
        });
    }

    public static void check() {
        if (!FAILURES.isEmpty()) throw new IllegalStateException("Mixin failed on " + FAILURES);
    }
}
