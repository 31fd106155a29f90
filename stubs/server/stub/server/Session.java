/*
 * Stand-in backend (see StubServer): running a counseling session, the psychologist's side. Stands in
 * for the app's session, follow-up, report and psychologist package-list endpoints. It works on the
 * booked sessions that Counseling makes ("counselingSessions" rows {userId, userPackageId, packageId,
 * psychologId, title, status, startDate, endDate, actualStartedAt, actualEndedAt, roomId} of
 * "userPackages"). Only the session's psychologist starts it, and only while it is "starting" and its
 * booked start has come; ending closes it (and the package when it was its last open session). A
 * closed session may have one follow-up ("counselingFollowups") and one report ("counselingReports").
 */
package stub.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;

import static stub.server.Route.Base.V1;
import static stub.server.Route.Base.V2;

final class Session implements StubServer.Feature {

    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    private Store store;
    private Store.Table sessions, packages, followups, reports;

    @Override
    public void register(StubServer s) {
        store = s.store();
        sessions = store.table("counselingSessions");
        packages = store.table("userPackages");
        followups = store.table("counselingFollowups");
        reports = store.table("counselingReports");
        s.route("GET", V1, "userpackage/session/id/{id}", r -> Reply.ok(detail(session(r, r.pathInt("id"), false))))
                .route("GET", V2, "counseling/start-session/{id}", r -> {
                    JsonObject o = session(r, r.pathInt("id"), true);
                    String start = Json.str(o, "startDate");
                    if (!"starting".equals(Json.str(o, "status"))) return Reply.error(422, "Sesi tidak dapat dimulai");
                    if (start == null || LocalDateTime.parse(start, TIME).isAfter(LocalDateTime.now()))
                        return Reply.error(422, "Sesi belum dapat dimulai, tunggu jadwal sesi");
                    o.addProperty("status", "ongoing");
                    o.addProperty("actualStartedAt", Store.now());
                    return Reply.ok(detail(o));
                })
                .route("GET", V2, "counseling/end-session/{id}", r -> {
                    JsonObject o = session(r, r.pathInt("id"), true);
                    if (!"ongoing".equals(Json.str(o, "status"))) return Reply.error(422, "Sesi tidak sedang berlangsung");
                    o.addProperty("status", "closed");
                    o.addProperty("actualEndedAt", Store.now());
                    int up = o.get("userPackageId").getAsInt();
                    if (sessions.first(x -> x.get("userPackageId").getAsInt() == up && !"closed".equals(Json.str(x, "status"))) == null) {
                        JsonObject p = packages.get(up);
                        p.addProperty("status", "done");
                        p.addProperty("updatedAt", Store.now());
                    }
                    return Reply.ok(detail(o));
                })
                .route("POST", V2, "counseling/follow-up/start", r -> {
                    JsonObject o = session(r, r.integer("sessionId", 0), true);
                    int id = o.get("id").getAsInt();
                    if (!"closed".equals(Json.str(o, "status")) || followups.first(f -> f.get("sessionId").getAsInt() == id) != null)
                        return Reply.error(422, "Follow-up tidak dapat dimulai");
                    return Reply.ok(followups.insert(Json.obj("sessionId", id, "startedAt", Store.now(), "finishedAt", null, "createdAt", Store.now())));
                })
                .route("POST", V2, "counseling/follow-up/{id}/finish", r -> {
                    JsonObject f = followups.get(r.pathInt("id"));
                    if (f == null) return Reply.error(404, "Follow-up tidak ditemukan");
                    session(r, f.get("sessionId").getAsInt(), true);
                    if (!f.get("finishedAt").isJsonNull()) return Reply.error(422, "Follow-up sudah berakhir");
                    f.addProperty("finishedAt", Store.now());
                    return Reply.ok(f);
                })
                .route("POST", V1, "psikolog/counseling/report", r -> {
                    JsonObject o = session(r, r.integer("sessionId", 0), true);
                    if (!"closed".equals(Json.str(o, "status"))) return Reply.error(422, "Catatan hanya untuk sesi yang sudah berakhir");
                    JsonObject row = Json.obj("sessionId", o.get("id"), "symptom", r.need("symptom"), "instruction", r.need("instruction"),
                            "recommendation", r.need("recommendation"), "createdAt", Store.now());
                    JsonObject old = report(o);
                    if (old != null) reports.remove(old.get("id").getAsInt());
                    return Reply.ok("Catatan tersimpan", reports.insert(row));
                })
                .route("GET", V2, "counseling/{id}/report", r -> {
                    JsonObject rep = report(session(r, r.pathInt("id"), false));
                    return rep == null ? Reply.error(404, "Catatan sesi belum ada") : Reply.ok(rep);
                })
                .route("GET", V2, "counseling/{id}/report/download", r -> {
                    JsonObject o = session(r, r.pathInt("id"), false), rep = report(o);
                    if (rep == null) return Reply.error(404, "Catatan sesi belum ada");
                    return Reply.ok("<html><body><h2>Catatan Sesi " + esc(Json.str(o, "title")) + "</h2><p>" + esc(Json.str(rep, "createdAt"))
                            + "</p><h3>Gejala</h3><p>" + esc(Json.str(rep, "symptom")) + "</p><h3>Arahan</h3><p>" + esc(Json.str(rep, "instruction"))
                            + "</p><h3>Rekomendasi</h3><p>" + esc(Json.str(rep, "recommendation")) + "</p></body></html>");
                })
                .route("GET", V1, "psikolog/list/package", this::clients);
    }

    /** The psychologist's clients' packages: status active, or done (and expired) ones on a day/month/year; partnerId picks one client. */
    private Reply clients(Req r) {
        String status = r.str("status", "active"), day = r.str("day"), month = r.str("month"), year = r.str("year");
        int partner = r.integer("partnerId", 0);
        Counseling.expire(store);
        List<JsonElement> out = new ArrayList<>();
        List<JsonObject> rows = packages.where(p -> sessions.first(o -> o.get("userPackageId").getAsInt() == p.get("id").getAsInt()
                && o.get("psychologId").getAsInt() == r.user.id) != null);
        for (int i = rows.size() - 1; i >= 0; i--) {
            JsonObject p = rows.get(i);
            String st = Json.str(p, "status"), at = Json.str(p, "updatedAt") != null ? Json.str(p, "updatedAt") : String.valueOf(Json.str(p, "startDate"));
            if (status.equals("done") ? !List.of("done", "expired").contains(st) : !status.equals(st)) continue;
            if (partner != 0 && p.get("userId").getAsInt() != partner) continue;
            if (year != null && !at.startsWith(year)) continue;
            if (month != null && !at.startsWith(String.format("%s-%02d", year, Integer.parseInt(month)))) continue;
            if (day != null && !at.startsWith(String.format("%s-%02d-%02d", year, Integer.parseInt(month), Integer.parseInt(day)))) continue;
            out.add(packageJson(p, r.user));
        }
        return Reply.json(200, Json.obj("status", true, "pagination", Json.page(out, r, 10)));
    }

    // ---- helpers -----------------------------------------------------------------------------

    /** The session if the caller is its client or psychologist (its psychologist only, when psychologistOnly). */
    private JsonObject session(Req r, int id, boolean psychologistOnly) {
        JsonObject o = sessions.get(id);
        boolean psy = o != null && o.get("psychologId").getAsInt() == r.user.id;
        if (o == null || !(psy || (!psychologistOnly && o.get("userId").getAsInt() == r.user.id))) throw Reply.fail(404, "Sesi tidak ditemukan");
        return o;
    }

    private JsonObject report(JsonObject session) {
        int id = session.get("id").getAsInt();
        return reports.first(x -> x.get("sessionId").getAsInt() == id);
    }

    private JsonObject followup(JsonObject session) {
        int id = session.get("id").getAsInt();
        return followups.first(x -> x.get("sessionId").getAsInt() == id);
    }

    /** A session as DetailSessionResponse.Data reads it. */
    private JsonObject detail(JsonObject o) {
        JsonObject j = sessionJson(o), pkg = pkg(o.get("packageId").getAsInt());
        j.add("package", Json.obj("duration", pkg.get("duration"), "isInstant", pkg.get("isInstant"), "name", pkg.get("name"),
                "psychologType", pkg.get("psychologType"), "clusterId", pkg.get("clusterId"), "changablePsycholog", pkg.get("changablePsycholog"),
                "category", pkg.get("category"), "cluster", pkg.has("cluster") ? pkg.get("cluster") : new JsonObject()));
        j.add("psikologId", o.get("psychologId"));
        j.add("userId", o.get("userId"));
        j.add("userPackage", Json.obj("id", o.get("userPackageId"), "companyCode", null, "companyName", null));
        j.add("schedulePlan", Json.obj("sessionId", o.get("id"), "totalChanges", 0));
        JsonObject f = followup(o);
        j.add("followup", f == null ? new JsonObject() : Json.obj("id", f.get("id").getAsString(), "sessionId", o.get("id"),
                "startedAt", f.get("startedAt"), "finishedAt", f.get("finishedAt"), "createdAt", f.get("createdAt")));
        return j;
    }

    /** A session as SessionHistory reads it. */
    private JsonObject sessionJson(JsonObject o) {
        JsonObject pkg = pkg(o.get("packageId").getAsInt()), f = followup(o), rep = report(o);
        Account user = store.account(o.get("userId").getAsInt()), psy = store.account(o.get("psychologId").getAsInt());
        return Json.obj("id", o.get("id"), "userPackageId", o.get("userPackageId"), "packageId", o.get("packageId"),
                "packageType", pkg.get("counselingType"),
                "title", o.get("title"), "status", o.get("status"), "startDate", o.get("startDate"), "endDate", o.get("endDate"),
                "actualStartedAt", o.get("actualStartedAt"), "actualEndedAt", o.get("actualEndedAt"), "peldavikRoomId", o.get("roomId"),
                "followup", f == null ? null : Json.obj("finishedAt", f.get("finishedAt")),
                "report", rep == null ? null : Json.obj("createdAt", rep.get("createdAt")),
                "user", user == null ? null : store.userJson(user), "psikolog", profile(psy));
    }

    private JsonObject packageJson(JsonObject p, Account me) {
        JsonObject pkg = pkg(p.get("packageId").getAsInt());
        List<JsonElement> list = new ArrayList<>();
        for (JsonObject o : sessions.where(x -> x.get("userPackageId").getAsInt() == p.get("id").getAsInt())) list.add(sessionJson(o));
        JsonObject cluster = pkg.has("cluster") && pkg.get("cluster").isJsonObject() ? pkg.getAsJsonObject("cluster") : new JsonObject();
        Account user = store.account(p.get("userId").getAsInt());
        return Json.obj("id", p.get("id"), "packageId", pkg.get("id"), "packageType", p.get("packageType"), "status", p.get("status"),
                "startDate", p.get("startDate"), "endDate", p.get("endDate"), "companyCode", null, "companyName", null,
                "updatedAt", p.has("updatedAt") ? p.get("updatedAt") : p.get("startDate"),
                "package", Json.obj("id", pkg.get("id"), "name", pkg.get("name"), "category", pkg.has("category") ? pkg.get("category") : "reguler",
                        "packageType", pkg.get("packageType"), "psychologType", pkg.has("psychologType") ? pkg.get("psychologType") : "s2",
                        "clusterId", pkg.get("clusterId"), "duration", pkg.get("duration"), "totalSession", pkg.get("totalSession"),
                        "isInstant", pkg.has("isInstant") && pkg.get("isInstant").getAsBoolean()),
                "konselingCategory", Json.obj("name", pkg.get("name"), "counselingType", cluster.get("counselingType")),
                "psikolog", profile(me), "user", user == null ? null : store.userJson(user), "sessionHistory", Json.array(list));
    }

    private static JsonObject profile(Account a) {
        return a == null ? null : Json.obj("id", a.id, "name", a.name, "email", a.email, "gender", a.gender, "image", "", "link", "");
    }

    /** A package of the counseling catalogue (or of the assessment's), else a bare one (as Counseling finds it). */
    private JsonObject pkg(int id) {
        List<JsonElement> all = new ArrayList<>();
        JsonObject data = store.dataObject("counseling");
        if (data != null) {
            data.getAsJsonArray("packages").forEach(all::add);
            all.add(data.get("instantPackage"));
        }
        store.catalogue("assessmentPackages").forEach(all::add);
        for (JsonElement e : all) if (e.getAsJsonObject().get("id").getAsInt() == id) return e.getAsJsonObject();
        return Json.obj("id", id, "name", "Paket " + id, "duration", 60, "totalSession", 1);
    }

    private static String esc(String s) {
        return s == null ? "" : s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }
}
