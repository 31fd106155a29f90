/* Stand-in for the chat SDK com.peldavik.sdk.chat.core (no registry serves it): a member of a chat room,
   with how far the member has received and read the room's comments. */
package com.peldavik.sdk.chat.core.data.model;

import org.json.JSONObject;

public class PeldavikRoomMember {
    private String email;
    private String username;
    private long lastDeliveredCommentId;
    private long lastReadCommentId;

    public String getEmail() { return email; }

    public String getUsername() { return username; }

    public long getLastDeliveredCommentId() { return lastDeliveredCommentId; }

    public long getLastReadCommentId() { return lastReadCommentId; }

    static PeldavikRoomMember fromJson(JSONObject o) {
        PeldavikRoomMember m = new PeldavikRoomMember();
        m.email = o.optString("email");
        m.username = o.optString("username");
        m.lastDeliveredCommentId = o.optLong("lastDeliveredId");
        m.lastReadCommentId = o.optLong("lastReadId");
        return m;
    }

    JSONObject toJson() throws org.json.JSONException {
        return new JSONObject().put("email", email).put("username", username)
                .put("lastDeliveredId", lastDeliveredCommentId).put("lastReadId", lastReadCommentId);
    }
}
