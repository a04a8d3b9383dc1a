// Stand-in for Minecraft's LevelEntityGetter: the level's entities.
package net.minecraft.world.level.entity;

@FunctionalInterface
public interface LevelEntityGetter<T> {
    Iterable<T> m_142273_(); // getAll
}
