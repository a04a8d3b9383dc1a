package com.cy4.inworld.entity;

import com.cy4.inworld.event.impl.AIInteractEvent;
import com.cy4.inworld.init.EntityInit;
import com.cy4.inworld.init.NPCInit;
import com.cy4.inworld.network.ModNetwork;
import com.cy4.inworld.network.S2CAIInteractPacket;
import com.cy4.inworld.network.S2CTriggerAIEntity;

import java.util.Collections;

import net.minecraft.commands.arguments.EntityAnchorArgument;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializer;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.HumanoidArm;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.MinecraftForge;

/**
 * A living entity standing for one NPC, identified by a string id kept in synchronised entity data
 * and saved under the key npc_id. createAI adds it to a server level, positions it and turns it to
 * face a point. Its display name and texture are looked up from NPCInit by that id on each call.
 * When a server player interacts with it, it posts an AIInteractEvent, sends that player an
 * interaction packet and turns toward the player's eyes. trigger sends an id and a trigger name to
 * clients without touching any entity instance.
 */
public class AIEntity extends LivingEntity {
    /**
     * Registered against AIEntity.class through prop, so the key belongs to this class's
     * synchronised data.
     */
    private static final EntityDataAccessor<String> ID = prop(EntityDataSerializers.f_135030_);
    static <T> EntityDataAccessor<T> prop(EntityDataSerializer<T> ser){
        return SynchedEntityData.m_135353_(AIEntity.class, ser);
    }

    public static void trigger(String npc, String trigger){
        ModNetwork.sendToClients(new S2CTriggerAIEntity(npc, trigger));
    }

    /**
     * The entity is added to the level before its position and facing are set; the look-at point
     * is built from the float arguments.
     */
    public static AIEntity createAI(ServerLevel level, String npc, double x, double y, double z, float xr, float yr, float zr){
        AIEntity entity = new AIEntity(EntityInit.AI_ENTITY.get(), level, npc);
        level.m_7967_(entity);
        entity.m_20343_(x, y, z);

        entity.m_7618_(EntityAnchorArgument.Anchor.EYES, new Vec3(xr, yr, zr));
        return entity;
    }

    public AIEntity(EntityType<AIEntity> type, Level level, String npc){
        super(type, level);
        // The id can be set here because the superclass constructor has already run m_8097_, which
        // defines ID with an empty default.
        f_19804_.m_135381_(ID, npc);
        f_19811_ = true;
    }

    /**
     * These four hooks are left empty, so calls to them on this entity do nothing.
     */
    public void m_5997_(double x, double y, double z) {}

    protected void m_6138_() {}

    protected void m_7324_(Entity entity) {}

    public void m_7334_(Entity entity) {}

    public boolean m_6000_(double x, double y, double z) {
        return true;
    }

    public boolean m_6783_(double distance) {
        return true;
    }

    protected void m_8097_() {
        super.m_8097_();
        f_19804_.m_135372_(ID, "");
    }

    /**
     * Reads the id back from npc_id so a reloaded entity keeps its NPC; m_7380_ below writes the
     * same key.
     */
    public void m_7378_(CompoundTag compound) {
        super.m_7378_(compound);
        f_19804_.m_135381_(ID, compound.m_128461_("npc_id"));
    }

    public void m_7380_(CompoundTag compound) {
        super.m_7380_(compound);
        compound.m_128359_("npc_id", f_19804_.m_135370_(ID));
    }

    public static AttributeSupplier createAttributes(){
        return AIEntity.m_21183_().m_22265_();
    }

    /**
     * Looked up on every call rather than cached, so getTexture and the name follow whatever
     * NPCInit returns for the current id.
     */
    public NPCInit.NPC getNPC() {
        return NPCInit.get(f_19804_.m_135370_(ID));
    }

    public Component m_7755_() {
        return Component.m_237113_(getNPC().displayName());
    }

    @Override
    public void onAddedToWorld() {
        super.onAddedToWorld();
    }

    /**
     * Only a ServerPlayer sets off the event, packet and turn; for any other player the method
     * still reports SUCCESS.
     */
    public InteractionResult m_6096_(Player playerEntity, InteractionHand hand) {
        if(playerEntity instanceof ServerPlayer sp) {
            String id = f_19804_.m_135370_(ID);
            MinecraftForge.EVENT_BUS.post(new AIInteractEvent(sp, id));
            ModNetwork.sendToClient(sp, new S2CAIInteractPacket(id));
            m_7618_(EntityAnchorArgument.Anchor.EYES, playerEntity.m_146892_());
        }
        return InteractionResult.SUCCESS;
    }

    public String getTexture() {
        return getNPC().texture();
    }

    /**
     * Holds no equipment: the slot getter returns the empty stack and the setter ignores what it
     * is given.
     */
    @Override
    public Iterable<ItemStack> m_6168_() {
        return Collections.emptyList();
    }

    @Override
    public ItemStack m_6844_(EquipmentSlot slot) {
        return ItemStack.f_41583_;
    }

    @Override
    public void m_8061_(EquipmentSlot slot, ItemStack stack) {}

    @Override
    public HumanoidArm m_5737_() {
        return HumanoidArm.RIGHT;
    }

    /**
     * Only sources for which m_19390_ is true reach the superclass; all other damage is refused
     * with false.
     */
    @Override
    public boolean m_6469_(DamageSource source, float amount) {
        if(source.m_19390_())
            return super.m_6469_(source, amount);
        return false;
    }

    public boolean m_20039_(BlockPos pos, BlockState state) {
        return super.m_20039_(pos, state);
    }

    @Override
    public boolean m_5829_() {
        return false;
    }

    public boolean m_7337_(Entity entity){
        return true;
    }
}
