/*
 * Stand-in backend (see StubServer): one response. Success bodies are {success, status, message, data};
 * errors are the app's ErrorResponse shape {success, status, message}, validation errors add the
 * ErrorResponseV2 "errors" map {field: [message]} (BasePresenter picks V2 when "errors" is present).
 */
package stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;

public final class Reply {

    /** Thrown by a handler (or Req.need) to answer at once with its reply. */
    public static final class Fail extends RuntimeException {
        private static final long serialVersionUID = 1L;
        public final Reply reply;

        public Fail(Reply reply) {
            super(null, null, false, false);
            this.reply = reply;
        }
    }

    public final int status;
    public final String type;
    public final byte[] body;

    private Reply(int status, String type, byte[] body) {
        this.status = status;
        this.type = type;
        this.body = body;
    }

    /** Any object as the whole JSON body. */
    public static Reply json(int status, Object body) {
        return new Reply(status, "application/json; charset=utf-8", Json.GSON.toJson(body).getBytes(StandardCharsets.UTF_8));
    }

    public static Reply bytes(String type, byte[] body) {
        return new Reply(200, type, body);
    }

    public static Reply ok(Object data) {
        return ok("Success", data);
    }

    public static Reply ok(String message, Object data) {
        return json(200, envelope(true, message, data));
    }

    public static Reply error(int status, String message) {
        JsonObject o = envelope(false, message, null);
        o.remove("data");
        return json(status, o);
    }

    /** 422 in the ErrorResponseV2 shape. */
    public static Reply invalid(String field, String message) {
        JsonObject o = envelope(false, message, null);
        o.remove("data");
        JsonArray list = new JsonArray();
        list.add(message);
        JsonObject errors = new JsonObject();
        errors.add(field, list);
        o.add("errors", errors);
        return json(422, o);
    }

    public static Fail fail(int status, String message) {
        return new Fail(error(status, message));
    }

    public static JsonObject envelope(boolean ok, String message, Object data) {
        JsonObject o = new JsonObject();
        o.addProperty("success", ok);
        o.addProperty("status", ok);
        o.addProperty("message", message);
        o.add("data", Json.tree(data));
        return o;
    }
}
