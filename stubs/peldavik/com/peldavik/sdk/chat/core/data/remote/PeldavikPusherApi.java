/* Stand-in for the chat SDK com.peldavik.sdk.chat.core (no registry serves it): the realtime link. While a
   user is logged in it asks the chat server every second what changed in the user's rooms and posts it to the
   default EventBus on the main thread: new comments (PeldavikCommentReceivedEvent), deleted ones
   (PeldavikCommentDeletedEvent), the link's state (PeldavikMqttStatusEvent), all sticky; read and delivered
   marks go to the open rooms' PeldavikChatRoomEventHandler. */
package com.peldavik.sdk.chat.core.data.remote;

import com.peldavik.sdk.chat.core.PeldavikCore;
import com.peldavik.sdk.chat.core.data.local.PeldavikDataStore;
import com.peldavik.sdk.chat.core.data.model.PeldavikChatRoom;
import com.peldavik.sdk.chat.core.data.model.PeldavikComment;
import com.peldavik.sdk.chat.core.event.PeldavikCommentDeletedEvent;
import com.peldavik.sdk.chat.core.event.PeldavikCommentReceivedEvent;
import com.peldavik.sdk.chat.core.event.PeldavikMqttStatusEvent;
import com.peldavik.sdk.chat.core.presenter.PeldavikChatRoomEventHandler;
import com.peldavik.sdk.chat.core.util.PeldavikAndroidUtil;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONObject;

import retrofit2.HttpException;

public class PeldavikPusherApi {
    private static final PeldavikPusherApi INSTANCE = new PeldavikPusherApi();
    private static final long PERIOD_MS = 1000;
    private int generation;
    private boolean running;
    private long seq = -1;
    private PeldavikMqttStatusEvent status;

    public static PeldavikPusherApi getInstance() { return INSTANCE; }

    /** Tells the chat server that the user has read the room up to this comment (call off the main thread). */
    public void markAsRead(long roomId, long commentId) {
        try {
            PeldavikApi.getInstance().markAsRead(roomId, commentId);
        } catch (Exception e) {
            PeldavikCore.debugLog("markAsRead failed: " + e);
        }
    }

    public synchronized void connect() {
        if (running) return;
        running = true;
        seq = -1;
        status = null;
        int mine = ++generation;
        Thread t = new Thread(() -> {
            while (isCurrent(mine)) {
                syncOnce(mine);
                try {
                    Thread.sleep(PERIOD_MS);
                } catch (InterruptedException e) {
                    return;
                }
            }
        }, "peldavik-realtime");
        t.setDaemon(true);
        t.start();
    }

    public synchronized void disconnect() {
        running = false;
        generation++;
    }

    private synchronized boolean isCurrent(int mine) { return running && generation == mine; }

    private void syncOnce(int mine) {
        try {
            JSONObject data = PeldavikApi.getInstance().sync(seq);
            if (!isCurrent(mine)) return;
            setStatus(PeldavikMqttStatusEvent.CONNECTED);
            seq = data.getLong("seq");
            PeldavikDataStore store = PeldavikCore.getDataStore();
            JSONArray comments = data.getJSONArray("comments");
            for (int i = 0; i < comments.length(); i++) {
                PeldavikComment comment = PeldavikComment.fromJson(comments.getJSONObject(i));
                if (comments.getJSONObject(i).optBoolean("deleted")) {
                    store.delete(comment);
                    post(new PeldavikCommentDeletedEvent(comment, true));
                } else {
                    PeldavikComment known = store.getComment(comment.getUniqueId());
                    if (known != null && known.getState() > comment.getState()) comment.setState(known.getState());
                    store.addOrUpdate(comment);
                    post(new PeldavikCommentReceivedEvent(comment));
                }
            }
            JSONArray rooms = data.getJSONArray("rooms");
            for (int i = 0; i < rooms.length(); i++) PeldavikChatRoomEventHandler.onRoomChanged(PeldavikChatRoom.fromJson(rooms.getJSONObject(i)));
            PeldavikResendCommentHelper.resendPendingComments();
        } catch (HttpException e) {
            PeldavikCore.debugLog("sync refused: " + e.code());
            if (e.code() == 401) disconnect();
            setStatus(PeldavikMqttStatusEvent.DISCONNECTED);
        } catch (Exception e) {
            PeldavikCore.debugLog("sync failed: " + e);
            setStatus(PeldavikMqttStatusEvent.DISCONNECTED);
        }
    }

    private void setStatus(PeldavikMqttStatusEvent now) {
        if (now == status) return;
        status = now;
        post(now);
    }

    static void post(Object event) {
        PeldavikAndroidUtil.runOnUIThread(() -> EventBus.getDefault().postSticky(event));
    }
}
