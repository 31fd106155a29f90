/*
 * Stand-in backend (see StubServer): referral codes, meditation statistics, badges, mindfulness
 * cards and the lucky spin. Badges and cards come from data.json ("badges", "mindfulnessCards").
 *
 * Statistics are read from the "meditationHistories" table the meditation class writes: a row
 * {userId, meditationId, duration (seconds), finished: true, updatedAt "yyyy-MM-dd HH:mm:ss"} is
 * one finished session. The daily streak counts days in a row with a finished session up to today
 * (or up to yesterday while today has none yet). Points rule: each streak day after the last spin
 * gives one lucky point, at most 3; a spin needs 3 points and spends them. A spin gives the first
 * card the user has not collected yet, or nothing ("zonk") once all are collected.
 *
 * Referral: redeeming a friend's code is refused for an unknown code [ER-01], one's own code
 * [ER-03], or when the user already redeemed one [ER-04]; the friend's bonus runs 7 days from
 * the latest redemption. No package is granted here: entitlement stays with the payment class.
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
import java.util.TreeSet;

import static stub.server.Route.Base.V1;
import static stub.server.Route.Base.V2;

final class Reward implements StubServer.Feature {

    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    private Store store;
    private Store.Table referrals, draws;

    @Override
    public void register(StubServer s) {
        store = s.store();
        referrals = store.table("referrals");
        draws = store.table("luckyDraws");
        store.addUserPart((a, o) -> {
            JsonObject mine = referrals.first(x -> x.get("userId").getAsInt() == a.id);
            if (mine != null) o.add("referralFrom", mine.get("code"));
        });
        s.route("GET", V1, "users/check/code", r -> Reply.json(200, Json.obj("success", true, "status", true, "message", "Success",
                        "referralCode", r.user.referralCode)))
                .route("POST", V1, "users/check/code", this::redeem)
                .route("GET", V1, "users/referall/user", r -> {
                    List<JsonObject> out = new ArrayList<>();
                    for (JsonObject x : referredBy(r.user)) out.add(Json.obj("name", store.account(x.get("userId").getAsInt()).name));
                    return Reply.ok(out);
                })
                .route("GET", V1, "users/referall/expired", r -> {
                    List<JsonObject> mine = referredBy(r.user);
                    if (mine.isEmpty()) return Reply.ok(new JsonArray());
                    LocalDateTime last = LocalDateTime.parse(Json.str(mine.get(mine.size() - 1), "createdAt"), TIME);
                    return Reply.ok(List.of(Json.obj("endDate", last.plusDays(7).format(TIME))));
                })
                .route("GET", V2, "meditation/reward", r -> Reply.ok(stats(r.user)))
                .route("GET", V2, "badge/index", r -> {
                    String type = r.str("type", "day");
                    List<JsonObject> mine = badges(r.user, type);
                    JsonArray rows = new JsonArray();
                    for (int i = 0; i < mine.size(); i += 3) rows.add(Json.array(mine.subList(i, Math.min(mine.size(), i + 3))));
                    return Reply.ok(rows);
                })
                .route("GET", V2, "badge/last", r -> {
                    List<JsonObject> out = new ArrayList<>();
                    for (JsonObject b : badges(r.user, "day"))
                        if (b.get("status").getAsBoolean()) out.add(Json.obj("badgeId", b.get("id"), "badge",
                                Json.obj("name", b.get("name"), "description", b.get("description"), "imageActiveLinkS3", b.get("linkS3"))));
                    return Reply.ok(out);
                })
                .route("GET", V1, "luckyspin/reward", r -> {
                    if (!"card".equals(r.str("content"))) return Reply.ok(new JsonArray());
                    List<JsonObject> out = new ArrayList<>();
                    for (JsonElement e : store.catalogue("mindfulnessCards")) {
                        JsonObject c = e.getAsJsonObject().deepCopy();
                        c.addProperty("collected", collected(r.user, c.get("id").getAsInt()));
                        out.add(c);
                    }
                    return Reply.ok(out);
                })
                .route("GET", V1, "luckyspin/draw", r -> {
                    if (stats(r.user).get("luckyPoint").getAsInt() < 3) return Reply.error(422, "Poin Lucky Spin belum cukup, lengkapi 3 streak harian dulu ya");
                    for (JsonElement e : store.catalogue("mindfulnessCards")) {
                        JsonObject c = e.getAsJsonObject();
                        if (collected(r.user, c.get("id").getAsInt())) continue;
                        draws.insert(Json.obj("userId", r.user.id, "content", "card", "cardId", c.get("id"), "createdAt", Store.now()));
                        return Reply.ok(Json.obj("content", "card", "card", c));
                    }
                    draws.insert(Json.obj("userId", r.user.id, "content", "zonk", "createdAt", Store.now()));
                    return Reply.ok(Json.obj("content", "zonk"));
                });
    }

    private Reply redeem(Req r) {
        String code = r.need("code").trim();
        Account owner = null;
        for (int id = 1; store.account(id) != null; id++) if (store.account(id).referralCode.equalsIgnoreCase(code)) owner = store.account(id);
        if (owner == null) return Reply.error(422, "Invalid referral code.[ER-01]");
        if (owner.id == r.user.id) return Reply.error(422, "Invalid referral code.[ER-03]");
        if (referrals.first(x -> x.get("userId").getAsInt() == r.user.id) != null) return Reply.error(422, "Invalid referral code.[ER-04]");
        referrals.insert(Json.obj("userId", r.user.id, "referrerId", owner.id, "code", owner.referralCode, "createdAt", Store.now()));
        return Reply.ok("Kode referral berhasil digunakan", null);
    }

    private List<JsonObject> referredBy(Account a) {
        return referrals.where(x -> x.get("referrerId").getAsInt() == a.id);
    }

    private boolean collected(Account a, int cardId) {
        return draws.first(x -> x.get("userId").getAsInt() == a.id && x.has("cardId") && x.get("cardId").getAsInt() == cardId) != null;
    }

    /** {day, session, minute, luckyPoint} plus the longest streak ("bestDay") the day badges go by. */
    JsonObject stats(Account a) {
        TreeSet<LocalDate> days = new TreeSet<>();
        int sessions = 0, seconds = 0;
        for (JsonObject h : store.table("meditationHistories").of(a)) {
            if (!h.has("finished") || !h.get("finished").getAsBoolean()) continue;
            sessions++;
            seconds += h.has("duration") ? h.get("duration").getAsInt() : 0;
            String when = Json.str(h, "updatedAt") != null ? Json.str(h, "updatedAt") : Json.str(h, "createdAt");
            days.add(LocalDate.parse(when.substring(0, 10)));
        }
        LocalDate day = days.contains(LocalDate.now()) ? LocalDate.now() : LocalDate.now().minusDays(1);
        List<JsonObject> spins = draws.of(a);
        LocalDate lastSpin = spins.isEmpty() ? LocalDate.MIN : LocalDate.parse(Json.str(spins.get(spins.size() - 1), "createdAt").substring(0, 10));
        int streak = 0, points = 0;
        for (; days.contains(day); day = day.minusDays(1), streak++) if (day.isAfter(lastSpin)) points++;
        int best = 0, run = 0;
        LocalDate prev = null;
        for (LocalDate d : days) {
            run = prev != null && prev.plusDays(1).equals(d) ? run + 1 : 1;
            best = Math.max(best, run);
            prev = d;
        }
        return Json.obj("day", streak, "session", sessions, "minute", seconds / 60, "luckyPoint", Math.min(3, points), "bestDay", best);
    }

    /** The badges of a type (day, session, minute) as BadgeDay2.Datum, status true when earned. */
    private List<JsonObject> badges(Account a, String type) {
        JsonObject st = stats(a);
        int have = st.get(type.equals("day") ? "bestDay" : type).getAsInt();
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : store.catalogue("badges")) {
            JsonObject b = e.getAsJsonObject();
            if (!type.equals(Json.str(b, "type"))) continue;
            JsonObject o = b.deepCopy();
            o.addProperty("status", have >= b.get("requirement").getAsInt());
            out.add(o);
        }
        return out;
    }
}
