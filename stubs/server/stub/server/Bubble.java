/*
 * Stand-in backend (see StubServer): the bubble-breath exercise and its backsounds. Backsounds come
 * from data.json ("backsounds"); each user's chosen backsounds (at most three, form fields
 * sounds[0..2]) are kept and come back as isSaved. A breathing log is one row of "breathings"
 * {userId, status "begin"|"done", duration (seconds), createdAt}. Each backsound's audio is a second of
 * silence served here.
 */
package stub.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static stub.server.Route.Base.V1;

final class Bubble implements StubServer.Feature {

    private final Map<Integer, List<Integer>> saved = new HashMap<>();

    @Override
    public void register(StubServer s) {
        Store store = s.store();
        Store.Table breathings = store.table("breathings");
        s.route("GET", V1, "backsound/index", r -> {
                    List<JsonObject> out = new ArrayList<>();
                    for (JsonElement e : store.catalogue("backsounds")) {
                        JsonObject o = e.getAsJsonObject();
                        out.add(Json.obj("id", o.get("id"), "name", o.get("name"), "imageLink", o.get("imageLink"),
                                "isSaved", saved.getOrDefault(r.user.id, List.of()).contains(o.get("id").getAsInt())));
                    }
                    return Reply.ok(out);
                })
                .route("GET", V1, "backsound/{id}/detail", r -> {
                    for (JsonElement e : store.catalogue("backsounds"))
                        if (e.getAsJsonObject().get("id").getAsInt() == r.pathInt("id")) {
                            JsonObject o = e.getAsJsonObject().deepCopy();
                            o.addProperty("audioLink", store.baseUrl + "/audio/backsound-" + r.pathInt("id") + ".wav");
                            return Reply.ok(o);
                        }
                    return Reply.error(404, "Backsound tidak ditemukan");
                })
                // The sound itself: one second of silence (8 kHz, 8-bit mono WAV).
                .open("GET", Route.Base.B2B, "audio/backsound-{id}.wav", r -> {
                    ByteBuffer b = ByteBuffer.allocate(44 + 8000).order(ByteOrder.LITTLE_ENDIAN);
                    b.put("RIFF".getBytes()).putInt(36 + 8000).put("WAVEfmt ".getBytes()).putInt(16).putShort((short) 1).putShort((short) 1)
                            .putInt(8000).putInt(8000).putShort((short) 1).putShort((short) 8).put("data".getBytes()).putInt(8000);
                    while (b.hasRemaining()) b.put((byte) 128);
                    return Reply.bytes("audio/wav", b.array());
                })
                .route("POST", V1, "backsound/store", r -> {
                    List<Integer> ids = new ArrayList<>();
                    for (int i = 0; i < 3; i++) {
                        int id = r.integer("sounds[" + i + "]", 0);
                        if (id == 0) continue;
                        boolean known = false;
                        for (JsonElement e : store.catalogue("backsounds")) known |= e.getAsJsonObject().get("id").getAsInt() == id;
                        if (!known) return Reply.invalid("sounds", "Backsound tidak dikenal");
                        ids.add(id);
                    }
                    saved.put(r.user.id, ids);
                    return Reply.ok("Backsound tersimpan", ids);
                })
                .route("POST", V1, "breathing/store", r -> {
                    String status = r.need("status");
                    int duration = r.integer("duration", -1);
                    if (!status.equals("begin") && !status.equals("done")) return Reply.invalid("status", "Status tidak dikenal");
                    if (duration < 0 || duration > 3600) return Reply.invalid("duration", "Durasi tidak valid");
                    return Reply.ok(breathings.insert(Json.obj("userId", r.user.id, "status", status, "duration", duration, "createdAt", Store.now())));
                });
    }
}
