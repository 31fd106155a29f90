/*
 * Stand-in backend (see StubServer): the home dashboard's own content. Stories ("stories" in
 * data.json, each readable as a small HTML page at /story/{id}), the running promotion ("promotion":
 * a voucher and the days left until the promo's end, at 23:59:59, with the voucher's packages and
 * discount; none when absent: 404), and the mood-based recommendations: the meditation classes
 * ("meditationClasses", the meditation class's catalogue) that "moodRecommendations" names for the
 * user's feeling of today (sleep ones when sleepContent=true; all of them before today's
 * check-in), and the recommended journals of "journals".
 */
package stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

import static stub.server.Route.Base.B2B;
import static stub.server.Route.Base.V1;
import static stub.server.Route.Base.V2;

final class Home implements StubServer.Feature {

    private Store store;

    @Override
    public void register(StubServer s) {
        store = s.store();
        s.open("GET", V1, "story/all", r -> Reply.json(200, Json.obj("status", true, "pagination", Json.page(stories(null), r, 10))))
                .route("GET", V2, "story/all", r -> Reply.json(200, Json.obj("status", true, "pagination", Json.page(stories(r.str("category")), r, 10))))
                .open("GET", B2B, "story/{id}", r -> {
                    for (JsonObject o : stories(null))
                        if (o.get("id").getAsString().equals(r.path("id")))
                            return Reply.bytes("text/html; charset=utf-8", ("<html><body><h1>" + Json.str(o, "title") + "</h1><p>"
                                    + Json.str(o, "body") + "</p></body></html>").getBytes(StandardCharsets.UTF_8));
                    return Reply.error(404, "Story tidak ditemukan");
                })
                .route("GET", V1, "users/promotion", r -> {
                    JsonObject promo = store.dataObject("promotion");
                    if (promo == null) return Reply.error(404, "Tidak ada promo");
                    JsonObject v = null;
                    for (JsonElement e : store.catalogue("vouchers")) if (Json.str(e.getAsJsonObject(), "code").equals(Json.str(promo, "voucher"))) v = e.getAsJsonObject();
                    JsonArray detail = new JsonArray();
                    for (JsonElement id : v.getAsJsonArray("packageIds"))
                        detail.add(Json.obj("discountValue", v.has("percent") ? v.get("percent") : v.get("amount"), "packageId", id, "packageData", Payment.pkg(store, id.getAsInt())));
                    return Reply.ok(Json.obj("voucher", v.get("code"), "until", LocalDate.now().plusDays(promo.get("days").getAsInt()) + " 23:59:59", "detail", detail));
                })
                .route("GET", V2, "mood/recommendation", r -> {
                    boolean sleep = r.bool("sleepContent");
                    JsonObject today = store.table("moods").first(o -> o.get("userId").getAsInt() == r.user.id
                            && Mood.today(r).equals(Json.str(o, "actualDate")));
                    String feeling = today == null ? null : Json.str(today, "feeling");
                    List<JsonObject> out = new ArrayList<>();
                    for (JsonElement e : store.catalogue("moodRecommendations")) {
                        JsonObject m = e.getAsJsonObject();
                        if (m.get("sleep").getAsBoolean() != sleep) continue;
                        if (!sleep && feeling != null && !m.getAsJsonArray("feelings").toString().contains("\"" + feeling + "\"")) continue;
                        JsonObject c = row("meditationClasses", m.get("classId").getAsInt()), cat = row("meditationCategories", c.get("categoryId").getAsInt());
                        out.add(Json.obj("id", c.get("id"), "categoryId", c.get("categoryId"), "title", c.get("title"), "type", c.get("type"),
                                "minutes", c.get("minutes"), "description", c.get("description"), "coverImage", "", "link", "", "statusActive", true,
                                "isRecommended", true, "new", c.get("new"), "isPremium", c.get("isPremium"),
                                "category", Json.obj("id", cat.get("id"), "name", cat.get("name"), "description", cat.get("description"),
                                        "color", cat.get("color"), "statusActive", true, "image", "", "link", "")));
                    }
                    return Reply.ok(out);
                })
                .route("GET", V1, "journal/recommendation", r -> {
                    List<JsonObject> out = new ArrayList<>();
                    for (JsonElement e : store.catalogue("journals")) {
                        JsonObject j = e.getAsJsonObject().deepCopy();
                        if (!j.has("isRecommended") || !j.get("isRecommended").getAsBoolean()) continue;
                        j.addProperty("totalPages", j.getAsJsonArray("details").size());
                        out.add(j);
                    }
                    return Reply.ok(out);
                });
    }

    private JsonObject row(String catalogue, int id) {
        for (JsonElement e : store.catalogue(catalogue)) if (e.getAsJsonObject().get("id").getAsInt() == id) return e.getAsJsonObject();
        throw Reply.fail(404, "Data tidak ditemukan");
    }

    /** The stories (of one category when given), each linking to its page on this server. */
    private List<JsonObject> stories(String category) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : store.catalogue("stories")) {
            JsonObject o = e.getAsJsonObject().deepCopy();
            if (category != null && !category.equals(Json.str(o, "category"))) continue;
            o.addProperty("linkContent", store.baseUrl + "/story/" + o.get("id").getAsString());
            out.add(o);
        }
        return out;
    }
}
