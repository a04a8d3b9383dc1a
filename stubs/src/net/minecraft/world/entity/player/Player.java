// Stand-in for Minecraft's Player: profile, abilities, inventory (hands and armour read from it), bob fields.
package net.minecraft.world.entity.player;

import com.mojang.authlib.GameProfile;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class Player extends LivingEntity {
    public final Abilities f_36077_ = new Abilities(); // abilities
    private final Inventory inventory = new Inventory(this);
    private final GameProfile profile;
    public float f_36099_, f_36100_; // oBob bob

    public Player(Level level, BlockPos pos, float yRot, GameProfile profile) {
        this(level, profile);
        m_7678_(pos.m_123341_() + 0.5, pos.m_123342_(), pos.m_123343_() + 0.5, yRot, 0);
    }
    public Player(Level level, GameProfile profile) {
        super(EntityType.f_20532_, level);
        this.profile = profile;
        if (profile.getId() != null) m_20084_(profile.getId());
    }

    public GameProfile m_36316_() { return profile; } // getGameProfile
    public Inventory m_150109_() { return inventory; } // getInventory
    public boolean m_36356_(ItemStack stack) { return inventory.m_36054_(stack); } // addItem
    /**
     * Always true here; Minecraft's reads the player's skin-layer settings.
     */
    public boolean m_36170_(PlayerModelPart part) { return true; } // isModelPartShown
    /**
     * Always false here; Minecraft's reports spectator from the player's game mode.
     */
    public boolean m_5833_() { return false; } // isSpectator
    public boolean m_7500_() { return f_36077_.f_35937_; } // isCreative
    public Component m_7755_() { return Component.m_237113_(profile.getName()); }
    public float m_20192_() { return 1.62F; }

    /**
     * Blocks every source while invulnerable; Minecraft's still lets damage that bypasses
     * invulnerability through.
     */
    public boolean m_6469_(DamageSource s, float amount) { return !f_36077_.f_35934_ && super.m_6469_(s, amount); }

    public ItemStack m_6844_(EquipmentSlot slot) {
        return slot == EquipmentSlot.MAINHAND ? inventory.m_36056_() : (slot == EquipmentSlot.OFFHAND ? inventory.f_35976_ : inventory.f_35975_).get(slot.m_20749_() % 4);
    }
    public void m_8061_(EquipmentSlot slot, ItemStack stack) {
        if (slot == EquipmentSlot.MAINHAND) inventory.f_35974_.set(inventory.f_35977_, stack);
        else (slot == EquipmentSlot.OFFHAND ? inventory.f_35976_ : inventory.f_35975_).set(slot.m_20749_() % 4, stack);
    }
}
