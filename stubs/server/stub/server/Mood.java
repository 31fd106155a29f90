/*
 * Stand-in backend (see StubServer): the mood tracker. Emotions ("moods") and factors ("moodFactors")
 * come from data.json; a check-in is one row of the "moods" table {userId, actualDate "yyyy-MM-dd",
 * feeling, moods [ids], factors [ids], createdAt}, at most one a day: mood/store refuses a day that
 * has one, mood/update changes it. The feeling is one of FEELINGS (the app's five faces). Entries,
 * month statistics and per-feeling factor counts are read back from that table.
 */
package stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static stub.server.Route.Base.V1;
import static stub.server.Route.Base.V2;

final class Mood implements StubServer.Feature {

    static final List<String> FEELINGS = List.of("Sangat Buruk", "Buruk", "Biasa", "Baik", "Sangat Baik");

    private Store store;
    private Store.Table moods;

    @Override
    public void register(StubServer s) {
        store = s.store();
        moods = store.table("moods");
        s.route("GET", V1, "mood/all", r -> Reply.ok(pageOf(store.catalogue("moods"), r)))
                .route("GET", V1, "mood-factor/index", r -> Reply.ok(pageOf(store.catalogue("moodFactors"), r)))
                .route("GET", V2, "mood/today", r -> {
                    JsonObject today = on(r.user, today(r));
                    return Reply.ok(today == null ? null : entry(today));
                })
                .route("GET", V2, "mood/migrate", r -> Reply.ok(Json.obj("migrated", 0)))
                .route("POST", V2, "mood/store", r -> {
                    String date = r.str("date", today(r));
                    if (on(r.user, date) != null) return Reply.error(422, "Mood hari ini sudah diisi");
                    JsonObject row = Json.obj("userId", r.user.id, "actualDate", date, "createdAt", Store.now());
                    return Reply.ok("Mood tersimpan", entry(moods.insert(fill(row, r))));
                })
                .route("PUT", V2, "mood/update", r -> {
                    JsonObject row = on(r.user, r.str("date", today(r)));
                    if (row == null) return Reply.error(404, "Mood hari ini belum diisi");
                    return Reply.ok("Mood diperbarui", entry(fill(row, r)));
                })
                .route("GET", V2, "mood/index", r -> {
                    String from = r.need("startDate"), to = r.need("finishDate");
                    List<JsonObject> out = new ArrayList<>();
                    for (JsonObject o : mine(r.user)) {
                        String d = Json.str(o, "actualDate");
                        if (d.compareTo(from) >= 0 && d.compareTo(to) <= 0) out.add(entry(o));
                    }
                    return Reply.ok(out);
                })
                .route("GET", V2, "mood/statistic", r -> {
                    List<JsonObject> month = month(r);
                    Map<String, Integer> count = new LinkedHashMap<>();
                    List<JsonObject> histories = new ArrayList<>();
                    for (JsonObject o : month) {
                        histories.add(entry(o));
                        count.merge(Json.str(o, "feeling"), 1, Integer::sum);
                    }
                    List<JsonObject> counts = new ArrayList<>();
                    count.forEach((f, n) -> counts.add(Json.obj("feeling", f, "totalFeeling", String.valueOf(n))));
                    return Reply.ok(Json.obj("histories", histories, "count", counts));
                })
                .route("GET", V2, "mood/insight", r -> {
                    String feeling = r.need("feeling");
                    Map<Integer, Integer> count = new LinkedHashMap<>();
                    for (JsonObject o : month(r))
                        if (feeling.equals(Json.str(o, "feeling")))
                            for (JsonElement f : o.getAsJsonArray("factors")) count.merge(f.getAsInt(), 1, Integer::sum);
                    List<JsonObject> out = new ArrayList<>();
                    count.forEach((id, n) -> out.add(Json.obj("factor", Json.obj("name", name("moodFactors", id)), "totalFactor", String.valueOf(n))));
                    return Reply.ok(out);
                });
    }

    /** Page 1 and on of a catalogue, 8 a page, as {data: [...]} lists the app pages through. */
    private static List<JsonElement> pageOf(JsonArray all, Req r) {
        int page = Math.max(1, r.integer("page", 1));
        List<JsonElement> out = new ArrayList<>();
        for (int i = (page - 1) * 8; i < Math.min(all.size(), page * 8); i++) out.add(all.get(i));
        return out;
    }

    /** Sets feeling, emotions and factors from the request; each must be known and non-empty. */
    private JsonObject fill(JsonObject row, Req r) {
        String feeling = r.need("feeling");
        if (!FEELINGS.contains(feeling)) throw new Reply.Fail(Reply.invalid("feeling", "Mood tidak dikenal"));
        JsonArray ids = ids(r, "moods", "moods"), factors = ids(r, "factors", "moodFactors");
        if (ids.isEmpty()) throw new Reply.Fail(Reply.invalid("moods", "Pilih minimal satu emosi"));
        row.addProperty("feeling", feeling);
        row.add("moods", ids);
        row.add("factors", factors);
        return row;
    }

    private JsonArray ids(Req r, String field, String catalogue) {
        JsonArray out = new JsonArray();
        JsonElement e = r.json.isJsonObject() ? r.json.getAsJsonObject().get(field) : null;
        if (e == null || !e.isJsonArray()) return out;
        for (JsonElement x : e.getAsJsonArray()) {
            if (name(catalogue, x.getAsInt()) == null) throw new Reply.Fail(Reply.invalid(field, "Data tidak dikenal: " + x));
            out.add(x.getAsInt());
        }
        return out;
    }

    private String name(String catalogue, int id) {
        for (JsonElement e : store.catalogue(catalogue))
            if (e.getAsJsonObject().get("id").getAsInt() == id) return Json.str(e.getAsJsonObject(), "name");
        return null;
    }

    /** A row as the app's MoodEntries.Data / MoodInsight.MoodHistory read it. */
    private JsonObject entry(JsonObject o) {
        JsonArray details = new JsonArray(), factors = new JsonArray();
        for (JsonElement m : o.getAsJsonArray("moods"))
            details.add(Json.obj("moodId", m.getAsInt(), "moodName", Json.obj("name", name("moods", m.getAsInt()))));
        for (JsonElement f : o.getAsJsonArray("factors"))
            factors.add(Json.obj("factorId", f.getAsInt(), "factorName", Json.obj("name", name("moodFactors", f.getAsInt()))));
        return Json.obj("id", o.get("id"), "actualDate", o.get("actualDate"), "createdAt", o.get("createdAt"),
                "feeling", o.get("feeling"), "details", details, "factors", factors);
    }

    private List<JsonObject> mine(Account a) {
        List<JsonObject> out = moods.of(a);
        out.sort((x, y) -> Json.str(x, "actualDate").compareTo(Json.str(y, "actualDate")));
        return out;
    }

    /** The rows of the request's month ("12") and year ("2026"). */
    private List<JsonObject> month(Req r) {
        String prefix = String.format("%s-%02d", r.need("year"), r.integer("month", 0));
        return mine(r.user).stream().filter(o -> Json.str(o, "actualDate").startsWith(prefix)).toList();
    }

    private JsonObject on(Account a, String date) {
        return moods.first(o -> o.get("userId").getAsInt() == a.id && date.equals(Json.str(o, "actualDate")));
    }

    /** Today in the caller's time zone (the app sends its zone id). */
    static String today(Req r) {
        try {
            return LocalDate.now(ZoneId.of(r.str("timezone", ZoneId.systemDefault().getId()))).toString();
        } catch (RuntimeException e) {
            return LocalDate.now().toString();
        }
    }
}
