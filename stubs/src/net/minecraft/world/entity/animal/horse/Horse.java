// Stand-in for Minecraft's Horse: tamed and saddled flags; using a tamed horse rides it.
package net.minecraft.world.entity.animal.horse;

import javax.annotation.Nullable;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class Horse extends Mob {
    private boolean tamed;

    public Horse(EntityType<? extends Horse> type, Level level) { super(type, level); }

    public void m_30651_(boolean b) { tamed = b; } // setTamed
    /**
     * Does nothing here, so the horse never gets a saddle; Minecraft's puts a saddle into the
     * horse's inventory.
     */
    public void m_5853_(@Nullable SoundSource source) {} // equipSaddle

    public InteractionResult m_6096_(Player player, InteractionHand hand) {
        return tamed && player.m_20329_(this) ? InteractionResult.SUCCESS : InteractionResult.PASS;
    }
}
