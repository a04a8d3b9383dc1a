// Stand-in for the game's main class: loads the mod as Forge does, then plays stdin actions (see STANDIN.md).
package net.minecraft.client.main;

import java.io.*;
import java.net.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.Stream;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.client.gui.components.events.GuiEventListener;
import net.minecraft.client.gui.screens.*;
import net.minecraft.server.level.*;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.ai.attributes.DefaultAttributes;
import net.minecraft.world.item.*;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.*;
import net.minecraftforge.client.gui.overlay.GuiOverlayManager;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.*;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.RegisterEvent;
import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class Main {
    private static boolean booted;

    /**
     * Unlike the game's real entry point, which parses launch arguments and runs a render loop,
     * args are ignored and time passes only on tick actions, so nothing moves between other input
     * lines.
     */
    public static void main(String[] args) throws IOException {
        boot();
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line; (line = in.readLine()) != null && !line.trim().equals("quit"); )
            try {
                act(line);
            } catch (RuntimeException | Error e) {
                System.out.println("[error] " + e);
                e.printStackTrace();
            }
        quit();
        System.exit(0);
    }

    public static synchronized void boot() {
        if (booted) return;
        booted = true;
        new Minecraft(new File("."));
        // What `look` reports is what the last frame drew.
        MinecraftForge.EVENT_BUS.addListener(TickEvent.RenderTickEvent.class, e -> {
            if (e.phase == TickEvent.Phase.START) {
                GeoEntityRenderer.animations.clear();
                GuiOverlayManager.hudText.clear();
            }
        });
        try {
            loadMod();
        } catch (Exception e) {
            throw new RuntimeException("Mod loading failed", e);
        }
        IEventBus bus = FMLJavaModLoadingContext.get().getModEventBus();
        bus.post(new RegisterEvent());
        EntityAttributeCreationEvent attributes = new EntityAttributeCreationEvent();
        bus.post(attributes);
        attributes.map.forEach(DefaultAttributes::put);
        bus.post(new FMLCommonSetupEvent());
        bus.post(new FMLClientSetupEvent());
        bus.post(new EntityRenderersEvent.RegisterRenderers());
        bus.post(new RegisterGuiOverlaysEvent());
        Minecraft.m_91087_().m_91152_(new TitleScreen());
    }

    /** META-INF/mods.toml names the mod; the classes of its folder or jar are scanned for @Mod annotations. */
    private static void loadMod() throws Exception {
        ClassLoader cl = Thread.currentThread().getContextClassLoader();
        URL toml = cl.getResource("META-INF/mods.toml");
        if (toml == null) throw new IllegalStateException("No META-INF/mods.toml on the classpath");
        Matcher m;
        try (InputStream in = toml.openStream()) {
            m = Pattern.compile("modId\\s*=\\s*\"([^\"]+)\"").matcher(new String(in.readAllBytes(), StandardCharsets.UTF_8));
        }
        // Only the first modId in the file is loaded, unlike Forge, which loads each mod the file
        // lists.
        if (!m.find()) throw new IllegalStateException("No modId in " + toml);
        String modId = ModLoadingContext.get().modId = m.group(1);
        URI uri = toml.toURI();
        if (uri.getScheme().equals("jar")) try { FileSystems.newFileSystem(uri, Map.of()); } catch (FileSystemAlreadyExistsException e) { /* open */ }
        Path root = Paths.get(uri).getParent().getParent();
        List<Class<?>> subscribers = new ArrayList<>();
        Class<?> modClass = null;
        try (Stream<Path> files = Files.walk(root)) {
            for (Path p : (Iterable<Path>) files.filter(p -> p.toString().endsWith(".class")).sorted()::iterator) {
                if (!new String(Files.readAllBytes(p), StandardCharsets.ISO_8859_1).contains("Lnet/minecraftforge/fml/common/Mod")) continue;
                Class<?> c = Class.forName(root.relativize(p).toString().replace(".class", "").replace('/', '.'), false, cl);
                Mod mod = c.getAnnotation(Mod.class);
                if (mod != null && mod.value().equals(modId)) modClass = c;
                Mod.EventBusSubscriber sub = c.getAnnotation(Mod.EventBusSubscriber.class);
                if (sub != null && (sub.modid().isEmpty() || sub.modid().equals(modId)) && Arrays.asList(sub.value()).contains(Dist.CLIENT)) subscribers.add(c);
            }
        }
        if (modClass == null) throw new IllegalStateException("No class annotated @Mod(\"" + modId + "\")");
        var ctor = modClass.getDeclaredConstructor();
        ctor.setAccessible(true);
        ctor.newInstance();
        for (Class<?> c : subscribers)
            (c.getAnnotation(Mod.EventBusSubscriber.class).bus() == Mod.EventBusSubscriber.Bus.MOD
                    ? FMLJavaModLoadingContext.get().getModEventBus() : MinecraftForge.EVENT_BUS).register(c);
    }

    private static ServerPlayer player() {
        ServerPlayer sp = Minecraft.m_91087_().standInServerPlayer();
        if (sp == null) throw new IllegalStateException("not in a world");
        return sp;
    }

    public static void act(String line) {
        boot();
        line = line.trim();
        if (line.isEmpty() || line.startsWith("#")) return;
        Minecraft mc = Minecraft.m_91087_();
        Screen s = mc.f_91080_;
        String[] w = line.split("\\s+");
        String rest = line.substring(w[0].length()).trim();
        int n = w.length > 1 && w[w.length - 1].matches("\\d+") ? Integer.parseInt(w[w.length - 1]) : 1;
        switch (line.startsWith("/") ? "/" : w[0]) {
            case "/" -> player().m_20194_().standInRunCommand(player(), line.substring(1));
            case "click" -> {
                AbstractWidget b = s == null ? null : s.m_6702_().stream().filter(l -> l instanceof AbstractWidget a && a.f_93623_ && a.f_93624_
                        && a.m_6035_().getString().equals(rest)).map(l -> (AbstractWidget) l).findFirst().orElse(null);
                if (b == null) System.out.println("[click] no active button \"" + rest + "\"");
                else s.m_6375_(b.m_252754_() + b.m_5711_() / 2.0, b.m_252907_() + b.m_93694_() / 2.0, 0);
            }
            case "type" -> rest.chars().forEach(c -> { if (mc.f_91080_ != null) mc.f_91080_.m_5534_((char) c, 0); });
            case "key" -> {
                int code = switch (rest) { case "enter" -> 257; case "escape" -> 256; case "backspace" -> 259; default -> throw new IllegalArgumentException("key " + rest); };
                if (s != null) s.m_7933_(code, 0, 0);
                else if (code == 256) mc.m_91358_(false);
            }
            case "open" -> mc.standInJoin(rest);
            case "use" -> System.out.println("[use] " + rest + ": " + nearest(rest).m_6096_(player(), InteractionHand.MAIN_HAND));
            case "attack" -> {
                String name = w.length > 2 && w[w.length - 1].matches("\\d+") ? rest.substring(0, rest.lastIndexOf(' ')) : rest;
                Entity e = nearest(name);
                // Each hit deals a fixed 8 damage from the player, unlike a real attack, whose
                // damage comes from the held item and the player's attributes.
                for (int i = 0; i < n && e.m_6084_(); i++) e.m_6469_(player().m_269291_().m_269075_(player()), 8.0f);
                System.out.println("[attack] " + name + (e.m_6084_() ? " is alive" : " is dead"));
            }
            case "ride" -> System.out.println("[ride] " + (player().m_20329_(nearest(rest)) ? "riding " : "cannot ride ") + rest);
            case "tp" -> {
                ServerPlayer p = player();
                p.m_6021_(Double.parseDouble(w[1]), Double.parseDouble(w[2]), Double.parseDouble(w[3]));
                // as the position packet would, the client's player moves at once
                mc.f_91074_.m_7678_(p.m_20185_(), p.m_20186_(), p.m_20189_(), p.m_146908_(), p.m_146909_());
            }
            case "give" -> {
                Item item = Item.standInByName(w[1]);
                if (item == null) throw new IllegalArgumentException("no item " + w[1]);
                player().m_150109_().m_36054_(new ItemStack(item, n));
            }
            case "useitem" -> {
                ServerPlayer p = player();
                p.m_21205_().m_41682_(p.m_9236_(), p, InteractionHand.MAIN_HAND);
                System.out.println("[useitem] " + (p.m_6117_() ? "drawing " : "not using ") + p.m_21205_().m_41720_());
            }
            case "tick" -> {
                for (int i = 0; i < n; i++) {
                    ServerPlayer p = mc.standInServerPlayer();
                    if (p != null) p.m_20194_().standInTick();
                    mc.standInTick();
                    mc.standInFrame();
                }
            }
            case "respawn" -> player().m_20194_().standInRespawn(player());
            case "look" -> System.out.print(look());
            default -> System.out.println("[?] unknown action: " + line);
        }
    }

    /** The nearest living entity with that name. */
    private static Entity nearest(String name) {
        ServerPlayer p = player();
        List<Entity> all = p.m_9236_().standInEntities().stream().filter(e -> e != p && e.m_6084_()).toList();
        return all.stream().filter(e -> e.m_7755_().getString().equals(name)).min(Comparator.comparingDouble(e -> e.m_20280_(p)))
                .orElseThrow(() -> new IllegalArgumentException("no entity named " + name + "; there are: "
                        + all.stream().map(e -> e.m_7755_().getString()).distinct().sorted().toList()));
    }

    /** Draws one frame and describes what the player sees. */
    public static String look() {
        boot();
        Minecraft mc = Minecraft.m_91087_();
        mc.standInFrame();
        StringBuilder sb = new StringBuilder();
        Screen s = mc.f_91080_;
        sb.append("screen: ").append(s == null ? "none" : s.getClass().getSimpleName()).append('\n');
        if (s != null) for (GuiEventListener l : s.m_6702_())
            if (l instanceof AbstractWidget a) sb.append(String.format("  widget %s \"%s\" x=%d y=%d%s%s%n", a.getClass().getSimpleName(),
                    a.m_6035_().getString(), a.m_252754_(), a.m_252907_(), a.f_93623_ ? "" : " inactive", a.f_93624_ ? "" : " hidden"));
        List<String> screenText = new ArrayList<>(Font.drawn);
        GuiOverlayManager.hudText.forEach(screenText::remove);
        screenText.forEach(t -> sb.append("  text: ").append(t).append('\n'));
        GuiOverlayManager.hudText.forEach(t -> sb.append("hud: ").append(t).append('\n'));
        var music = mc.m_91397_().f_120179_;
        sb.append("music: ").append(music == null ? "none" : music.m_7904_()).append('\n');
        ServerPlayer sp = mc.standInServerPlayer();
        if (sp != null) {
            for (ServerBossEvent b : ServerBossEvent.standInShownTo(sp))
                sb.append(String.format("bossbar: %s %.2f%n", b.m_18861_().getString(), b.m_142717_()));
            sb.append("camera: ").append(pos(mc.m_91288_())).append('\n');
            sb.append("player: ").append(pos(mc.f_91074_)).append(String.format(" health %.1f%n", sp.m_21223_()));
        }
        GeoEntityRenderer.animations.forEach((e, a) -> sb.append("animation: ").append(e.m_7755_().getString()).append(" at ").append(pos(e)).append(": ").append(a).append('\n'));
        return sb.toString();
    }

    private static String pos(Entity e) {
        return e == null ? "none" : String.format("%.2f %.2f %.2f", e.m_20185_(), e.m_20186_(), e.m_20189_());
    }

    public static void quit() {
        if (Minecraft.m_91087_().standInServerPlayer() != null) Minecraft.m_91087_().standInLeave();
    }
}
