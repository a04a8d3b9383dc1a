// Stand-in for Language: en_us.json of every assets namespace on the classpath; a missing key reads as the key.
package net.minecraft.locale;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import java.io.File;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.JarURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeSet;

public class Language {
	private static Language instance;
	private final Map<String, String> map = new HashMap<>();

	public static synchronized Language m_128107_() {
		if (instance == null) instance = new Language();
		return instance;
	}

	private Language() {
		try {
			ClassLoader cl = Language.class.getClassLoader();
			TreeSet<String> namespaces = new TreeSet<>();
			for (URL u : Collections.list(cl.getResources("assets"))) {
				if (u.getProtocol().equals("file")) {
					String[] names = new File(u.toURI()).list();
					if (names != null) Collections.addAll(namespaces, names);
				} else if (u.openConnection() instanceof JarURLConnection jar) {
					jar.getJarFile().stream().map(e -> e.getName().split("/"))
						.filter(p -> p.length > 1 && p[0].equals("assets")).forEach(p -> namespaces.add(p[1]));
				}
			}
			for (String ns : namespaces)
				for (URL u : Collections.list(cl.getResources("assets/" + ns + "/lang/en_us.json")))
					try (Reader r = new InputStreamReader(u.openStream(), StandardCharsets.UTF_8)) {
						map.putAll(new Gson().<Map<String, String>>fromJson(r, new TypeToken<Map<String, String>>() {}.getType()));
					}
		} catch (Exception e) {
			// Any unreadable language file aborts loading here, whereas Minecraft logs the bad
			// file and goes on.
			throw new RuntimeException("Couldn't read language files", e);
		}
	}

	public String m_6834_(String key) { return map.getOrDefault(key, key); }
}
