// Stand-in for Minecraft's LivingEntity: attributes, health, hurt and death, equipment, item use, effects.
package net.minecraft.world.entity;

import java.util.*;
import javax.annotation.Nullable;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.ai.attributes.*;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingDeathEvent;

/**
 * Holds health, equipment, effects and plain attribute values in maps, with no modifiers, armour
 * or ticking effects.
 */
public class LivingEntity extends Entity {
    private final AttributeSupplier supplier;
    private final Map<Attribute, AttributeInstance> attributes = new HashMap<>();
    private final Map<EquipmentSlot, ItemStack> slots = new EnumMap<>(EquipmentSlot.class);
    private final Map<MobEffect, MobEffectInstance> effects = new LinkedHashMap<>();
    private float health;
    public float f_20883_, f_20884_, f_20885_, f_20886_; // yBodyRot yBodyRotO yHeadRot yHeadRotO
    private LivingEntity lastHurtByMob;
    private int lastHurtByMobTime;
    private ItemStack useItem = ItemStack.f_41583_;

    protected LivingEntity(EntityType<? extends LivingEntity> type, Level level) {
        super(type, level);
        supplier = DefaultAttributes.m_22297_(type);
        health = m_21233_();
    }

    public static AttributeSupplier.Builder m_21183_() { // createLivingAttributes
        return AttributeSupplier.m_22244_().m_22266_(Attributes.f_22276_).m_22266_(Attributes.f_22278_).m_22266_(Attributes.f_22279_);
    }
    public AttributeInstance m_21051_(Attribute a) { return attributes.computeIfAbsent(a, k -> new AttributeInstance(supplier.m_22251_(k))); }
    public double m_21133_(Attribute a) { return m_21051_(a).m_22135_(); }

    public float m_21223_() { return health; } // getHealth
    public void m_21153_(float h) { health = Math.max(0, Math.min(h, m_21233_())); } // setHealth
    public float m_21233_() { return (float) m_21133_(Attributes.f_22276_); } // getMaxHealth
    public boolean m_6084_() { return super.m_6084_() && health > 0; }

    /**
     * Takes the full amount off health at once, with no invulnerability cooldown, armour, effect
     * reduction or knockback as Minecraft applies.
     */
    public boolean m_6469_(DamageSource s, float amount) { // hurt
        if (m_6673_(s) || f_19853_.f_46443_ || !m_6084_()) return false;
        if (s.m_7639_() instanceof LivingEntity l) { lastHurtByMob = l; lastHurtByMobTime = f_19797_; }
        m_21153_(health - amount);
        SoundEvent sound = health > 0 ? m_7975_(s) : m_5592_();
        if (sound != null) m_5496_(sound, 1, 1);
        if (health <= 0) m_6667_(s);
        return true;
    }
    /** Death: LivingDeathEvent (cancelable), then the entity is removed; a dead player stays until respawn. */
    public void m_6667_(DamageSource s) {
        // Removal follows straight after the event, where Minecraft first drops loot and leaves
        // the body in place for its death animation.
        if (MinecraftForge.EVENT_BUS.post(new LivingDeathEvent(this, s))) return;
        if (!(this instanceof Player)) m_142467_(RemovalReason.KILLED);
    }
    @Nullable protected SoundEvent m_7975_(DamageSource s) { return null; } // getHurtSound
    @Nullable protected SoundEvent m_5592_() { return null; } // getDeathSound
    @Nullable public LivingEntity m_21188_() { return lastHurtByMob; } // getLastHurtByMob
    public int m_21213_() { return lastHurtByMobTime; }

    public void m_5616_(float f) { f_20885_ = f_20883_ = f; } // setYHeadRot (the body follows at once here)

    public Iterable<ItemStack> m_6168_() { // getArmorSlots
        return List.of(m_6844_(EquipmentSlot.FEET), m_6844_(EquipmentSlot.LEGS), m_6844_(EquipmentSlot.CHEST), m_6844_(EquipmentSlot.HEAD));
    }
    public ItemStack m_6844_(EquipmentSlot slot) { return slots.getOrDefault(slot, ItemStack.f_41583_); } // getItemBySlot
    public void m_8061_(EquipmentSlot slot, ItemStack stack) { slots.put(slot, stack); } // setItemSlot
    public HumanoidArm m_5737_() { return HumanoidArm.RIGHT; } // getMainArm
    private static EquipmentSlot slot(InteractionHand h) { return h == InteractionHand.MAIN_HAND ? EquipmentSlot.MAINHAND : EquipmentSlot.OFFHAND; }
    public ItemStack m_21120_(InteractionHand hand) { return m_6844_(slot(hand)); } // getItemInHand
    public void m_21008_(InteractionHand hand, ItemStack stack) { m_8061_(slot(hand), stack); } // setItemInHand
    public ItemStack m_21205_() { return m_21120_(InteractionHand.MAIN_HAND); }
    public ItemStack m_21206_() { return m_21120_(InteractionHand.OFF_HAND); }

    public void m_6672_(InteractionHand hand) { useItem = m_21120_(hand); } // startUsingItem
    public boolean m_6117_() { return !useItem.m_41619_(); } // isUsingItem

    /**
     * Replaces any earlier instance of the same effect outright; Minecraft merges the two instead.
     */
    public boolean m_7292_(MobEffectInstance e) { effects.put(e.m_19544_(), e); return true; } // addEffect
    public boolean m_21023_(MobEffect e) { return effects.containsKey(e); } // hasEffect
}
