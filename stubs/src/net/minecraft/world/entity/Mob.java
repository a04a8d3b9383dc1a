// Stand-in for Minecraft's Mob: goal and target selectors run each server tick, target, no-AI, leash, spawn hook.
package net.minecraft.world.entity;

import javax.annotation.Nullable;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.control.LookControl;
import net.minecraft.world.entity.ai.goal.GoalSelector;
import net.minecraft.world.entity.ai.navigation.PathNavigation;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;

/**
 * Runs both selectors from tick on the server, target selector before goal selector, with no
 * navigation, movement or sensing steps.
 */
public class Mob extends LivingEntity {
    public final GoalSelector f_21345_ = new GoalSelector(); // goalSelector
    public final GoalSelector f_21346_ = new GoalSelector(); // targetSelector
    protected final PathNavigation f_21344_ = new PathNavigation(); // navigation
    private final LookControl look = new LookControl(this);
    private LivingEntity target;
    private boolean noAi, persistent;
    private Entity leashHolder;

    protected Mob(EntityType<? extends Mob> type, Level level) {
        super(type, level);
        if (level != null && !level.f_46443_) m_8099_();
    }

    public static AttributeSupplier.Builder m_21552_() { return m_21183_().m_22268_(Attributes.f_22277_, 16); } // createMobAttributes
    protected void m_8099_() {} // registerGoals

    public void m_8119_() {
        super.m_8119_();
        if (f_19853_.f_46443_ || noAi || !m_6084_()) return;
        f_21346_.m_25373_();
        f_21345_.m_25373_();
        m_8024_();
    }
    protected void m_8024_() {} // customServerAiStep

    @Nullable public LivingEntity m_5448_() { return target; } // getTarget
    public void m_6710_(@Nullable LivingEntity t) { target = t; } // setTarget
    public void m_21557_(boolean b) { noAi = b; } // setNoAi
    public boolean m_21525_() { return noAi; }
    public void m_21530_() { persistent = true; } // setPersistenceRequired
    public LookControl m_21563_() { return look; }
    public int m_8085_() { return 10; } // getMaxHeadYRot
    public int m_8132_() { return 40; } // getMaxHeadXRot

    /**
     * Returns the given data unchanged; Minecraft's version also adds a random follow-range bonus
     * and can make the mob left-handed.
     */
    @Nullable public SpawnGroupData m_6518_(ServerLevelAccessor level, DifficultyInstance difficulty, MobSpawnType reason, @Nullable SpawnGroupData data, @Nullable CompoundTag tag) { return data; } // finalizeSpawn
    public void m_21463_(Entity holder, boolean broadcast) { leashHolder = holder; } // setLeashedTo
    @Nullable public Entity m_21524_() { return leashHolder; }
}
