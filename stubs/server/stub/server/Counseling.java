/*
 * Stand-in backend (see StubServer): booking counseling with a psychologist. Stands in for the app's
 * counseling catalogue and booking endpoints. Catalogue in data.json "counseling": topics
 * ("categories"), clusters (method text/call/video x tier junior/senior x minutes), scheduled
 * packages, the instant package, and psychologists (accounts by e-mail, created when missing) with
 * their tier, topics, daily hours and instant shift.
 *
 * Bought packages are rows of "userPackages" {userId, packageId, packageType, status, startDate,
 * endDate, and for counseling what payment/save sent: psychologId, scheduleOpId, scheduleOpHourId,
 * konselCategoryId}, written by the payment class (or a test); past its endDate an active one is
 * "expired". userpackage/all lists them with their payment as it is now; the first
 * time a counseling package is listed its sessions are made, rows of "counselingSessions" {userId,
 * userPackageId, packageId, psychologId, title, status, startDate, endDate, actualStartedAt,
 * actualEndedAt, roomId}: the first books the paid slot (status "starting"), the others wait for a
 * schedule ("starting" without date) or, without a psychologist, for a request ("request").
 * Slot ids: operational "{psychologId}-{yyyyMMdd}", hour "{operational}-{HHmm}". A slot is free while
 * no session holds it and its hour has not passed; booking re-checks it (422 when taken). A booked
 * session gets a chat room (ChatRoutes.createRoom), whose id the app reads as peldavikRoomId.
 */
package stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import static stub.server.Route.Base.V1;
import static stub.server.Route.Base.V2;

final class Counseling implements StubServer.Feature {

    private static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("yyyyMMdd"), TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    private static final String[] HARI = {"Senin", "Selasa", "Rabu", "Kamis", "Jumat", "Sabtu", "Minggu"};

    private Store store;
    private JsonObject data;
    private Store.Table packages, sessions;

    @Override
    public void register(StubServer s) {
        store = s.store();
        data = store.dataObject("counseling");
        packages = store.table("userPackages");
        sessions = store.table("counselingSessions");
        for (JsonElement e : data.getAsJsonArray("psychologists")) {
            JsonObject p = e.getAsJsonObject();
            Account a = store.account(Json.str(p, "email"));
            if (a == null) a = store.createAccount(Json.str(p, "email"), Json.str(p, "password"), Json.str(p, "name"));
            a.roleId = Account.PSIKOLOG;
            p.addProperty("id", a.id);
        }
        s.route("GET", V2, "counseling/category", r -> Reply.ok(data.get("categories")))
                .route("POST", V2, "counseling/custom-category/store", r -> Reply.ok(store.table("counselingCustomCategories")
                        .insert(Json.obj("userId", r.user.id, "name", r.need("name")))))
                .route("GET", V2, "cluster/fields", r -> {
                    JsonObject out = Json.obj("text", new JsonArray(), "call", new JsonArray(), "video", new JsonArray());
                    for (JsonElement e : data.getAsJsonArray("clusters")) {
                        JsonObject c = e.getAsJsonObject();
                        if (c.get("tier").getAsString().equals(r.str("tier"))) out.getAsJsonArray(Json.str(c, "counselingType")).add(c.get("duration"));
                    }
                    return Reply.ok(out);
                })
                .route("GET", V2, "package/new-pricing", r -> {
                    List<JsonElement> out = new ArrayList<>();
                    for (JsonElement e : data.getAsJsonArray("packages")) {
                        JsonObject p = e.getAsJsonObject(), c = p.getAsJsonObject("cluster");
                        if (p.get("counselingType").getAsString().equals(r.str("packageType")) && c.get("tier").getAsString().equals(r.str("tier"))
                                && p.get("duration").getAsString().equals(r.str("duration")) && c.get("counselingType").getAsString().equals(r.str("counselingType", "plus")))
                            out.add(p);
                    }
                    return Reply.ok(out);
                })
                .route("GET", V2, "counseling/{type}/psychologs", this::psychologs)
                .route("GET", V2, "counseling/{type}/psycholog/{id}", r -> {
                    JsonObject day = schedule(psychologist(r.pathInt("id")), LocalDate.parse(r.need("date")));
                    return Reply.ok(Json.obj("psychologSchedules", List.of(Json.obj("id", day.get("id"), "isAvailable", day.get("isAvailable"), "hours", day.get("hours")))));
                })
                .route("GET", V2, "counseling/{type}/check", r -> {
                    String hourId = r.need("hourId");
                    if (!hourId.startsWith(r.need("operationalId") + "-")) return Reply.ok((Object) null);
                    JsonObject p = psychologist(Integer.parseInt(hourId.split("-")[0]));
                    LocalDateTime at = slot(hourId);
                    return Reply.ok(Json.obj("hour", at.toLocalTime().toString(), "status", free(p, at, 0) ? "available" : "booked"));
                })
                .route("POST", V2, "counseling/{type}/schedule/store", r -> {
                    JsonObject session = sessions.own(r.user, r.integer("sessionId", 0));
                    return Reply.ok("Jadwal tersimpan", sessionJson(book(r.user, session, r.need("scheduleOpHourId"))));
                })
                .route("PUT", V2, "userpackage/request-schedule", r -> {
                    JsonObject session = sessions.own(r.user, r.integer("sessionId", 0));
                    if (!"request".equals(Json.str(session, "status"))) return Reply.error(422, "Sesi ini sudah memiliki psikolog");
                    session.addProperty("konselCategoryId", r.integer("topicId", 0));
                    return Reply.ok("Permintaan terkirim", sessionJson(book(r.user, session, r.need("scheduleOpHourId"))));
                })
                .route("GET", V2, "counseling/instant/counselors", r -> Reply.ok(instant()))
                .route("GET", V2, "counseling/instant/check-available", r -> {
                    for (JsonElement e : instant().getAsJsonArray("schedules"))
                        if (Json.str(e.getAsJsonObject(), "counselorId").equals(r.need("counselorId")))
                            return Reply.ok(Json.obj("status", e.getAsJsonObject().get("status")));
                    return Reply.ok(Json.obj("status", "offline"));
                })
                .route("GET", V2, "counseling/begin/{id}", r -> {
                    JsonObject session = sessions.own(r.user, r.pathInt("id"));
                    if (!"open".equals(Json.str(session, "status")) && !"starting".equals(Json.str(session, "status")))
                        return Reply.error(422, "Sesi tidak dapat dimulai");
                    session.addProperty("status", "starting");
                    room(r.user, session);
                    return Reply.ok(sessionJson(session));
                })
                .route("GET", V2, "review/counseling", r -> {
                    List<JsonElement> out = new ArrayList<>();
                    for (JsonObject o : sessions.of(r.user)) {
                        String id = o.get("id").getAsString();
                        if (!"closed".equals(Json.str(o, "status")) || store.table("reviews").first(v -> id.equals(Json.str(v, "featureId"))
                                && String.valueOf(Json.str(v, "featureType")).startsWith("cs") && Json.str(v, "userId").equals(r.user.id + "")) != null) continue;
                        JsonObject j = sessionJson(o), pkg = pkg(o.get("packageId").getAsInt());
                        out.add(Json.obj("id", o.get("id"), "createdAt", o.get("createdAt"), "endDate", o.get("endDate"), "title", o.get("title"),
                                "packageType", pkg.get("counselingType"), "psikolog", j.get("psikolog"), "psikologId", o.get("psychologId"),
                                "userId", r.user.id, "userPackageId", o.get("userPackageId"), "package", Json.obj("id", pkg.get("id"), "category", pkg.get("category"),
                                        "clusterId", pkg.get("clusterId"), "cluster", Json.obj("id", pkg.get("clusterId"), "counselingType", pkg.getAsJsonObject("cluster").get("counselingType")))));
                    }
                    return Reply.ok(out);
                })
                .route("GET", V1, "userpackage/all", this::userPackages);
    }

    // ---- routes ------------------------------------------------------------------------------

    /** The psychologists of the cluster's tier (and topic, and name search) with their hours on the date. */
    private Reply psychologs(Req r) {
        JsonObject cluster = null;
        for (JsonElement e : data.getAsJsonArray("clusters")) if (e.getAsJsonObject().get("id").getAsString().equals(r.str("clusterId"))) cluster = e.getAsJsonObject();
        LocalDate date = LocalDate.parse(r.need("date"));
        String topic = r.str("topicId", ""), search = r.str("search", "").toLowerCase(Locale.ROOT);
        List<JsonElement> out = new ArrayList<>();
        for (JsonElement e : data.getAsJsonArray("psychologists")) {
            JsonObject p = e.getAsJsonObject();
            if (cluster != null && !Json.str(cluster, "tier").equals(Json.str(p, "tier"))) continue;
            if (topic.matches("\\d+") && !p.getAsJsonArray("categories").contains(new com.google.gson.JsonPrimitive(Integer.parseInt(topic)))) continue;
            if (!store.account(p.get("id").getAsInt()).name.toLowerCase(Locale.ROOT).contains(search)) continue;
            out.add(schedule(p, date));
        }
        return Reply.json(200, Json.obj("status", true, "message", "Success", "data", Json.page(out, r, 10)));
    }

    /** The user's packages (status "active", or done and expired ones for the history), newest first, with their sessions. */
    private Reply userPackages(Req r) {
        String status = r.str("status"), type = r.str("packageType");
        expire(store);
        List<JsonElement> out = new ArrayList<>();
        List<JsonObject> mine = packages.of(r.user);
        for (int i = mine.size() - 1; i >= 0; i--) {
            JsonObject row = mine.get(i);
            String st = Json.str(row, "status");
            if (status != null && !(List.of(status.split(",")).contains(st) || (List.of("done", "expired").contains(status) && List.of("done", "expired").contains(st)))) continue;
            if (type != null && !type.equals(Json.str(row, "packageType"))) continue;
            out.add(userPackageJson(r.user, row));
        }
        return Reply.json(200, Json.obj("status", true, "pagination", Json.page(out, r, 10)));
    }

    /** Packages past their end date are no longer active: "expired". */
    static void expire(Store store) {
        String now = Store.now();
        for (JsonObject o : store.table("userPackages").where(o -> "active".equals(Json.str(o, "status")) && Json.str(o, "endDate") != null
                && Json.str(o, "endDate").compareTo(now) < 0)) o.addProperty("status", "expired");
    }

    // ---- booking -----------------------------------------------------------------------------

    /** Books the slot for the session (422 when it is not free), with a chat room with its psychologist. */
    private JsonObject book(Account user, JsonObject session, String hourId) {
        int pid;
        LocalDateTime at;
        try {
            pid = Integer.parseInt(hourId.split("-")[0]);
            at = slot(hourId);
        } catch (RuntimeException e) {
            throw Reply.fail(422, "Jadwal tidak dikenal");
        }
        JsonObject p = psychologist(pid);
        if (!free(p, at, session.get("id").getAsInt())) throw Reply.fail(422, "Jadwal psikolog sudah tidak tersedia");
        if (session.get("psychologId").getAsInt() != pid) session.remove("roomId");
        session.addProperty("psychologId", pid);
        session.addProperty("startDate", at.format(TIME));
        session.addProperty("endDate", at.plusMinutes(pkg(session.get("packageId").getAsInt()).get("duration").getAsInt()).format(TIME));
        session.addProperty("status", "starting");
        room(user, session);
        return session;
    }

    private void room(Account user, JsonObject session) {
        if (session.has("roomId") || session.get("psychologId").getAsInt() == 0) return;
        Account psy = store.account(session.get("psychologId").getAsInt());
        session.addProperty("roomId", String.valueOf(ChatRoutes.createRoom(store, Json.str(session, "title"), user, psy)));
    }

    /** The psychologist works that hour, it has not passed, and no session but except holds it. */
    private boolean free(JsonObject p, LocalDateTime at, int except) {
        String start = at.format(TIME);
        return at.isAfter(LocalDateTime.now()) && p.getAsJsonArray("hours").contains(new com.google.gson.JsonPrimitive(at.toLocalTime().toString()))
                && sessions.first(o -> o.get("id").getAsInt() != except && o.get("psychologId").getAsInt() == p.get("id").getAsInt()
                && start.equals(Json.str(o, "startDate")) && !"cancelled".equals(Json.str(o, "status"))) == null;
    }

    private static LocalDateTime slot(String hourId) {
        String[] part = hourId.split("-");
        return LocalDate.parse(part[1], DAY).atTime(Integer.parseInt(part[2].substring(0, 2)), Integer.parseInt(part[2].substring(2)));
    }

    /** The sessions of a counseling package, made the first time it is listed. */
    List<JsonObject> sessionsOf(Account user, JsonObject row) {
        int id = row.get("id").getAsInt();
        List<JsonObject> list = sessions.where(o -> o.get("userPackageId").getAsInt() == id);
        JsonObject pkg = pkg(row.get("packageId").getAsInt());
        if (!list.isEmpty() || !"konseling".equals(Json.str(row, "packageType"))) return list;
        int pid = row.has("psychologId") && !row.get("psychologId").isJsonNull() ? row.get("psychologId").getAsInt() : 0;
        int total = pkg.has("totalSession") ? Math.max(1, pkg.get("totalSession").getAsInt()) : 1;
        for (int i = 1; i <= total; i++) {
            JsonObject s = sessions.insert(Json.obj("userId", user.id, "userPackageId", id, "packageId", pkg.get("id"), "psychologId", pid,
                    "title", pkg.get("name").getAsString() + " - Sesi " + i, "status", pid == 0 ? "request" : "starting",
                    "startDate", null, "endDate", null, "actualStartedAt", null, "actualEndedAt", null, "createdAt", Store.now()));
            if (i > 1 || pid == 0) continue;
            if (pkg.has("isInstant") && pkg.get("isInstant").getAsBoolean()) {
                s.addProperty("startDate", Store.now());
                room(user, s);
            } else if (Json.str(row, "scheduleOpHourId") != null) {
                try {
                    book(user, s, Json.str(row, "scheduleOpHourId"));
                } catch (Reply.Fail f) {
                    // the paid slot was taken meanwhile: the session waits for a new schedule
                }
            }
        }
        return sessions.where(o -> o.get("userPackageId").getAsInt() == id);
    }

    // ---- JSON as the app reads it --------------------------------------------------------------

    /** One psychologist's day: operational id, day name, hours with status, as CounselingPsychologistResponse.DataSchedule. */
    private JsonObject schedule(JsonObject p, LocalDate date) {
        String opId = p.get("id").getAsInt() + "-" + date.format(DAY);
        JsonArray hours = new JsonArray();
        int free = 0;
        for (JsonElement h : p.getAsJsonArray("hours")) {
            LocalDateTime at = date.atTime(java.time.LocalTime.parse(h.getAsString()));
            boolean ok = free(p, at, 0);
            if (ok) free++;
            hours.add(Json.obj("id", opId + "-" + h.getAsString().replace(":", ""), "hour", h.getAsString(), "psychologOpsId", opId,
                    "status", ok ? "available" : "booked", "colorStatus", ok ? "green" : "grey", "isSelected", false, "isHourPassed", !at.isAfter(LocalDateTime.now())));
        }
        return Json.obj("id", opId, "date", date.toString(), "dateOnly", date.toString(), "day", HARI[date.getDayOfWeek().getValue() - 1],
                "psychologId", p.get("id"), "psycholog", psychologistJson(p), "isAvailable", free > 0, "totalAvailableHour", String.valueOf(free),
                "hours", hours, "hoursAvailable", null, "repeatCounseling", 0);
    }

    /** Instant counseling: the package and every instant counselor, online in their shift unless in a session now. */
    private JsonObject instant() {
        List<JsonElement> out = new ArrayList<>();
        String now = LocalDateTime.now().toLocalTime().toString(), today = LocalDate.now().toString();
        boolean anyOnline = false, anyBusy = false;
        for (JsonElement e : data.getAsJsonArray("psychologists")) {
            JsonObject p = e.getAsJsonObject(), shift = p.getAsJsonObject("instantShift");
            if (shift == null) continue;
            boolean busy = sessions.first(o -> o.get("psychologId").getAsInt() == p.get("id").getAsInt() && "ongoing".equals(Json.str(o, "status"))) != null;
            String st = now.compareTo(Json.str(shift, "startHour")) < 0 || now.compareTo(Json.str(shift, "finishHour")) > 0 ? "offline" : busy ? "onsession" : "online";
            anyOnline |= st.equals("online");
            anyBusy |= st.equals("onsession");
            JsonObject c = psychologistJson(p);
            c.add("sessionCounselings", new JsonArray());
            out.add(Json.obj("id", p.get("id") + "-" + today, "counselorId", p.get("id"), "counselor", c, "date", today,
                    "day", HARI[LocalDate.now().getDayOfWeek().getValue() - 1], "shiftId", shift.get("id"), "shift", shift, "status", st,
                    "createdAt", Store.now(), "updatedAt", Store.now()));
        }
        return Json.obj("package", data.get("instantPackage"), "schedules", Json.array(out), "status", anyOnline ? "online" : anyBusy ? "onsession" : "offline");
    }

    private JsonObject userPackageJson(Account user, JsonObject row) {
        JsonObject pkg = pkg(row.get("packageId").getAsInt());
        List<JsonElement> list = new ArrayList<>();
        JsonObject psy = null;
        for (JsonObject s : sessionsOf(user, row)) {
            JsonObject j = sessionJson(s);
            if (!j.get("psikolog").isJsonNull()) psy = j.getAsJsonObject("psikolog");
            list.add(j);
        }
        JsonObject cluster = pkg.has("cluster") && pkg.get("cluster").isJsonObject() ? pkg.getAsJsonObject("cluster") : new JsonObject();
        JsonObject pay = row.has("paymentId") ? store.table("payments").get(row.get("paymentId").getAsInt()) : null;  // live: a cancelled subscription shows
        return Json.obj("id", row.get("id"), "packageId", pkg.get("id"), "packageType", row.get("packageType"), "status", row.get("status"),
                "startDate", row.get("startDate"), "endDate", row.get("endDate"), "companyCode", null, "companyName", null,
                "updatedAt", row.has("updatedAt") ? row.get("updatedAt") : row.get("startDate"), "package", packageJson(pkg),
                "konselingCategory", Json.obj("name", pkg.get("name"), "counselingType", cluster.get("counselingType")),
                "payment", pay == null ? null : Json.obj("id", pay.get("id"), "grandTotal", pay.get("grandTotal"),
                        "subscriptionId", pay.get("subscriptionId"), "subscriptionStatus", pay.get("subscriptionStatus")),
                "psikolog", psy, "user", store.userJson(user), "sessionHistory", Json.array(list));
    }

    private JsonObject sessionJson(JsonObject s) {
        JsonObject pkg = pkg(s.get("packageId").getAsInt());
        int pid = s.get("psychologId").getAsInt();
        Account psy = pid == 0 ? null : store.account(pid);
        JsonObject profile = null;
        if (psy != null) {
            profile = psychologistJson(psychologist(pid));
            profile.addProperty("phone", psy.phone);
            profile.addProperty("gender", psy.gender);
        }
        return Json.obj("id", s.get("id"), "userPackageId", s.get("userPackageId"), "packageId", s.get("packageId"), "packageType", pkg.get("counselingType"),
                "counselingType", pkg.has("cluster") && pkg.get("cluster").isJsonObject() ? pkg.getAsJsonObject("cluster").get("counselingType") : null,
                "companyName", null, "title", s.get("title"), "status", s.get("status"),
                "startDate", s.get("startDate"), "endDate", s.get("endDate"), "actualStartedAt", s.get("actualStartedAt"), "actualEndedAt", s.get("actualEndedAt"),
                "peldavikRoomId", s.get("roomId"), "followup", null, "report", null, "user", null, "package", packageJson(pkg), "psikolog", profile,
                "psikologId", pid == 0 ? null : pid, "createdAt", s.get("createdAt"));
    }

    private static JsonObject packageJson(JsonObject pkg) {
        return Json.obj("id", pkg.get("id"), "name", pkg.get("name"), "category", pkg.get("category"), "packageType", pkg.get("packageType"),
                "psychologType", pkg.get("psychologType"), "clusterId", pkg.get("clusterId"), "duration", pkg.get("duration"),
                "expiredDays", pkg.get("expiredDays"), "totalSession", pkg.get("totalSession"),
                "subscriptionInterval", pkg.has("subscriptionInterval") ? pkg.get("subscriptionInterval") : 0,
                "changablePsycholog", pkg.get("changablePsycholog"), "isInstant", pkg.get("isInstant"), "updatedAt", Store.now());
    }

    /** A psychologist as the app's PsychologistProfile / Psycholog / Counselor read it. */
    private JsonObject psychologistJson(JsonObject p) {
        Account a = store.account(p.get("id").getAsInt());
        JsonArray cats = new JsonArray(), pc = new JsonArray();
        for (JsonElement c : data.getAsJsonArray("categories"))
            if (p.getAsJsonArray("categories").contains(c.getAsJsonObject().get("id"))) {
                cats.add(c);
                pc.add(Json.obj("konselCategoryId", c.getAsJsonObject().get("id"), "konselingCategory", Json.obj("name", c.getAsJsonObject().get("name")), "createdAt", a.createdAt));
            }
        return Json.obj("id", a.id, "name", a.name, "email", a.email, "image", "", "link", "", "rating", p.get("rating"),
                "psikologDetail", Json.obj("type", p.get("type"), "noSIPP", p.get("noSIPP"), "intro", p.get("intro"), "specialization", p.get("specialization"),
                        "imageHeader", "", "imageHeaderLink", "", "officialDate", p.get("officialDate")),
                "counselingCategory", cats, "psikologCategory", pc, "psychologReviews", new JsonArray());
    }

    private JsonObject psychologist(int id) {
        for (JsonElement e : data.getAsJsonArray("psychologists")) if (e.getAsJsonObject().get("id").getAsInt() == id) return e.getAsJsonObject();
        throw Reply.fail(404, "Psikolog tidak ditemukan");
    }

    /** A package of the counseling catalogue (or of the assessment's), else a bare one. */
    private JsonObject pkg(int id) {
        List<JsonElement> all = new ArrayList<>();
        data.getAsJsonArray("packages").forEach(all::add);
        all.add(data.get("instantPackage"));
        store.catalogue("meditationPackages").forEach(all::add);
        store.catalogue("assessmentPackages").forEach(all::add);
        for (JsonElement e : all) if (e.getAsJsonObject().get("id").getAsInt() == id) return e.getAsJsonObject();
        return Json.obj("id", id, "name", "Paket " + id, "duration", 60, "totalSession", 1);
    }
}
