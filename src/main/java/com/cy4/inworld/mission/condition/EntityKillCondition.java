/*
 * Completes when an entity of the given type dies to a player. It listens for LivingDeathEvent on
 * the Forge bus from the moment it is constructed.
 */
package com.cy4.inworld.mission.condition;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;

public class EntityKillCondition extends Condition {
    EntityType<?> type;

    public EntityKillCondition(EntityType<?> type) {
        super();
        this.type = type;
        MinecraftForge.EVENT_BUS.register(this);
    }

    @SubscribeEvent
    public void onInteract(LivingDeathEvent ev) {
        if (completed || ev.getEntity().m_9236_().m_5776_())
            return;

        if (ev.getEntity().m_6095_().equals(type)) {
            // Only the source entity from m_7639_ counts. A null or non-player source leaves the
            // condition open, so a later kill of the same type can still complete it.
            Entity causing = ev.getSource().m_7639_();
            if (causing == null || !(causing instanceof Player))
                return;

            // The killing player is wrapped in a START-phase tick event, so Stage.complete sends
            // its packets to that player.
            complete.accept(new TickEvent.PlayerTickEvent(TickEvent.Phase.START, (Player)causing));
        }
    }
}
