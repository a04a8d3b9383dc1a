// Stand-in for Minecraft's EvokerFangs: after its delay it bites living entities it touches (not its owner), then goes.
package net.minecraft.world.entity.projectile;

import javax.annotation.Nullable;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;

public class EvokerFangs extends Entity {
    private int warmupDelayTicks, lifeTicks = 22;
    private LivingEntity owner;

    public EvokerFangs(EntityType<? extends EvokerFangs> type, Level level) { super(type, level); }

    public EvokerFangs(Level level, double x, double y, double z, float yRot, int warmupDelay, @Nullable LivingEntity owner) {
        this(EntityType.f_20569_, level);
        warmupDelayTicks = warmupDelay;
        this.owner = owner;
        m_146922_((float) Math.toDegrees(yRot));
        m_20343_(x, y, z);
    }

    public void m_8119_() {
        super.m_8119_();
        if (f_19853_.f_46443_ || --warmupDelayTicks >= 0) return;
        if (warmupDelayTicks == -8)
            for (Entity e : f_19853_.standInEntities())
                if (e instanceof LivingEntity l && l != owner && l.m_6084_() && standInTouches(l, 0.2))
                    l.m_6469_(m_269291_().m_269104_(this, owner), 6.0F);
        if (--lifeTicks < 0) m_142467_(RemovalReason.DISCARDED);
    }
}
