// Stand-in for Minecraft's EntityType: factory, size, id; the builder; the vanilla types the mod names.
package net.minecraft.world.entity;

import net.minecraft.world.entity.animal.horse.Horse;
import net.minecraft.world.entity.decoration.LeashFenceKnotEntity;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.monster.Vex;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.EvokerFangs;
import net.minecraft.world.level.Level;

/**
 * Holds only a factory, a size and an id string, and drops the spawn category; the id comes from
 * the constant or the string given to build, not from the entity registry as in Minecraft, and an
 * id with no namespace is put under minecraft.
 */
public class EntityType<T extends Entity> {
    public static final EntityType<Player> f_20532_ = v("player", null, .6f, 1.8f);
    public static final EntityType<Horse> f_20457_ = v("horse", Horse::new, 1.3964844f, 1.6f);
    public static final EntityType<Monster> f_20501_ = v("zombie", Monster::new, .6f, 1.95f);
    public static final EntityType<Monster> f_20524_ = v("skeleton", Monster::new, .6f, 1.99f);
    public static final EntityType<Monster> f_20562_ = v("drowned", Monster::new, .6f, 1.95f);
    public static final EntityType<Vex> f_20491_ = v("vex", Vex::new, .4f, .8f);
    public static final EntityType<EvokerFangs> f_20569_ = v("evoker_fangs", EvokerFangs::new, .5f, .8f);
    public static final EntityType<LeashFenceKnotEntity> f_20464_ = v("leash_knot", LeashFenceKnotEntity::new, .375f, .5f);

    private final EntityFactory<T> factory;
    final float w, h;
    private final String id;

    private EntityType(EntityFactory<T> factory, MobCategory category, float w, float h, String id) {
        this.factory = factory; this.w = w; this.h = h;
        this.id = id.contains(":") ? id : "minecraft:" + id;
    }
    private static <T extends Entity> EntityType<T> v(String id, EntityFactory<T> f, float w, float h) { return new EntityType<>(f, MobCategory.MISC, w, h, id); }

    public T m_20615_(Level level) { return factory == null ? null : factory.m_20721_(this, level); } // create
    public String m_20675_() { return "entity." + id.replace(':', '.'); } // getDescriptionId
    public String toString() { return id; }

    public interface EntityFactory<T extends Entity> { T m_20721_(EntityType<T> type, Level level); }

    public static class Builder<T extends Entity> {
        private final EntityFactory<T> factory;
        private final MobCategory category;
        private float w = .6f, h = 1.8f;

        private Builder(EntityFactory<T> factory, MobCategory category) { this.factory = factory; this.category = category; }
        public static <T extends Entity> Builder<T> m_20704_(EntityFactory<T> factory, MobCategory category) { return new Builder<>(factory, category); } // of
        public Builder<T> m_20699_(float w, float h) { this.w = w; this.h = h; return this; } // sized
        public EntityType<T> m_20712_(String id) { return new EntityType<>(factory, category, w, h, id); } // build
    }
}
