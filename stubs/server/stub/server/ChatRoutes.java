/*
 * Stand-in backend (see StubServer): the chat server of the chat SDK's stand-in (stubs/peldavik,
 * com.peldavik.sdk.chat.core), under /peldavik/ on the server's root. Rooms with their members, comments,
 * and how far each member has received (delivered) and read a room; every new or deleted comment gets a
 * change number (its "chatEvents" row id) that the SDK's realtime link asks for with sync?since=N.
 * A user logs in to chat with the e-mail and the account's peldavikSecret and gets a chat token, sent in
 * the Authorization header. Other features make rooms with createRoom and may post with postComment.
 * Starting sets the system property stub.server.url to this server, where the SDK looks for it.
 */
package stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static stub.server.Route.Base.B2B;

final class ChatRoutes implements StubServer.Feature {

    private static final String SYSTEM = "system";

    private Store store;

    @Override
    public void register(StubServer s) {
        store = s.store();
        // The chat SDK's stand-in finds its server at this setting (the start program sets it the same way).
        System.setProperty("stub.server.url", s.url());
        s.open("POST", B2B, "peldavik/login", this::login)
                .open("POST", B2B, "peldavik/refresh", r -> {
                    Account me = me(r);
                    tokens(store).remove(tokenRow(r).get("id").getAsInt());
                    return Reply.ok(Json.obj("token", token(me)));
                })
                .open("GET", B2B, "peldavik/rooms", this::rooms)
                .open("GET", B2B, "peldavik/rooms/{id}", r -> {
                    Account me = me(r);
                    JsonObject room = room(r, me);
                    List<JsonObject> all = comments(store, room);
                    return Reply.ok(Json.obj("room", roomJson(room, me), "comments", commentsJson(room, all.subList(Math.max(0, all.size() - 20), all.size()))));
                })
                .open("GET", B2B, "peldavik/rooms/{id}/comments", this::page)
                .open("POST", B2B, "peldavik/rooms/{id}/read", r -> {
                    Account me = me(r);
                    JsonObject member = member(room(r, me), me.id);
                    int id = r.integer("commentId", 0);
                    raise(member, "lastReadId", id);
                    raise(member, "lastDeliveredId", id);
                    return Reply.ok(null);
                })
                .open("POST", B2B, "peldavik/comments", this::send)
                .open("POST", B2B, "peldavik/comments/delete", this::delete)
                .open("GET", B2B, "peldavik/sync", this::sync);
    }

    // ---- for other features and tests ------------------------------------------------------

    /** A new room with these members; its id is what the app keeps as peldavikRoomId. */
    public static int createRoom(Store store, String name, Account... members) {
        synchronized (store) {
            JsonArray list = new JsonArray();
            for (Account a : members) list.add(Json.obj("userId", a.id, "lastDeliveredId", 0, "lastReadId", 0));
            return store.table("chatRooms").insert(Json.obj("name", name, "members", list)).get("id").getAsInt();
        }
    }

    /** Posts a text comment to a room, from a member or (sender null) from "System". */
    public static JsonObject postComment(Store store, int roomId, Account sender, String message) {
        synchronized (store) {
            return insert(store, store.table("chatRooms").get(roomId), sender, "c-" + Store.hex(8), message, "text", new JsonObject());
        }
    }

    // ---- routes ------------------------------------------------------------------------------

    private Reply login(Req r) {
        Account a = store.account(r.need("email").trim());
        if (a == null || !a.peldavikSecret.equals(r.str("key"))) return Reply.error(401, "Kunci chat salah");
        return Reply.ok(Json.obj("token", token(a), "email", a.email, "username", r.str("username", a.name)));
    }

    /** The user's rooms, the one with the newest comment first. */
    private Reply rooms(Req r) {
        Account me = me(r);
        List<JsonObject> mine = store.table("chatRooms").where(room -> member(room, me.id) != null);
        mine.sort(Comparator.comparingLong((JsonObject room) -> lastTime(room)).reversed());
        int limit = Math.max(1, r.integer("limit", 100)), from = (Math.max(1, r.integer("page", 1)) - 1) * limit;
        List<JsonElement> out = new ArrayList<>();
        for (JsonObject room : mine.subList(Math.min(from, mine.size()), Math.min(from + limit, mine.size()))) out.add(roomJson(room, me));
        return Reply.ok(Json.obj("rooms", Json.array(out)));
    }

    /** Up to limit comments before the comment id "before" (the latest when it is no server id) or after "after". */
    private Reply page(Req r) {
        JsonObject room = room(r, me(r));
        int limit = Math.max(1, r.integer("limit", 20)), before = r.integer("before", 0), after = r.integer("after", -1);
        List<JsonObject> all = comments(store, room), out;
        if (after >= 0) {
            out = all.stream().filter(c -> id(c) > after).limit(limit).toList();
        } else {
            List<JsonObject> older = before > 0 ? all.stream().filter(c -> id(c) < before).toList() : all;
            out = older.subList(Math.max(0, older.size() - limit), older.size());
        }
        return Reply.ok(Json.obj("comments", commentsJson(room, out)));
    }

    /** Stores a comment once: sending the same uniqueId again gives the stored one. */
    private Reply send(Req r) {
        Account me = me(r);
        JsonObject room = store.table("chatRooms").get(r.integer("roomId", 0));
        if (room == null || member(room, me.id) == null) return Reply.error(404, "Room tidak ditemukan");
        String uniqueId = r.need("uniqueId");
        JsonObject c = store.table("chatComments").first(o -> uniqueId.equals(Json.str(o, "uniqueId")));
        if (c == null) {
            String type = r.str("type", "text");
            if (!List.of("text", "reply", "file_attachment").contains(type)) return Reply.invalid("type", "Tipe pesan tidak dikenal");
            JsonElement payload = r.json.isJsonObject() ? r.json.getAsJsonObject().get("payload") : null;
            c = insert(store, room, me, uniqueId, r.str("message", ""), type,
                    payload != null && payload.isJsonObject() ? payload.getAsJsonObject() : new JsonObject());
        }
        return Reply.ok(Json.obj("comment", commentJson(room, c)));
    }

    /** Deletes the caller's own comments among uniqueIds; gives the deleted ones. */
    private Reply delete(Req r) {
        Account me = me(r);
        JsonElement ids = r.json.isJsonObject() ? r.json.getAsJsonObject().get("uniqueIds") : null;
        List<JsonElement> out = new ArrayList<>();
        for (JsonElement id : ids != null && ids.isJsonArray() ? ids.getAsJsonArray() : new JsonArray()) {
            JsonObject c = store.table("chatComments").first(o -> id.getAsString().equals(Json.str(o, "uniqueId")));
            if (c == null || c.get("senderId").getAsInt() != me.id || c.get("deleted").getAsBoolean()) continue;
            c.addProperty("deleted", true);
            store.table("chatEvents").insert(Json.obj("commentId", id(c)));
            out.add(commentJson(store.table("chatRooms").get(c.get("roomId").getAsInt()), c));
        }
        return Reply.ok(Json.obj("comments", Json.array(out)));
    }

    /**
     * The change number now, the comments of the caller's rooms made or deleted after since (none when
     * since is negative), and the caller's rooms; the caller has now received every comment of them.
     */
    private Reply sync(Req r) {
        Account me = me(r);
        int since = r.integer("since", -1);
        List<JsonObject> events = store.table("chatEvents").where(e -> true);
        Map<Integer, JsonElement> changed = new LinkedHashMap<>();
        for (JsonObject e : events) {
            if (since < 0 || id(e) <= since) continue;
            JsonObject c = store.table("chatComments").get(e.get("commentId").getAsInt());
            JsonObject room = store.table("chatRooms").get(c.get("roomId").getAsInt());
            if (member(room, me.id) == null) continue;
            changed.remove(id(c));
            JsonObject json = commentJson(room, c);
            json.add("deleted", c.get("deleted"));
            changed.put(id(c), json);
        }
        List<JsonElement> rooms = new ArrayList<>();
        for (JsonObject room : store.table("chatRooms").where(room -> member(room, me.id) != null)) {
            List<JsonObject> all = comments(store, room);
            if (!all.isEmpty()) raise(member(room, me.id), "lastDeliveredId", id(all.get(all.size() - 1)));
            rooms.add(roomJson(room, me));
        }
        int seq = events.isEmpty() ? 0 : id(events.get(events.size() - 1));
        return Reply.ok(Json.obj("seq", seq, "comments", Json.array(new ArrayList<>(changed.values())), "rooms", Json.array(rooms)));
    }

    // ---- helpers -----------------------------------------------------------------------------

    private static Store.Table tokens(Store store) {
        return store.table("chatTokens");
    }

    private String token(Account a) {
        String token = "chat-" + Store.hex(20);
        tokens(store).insert(Json.obj("token", token, "userId", a.id));
        return token;
    }

    private JsonObject tokenRow(Req r) {
        String header = r.headers.getFirst("Authorization");
        JsonObject row = header == null ? null : tokens(store).first(t -> header.equals(Json.str(t, "token")));
        if (row == null) throw Reply.fail(401, "Unauthenticated.");
        return row;
    }

    private Account me(Req r) {
        Account a = store.account(tokenRow(r).get("userId").getAsInt());
        if (a == null) throw Reply.fail(401, "Unauthenticated.");
        return a;
    }

    /** The room of the path if the caller is a member, else a 404. */
    private JsonObject room(Req r, Account me) {
        JsonObject room = store.table("chatRooms").get(r.pathInt("id"));
        if (room == null || member(room, me.id) == null) throw Reply.fail(404, "Room tidak ditemukan");
        return room;
    }

    private static JsonObject member(JsonObject room, int userId) {
        for (JsonElement m : room.getAsJsonArray("members")) if (m.getAsJsonObject().get("userId").getAsInt() == userId) return m.getAsJsonObject();
        return null;
    }

    private static void raise(JsonObject member, String key, int id) {
        if (member != null && member.get(key).getAsInt() < id) member.addProperty(key, id);
    }

    private static int id(JsonObject row) {
        return row.get("id").getAsInt();
    }

    /** The room's comments that are not deleted, oldest first. */
    private static List<JsonObject> comments(Store store, JsonObject room) {
        return store.table("chatComments").where(c -> c.get("roomId").getAsInt() == id(room) && !c.get("deleted").getAsBoolean());
    }

    private long lastTime(JsonObject room) {
        List<JsonObject> all = comments(store, room);
        return all.isEmpty() ? 0 : all.get(all.size() - 1).get("timestamp").getAsLong();
    }

    private static JsonObject insert(Store store, JsonObject room, Account sender, String uniqueId, String message, String type, JsonObject payload) {
        List<JsonObject> all = comments(store, room);
        JsonObject c = store.table("chatComments").insert(Json.obj("roomId", id(room), "uniqueId", uniqueId,
                "commentBeforeId", all.isEmpty() ? 0 : id(all.get(all.size() - 1)), "message", message, "type", type, "payload", payload,
                "senderId", sender == null ? 0 : sender.id, "timestamp", System.currentTimeMillis(), "deleted", false));
        store.table("chatEvents").insert(Json.obj("commentId", id(c)));
        if (sender != null) {
            raise(member(room, sender.id), "lastReadId", id(c));
            raise(member(room, sender.id), "lastDeliveredId", id(c));
        }
        return c;
    }

    /** A comment as the SDK reads it; for its sender, state 4 once every other member read it, 3 once delivered, else 2. */
    private JsonObject commentJson(JsonObject room, JsonObject c) {
        int senderId = c.get("senderId").getAsInt(), state = 2;
        Account sender = store.account(senderId);
        if (sender != null) {
            int read = Integer.MAX_VALUE, delivered = Integer.MAX_VALUE;
            for (JsonElement m : room.getAsJsonArray("members")) {
                JsonObject o = m.getAsJsonObject();
                if (o.get("userId").getAsInt() == senderId) continue;
                read = Math.min(read, o.get("lastReadId").getAsInt());
                delivered = Math.min(delivered, o.get("lastDeliveredId").getAsInt());
            }
            state = read != Integer.MAX_VALUE && read >= id(c) ? 4 : delivered != Integer.MAX_VALUE && delivered >= id(c) ? 3 : 2;
        }
        return Json.obj("id", id(c), "roomId", c.get("roomId"), "uniqueId", c.get("uniqueId"), "commentBeforeId", c.get("commentBeforeId"),
                "message", c.get("message"), "type", c.get("type"), "payload", c.get("payload"),
                "senderEmail", sender == null ? SYSTEM : sender.email, "senderName", sender == null ? "System" : sender.name,
                "timestamp", c.get("timestamp"), "state", state);
    }

    private JsonArray commentsJson(JsonObject room, List<JsonObject> list) {
        JsonArray out = new JsonArray();
        for (JsonObject c : list) out.add(commentJson(room, c));
        return out;
    }

    /** A room as its member me sees it: members with their marks, unread count, last comment (null when none). */
    private JsonObject roomJson(JsonObject room, Account me) {
        JsonArray members = new JsonArray();
        for (JsonElement m : room.getAsJsonArray("members")) {
            JsonObject o = m.getAsJsonObject();
            Account a = store.account(o.get("userId").getAsInt());
            members.add(Json.obj("email", a == null ? "" : a.email, "username", a == null ? "" : a.name,
                    "lastDeliveredId", o.get("lastDeliveredId"), "lastReadId", o.get("lastReadId")));
        }
        List<JsonObject> all = comments(store, room);
        int lastRead = member(room, me.id).get("lastReadId").getAsInt();
        long unread = all.stream().filter(c -> c.get("senderId").getAsInt() != me.id && id(c) > lastRead).count();
        return Json.obj("id", id(room), "name", room.get("name"), "unreadCount", unread, "members", members,
                "lastComment", all.isEmpty() ? null : commentJson(room, all.get(all.size() - 1)));
    }
}
