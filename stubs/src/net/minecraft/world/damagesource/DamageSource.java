// Stand-in for Minecraft's DamageSource: a damage kind with the entity causing it.
package net.minecraft.world.damagesource;

import javax.annotation.Nullable;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;

public class DamageSource {
    private final String msgId;
    private final Entity causing;

    /**
     * Ignores direct; Minecraft stores it.
     */
    public DamageSource(String msgId, @Nullable Entity direct, @Nullable Entity causing) { this.msgId = msgId; this.causing = causing; }

    @Nullable public Entity m_7639_() { return causing; } // getEntity
    public boolean m_19390_() { return causing instanceof Player p && p.f_36077_.f_35937_; } // isCreativePlayer
    public String toString() { return "DamageSource (" + msgId + ")"; }
}
