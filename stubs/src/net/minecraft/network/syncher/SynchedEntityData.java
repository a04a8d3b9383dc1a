// Stand-in for Minecraft's SynchedEntityData: an entity's synced values in a map (client and server share the objects here).
package net.minecraft.network.syncher;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.world.entity.Entity;

public class SynchedEntityData {
    private final Map<EntityDataAccessor<?>, Object> values = new HashMap<>();

    public SynchedEntityData(Entity entity) {}

    public static <T> EntityDataAccessor<T> m_135353_(Class<? extends Entity> clazz, EntityDataSerializer<T> serializer) { return new EntityDataAccessor<>(); } // defineId
    public <T> void m_135372_(EntityDataAccessor<T> key, T value) { values.put(key, value); } // define
    @SuppressWarnings("unchecked")
    public <T> T m_135370_(EntityDataAccessor<T> key) { return (T) values.get(key); } // get
    public <T> void m_135381_(EntityDataAccessor<T> key, T value) { values.put(key, value); } // set
}
