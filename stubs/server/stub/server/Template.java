/*
 * Stand-in backend (see StubServer): a psychologist's quick-reply chat templates (at most 15, rows of
 * "messageTemplates" {userId, message}) and the upload of a chat attachment. Stands in for the app's
 * message-template endpoints.
 */
package stub.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import static stub.server.Route.Base.V1;

final class Template implements StubServer.Feature {

    static final int MAX = 15;

    @Override
    public void register(StubServer s) {
        Store store = s.store();
        Store.Table templates = store.table("messageTemplates");
        s.route("GET", V1, "message-template/index", r -> {
                    List<JsonElement> out = new ArrayList<>();
                    for (JsonObject t : templates.of(r.user)) out.add(Json.obj("id", t.get("id").getAsString(), "message", t.get("message")));
                    return Reply.ok(out);
                })
                .route("POST", V1, "message-template/store", r -> {
                    String message = r.need("message").trim();
                    if (templates.of(r.user).size() >= MAX) return Reply.invalid("message", "Template pesan maksimal " + MAX);
                    return Reply.ok("Template tersimpan", templates.insert(Json.obj("userId", r.user.id, "message", message, "createdAt", Store.now(), "updatedAt", Store.now())));
                })
                .route("PUT", V1, "message-template/update/{id}", r -> {
                    JsonObject t = templates.own(r.user, r.pathInt("id"));
                    t.addProperty("message", r.need("message").trim());
                    return Reply.ok("Template diperbarui", t);
                })
                .route("POST", V1, "message-template/delete", r -> {
                    JsonElement ids = r.json.isJsonObject() ? r.json.getAsJsonObject().get("id") : null;
                    if (ids == null || !ids.isJsonArray() || ids.getAsJsonArray().isEmpty()) return Reply.invalid("id", "Pilih template yang dihapus");
                    for (JsonElement id : ids.getAsJsonArray()) templates.own(r.user, id.getAsInt());
                    for (JsonElement id : ids.getAsJsonArray()) templates.remove(id.getAsInt());
                    return Reply.ok("Template dihapus", null);
                })
                .route("POST", V1, "message-template/upload", r -> {
                    Req.Upload file = r.files.containsKey("image") ? r.files.get("image") : r.files.get("document");
                    if (file == null || file.bytes().length == 0) return Reply.invalid("file", "File wajib diisi");
                    if (file.bytes().length > 2_000_000) return Reply.invalid("file", "Ukuran file maksimal 2 MB");
                    return Reply.ok("Berhasil diunggah", Json.obj("url", store.saveUpload(file)));
                });
    }
}
