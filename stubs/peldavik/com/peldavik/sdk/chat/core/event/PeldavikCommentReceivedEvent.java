/* Stand-in for the chat SDK com.peldavik.sdk.chat.core (no registry serves it): posted (sticky, on the main
   thread) to the default EventBus for each comment the chat server delivers to this user. */
package com.peldavik.sdk.chat.core.event;

import com.peldavik.sdk.chat.core.data.model.PeldavikComment;

public class PeldavikCommentReceivedEvent {
    private final PeldavikComment peldavikComment;

    public PeldavikCommentReceivedEvent(PeldavikComment peldavikComment) { this.peldavikComment = peldavikComment; }

    public PeldavikComment getPeldavikComment() { return peldavikComment; }
}
