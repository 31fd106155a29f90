/* Stand-in for the chat SDK com.peldavik.sdk.chat.core (no registry serves it): sends again the comments a
   network failure left pending (state PENDING), once the realtime link reaches the chat server again, and
   posts PeldavikCommentResendEvent (sticky, main thread) for each; a cancelled comment is not sent again. */
package com.peldavik.sdk.chat.core.data.remote;

import com.peldavik.sdk.chat.core.PeldavikCore;
import com.peldavik.sdk.chat.core.data.local.PeldavikDataStore;
import com.peldavik.sdk.chat.core.data.model.PeldavikComment;
import com.peldavik.sdk.chat.core.event.PeldavikCommentResendEvent;

import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import retrofit2.HttpException;

public final class PeldavikResendCommentHelper {
    private static final Set<String> CANCELLED = ConcurrentHashMap.newKeySet();

    private PeldavikResendCommentHelper() {
    }

    public static void cancelPendingComment(PeldavikComment comment) {
        CANCELLED.add(comment.getUniqueId());
    }

    static void resendPendingComments() {
        PeldavikDataStore store = PeldavikCore.getDataStore();
        for (PeldavikComment comment : store.getPendingComments()) {
            if (CANCELLED.contains(comment.getUniqueId())) continue;
            PeldavikComment result;
            try {
                result = PeldavikApi.getInstance().send(comment);
            } catch (HttpException e) {
                comment.setState(PeldavikComment.STATE_FAILED);
                result = comment;
            } catch (Exception e) {
                return;
            }
            if (!store.isContains(comment)) continue;
            store.addOrUpdate(result);
            PeldavikPusherApi.post(new PeldavikCommentResendEvent(result));
        }
    }
}
