// Stand-in for Minecraft's DimensionDataStorage: SavedData loaded from and saved to <world>/data/<name>.json.
package net.minecraft.world.level.storage;

import com.google.gson.GsonBuilder;
import com.google.gson.JsonParser;
import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Function;
import java.util.function.Supplier;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.level.saveddata.SavedData;

public class DimensionDataStorage {
    private final File dataFolder;
    private final Map<String, SavedData> cache = new LinkedHashMap<>();

    public DimensionDataStorage(File dataFolder) { this.dataFolder = dataFolder; }

    @SuppressWarnings("unchecked")
    public synchronized <T extends SavedData> T m_164861_(Function<CompoundTag, T> load, Supplier<T> create, String name) { // computeIfAbsent
        SavedData data = cache.get(name);
        if (data != null) return (T) data;
        // This reads a JSON file named after the data, unlike Minecraft, which reads a compressed
        // NBT file with the .dat extension.
        File file = new File(dataFolder, name + ".json");
        try {
            data = file.exists() ? load.apply(CompoundTag.standInFromJson(JsonParser.parseString(Files.readString(file.toPath())).getAsJsonObject())) : create.get();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        cache.put(name, data);
        return (T) data;
    }

    /** Writes each dirty entry as JSON of its CompoundTag. */
    public synchronized void standInSave() {
        dataFolder.mkdirs();
        try {
            for (Map.Entry<String, SavedData> e : cache.entrySet()) if (e.getValue().m_77764_()) {
                Files.writeString(new File(dataFolder, e.getKey() + ".json").toPath(),
                        new GsonBuilder().setPrettyPrinting().create().toJson(e.getValue().m_7176_(new CompoundTag()).standInJson()));
                e.getValue().m_77760_(false);
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
