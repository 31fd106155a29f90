/* Stand-in for the chat SDK com.peldavik.sdk.chat.core (no registry serves it): the chat server's REST API
   (rooms, comments, login), over OkHttp, as rx.Observable for the app. The server is the stand-in backend's
   chat routes (stubs/server, ChatRoutes) under PeldavikCore.getServerUrl(). */
package com.peldavik.sdk.chat.core.data.remote;

import androidx.core.util.Pair;

import com.peldavik.sdk.chat.core.PeldavikCore;
import com.peldavik.sdk.chat.core.data.model.PeldavikAccount;
import com.peldavik.sdk.chat.core.data.model.PeldavikChatRoom;
import com.peldavik.sdk.chat.core.data.model.PeldavikComment;
import com.peldavik.sdk.chat.core.event.PeldavikRefreshTokenEvent;
import com.peldavik.sdk.chat.core.util.PeldavikAndroidUtil;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;
import retrofit2.HttpException;
import rx.Observable;

public class PeldavikApi {
    private static final PeldavikApi INSTANCE = new PeldavikApi();
    private static final MediaType JSON = MediaType.get("application/json; charset=utf-8");
    private final OkHttpClient http = new OkHttpClient.Builder().connectTimeout(15, TimeUnit.SECONDS).readTimeout(15, TimeUnit.SECONDS).build();

    public static PeldavikApi getInstance() { return INSTANCE; }

    /**
     * The user's rooms, newest activity first; with showEmpty false only rooms that have a comment. Members
     * always come with a room and the chat server removes no room, so showParticipants and showRemoved change nothing.
     */
    public Observable<List<PeldavikChatRoom>> getAllChatRooms(boolean showParticipants, boolean showRemoved, boolean showEmpty, int page, int limit) {
        return Observable.fromCallable(() -> {
            JSONArray rooms = call("GET", "rooms?page=" + page + "&limit=" + limit, null).getJSONArray("rooms");
            List<PeldavikChatRoom> list = new ArrayList<>();
            for (int i = 0; i < rooms.length(); i++) {
                PeldavikChatRoom room = PeldavikChatRoom.fromJson(rooms.getJSONObject(i));
                if (showEmpty || room.getLastComment().getId() > 0) list.add(room);
            }
            return list;
        });
    }

    public Observable<PeldavikChatRoom> getChatRoomInfo(long roomId) {
        return Observable.fromCallable(() -> PeldavikChatRoom.fromJson(call("GET", "rooms/" + roomId, null).getJSONObject("room")));
    }

    /** The room and its latest 20 comments. */
    public Observable<Pair<PeldavikChatRoom, List<PeldavikComment>>> getChatRoomWithMessages(long roomId) {
        return Observable.fromCallable(() -> {
            JSONObject data = call("GET", "rooms/" + roomId, null);
            return Pair.create(PeldavikChatRoom.fromJson(data.getJSONObject("room")), comments(data));
        });
    }

    /** The stored comment as the server keeps it (server id, time and state set). */
    public Observable<PeldavikComment> sendMessage(PeldavikComment comment) {
        return Observable.fromCallable(() -> send(comment));
    }

    /** Up to limit comments sent before the given comment id (the latest ones when the id is not a server id). */
    public Observable<PeldavikComment> getPreviousMessagesById(long roomId, int limit, long commentId) {
        return Observable.fromCallable(() -> comments(call("GET", "rooms/" + roomId + "/comments?limit=" + limit + "&before=" + commentId, null)))
                .flatMap(Observable::from);
    }

    /** Up to limit comments sent after the given comment id. */
    public Observable<PeldavikComment> getNextMessagesById(long roomId, int limit, long commentId) {
        return Observable.fromCallable(() -> comments(call("GET", "rooms/" + roomId + "/comments?limit=" + limit + "&after=" + commentId, null)))
                .flatMap(Observable::from);
    }

    /** Deletes the user's own comments; gives the deleted ones. */
    public Observable<List<PeldavikComment>> deleteMessages(List<String> uniqueIds) {
        return Observable.fromCallable(() -> comments(call("POST", "comments/delete", new JSONObject().put("uniqueIds", new JSONArray(uniqueIds)))));
    }

    // ---- used inside the SDK -------------------------------------------------------------

    public PeldavikComment send(PeldavikComment comment) throws IOException, JSONException {
        return PeldavikComment.fromJson(call("POST", "comments", comment.toJson(true)).getJSONObject("comment"));
    }

    public PeldavikAccount login(String email, String key, String username) throws IOException, JSONException {
        JSONObject data = call("POST", "login", new JSONObject().put("email", email).put("key", key).put("username", username));
        return new PeldavikAccount(data.getString("email"), data.getString("username"), data.getString("token"));
    }

    /** A new token for the logged-in user; the old one stops working. */
    public String refreshToken() throws IOException, JSONException {
        return call("POST", "refresh", new JSONObject()).getString("token");
    }

    /** What changed in the user's rooms after the server's change counter since (-1: only the counter and rooms). */
    public JSONObject sync(long since) throws IOException, JSONException {
        return call("GET", "sync?since=" + since, null);
    }

    public void markAsRead(long roomId, long commentId) throws IOException, JSONException {
        call("POST", "rooms/" + roomId + "/read", new JSONObject().put("commentId", commentId));
    }

    /** The "data" of the chat server's reply; a refused token also posts PeldavikRefreshTokenEvent. */
    private JSONObject call(String method, String path, JSONObject body) throws IOException, JSONException {
        Request.Builder request = new Request.Builder().url(PeldavikCore.getServerUrl() + path)
                .method(method, body == null ? null : RequestBody.create(body.toString(), JSON));
        PeldavikAccount me = PeldavikCore.getPeldavikAccount();
        if (me != null) request.header("Authorization", me.getToken());
        try (Response response = http.newCall(request.build()).execute()) {
            String text = response.body() == null ? "" : response.body().string();
            if (response.code() == 401 && me != null) {
                PeldavikAndroidUtil.runOnUIThread(() -> EventBus.getDefault().post(new PeldavikRefreshTokenEvent(false, true)));
            }
            if (!response.isSuccessful()) {
                throw new HttpException(retrofit2.Response.error(response.code(), ResponseBody.create(text, JSON)));
            }
            JSONObject data = new JSONObject(text).optJSONObject("data");
            return data == null ? new JSONObject() : data;
        }
    }

    private static List<PeldavikComment> comments(JSONObject data) throws JSONException {
        JSONArray array = data.getJSONArray("comments");
        List<PeldavikComment> list = new ArrayList<>();
        for (int i = 0; i < array.length(); i++) list.add(PeldavikComment.fromJson(array.getJSONObject(i)));
        return list;
    }
}
