/*
 * A hostile boss mob that casts one of three timed spells: a ring or line of fangs, a knock-up
 * shockwave, or a summon of six randomly equipped mobs. It shows the active spell with coloured
 * particles, a GeckoLib animation and a purple boss bar. The spell goals share
 * spellCastingTickCount and currentSpell. A spell goal's start fills both, the server AI step
 * counts the ticks down, and CastingSpellGoal holds the mob in place while the count is positive,
 * then resets the spell to NONE when it stops. The spell id is mirrored into a synced byte so
 * client-side particles and animations can tell which spell runs.
 */
package com.cy4.inworld.entity;

import com.cy4.inworld.init.SoundInit;

import java.util.Collections;
import java.util.EnumSet;
import java.util.function.IntFunction;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerBossEvent;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.util.ByIdMap;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.BossEvent;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.HumanoidArm;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.ai.targeting.TargetingConditions;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.monster.SpellcasterIllager;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.EvokerFangs;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraft.world.phys.shapes.VoxelShape;

import software.bernie.geckolib.animatable.GeoEntity;
import software.bernie.geckolib.core.animatable.GeoAnimatable;
import software.bernie.geckolib.core.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.core.animatable.instance.SingletonAnimatableInstanceCache;
import software.bernie.geckolib.core.animation.AnimatableManager;
import software.bernie.geckolib.core.animation.Animation;
import software.bernie.geckolib.core.animation.AnimationController;
import software.bernie.geckolib.core.animation.AnimationState;
import software.bernie.geckolib.core.animation.RawAnimation;
import software.bernie.geckolib.core.object.PlayState;

public class BossEntity extends Monster implements GeoEntity {
	/**
	 * GeckoLib animation state for this entity, returned by getAnimatableInstanceCache.
	 */
	private AnimatableInstanceCache cache = new SingletonAnimatableInstanceCache(this);
	/**
	 * Boss bar for this mob: its name follows the custom name and its progress is refreshed on
	 * every server AI step.
	 */
	private final ServerBossEvent bossEvent = (ServerBossEvent) (new ServerBossEvent(this.m_5446_(), BossEvent.BossBarColor.PURPLE, BossEvent.BossBarOverlay.PROGRESS)).m_7003_(true);
	/**
	 * Synced byte holding the active spell's id, where 0 is NONE; clients read spells only from
	 * here.
	 */
	private static final EntityDataAccessor<Byte> DATA_SPELL_CASTING_ID = SynchedEntityData.m_135353_(SpellcasterIllager.class, EntityDataSerializers.f_135027_);
	/**
	 * Server-side count of remaining cast ticks: set when a spell goal starts, decremented in
	 * m_8024_ and stored in NBT as SpellTicks.
	 */
	protected int spellCastingTickCount;
	/**
	 * Server-side copy of the active spell; clients decode the synced byte instead.
	 */
	private BossEntity.Spell currentSpell = BossEntity.Spell.NONE;

	protected static enum Spell {
		/**
		 * Each id is the value written to the synced byte, and the three doubles are the red,
		 * green and blue arguments of the client particles, e.g. SHOCKWAVE gives (0.0, 0.5, 1.0).
		 */
		NONE(0, 0.0D, 0.0D, 0.0D), SUMMON(1, 0.7D, 0.7D, 0.8D), SHOCKWAVE(2, 0.0D, 0.5D, 1.0D), FANGS(3, 0.4D, 0.3D, 0.35D);
		/**
		 * Id-to-constant lookup; an id outside 0..3 falls back to the entry at zero, NONE, so a
		 * bad synced byte reads as no spell.
		 */
		private static final IntFunction<BossEntity.Spell> BY_ID = ByIdMap.m_262839_((spell) -> {
			return spell.id;
		}, values(), ByIdMap.OutOfBoundsStrategy.ZERO);
		final int id;
		final double[] spellColor;

		private Spell(int id, double red, double green, double blue) {
			this.id = id;
			this.spellColor = new double[] { red, green, blue };
		}

		/**
		 * Used on the client to turn the synced byte back into a spell.
		 */
		public static BossEntity.Spell byId(int id) {
			return BY_ID.apply(id);
		} 
	}

	public BossEntity(EntityType<? extends Monster> type, Level level) {
		super(type, level);
		this.m_21530_();
	}

	public boolean m_271807_() {
		return false;
	}
	
	protected void m_8097_() {
		super.m_8097_();
		// Registers the spell byte with 0, so a newly tracked mob shows as not casting.
		this.f_19804_.m_135372_(DATA_SPELL_CASTING_ID, (byte) 0);
    }

	/**
	 * Starts from the standard monster attributes and overrides two of them, one with 200 and one
	 * with Integer.MAX_VALUE.
	 */
	public static AttributeSupplier createAttributes() {
		return Monster.m_33035_().m_22268_(Attributes.f_22276_, 200.0D)
				.m_22268_(Attributes.f_22278_, Integer.MAX_VALUE)
				.m_22265_();
	}

	/**
	 * Casting hold goes first. Shockwave is tried before fangs and summon, and every spell goal
	 * refuses to start while a cast is running. Targeting first answers whoever hurt the mob, then
	 * picks the nearest player.
	 */
	protected void m_8099_() {
		this.f_21345_.m_25352_(1, new BossEntity.CastingSpellGoal());
        this.f_21345_.m_25352_(2, new ShockwaveGoal());
        this.f_21345_.m_25352_(3, new FangsGoal());
        this.f_21345_.m_25352_(4, new SummonGoal());
       	this.f_21346_.m_25352_(1, new HurtByTargetGoal(this));
        this.f_21346_.m_25352_(2, new NearestAttackableTargetGoal<Player>(this, Player.class, 0, false, false, null));
	}
	
	/**
	 * The two sides use different signals. The server ends a cast when the tick count reaches 0,
	 * while the client keeps seeing it until CastingSpellGoal stops and writes NONE into the byte.
	 */
	public boolean isCastingSpell() {
		if (this.f_19853_.f_46443_) {
			return this.f_19804_.m_135370_(DATA_SPELL_CASTING_ID) > 0;
		} else {
			return this.spellCastingTickCount > 0;
		}
	}
	
	/**
	 * Writes both the server field and the synced byte; only a server-side call reaches clients.
	 */
	public void setIsCastingSpell(Spell spell) {
		this.currentSpell = spell;
		this.f_19804_.m_135381_(DATA_SPELL_CASTING_ID, (byte) spell.id);
	}

	protected Spell getCurrentSpell() {
		return !this.f_19853_.f_46443_ ? this.currentSpell : Spell.byId(this.f_19804_.m_135370_(DATA_SPELL_CASTING_ID));
	}
	
	/**
	 * On the client, while a spell is shown, spawns two particles in the spell's colour each tick,
	 * 1.8 above the feet and 0.6 blocks to either side.
	 */
	public void m_8119_() {
		super.m_8119_();
		if (this.f_19853_.f_46443_ && this.isCastingSpell()) {
			Spell spell = this.getCurrentSpell();
			double red = spell.spellColor[0];
			double green = spell.spellColor[1];
			double blue = spell.spellColor[2];
			// Body yaw, converted from degrees to radians, plus a sway of up to 0.25 rad that
			// follows cos(tickCount * 0.6662), so the two particles swing back and forth.
			float angle = this.f_20883_ * ((float) Math.PI / 180F) + Mth.m_14089_(this.f_19797_ * 0.6662F) * 0.25F;
			float cos = Mth.m_14089_(angle);
			float sin = Mth.m_14031_(angle);
			this.f_19853_.m_7106_(ParticleTypes.f_123811_, this.m_20185_() + cos * 0.6D, this.m_20186_() + 1.8D, this.m_20189_() + sin * 0.6D, red, green, blue);
			this.f_19853_.m_7106_(ParticleTypes.f_123811_, this.m_20185_() - cos * 0.6D, this.m_20186_() + 1.8D, this.m_20189_() - sin * 0.6D, red, green, blue);
		}
	}

	protected int getSpellCastingTime() {
		return this.spellCastingTickCount;
	}
	
	protected SoundEvent getCastingSoundEvent() {
		return SoundEvents.f_11862_;
	}

	/**
	 * Restores the remaining cast ticks, and gives the boss bar the saved custom name if one
	 * exists.
	 */
	public void m_7378_(CompoundTag tag) {
		super.m_7378_(tag);
		this.spellCastingTickCount = tag.m_128451_("SpellTicks");
		if (this.m_8077_()) {
			this.bossEvent.m_6456_(this.m_5446_());
		}
	}

	public void m_7380_(CompoundTag tag) {
		super.m_7380_(tag);
        tag.m_128405_("SpellTicks", this.spellCastingTickCount);
	}

	/**
	 * Keeps the boss bar title in step with any rename.
	 */
	public void m_6593_(@Nullable Component name) {
		super.m_6593_(name);
		this.bossEvent.m_6456_(this.m_5446_());
	}

	/**
	 * Players see the boss bar only while they are tracking the entity.
	 */
	public void m_6457_(ServerPlayer player) {
		super.m_6457_(player);
		this.bossEvent.m_6543_(player);
	}

	public void m_6452_(ServerPlayer player) {
		super.m_6452_(player);
		this.bossEvent.m_6539_(player);
	}

	/**
	 * Counts the cast down by one per AI step, never below 0, and sets bar progress to current
	 * over maximum health, e.g. 150 / 200 = 0.75.
	 */
	protected void m_8024_() {
		super.m_8024_();
		if (this.spellCastingTickCount > 0) {
			this.spellCastingTickCount--;
		}
		this.bossEvent.m_142711_(this.m_21223_() / this.m_21233_());
	}

	/**
	 * No equipment is held or shown: the list is empty, every slot reads empty, and setting a slot
	 * does nothing.
	 */
	public Iterable<ItemStack> m_6168_() {
		return Collections.emptyList();
	}

	public ItemStack m_6844_(EquipmentSlot slot) {
		return ItemStack.f_41583_;
	}

	public void m_8061_(EquipmentSlot slot, ItemStack stack) {
	}

	public HumanoidArm m_5737_() {
		return HumanoidArm.RIGHT;
	}

	/**
	 * Empty override: calls with an x, y, z amount have no effect on this mob.
	 */
	public void m_5997_(double x, double y, double z) {
	}

	@Override
	public boolean m_6469_(DamageSource damage_source, float amount) {
		// Damage whose causing entity is not a player, including none at all, is ignored and
		// reported as not applied.
		if (!(damage_source.m_7639_() instanceof Player)) {
			return false;
		}
		return super.m_6469_(damage_source, amount);
	}

	//Animations
	public void registerControllers(AnimatableManager.ControllerRegistrar reg) {
		// One controller with no transition time; the predicate picks the clip on every animation
		// update.
		reg.add(new AnimationController(this, "controller", 0, this::predicate));
	}

	/**
	 * Spell clips play once and the idle clip loops; it also falls back to idle when casting shows
	 * NONE. It always returns CONTINUE, so the controller never stops.
	 */
	private <T extends GeoAnimatable> PlayState predicate(AnimationState<T> state) {
		if (this.isCastingSpell()) {
			switch (this.getCurrentSpell()) {
			case FANGS: 
				state.getController().setAnimation(RawAnimation.begin().then("animation.boss.attack", Animation.LoopType.PLAY_ONCE));
				break;
			case SUMMON:
				state.getController().setAnimation(RawAnimation.begin().then("animation.boss.summon", Animation.LoopType.PLAY_ONCE));
				break;
			case SHOCKWAVE:
				state.getController().setAnimation(RawAnimation.begin().then("animation.boss.shockwave", Animation.LoopType.PLAY_ONCE));
				break;
			case NONE:
			default:
				state.getController().setAnimation(RawAnimation.begin().then("animation.boss.idle", Animation.LoopType.LOOP));
				break;
			}
		} else {
			state.getController().setAnimation(RawAnimation.begin().then("animation.boss.idle", Animation.LoopType.LOOP));
		}
		return PlayState.CONTINUE;
	}

	public AnimatableInstanceCache getAnimatableInstanceCache() {
		return cache;
	}

	//Sound
	public float m_213856_() {
		return 1.0F;
	}

	protected SoundEvent m_7975_(DamageSource damagesource) {
		return SoundInit.BOSS_HURT.sound();
	}

	protected SoundEvent m_7515_() {
		return SoundInit.BOSS_AMBIENT.sound();
	}

	protected SoundEvent m_5592_() {
		return SoundInit.BOSS_DEATH.sound();
	}
	
	/**
	 * Shared flow for every spell. A goal can start when the target is alive, no cast runs and its
	 * own cooldown tick has passed. Start fills warmup, cast ticks and cooldown, and tick fires
	 * the spell when warmup reaches zero.
	 */
	protected abstract class SpellcasterUseSpellGoal extends Goal {
	    protected int attackWarmupDelay;
	    protected int nextAttackTickCount;

	    public boolean m_8036_() {
	    	LivingEntity livingentity = BossEntity.this.m_5448_();
	        if (livingentity != null && livingentity.m_6084_()) {
	            if (BossEntity.this.isCastingSpell()) {
	                return false;
	            } else {
	            	// Cooldown is per goal: fangs started at tick 500 with interval 100 can't
	            	// start again before tick 600, while other spells may.
	            	return BossEntity.this.f_19797_ >= this.nextAttackTickCount;
	            }
	        } else {
	            return false;
	        }
	    }

	    public boolean m_8045_() {
	    	LivingEntity livingentity = BossEntity.this.m_5448_();
	        // The goal stops on the check after the spell fires, since warmup is then 0.
	        return livingentity != null && livingentity.m_6084_() && this.attackWarmupDelay > 0;
	    }

	    public void m_8056_() {
	        // Warmup comes from getCastWarmupTime, passed through the inherited m_183277_
	        // adjustment.
	        this.attackWarmupDelay = m_183277_(this.getCastWarmupTime());
	    	BossEntity.this.spellCastingTickCount = this.getCastingTime();
	        this.nextAttackTickCount = BossEntity.this.f_19797_ + this.getCastingInterval();
	        SoundEvent soundevent = this.getSpellPrepareSound();
	        if (soundevent != null) {
	        	BossEntity.this.m_5496_(soundevent, 1.0F, 1.0F);
	        }

	        // Done last, after the tick count is set, so CastingSpellGoal and the particles see a
	        // full cast.
	        BossEntity.this.setIsCastingSpell(this.getSpell());
	    }

	    public void m_8037_() {
	        --this.attackWarmupDelay;
	        // Fires only once, on the tick warmup drops from 1 to 0; the goal then stops on the
	        // continue check.
	        if (this.attackWarmupDelay == 0) {
	            this.performSpellCasting();
	        	BossEntity.this.m_5496_(BossEntity.this.getCastingSoundEvent(), 1.0F, 1.0F);
	        }
	    }

	    protected abstract void performSpellCasting();

	    protected int getCastWarmupTime() {
	        return 20;
	    }

	    protected abstract int getCastingTime();

	    protected abstract int getCastingInterval();

	    @Nullable
	    protected abstract SoundEvent getSpellPrepareSound();

	    protected abstract BossEntity.Spell getSpell();
	}
	
	/**
	 * Fangs: 48 cast ticks, a 100-tick cooldown and the default 20-tick warmup.
	 */
	class FangsGoal extends SpellcasterUseSpellGoal {

		FangsGoal() {
		}

		protected int getCastingTime() {
			return 48;
		}

		protected int getCastingInterval() {
            return 100;
        }
		
        /**
         * Chooses a pattern by squared distance: under 9 (3 blocks) it rings the boss, otherwise
         * it shoots a line at the target. Fangs stay within a band from the lower of the two feet
         * to one above the higher.
         */
        protected void performSpellCasting() {
            LivingEntity livingentity = BossEntity.this.m_5448_();
            
            double minY = Math.min(livingentity.m_20186_(), BossEntity.this.m_20186_());
            double maxY = Math.max(livingentity.m_20186_(), BossEntity.this.m_20186_()) + 1.0D;
            // Heading from boss to target in radians, from atan2 of the z and x differences.
            float angle = (float) Mth.m_14136_(livingentity.m_20189_() - BossEntity.this.m_20189_(), livingentity.m_20185_() - BossEntity.this.m_20185_());
            if (BossEntity.this.m_20280_(livingentity) < 9.0D) {
                for (int i = 0; i < 5; ++i) {
                    // Five inner fangs, 0.4π (72°) apart at radius 1.5, with no delay.
                    float innerAngle = angle + i * (float) Math.PI * 0.4F;
                    this.createSpellEntity(BossEntity.this.m_20185_() + Mth.m_14089_(innerAngle) * 1.5D, BossEntity.this.m_20189_() + Mth.m_14031_(innerAngle) * 1.5D, minY, maxY, innerAngle, 0);
                }

                for (int k = 0; k < 8; ++k) {
                    // Eight outer fangs, π/4 apart at radius 2.5, turned by about 0.4π from the
                    // inner ring and delayed 3 ticks.
                    float outerAngle = angle + k * (float) Math.PI * 2.0F / 8.0F + 1.2566371F;
                    this.createSpellEntity(BossEntity.this.m_20185_() + Mth.m_14089_(outerAngle) * 2.5D, BossEntity.this.m_20189_() + Mth.m_14031_(outerAngle) * 2.5D, minY, maxY, outerAngle, 3);
                }
            } else {
	            for (int i = 0; i < 16; ++i) {
	                // Sixteen fangs along the heading at 1.25, 2.5 … 20 blocks, each delayed by
	                // its index, so the line runs outward one fang per tick.
	                double distance = 1.25D * (i + 1);
	                createSpellEntity(BossEntity.this.m_20185_() + Mth.m_14089_(angle) * distance, BossEntity.this.m_20189_() + Mth.m_14031_(angle) * distance, minY, maxY, angle, i);
	            }
        	}

			BossEntity.this.m_5496_(SoundInit.BOSS_ROAR.sound(), 0.2F, 1.0F);
        }

        /**
         * Walks down from max_y to one below floor(min_y), looking for a block whose top face can
         * hold something. If the space above it isn't air, the fang is raised to that block's
         * collision top, e.g. 64.5 on a bottom slab at y 64. If no ground is found, no fang is
         * spawned.
         */
        private void createSpellEntity(double x, double z, double min_y, double max_y, float rotation, int placement_delay) {
            BlockPos blockpos = BlockPos.m_274561_(x, max_y, z);
            boolean foundGround = false;
            double yOffset = 0.0D;

            do {
                BlockPos below = blockpos.m_7495_();
                BlockState belowState = BossEntity.this.f_19853_.m_8055_(below);
                if (belowState.m_60783_(BossEntity.this.f_19853_, below, Direction.UP)) {
                    if (!BossEntity.this.f_19853_.m_46859_(blockpos)) {
                        BlockState blockstate = BossEntity.this.f_19853_.m_8055_(blockpos);
                        VoxelShape voxelshape = blockstate.m_60812_(BossEntity.this.f_19853_, blockpos);
                        if (!voxelshape.m_83281_()) {
                            yOffset = voxelshape.m_83297_(Direction.Axis.Y);
                        }
                    }

                    foundGround = true;
                    break;
                }

                blockpos = blockpos.m_7495_();
            } while(blockpos.m_123342_() >= Mth.m_14107_(min_y) - 1);

            if (foundGround) {
                BossEntity.this.f_19853_.m_7967_(new EvokerFangs(BossEntity.this.f_19853_, x, blockpos.m_123342_() + yOffset, z, rotation, placement_delay, BossEntity.this));
            }
        }

		@Nullable
        protected SoundEvent getSpellPrepareSound() {
            return SoundEvents.f_11867_;
        }

        protected Spell getSpell() {
            return Spell.FANGS;
        }
	}

	/**
	 * Runs while cast ticks remain. Claiming move and look halts movement, and each tick it faces
	 * the target. Stopping writes NONE, which ends the client's casting state and animation.
	 */
	protected class CastingSpellGoal extends Goal {
		public CastingSpellGoal() {
			this.m_7021_(EnumSet.of(Goal.Flag.MOVE, Goal.Flag.LOOK));
		}

		public boolean m_8036_() {
			return BossEntity.this.getSpellCastingTime() > 0;
		}

		public void m_8056_() {
			super.m_8056_();
			BossEntity.this.f_21344_.m_26573_();
		}

		public void m_8041_() {
			super.m_8041_();
			BossEntity.this.setIsCastingSpell(Spell.NONE);
		}

		public void m_8037_() {
			if (BossEntity.this.m_5448_() != null) {
				BossEntity.this.m_21563_().m_24960_(BossEntity.this.m_5448_(), BossEntity.this.m_8085_(), BossEntity.this.m_8132_());
			}
		}
	}
	
	/**
	 * Summon: 62 cast ticks, a 340-tick cooldown and the default warmup; it needs room under the
	 * monster-count check.
	 */
	class SummonGoal extends SpellcasterUseSpellGoal {
	      private final TargetingConditions monsterCountTargeting;

		SummonGoal() {
	         // Counting conditions with a 16-block range, used with a box grown 16 blocks around
	         // the mob.
	         this.monsterCountTargeting = TargetingConditions.m_148353_().m_26883_(16.0D).m_148355_().m_26893_();
		}

	    public boolean m_8036_() {
	        if (!super.m_8036_()) {
	            return false;
	        } else {
	            int monsterCount = BossEntity.this.f_19853_.m_45971_(Monster.class, this.monsterCountTargeting, BossEntity.this, BossEntity.this.m_20191_().m_82400_(16.0D)).size();
	            // Casting needs a random 1..8 to exceed the number of monsters, such as the summons,
	            // within 16 blocks. With none nearby it always passes, and with 8 or more it never does.
	            return BossEntity.this.f_19796_.m_188503_(8) + 1 > monsterCount;
	        }
	    }

		protected int getCastingTime() {
			return 62;
		}

		protected int getCastingInterval() {
			return 340;
		}

		@Override
		protected void performSpellCasting() {
	         // The cast to ServerLevel assumes a server-side run, where goals tick.
	         ServerLevel serverlevel = (ServerLevel)BossEntity.this.f_19853_;

	         // Six summons, each on a 10-block circle at a random angle, one block above the boss;
	         // an angle of π/2 gives offset (0, 1, 10).
	         for(int i = 0; i < 6; ++i) {
	        	 double movement_range = 10D;
	        	 double movement_angle = BossEntity.this.f_19796_.m_188500_() * 2.0D * Math.PI;
	        	 double x_offset = movement_range * Math.cos(movement_angle);
	        	 double z_offset = movement_range * Math.sin(movement_angle);
	            Mob mob = this.buildSummon();
	            if (mob != null) {
	               mob.m_146884_(BossEntity.this.m_20182_().m_82520_(x_offset, 1D, z_offset));
	               serverlevel.m_47205_(mob);
	            }
	         }
			BossEntity.this.m_5496_(SoundInit.BOSS_MAGIC.sound(), 0.2F, 1.0F);
			BossEntity.this.m_5496_(SoundInit.BOSS_SUMMON.sound(), 1.0F, 1.0F);
		}

	      @Nullable
		  protected Mob buildSummon() {
	         RandomSource rand = BossEntity.this.f_19796_;
	         Mob mob;
	         // Case 0 falls into default, so each of the three entity types has a one-in-three
	         // chance.
	         switch (rand.m_188503_(3)) {
	         case 1:
 	            mob = EntityType.f_20501_.m_20615_(BossEntity.this.f_19853_);
	        	 break;
	         case 2: 
	        	 mob = EntityType.f_20562_.m_20615_(BossEntity.this.f_19853_);
	        	 break;
	         default:
	        	 mob = EntityType.f_20524_.m_20615_(BossEntity.this.f_19853_);
	         }
	         
	         if (mob != null) {
	            // Runs the summoned-spawn setup with the difficulty at the boss's position before
	            // the gear is added.
	            mob.m_6518_((ServerLevel) BossEntity.this.f_19853_, BossEntity.this.f_19853_.m_6436_(BossEntity.this.m_20183_()), MobSpawnType.MOB_SUMMONED, null, null);
	            // Each of the five items is added on its own 50% roll, so a summon may get none or
	            // all of them.
	            if (rand.m_188499_()) mob.m_21008_(InteractionHand.MAIN_HAND, Items.f_42425_.m_7968_());
	            if (rand.m_188499_()) mob.m_8061_(EquipmentSlot.HEAD, Items.f_42476_.m_7968_());
	            if (rand.m_188499_()) mob.m_8061_(EquipmentSlot.CHEST, Items.f_42477_.m_7968_());
	            if (rand.m_188499_()) mob.m_8061_(EquipmentSlot.LEGS, Items.f_42478_.m_7968_());
	            if (rand.m_188499_()) mob.m_8061_(EquipmentSlot.FEET, Items.f_42479_.m_7968_());
	            mob.m_21153_(1.0F);
	         }
	         return mob;
	      }

		@Nullable
		protected SoundEvent getSpellPrepareSound() {
			return SoundEvents.f_11868_;
		}

		protected Spell getSpell() {
			return Spell.SUMMON;
		}
	}

    /**
     * Shockwave: 39 cast ticks, a 300-tick cooldown and a longer 35-tick warmup; it starts only
     * with the target closer than 6 blocks.
     */
    class ShockwaveGoal extends SpellcasterUseSpellGoal {
    	final private static float range = 6.0F;

        ShockwaveGoal() {
        }

        public boolean m_8036_() {
            if (!super.m_8036_()) {
                return false;
            } else {
                // Compares squared distance with 36 to avoid a square root.
                return BossEntity.this.m_20280_(BossEntity.this.m_5448_()) < range * range;
            }
        }

		protected int getCastingTime() {
			return 39;
		}

		protected int getCastingInterval() {
			return 300;
		}

        protected int getCastWarmupTime() {
            return 35;
        }

		protected AABB getTargetSearchArea() {
			return BossEntity.this.m_20191_().m_82377_(range, range, range);
		}

		@Override
		protected void performSpellCasting() {
			LivingEntity target = BossEntity.this.m_5448_();
			// Only player targets are thrown and hurt; other targets only hear the sound.
			if (target instanceof Player player) {
				Vec3 direction = player.m_20182_().m_82546_(BossEntity.this.m_20182_());
				player.f_19864_ = true;
				// Vertical speed is always 1; each horizontal part is half of calcDelta along that
				// axis.
				player.m_20334_(calcDelta(direction.f_82479_) * 0.5D, 1D, calcDelta(direction.f_82481_) * 0.5D);
				// Deals 3.0 through a mob-attack damage source from the boss.
				player.m_6469_(BossEntity.this.m_269291_().m_269333_(BossEntity.this), 3.0F);
			}
			BossEntity.this.m_5496_(SoundInit.BOSS_SHOCKWAVE.sound(), 1.0F, 1.0F);
		}

		// Knockback along one axis, stronger the closer the target stands
		private double calcDelta(double x) {
			// Returns sign(x) · sqrt(36 − x²), or 0 at |x| ≥ 6. x = 3 gives about 5.20 (2.60 after
			// halving) and x = −5 about −3.32, while x = 0 gives 0 because sign is 0.
			double sign = x != 0 ? Math.abs(x) / x : 0;
			double result = range * range - x * x;
			return result <= 0F ? 0F : sign * Math.sqrt(result);
		}
		
        /**
         * Adds a jump sound on start, alongside the prepare sound the base start plays.
         */
        public void m_8056_() {
        	super.m_8056_();
        	BossEntity.this.m_5496_(SoundInit.BOSS_JUMP.sound(), 1.0F, 1.0F);
        }
		
		@Nullable
		protected SoundEvent getSpellPrepareSound() {
			return SoundEvents.f_12387_;
		}

		protected Spell getSpell() {
			return Spell.SHOCKWAVE;
		}
	}
}
