/*
 * Opens an Inworld session for one scene and resolves which session character stands for the
 * wanted character. The constructor does a blocking POST to <scene>:openSession, sending the
 * player's UUID and name as the end user. It keeps the session id and the character id that
 * InworldAPI later puts into its URLs, and it throws IOException when the scene has no such
 * character.
 */
package com.cy4.inworld.inworld;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;

import net.minecraft.world.entity.player.Player;

/**
 * An open session of a scene, talking to the one character charId of it.
 */
public class Session {
    final String workspace;
    final String sessionId;
    final String characterId;

    public Session(String fullId, Player player, String sceneId, String charId, String displayName) throws IOException {
        // "workspaces/<id>/scenes/<scene>" -> "workspaces/<id>"
        workspace = sceneId.substring(0, sceneId.indexOf("/scenes/"));

        JsonObject user = new JsonObject();
        user.addProperty("endUserId", player.m_20148_().toString());
        user.addProperty("givenName", player.m_7755_().getString());
        JsonObject body = new JsonObject();
        body.addProperty("name", sceneId);
        body.add("user", user);
        JsonObject answer = InworldAPI.post(sceneId + ":openSession", body, null);

        // The session id is cut to its last path segment, for example "workspaces/w/sessions/abc"
        // becomes "abc".
        sessionId = lastSegment(answer.get("name").getAsString());
        String character = null;
        // Each listed session character is checked against charId. When several match, the last
        // one is kept.
        for (JsonElement e : answer.getAsJsonArray("sessionCharacters")) {
            JsonObject c = e.getAsJsonObject();
            if (charId.equals(c.get("character").getAsString()))
                character = lastSegment(c.get("name").getAsString());
        }
        // characterId is final, so it is assigned only once, after the search. A failed search
        // aborts construction before that.
        if (character == null)
            throw new IOException("No character " + charId + " (" + fullId + ") in the session of " + sceneId);
        characterId = character;
    }

    // The ids may also come as full resource names ("workspaces/.../sessions/<id>").
    private static String lastSegment(String name) {
        return name.substring(name.lastIndexOf('/') + 1);
    }
}
