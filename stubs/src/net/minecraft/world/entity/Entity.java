// Stand-in for Minecraft's Entity: position, rotation, level, synced data, tags, riding, removal, sounds, block pick.
package net.minecraft.world.entity;

import java.util.*;
import java.util.concurrent.atomic.AtomicInteger;
import javax.annotation.Nullable;
import net.minecraft.commands.arguments.EntityAnchorArgument;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageSources;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.EntityMountEvent;

/**
 * Works out the bounding box and eye position from the type's fixed width and height on each call,
 * where Minecraft keeps a stored box and dimensions that depend on pose.
 */
public class Entity {
    private static final AtomicInteger IDS = new AtomicInteger();
    private final EntityType<?> type;
    public Level f_19853_; // level
    protected final SynchedEntityData f_19804_;
    protected final RandomSource f_19796_ = RandomSource.m_216327_();
    private int id = IDS.incrementAndGet();
    private UUID uuid = UUID.randomUUID();
    private double x, y, z;
    public double f_19854_, f_19855_, f_19856_, f_19790_, f_19791_, f_19792_; // xo yo zo, xOld yOld zOld
    public float f_19857_, f_19858_, f_19859_, f_19860_; // yRot xRot yRotO xRotO
    public float f_19787_, f_19867_; // walkDist walkDistO
    public int f_19797_; // tickCount
    public boolean f_19864_, f_19811_; // hurtMarked noCulling
    private Vec3 delta = Vec3.f_82478_;
    private final Set<String> tags = new LinkedHashSet<>();
    private boolean invulnerable;
    private Component customName;
    private RemovalReason removed;
    private Entity vehicle;

    public Entity(EntityType<?> type, Level level) {
        this.type = type;
        f_19853_ = level;
        f_19804_ = new SynchedEntityData(this);
        m_8097_();
    }

    protected void m_8097_() {} // defineSynchedData
    public void m_7378_(CompoundTag tag) {} // readAdditionalSaveData
    public void m_7380_(CompoundTag tag) {} // addAdditionalSaveData

    public void onAddedToWorld() {} // Forge hook, called by the level
    public void m_6457_(ServerPlayer player) {} // startSeenByPlayer
    public void m_6452_(ServerPlayer player) {} // stopSeenByPlayer

    /**
     * Only counts the tick and copies position, rotation and walk distance into the old-value
     * fields; Minecraft's tick also handles fire, fluids and portals, and nothing here applies the
     * movement vector to the position.
     */
    public void m_8119_() { // tick
        f_19797_++;
        f_19854_ = f_19790_ = x; f_19855_ = f_19791_ = y; f_19856_ = f_19792_ = z;
        f_19859_ = f_19857_; f_19860_ = f_19858_; f_19867_ = f_19787_;
    }

    public EntityType<?> m_6095_() { return type; }
    public int m_19879_() { return id; }
    public UUID m_20148_() { return uuid; }
    public void m_20084_(UUID uuid) { this.uuid = uuid; }
    public Level m_9236_() { return f_19853_; }
    @Nullable public MinecraftServer m_20194_() { return f_19853_.m_7654_(); } // getServer
    public DamageSources m_269291_() { return new DamageSources(); }

    public double m_20185_() { return x; }
    public double m_20186_() { return y; }
    public double m_20189_() { return z; }
    public Vec3 m_20182_() { return new Vec3(x, y, z); }
    public BlockPos m_20183_() { return BlockPos.m_274561_(x, y, z); }
    public void m_20343_(double x, double y, double z) { this.x = x; this.y = y; this.z = z; } // setPos
    public void m_6021_(double x, double y, double z) { m_20343_(x, y, z); } // teleportTo
    public void m_20219_(Vec3 v) { m_20343_(v.f_82479_, v.f_82480_, v.f_82481_); } // teleportTo
    public void m_146884_(Vec3 v) { m_20219_(v); } // moveTo
    public void m_7678_(double x, double y, double z, float yRot, float xRot) { // moveTo
        m_20343_(x, y, z);
        f_19854_ = f_19790_ = x; f_19855_ = f_19791_ = y; f_19856_ = f_19792_ = z;
        f_19857_ = f_19859_ = yRot; f_19858_ = f_19860_ = xRot;
    }
    public Vec3 m_20184_() { return delta; } // getDeltaMovement
    public void m_20334_(double x, double y, double z) { delta = new Vec3(x, y, z); }

    public float m_146908_() { return f_19857_; } // getYRot
    public float m_146909_() { return f_19858_; } // getXRot
    public void m_146922_(float f) { f_19857_ = f; }
    public void m_146926_(float f) { f_19858_ = f; }
    public void m_5616_(float f) {} // setYHeadRot
    /**
     * Always 0.85 of the type's height, whatever the pose; in Minecraft each pose and subclass can
     * give its own eye height.
     */
    public float m_20192_() { return type.h * 0.85f; } // getEyeHeight
    public Vec3 m_146892_() { return new Vec3(x, y + m_20192_(), z); } // getEyePosition

    public void m_7618_(EntityAnchorArgument.Anchor anchor, Vec3 t) { // lookAt
        Vec3 o = anchor == EntityAnchorArgument.Anchor.EYES ? m_146892_() : m_20182_();
        double dx = t.f_82479_ - o.f_82479_, dy = t.f_82480_ - o.f_82480_, dz = t.f_82481_ - o.f_82481_;
        f_19858_ = f_19860_ = (float) Math.IEEEremainder(-Math.toDegrees(Math.atan2(dy, Math.sqrt(dx * dx + dz * dz))), 360);
        f_19857_ = f_19859_ = (float) Math.IEEEremainder(Math.toDegrees(Math.atan2(dz, dx)) - 90, 360);
        m_5616_(f_19857_);
    }

    public Vec3 m_20154_() { return Vec3.m_82498_(f_19858_, f_19857_); } // getLookAngle
    /**
     * partialTicks is ignored, so the ray starts from the current eye position and rotation, where
     * Minecraft interpolates from the previous tick.
     */
    public HitResult m_19907_(double reach, float partialTicks, boolean fluids) { // pick: block ray from the eyes
        Vec3 e = m_146892_();
        return f_19853_.m_45547_(new ClipContext(e, e.m_82549_(m_20154_().m_82490_(reach)), ClipContext.Block.OUTLINE, fluids ? ClipContext.Fluid.ANY : ClipContext.Fluid.NONE, this));
    }

    public AABB m_20191_() { double w = type.w / 2; return new AABB(x - w, y, z - w, x + w, y + type.h, z + w); }
    protected boolean standInTouches(Entity o, double grow) {
        double r = (type.w + o.type.w) / 2 + grow;
        return Math.abs(x - o.x) < r && Math.abs(z - o.z) < r && o.y < y + type.h && y < o.y + o.type.h;
    }
    public double m_20275_(double x, double y, double z) { double a = this.x - x, b = this.y - y, c = this.z - z; return a * a + b * b + c * c; }
    public double m_20280_(Entity e) { return m_20275_(e.x, e.y, e.z); } // distanceToSqr

    public boolean m_20049_(String tag) { return tags.add(tag); } // addTag
    public Set<String> m_19880_() { return tags; } // getTags

    public void m_20331_(boolean b) { invulnerable = b; } // setInvulnerable
    public boolean m_20147_() { return invulnerable; }
    public boolean m_6673_(DamageSource s) { return removed != null || invulnerable && !s.m_19390_(); } // isInvulnerableTo
    public boolean m_6469_(DamageSource s, float amount) { return false; } // hurt
    public boolean m_6084_() { return removed == null; } // isAlive
    public boolean m_213877_() { return removed != null; } // isRemoved
    public void m_142467_(RemovalReason reason) { if (removed == null) { removed = reason; m_8127_(); } } // remove (the level drops it)

    /**
     * Only records the vehicle on this entity; unlike Minecraft, the vehicle keeps no passenger
     * list, and the only check besides self and same vehicle is the Forge mount event, with no
     * ride-permission or passenger-capacity checks.
     */
    public boolean m_20329_(Entity v) { // startRiding
        if (v == this || v == vehicle || MinecraftForge.EVENT_BUS.post(new EntityMountEvent(this, v, f_19853_, true))) return false;
        m_8127_();
        vehicle = v;
        return true;
    }
    public void m_8127_() { // stopRiding
        if (vehicle == null || MinecraftForge.EVENT_BUS.post(new EntityMountEvent(this, vehicle, f_19853_, false))) return;
        vehicle = null;
    }
    public Entity m_20202_() { return vehicle; } // getVehicle

    public InteractionResult m_6096_(Player player, InteractionHand hand) { return InteractionResult.PASS; } // interact

    public Component m_7755_() { return customName != null ? customName : Component.m_237115_(type.m_20675_()); } // getName
    public Component m_5446_() { return m_7755_(); } // getDisplayName
    public void m_6593_(@Nullable Component name) { customName = name; } // setCustomName
    public boolean m_8077_() { return customName != null; } // hasCustomName

    /**
     * Prints the sound id on the server side instead of playing it to nearby players; nothing
     * plays on the client.
     */
    public void m_5496_(SoundEvent sound, float volume, float pitch) { // playSound
        if (!f_19853_.f_46443_) System.out.println("[sound] " + sound.m_11660_());
    }

    // Pushing, collision and render-range hooks the mod overrides; nothing moves entities here.
    public void m_5997_(double x, double y, double z) {}
    public void m_7334_(Entity e) {}
    protected void m_6138_() {}
    protected void m_7324_(Entity e) {}
    public boolean m_20039_(BlockPos pos, BlockState state) { return false; }
    public boolean m_5829_() { return false; }
    public boolean m_7337_(Entity e) { return e.m_5829_(); }
    public boolean m_6000_(double x, double y, double z) { return true; }
    public boolean m_6783_(double dist) { return true; }

    public enum RemovalReason { KILLED, DISCARDED, UNLOADED_TO_CHUNK, UNLOADED_WITH_PLAYER, CHANGED_DIMENSION }
}
