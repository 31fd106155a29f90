/* Stand-in backend (see StubServer): Gson and small JSON helpers shared by the feature classes. */
package stub.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.List;

public final class Json {

    public static final Gson GSON = new GsonBuilder().serializeNulls().create();

    private Json() {}

    public static JsonElement tree(Object o) {
        if (o == null) return JsonNull.INSTANCE;
        return o instanceof JsonElement e ? e : GSON.toJsonTree(o);
    }

    /** An object from key, value pairs: obj("id", 1, "name", "x"). */
    public static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) o.add((String) kv[i], tree(kv[i + 1]));
        return o;
    }

    public static JsonArray array(List<? extends JsonElement> items) {
        JsonArray a = new JsonArray();
        items.forEach(a::add);
        return a;
    }

    /**
     * One page of items as the app's paginated models read it: {countAllData, currentPage, perPage,
     * lastPage, pages, data}. Page (from 1) and limit come from the request's "page" and "limit".
     */
    public static JsonObject page(List<? extends JsonElement> items, Req r, int defaultLimit) {
        int limit = Math.max(1, r.integer("limit", defaultLimit));
        int last = Math.max(1, (items.size() + limit - 1) / limit);
        int page = Math.max(1, r.integer("page", 1));
        JsonArray pages = new JsonArray();
        for (int i = 1; i <= last; i++) pages.add(i);
        int from = Math.min(items.size(), (page - 1) * limit);
        return obj("countAllData", items.size(), "currentPage", page, "perPage", limit, "lastPage", last,
                "pages", pages, "data", array(items.subList(from, Math.min(items.size(), from + limit))));
    }

    public static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    static JsonObject load(String resource) {
        try (InputStream in = Json.class.getResourceAsStream(resource)) {
            if (in == null) throw new IllegalStateException(resource + " is not on the classpath");
            return JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
