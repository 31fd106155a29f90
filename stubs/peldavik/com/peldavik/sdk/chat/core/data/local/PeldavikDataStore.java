/* Stand-in for the chat SDK com.peldavik.sdk.chat.core (no registry serves it): the device's copy of the
   rooms and comments it has seen, kept in memory for the process (the chat server keeps them for good). */
package com.peldavik.sdk.chat.core.data.local;

import com.peldavik.sdk.chat.core.data.model.PeldavikChatRoom;
import com.peldavik.sdk.chat.core.data.model.PeldavikComment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import rx.Observable;

public class PeldavikDataStore {
    private final Map<Long, PeldavikChatRoom> rooms = new HashMap<>();
    private final Map<String, PeldavikComment> comments = new LinkedHashMap<>();

    public synchronized void addOrUpdate(PeldavikChatRoom room) {
        rooms.put(room.getId(), room);
    }

    public synchronized PeldavikChatRoom getChatRoom(long roomId) {
        return rooms.get(roomId);
    }

    public synchronized void addOrUpdate(PeldavikComment comment) {
        comments.put(comment.getUniqueId(), comment);
    }

    public synchronized PeldavikComment getComment(String uniqueId) {
        return comments.get(uniqueId);
    }

    public synchronized boolean isContains(PeldavikComment comment) {
        return comments.containsKey(comment.getUniqueId());
    }

    public synchronized void delete(PeldavikComment comment) {
        comments.remove(comment.getUniqueId());
    }

    /** Up to limit comments of the room, newest first. */
    public Observable<List<PeldavikComment>> getObservableComments(long roomId, int limit) {
        return Observable.fromCallable(() -> newest(roomId, Long.MAX_VALUE, limit));
    }

    /** Up to limit comments of the room sent before the given one, newest first. */
    public Observable<List<PeldavikComment>> getObservableOlderCommentsThan(PeldavikComment comment, long roomId, int limit) {
        return Observable.fromCallable(() -> newest(roomId, comment.getTime().getTime(), limit));
    }

    /** The comments a network failure left pending, to send again. */
    public synchronized List<PeldavikComment> getPendingComments() {
        List<PeldavikComment> pending = new ArrayList<>();
        for (PeldavikComment c : comments.values()) if (c.getState() == PeldavikComment.STATE_PENDING) pending.add(c);
        return pending;
    }

    public synchronized void clear() {
        rooms.clear();
        comments.clear();
    }

    private synchronized List<PeldavikComment> newest(long roomId, long before, int limit) {
        List<PeldavikComment> found = new ArrayList<>();
        for (PeldavikComment c : comments.values()) if (c.getRoomId() == roomId && c.getTime().getTime() < before) found.add(c);
        Collections.sort(found, (a, b) -> b.getTime().compareTo(a.getTime()));
        return found.size() > limit ? new ArrayList<>(found.subList(0, limit)) : found;
    }
}
