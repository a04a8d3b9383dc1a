// Stand-in for Minecraft's Level: entities, block states (set ones kept; else stone below y 64, air above), rules, time, difficulty.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.Difficulty;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.targeting.TargetingConditions;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.entity.LevelEntityGetter;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;

public class Level implements BlockGetter {
    public static final ResourceKey<Level> f_46428_ = new ResourceKey<>(new ResourceLocation("dimension"), new ResourceLocation("overworld")); // OVERWORLD
    public final boolean f_46443_; // isClientSide
    private final List<Entity> entities = new ArrayList<>();
    private final Map<BlockPos, BlockState> blocks = new HashMap<>();
    private final GameRules gameRules = new GameRules();
    protected long gameTime, dayTime;
    protected Difficulty difficulty = Difficulty.NORMAL;

    public Level(boolean clientSide) { this.f_46443_ = clientSide; }

    public boolean m_5776_() { return f_46443_; } // isClientSide
    /**
     * Always null here; Minecraft's server-side level returns its server.
     */
    public MinecraftServer m_7654_() { return null; } // getServer
    public GameRules m_46469_() { return gameRules; } // getGameRules
    public long m_46467_() { return gameTime; } // getGameTime
    public long m_46468_() { return dayTime; } // getDayTime
    public Difficulty m_46791_() { return difficulty; } // getDifficulty
    /**
     * Ignores the position; Minecraft's works out local difficulty from the area and time.
     */
    public DifficultyInstance m_6436_(BlockPos pos) { return new DifficultyInstance(); } // getCurrentDifficultyAt
    public void m_7106_(ParticleOptions p, double x, double y, double z, double dx, double dy, double dz) {} // addParticle: not drawn

    public BlockState m_8055_(BlockPos pos) { // getBlockState
        BlockState s = blocks.get(pos);
        return s != null ? s : (pos.m_123342_() < 64 ? Blocks.f_50069_ : Blocks.f_50016_).m_49966_();
    }
    /**
     * Always stores the state and returns true, ignoring the flags; Minecraft's returns false when
     * nothing changes and uses the flags for neighbour updates and client sync.
     */
    public boolean m_7731_(BlockPos pos, BlockState state, int flags) { blocks.put(pos, state); return true; } // setBlock
    public boolean m_46859_(BlockPos pos) { return m_8055_(pos).m_60795_(); } // isEmptyBlock

    /** Steps along the ray in 1/20 block steps; the first non-air block is the hit, else the block at the end. */
    public BlockHitResult m_45547_(ClipContext c) { // clip
        Vec3 d = c.to.m_82546_(c.from);
        int n = Math.max(1, (int) Math.ceil(d.m_82553_() * 20));
        for (int i = 0; i <= n; i++) {
            Vec3 p = c.from.m_82549_(d.m_82490_((double) i / n));
            if (!m_46859_(BlockPos.m_274446_(p))) return new BlockHitResult(p, BlockPos.m_274446_(p));
        }
        return new BlockHitResult(c.to, BlockPos.m_274446_(c.to));
    }

    /** Live entities (removed ones are dropped here), as a copy. */
    public List<Entity> standInEntities() {
        for (Entity e : new ArrayList<>(entities)) if (e.m_213877_()) { entities.remove(e); standInRemoved(e); }
        return new ArrayList<>(entities);
    }
    protected void standInRemoved(Entity e) {}

    /**
     * Rejects only this same instance when already listed; Minecraft's server also rejects removed
     * entities and duplicate UUIDs.
     */
    public boolean m_7967_(Entity e) { // addFreshEntity
        if (entities.contains(e)) return false;
        entities.add(e);
        e.onAddedToWorld();
        return true;
    }
    public LevelEntityGetter<Entity> m_142646_() { return this::standInEntities; } // getEntities
    public <T extends LivingEntity> List<T> m_45971_(Class<T> c, TargetingConditions cond, LivingEntity from, AABB box) { // getNearbyEntities
        return m_6443_(c, box, e -> cond.m_26885_(from, e));
    }
    public <T extends Entity> List<T> m_6443_(Class<T> c, AABB box, Predicate<? super T> p) { // getEntitiesOfClass
        List<T> l = new ArrayList<>();
        for (Entity e : standInEntities()) if (c.isInstance(e) && e.m_20191_().m_82381_(box) && p.test(c.cast(e))) l.add(c.cast(e));
        return l;
    }
}
