/* Stand-in for the chat SDK com.peldavik.sdk.chat.core (no registry serves it): posted (sticky, on the main
   thread) when the chat server reports a comment of this user's rooms deleted. */
package com.peldavik.sdk.chat.core.event;

import com.peldavik.sdk.chat.core.data.model.PeldavikComment;

public class PeldavikCommentDeletedEvent {
    private final PeldavikComment peldavikComment;
    private final boolean hardDelete;

    public PeldavikCommentDeletedEvent(PeldavikComment peldavikComment, boolean hardDelete) {
        this.peldavikComment = peldavikComment;
        this.hardDelete = hardDelete;
    }

    public PeldavikComment getPeldavikComment() { return peldavikComment; }

    public boolean isHardDelete() { return hardDelete; }
}
