/* Stand-in for the chat SDK com.peldavik.sdk.chat.core (no registry serves it): follows one chat room while
   it is open on screen. It marks the room open (PeldavikCacheManager) and read up to its last comment, and
   tells its listener how far the other members have received (delivered) and read the comments, as the
   realtime link (PeldavikPusherApi) reports them; a comment from a member ends that member's typing. */
package com.peldavik.sdk.chat.core.presenter;

import com.peldavik.sdk.chat.core.PeldavikCore;
import com.peldavik.sdk.chat.core.data.local.PeldavikCacheManager;
import com.peldavik.sdk.chat.core.data.model.PeldavikAccount;
import com.peldavik.sdk.chat.core.data.model.PeldavikChatRoom;
import com.peldavik.sdk.chat.core.data.model.PeldavikComment;
import com.peldavik.sdk.chat.core.data.model.PeldavikRoomMember;
import com.peldavik.sdk.chat.core.data.remote.PeldavikPusherApi;
import com.peldavik.sdk.chat.core.util.PeldavikAndroidUtil;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class PeldavikChatRoomEventHandler {

    public interface StateListener {
        void onChatRoomNameChanged(String name);

        void onChatRoomMemberAdded(PeldavikRoomMember member);

        void onChatRoomMemberRemoved(PeldavikRoomMember member);

        void onUserTypng(String email, boolean typing);

        void onChangeLastDelivered(long lastDeliveredCommentId);

        void onChangeLastRead(long lastReadCommentId);
    }

    private static final List<PeldavikChatRoomEventHandler> OPEN = new CopyOnWriteArrayList<>();
    private final StateListener listener;
    private PeldavikChatRoom room;
    private long lastDelivered = -1;
    private long lastRead = -1;

    public PeldavikChatRoomEventHandler(PeldavikChatRoom room, StateListener listener) {
        this.room = room;
        this.listener = listener;
        OPEN.add(this);
        PeldavikCacheManager.getInstance().setLastChatActivity(true, room.getId());
    }

    /** The room as just fetched: its marks are taken and the user has now read it up to its last comment. */
    public void setChatRoom(PeldavikChatRoom room) {
        this.room = room;
        onMembers(room.getMember());
        PeldavikComment last = room.getLastComment();
        if (last != null && last.getId() > 0 && !last.isMyComment()) {
            PeldavikAndroidUtil.runOnBackgroundThread(() -> PeldavikPusherApi.getInstance().markAsRead(room.getId(), last.getId()));
        }
    }

    public void onGotComment(PeldavikComment comment) {
        listener.onUserTypng(comment.getSenderEmail(), false);
    }

    public void detach() {
        OPEN.remove(this);
        PeldavikCacheManager cache = PeldavikCacheManager.getInstance();
        if (cache.getLastChatActivity().second == room.getId()) cache.setLastChatActivity(false, room.getId());
    }

    /** Called by the realtime link with a room's current members and their marks. */
    public static void onRoomChanged(PeldavikChatRoom fresh) {
        for (PeldavikChatRoomEventHandler h : OPEN) if (h.room.getId() == fresh.getId()) h.onMembers(fresh.getMember());
    }

    /** The marks of the comments are the lowest among the other members: what every one of them has. */
    private synchronized void onMembers(List<PeldavikRoomMember> members) {
        PeldavikAccount me = PeldavikCore.getPeldavikAccount();
        long delivered = Long.MAX_VALUE, read = Long.MAX_VALUE;
        for (PeldavikRoomMember m : members) {
            if (me != null && m.getEmail().equalsIgnoreCase(me.getEmail())) continue;
            delivered = Math.min(delivered, m.getLastDeliveredCommentId());
            read = Math.min(read, m.getLastReadCommentId());
        }
        if (delivered == Long.MAX_VALUE) return;
        if (delivered != lastDelivered) listener.onChangeLastDelivered(lastDelivered = delivered);
        if (read != lastRead) listener.onChangeLastRead(lastRead = read);
    }
}
