// Stands in for the app's content server (not available here): a small HTTP server on 127.0.0.1
// that answers the REST API of domain.repository.WorkRepository from the data set in content.json.
package contentserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.stream.Collectors;

/**
 * Serves content.json (a class-path resource next to this class) the way the real server would:
 * <ul>
 * <li>GET themes, phone-themes, contents: filtered by id, type and category_id, sorted by order
 * ("field+desc,field+asc"), paged by page (from 1, {@link #PAGE_SIZE} a page) as
 * {"data":[…],"next_page_url":…|null}; without page, every match in one reply.</li>
 * <li>GET categories (home-theme categories), categories?type (content categories, each with its
 * contents), phone-categories, image-categories (a bare array); set_count is counted.</li>
 * <li>GET images?start&limit[&category_id]&order: {"count":matches,"items":[…]}.</li>
 * <li>POST traffic, notifications: the JSON bodies are recorded, see {@link #posted}.</li>
 * <li>GET media/&lt;name&gt;: the files under media/ next to this class.</li>
 * </ul>
 * In the data file, items name their categories by category_ids and themes their contents by
 * content_ids; replies carry the objects instead. A "url"/"urls" value is a file name under media/,
 * expanded to {"full","preview","small","extra_small"} URLs on this server.
 */
public class ContentServer {
    public static final int PAGE_SIZE = 4;

    private static final Gson GSON = new GsonBuilder().serializeNulls().create();

    private final JsonObject db;
    private final Map<String, JsonObject> categoriesById = new HashMap<>();
    private final Map<String, JsonObject> contentsById = new HashMap<>();
    private final Map<String, List<JsonObject>> posts = new ConcurrentHashMap<>();
    private final Set<String> failing = ConcurrentHashMap.newKeySet();
    private final ExecutorService executor = Executors.newCachedThreadPool();
    private final HttpServer server;
    private final String baseUrl;

    public ContentServer(int port) throws IOException {
        try (Reader reader = new InputStreamReader(ContentServer.class.getResourceAsStream("content.json"),
                StandardCharsets.UTF_8)) {
            db = JsonParser.parseReader(reader).getAsJsonObject();
        }
        for (String name : new String[]{"theme_categories", "phone_categories", "image_categories", "content_categories"}) {
            list(name).forEach(c -> categoriesById.put(c.get("id").getAsString(), c));
        }
        list("contents").forEach(c -> contentsById.put(c.get("id").getAsString(), c));
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
        server.setExecutor(executor);
        baseUrl = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    /** Serves until killed, on the port given (8088, the app's server_url setting, by default). */
    public static void main(String[] args) throws IOException {
        ContentServer server = new ContentServer(args.length > 0 ? Integer.parseInt(args[0]) : 8088);
        server.start();
        System.out.println("Content server at " + server.baseUrl());
    }

    public void start() {
        server.start();
    }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    /** Ends in "/", as Retrofit wants. */
    public String baseUrl() {
        return baseUrl;
    }

    /** The JSON bodies POSTed so far to a path ("traffic" or "notifications"), oldest first. */
    public List<JsonObject> posted(String path) {
        return new ArrayList<>(posts.getOrDefault(path, Collections.emptyList()));
    }

    /** Test hook: while set, GETs of path (e.g. "themes") answer 500, as a failing server would. */
    public void setFailing(String path, boolean fail) {
        if (fail) failing.add(path);
        else failing.remove(path);
    }

    private void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath().substring(1);
        String rawQuery = ex.getRequestURI().getRawQuery() == null ? "" : ex.getRequestURI().getRawQuery();
        try {
            if (path.startsWith("media/")) {
                serveMedia(ex, path);
            } else if ("POST".equals(ex.getRequestMethod())) {
                String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
                posts.computeIfAbsent(path, p -> Collections.synchronizedList(new ArrayList<>()))
                        .add(JsonParser.parseString(body).getAsJsonObject());
                send(ex, 200, "{}");
            } else if (failing.contains(path)) {
                send(ex, 500, "{\"message\":\"failing\"}");
            } else {
                JsonElement reply = reply(path, query(rawQuery), rawQuery);
                if (reply == null) send(ex, 404, "{\"message\":\"not found\"}");
                else send(ex, 200, GSON.toJson(reply));
            }
        } catch (Exception e) {
            send(ex, 500, GSON.toJson(Collections.singletonMap("message", String.valueOf(e))));
        }
    }

    private JsonElement reply(String path, Map<String, String> q, String rawQuery) {
        switch (path) {
            case "themes":
                return paged(sort(expand(select(list("themes"), q)), q), q, path, rawQuery);
            case "phone-themes":
                return paged(sort(expand(select(list("phone_themes"), q)), q), q, path, rawQuery);
            case "contents":
                return paged(sort(expand(select(list("contents"), q)), q), q, path, rawQuery);
            case "categories":
                if (q.containsKey("type")) {
                    List<JsonObject> pool = select(list("contents"), q);
                    return paged(sort(categories(select(list("content_categories"), q), pool, true), q), q, path, rawQuery);
                }
                return paged(sort(categories(list("theme_categories"), list("themes"), false), q), q, path, rawQuery);
            case "phone-categories":
                return paged(sort(categories(list("phone_categories"), list("phone_themes"), false), q), q, path, rawQuery);
            case "image-categories":
                return array(sort(categories(list("image_categories"), list("images"), false), q));
            case "images": {
                List<JsonObject> items = sort(expand(select(list("images"), q)), q);
                int start = Math.min(items.size(), Integer.parseInt(q.getOrDefault("start", "0")));
                int end = Math.min(items.size(), start + Integer.parseInt(q.getOrDefault("limit", "30")));
                JsonObject result = new JsonObject();
                result.addProperty("count", items.size());
                result.add("items", array(items.subList(start, end)));
                return result;
            }
            default:
                return null;
        }
    }

    /** Items matching the id, type and category_id parameters that are present. */
    private static List<JsonObject> select(List<JsonObject> items, Map<String, String> q) {
        return items.stream()
                .filter(o -> matches(o, "id", q.get("id")) && matches(o, "type", q.get("type")))
                .filter(o -> q.get("category_id") == null || inCategory(o, q.get("category_id")))
                .collect(Collectors.toList());
    }

    private static boolean matches(JsonObject o, String key, String value) {
        return value == null || (o.has(key) && o.get(key).getAsString().equals(value));
    }

    private static boolean inCategory(JsonObject o, String categoryId) {
        if (!o.has("category_ids")) return false;
        for (JsonElement id : o.getAsJsonArray("category_ids")) {
            if (id.getAsString().equals(categoryId)) return true;
        }
        return false;
    }

    /** Stable sort by the order parameter: "field+dir[,field+dir]", dir asc or desc. */
    private static List<JsonObject> sort(List<JsonObject> items, Map<String, String> q) {
        String order = q.get("order");
        if (order == null || order.isEmpty()) return items;
        Comparator<JsonObject> comparator = (a, b) -> 0;
        for (String term : order.split(",")) {
            String[] parts = term.trim().split("[+ ]");
            Comparator<JsonObject> byField = (a, b) -> compare(a.get(parts[0]), b.get(parts[0]));
            comparator = comparator.thenComparing(parts.length > 1 && parts[1].equals("desc") ? byField.reversed() : byField);
        }
        items.sort(comparator);
        return items;
    }

    /** Numbers by value, anything else as text; a missing value sorts lowest. */
    private static int compare(JsonElement a, JsonElement b) {
        if (a == null || b == null) return a == null ? (b == null ? 0 : -1) : 1;
        if (a.getAsJsonPrimitive().isNumber() && b.getAsJsonPrimitive().isNumber()) {
            return Double.compare(a.getAsDouble(), b.getAsDouble());
        }
        return a.getAsString().compareTo(b.getAsString());
    }

    private JsonObject paged(List<JsonObject> items, Map<String, String> q, String path, String rawQuery) {
        int from = 0;
        int to = items.size();
        String next = null;
        if (q.containsKey("page")) {
            int page = Integer.parseInt(q.get("page"));
            from = Math.min(items.size(), (page - 1) * PAGE_SIZE);
            to = Math.min(items.size(), from + PAGE_SIZE);
            if (to < items.size()) {
                next = baseUrl + path + "?" + rawQuery.replaceFirst("(^|&)page=\\d+", "$1page=" + (page + 1));
            }
        }
        JsonObject result = new JsonObject();
        result.add("data", array(items.subList(from, to)));
        result.addProperty("next_page_url", next);
        return result;
    }

    /** Reply copies: categories for category_ids, contents for content_ids, media URLs on this server. */
    private List<JsonObject> expand(List<JsonObject> items) {
        List<JsonObject> result = new ArrayList<>();
        for (JsonObject item : items) {
            JsonObject copy = item.deepCopy();
            JsonElement categoryIds = copy.remove("category_ids");
            if (categoryIds != null) {
                JsonArray categories = new JsonArray();
                for (JsonElement id : categoryIds.getAsJsonArray()) {
                    JsonObject category = categoriesById.get(id.getAsString());
                    JsonObject ref = new JsonObject();
                    ref.add("id", category.get("id"));
                    ref.add("name", category.get("name"));
                    ref.add("order", category.get("order"));
                    categories.add(ref);
                }
                copy.add("categories", categories);
            }
            JsonElement contentIds = copy.remove("content_ids");
            if (contentIds != null) {
                List<JsonObject> contents = new ArrayList<>();
                contentIds.getAsJsonArray().forEach(id -> contents.add(contentsById.get(id.getAsString())));
                copy.add("contents", array(expand(contents)));
            }
            urls(copy);
            result.add(copy);
        }
        return result;
    }

    /** Copies of the categories with set_count = their members in pool, and those members as contents if embed. */
    private List<JsonObject> categories(List<JsonObject> categories, List<JsonObject> pool, boolean embed) {
        List<JsonObject> result = new ArrayList<>();
        for (JsonObject category : categories) {
            JsonObject copy = category.deepCopy();
            List<JsonObject> members = pool.stream()
                    .filter(o -> inCategory(o, category.get("id").getAsString()))
                    .collect(Collectors.toList());
            copy.addProperty("set_count", members.size());
            copy.add("contents", embed ? array(expand(members)) : new JsonArray());
            result.add(copy);
        }
        return result;
    }

    /** Turns every "url"/"urls" file name into {"full","preview","small","extra_small"} URLs on this server. */
    private void urls(JsonElement element) {
        if (element.isJsonArray()) {
            element.getAsJsonArray().forEach(this::urls);
        } else if (element.isJsonObject()) {
            JsonObject o = element.getAsJsonObject();
            for (Map.Entry<String, JsonElement> entry : o.entrySet()) {
                boolean isUrl = entry.getKey().equals("url") || entry.getKey().equals("urls");
                if (isUrl && entry.getValue().isJsonPrimitive()) {
                    String file = entry.getValue().getAsString();
                    JsonObject url = new JsonObject();
                    for (String size : new String[]{"full", "preview", "small", "extra_small"}) {
                        url.addProperty(size, baseUrl + "media/" + file);
                    }
                    entry.setValue(url);
                } else {
                    urls(entry.getValue());
                }
            }
        }
    }

    private void serveMedia(HttpExchange ex, String path) throws IOException {
        String name = path.substring("media/".length());
        try (InputStream in = ContentServer.class.getResourceAsStream(path)) {
            if (in == null) {
                send(ex, 404, "{\"message\":\"not found\"}");
                return;
            }
            String type = name.endsWith(".png") ? "image/png" : name.endsWith(".ttf") ? "font/ttf" : "application/json";
            ex.getResponseHeaders().set("Content-Type", type);
            byte[] bytes = in.readAllBytes();
            ex.sendResponseHeaders(200, bytes.length);
            try (OutputStream out = ex.getResponseBody()) {
                out.write(bytes);
            }
        }
    }

    private List<JsonObject> list(String name) {
        List<JsonObject> items = new ArrayList<>();
        db.getAsJsonArray(name).forEach(e -> items.add(e.getAsJsonObject()));
        return items;
    }

    private static JsonArray array(List<JsonObject> items) {
        JsonArray array = new JsonArray();
        items.forEach(array::add);
        return array;
    }

    /** Decodes the query; %2B becomes "+" (a bare "+" becomes a space, which sort also accepts). */
    private static Map<String, String> query(String rawQuery) {
        Map<String, String> q = new HashMap<>();
        for (String pair : rawQuery.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) q.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
        return q;
    }

    private static void send(HttpExchange ex, int status, String json) throws IOException {
        byte[] bytes = json.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }
}
