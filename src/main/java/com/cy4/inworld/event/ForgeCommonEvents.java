/*
 * Server-side Forge-bus handlers for player login, bow nocking and respawn. Both login and respawn
 * end in MissionManager.init for the player. Respawn first moves the player to the stored
 * checkpoint and forces the saved quest position one past the checkpoint's.
 */
package com.cy4.inworld.event;

import com.cy4.inworld.mission.CheckpointData;
import com.cy4.inworld.mission.MissionManager;
import com.cy4.inworld.mission.MissionSaveData;
import com.cy4.inworld.util.InworldWorldData;

import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraftforge.event.entity.player.ArrowNockEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "inworldexperience", bus = Mod.EventBusSubscriber.Bus.FORGE)
public class ForgeCommonEvents {
    @SubscribeEvent
    public static void onWorldJoin(PlayerEvent.PlayerLoggedInEvent event) {
        // The message goes out only when isInworld is false, but MissionManager.init still runs in
        // both cases.
        if(!InworldWorldData.isInworld()) {
            ((ServerPlayer)event.getEntity()).f_8906_.m_9942_(Component.m_237113_("The Inworld Experience may only be played on the official map."));
        }

        MissionManager.init((ServerPlayer) event.getEntity());
    }

    @SubscribeEvent
    public static void infinityFix(ArrowNockEvent event) {
        // Any level of this enchantment qualifies. The handler then calls m_6672_ for the hand and
        // replaces the event's result with m_19090_ wrapping the bow.
        if(event.getBow().getEnchantmentLevel(Enchantments.f_44952_) > 0){
            event.getEntity().m_6672_(event.getHand());
            event.setAction(InteractionResultHolder.m_19090_(event.getBow()));
        }
    }

    @SubscribeEvent
    public static void playerRespawn(PlayerEvent.PlayerRespawnEvent respawn) {
        if(respawn.getEntity().m_9236_().m_5776_()) return;

        respawn.getEntity().m_20219_(CheckpointData.getCheckpoint());
        // With a checkpoint position of 3, the save data is forced to 4, and this happens before
        // MissionManager.init runs.
        MissionSaveData.getDefaultInstance(respawn.getEntity().m_20194_()).forceQPos(CheckpointData.getQPos()+1);
        MissionManager.init((ServerPlayer) respawn.getEntity());
    }
}
