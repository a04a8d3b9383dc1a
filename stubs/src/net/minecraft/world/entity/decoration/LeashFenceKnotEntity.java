// Stand-in for Minecraft's LeashFenceKnotEntity: the knot on a fence block, one per position.
package net.minecraft.world.entity.decoration;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public class LeashFenceKnotEntity extends Entity {
    public LeashFenceKnotEntity(EntityType<? extends LeashFenceKnotEntity> type, Level level) { super(type, level); }

    public static LeashFenceKnotEntity m_31844_(Level level, BlockPos pos) { // getOrCreateKnot
        Vec3 c = pos.m_252807_();
        for (Entity e : level.standInEntities())
            if (e instanceof LeashFenceKnotEntity k && k.m_20275_(c.f_82479_, c.f_82480_, c.f_82481_) < 1e-6) return k;
        LeashFenceKnotEntity k = EntityType.f_20464_.m_20615_(level);
        k.m_20219_(c);
        level.m_7967_(k);
        return k;
    }
}
