/*
 * Stores one per-world flag, isInworldWorld, as saved data under ID. getDefaultInstance fetches or
 * creates it through the server's level data store. The CompoundTag constructor reads the flag
 * back, m_7176_ writes it, and isInworld reads it on the client through
 * Minecraft.m_91087_().m_91092_().
 */
package com.cy4.inworld.util;

import javax.annotation.WillNotClose;

import net.minecraft.client.Minecraft;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.saveddata.SavedData;

public class InworldWorldData extends SavedData {
    private static final String ID = "inworldexperience_world";

    private boolean isInworldWorld;

    public InworldWorldData() {
        m_77762_();
    }

    public InworldWorldData(CompoundTag nbt) {
        this();
        // Reads the same "is_inworld_world" key that m_7176_ writes.
        isInworldWorld = nbt.m_128471_("is_inworld_world");
        m_77762_();
    }

    public static InworldWorldData getDefaultInstance(@WillNotClose MinecraftServer server) {
        return server.m_129880_(Level.f_46428_).m_8895_().m_164861_(InworldWorldData::new, InworldWorldData::new, ID);
    }

    @Override
    public CompoundTag m_7176_(CompoundTag pCompoundTag) {
        pCompoundTag.m_128379_("is_inworld_world", isInworldWorld);
        return pCompoundTag;
    }

    public void setInworldWorld(boolean b) {
        isInworldWorld = b;
        m_77762_();
    }

    public static boolean isInworld() {
        return getDefaultInstance(Minecraft.m_91087_().m_91092_()).isInworldWorld;
    }
}
