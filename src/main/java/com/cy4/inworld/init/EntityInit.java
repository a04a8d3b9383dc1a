/*
 * Declares the mod's entity types on a deferred register. Each builder supplier runs only when
 * that register fires, not when this class loads.
 */
package com.cy4.inworld.init;

import com.cy4.inworld.entity.AIEntity;
import com.cy4.inworld.entity.BossEntity;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.level.Level;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class EntityInit {
    public static final DeferredRegister<EntityType<?>> ENTITIES = DeferredRegister.create(ForgeRegistries.ENTITY_TYPES, "inworldexperience");

    public static final RegistryObject<EntityType<AIEntity>> AI_ENTITY = ENTITIES.register("ai", () -> EntityType.Builder.m_20704_(new EntityType.EntityFactory<AIEntity>() {
            @Override
            public AIEntity m_20721_(EntityType<AIEntity> type, Level level) {
                // Every AIEntity created through this type's factory gets "camp_1" as its third
                // argument.
                return new AIEntity(type, level, "camp_1");
            }
        }, MobCategory.MISC).m_20712_("inworldexperience:ai"));

    /**
     * The boss type uses BossEntity's constructor directly and passes 1.5f and 3 to m_20699_.
     */
    public static final RegistryObject<EntityType<BossEntity>> BOSS_ENTITY = ENTITIES.register("boss", () -> EntityType.Builder.m_20704_(BossEntity::new, MobCategory.MISC).m_20699_(1.5f, 3).m_20712_("inworldexperience:boss"));

}
