/* Stand-in for the chat SDK com.peldavik.sdk.chat.core (no registry serves it): posted (sticky, on the main
   thread) when a comment left pending by a network failure has been sent again. */
package com.peldavik.sdk.chat.core.event;

import com.peldavik.sdk.chat.core.data.model.PeldavikComment;

public class PeldavikCommentResendEvent {
    private final PeldavikComment peldavikComment;

    public PeldavikCommentResendEvent(PeldavikComment peldavikComment) { this.peldavikComment = peldavikComment; }

    public PeldavikComment getPeldavikComment() { return peldavikComment; }
}
