// Stand-in for Forge's ForgeConfigSpec: values defined by a builder, read from a flat `key = "value"` toml.
package net.minecraftforge.common;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

public class ForgeConfigSpec {
    private final List<ConfigValue<?>> values;

    private ForgeConfigSpec(List<ConfigValue<?>> values) { this.values = values; }

    /** Stand-in loader: sets every value found in the file (sections and comments skipped), the rest to default. */
    public void load(File file) {
        values.forEach(v -> v.value = null);
        if (!file.isFile()) return;
        try {
            for (String line : Files.readAllLines(file.toPath())) {
                line = line.trim();
                int eq = line.indexOf('=');
                if (line.startsWith("#") || line.startsWith("[") || eq < 0) continue;
                String key = unquote(line.substring(0, eq).trim()), raw = line.substring(eq + 1).trim();
                for (ConfigValue<?> v : values) if (v.key.equals(key)) v.parse(raw);
            }
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    private static String unquote(String s) {
        if (s.length() >= 2 && (s.startsWith("\"") && s.endsWith("\"") || s.startsWith("'") && s.endsWith("'")))
            return s.substring(1, s.length() - 1).replace("\\\"", "\"").replace("\\\\", "\\");
        return s;
    }

    public static class Builder {
        private final List<ConfigValue<?>> values = new ArrayList<>();

        public Builder comment(String... comment) { return this; }

        public Builder push(String path) { return this; }

        public Builder pop() { return this; }

        public <T> ConfigValue<T> define(String path, T defaultValue) {
            ConfigValue<T> v = new ConfigValue<>(path, defaultValue);
            values.add(v);
            return v;
        }

        public ForgeConfigSpec build() { return new ForgeConfigSpec(values); }
    }

    public static class ConfigValue<T> implements Supplier<T> {
        private final String key;
        private final T def;
        private T value;

        ConfigValue(String key, T def) { this.key = key; this.def = def; }

        @SuppressWarnings("unchecked")
        void parse(String raw) {
            String s = unquote(raw);
            Object v = def instanceof Integer ? Integer.valueOf(s) : def instanceof Long ? Long.valueOf(s)
                    : def instanceof Double ? Double.valueOf(s) : def instanceof Boolean ? Boolean.valueOf(s) : s;
            value = (T) v;
        }

        @Override
        public T get() { return value != null ? value : def; }

        public void set(T value) { this.value = value; }
    }
}
