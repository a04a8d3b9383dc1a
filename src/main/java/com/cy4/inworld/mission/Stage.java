/*
 * Describes one mission step and drives it for a player. init runs the start callback, arms the
 * condition, and sends cinematic, marker, objective and music packets to that player's client.
 * tick hands each player tick to the condition, or completes at once when there is none. complete
 * runs the end callback, removes the marker, saves the checkpoint and clears the objective.
 * Builder fills the public fields and build calls finish, which routes the condition's completion
 * back to complete, so a stage should come from build before init is called.
 */
package com.cy4.inworld.mission;

import com.cy4.inworld.client.marker.Marker;
import com.cy4.inworld.client.marker.MarkerIcon;
import com.cy4.inworld.mission.condition.CinematicCondition;
import com.cy4.inworld.mission.condition.Condition;
import com.cy4.inworld.network.ModNetwork;
import com.cy4.inworld.network.S2CModifyMarker;
import com.cy4.inworld.network.S2CPlayCinematic;
import com.cy4.inworld.network.S2CUpdateMusic;
import com.cy4.inworld.network.S2CUpdateObjective;

import java.util.function.Consumer;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.event.TickEvent;

public class Stage {
    public String name;
    public boolean hasCinematic;
    public String cinematic;
    public String music;
    public Condition condition;
    public Consumer<ServerPlayer> start;
    public Consumer<ServerPlayer> end;
    /**
     * Guards complete, so the end callback, packets and checkpoint save run at most once per Stage
     * object.
     */
    public boolean isComplete = false;
    public boolean sound = false;
    public Marker marker = null;
    /**
     * When set, completing the stage stores it through CheckpointData along with the current
     * mission queue position.
     */
    public Vec3 checkpoint = null;
    
    
    public void init(ServerPlayer serverPlayer) {
        if (start != null) {
            start.accept(serverPlayer);
        }

        // The condition's completion wrapper does nothing until listen has run, so events that
        // arrive before init cannot finish the stage.
        if (condition != null) {
            condition.listen();
        }

        if (hasCinematic) {
            ModNetwork.sendToClient(serverPlayer, new S2CPlayCinematic(cinematic));
        }

        if (marker != null) {
            ModNetwork.sendToClient(serverPlayer, new S2CModifyMarker("add", marker));
        }

        // The objective shown is the stage name, and the sound flag travels with it.
        ModNetwork.sendToClient(serverPlayer, new S2CUpdateObjective(name, sound));

        ModNetwork.sendToClient(serverPlayer, new S2CUpdateMusic(music));
    }
    
    public void tick(TickEvent.PlayerTickEvent ev) {
        if (condition != null) {
            condition.tick(ev);
        } else {
            // With no condition the stage finishes on its first tick, and the isComplete guard
            // stops later ticks from repeating that.
            complete(ev);
        }
    }

    public void complete(TickEvent.PlayerTickEvent ev) {
        if (this.isComplete)
            return;
        this.isComplete = true;

        // The cast needs a server-side player. Event-driven conditions wrap the player from their
        // event in a new PlayerTickEvent to reach this method.
        var serverPlayer = (ServerPlayer)ev.player;
        if (end != null) {
            end.accept(serverPlayer);
        }

        if (marker != null) {
            ModNetwork.sendToClient(serverPlayer, new S2CModifyMarker("remove", marker));
        }

        if (checkpoint != null) {
            CheckpointData.setCheckpoint(checkpoint);
        }

        // An empty name with sound false clears the objective on the client.
        ModNetwork.sendToClient(serverPlayer, new S2CUpdateObjective("", false));
    }

    public Stage finish() {
        // Passes complete through the condition's wrapper, so the condition's own completed and
        // listening flags also gate it.
        if (condition != null)
            condition.setCompletion(e -> complete(e));
        return this;
    }

    public static class Builder {
        Stage stage = new Stage();
        public Builder(String name, String music) {
            stage.name = name;
            stage.music = music;
        }

        public Builder condition(Condition cond) {
            stage.condition = cond;
            return this;
        }

        /**
         * Replaces any condition set earlier with a CinematicCondition for the same id, and a
         * later call to condition replaces that again, so the order of builder calls matters.
         */
        public Builder cinematic(String name) {
            stage.cinematic = name; 
            stage.condition = new CinematicCondition(name);
            stage.hasCinematic = true;
            return this;
        }

        public Builder onStart(Consumer<ServerPlayer> c) {
            stage.start = c; 
            return this;
        }

        public Builder onEnd(Consumer<ServerPlayer> c) {
            stage.end = c; 
            return this;
        }

        public Builder marker(MarkerIcon icon, double x, double y, double z) {
            // Uses the stage name that the constructor set, so the marker and the objective carry
            // the same text.
            stage.marker = new Marker(stage.name, icon, new Vec3(x, y, z));
            return this;
        }

        public Builder sound() {
            stage.sound = true;
            return this;
        }

        public Builder checkpoint(double x, double y, double z) {
            stage.checkpoint = new Vec3(x, y, z);
            return this;
        }
        
        public Stage build() {
            return stage.finish();
        }

        public static Builder create(String name, String music) {
            // Adds a prefix to the music id. For example, create("Intro", "calm") stores music as
            // music_calm.
            return new Builder(name, "music_" + music);
        }
    }
}
