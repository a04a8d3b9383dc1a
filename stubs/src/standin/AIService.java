// Stand-in for the AI character service: a loopback HTTP server answering the mod's REST calls.
package standin;

import com.cy4.inworld.init.NPCInit;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.*;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** Run: AIService PORT KEY SECRET. Any scene of NPCInit's form opens; replies echo what was sent. */
public class AIService {
    static final Pattern OPEN = Pattern.compile("/v1/(workspaces/[^/]+)/scenes/([^/:]+):openSession");
    static final Pattern SEND = Pattern.compile("/v1/(workspaces/[^/]+)/sessions/([^/]+)/sessionCharacters/([^/:]+):(sendText|sendTrigger)");
    record Open(String workspace, Map<String, String> names) {} // names: session character id -> display name
    static final Map<String, Open> SESSIONS = new ConcurrentHashMap<>();

    public static void main(String[] args) throws IOException {
        HttpServer s = start(Integer.parseInt(args[0]), args[1], args[2]);
        System.out.println("[ai service] http://127.0.0.1:" + s.getAddress().getPort() + "/");
    }

    /** Port 0 takes a free port: read it from getAddress(). */
    public static HttpServer start(int port, String key, String secret) throws IOException {
        String auth = "Basic " + Base64.getEncoder().encodeToString((key + ":" + secret).getBytes(StandardCharsets.UTF_8));
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", ex -> {
            try {
                if (!auth.equals(ex.getRequestHeaders().getFirst("authorization"))) { send(ex, 401, "unauthorized"); return; }
                if (!"POST".equals(ex.getRequestMethod())) { send(ex, 405, "POST only"); return; }
                JsonObject body = JsonParser.parseString(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
                String path = ex.getRequestURI().getPath();
                Matcher m;
                if ((m = OPEN.matcher(path)).matches()) open(ex, m.group(1) + "/scenes/" + m.group(2), m.group(1), body);
                else if ((m = SEND.matcher(path)).matches()) reply(ex, m, body);
                else send(ex, 404, "no such call");
            } catch (RuntimeException e) {
                send(ex, 400, String.valueOf(e));
            } finally {
                ex.close();
            }
        });
        server.start();
        return server;
    }

    static void open(HttpExchange ex, String scene, String workspace, JsonObject body) throws IOException {
        JsonObject user = body.getAsJsonObject("user");
        if (!scene.equals(body.get("name").getAsString()) || user.get("endUserId").getAsString().isEmpty() || !user.has("givenName")) { send(ex, 400, "bad session request"); return; }
        String id = UUID.randomUUID().toString();
        Map<String, String> names = new HashMap<>();
        JsonArray list = new JsonArray();
        for (NPCInit.NPC npc : NPCInit.NPCS.values()) {
            if (!npc.scene().id.equals(scene)) continue;
            JsonObject c = new JsonObject();
            c.addProperty("name", "sc-" + names.size());
            c.addProperty("character", npc.charid());
            c.addProperty("displayName", npc.displayName());
            names.put("sc-" + names.size(), npc.displayName());
            list.add(c);
        }
        if (list.isEmpty()) { send(ex, 404, "no such scene"); return; }
        SESSIONS.put(id, new Open(workspace, names));
        JsonObject answer = new JsonObject();
        answer.addProperty("name", id);
        answer.add("sessionCharacters", list);
        send(ex, 200, answer);
    }

    static void reply(HttpExchange ex, Matcher m, JsonObject body) throws IOException {
        Open s = SESSIONS.get(m.group(2));
        if (s == null || !s.workspace.equals(m.group(1)) || !s.names.containsKey(m.group(3))
                || !m.group(2).equals(ex.getRequestHeaders().getFirst("Grpc-Metadata-session-id"))) { send(ex, 404, "no such session or character"); return; }
        String sent = m.group(4).equals("sendText") ? "You said: " + body.get("text").getAsString()
                : "Trigger: " + body.getAsJsonObject("triggerEvent").get("trigger").getAsString();
        if (!sent.startsWith("You said: ") && !sent.startsWith("Trigger: " + s.workspace + "/triggers/")) { send(ex, 400, "bad trigger"); return; }
        JsonArray text = new JsonArray();
        text.add(s.names.get(m.group(3)) + " here.");
        text.add(sent.replace(s.workspace + "/triggers/", ""));
        JsonObject answer = new JsonObject();
        answer.add("textList", text);
        send(ex, 200, answer);
    }

    static void send(HttpExchange ex, int code, Object answer) throws IOException {
        if (!(answer instanceof JsonObject)) { JsonObject e = new JsonObject(); e.addProperty("error", (String) answer); answer = e; }
        byte[] b = answer.toString().getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json");
        ex.sendResponseHeaders(code, b.length);
        ex.getResponseBody().write(b);
    }
}
