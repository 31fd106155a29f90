/* Stand-in for the chat SDK com.peldavik.sdk.chat.core (no registry serves it): remembers whether a chat
   room is open on screen now (first) and which (second); the room's event handler sets it. */
package com.peldavik.sdk.chat.core.data.local;

import androidx.core.util.Pair;

public class PeldavikCacheManager {
    private static final PeldavikCacheManager INSTANCE = new PeldavikCacheManager();
    private Pair<Boolean, Long> lastChatActivity = Pair.create(false, 0L);

    public static PeldavikCacheManager getInstance() { return INSTANCE; }

    public synchronized Pair<Boolean, Long> getLastChatActivity() { return lastChatActivity; }

    public synchronized void setLastChatActivity(boolean open, long roomId) { lastChatActivity = Pair.create(open, roomId); }
}
