/*
 * Stand-in backend (see StubServer): meditation. Stands in for the app's meditation endpoints: the
 * catalogue of data.json ("meditationCategories" in the groups "Meditasi" and "Lelap",
 * "meditationClasses", "meditationSessions", "meditationQuotes"), each session's audio (one second
 * of silence, stub/server/meditation.wav) and a small cover image served here, favourites, offline
 * downloads, play history, finish badges and the home lists (recent, short, time of day).
 *
 * History: a row of "meditationHistories" {userId, meditationId (class), classId, sessionId, status,
 * duration (seconds), finished, createdAt, updatedAt} per play; begin opens it, end closes it
 * (finished when status is "done"), sync adds plays made offline. Reward reads the same rows.
 *
 * Premium lock: a user with no active meditation package (a row {userId, packageType "meditasi",
 * status "active"} of "userPackages", written by the payment class) may begin only free sessions
 * and may mark for download only classes open to download ("isDownloadable"), else 403. Nothing
 * here grants a package.
 */
package stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.TreeSet;

import static stub.server.Route.Base.B2B;
import static stub.server.Route.Base.V1;
import static stub.server.Route.Base.V2;

final class Meditation implements StubServer.Feature {

    /** A 1x1 PNG, the cover of every category and class. */
    private static final byte[] COVER = Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNk+M9QDwADhgGAWjR9awAAAABJRU5ErkJggg==");

    private Store store;
    private Store.Table favorites, downloads, histories, claims;
    private byte[] audio;

    @Override
    public void register(StubServer s) {
        store = s.store();
        favorites = store.table("meditationFavorites");
        downloads = store.table("meditationDownloads");
        histories = store.table("meditationHistories");
        claims = store.table("badgeClaims");
        try (InputStream in = Meditation.class.getResourceAsStream("/stub/server/meditation.wav")) {
            audio = in.readAllBytes();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        s.route("GET", V1, "meditation/home", r -> {
                    JsonArray groups = new JsonArray();
                    for (String g : List.of("Meditasi", "Lelap")) {
                        List<JsonObject> cats = new ArrayList<>();
                        for (JsonObject c : rows("meditationCategories")) if (g.equals(Json.str(c, "group"))) cats.add(category(c));
                        groups.add(Json.obj("id", groups.size() + 1, "name", g, "meditationCategories", Json.array(cats)));
                    }
                    return Reply.ok(groups);
                })
                .route("GET", V1, "meditation/category/{id}", r -> {
                    List<JsonObject> out = new ArrayList<>();
                    for (JsonObject c : rows("meditationClasses"))
                        if (c.get("categoryId").getAsInt() == r.pathInt("id")) out.add(classJson(c, r.user));
                    return Reply.ok(List.of(Json.obj("classesMeditasi", Json.array(out))));
                })
                .route("GET", V1, "meditation/class/{id}", r -> Reply.ok(List.of(classJson(find("meditationClasses", r.pathInt("id")), r.user))))
                .route("GET", V1, "meditation/search", r -> {
                    String text = r.str("text", "").toLowerCase();
                    List<JsonObject> out = new ArrayList<>();
                    for (JsonObject c : rows("meditationClasses")) {
                        if (!Json.str(c, "title").toLowerCase().contains(text)) continue;
                        JsonObject cat = find("meditationCategories", c.get("categoryId").getAsInt());
                        out.add(Json.obj("id", c.get("id").getAsString(), "title", c.get("title"), "minutes", c.get("minutes"),
                                "link", cover("class", c), "isDownloadable", c.get("isDownloadable"), "category", Json.obj("id", cat.get("id").getAsString(),
                                        "name", cat.get("name"), "link", cover("category", cat), "color", cat.get("color"), "typeId", cat.get("typeId"))));
                    }
                    return Reply.ok(out);
                })
                .route("POST", V1, "class/favorite/{id}", r -> {
                    JsonObject c = find("meditationClasses", r.pathInt("id"));
                    JsonObject f = favorites.first(o -> o.get("userId").getAsInt() == r.user.id && o.get("classId").equals(c.get("id")));
                    if (f == null) f = favorites.insert(Json.obj("userId", r.user.id, "classId", c.get("id"), "categoryId", c.get("categoryId"), "createdAt", Store.now()));
                    return Reply.ok("Berhasil ditambahkan ke favorit", Json.obj("id", f.get("id")));
                })
                .route("POST", V1, "favorit/remove/{id}", r -> {
                    favorites.own(r.user, r.pathInt("id"));
                    favorites.remove(r.pathInt("id"));
                    return Reply.ok("Berhasil dihapus dari favorit", null);
                })
                .route("GET", V1, "favorit/users", r -> {
                    List<JsonObject> out = new ArrayList<>();
                    for (JsonObject f : favorites.of(r.user)) {
                        JsonObject o = f.deepCopy();
                        JsonObject cat = find("meditationCategories", f.get("categoryId").getAsInt());
                        o.add("class", classJson(find("meditationClasses", f.get("classId").getAsInt()), r.user));
                        o.add("category", Json.obj("id", cat.get("id"), "name", cat.get("name"), "description", cat.get("description"),
                                "statusActive", true, "image", "", "link", cover("category", cat), "color", cat.get("color"), "typeId", cat.get("typeId")));
                        out.add(o);
                    }
                    return Reply.json(200, Json.obj("status", true, "pagination", Json.page(out, r, 10)));
                })
                .route("POST", V1, "meditation-download/store", r -> {
                    JsonObject c = find("meditationClasses", r.integer("classId", 0));
                    if (!c.get("isDownloadable").getAsBoolean() && !premium(r.user)) return Reply.error(403, "Upgrade akun untuk mendownload meditasi ini");
                    JsonObject d = downloads.first(o -> o.get("userId").getAsInt() == r.user.id && o.get("classId").equals(c.get("id")));
                    if (d == null) d = downloads.insert(Json.obj("userId", r.user.id, "classId", c.get("id"), "createdAt", Store.now()));
                    return Reply.ok(Json.obj("id", d.get("id").getAsString(), "classId", c.get("id")));
                })
                .route("DELETE", V1, "meditation-download/delete/{id}", r -> {
                    downloads.own(r.user, r.pathInt("id"));
                    downloads.remove(r.pathInt("id"));
                    return Reply.ok("Download dihapus", null);
                })
                .route("GET", V1, "meditation-download/index", r -> {
                    List<JsonObject> out = new ArrayList<>();
                    for (JsonObject d : downloads.of(r.user))
                        out.add(Json.obj("id", d.get("id"), "classId", d.get("classId"),
                                "classMeditasi", classJson(find("meditationClasses", d.get("classId").getAsInt()), r.user)));
                    return Reply.ok(out);
                })
                .route("POST", V1, "meditation-download/sync", r -> {
                    JsonElement list = r.json.isJsonObject() ? r.json.getAsJsonObject().get("meditationData") : null;
                    if (list == null || !list.isJsonArray()) return Reply.invalid("meditationData", "Data meditasi wajib diisi");
                    for (JsonElement e : list.getAsJsonArray()) {
                        JsonObject m = e.getAsJsonObject();
                        JsonObject session = find("meditationSessions", m.get("sessionId").getAsInt());
                        String at = Json.str(m, "createdAt") == null ? Store.now() : Json.str(m, "createdAt");
                        histories.insert(history(r.user, session, Json.str(m, "status"), m.get("duration").getAsInt(), at));
                    }
                    return Reply.ok("Sinkronisasi berhasil", null);
                })
                .route("POST", V2, "meditation/history/begin", r -> {
                    JsonObject session = find("meditationSessions", r.integer("sessionId", 0));
                    if (!session.get("free").getAsBoolean() && !premium(r.user)) return Reply.error(403, "Upgrade akun untuk memutar sesi ini");
                    return Reply.ok(histories.insert(history(r.user, session, "begin", 0, Store.now())));
                })
                .route("POST", V2, "meditation/history/end", r -> {
                    JsonObject session = find("meditationSessions", r.integer("sessionId", 0));
                    if (!session.get("free").getAsBoolean() && !premium(r.user)) return Reply.error(403, "Upgrade akun untuk memutar sesi ini");
                    String status = r.need("status");
                    int duration = r.integer("duration", -1);
                    if (duration < 0) return Reply.invalid("duration", "Durasi tidak valid");
                    List<JsonObject> open = histories.where(o -> o.get("userId").getAsInt() == r.user.id
                            && o.get("sessionId").equals(session.get("id")) && "begin".equals(Json.str(o, "status")));
                    // an end whose begin never arrived (begun offline) is a play of its own
                    JsonObject h = open.isEmpty() ? histories.insert(history(r.user, session, "begin", 0, Store.now())) : open.get(open.size() - 1);
                    h.addProperty("status", status);
                    h.addProperty("duration", duration);
                    h.addProperty("finished", status.equals("done"));
                    h.addProperty("updatedAt", Store.now());
                    return Reply.ok(h);
                })
                // the home lists: recently played classes, short exercises, picks for the time of day
                .route("GET", V1, "meditation/recent", r -> {
                    List<JsonObject> out = new ArrayList<>();
                    List<JsonObject> mine = histories.of(r.user);
                    for (int i = mine.size() - 1; i >= 0; i--) {
                        int cid = mine.get(i).get("classId").getAsInt();
                        if (out.stream().noneMatch(o -> o.getAsJsonObject("meditasiClass").get("id").getAsInt() == cid)) out.add(recent(find("meditationClasses", cid), r.user));
                    }
                    return r.str("page") == null ? Reply.ok(out) : Reply.ok(paged(out, r));
                })
                .route("GET", V1, "meditation/short", r -> {
                    List<JsonObject> out = new ArrayList<>();
                    for (JsonObject c : rows("meditationClasses"))
                        if (Integer.parseInt(Json.str(c, "minutes")) <= 5) out.add(Json.obj("id", c.get("id"), "title", c.get("title"), "minutes", c.get("minutes"),
                                "link", cover("class", c), "newMeditasi", c.get("new"), "premium", c.get("isPremium"), "category", Json.obj("id", c.get("categoryId"))));
                    return r.bool("home") ? Reply.ok(out) : Reply.ok(paged(out, r));
                })
                .route("GET", V1, "meditationrecom/index", r -> {
                    boolean night = "malam".equalsIgnoreCase(r.str("time", ""));
                    List<JsonObject> out = new ArrayList<>();
                    for (JsonObject c : rows("meditationClasses")) {
                        boolean lelap = "Lelap".equals(Json.str(find("meditationCategories", c.get("categoryId").getAsInt()), "group"));
                        if (night ? lelap : c.get("isRecommended").getAsBoolean()) out.add(Json.obj("class", Json.obj("id", c.get("id"), "categoryId", c.get("categoryId"),
                                "title", c.get("title"), "minutes", c.get("minutes"), "link", cover("class", c), "new", c.get("new"), "isPremium", c.get("isPremium"))));
                    }
                    return Reply.ok(out);
                })
                .open("GET", V1, "quote/all", r -> Reply.ok(store.catalogue("meditationQuotes")))
                .route("GET", V2, "badge/claim", r -> {
                    List<JsonObject> out = new ArrayList<>();
                    for (JsonObject b : rows("badges")) {
                        int id = b.get("id").getAsInt();
                        if (!earned(r.user, b) || claims.first(o -> o.get("userId").getAsInt() == r.user.id && o.get("badgeId").getAsInt() == id) != null) continue;
                        claims.insert(Json.obj("userId", r.user.id, "badgeId", id, "createdAt", Store.now()));
                        out.add(Json.obj("badgeId", id, "badge", Json.obj("name", b.get("name"), "description", b.get("description"), "imageActiveLinkS3", b.get("linkS3"))));
                    }
                    return Reply.ok(out);
                })
                .open("GET", B2B, "audio/meditation-{id}.wav", r -> Reply.bytes("audio/wav", audio))
                .open("GET", B2B, "images/meditation-{name}.png", r -> Reply.bytes("image/png", COVER));
    }

    /** True while the user has an active meditation package. */
    boolean premium(Account a) {
        Counseling.expire(store);
        return store.table("userPackages").first(o -> o.get("userId").getAsInt() == a.id
                && "meditasi".equals(Json.str(o, "packageType")) && "active".equals(Json.str(o, "status"))) != null;
    }

    private List<JsonObject> rows(String name) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : store.catalogue(name)) out.add(e.getAsJsonObject());
        return out;
    }

    private JsonObject find(String name, int id) {
        for (JsonObject o : rows(name)) if (o.get("id").getAsInt() == id) return o;
        throw Reply.fail(404, "Data tidak ditemukan");
    }

    private String cover(String kind, JsonObject o) {
        return store.baseUrl + "/images/meditation-" + kind + o.get("id").getAsString() + ".png";
    }

    /** A category as CategoryMeditation reads it. */
    private JsonObject category(JsonObject c) {
        return Json.obj("id", c.get("id"), "name", c.get("name"), "description", c.get("description"), "color", c.get("color"),
                "link", cover("category", c), "image2Link", cover("category", c), "statusActive", true, "type", c.get("group"));
    }

    /** A class as DetailMeditation reads it (every field set, for its Parcelable), with the user's favourite and played sessions. */
    private JsonObject classJson(JsonObject c, Account user) {
        int id = c.get("id").getAsInt();
        JsonArray sessions = new JsonArray();
        for (JsonObject s : rows("meditationSessions")) {
            if (s.get("classId").getAsInt() != id) continue;
            int sid = s.get("id").getAsInt();
            JsonArray intro = new JsonArray();
            for (JsonElement t : s.getAsJsonArray("intro"))
                intro.add(Json.obj("id", intro.size() + 1, "meditationSessionId", sid, "description", t, "linkImage", "", "bannerImage", ""));
            boolean played = histories.first(o -> o.get("userId").getAsInt() == user.id && o.get("sessionId").getAsInt() == sid
                    && o.get("finished").getAsBoolean()) != null;
            sessions.add(Json.obj("id", sid, "classId", id, "ordering", s.get("ordering"), "title", s.get("title"),
                    "linkImage", "", "linkAudio", store.baseUrl + "/audio/meditation-" + sid + ".wav", "fileType", "audio/wav",
                    "fileName", "meditation-" + sid + ".wav", "coverImage", "", "free", s.get("free"), "statusActive", true,
                    "duration", s.get("seconds"), "minutes", 0, "seconds", s.get("seconds"), "deletedAt", "",
                    "history", played ? Json.obj("status", "done") : null, "description", intro));
        }
        JsonObject cat = find("meditationCategories", c.get("categoryId").getAsInt());
        JsonArray fav = new JsonArray();
        for (JsonObject f : favorites.of(user)) if (f.get("classId").getAsInt() == id) fav.add(Json.obj("id", f.get("id")));
        return Json.obj("id", id, "categoryId", c.get("categoryId"), "title", c.get("title"), "type", c.get("type"),
                "coverImage", "", "minutes", c.get("minutes"), "description", c.get("description"), "link", cover("class", c),
                "new", c.get("new"), "statusActive", true, "isRecommended", c.get("isRecommended"), "isPremium", c.get("isPremium"),
                "isDownloadable", c.get("isDownloadable"), "deletedAt", "", "userfavorits", fav, "sessions", sessions,
                "category", Json.obj("name", cat.get("name"), "color", cat.get("color"), "link", cover("category", cat)));
    }

    /** One page {currentPage, lastPage, data: {rows}} as the "see all" lists read it. */
    private JsonObject paged(List<JsonObject> items, Req r) {
        JsonObject p = Json.page(items, r, 10);
        return Json.obj("currentPage", p.get("currentPage"), "lastPage", p.get("lastPage"), "data", Json.obj("rows", p.get("data")));
    }

    /** A recently played class with how many of its sessions the user finished. */
    private JsonObject recent(JsonObject c, Account user) {
        JsonObject full = classJson(c, user);
        int done = 0;
        for (JsonElement s : full.getAsJsonArray("sessions")) if (!s.getAsJsonObject().get("history").isJsonNull()) done++;
        return Json.obj("meditasiClass", Json.obj("id", c.get("id"), "title", c.get("title"), "minutes", c.get("minutes"), "link", cover("class", c),
                "sessionTotal", String.valueOf(full.getAsJsonArray("sessions").size()), "sessionDone", String.valueOf(done),
                "newClass", c.get("new"), "premium", c.get("isPremium"), "meditasiCategory", Json.obj("id", c.get("categoryId"))));
    }

    private JsonObject history(Account a, JsonObject session, String status, int duration, String at) {
        return Json.obj("userId", a.id, "meditationId", session.get("classId"), "classId", session.get("classId"), "sessionId", session.get("id"),
                "status", status, "duration", duration, "finished", "done".equals(status), "createdAt", at, "updatedAt", at);
    }

    /** Whether a badge of data.json ("badges": type session, minute or day, with its requirement) is earned. */
    private boolean earned(Account a, JsonObject badge) {
        int sessions = 0, seconds = 0, best = 0, run = 0;
        TreeSet<LocalDate> days = new TreeSet<>();
        for (JsonObject h : histories.of(a)) {
            if (!h.get("finished").getAsBoolean()) continue;
            sessions++;
            seconds += h.get("duration").getAsInt();
            days.add(LocalDate.parse(Json.str(h, "updatedAt").substring(0, 10)));
        }
        LocalDate prev = null;
        for (LocalDate d : days) {
            run = prev != null && prev.plusDays(1).equals(d) ? run + 1 : 1;
            best = Math.max(best, run);
            prev = d;
        }
        String type = Json.str(badge, "type");
        int have = "session".equals(type) ? sessions : "minute".equals(type) ? seconds / 60 : best;
        return have >= badge.get("requirement").getAsInt();
    }
}
