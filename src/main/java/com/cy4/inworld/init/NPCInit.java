/*
 * Builds a static table from short ids to NPC records, filled by the static initializer when the
 * class loads. Each record holds a display name, a texture key, a character path under
 * WORKSPACE_ID and a Scene. The Scene enum holds scene paths under the same prefix. name() and
 * getName() take the last path segment, and fullId() joins the two as the scene name, "/", and the
 * character segment.
 */
package com.cy4.inworld.init;

import java.util.HashMap;
import java.util.Map;

public class NPCInit {
    public static final String WORKSPACE_ID = "workspaces/your-workspace-id/";

    /**
     * The map is public and mutable. register replaces any earlier entry with the same id, and get
     * returns null for an id that was never registered.
     */
    public static Map<String, NPC> NPCS = new HashMap<>();

    static {
        // Camp
        register("camp_1", "Vincent", Scene.CAMP);
        register("camp_2", "Sarah", Scene.CAMP);

        // Villagers
        register("vill_1", "Michael", "micheal", Scene.VILLAGE);
        register("vill_2", "Benjamin", Scene.VILLAGE);
        register("vill_3", "Evelyn", Scene.VILLAGE);
        register("vill_4", "Lucas", Scene.VILLAGE);
        register("vill_5", "Ella", Scene.VILLAGE);
        register("vill_6", "Valerian", Scene.VILLAGE);
        register("vill_7", "Cedric", Scene.VILLAGE);

        register("vill_amb_1", "Ada", Scene.VILLAGE);
        register("vill_amb_2", "Ben", Scene.VILLAGE);
        register("vill_amb_3", "Chloe", Scene.VILLAGE);
        register("vill_amb_4", "Damien", Scene.VILLAGE);
        register("vill_amb_5", "Elena", Scene.VILLAGE);
        register("vill_amb_6", "Finn", Scene.VILLAGE);
        register("vill_amb_7", "Grace", Scene.VILLAGE);
        register("vill_amb_8", "Harry", Scene.VILLAGE);
        register("vill_amb_9", "Ivy", Scene.VILLAGE);
        register("vill_amb_10", "Jack", Scene.VILLAGE);
        register("vill_amb_11", "Kira", Scene.VILLAGE);
        register("vill_amb_12", "Liam", Scene.VILLAGE);
        register("vill_amb_13", "Mia", Scene.VILLAGE);
        register("vill_amb_14", "Nathan", Scene.VILLAGE);
        register("vill_amb_15", "Olivia", Scene.VILLAGE);
        register("vill_amb_16", "Patrick", Scene.VILLAGE);
        register("vill_amb_17", "Quinn", Scene.VILLAGE);
        register("vill_amb_18", "Ruby", Scene.VILLAGE);
        register("vill_amb_19", "Sam", Scene.VILLAGE);
        register("vill_amb_20", "Tessa", Scene.VILLAGE);
        register("vill_amb_21", "Victor", Scene.VILLAGE);

        register("vill_sailor_1", "Alistair", Scene.VILLAGE);
        register("vill_sailor_2", "Beatriz", Scene.VILLAGE);
        register("vill_sailor_3", "Finnegan", Scene.VILLAGE);
        register("vill_sailor_4", "Isla", Scene.VILLAGE);
        register("vill_sailor_5", "Kai", Scene.VILLAGE);

        register("vill_farmer_1", "Abel", Scene.VILLAGE);
        register("vill_farmer_2", "Bianca", Scene.VILLAGE);
        register("vill_farmer_3", "Callum", Scene.VILLAGE);
        register("vill_farmer_4", "Della", Scene.VILLAGE);
        register("vill_farmer_5", "Ezra", Scene.VILLAGE);
        register("vill_farmer_6", "Freya", Scene.VILLAGE);
        register("vill_farmer_7", "Gage", Scene.VILLAGE);
        register("vill_farmer_8", "Harper", Scene.VILLAGE);
        register("vill_farmer_9", "Ivar", Scene.VILLAGE);
        register("vill_farmer_10", "Juniper", Scene.VILLAGE);
    }

    public static void register(String id, String name, Scene scene) {
        // Both the texture and the character segment come from the lowercased display name. An
        // entry registered as "camp_2" therefore gets charid WORKSPACE_ID + "characters/" + that
        // lowercase name.
        NPCS.put(id, new NPC(name, name.toLowerCase(), WORKSPACE_ID+"characters/" + name.toLowerCase(), scene));
    }

    public static void register(String id, String name, String idname, Scene scene) {
        NPCS.put(id, new NPC(name, name.toLowerCase(), WORKSPACE_ID+"characters/" + idname, scene));
    }

    public static NPC get(String id) {
        return NPCS.get(id);
    }

    public record NPC(String displayName, String texture, String charid, Scene scene) {
        // Last path segment of the character id
        public String name() {
            // Splitting on "/" and taking the last piece turns WORKSPACE_ID + "characters/x" into
            // "x". fullId then prepends the scene name, so a VILLAGE entry gives "village/x".
            String[] sceneParts = charid.split("\\/");
            return sceneParts[sceneParts.length-1];
        }

        public String fullId() {
            return scene.getName() + "/" + name();
        }
    }

    public enum Scene {
        CAMP("camp"),
        VILLAGE("village");

        public String id;

        Scene(String id) {
            // The prefix is added here, so id holds the full scene path. getName splits it on "/"
            // to recover the last piece, giving "camp" for CAMP.
            this.id = WORKSPACE_ID+"scenes/" + id;
        }

        public String getName() {
            String[] sceneParts = id.split("\\/");
            return sceneParts[sceneParts.length-1];
        }
    }
}
