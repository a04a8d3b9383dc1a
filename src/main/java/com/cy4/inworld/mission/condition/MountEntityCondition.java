/*
 * Completes when a player starts riding an entity of the given type. It listens for
 * EntityMountEvent on the Forge bus from the moment it is constructed.
 */
package com.cy4.inworld.mission.condition;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.EntityMountEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;

public class MountEntityCondition extends Condition {
    private EntityType<?> type;

    public MountEntityCondition(EntityType<?> type) {
        this.type = type;
        MinecraftForge.EVENT_BUS.register(this);
    }

    @SubscribeEvent
    public void onInteract(EntityMountEvent ev) {
        if (completed)
            return;

        // Requires m_5776_ on the event level to be false, a mount rather than a dismount, and a
        // player rider; any other event leaves the condition open.
        if (!ev.getLevel().m_5776_() && ev.isMounting() && ev.getEntityMounting() instanceof Player) {
            if (ev.getEntityBeingMounted().m_6095_().equals(type)) {
                // The rider, not the mounted entity, becomes the player passed on to completion.
                complete.accept(new TickEvent.PlayerTickEvent(TickEvent.Phase.START, (Player)ev.getEntityMounting()));
            }
        }
    }
}
