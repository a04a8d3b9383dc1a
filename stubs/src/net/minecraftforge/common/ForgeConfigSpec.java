// Stand-in for Forge's ForgeConfigSpec: values defined by a builder, read from a flat `key = "value"` toml.
package net.minecraftforge.common;

import java.io.*;
import java.nio.file.Files;
import java.util.*;
import java.util.function.Supplier;

public class ForgeConfigSpec {
    private final List<ConfigValue<?>> values;

    private ForgeConfigSpec(List<ConfigValue<?>> values) { this.values = values; }

    /** Stand-in loader: every value found in the file (sections and comments skipped) is set, the rest read their default. */
    public void load(File file) {
        values.forEach(v -> v.value = null);
        try {
            for (String line : file.isFile() ? Files.readAllLines(file.toPath()) : List.<String>of()) {
                String[] kv = line.trim().split("\\s*=\\s*", 2);
                if (kv.length == 2 && !kv[0].startsWith("#") && !kv[0].startsWith("["))
                    for (ConfigValue<?> v : values) if (v.key.equals(unquote(kv[0]))) v.parse(unquote(kv[1]));
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private static String unquote(String s) {
        return s.length() > 1 && s.startsWith("\"") && s.endsWith("\"") ? s.substring(1, s.length() - 1).replace("\\\"", "\"").replace("\\\\", "\\") : s;
    }

    public static class Builder {
        private final List<ConfigValue<?>> values = new ArrayList<>();

        public Builder comment(String... comment) { return this; }
        /**
         * Sections are ignored here, so each key is just the name given to define. Forge instead
         * joins the pushed sections into a dotted path.
         */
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
        void parse(String s) {
            // A number that cannot be parsed throws here, whereas Forge resets a bad value to its
            // default.
            value = (T) (def instanceof Integer ? Integer.valueOf(s) : def instanceof Double ? Double.valueOf(s) : def instanceof Boolean ? Boolean.valueOf(s) : s);
        }

        @Override
        public T get() { return value != null ? value : def; }
        public void set(T value) { this.value = value; }
    }
}
