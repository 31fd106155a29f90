/* Stand-in for the chat SDK com.peldavik.sdk.chat.core (no registry serves it): a room's comments older than
   a time were cleared. The chat server of the stand-in never clears a room, so nothing posts it. */
package com.peldavik.sdk.chat.core.event;

public class PeldavikClearCommentsEvent {
    private final long roomId;
    private final long timestamp;

    public PeldavikClearCommentsEvent(long roomId, long timestamp) {
        this.roomId = roomId;
        this.timestamp = timestamp;
    }

    public long getRoomId() { return roomId; }

    public long getTimestamp() { return timestamp; }
}
