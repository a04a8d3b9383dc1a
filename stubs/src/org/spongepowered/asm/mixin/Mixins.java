// Stand-in for the Mixin runtime: calls a target method's @At("HEAD") @Inject handlers from the mod's mixin config.
package org.spongepowered.asm.mixin;

import com.google.gson.*;
import java.io.*;
import java.lang.reflect.*;
import java.net.URL;
import java.util.*;
import java.util.jar.Manifest;
import net.minecraftforge.fml.ModLoadingContext;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * Unlike Mixin, which weaves handlers into bytecode, nothing runs unless the target calls
 * callHead, only HEAD injects are honoured and cancellable is never checked.
 */
public class Mixins {
    private static List<Class<?>> mixins;

    /** Mixin classes of the configs named by MixinConfigs manifest attributes, else of <modid>.mixins.json. */
    private static synchronized List<Class<?>> mixins() throws Exception {
        if (mixins != null) return mixins;
        ClassLoader cl = Thread.currentThread().getContextClassLoader();
        Set<String> configs = new LinkedHashSet<>();
        for (URL u : Collections.list(cl.getResources("META-INF/MANIFEST.MF")))
            try (InputStream in = u.openStream()) {
                String names = new Manifest(in).getMainAttributes().getValue("MixinConfigs");
                if (names != null) for (String n : names.split(",")) configs.add(n.trim());
            }
        if (configs.isEmpty()) configs.add(ModLoadingContext.get().modId + ".mixins.json");
        List<Class<?>> found = new ArrayList<>();
        for (String name : configs) {
            URL url = cl.getResource(name);
            if (url == null) continue;
            try (Reader in = new InputStreamReader(url.openStream(), "UTF-8")) {
                JsonObject json = JsonParser.parseReader(in).getAsJsonObject();
                for (String list : new String[] { "mixins", "client" })
                    if (json.has(list)) for (JsonElement e : json.getAsJsonArray(list))
                        found.add(Class.forName(json.get("package").getAsString() + "." + e.getAsString(), true, cl));
            }
        }
        return mixins = found;
    }

    public static <R> CallbackInfoReturnable<R> callHead(Object target, String method) {
        CallbackInfoReturnable<R> cir = new CallbackInfoReturnable<>();
        try {
            for (Class<?> mixin : mixins()) {
                Mixin m = mixin.getAnnotation(Mixin.class);
                if (m == null || Arrays.stream(m.value()).noneMatch(t -> t.isInstance(target))) continue;
                for (Method h : mixin.getDeclaredMethods()) {
                    Inject inj = h.getAnnotation(Inject.class);
                    // Descriptors are dropped, so every overload of the name matches, unlike
                    // Mixin.
                    if (inj == null || Arrays.stream(inj.method()).noneMatch(n -> n.split("\\(")[0].equals(method))
                            || Arrays.stream(inj.at()).noneMatch(a -> a.value().equals("HEAD"))) continue;
                    h.setAccessible(true);
                    h.invoke(shadowOf(mixin, target), cir);
                    if (cir.isCancelled()) return cir;
                }
            }
        } catch (InvocationTargetException e) {
            throw e.getCause() instanceof RuntimeException r ? r : new RuntimeException(e.getCause());
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        return cir;
    }

    /** An instance of the mixin class (no constructor run) whose @Shadow fields hold the target's values. */
    private static Object shadowOf(Class<?> mixin, Object target) throws Exception {
        Field f = Class.forName("sun.misc.Unsafe").getDeclaredField("theUnsafe");
        f.setAccessible(true);
        Object unsafe = f.get(null), self = unsafe.getClass().getMethod("allocateInstance", Class.class).invoke(unsafe, mixin);
        for (Field s : mixin.getDeclaredFields())
            if (s.isAnnotationPresent(Shadow.class)) {
                Class<?> c = target.getClass();
                while (Arrays.stream(c.getDeclaredFields()).noneMatch(t -> t.getName().equals(s.getName()))) c = c.getSuperclass();
                Field t = c.getDeclaredField(s.getName());
                t.setAccessible(true);
                s.setAccessible(true);
                // A copy: writes to this @Shadow field never reach the target, unlike Mixin.
                s.set(self, t.get(target));
            }
        return self;
    }
}
