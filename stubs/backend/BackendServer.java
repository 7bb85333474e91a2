// Stand-in for the app's backend server: answers the ad switch, address, weather, welfare and login calls from data.json beside it.
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.LocalDate;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public final class BackendServer {
    private final JsonObject data;
    private final Map<String, String> tokens = new ConcurrentHashMap<>();

    private BackendServer(JsonObject data) {
        this.data = data;
    }

    /** Starts the server on 127.0.0.1:port (0 = a free port) and returns the port it listens on. */
    public static int start(int port) throws IOException {
        String file = System.getProperty("backend.data", "stubs/backend/data.json");
        BackendServer backend = new BackendServer(new Gson().fromJson(Files.readString(Paths.get(file)), JsonObject.class));
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", backend::handle);
        server.start();
        return server.getAddress().getPort();
    }

    private void handle(HttpExchange ex) throws IOException {
        JsonObject answer;
        try {
            String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            Map<String, String> q = params(ex.getRequestURI().getRawQuery());
            q.putAll(params(body));
            answer = error(200, "ok");
            answer.add("data", answer(ex.getRequestURI().getPath(), q, ex.getRemoteAddress().getAddress().getHostAddress()));
        } catch (Failure e) {
            answer = error(e.code, e.getMessage());
        } catch (RuntimeException e) {
            answer = error(400, "bad request: " + e);
        }
        byte[] out = answer.toString().getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(200, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    /** The data of one call; a Failure carries the error code. */
    private JsonElement answer(String path, Map<String, String> q, String clientIp) {
        switch (path) {
            case "/ad/open": {
                JsonElement on = data.getAsJsonObject("channels").get(q.getOrDefault("channel", ""));
                if (on == null) throw new Failure(404, "unknown channel");
                JsonObject d = new JsonObject();
                d.addProperty("stauts", on.getAsBoolean());
                return d;
            }
            case "/address/my": {
                if (!data.getAsJsonObject("channels").has(q.getOrDefault("channel", ""))) throw new Failure(404, "unknown channel");
                JsonObject city = q.containsKey("lon") ? nearest(q) : byIp(clientIp);
                if (city == null) throw new Failure(404, "no city for this location");
                JsonObject d = new JsonObject();
                d.addProperty("city", city.get("name").getAsString());
                d.add("lat", city.get("lat"));
                d.add("lon", city.get("lon"));
                d.add("province", city.get("province"));
                return d;
            }
            case "/weather/current": {
                String cityId = q.getOrDefault("cityId", "");
                JsonObject city = find("areaId", cityId);
                if (city == null && !cityId.isEmpty()) city = find("name", cityId);   // the app sends its stored city name
                if (city == null) throw new Failure(404, "unknown city");
                return city.get("realtime");
            }
            case "/user/login": {
                String device = q.getOrDefault("deviceId", "");
                if (device.isEmpty()) throw new Failure(400, "no device id");
                JsonObject d = new JsonObject();
                d.addProperty("token", tokens.computeIfAbsent(device, k -> UUID.randomUUID().toString()));
                return d;
            }
            case "/weather/addressList": {
                JsonObject city = given(q, "areaId") ? find("areaId", q.get("areaId"))
                        : given(q, "adCode") ? find("adCode", q.get("adCode"))
                        : given(q, "lon") && given(q, "lat") ? nearest(q)
                        : given(q, "name") ? find("name", q.get("name")) : null;
                if (city == null && !given(q, "lat")) throw new Failure(404, "unknown place");
                if (city == null) {   // far from every city: a place with no city (areaId 0) and no readings
                    city = new JsonObject();
                    city.addProperty("areaId", 0);
                    city.addProperty("lon", q.get("lon"));
                    city.addProperty("lat", q.get("lat"));
                    city.add("realtime", new JsonObject());
                }
                JsonObject place = new JsonObject();
                place.add("areaId", city.get("areaId"));
                place.add("areaName", city.get("name"));
                place.addProperty("lon", city.get("lon").getAsString());
                place.addProperty("lat", city.get("lat").getAsString());
                JsonObject home = new JsonObject();
                home.add("realtimeData", city.get("realtime"));
                JsonObject d = new JsonObject();
                d.add("selectPlace", place);
                d.add("weatherHomeBean", home);
                return d;
            }
            case "/weather/welfare": {
                JsonArray ongoing = new JsonArray();
                for (JsonElement e : data.getAsJsonArray("lotteries")) {
                    if (!LocalDate.parse(e.getAsJsonObject().get("endDate").getAsString()).isBefore(LocalDate.now())) ongoing.add(e);
                }
                JsonObject d = new JsonObject();
                d.add("ongoingLotteryVoList", ongoing);
                return d;
            }
            default:
                throw new Failure(404, "unknown path");
        }
    }

    private static boolean given(Map<String, String> q, String key) {
        String v = q.get(key);
        return v != null && !v.isEmpty() && !v.equals("0");
    }

    private JsonObject find(String key, String value) {
        for (JsonElement e : data.getAsJsonArray("cities")) {
            String v = e.getAsJsonObject().get(key).getAsString();
            if (key.equals("name") ? !value.isEmpty() && v.startsWith(value) : v.equals(value)) return e.getAsJsonObject();
        }
        return null;
    }

    /** The city nearest to lon/lat, if it lies within maxDistanceKm. */
    private JsonObject nearest(Map<String, String> q) {
        double lon = Double.parseDouble(q.get("lon")), lat = Double.parseDouble(q.get("lat"));
        JsonObject best = null;
        double bestKm = data.get("maxDistanceKm").getAsDouble();
        for (JsonElement e : data.getAsJsonArray("cities")) {
            JsonObject c = e.getAsJsonObject();
            double dLat = Math.toRadians(c.get("lat").getAsDouble() - lat);
            double dLon = Math.toRadians(c.get("lon").getAsDouble() - lon) * Math.cos(Math.toRadians(lat));
            double km = 6371 * Math.sqrt(dLat * dLat + dLon * dLon);
            if (km <= bestKm) {
                best = c;
                bestKm = km;
            }
        }
        return best;
    }

    /** The city of the first ipCities prefix the client's address starts with. */
    private JsonObject byIp(String ip) {
        for (Map.Entry<String, JsonElement> e : data.getAsJsonObject("ipCities").entrySet()) {
            if (ip.startsWith(e.getKey())) return find("areaId", e.getValue().getAsString());
        }
        return null;
    }

    private static Map<String, String> params(String raw) {
        Map<String, String> m = new HashMap<>();
        if (raw == null || raw.isEmpty()) return m;
        for (String pair : raw.split("&")) {
            int i = pair.indexOf('=');
            if (i > 0) m.put(URLDecoder.decode(pair.substring(0, i), StandardCharsets.UTF_8), URLDecoder.decode(pair.substring(i + 1), StandardCharsets.UTF_8));
        }
        return m;
    }

    private static JsonObject error(int code, String msg) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("msg", msg);
        return o;
    }

    private static final class Failure extends RuntimeException {
        final int code;

        Failure(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }
}
