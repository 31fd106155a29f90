/*
 * Stand-in backend (see StubServer): reviews of content. GET review/{meditation|journal|journey}
 * lists what the user has done of that kind, newest first by updatedAt, each with the id a review
 * is stored against (the meditation, journal or journey id), read from the tables the meditation,
 * journal and journey classes write; POST review/store keeps a review (1 to 5 stars) of one of
 * them. A review of a meditation, journal or journey the user never did is refused; other types
 * (the counseling screens send the package type) are kept as sent.
 */
package stub.server;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static stub.server.Route.Base.V2;

final class Review implements StubServer.Feature {

    /** The review type the app sends -> the table of things done and the field holding the content id. */
    private static final Map<String, String[]> DONE = Map.of(
            "mindfull", new String[]{"meditationHistories", "meditationId"},
            "journal", new String[]{"journalHistories", "journalId"},
            "journey", new String[]{"journeyRuns", "journeyId"});

    private Store store;

    @Override
    public void register(StubServer s) {
        store = s.store();
        Store.Table reviews = store.table("reviews");
        s.route("GET", V2, "review/meditation", r -> Reply.ok(done(r.user, "mindfull")))
                .route("GET", V2, "review/journal", r -> Reply.ok(done(r.user, "journal")))
                .route("GET", V2, "review/journey", r -> Reply.ok(done(r.user, "journey")))
                .route("POST", V2, "review/store", r -> {
                    String type = r.need("featureType"), id = r.need("featureId");
                    int star = r.integer("star", 0);
                    if (star < 1 || star > 5) return Reply.invalid("star", "Rating harus 1 sampai 5");
                    if (DONE.containsKey(type) && done(r.user, type).stream().noneMatch(o -> id.equals(Json.str(o, "id"))))
                        return Reply.error(422, "Konten belum pernah kamu selesaikan");
                    return Reply.ok("Review tersimpan", reviews.insert(Json.obj("userId", r.user.id, "featureType", type, "featureId", id,
                            "star", star, "review", r.str("review", ""), "pills", r.str("pills", ""),
                            "counselingCategory", r.str("counselingCategory"), "createdAt", Store.now())));
                });
    }

    /** The user's done items of a type as {id, updatedAt}, newest first. */
    private List<JsonObject> done(Account a, String type) {
        String[] t = DONE.get(type);
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : store.table(t[0]).of(a)) {
            if (o.has("finished") && !o.get("finished").getAsBoolean()) continue; // a meditation begun, not ended
            String when = Json.str(o, "updatedAt") != null ? Json.str(o, "updatedAt") : Json.str(o, "createdAt");
            out.add(Json.obj("id", o.has(t[1]) ? o.get(t[1]) : o.get("id"), "updatedAt", when == null ? Store.now() : when));
        }
        out.sort((x, y) -> Json.str(y, "updatedAt").compareTo(Json.str(x, "updatedAt")));
        return out;
    }
}
