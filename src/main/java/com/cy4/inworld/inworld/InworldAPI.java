/*
 * Talks to the Inworld REST API on behalf of an open Session, sending the player's text or a named
 * trigger to one session character and returning its reply. message and trigger each build a small
 * JSON body and hand it to reply. reply posts the body to the session character's action URL and
 * joins the returned textList. post is the one place that does HTTP: it adds the configured
 * credentials, sends the call synchronously on the caller's thread, and turns any non-2xx status
 * into an IOException.
 */
package com.cy4.inworld.inworld;

import com.cy4.inworld.config.ClientConfig;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;

import net.minecraft.world.entity.player.Player;

/**
 * Calls of the Inworld REST API. Each returns the character's reply, empty when it says nothing.
 */
public class InworldAPI {
    /**
     * One client is shared by every call. Its 10-second limit covers only connecting; each request
     * also carries its own 30-second limit.
     */
    private static final HttpClient CLIENT = HttpClient.newBuilder().connectTimeout(Duration.ofSeconds(10)).build();

    public static String message(Session session, Player player, String text) throws IOException {
        JsonObject body = new JsonObject();
        body.addProperty("text", text);
        return reply(session, "sendText", body);
    }

    public static String trigger(Session session, Player player, String trigger) throws IOException {
        JsonObject event = new JsonObject();
        // The trigger name is given relative to the workspace. For example, workspace
        // "workspaces/w" and trigger "greet" give "workspaces/w/triggers/greet".
        event.addProperty("trigger", session.workspace + "/triggers/" + trigger);
        JsonObject body = new JsonObject();
        body.add("triggerEvent", event);
        return reply(session, "sendTrigger", body);
    }

    private static String reply(Session session, String action, JsonObject body) throws IOException {
        // The path has the form
        // <workspace>/sessions/<sessionId>/sessionCharacters/<characterId>:<action>. The session
        // id also goes in a header.
        JsonObject answer = post(session.workspace + "/sessions/" + session.sessionId + "/sessionCharacters/" + session.characterId + ":" + action, body, session.sessionId);
        List<String> lines = new ArrayList<>();
        // If the answer has no textList, the list stays empty and the joined result is empty.
        // Otherwise, lines ["Hi", "there"] come back as "Hi there".
        if (answer.has("textList"))
            for (JsonElement line : answer.getAsJsonArray("textList"))
                lines.add(line.getAsString());
        return String.join(" ", lines);
    }

    // POSTs body to {root}v1/{path} with the key and secret of the config; sessionId may be null.
    static JsonObject post(String path, JsonObject body, String sessionId) throws IOException {
        String root = ClientConfig.apiRoot.get();
        String auth = ClientConfig.key.get() + ":" + ClientConfig.secret.get();
        // A slash is added only when the configured root lacks one, so roots "r" and "r/" both
        // lead to "r/v1/<path>".
        HttpRequest.Builder request = HttpRequest.newBuilder(URI.create(root + (root.endsWith("/") ? "" : "/") + "v1/" + path))
                .timeout(Duration.ofSeconds(30))
                .header("Content-Type", "application/json")
                .header("authorization", "Basic " + Base64.getEncoder().encodeToString(auth.getBytes(StandardCharsets.UTF_8)))
                .POST(HttpRequest.BodyPublishers.ofString(body.toString()));
        if (sessionId != null)
            request.header("Grpc-Metadata-session-id", sessionId);
        try {
            HttpResponse<String> response = CLIENT.send(request.build(), HttpResponse.BodyHandlers.ofString());
            // Integer division by 100 lets only codes 200 to 299 through. For example, 404 / 100
            // is 4, so the call throws and the message carries the response body.
            if (response.statusCode() / 100 != 2)
                throw new IOException("Inworld API answered " + response.statusCode() + " to " + path + ": " + response.body());
            return JsonParser.parseString(response.body()).getAsJsonObject();
        } catch (InterruptedException e) {
            // The interrupt flag is set again so that code further up can still see it. The
            // exception is then wrapped to fit the IOException signature.
            Thread.currentThread().interrupt();
            throw new IOException(e);
        }
    }
}
