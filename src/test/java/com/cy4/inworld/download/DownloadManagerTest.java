/*
 * Drives the title screen's download manager against a local HTTP server that serves a zipped
 * world slowly and honours Range starts. setUp builds the zip from seeded random bytes, starts the
 * server, reads the button label from the mod's language file and boots the game. The ordered
 * tests share the open screen. They check the button layout, then a 404 error and cancel, then
 * pause, resume with a Range request, unzip and play. ranges records every Range header the server
 * sees.
 */
package com.cy4.inworld.download;

import static org.junit.jupiter.api.Assertions.*;

import com.cy4.inworld.client.screen.DownloadManagerScreen;
import com.cy4.inworld.config.ClientConfig;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executors;
import java.util.function.BooleanSupplier;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.main.Main;
import org.junit.jupiter.api.*;

/**
 * The tests run in order and each relies on the screen that the previous one left open.
 */
@TestMethodOrder(MethodOrderer.OrderAnnotation.class)
class DownloadManagerTest {
	static final Path WORLD = Path.of("saves/InworldExperience");
	/**
	 * The payload is 1 << 20 = 1,048,576 bytes. The fixed seed 6 makes the same bytes on every
	 * run.
	 */
	static final byte[] PAYLOAD = new byte[1 << 20];
	/**
	 * serve runs on the server's pool threads while the test thread reads this list, so it is a
	 * concurrent list.
	 */
	static final List<String> ranges = new CopyOnWriteArrayList<>();
	static byte[] zip;
	static HttpServer server;
	static String base, label;
	static JsonObject lang;
	static Minecraft mc;

	@BeforeAll
	static void setUp() throws Exception {
		// Paths are deleted deepest first, because a directory can only be deleted once it is
		// empty.
		if (Files.exists(WORLD)) try (var s = Files.walk(WORLD)) { s.sorted((a, b) -> b.compareTo(a)).map(Path::toFile).forEach(File::delete); }
		new Random(6).nextBytes(PAYLOAD);
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		try (ZipOutputStream z = new ZipOutputStream(bytes)) {
			// The directory entry and level.dat sit under InworldExperience/, the same name as
			// WORLD, which the last test reads back.
			z.putNextEntry(new ZipEntry("InworldExperience/"));
			z.putNextEntry(new ZipEntry("InworldExperience/level.dat"));
			z.write(PAYLOAD);
		}
		zip = bytes.toByteArray();
		// Port 0 lets the system pick a free port, and base is built from the port actually bound.
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/world.zip", DownloadManagerTest::serve);
		server.setExecutor(Executors.newCachedThreadPool());
		server.start();
		base = "http://127.0.0.1:" + server.getAddress().getPort();
		// The button label comes from the mod's own lang file, so a change of wording doesn't
		// break the lookups.
		try (var r = new InputStreamReader(DownloadManagerTest.class.getResourceAsStream("/assets/inworldexperience/lang/en_us.json"), StandardCharsets.UTF_8)) {
			lang = JsonParser.parseReader(r).getAsJsonObject();
		}
		label = lang.get("inworldexperience.menu.button").getAsString();
		Main.boot();
		mc = Minecraft.m_91087_();
	}

	@AfterAll
	static void tearDown() {
		Main.quit();
		server.stop(0);
	}

	// Serves the zip slowly in 32 KB pieces, from the Range start when one is asked.
	static void serve(HttpExchange ex) {
		try (ex) {
			String range = ex.getRequestHeaders().getFirst("Range");
			// The regex keeps the start number, so "bytes=40000-" gives 40000.
			int from = range == null ? 0 : Integer.parseInt(range.replaceAll("bytes=(\\d+)-.*", "$1"));
			if (range != null) ranges.add(range);
			// A non-zero start gets a 206 with a Content-Range covering the rest of the file.
			// Otherwise the response is a full 200, and the length is always what remains.
			if (from > 0) ex.getResponseHeaders().add("Content-Range", "bytes " + from + "-" + (zip.length - 1) + "/" + zip.length);
			ex.sendResponseHeaders(from > 0 ? 206 : 200, zip.length - from);
			OutputStream out = ex.getResponseBody();
			// Random data barely compresses, so the zip is sent as about 32 chunks of 32768 bytes.
			// With 20 ms between chunks, a pause can land mid-download.
			for (int i = from; i < zip.length; i += 32768) {
				out.write(zip, i, Math.min(32768, zip.length - i));
				out.flush();
				Thread.sleep(20);
			}
		} catch (Exception e) {
			// the client went away (pause)
		}
	}

	static void waitFor(String what, BooleanSupplier c) throws InterruptedException {
		// Waits up to 500 rounds, each one game tick plus 20 ms, then asserts once with the given
		// message.
		for (int i = 0; i < 500 && !c.getAsBoolean(); i++) {
			Main.act("tick 1");
			Thread.sleep(20);
		}
		assertTrue(c.getAsBoolean(), what);
	}

	static DownloadManagerScreen screen() {
		return (DownloadManagerScreen) mc.f_91080_;
	}

	@Test
	@Order(1)
	void titleButtonOpensManager() {
		// The map holds each expected button's y. remove returns null for an unexpected label, so
		// that button's assert fails, and it also stops a label from matching twice.
		int q = mc.f_91080_.f_96544_ / 4;
		// vanilla rows: h/4 + 48, + 72, + 96, + 132; those above h/4 + 80 go up by 22
		Map<String, Integer> ys = new HashMap<>(Map.of("Singleplayer", q + 26, "Multiplayer", q + 50, "Mods", q + 96, "Options...", q + 132, "Quit Game", q + 132, label, q + 73));
		for (var l : mc.f_91080_.m_6702_()) {
			Button b = (Button) l;
			assertEquals(ys.remove(b.m_6035_().getString()), b.m_252907_(), b.m_6035_().getString());
		}
		assertTrue(ys.isEmpty(), ys.toString());
		assertTrue(Main.look().contains(label));
		Main.act("click " + label);
		assertInstanceOf(DownloadManagerScreen.class, mc.f_91080_);
		assertTrue(Main.look().contains("Press Start to begin."));
		// Back is not drawn until the map is there, so a click where it sits does nothing
		Button back = (Button) mc.f_91080_.m_6702_().stream().filter(l -> ((Button) l).m_6035_().getString().equals("Back")).findFirst().get();
		// Clicks 2 pixels inside Back's right edge and 1 below its top.
		mc.f_91080_.m_6375_(back.m_252754_() + back.m_5711_() - 2, back.m_252907_() + 1, 0);
		assertInstanceOf(DownloadManagerScreen.class, mc.f_91080_);
	}

	@Test
	@Order(2)
	void missingFileShowsErrorThenCancel() throws Exception {
		// No context is registered for this path, so the server answers 404.
		ClientConfig.mapUrl.set(base + "/missing.zip");
		Main.act("click Start");
		Download d = screen().getDownload();
		waitFor("error", () -> d.getStatus() == Download.ERROR);
		assertTrue(d.getErrorMessage().contains("404"), d.getErrorMessage());
		assertTrue(Main.look().contains(d.getErrorMessage()));
		Main.act("click Cancel");
		assertNull(screen().getDownload());
		// Start must be shown again and not marked inactive.
		assertTrue(Main.look().lines().anyMatch(l -> l.contains("\"Start\"") && !l.contains("inactive")), "Start is back");
	}

	@Test
	@Order(3)
	void pauseResumeUnzipAndPlay() throws Exception {
		ClientConfig.mapUrl.set(base + "/world.zip");
		Main.act("click Start");
		Download d = screen().getDownload();
		assertNotNull(d);
		// Waiting for more than 10% of the file makes the pause land while bytes are still
		// arriving.
		waitFor("some bytes", () -> d.getProgress() > 0.1F);
		Main.act("click Pause");
		assertEquals(Download.PAUSED, d.getStatus());
		float paused = d.getProgress();
		// The sleep and extra ticks give any late bytes time to show up, so an unchanged progress
		// proves the pause held.
		Thread.sleep(300);
		Main.act("tick 5");
		assertEquals(paused, d.getProgress(), "no bytes while paused");
		String look = Main.look();
		// The percentage is truncated, so progress 0.437 must read "Downloading: 43% - ".
		assertTrue(paused < 1 && look.contains("Resume") && look.contains("Downloading: " + (int) (paused * 100) + "% - "), look);
		Main.act("click Resume");
		waitFor("complete", () -> d.getStatus() == Download.COMPLETE);
		// A non-empty list shows that resuming asked the server for the rest instead of starting
		// over.
		assertFalse(ranges.isEmpty(), "resume asks for the rest");
		// Matches the first 20 characters of the download description shown once the world is
		// unzipped and listed.
		waitFor("unzipped and listed", () -> Main.look().contains(lang.get("inworldexperience.download.desc").getAsString().substring(0, 20)));
		assertArrayEquals(PAYLOAD, Files.readAllBytes(WORLD.resolve("level.dat")));
		Main.act("click Play");
		waitFor("joined", () -> mc.f_91074_ != null);
	}
}
