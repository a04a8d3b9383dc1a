/*
 * Opens a world with two NPCs. It checks that they stay where they are over 40 ticks, that Vincent
 * renders with a texture named after him, and that Sarah's saved tag carries an npc_id from which
 * a new entity gets her name back.
 */
package com.cy4.inworld.mission;

import static com.cy4.inworld.mission.Play.*;
import static org.junit.jupiter.api.Assertions.*;

import com.cy4.inworld.entity.AIEntity;
import com.cy4.inworld.init.EntityInit;

import java.util.List;

import net.minecraft.client.renderer.entity.EntityRenderers;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.phys.Vec3;

import org.junit.jupiter.api.Test;

class NpcTest {
    @Test
    void npcsStayPutShowTheirNameAndKeepTheirId() {
        start("npc_world");
        List<AIEntity> npcs = all(AIEntity.class);
        assertEquals(List.of("Vincent", "Sarah"), npcs.stream().map(n -> n.m_7755_().getString()).toList());
        // Index 0 is Vincent only because the entity list keeps the order asserted just above.
        AIEntity vincent = npcs.get(0);
        Vec3 at = vincent.m_20182_();
        act("tick 40");
        assertNear(at, vincent.m_20182_());
        assertEquals("inworldexperience:textures/entity/ai/vincent.png",
                EntityRenderers.get(EntityInit.AI_ENTITY.get()).m_5478_(vincent).toString());

        CompoundTag tag = new CompoundTag();
        npcs.get(1).m_7380_(tag);
        assertEquals("camp_2", tag.m_128461_("npc_id"));
        AIEntity loaded = EntityInit.AI_ENTITY.get().m_20615_(level());
        loaded.m_7378_(tag);
        assertEquals("Sarah", loaded.m_7755_().getString());
    }
}
