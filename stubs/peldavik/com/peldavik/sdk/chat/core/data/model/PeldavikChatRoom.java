/* Stand-in for the chat SDK com.peldavik.sdk.chat.core (no registry serves it): a chat room as the chat
   server reports it to the logged-in user (members, unread count, last comment). */
package com.peldavik.sdk.chat.core.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class PeldavikChatRoom implements Parcelable {
    private long id;
    private int unreadCount;
    private List<PeldavikRoomMember> member = new ArrayList<>();
    /** A room without comments has an empty last comment with id 0 (not null). */
    private PeldavikComment lastComment = noComment();

    public long getId() { return id; }

    public int getUnreadCount() { return unreadCount; }

    public void setUnreadCount(int unreadCount) { this.unreadCount = unreadCount; }

    public List<PeldavikRoomMember> getMember() { return member; }

    public PeldavikComment getLastComment() { return lastComment; }

    public void setLastComment(PeldavikComment lastComment) { this.lastComment = lastComment; }

    public static PeldavikChatRoom fromJson(JSONObject o) {
        PeldavikChatRoom r = new PeldavikChatRoom();
        r.id = o.optLong("id");
        r.unreadCount = o.optInt("unreadCount");
        JSONArray members = o.optJSONArray("members");
        for (int i = 0; members != null && i < members.length(); i++) r.member.add(PeldavikRoomMember.fromJson(members.optJSONObject(i)));
        JSONObject last = o.optJSONObject("lastComment");
        if (last != null) r.lastComment = PeldavikComment.fromJson(last);
        return r;
    }

    private static PeldavikComment noComment() {
        return PeldavikComment.fromJson(new JSONObject(Collections.singletonMap("id", 0)));
    }

    JSONObject toJson() throws JSONException {
        JSONArray members = new JSONArray();
        for (PeldavikRoomMember m : member) members.put(m.toJson());
        return new JSONObject().put("id", id).put("unreadCount", unreadCount).put("members", members)
                .put("lastComment", lastComment == null ? null : lastComment.toJson(true));
    }

    @Override
    public int describeContents() { return 0; }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        try {
            dest.writeString(toJson().toString());
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    public static final Creator<PeldavikChatRoom> CREATOR = new Creator<PeldavikChatRoom>() {
        @Override
        public PeldavikChatRoom createFromParcel(Parcel in) {
            try {
                return fromJson(new JSONObject(in.readString()));
            } catch (JSONException e) {
                throw new IllegalStateException(e);
            }
        }

        @Override
        public PeldavikChatRoom[] newArray(int size) { return new PeldavikChatRoom[size]; }
    };
}
