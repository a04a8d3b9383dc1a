/*
 * Stores mission progress in the level chosen by Level.f_46428_ as a SavedData record: an int
 * queue position and a completion flag. The static helpers fetch the record through the running
 * server on each call, change one field, then call m_77762_. CheckpointData reads getQueuePos when
 * it saves a checkpoint. forceQPos is the only instance method, so it needs a record already
 * obtained from getDefaultInstance.
 */
package com.cy4.inworld.mission;

import javax.annotation.WillNotClose;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.saveddata.SavedData;
import net.minecraftforge.server.ServerLifecycleHooks;

public class MissionSaveData extends SavedData {
    private static final String ID = "inworldexperience_mission";
    /**
     * Zero in a fresh record. incrQPos adds one per call, and nothing in this class bounds the
     * value, so range checks rest with whatever indexes by it.
     */
    private int missionQueuePosition;
    private boolean missionComplete;

    public MissionSaveData() {
        m_77762_();
    }

    /**
     * Reads the two keys that m_7176_ writes, so renaming a key on one side breaks loading on the
     * other.
     */
    public MissionSaveData(CompoundTag nbt) {
        this();
        this.missionQueuePosition = nbt.m_128451_("missionQueuePosition");
        this.missionComplete = nbt.m_128471_("missionComplete");
        m_77762_();
    }

    public static MissionSaveData getDefaultInstance(@WillNotClose MinecraftServer server) {
        return server.m_129880_(Level.f_46428_).m_8895_().m_164861_(MissionSaveData::new, MissionSaveData::new, ID);
    }

    @Override
    public CompoundTag m_7176_(CompoundTag tag) {
        tag.m_128405_("missionQueuePosition", missionQueuePosition);
        tag.m_128379_("missionComplete", this.missionComplete);
        return tag;
    }

    public static void setComplete(boolean complete) {
        var save = getDefaultInstance(ServerLifecycleHooks.getCurrentServer());
        save.missionComplete = complete;
        save.m_77762_();
    }

    public static void incrQPos() {
        var save = getDefaultInstance(ServerLifecycleHooks.getCurrentServer());
        save.missionQueuePosition++;
        save.m_77762_();
    }

    /**
     * Unlike incrQPos, this sets an absolute value, and it works on the instance it is called on
     * rather than fetching one through the running server.
     */
    public void forceQPos(int qpos) {
        this.missionQueuePosition = qpos;
        m_77762_();
    }

    public static boolean isComplete() {
        return getDefaultInstance(ServerLifecycleHooks.getCurrentServer()).missionComplete;
    }

    /**
     * Reached through the running server, integrated or dedicated, so this works only where a
     * server is running.
     */
    public static int getQueuePos() {
        return getDefaultInstance(ServerLifecycleHooks.getCurrentServer()).missionQueuePosition;
    }
}
