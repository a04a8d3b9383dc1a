// Stand-in for Minecraft: the client (player, level, screen, sound, music, camera) and its tick/frame/join/leave.
package net.minecraft.client;

import com.mojang.authlib.GameProfile;
import com.mojang.blaze3d.platform.Window;
import com.mojang.blaze3d.vertex.PoseStack;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import net.minecraft.CrashReport;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.screens.PauseScreen;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.gui.screens.TitleScreen;
import net.minecraft.client.gui.screens.worldselection.WorldOpenFlows;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRenderers;
import net.minecraft.client.sounds.MusicManager;
import net.minecraft.client.sounds.SoundManager;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.Music;
import net.minecraft.sounds.Musics;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.storage.LevelStorageSource;
import net.minecraftforge.client.event.ClientPlayerNetworkEvent;
import net.minecraftforge.client.event.RenderLevelStageEvent;
import net.minecraftforge.client.gui.overlay.ForgeGui;
import net.minecraftforge.client.gui.overlay.GuiOverlayManager;
import net.minecraftforge.client.gui.overlay.IGuiOverlay;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import org.spongepowered.asm.mixin.Mixins;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

public class Minecraft {
	private static Minecraft instance;
	/** Partial tick of every stand-in frame: each frame follows a whole tick. */
	private static final float PARTIAL = 0.0F;
	public final File f_91069_;
	public LocalPlayer f_91074_;
	public ClientLevel f_91073_;
	public Screen f_91080_;
	public final Font f_91062_ = new Font();
	public final Options f_91066_ = new Options();
	private final Window window = new Window();
	private final SoundManager soundManager = new SoundManager();
	private final MusicManager musicManager = new MusicManager(this);
	private final LevelStorageSource levelSource;
	private final Camera camera = new Camera();
	private final ForgeGui gui = new ForgeGui();
	private final MultiBufferSource buffers = new MultiBufferSource() {};
	private Entity cameraEntity;
	private MinecraftServer server;
	private ServerPlayer serverPlayer;
	private List<Runnable> joining;
	private CrashReport delayedCrash;

	public Minecraft(File gameDir) {
		f_91069_ = gameDir;
		levelSource = new LevelStorageSource(new File(gameDir, "saves"));
		instance = this;
	}

	public static Minecraft m_91087_() { return instance; }

	public Window m_91268_() { return window; }
	public SoundManager m_91106_() { return soundManager; }
	public MusicManager m_91397_() { return musicManager; }
	public LevelStorageSource m_91392_() { return levelSource; }
	public WorldOpenFlows m_231466_() { return new WorldOpenFlows(this); }
	public MinecraftServer m_91092_() { return server; }
	public Entity m_91288_() { return cameraEntity; }
	public void m_91118_(Entity e) { cameraEntity = e; }

	/** Runs at once; while a world is being joined, tasks wait until the local player exists (as vanilla's queue). */
	public void execute(Runnable task) {
		if (joining != null) joining.add(task);
		else task.run();
	}

	public void m_231412_(CrashReport report) {
		System.out.println("[crash] " + report);
		delayedCrash = report;
	}

	public void m_91152_(Screen screen) {
		// The old screen's removed() is not called and a dead player gets no death screen, both of
		// which vanilla's setScreen does.
		if (screen == null && f_91073_ == null) screen = new TitleScreen();
		f_91080_ = screen;
		if (screen != null) {
			System.out.println("[screen] " + screen.getClass().getSimpleName());
			screen.m_6575_(this, window.m_85445_(), window.m_85446_());
		}
	}

	public void m_91346_(Screen screen) { m_91152_(screen); }

	/** pauseGame: Escape in a world with no screen open. */
	public void m_91358_(boolean pauseOnly) {
		// Sounds are not paused here, unlike vanilla, which pauses them when it opens the pause
		// menu in singleplayer.
		if (f_91080_ == null && f_91073_ != null) m_91152_(new PauseScreen(!pauseOnly));
	}

	public Music m_91107_() {
		CallbackInfoReturnable<Music> cir = Mixins.callHead(this, "getSituationalMusic");
		// Without a mixin result this is always the same music; vanilla chooses it from the open
		// screen, the player's dimension and biome.
		return cir.isReturnValueSet() ? cir.getReturnValue() : Musics.f_11645_;
	}

	public void standInTick() {
		if (delayedCrash != null) throw new IllegalStateException(delayedCrash.toString(), delayedCrash.cause);
		MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.START));
		follow();
		if (f_91080_ != null) f_91080_.m_86600_();
		musicManager.m_120186_();
		MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.END));
	}

	/** The local player takes the server player's position (as the client applies position packets each loop). */
	private void follow() {
		if (f_91074_ != null && serverPlayer != null && cameraEntity == f_91074_)
			f_91074_.m_7678_(serverPlayer.m_20185_(), serverPlayer.m_20186_(), serverPlayer.m_20189_(), serverPlayer.m_146908_(), serverPlayer.m_146909_());
	}

	@SuppressWarnings({"unchecked", "rawtypes"})
	public void standInFrame() {
		Font.drawn.clear();
		follow();
		MinecraftForge.EVENT_BUS.post(new TickEvent.RenderTickEvent(TickEvent.Phase.START, PARTIAL));
		if (f_91073_ != null && cameraEntity != null) {
			for (Entity e : f_91073_.standInEntities()) {
				EntityRenderer r = EntityRenderers.get(e.m_6095_());
				if (r != null) r.m_7392_(e, e.m_146908_(), PARTIAL, new PoseStack(), buffers, 0xF000F0);
			}
			camera.standInSetup(cameraEntity);
			for (RenderLevelStageEvent.Stage s : RenderLevelStageEvent.Stage.ALL)
				MinecraftForge.EVENT_BUS.post(new RenderLevelStageEvent(s, new PoseStack(), PARTIAL, camera));
			if (!f_91066_.f_92062_ || f_91080_ != null)
				for (IGuiOverlay o : GuiOverlayManager.getOverlays()) o.render(gui, new PoseStack(), PARTIAL, window.m_85445_(), window.m_85446_());
		}
		if (f_91080_ != null) f_91080_.m_86412_(new PoseStack(), 0, 0, PARTIAL);
		MinecraftForge.EVENT_BUS.post(new TickEvent.RenderTickEvent(TickEvent.Phase.END, PARTIAL));
	}

	public void standInJoin(String worldId) {
		if (server != null) standInLeave();
		File dir = new File(f_91069_, "saves/" + worldId);
		dir.mkdirs();
		joining = new ArrayList<>();
		try {
			server = new MinecraftServer(dir);
			server.standInStart();
			GameProfile profile = new GameProfile(UUID.nameUUIDFromBytes("OfflinePlayer:Player".getBytes(StandardCharsets.UTF_8)), "Player");
			serverPlayer = server.standInLogin(profile);
			f_91073_ = new ClientLevel(server);
			f_91074_ = new LocalPlayer(f_91073_, profile);
			f_91074_.m_7678_(serverPlayer.m_20185_(), serverPlayer.m_20186_(), serverPlayer.m_20189_(), serverPlayer.m_146908_(), serverPlayer.m_146909_());
			cameraEntity = f_91074_;
			m_91152_(null);
			MinecraftForge.EVENT_BUS.post(new ClientPlayerNetworkEvent.LoggingIn(f_91074_));
		} catch (RuntimeException e) {
			joining = null;
			throw e;
		}
		List<Runnable> tasks = joining;
		joining = null;
		tasks.forEach(Runnable::run);
	}

	public void standInLeave() {
		if (server != null) server.standInStop();
		server = null;
		serverPlayer = null;
		f_91073_ = null;
		f_91074_ = null;
		cameraEntity = null;
	}

	public ServerPlayer standInServerPlayer() { return serverPlayer; }
}
