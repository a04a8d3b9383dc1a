/*
 * Stores one checkpoint position, together with the mission queue position at the time it was set,
 * as a SavedData record under a fixed id in the level chosen by Level.f_46428_. Every static
 * accessor looks the record up through the running server, so they work only while a server
 * exists. setCheckpoint reads MissionSaveData's queue position at call time, which keeps the two
 * stored values paired. m_7176_ writes the keys x, y, z and q, and the tag constructor reads them
 * back.
 */
package com.cy4.inworld.mission;

import javax.annotation.WillNotClose;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.saveddata.SavedData;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.server.ServerLifecycleHooks;

public class CheckpointData extends SavedData {
    private static final String ID = "inworldexperience_checkpoints";
    /**
     * Holds Vec3.f_82478_ until a checkpoint is loaded or set.
     */
    private Vec3 checkpoint = Vec3.f_82478_;
    private int qpos;

    public CheckpointData() {
        qpos = 0;
        m_77762_();
    }

    public CheckpointData(CompoundTag nbt) {
        // Runs the no-argument constructor first, so qpos starts at 0 before the tag values
        // overwrite it.
        this();
        this.checkpoint = new Vec3(nbt.m_128459_("x"), nbt.m_128459_("y"), nbt.m_128459_("z"));
        this.qpos = nbt.m_128451_("q");
        m_77762_();
    }

    public static CheckpointData getDefaultInstance(@WillNotClose MinecraftServer server) {
        // Both method references name constructors of this class and are told apart by parameter
        // type: one builds the record from a stored tag and the other builds an empty record.
        return server.m_129880_(Level.f_46428_).m_8895_().m_164861_(CheckpointData::new, CheckpointData::new, ID);
    }

    @Override
    public CompoundTag m_7176_(CompoundTag tag) {
        tag.m_128347_("x", checkpoint.m_7096_());
        tag.m_128347_("y", checkpoint.m_7098_());
        tag.m_128347_("z", checkpoint.m_7094_());
        tag.m_128405_("q", qpos);
        return tag;
    }

    public static void setCheckpoint(Vec3 checkpoint) {
        var ckpt = getDefaultInstance(ServerLifecycleHooks.getCurrentServer());
        // The queue position is copied before the position is stored, so a later getQPos returns
        // the stage index that was current when this checkpoint was saved.
        ckpt.qpos = MissionSaveData.getQueuePos();
        ckpt.checkpoint = checkpoint;
        ckpt.m_77762_();
    }

    public static Vec3 getCheckpoint() {
        var ckpt = getDefaultInstance(ServerLifecycleHooks.getCurrentServer());
        return ckpt.checkpoint;
    }

    public static int getQPos() {
        var ckpt = getDefaultInstance(ServerLifecycleHooks.getCurrentServer());
        return ckpt.qpos;
    }
}
