/*
 * Stand-in backend (see StubServer): journeys, multi-day programs. The journeys with their days and
 * the activities of each day, the activity kinds (contents) and the end-of-journey letters come from
 * data.json ("journeys", "journeyContents"). Stored per user: the run of the journey being followed
 * (journey history; one at a time), one row a day with the done state of each activity, the intro
 * pop-ups already seen and the daily reminder. Day N of a run is the run's start date plus N-1 days.
 */
package stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

import static stub.server.Route.Base.V1;

final class Journey implements StubServer.Feature {

    private Store store;
    private Store.Table runs, days, popups, reminders;

    @Override
    public void register(StubServer s) {
        store = s.store();
        runs = store.table("journeyRuns");
        days = store.table("journeyUserActivities");
        popups = store.table("journeyPopups");
        reminders = store.table("journeyReminders");
        s.route("GET", V1, "journey/index", r -> {
                    List<JsonObject> out = new ArrayList<>();
                    for (JsonElement e : store.catalogue("journeys")) out.add(summary(e.getAsJsonObject()));
                    return Reply.ok(out);
                })
                .route("GET", V1, "journey/{id}/detail", r -> {
                    JsonObject o = journey(r.path("id")).deepCopy();
                    o.remove("days");
                    o.remove("messages");
                    return Reply.ok(o);
                })
                .route("GET", V1, "journey-activity/index", r -> {
                    JsonObject j = journey(r.need("journeyId"));
                    JsonArray out = new JsonArray();
                    for (JsonElement d : j.getAsJsonArray("days")) {
                        JsonObject day = d.getAsJsonObject();
                        JsonArray details = new JsonArray();
                        for (JsonElement x : day.getAsJsonArray("details")) details.add(activity(j, day, x.getAsJsonObject()));
                        out.add(Json.obj("id", day.get("id"), "journeyId", j.get("id"), "day", day.get("day"), "numberActivity", details.size(), "details", details));
                    }
                    return Reply.ok(out);
                })
                .route("GET", V1, "journey-content/{id}/detail", r -> Reply.ok(Json.obj("content", content(r.path("id")))))
                .route("GET", V1, "journey-popup/check", r -> {
                    String contentId = Json.str(detail(r.need("activityDetailId"))[2], "contentId");
                    return Reply.ok(popups.first(p -> p.get("userId").getAsInt() == r.user.id && contentId.equals(Json.str(p, "contentId"))));
                })
                .route("POST", V1, "journey-popup/store", r -> {
                    String contentId = Json.str(content(r.need("contentId")), "id");
                    JsonObject p = popups.first(x -> x.get("userId").getAsInt() == r.user.id && contentId.equals(Json.str(x, "contentId")));
                    if (p == null) p = popups.insert(Json.obj("userId", r.user.id, "journeyId", r.str("journeyId"), "activityId", r.str("activityId"), "contentId", contentId));
                    return Reply.ok(p);
                })
                .route("POST", V1, "journey-history/store", r -> {
                    JsonObject j = journey(r.need("journeyId"));
                    if (run(r.user) != null) return Reply.error(422, "Selesaikan dulu journey yang sedang berlangsung");
                    return Reply.ok("Journey dimulai", runs.insert(Json.obj("userId", r.user.id, "journeyId", j.get("id").getAsString(),
                            "duration", j.get("duration"), "progressStatus", "progress", "progressType", null, "createdAt", Store.now(), "updatedAt", Store.now())));
                })
                .route("GET", V1, "journey-history/index", r -> {
                    String status = r.str("status");
                    List<JsonObject> out = new ArrayList<>();
                    for (JsonObject run : runs.of(r.user))
                        if (status == null || status.equals(Json.str(run, "progressStatus"))) out.add(historyJson(run));
                    return Reply.ok(out);
                })
                .route("GET", V1, "journey-history/{id}/detail", r -> {
                    JsonObject run = runs.own(r.user, r.pathInt("id"));
                    List<JsonObject> acts = new ArrayList<>();
                    for (JsonObject d : daysOf(run)) acts.add(dayJson(d));
                    return Reply.ok(Json.obj("useracts", acts));
                })
                .route("PUT", V1, "journey-history/update", r -> {
                    JsonObject run = runOf(r.user, r.need("journeyId"));
                    if (LocalDate.now().isBefore(dayDate(run, run.get("duration").getAsInt()))) return Reply.error(422, "Journey belum sampai hari terakhir");
                    run.addProperty("progressStatus", "done");
                    run.addProperty("progressType", r.need("progressType"));
                    run.addProperty("updatedAt", Store.now());
                    return Reply.ok("Journey selesai", historyJson(run));
                })
                .route("DELETE", V1, "journey-user-activity/cancel", r -> {
                    JsonObject run = runOf(r.user, r.need("journeyId"));
                    daysOf(run).forEach(d -> days.remove(d.get("id").getAsInt()));
                    remindersOf(run).forEach(x -> reminders.remove(x.get("id").getAsInt()));
                    runs.remove(run.get("id").getAsInt());
                    return Reply.ok("Journey dibatalkan", null);
                })
                .route("GET", V1, "journey-user-activity/today", r -> {
                    JsonObject run = runOf(r.user, r.need("journeyId"));
                    JsonObject d = dayRow(run, r.need("activityId"));
                    return Reply.ok(d == null ? null : dayJson(d));
                })
                .route("POST", V1, "journey-user-activity/store-today", r -> {
                    JsonObject run = runOf(r.user, r.need("journeyId"));
                    JsonObject day = day(journey(Json.str(run, "journeyId")), r.need("activityId"));
                    JsonObject d = dayRow(run, Json.str(day, "id"));
                    return Reply.ok(dayJson(d == null ? newDay(run, day) : d));
                })
                .route("GET", V1, "journey-user-activity/{id}/detail", r -> Reply.ok(dayJson(days.own(r.user, r.pathInt("id")))))
                .route("PUT", V1, "journey-user-activity/activity-detail/{id}/update", r -> {
                    JsonObject run = run(r.user);
                    if (run == null) return Reply.error(404, "Tidak ada journey yang sedang berlangsung");
                    JsonObject[] found = detail(r.path("id"));
                    if (!Json.str(found[0], "id").equals(Json.str(run, "journeyId"))) return Reply.error(422, "Aktivitas bukan bagian dari journey-mu");
                    if (dayDate(run, found[1].get("day").getAsInt()).isAfter(LocalDate.now())) return Reply.error(422, "Aktivitas ini belum bisa dilakukan");
                    JsonObject d = dayRow(run, Json.str(found[1], "id"));
                    if (d == null) d = newDay(run, found[1]);
                    for (JsonElement x : d.getAsJsonArray("details"))
                        if (r.path("id").equals(Json.str(x.getAsJsonObject(), "activityDetailId"))) x.getAsJsonObject().addProperty("done", true);
                    return Reply.ok("Aktivitas selesai", dayJson(d));
                })
                .route("GET", V1, "journey-user-activity/finish", r -> {
                    JsonObject run = runOf(r.user, r.need("journeyId"));
                    int todo = 0;
                    for (JsonElement d : journey(Json.str(run, "journeyId")).getAsJsonArray("days")) todo += d.getAsJsonObject().getAsJsonArray("details").size();
                    return Reply.ok(Json.obj("done", doneOf(run).size(), "todo", todo));
                })
                .route("GET", V1, "journey-message/show", r -> {
                    JsonObject j = journey(r.need("journeyId"));
                    int rate = r.integer("rate", 0);
                    String kind = rate > 70 ? "great" : rate > 40 ? "good" : "least";
                    return Reply.ok(Json.obj("message", j.getAsJsonObject("messages").get(kind), "journey",
                            Json.obj("creator", j.get("creator"), "creatorRole", j.get("creatorRole"), "creatorImageLink", j.get("creatorImageLink"))));
                })
                .route("GET", V1, "journey-reminder/index", r -> {
                    JsonObject run = run(r.user);
                    return Reply.ok(run == null ? List.of() : remindersOf(run));
                })
                .route("POST", V1, "journey-reminder/store", r -> {
                    journey(r.need("journeyId"));
                    reminders.of(r.user).forEach(x -> reminders.remove(x.get("id").getAsInt()));
                    return Reply.ok("Pengingat disimpan", reminder(reminders.insert(Json.obj("userId", r.user.id, "journeyId", r.need("journeyId"))), r));
                })
                .route("PUT", V1, "journey-reminder/{id}/update", r -> Reply.ok("Pengingat diperbarui", reminder(reminders.own(r.user, r.pathInt("id")), r)))
                .route("DELETE", V1, "journey-reminder/{id}/delete", r -> {
                    reminders.remove(reminders.own(r.user, r.pathInt("id")).get("id").getAsInt());
                    return Reply.ok("Pengingat dihapus", null);
                });
    }

    private static JsonObject reminder(JsonObject o, Req r) {
        String time = r.need("time");
        if (!time.matches("\\d{1,2}:\\d{2}(:\\d{2})?")) throw new Reply.Fail(Reply.invalid("time", "Format jam tidak valid"));
        o.addProperty("time", time);
        o.addProperty("syncGoogle", r.bool("syncGoogle"));
        o.addProperty("updatedAt", Store.now());
        return o;
    }

    // ---- catalogue -------------------------------------------------------------------------

    private JsonObject journey(String id) {
        for (JsonElement e : store.catalogue("journeys")) if (Json.str(e.getAsJsonObject(), "id").equals(id)) return e.getAsJsonObject();
        throw Reply.fail(404, "Journey tidak ditemukan");
    }

    private static JsonObject summary(JsonObject j) {
        return Json.obj("id", j.get("id"), "title", j.get("title"), "duration", j.get("duration"), "thumbnailLink", j.get("thumbnailLink"));
    }

    private static JsonObject day(JsonObject j, String dayId) {
        for (JsonElement d : j.getAsJsonArray("days")) if (Json.str(d.getAsJsonObject(), "id").equals(dayId)) return d.getAsJsonObject();
        throw Reply.fail(404, "Hari journey tidak ditemukan");
    }

    /** {journey, day, activity} of an activity id. */
    private JsonObject[] detail(String detailId) {
        for (JsonElement e : store.catalogue("journeys"))
            for (JsonElement d : e.getAsJsonObject().getAsJsonArray("days"))
                for (JsonElement x : d.getAsJsonObject().getAsJsonArray("details"))
                    if (Json.str(x.getAsJsonObject(), "id").equals(detailId)) return new JsonObject[]{e.getAsJsonObject(), d.getAsJsonObject(), x.getAsJsonObject()};
        throw Reply.fail(404, "Aktivitas tidak ditemukan");
    }

    private JsonObject content(String id) {
        for (JsonElement e : store.catalogue("journeyContents")) if (Json.str(e.getAsJsonObject(), "id").equals(id)) return e.getAsJsonObject();
        throw Reply.fail(404, "Konten tidak ditemukan");
    }

    /** An activity as JourneyActivity.DataResult.Detail: its kind, and the journal it opens (from "journals"). */
    private JsonObject activity(JsonObject j, JsonObject day, JsonObject x) {
        JsonObject o = x.deepCopy();
        o.addProperty("activityId", Json.str(day, "id"));
        o.addProperty("journeyId", Json.str(j, "id"));
        o.add("content", content(Json.str(x, "contentId")));
        String journalId = Json.str(x, "journalId");
        for (JsonElement e : store.catalogue("journals"))
            if (Json.str(e.getAsJsonObject(), "id").equals(journalId)) {
                JsonObject journal = e.getAsJsonObject().deepCopy();
                journal.addProperty("totalPages", journal.getAsJsonArray("details").size());
                o.add("journal", journal);
            }
        return o;
    }

    // ---- the user's run --------------------------------------------------------------------

    /** The journey the user follows now, or null. */
    private JsonObject run(Account a) {
        return runs.first(x -> x.get("userId").getAsInt() == a.id && "progress".equals(Json.str(x, "progressStatus")));
    }

    private JsonObject runOf(Account a, String journeyId) {
        JsonObject run = run(a);
        if (run == null || !journeyId.equals(Json.str(run, "journeyId"))) throw Reply.fail(404, "Journey ini tidak sedang kamu jalani");
        return run;
    }

    /** A reminder goes with its journey: the user's reminders of the run's journey. */
    private List<JsonObject> remindersOf(JsonObject run) {
        return reminders.where(x -> x.get("userId").getAsInt() == run.get("userId").getAsInt() && Json.str(run, "journeyId").equals(Json.str(x, "journeyId")));
    }

    private static LocalDate dayDate(JsonObject run, int day) {
        return LocalDate.parse(Json.str(run, "createdAt").substring(0, 10)).plusDays(day - 1L);
    }

    private List<JsonObject> daysOf(JsonObject run) {
        int id = run.get("id").getAsInt();
        return days.where(d -> d.get("runId").getAsInt() == id);
    }

    private JsonObject dayRow(JsonObject run, String dayId) {
        for (JsonObject d : daysOf(run)) if (dayId.equals(Json.str(d, "activityId"))) return d;
        return null;
    }

    /** The row of one day of the run, dated that day, with every activity not done. */
    private JsonObject newDay(JsonObject run, JsonObject day) {
        JsonArray details = new JsonArray();
        for (JsonElement x : day.getAsJsonArray("details")) details.add(Json.obj("activityDetailId", Json.str(x.getAsJsonObject(), "id"), "done", false));
        String date = dayDate(run, day.get("day").getAsInt()) + Store.now().substring(10);
        return days.insert(Json.obj("userId", run.get("userId"), "runId", run.get("id"), "journeyId", run.get("journeyId"),
                "activityId", Json.str(day, "id"), "createdAt", date, "details", details));
    }

    /** A day row as JourneyProgress.DataResult: each activity with its title and kind. */
    private JsonObject dayJson(JsonObject d) {
        JsonArray details = new JsonArray();
        for (JsonElement e : d.getAsJsonArray("details")) {
            JsonObject x = e.getAsJsonObject().deepCopy();
            JsonObject act = detail(Json.str(x, "activityDetailId"))[2];
            x.add("actdetail", Json.obj("title", act.get("title"), "content", content(Json.str(act, "contentId"))));
            details.add(x);
        }
        return Json.obj("id", d.get("id").getAsString(), "journeyId", d.get("journeyId"), "activityId", d.get("activityId"), "createdAt", d.get("createdAt"), "details", details);
    }

    private List<JsonObject> doneOf(JsonObject run) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject d : daysOf(run))
            for (JsonElement x : d.getAsJsonArray("details")) if (x.getAsJsonObject().get("done").getAsBoolean()) out.add(x.getAsJsonObject());
        return out;
    }

    /** A run as JourneyHistory.DataResult. */
    private JsonObject historyJson(JsonObject run) {
        JsonObject j = journey(Json.str(run, "journeyId"));
        JsonArray acts = new JsonArray();
        for (JsonElement d : j.getAsJsonArray("days")) acts.add(Json.obj("numberActivity", String.valueOf(d.getAsJsonObject().getAsJsonArray("details").size())));
        JsonObject o = run.deepCopy();
        o.addProperty("id", run.get("id").getAsString());
        o.add("journey", Json.obj("id", j.get("id"), "title", j.get("title"), "thumbnailLink", j.get("thumbnailLink"), "activitiesList", acts));
        o.add("useractsdone", Json.array(doneOf(run)));
        return o;
    }
}
