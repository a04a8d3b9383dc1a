/*
 * Runs a linear story mission as an ordered queue of stages, held in static state that every
 * caller shares. init takes earlier stages off the event bus and rebuilds the queue through
 * registerStages. It then drops as many stages as the saved queue position records, clears client
 * markers and starts the stage now at the head. On each server-side player tick in the start
 * phase, the current stage is ticked; once it reports complete, the saved position is advanced and
 * the next stage is taken and started. Stage hooks set world state, spawn or clear tagged entities
 * and hand out items, so the order of registration is also the order of play.
 */
package com.cy4.inworld.mission;

import com.cy4.inworld.client.marker.Marker;
import com.cy4.inworld.client.marker.MarkerIcon;
import com.cy4.inworld.entity.AIEntity;
import com.cy4.inworld.init.EntityInit;
import com.cy4.inworld.mission.condition.CountTicksCondition;
import com.cy4.inworld.mission.condition.EntityKillCondition;
import com.cy4.inworld.mission.condition.InventoryCondition;
import com.cy4.inworld.mission.condition.MountEntityCondition;
import com.cy4.inworld.mission.condition.NPCInteractCondition;
import com.cy4.inworld.mission.condition.NearBlockCondition;
import com.cy4.inworld.mission.condition.NullCondition;
import com.cy4.inworld.network.ModNetwork;
import com.cy4.inworld.network.S2CModifyMarker;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.Queue;
import java.util.stream.StreamSupport;

import net.minecraft.commands.arguments.EntityAnchorArgument;
import net.minecraft.core.BlockPos;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.Difficulty;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.animal.horse.Horse;
import net.minecraft.world.entity.decoration.LeashFenceKnotEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.alchemy.PotionUtils;
import net.minecraft.world.item.alchemy.Potions;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.level.GameRules;
import net.minecraft.world.level.GameType;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.TallFlowerBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.DoubleBlockHalf;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.LogicalSide;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "inworldexperience")
public class MissionManager {
    /**
     * Stages still to be played, in registration order. init swaps in a fresh list before
     * refilling it, and getNextStage takes stages from the head.
     */
    static Queue<Stage> queue = new LinkedList<>();
    /**
     * The stage being played. It is null before init, when the saved position is at or past the
     * stage count, or after the last queued stage completes; tick does nothing while it is null.
     */
    static Stage currentStage;

    /**
     * Rebuilds the mission for the given player from the saved queue position. It must run before
     * tick can advance anything. Because all state is static, a second call replaces the running
     * mission rather than starting a parallel one.
     */
    public static void init(ServerPlayer player) {
        // The replaced stages' conditions leave the event bus, so a dropped stage cannot complete
        // and run its end hook beside the rebuilt one.
        queue.forEach(MissionManager::release);
        // currentStage is null on the first call; release passes over a null stage.
        release(currentStage);
        // A new list is made before registerStages runs, so the stages are appended to an empty
        // queue rather than after leftovers.
        queue = new LinkedList<>();
        currentStage = null;

        registerStages();

        // The saved position counts finished stages, because tick raises it each time one
        // completes. For example, a position of 5 drops intro, vincent, horse, village and
        // village_cinematic, so gatekeeper is the stage started below.
        System.out.println("Reinitializing Mission With Q Pos: " + MissionSaveData.getQueuePos());

        // move queue to appropriate position
        for(int i = 0; i < MissionSaveData.getQueuePos(); i++) {
            // Skipped stages are released, not initialised. Their onStart and onEnd actions are
            // not replayed, so a resumed game depends on the world already holding their effects.
            // A saved position at or past the stage count leaves the queue empty, and the stage
            // below becomes null.
            release(getNextStage());
        }

        // reset markers before initializing the stage
        ModNetwork.sendToClient(player, new S2CModifyMarker("clear", Marker.EMPTY));

        // initialize stage which plays all init commands
        currentStage = getNextStage();
        // Null only when the saved position is 33 or more, the number of stages registered below.
        // In that case no stage is started and tick stays idle.
        if(currentStage != null) {
            // Runs after the clear packet is sent, so anything the stage sends to the client while
            // starting arrives after the clear.
            currentStage.init(player);
        }
    }

    /**
     * Appends every stage in order of play. The position MissionSaveData saves is an index into
     * this order, so inserting, removing or reordering a registration changes which stage a saved
     * game resumes at. It expects an empty queue, which init provides.
     */
    public static void registerStages() {
        // intro sets a cinematic but no condition here. Its checkpoint, the CheckpointData call
        // and the player calls in both hooks all use (387.5746154785156, 98.0625,
        // 629.1617431640625), so these four must be changed together.
        registerStage(Stage.Builder
                //Stage with ID builder
                .create("intro", "camp")

                //Set a checkpoint for respawning
                .checkpoint(387.5746154785156, 98.0625, 629.1617431640625)

                //Do something where the stage is set
                .onStart(p -> {
                    // The cast needs the player's level to be a ServerLevel; the player passed in
                    // is the ServerPlayer given to init or by tick.
                    ServerLevel l = (ServerLevel) p.f_19853_;
                    GameRules r = l.m_46469_();
                    MinecraftServer s = l.m_7654_();

                    // The first ten rules all get false. The five that follow mix true, false and
                    // the value 0, so each one is set on its own line.
                    r.m_46170_(GameRules.f_46131_).m_46246_(false, s);
                    r.m_46170_(GameRules.f_46135_).m_46246_(false, s);
                    r.m_46170_(GameRules.f_46134_).m_46246_(false, s);
                    r.m_46170_(GameRules.f_46132_).m_46246_(false, s);
                    r.m_46170_(GameRules.f_46124_).m_46246_(false, s);
                    r.m_46170_(GameRules.f_46125_).m_46246_(false, s);
                    r.m_46170_(GameRules.f_220347_).m_46246_(false, s);
                    r.m_46170_(GameRules.f_46140_).m_46246_(false, s);
                    r.m_46170_(GameRules.f_46150_).m_46246_(false, s);
                    r.m_46170_(GameRules.f_46153_).m_46246_(false, s);

                    r.m_46170_(GameRules.f_46154_).m_46246_(true, s);
                    r.m_46170_(GameRules.f_268705_).m_46246_(false, s);
                    r.m_46170_(GameRules.f_46155_).m_46246_(false, s);
                    r.m_46170_(GameRules.f_46143_).m_151489_(0, s);
                    r.m_46170_(GameRules.f_46133_).m_46246_(true, s);
                    l.m_8615_(23500L);

                    s.m_276350_();
                    // Difficulty goes to PEACEFUL here. Only boss_intro_cinematic raises it to
                    // EASY, and boss's end hook sets PEACEFUL again.
                    s.m_129827_(Difficulty.PEACEFUL, true);
                    CheckpointData.setCheckpoint(new Vec3(387.5746154785156, 98.0625, 629.1617431640625));
                    // Clearing comes first, so entities from an earlier run that
                    // discardOldEntities matches by type or tag are gone before the camp AIs are
                    // created.
                    discardOldEntities(l);
                    // The first three numbers for camp_1 equal the vincent marker (368.0, 98.2,
                    // 619.4). The same match holds between vill_1 through vill_5 and the marker of
                    // the first stage that names each one, so moving one of these AIs means moving
                    // its marker too.
                    AIEntity.createAI(l, "camp_1", 368.0, 98.2, 619.4, 365.5f, 97.5f, 617.5f);
                    AIEntity.createAI(l, "camp_2", 367.2, 98.2, 614.6, 365.5f, 97.5f, 617.5f);
                    p.m_6021_(387.5746154785156, 98.0625, 629.1617431640625);
                    p.m_7618_(EntityAnchorArgument.Anchor.EYES, new Vec3(387.50000000, 98.50000000, 623.50000000));
                    p.m_143403_(GameType.SURVIVAL);
                })

                //Do something else when the stage ends
                .onEnd(p -> {
                    // When intro ends, the player is put back at the same coordinates and facing
                    // that onStart used.
                    p.m_6021_(387.5746154785156, 98.0625, 629.1617431640625);
                    p.m_7618_(EntityAnchorArgument.Anchor.EYES, new Vec3(387.50000000, 98.50000000, 623.50000000));
                })

                //Play a cinematic for this stage
                .cinematic("intro")

                .build());
        //end registerStage("intro") stuff^

        //People with similar phases were all put together under the same comment header

        //==============VINCENT===============
        registerStage(Stage.Builder.create("vincent", "camp")
                .condition(new NPCInteractCondition("camp_1"))
                .marker(MarkerIcon.DEFAULT, 368.0, 98.2, 619.4)
                .sound()
                .onEnd(p -> {
                    AIEntity.trigger("camp_1", "direct_player_to_village");
                    ServerLevel l = (ServerLevel) p.f_19853_;
                    // Any horse tagged INWORLD_HORSE from an earlier pass through this hook is
                    // discarded first, so repeating vincent's end does not add a second tagged
                    // horse.
                    l.m_8583_().forEach(e -> {
                        if(e.m_19880_().contains("INWORLD_HORSE"))
                            e.m_142467_(Entity.RemovalReason.DISCARDED);
                    });
                    // Uses the same EntityType that the horse stage's MountEntityCondition is
                    // built with.
                    Horse horse = EntityType.f_20457_.m_20615_(l);
                    LeashFenceKnotEntity leash = LeashFenceKnotEntity.m_31844_(l, new BlockPos(364, 97, 606));
                    l.m_7967_(horse);
                    // The horse is placed at (363, 98, 609), a few blocks from the knot at (364,
                    // 97, 606) that it is tied to below.
                    horse.m_20343_(363, 98, 609);
                    horse.m_146926_(93);
                    horse.m_146922_(4);
                    horse.m_30651_(true);
                    horse.m_5853_(null);
                    horse.m_21051_(Attributes.f_22279_).m_22100_(0.35);
                    horse.m_21051_(Attributes.f_22288_).m_22100_(0.9);
                    // The plain INWORLD tag lets discardOldEntities remove this horse when village
                    // ends or boss_intro_cinematic starts. INWORLD_HORSE is the tag the lookup
                    // above matches.
                    horse.m_20049_("INWORLD");
                    horse.m_20049_("INWORLD_HORSE");
                    horse.m_21463_(leash, true);
                })
                .build());
        //============================================================================================================

        //=================HORSE=============================
        registerStage(Stage.Builder.create("horse", "camp")
                .condition(new MountEntityCondition(EntityType.f_20457_))
                .build());

        //===================VILLAGE============================
        registerStage(Stage.Builder.create("village", "camp")
                .condition(new NearBlockCondition(new BlockPos(-85, 67, 431), 15.0f))
                .marker(MarkerIcon.DEFAULT, -85, 67, 431)
                .checkpoint(-85, 68, 431)
                .sound()
                .onEnd(p -> {
                    // discardOldEntities runs first and removes AI-type and INWORLD-tagged
                    // entities, including the horse spawned when vincent ended, before the 43
                    // village AIs are created.
                    ServerLevel l = (ServerLevel) p.m_9236_();
                    discardOldEntities(l);
                    // Of these AIs, later stages name only vill_1 through vill_7, in conditions
                    // and triggers; no other code here refers to the ambient, sailor and farmer
                    // AIs.
                    AIEntity.createAI(l, "vill_1", -89, 69.5, 430.8, -74.5f, 69.5f, 444.5f);
                    AIEntity.createAI(l, "vill_2", -116.6, 65.5, 303.5, -103.5f, 66.5f, 285.5f);
                    AIEntity.createAI(l, "vill_3", -160.7, 69.5, 369.6, -163.5f, 69.5f, 369.5f);
                    AIEntity.createAI(l, "vill_4", -157.4, 69.5, 374.7, -163.5f, 69.5f, 367.5f);
                    AIEntity.createAI(l, "vill_5", -141.7, 67.1, 369.3, -138.5f, 68.5f, 373.5f);
                    AIEntity.createAI(l, "vill_6", -141.6, 67.5, 378.8, -141.5f, 68.5f, 380.5f);
                    AIEntity.createAI(l, "vill_7", -94.4, 66.5, 399.8, -96.5f, 68.5f, 386.5f);
                    AIEntity.createAI(l, "vill_amb_1", -110.4, 71, 423.6, -114.5f, 69.5f, 417.5f);
                    AIEntity.createAI(l, "vill_amb_2", -125.5, 72, 431.4, -116.5f, 71.5f, 413.5f);
                    AIEntity.createAI(l, "vill_amb_3", -144.3, 72, 430.3, -158.5f, 72.5f, 416.5f);
                    AIEntity.createAI(l, "vill_amb_4", -113.7, 69, 402.1, -128.5f, 74.5f, 414.5f);
                    AIEntity.createAI(l, "vill_amb_5", -118.8, 69, 392.6, -117.5f, 68.5f, 391.5f);
                    AIEntity.createAI(l, "vill_amb_6", -125.7, 68, 372.2, -123.5f, 67.5f, 363.5f);
                    AIEntity.createAI(l, "vill_amb_7", -191.6, 67, 338.6, -182.5f, 67.5f, 337.5f);
                    AIEntity.createAI(l, "vill_amb_8", -243.1, 67, 331.8, -253.5f, 66.5f, 340.5f);
                    AIEntity.createAI(l, "vill_amb_9", -149.0, 66, 330.5, -149.5f, 64.5f, 322.5f);
                    AIEntity.createAI(l, "vill_amb_10", -255.8, 68, 355.4, -236.5f, 68.5f, 350.5f);
                    AIEntity.createAI(l, "vill_amb_11", -227.9, 70, 368.9, -225.5f, 70.5f, 357.5f);
                    AIEntity.createAI(l, "vill_amb_12", -146.6, 68, 368.8, -156.5f, 67.5f, 351.5f);
                    AIEntity.createAI(l, "vill_amb_13", -194.5, 65, 324.2, -209.5f, 75.5f, 333.5f);
                    AIEntity.createAI(l, "vill_amb_14", -129.3, 66, 336.6, -117.5f, 66.5f, 328.5f);
                    AIEntity.createAI(l, "vill_amb_15", -249.1, 65, 313.5, -241.5f, 65.5f, 317.5f);
                    AIEntity.createAI(l, "vill_amb_16", -211.4, 68, 340.2, -211.5f, 67.5f, 342.5f);
                    AIEntity.createAI(l, "vill_amb_17", -226.1, 65, 319.9, -223.5f, 65.5f, 311.5f);
                    AIEntity.createAI(l, "vill_amb_18", -135.4, 67, 357.4, -131.5f, 67.5f, 357.5f);
                    AIEntity.createAI(l, "vill_amb_19", -224.3, 67, 337.3, -222.5f, 69.5f, 351.5f);
                    AIEntity.createAI(l, "vill_amb_20", -188.9, 69, 366.4, -187.5f, 72.5f, 380.5f);
                    AIEntity.createAI(l, "vill_amb_21", -149.3, 67, 349.6, -144.5f, 67.5f, 350.5f);

                    AIEntity.createAI(l, "vill_sailor_1", -165.9, 65, 253.6, -183.5f, 65.5f, 264.5f );
                    AIEntity.createAI(l, "vill_sailor_2", -202.0, 64, 256.6, -221.5f, 66.5f, 257.5f );
                    AIEntity.createAI(l, "vill_sailor_3", -206.4, 65.2, 276.4, -203.5f, 64.5f, 277.5f );
                    AIEntity.createAI(l, "vill_sailor_4", -174.7, 65, 298.7, -171.5f, 64.5f, 301.5f );
                    AIEntity.createAI(l, "vill_sailor_5", -173.1, 65, 261.4, -162.5f, 70.5f, 245.5f );
                    AIEntity.createAI(l, "vill_farmer_1", -243.3, 70, 399.0, -236.5f, 70.5f, 396.5f);
                    AIEntity.createAI(l, "vill_farmer_2", -167.4, 70, 398.4, -164.5f, 70.5f, 401.5f);
                    AIEntity.createAI(l, "vill_farmer_3", -190.3, 70, 404.8, -194.5f, 70.5f, 395.5f);
                    AIEntity.createAI(l, "vill_farmer_4", -207.1, 70, 375.5, -203.5f, 68.5f, 371.5f);
                    AIEntity.createAI(l, "vill_farmer_5", -243.6, 72.5, 383.9, -254.5f, 68.5f, 376.5f);
                    AIEntity.createAI(l, "vill_farmer_6", -255.7, 69, 375.4, -250.5f, 67.5f, 371.5f);
                    AIEntity.createAI(l, "vill_farmer_7", -139.0, 69, 394.1, -134.5f, 67.5f, 389.5f);
                    AIEntity.createAI(l, "vill_farmer_8", -149.6, 71, 430.5, -139.5f, 70.5f, 413.5f);
                    AIEntity.createAI(l, "vill_farmer_9", -218.3, 71, 411.3, -212.5f, 71.5f, 402.5f);
                    AIEntity.createAI(l, "vill_farmer_10", -180.6, 70, 419.7, -167.5f, 69.5f, 409.5f);
                })
                .build());

        // This cinematic stage has no condition here. Its checkpoint repeats village's, so a
        // respawn during it lands at the same point.
        registerStage(Stage.Builder.create("village_cinematic", "village")
                .cinematic("village")
                .checkpoint(-85, 68, 431)
                .onStart(p -> {
                    p.m_9236_().m_8615_(1000);
                    p.m_20194_().m_276350_();
                })
                .sound()
                .build());

        //============GATEKEEPER===================
        registerStage(Stage.Builder.create("gatekeeper", "village")
                .condition(new NPCInteractCondition("vill_1"))
                .marker(MarkerIcon.DEFAULT, -89, 69.5, 430.8)
                .sound()
                .onEnd(p -> {
                    AIEntity.trigger("vill_1", "direct_player_to_chieftan");
                }).build());

        //============LEADER_1====================
        registerStage(Stage.Builder.create("leader_1", "village")
                .condition(new NPCInteractCondition("vill_2"))
                .marker(MarkerIcon.DEFAULT, -116.6, 65.5, 303.5)
                .checkpoint(-85, 68, 431)
                .sound()
                .onEnd(p -> {
                    AIEntity.trigger("vill_2", "tell_player_to_mine");
                }).build());

        //==========MINESHAFT_1==========================
        registerStage(Stage.Builder.create("mineshaft_1", "journey_1")
                        .condition(new NearBlockCondition(new BlockPos(-230, 77, 511), 20.0f))
                        .marker(MarkerIcon.DEFAULT, -230, 77, 511)
                        .checkpoint(-85, 68, 431)
                        .sound()
                        .build());

        //===========MINESHAFT_2==========================
        registerStage(Stage.Builder.create("mineshaft_2", "journey_1")
                        .condition(new InventoryCondition(Items.f_42395_.m_7968_(), false, false))
                        .marker(MarkerIcon.DEFAULT, -233, 46, 507)
                        .checkpoint(-85, 68, 431)
                        .build());

        //==================BLACKSMITH=================================

        registerStage(Stage.Builder.create("blacksmith", "village")
                .condition(new NPCInteractCondition("vill_3"))
                .marker(MarkerIcon.DEFAULT, -160.7, 69.5, 369.6)
                .checkpoint(-85, 68, 431)
                .sound()
                .onEnd(p -> {
                    AIEntity.trigger("vill_3", "thank_player_for_pickaxe");
                }).build());

        //==================ARMORER=======================
        registerStage(Stage.Builder.create("armorer", "village")
                .condition(new NPCInteractCondition("vill_4"))
                .marker(MarkerIcon.DEFAULT, -157.4, 69.5, 374.7)
                .onEnd(p -> {
                    // After the trigger, four separate stacks go to the player. armorer sets no
                    // checkpoint of its own.
                    AIEntity.trigger("vill_4", "give_player_netherite_armor");
                    p.m_36356_(Items.f_42480_.m_7968_());
                    p.m_36356_(Items.f_42481_.m_7968_());
                    p.m_36356_(Items.f_42482_.m_7968_());
                    p.m_36356_(Items.f_42483_.m_7968_());
                }).build());

        //=======================APOTH_1===========================
        registerStage(Stage.Builder.create("apoth_1", "village")
                .condition(new NPCInteractCondition("vill_5"))
                .marker(MarkerIcon.DEFAULT, -141.7, 67.1, 369.3)
                .checkpoint(-85, 68, 431)
                .sound()
                .onEnd(p -> {
                    AIEntity.trigger("vill_5", "ask_for_flowers");
                }).build());

        //========================FLOWER_1==========================
        registerStage(Stage.Builder.create("flower_1", "journey_1")
                .condition(new InventoryCondition(Items.f_41942_.m_7968_(), false, false))
                .marker(MarkerIcon.DEFAULT, -235, 63, 273)
                .onStart((p) -> {
                    // Places five copies of one block state around the marker point (-235, 63,
                    // 273), which is itself one of the five spots. This happens when the stage
                    // starts, not when it ends.
                    ServerLevel l = p.m_9236_();
                    BlockState FLOWER = Blocks.f_50114_.m_49966_();

                    l.m_7731_(new BlockPos(-237, 63, 271), FLOWER, 3);
                    l.m_7731_(new BlockPos(-233, 63, 272), FLOWER, 3);
                    l.m_7731_(new BlockPos(-238, 63, 275), FLOWER, 3);
                    l.m_7731_(new BlockPos(-234, 63, 270), FLOWER, 3);
                    l.m_7731_(new BlockPos(-235, 63, 273), FLOWER, 3);
                }).build());

        //==========================FLOWER_2======================
        registerStage(Stage.Builder.create("flower_2", "journey_1")
                .condition(new InventoryCondition(Items.f_42209_.m_7968_(), false, false))
                .marker(MarkerIcon.DEFAULT, -334, 82, 499)
                .sound()
                .onStart((p) -> {
                    ServerLevel l = p.m_9236_();
                    // FLOWER and FLOWER2 are the same block and differ only in the half property,
                    // LOWER or UPPER, that a tall flower needs.
                    BlockState FLOWER = Blocks.f_50358_.m_49966_().m_61124_(TallFlowerBlock.f_52858_, DoubleBlockHalf.LOWER);
                    BlockState FLOWER2 = Blocks.f_50358_.m_49966_().m_61124_(TallFlowerBlock.f_52858_, DoubleBlockHalf.UPPER);

                    // There are four columns, each with LOWER at y 82 and UPPER directly above at
                    // y 83. The marker (-334, 82, 499) lies between two of them, not on a planted
                    // spot.
                    l.m_7731_(new BlockPos(-338, 82, 499), FLOWER, 3);
                    l.m_7731_(new BlockPos(-338, 83, 499), FLOWER2, 3);
                    l.m_7731_(new BlockPos(-334, 82, 502), FLOWER, 3);
                    l.m_7731_(new BlockPos(-334, 83, 502), FLOWER2, 3);
                    l.m_7731_(new BlockPos(-337, 82, 500), FLOWER, 3);
                    l.m_7731_(new BlockPos(-337, 83, 500), FLOWER2, 3);
                    l.m_7731_(new BlockPos(-334, 82, 498), FLOWER, 3);
                    l.m_7731_(new BlockPos(-334, 83, 498), FLOWER2, 3);
                }).build());

        //=========================FLOWER_3=========================
        registerStage(Stage.Builder.create("flower_3", "journey_1")
                .condition(new InventoryCondition(Items.f_41911_.m_7968_(), false, false))
                .marker(MarkerIcon.DEFAULT, 174, 68, 313)
                .checkpoint(-85, 68, 431)
                .sound()
                .onStart((p) -> {
                    ServerLevel l = p.m_9236_();
                    BlockState FLOWER = Blocks.f_50571_.m_49966_();
                    BlockState SOIL = Blocks.f_50599_.m_49966_();
                    BlockState DIRT = Blocks.f_50546_.m_49966_();

                    // Soil goes in first, one block under the base of each column that the loops
                    // below stack. For example, (173, 67, 313) sits under the column that starts
                    // at (173, 68, 313).
                    l.m_7731_(new BlockPos(173, 67, 313), SOIL, 3);
                    l.m_7731_(new BlockPos(174, 67, 313), SOIL, 3);
                    l.m_7731_(new BlockPos(174, 67, 312), SOIL, 3);
                    l.m_7731_(new BlockPos(174, 66, 314), SOIL, 3);
                    l.m_7731_(new BlockPos(175, 66, 314), SOIL, 3);
                    l.m_7731_(new BlockPos(173, 66, 315), SOIL, 3);

                    // Each loop stacks the same state upward from a base height. Here i from 0 to
                    // 4 gives y 68 to 72 at (173, 313); the six-step loop at (175, 314) covers y
                    // 67 to 72. The marker (174, 68, 313) is the base of the three-block column.
                    for(int i = 0; i < 5; i++)
                        l.m_7731_(new BlockPos(173, 68 + i, 313), FLOWER, 3);
                    for(int i = 0; i < 4; i++)
                        l.m_7731_(new BlockPos(174, 68 + i, 312), FLOWER, 3);
                    for(int i = 0; i < 3; i++)
                        l.m_7731_(new BlockPos(174, 68 + i, 313), FLOWER, 3);
                    for(int i = 0; i < 2; i++)
                        l.m_7731_(new BlockPos(174, 67 + i, 314), FLOWER, 3);
                    for(int i = 0; i < 6; i++)
                        l.m_7731_(new BlockPos(175, 67 + i, 314), FLOWER, 3);
                    for(int i = 0; i < 3; i++)
                        l.m_7731_(new BlockPos(173, 67 + i, 315), FLOWER, 3);

                    // Dirt is placed last, beside the soil and the columns rather than under them.
                    l.m_7731_(new BlockPos(172, 67, 313), DIRT, 3);
                    l.m_7731_(new BlockPos(173, 67, 312), DIRT, 3);
                    l.m_7731_(new BlockPos(175, 67, 313), DIRT, 3);
                    l.m_7731_(new BlockPos(173, 66, 314), DIRT, 3);
                    l.m_7731_(new BlockPos(174, 66, 315), DIRT, 3);

                })
                .build());

        //============================APOTH_2=======================
        registerStage(Stage.Builder.create("apoth_2", "village")
                .condition(new NPCInteractCondition("vill_5"))
                .marker(MarkerIcon.DEFAULT, -141.7, 67.1, 369.3)
                .checkpoint(-85, 68, 431)
                .sound()
                .onEnd(p -> {
                    AIEntity.trigger("vill_5", "thank_for_flowers");
                }).build());

        //==============================ALCHEMIST===============
        registerStage(Stage.Builder.create("alchemist", "village")
                .condition(new NPCInteractCondition("vill_6"))
                .marker(MarkerIcon.DEFAULT, -141.6, 68, 378.8)
                .sound()
                .onEnd(p -> {
                    AIEntity.trigger("vill_6", "give_potions");
                    // PotionUtils applies each potion to its own fresh default stack, so the three
                    // stacks differ only in the potion they hold.
                    p.m_36356_(PotionUtils.m_43549_(Items.f_42589_.m_7968_(), Potions.f_43588_));
                    p.m_36356_(PotionUtils.m_43549_(Items.f_42589_.m_7968_(), Potions.f_43592_));
                    p.m_36356_(PotionUtils.m_43549_(Items.f_42589_.m_7968_(), Potions.f_43614_));
                }).build());

        //========================ARCHER===========================
        registerStage(Stage.Builder.create("archer", "village")
                .condition(new NPCInteractCondition("vill_7"))
                .marker(MarkerIcon.DEFAULT, -94.4, 67, 399.8)
                .checkpoint(-85, 68, 431)
                .sound()
                .onEnd(p -> {
                    AIEntity.trigger("vill_7", "give_bow");
                    // All five enchantments go onto the one stack before it is given. The levels
                    // are applied as written: 1, 5, 3, 1 and 2.
                    ItemStack bow = Items.f_42411_.m_7968_();
                    bow.m_41663_(Enchantments.f_44952_, 1);
                    bow.m_41663_(Enchantments.f_44988_, 5);
                    bow.m_41663_(Enchantments.f_44986_, 3);
                    bow.m_41663_(Enchantments.f_44990_, 1);
                    bow.m_41663_(Enchantments.f_44989_, 2);
                    p.m_36356_(bow);
                }).build());

        //========================LEADER_2=============================
        registerStage(Stage.Builder.create("leader_2", "village")
                .condition(new NPCInteractCondition("vill_2"))
                .marker(MarkerIcon.DEFAULT, -116.6, 65, 303.5)
                .checkpoint(-85, 68, 431)
                .sound()
                .onEnd(p -> {
                    AIEntity.trigger("vill_2", "give_sword");
                    // The sword is built the same way as the bow, with four enchantments. f_44986_
                    // appears at level 3 on both items.
                    ItemStack sword = Items.f_42393_.m_7968_();
                    sword.m_41663_(Enchantments.f_44977_, 5);
                    sword.m_41663_(Enchantments.f_44983_, 3);
                    sword.m_41663_(Enchantments.f_44986_, 3);
                    sword.m_41663_(Enchantments.f_44962_, 1);
                    p.m_36356_(sword);
                }).build());

        //========================LEAVE VILLAGE==========================
        registerStage(Stage.Builder.create("leave_village", "village")
                .condition(new NearBlockCondition(new BlockPos(-262, 66, 334), 15.0f))
                .marker(MarkerIcon.DEFAULT, -262, 66, 334)
                .sound()
                .build());

        // The checkpoint is the leave_village target (-262, 66, 334), so a respawn during this
        // cinematic goes back to where the previous stage was reached.
        registerStage(Stage.Builder.create("leave_village_cinematic", "journey_1")
                .cinematic("leave_village")
                .checkpoint(-262, 66, 334)
                .onStart(p -> {
                    p.m_9236_().m_8615_(11000);
                    p.m_20194_().m_276350_();
                })
                .sound()
                .build());

        //==========================SWAMP===============================
        registerStage(Stage.Builder.create("swamp", "journey_1")
                .condition(new NearBlockCondition(new BlockPos(-260, 66, -248), 15.0f))
                .marker(MarkerIcon.DEFAULT, -260, 66, -248)
                .checkpoint( -260, 66, -248)
                .build());

        // Unlike leave_village_cinematic, this cinematic sets no checkpoint of its own.
        registerStage(Stage.Builder.create("swamp_cinematic", "journey_2")
                .cinematic("swamp")
                .onStart(p -> {
                    p.m_9236_().m_8615_(13000);
                    p.m_20194_().m_276350_();
                })
                .sound()
                .build());

        // The radius here is 10, while the next two swamp targets shrink to 2, so those need the
        // player to be almost on the block.
        registerStage(Stage.Builder.create("swamp_2", "journey_2")
                .condition(new NearBlockCondition(new BlockPos(33, 68, -360), 10.f))
                .marker(MarkerIcon.DEFAULT, 33, 68, -360)
                .build());

        registerStage(Stage.Builder.create("arena_cinematic", "journey_2")
                .cinematic("arena")
                .sound()
                .build());

        // The radius is 2.0 around (236, 59, -389), with the marker and checkpoint on that same
        // block.
        registerStage(Stage.Builder.create("swamp_3", "journey_2")
                .condition(new NearBlockCondition(new BlockPos(236, 59, -389), 2.f))
                .marker(MarkerIcon.DEFAULT, 236, 59, -389)
                .checkpoint(236, 59, -389)
                .build());

        registerStage(Stage.Builder.create("bridge_cinematic", "journey_2")
                .cinematic("bridge")
                .sound()
                .build());

        // The marker and checkpoint use y 51.5 while the condition block is at y 51.
        // boss_intro_cinematic and boss reuse the checkpoint (159, 51.5, -528).
        registerStage(Stage.Builder.create("swamp_4", "journey_2")
                .condition(new NearBlockCondition(new BlockPos(159, 51, -528), 2.f))
                .marker(MarkerIcon.DEFAULT, 159, 51.5, -528)
                .checkpoint(159, 51.5, -528)
                .build());

        registerStage(Stage.Builder.create("boss_intro_cinematic", "journey_2")
                .cinematic("boss_intro")
                .checkpoint(159, 51.5, -528)
                .onStart(p -> {
                    ServerLevel l = p.m_9236_();
                    MinecraftServer s = p.m_20194_();
                    l.m_8615_(18000);
                    s.m_276350_();
                    // EASY holds only from here until boss's end hook sets PEACEFUL again.
                    s.m_129827_(Difficulty.EASY, true);
                    l.m_7731_(new BlockPos(131, 55, -557), Blocks.f_50016_.m_49966_(), 3);
                    // Clearing before createBoss removes any boss-type entity left from an earlier
                    // run, along with the village AIs and INWORLD-tagged entities, so the new boss
                    // does not stand beside an old one.
                    discardOldEntities(l);
                    BossFightManager.createBoss(l);
                })
                .build());

        // Completes on a kill of the boss entity type. The two hooks bracket the fight: startFight
        // when the stage starts, finishFight when the kill completes it.
        registerStage(Stage.Builder.create("boss", "boss")
                .condition(new EntityKillCondition(EntityInit.BOSS_ENTITY.get()))
                .checkpoint(159, 51.5, -528)
                .onStart(p -> {
                    BossFightManager.startFight();
                    p.m_7292_(new MobEffectInstance(MobEffects.f_19606_, -1, 2, false, false));
                })
                .onEnd(p -> {
                    BossFightManager.finishFight();
                    p.m_20194_().m_129827_(Difficulty.PEACEFUL, true);
                })
                .build());

        // Waits on CountTicksCondition(120). Its end hook then places the player at (-121.5, 67.1,
        // 381.5), the checkpoint of the credit and completed stages that follow.
        registerStage(Stage.Builder.create("boss_after", "journey_2")
                .condition(new CountTicksCondition(120))
                .sound()
                .onEnd(p -> {
                    p.m_6021_(-121.5, 67.1, 381.5);
                    p.m_9236_().m_8615_(1000);
                    p.m_20194_().m_276350_();
                })
                .build());

        // When this stage completes, tick starts completed, finds the queue empty and marks the
        // mission complete in the same step.
        registerStage(Stage.Builder.create("credit_cinematic", "boss")
                .cinematic("credit")
                .checkpoint(-121.5, 67.1, 381.5)
                .build());

        // This stage has a NullCondition and is the last one registered, so it never completes;
        // the mission is flagged complete when it begins.
        registerStage(Stage.Builder.create("completed", "boss")
                .condition(new NullCondition())
                .checkpoint(-121.5, 67.1, 381.5)
                .sound()
                .build());



    }

    /**
     * Discard the AI, boss and INWORLD-tagged entities left in the level
     *
     */
    private static void discardOldEntities(ServerLevel l) {
        // Walks a copy of the entity list, so discarding entities cannot break the walk; the catch
        // below ends the walk on a failure instead of throwing.
        final Iterator<Entity> entities = StreamSupport.stream(l.m_142646_().m_142273_().spliterator(), false).toList().iterator();
        // The copy is taken before the try, so only IndexOutOfBoundsException raised during the
        // walk is caught here.
        try {

            while (entities.hasNext()) {
                final Entity e = entities.next();

                // Null entries are skipped rather than reaching the type checks.
                if(e == null) continue;

                // The three checks are independent, so an AI or boss entity that also carries the
                // INWORLD tag has discard called on it twice.
                if(e.m_6095_().equals(EntityInit.AI_ENTITY.get())) {
                    e.m_142467_(Entity.RemovalReason.DISCARDED);
                }

                if(e.m_6095_().equals(EntityInit.BOSS_ENTITY.get())) {
                    System.out.println("Discarding!!!!!");
                    e.m_142467_(Entity.RemovalReason.DISCARDED);
                }

                // Tagged entities of any type are discarded, which covers the horse spawned in
                // vincent's end hook.
                if(e.m_19880_().contains("INWORLD")) {
                    e.m_142467_(Entity.RemovalReason.DISCARDED);
                }
            }
        } catch(IndexOutOfBoundsException e) {
            // Only IndexOutOfBoundsException is caught. Entities after the one that failed are
            // left in the level, and any other exception still propagates.
            System.out.println("Entity discard failed with message:\n" + e.getMessage());
        }
    }

    /**
     * Appends with no check on the stage id, so registering an id twice queues two stages and
     * shifts what each saved position points to. A call made after init adds the stage to the end
     * of the running mission.
     */
    public static void registerStage(Stage stage) {
        queue.add(stage);
    }

    /**
     * Takes the stage's condition off the event bus; a null stage or condition is passed over.
     */
    private static void release(Stage stage) {
        if (stage != null && stage.condition != null)
            MinecraftForge.EVENT_BUS.unregister(stage.condition);
    }

    //Pops stage off of a queue or returns null if empty
    public static Stage getNextStage() {
        // Guards remove(), which throws on an empty queue, so callers get null instead.
        if (!queue.isEmpty()) {
            return queue.remove();
        } else {
            return null;
        }
    }

    @SubscribeEvent
    public static void tick(TickEvent.PlayerTickEvent event) {
        // Player ticks also fire on the client side. Returning there means only the server
        // advances the static queue.
        if(event.side.equals(LogicalSide.CLIENT)) return;
        // only run once per tick, in the start phase
        if(!event.phase.equals(TickEvent.Phase.START)) return;

        // With several players online, every player's tick reaches this shared stage. Each of them
        // ticks it, and whichever tick sees it complete advances it.
        if (currentStage != null) {

            //If the current stage is in session, then use the stage's tick method
            currentStage.tick(event);

            //If the current stage is completed, then we move onto the next stage
            if (currentStage.isComplete) {
                //The stage variable shows what stage the player is playing
                // update where the player is in the queue
                MissionSaveData.incrQPos();
                // The save position is raised before the next stage is taken, so a restart from
                // here skips the stage just finished. For example, finishing intro saves position
                // 1, and init then resumes at vincent.
                currentStage = getNextStage();
                //If there are no more stages in our queue, then our mission is complete
                if (currentStage == null) {
                    // Reached when the stage that just finished was the last one queued. While
                    // completed is registered last, the branch below has already set this flag
                    // when that stage started.
                    MissionSaveData.setComplete(true);
                } 
                // for normal stage do init handler
                else {
                    // The cast uses the player whose tick saw the completion. The new stage is
                    // started now but is not ticked until the next player tick.
                    currentStage.init((ServerPlayer) event.player);
                    // Marks the mission done as soon as the last queued stage starts, before it
                    // completes; with the current registrations, that stage is completed.
                    if (queue.isEmpty())
                        MissionSaveData.setComplete(true);
                }
            }
        }
    }
}
