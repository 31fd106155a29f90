/*
 * Stand-in backend (see StubServer): the guided journal. Categories and journals with their pages
 * come from data.json ("journalCategories", "journals"); what the user writes is stored: a history
 * per journal run, a row per page written and the answers (reactions) of each page. The journal PIN
 * (access key) is kept per user and checked here; "forgot" e-mails a 4-digit temporary code.
 */
package stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDateTime;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static stub.server.Route.Base.V1;
import static stub.server.Route.Base.V2;

final class Journal implements StubServer.Feature {

    private Store store;
    private Store.Table histories, pages, reactions, keys;

    @Override
    public void register(StubServer s) {
        store = s.store();
        histories = store.table("journalHistories");
        pages = store.table("journalHistoryDetails");
        reactions = store.table("journalReactions");
        keys = store.table("accessKeys");
        s.route("GET", V2, "journal-category/index", r -> Reply.ok(Json.obj("categories", store.catalogue("journalCategories"), "progress", null)))
                .route("GET", V2, "journal/index", this::index)
                .route("GET", V1, "journal/recommendation", r -> {
                    List<JsonObject> out = new ArrayList<>();
                    for (JsonElement e : store.catalogue("journals"))
                        if (e.getAsJsonObject().get("isRecommended").getAsBoolean()) out.add(journalJson(e.getAsJsonObject(), r.user));
                    return Reply.ok(out);
                })
                .route("POST", V2, "journal-history/store", this::storePage)
                .route("GET", V1, "journal-history/get-reactions", this::pageReactions)
                .route("POST", V2, "journal-reaction/store", this::storeReactions)
                .route("POST", V2, "journal-history/finish", r -> {
                    JsonObject h = running(r.user, r.need("journalId"));
                    if (h == null) return Reply.error(404, "Journal belum ditulis");
                    h.addProperty("status", "f");
                    h.addProperty("updatedAt", iso());
                    return Reply.ok("Journal selesai", h);
                })
                .route("GET", V2, "journal-history/index", this::historyIndex)
                .route("GET", V1, "journal-history/detail/{id}", this::historyDetail)
                .route("GET", V2, "journal-history/{id}/all-reaction", r -> {
                    JsonObject h = histories.own(r.user, r.pathInt("id"));
                    JsonArray details = new JsonArray();
                    for (JsonObject p : pagesOf(h)) {  // the pages that take an answer: the edit screen needs one on each
                        JsonObject pg = page(Json.str(p, "journalDetailId"));
                        if (Json.str(pg, "reactionType") != null)
                            details.add(Json.obj("id", p.get("id"), "journalHistoryId", h.get("id"), "journalDetail", pg, "reactions", answers(p)));
                    }
                    return Reply.ok(Json.obj("userId", r.user.id, "details", details));
                })
                .route("PUT", V2, "journal-reaction/update-all", this::updateAll)
                .route("POST", V2, "journal-history/delete", r -> {
                    JsonObject h = histories.own(r.user, r.integer("historyId", 0));
                    for (JsonObject p : pagesOf(h)) dropAnswers(p);
                    pagesOf(h).forEach(p -> pages.remove(p.get("id").getAsInt()));
                    histories.remove(h.get("id").getAsInt());
                    return Reply.ok("Journal dihapus", null);
                })
                .route("GET", V1, "access-key/get", r -> Reply.ok(keyJson(key(r.user))))
                .route("POST", V1, "access-key/store", r -> {
                    if (key(r.user) != null) return Reply.error(422, "Kode keamanan sudah dibuat");
                    JsonObject k = keys.insert(Json.obj("userId", r.user.id, "code", pin(r, "newKey"), "isActive", true,
                            "createdAt", iso(), "updatedAt", iso()));
                    return Reply.ok("Kode keamanan dibuat", keyJson(k));
                })
                .route("POST", V1, "access-key/unlock", r -> {
                    JsonObject k = needKey(r.user);
                    if (!r.need("key").equals(Json.str(k, "code"))) return Reply.error(400, "Kode keamanan salah");
                    return Reply.ok(keyJson(k));
                })
                .route("POST", V1, "access-key/change", r -> {
                    JsonObject k = needKey(r.user);
                    String old = r.need("oldKey");
                    boolean temp = store.codeValid("access-key", r.user.email, old);
                    if (!temp && !old.equals(Json.str(k, "code"))) return Reply.error(400, "Kode keamanan lama salah");
                    k.addProperty("code", pin(r, "newKey"));
                    k.addProperty("updatedAt", iso());
                    if (temp) store.dropCode("access-key", r.user.email);
                    return Reply.ok("Kode keamanan diubah", keyJson(k));
                })
                .route("POST", V1, "access-key/forgot", r -> {
                    needKey(r.user);
                    if (!r.user.email.equalsIgnoreCase(r.str("email", r.user.email))) return Reply.error(422, "Email tidak sesuai dengan akunmu");
                    store.sendCode("access-key", r.user.email, 15 * 60);
                    return Reply.ok("Kode sementara dikirim ke " + r.user.email, Json.obj("email", r.user.email));
                })
                .route("POST", V1, "access-key/temporary/check", r -> {
                    needKey(r.user);
                    if (!store.codeValid("access-key", r.user.email, r.need("tempCode"))) return Reply.error(422, "Kode tidak valid atau sudah kedaluwarsa");
                    return Reply.ok(Json.obj("email", r.user.email));
                })
                .route("GET", V1, "access-key/active", r -> toggle(r, true))
                .route("GET", V1, "access-key/inactive", r -> toggle(r, false));
    }

    // ---- journals --------------------------------------------------------------------------

    private Reply index(Req r) {
        String category = r.str("category"), title = r.str("title");
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : store.catalogue("journals")) {
            JsonObject j = e.getAsJsonObject();
            if (category != null && !category.equals(Json.str(j, "categoryId"))) continue;
            if (title != null && !Json.str(j, "title").toLowerCase().contains(title.toLowerCase())) continue;
            out.add(journalJson(j, r.user));
        }
        return Reply.ok(out);
    }

    /** A journal as JournalIndex.DataResult, with the user's progress: pages written in the open run. */
    private JsonObject journalJson(JsonObject j, Account a) {
        JsonObject o = j.deepCopy();
        String id = Json.str(j, "id");
        JsonObject run = running(a, id);
        List<JsonObject> mine = histories.where(h -> h.get("userId").getAsInt() == a.id && id.equals(Json.str(h, "journalId")));
        o.addProperty("totalPages", j.getAsJsonArray("details").size());
        o.addProperty("totalHistory", run == null ? 0 : pagesOf(run).size());
        o.addProperty("status", run == null ? "f" : "p");
        o.addProperty("isProgress", run != null);
        o.addProperty("latestHistory", mine.isEmpty() ? null : Json.str(mine.get(mine.size() - 1), "updatedAt"));
        return o;
    }

    private JsonObject journal(String id) {
        for (JsonElement e : store.catalogue("journals")) if (id != null && id.equals(Json.str(e.getAsJsonObject(), "id"))) return e.getAsJsonObject();
        throw Reply.fail(404, "Journal tidak ditemukan");
    }

    /** A page (JournalIndex.DataResult.Detail) of any journal. */
    private JsonObject page(String detailId) {
        for (JsonElement e : store.catalogue("journals"))
            for (JsonElement d : e.getAsJsonObject().getAsJsonArray("details"))
                if (d.getAsJsonObject().get("id").getAsString().equals(detailId)) return d.getAsJsonObject();
        throw Reply.fail(404, "Halaman journal tidak ditemukan");
    }

    /** The user's run of this journal that is not finished yet, or null. */
    private JsonObject running(Account a, String journalId) {
        return histories.first(h -> h.get("userId").getAsInt() == a.id && journalId.equals(Json.str(h, "journalId")) && "p".equals(Json.str(h, "status")));
    }

    private List<JsonObject> pagesOf(JsonObject history) {
        int id = history.get("id").getAsInt();
        return pages.where(p -> p.get("journalHistoryId").getAsInt() == id);
    }

    private List<JsonObject> answersOf(JsonObject page) {
        int id = page.get("id").getAsInt();
        return reactions.where(x -> x.get("journalHistoryDetailId").getAsInt() == id);
    }

    private JsonArray answers(JsonObject page) {
        return Json.array(answersOf(page));
    }

    private void dropAnswers(JsonObject page) {
        answersOf(page).forEach(x -> reactions.remove(x.get("id").getAsInt()));
    }

    /** Writing a page: the open run of the journal (a new one if none) and its row for the page. */
    private Reply storePage(Req r) {
        JsonObject j = journal(r.need("journalId"));
        String detailId = r.need("journalDetailId");
        page(detailId);
        String journalId = Json.str(j, "id");
        JsonObject run = running(r.user, journalId);
        if (run == null) run = histories.insert(Json.obj("userId", r.user.id, "journalId", journalId, "status", "p", "createdAt", iso(), "updatedAt", iso()));
        run.addProperty("updatedAt", iso());
        int runId = run.get("id").getAsInt();
        JsonObject p = pages.first(x -> x.get("journalHistoryId").getAsInt() == runId && detailId.equals(Json.str(x, "journalDetailId")));
        if (p == null) p = pages.insert(Json.obj("userId", r.user.id, "journalHistoryId", runId, "journalDetailId", detailId, "createdAt", iso()));
        return Reply.ok("Halaman disimpan", p);
    }

    private Reply pageReactions(Req r) {
        JsonObject run = running(r.user, r.need("journalId"));
        String detailId = r.need("journalDetailId");
        JsonArray details = new JsonArray();
        if (run != null) for (JsonObject p : pagesOf(run)) {
            if (detailId.equals(Json.str(p, "journalDetailId")))
                details.add(Json.obj("id", p.get("id"), "journalHistoryId", run.get("id"), "journalDetail", page(detailId), "reactions", answers(p)));
        }
        return Reply.ok(Json.obj("details", details));
    }

    private Reply storeReactions(Req r) {
        JsonObject p = pages.own(r.user, r.integer("journalHistoryDetailId", 0));
        JsonObject body = r.json.getAsJsonObject();
        for (JsonElement t : body.getAsJsonArray("reaction"))  // a page is stored with its answers or not at all
            if (t.getAsString().isBlank()) {
                if (answersOf(p).isEmpty()) pages.remove(p.get("id").getAsInt());
                return Reply.invalid("reaction", "Jawaban tidak boleh kosong");
            }
        dropAnswers(p);
        addAnswers(r.user, p, body.getAsJsonArray("reaction"), body.getAsJsonArray("journalOptions"));
        return Reply.ok("Jawaban disimpan", answers(p));
    }

    private List<JsonObject> addAnswers(Account a, JsonObject p, JsonArray texts, JsonArray options) {
        List<JsonObject> out = new ArrayList<>();
        if (texts == null) return out;
        for (int i = 0; i < texts.size(); i++) {
            String text = texts.get(i).getAsString();
            String option = options != null && i < options.size() ? options.get(i).getAsString() : "";
            if (text.isBlank()) throw new Reply.Fail(Reply.invalid("reaction", "Jawaban tidak boleh kosong"));
            out.add(reactions.insert(Json.obj("userId", a.id, "journalHistoryId", p.get("journalHistoryId"), "journalHistoryDetailId", p.get("id"),
                    "journalDetailId", Json.str(p, "journalDetailId"), "journalOptionId", option.isEmpty() ? null : option,
                    "reaction", text, "createdAt", iso())));
        }
        return out;
    }

    private Reply updateAll(Req r) {
        JsonObject body = r.json.getAsJsonObject();
        JsonObject h = histories.own(r.user, r.integer("journalHistoryId", 0));
        JsonArray ids = body.getAsJsonArray("historyDetails"), texts = body.getAsJsonArray("reactions"), options = body.getAsJsonArray("options");
        List<JsonObject> out = new ArrayList<>();
        for (int i = 0; i < ids.size(); i++) {
            JsonObject p = pages.own(r.user, ids.get(i).getAsInt());
            if (p.get("journalHistoryId").getAsInt() != h.get("id").getAsInt()) return Reply.error(422, "Halaman bukan bagian dari journal ini");
            dropAnswers(p);
            for (JsonObject x : addAnswers(r.user, p, texts.get(i).getAsJsonArray(), options.get(i).getAsJsonArray()))
                out.add(Json.obj("journalHistoryDetailId", x.get("journalHistoryDetailId").getAsString(), "journalOptionId", x.get("journalOptionId"),
                        "reaction", x.get("reaction"), "userId", r.user.id));
        }
        h.addProperty("updatedAt", iso());
        return Reply.ok("Journal diperbarui", out);
    }

    /** Finished journals between startDate and endDate, grouped by day (sortBy=time, newest first) or by title. */
    private Reply historyIndex(Req r) {
        String from = r.str("startDate", "0000-00-00"), to = r.str("endDate", "9999-99-99");
        boolean byTitle = "title".equals(r.str("sortBy"));
        List<JsonObject> done = new ArrayList<>();
        for (JsonObject h : histories.of(r.user)) {
            String day = Json.str(h, "updatedAt").substring(0, 10);
            if ("f".equals(Json.str(h, "status")) && day.compareTo(from) >= 0 && day.compareTo(to) <= 0) done.add(h);
        }
        done.sort(byTitle ? Comparator.comparing(h -> Json.str(journal(Json.str(h, "journalId")), "title"))
                : Comparator.comparing((JsonObject h) -> Json.str(h, "updatedAt")).reversed());
        Map<String, JsonArray> groups = new LinkedHashMap<>();
        for (JsonObject h : done) {
            JsonObject item = h.deepCopy();
            item.add("journal", journalJson(journal(Json.str(h, "journalId")), r.user));
            String key = byTitle ? Json.str(item.getAsJsonObject("journal"), "title") : Json.str(h, "updatedAt").substring(0, 10);
            groups.computeIfAbsent(key, k -> new JsonArray()).add(item);
        }
        JsonObject data = new JsonObject();
        groups.forEach(data::add);
        return Reply.ok(data);
    }

    private Reply historyDetail(Req r) {
        JsonObject h = histories.own(r.user, r.pathInt("id"));
        JsonObject j = journal(Json.str(h, "journalId"));
        JsonArray details = new JsonArray();
        for (JsonObject p : pagesOf(h)) {
            JsonObject pg = page(Json.str(p, "journalDetailId"));
            details.add(Json.obj("id", p.get("id"), "createdAt", p.get("createdAt"), "journalDetailId", p.get("journalDetailId"),
                    "journalDetail", Json.obj("id", pg.get("id"), "description", pg.get("description")), "reactions", answers(p)));
        }
        JsonObject o = Json.obj("id", h.get("id"), "journalId", h.get("journalId"), "userId", r.user.id, "updatedAt", h.get("updatedAt"),
                "journal", Json.obj("id", j.get("id"), "title", j.get("title")), "details", details);
        return Reply.ok(List.of(o));
    }

    /** Journal times as the history screens parse them: UTC, "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'". */
    private static String iso() {
        return DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'").format(LocalDateTime.now(ZoneOffset.UTC));
    }

    // ---- PIN (access key) ------------------------------------------------------------------

    private JsonObject key(Account a) {
        List<JsonObject> mine = keys.of(a);
        return mine.isEmpty() ? null : mine.get(0);
    }

    private JsonObject needKey(Account a) {
        JsonObject k = key(a);
        if (k == null) throw Reply.fail(404, "Kode keamanan belum dibuat");
        return k;
    }

    /** The key as the app reads it (AccessKey.Data); the PIN itself never leaves the server. */
    private static JsonObject keyJson(JsonObject k) {
        if (k == null) return null;
        JsonObject o = k.deepCopy();
        o.addProperty("id", k.get("id").getAsString());
        o.add("code", null);
        return o;
    }

    private static String pin(Req r, String field) {
        String v = r.need(field);
        if (!v.matches("\\d{6}")) throw new Reply.Fail(Reply.invalid(field, "Kode keamanan harus 6 angka"));
        return v;
    }

    private Reply toggle(Req r, boolean on) {
        JsonObject k = needKey(r.user);
        k.addProperty("isActive", on);
        k.addProperty("updatedAt", iso());
        return Reply.ok(on ? "Kode keamanan diaktifkan" : "Kode keamanan dinonaktifkan", keyJson(k));
    }
}
