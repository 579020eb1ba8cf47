// Stand-in for the app-store API behind the Wi-Fi password list: a small local HTTP server on 127.0.0.1 serving the
// records of a data file (stubs/server/appstore.json, or the file named by -Dappstore.data). Point the app at it
// with the setting "api_base_url" = baseUrl() in "CLEAN_PREFERENCES".
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executors;

/**
 * GET /categories?app_id=ID: {"message", "data": [{"id", "name"}...], "status": 200}, the categories of that app.
 * GET /items/get-all?region_code=RC&category_id=ID: {"message", "data": [{"id", "name", "status", "is_pro",
 *     "custom_fields": {"name", "password", "countryCode"}}...], "status": 200}, the items of that category; a
 *     region code filters by the item's region, a placeholder ("{region_code}") or none keeps all regions.
 * Anything else: 404 with status 404 in the body.
 */
public final class AppStoreServer {
    private static HttpServer server;
    private static int port;

    private AppStoreServer() {
    }

    public static synchronized void start(int listenPort) throws IOException {
        if (server != null) return;
        HttpServer s = HttpServer.create(new InetSocketAddress("127.0.0.1", listenPort), 0);
        s.createContext("/", AppStoreServer::handle);
        s.setExecutor(Executors.newCachedThreadPool());
        s.start();
        server = s;
        port = s.getAddress().getPort();
    }

    public static synchronized void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
        }
    }

    public static String baseUrl() {
        return "http://127.0.0.1:" + port + "/";
    }

    private static JsonObject data() throws IOException {
        String file = System.getProperty("appstore.data", "stubs/server/appstore.json");
        return JsonParser.parseString(new String(Files.readAllBytes(Paths.get(file)), StandardCharsets.UTF_8)).getAsJsonObject();
    }

    private static void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        Map<String, String> query = query(ex.getRequestURI().getRawQuery());
        JsonArray out = new JsonArray();
        if (path.endsWith("/categories")) {
            for (JsonElement e : data().getAsJsonArray("categories")) {
                JsonObject c = e.getAsJsonObject();
                if (!query.containsKey("app_id") || c.get("app_id").getAsString().equals(query.get("app_id"))) {
                    JsonObject row = new JsonObject();
                    row.add("id", c.get("id"));
                    row.add("name", c.get("name"));
                    out.add(row);
                }
            }
        } else if (path.endsWith("/items/get-all")) {
            String category = query.get("category_id");
            String region = query.get("region_code");
            boolean anyRegion = region == null || region.isEmpty() || region.startsWith("{");
            for (JsonElement e : data().getAsJsonArray("items")) {
                JsonObject item = e.getAsJsonObject();
                if (category != null && !category.equals(item.get("category_id").getAsString())) continue;
                if (!anyRegion && !region.equalsIgnoreCase(item.get("region_code").getAsString())) continue;
                JsonObject row = new JsonObject();
                for (String key : new String[]{"id", "name", "status", "is_pro", "custom_fields"}) row.add(key, item.get(key));
                out.add(row);
            }
        } else {
            send(ex, 404, envelope("Not found", new JsonArray(), 404));
            return;
        }
        send(ex, 200, envelope("Success", out, 200));
    }

    private static JsonObject envelope(String message, JsonArray data, int status) {
        JsonObject body = new JsonObject();
        body.addProperty("message", message);
        body.add("data", data);
        body.addProperty("status", status);
        return body;
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> map = new HashMap<>();
        if (raw == null) return map;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            if (eq < 0) continue;
            map.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                    URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
        return map;
    }

    private static void send(HttpExchange ex, int code, JsonObject body) throws IOException {
        byte[] bytes = body.toString().getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json");
        ex.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }
}
