/*
 * Stand-in backend (see StubServer): the user's meditation reminders, counseling notification
 * channels (e-mail / WhatsApp, each only once verified) and the app rating.
 */
package stub.server;

import com.google.gson.JsonObject;

import java.util.List;

import static stub.server.Route.Base.V1;

final class Settings implements StubServer.Feature {

    private Store store;

    @Override
    public void register(StubServer s) {
        store = s.store();
        Store.Table reminders = store.table("reminders"), channels = store.table("notifChannels"), ratings = store.table("ratings");
        store.addUserPart((a, o) -> {
            List<JsonObject> mine = ratings.of(a);
            o.add("userRating", mine.isEmpty() ? null : mine.get(0));
            List<JsonObject> times = reminders.of(a);
            if (!times.isEmpty()) o.addProperty("reminderTime", Json.str(times.get(times.size() - 1), "time"));
        });
        s.route("GET", V1, "reminder/index", r -> Reply.ok(reminders.of(r.user)))
                .route("POST", V1, "reminder/store", r -> Reply.ok("Reminder disimpan", reminders.insert(
                        Json.obj("userId", r.user.id, "types", r.need("types"), "time", r.need("time"), "createdAt", Store.now(), "updatedAt", Store.now()))))
                .route("PUT", V1, "reminder/{id}/update", r -> {
                    JsonObject o = reminders.own(r.user, r.pathInt("id"));
                    o.addProperty("types", r.need("types"));
                    o.addProperty("time", r.need("time"));
                    o.addProperty("updatedAt", Store.now());
                    return Reply.ok("Reminder diperbarui", o);
                })
                .route("DELETE", V1, "reminder/{id}/delete", r -> {
                    reminders.remove(reminders.own(r.user, r.pathInt("id")).get("id").getAsInt());
                    return Reply.ok("Reminder dihapus", null);
                })
                .route("GET", V1, "notif-channel/detail", r -> {
                    List<JsonObject> mine = channels.of(r.user);
                    return Reply.ok(mine.isEmpty() ? null : mine.get(0));
                })
                .route("POST", V1, "notif-channel/store", r -> {
                    boolean email = r.bool("email"), wa = r.bool("wa");
                    if (email && !r.user.emailVerified) return Reply.error(422, "Email belum diverifikasi");
                    if (wa && !r.user.waVerified) return Reply.error(422, "Nomor WhatsApp belum diverifikasi");
                    List<JsonObject> mine = channels.of(r.user);
                    JsonObject o = mine.isEmpty() ? channels.insert(Json.obj("userId", r.user.id, "createdAt", Store.now())) : mine.get(0);
                    o.addProperty("email", email);
                    o.addProperty("whatsapp", wa);
                    o.addProperty("updatedAt", Store.now());
                    return Reply.ok("Pengaturan notifikasi disimpan", o);
                })
                .route("POST", V1, "rating", r -> {
                    int stars = r.integer("rating", 0);
                    if (stars < 1 || stars > 5) return Reply.invalid("rating", "Rating harus 1 sampai 5");
                    List<JsonObject> mine = ratings.of(r.user);
                    JsonObject o = mine.isEmpty() ? ratings.insert(Json.obj("userId", r.user.id)) : mine.get(0);
                    o.addProperty("rating", stars);
                    o.addProperty("comment", r.str("comment", ""));
                    return Reply.ok("Terima kasih atas penilaianmu", o);
                });
    }
}
