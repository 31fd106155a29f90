/* Stand-in for the chat SDK com.peldavik.sdk.chat.core (no registry serves it): one chat message. A comment
   made here has id -1 until the chat server stores it; uniqueId (made here) names it on both sides. */
package com.peldavik.sdk.chat.core.data.model;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import com.peldavik.sdk.chat.core.PeldavikCore;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Date;
import java.util.UUID;
import java.util.regex.Pattern;

public class PeldavikComment implements Parcelable {
    public static final int STATE_FAILED = -1;
    public static final int STATE_PENDING = 0;
    public static final int STATE_SENDING = 1;
    /** On the chat server; 3 once every other member has received it, 4 once read (set by the server). */
    public static final int STATE_ON_PELDAVIK = 2;

    public enum Type { TEXT, LINK, REPLY, FILE }

    private static final Pattern LINK = Pattern.compile("(https?://|www\\.)\\S+");

    private long id = -1;
    private long roomId;
    private String uniqueId = "";
    private long commentBeforeId;
    private String message = "";
    private String sender = "";
    private String senderEmail = "";
    private Date time = new Date();
    private int state;
    private String rawType = "text";
    private JSONObject payload = new JSONObject();
    private PeldavikComment replyTo;
    private boolean downloading;

    public static PeldavikComment generateMessage(long roomId, String text) {
        PeldavikComment c = new PeldavikComment();
        c.roomId = roomId;
        c.uniqueId = "android_" + UUID.randomUUID();
        c.message = text;
        c.state = STATE_SENDING;
        PeldavikAccount me = PeldavikCore.getPeldavikAccount();
        if (me != null) {
            c.sender = me.getUsername();
            c.senderEmail = me.getEmail();
        }
        return c;
    }

    public static PeldavikComment generateFileAttachmentMessage(long roomId, String fileUrl, String caption, String fileName) {
        PeldavikComment c = generateMessage(roomId, "[file] " + fileUrl + " [/file]");
        c.rawType = "file_attachment";
        try {
            c.payload.put("url", fileUrl).put("caption", caption == null ? "" : caption).put("file_name", fileName);
        } catch (JSONException ignored) {
        }
        return c;
    }

    public static PeldavikComment generateReplyMessage(long roomId, String text, PeldavikComment repliedTo) {
        PeldavikComment c = generateMessage(roomId, text);
        c.rawType = "reply";
        c.replyTo = repliedTo;
        try {
            c.payload.put("replied_comment", repliedTo.toJson(false));
        } catch (JSONException ignored) {
        }
        return c;
    }

    public long getId() { return id; }

    public long getRoomId() { return roomId; }

    public void setRoomId(long roomId) { this.roomId = roomId; }

    public String getUniqueId() { return uniqueId; }

    public long getCommentBeforeId() { return commentBeforeId; }

    public String getMessage() { return message; }

    public String getSender() { return sender; }

    public void setSender(String sender) { this.sender = sender; }

    public String getSenderEmail() { return senderEmail; }

    public Date getTime() { return time; }

    public int getState() { return state; }

    public void setState(int state) { this.state = state; }

    public String getRawType() { return rawType; }

    /** The payload as JSON text ("{}" when there is none). */
    public String getExtraPayload() { return payload.toString(); }

    public PeldavikComment getReplyTo() { return replyTo; }

    public void setReplyTo(PeldavikComment replyTo) { this.replyTo = replyTo; }

    public boolean isDownloading() { return downloading; }

    public void setDownloading(boolean downloading) { this.downloading = downloading; }

    public Type getType() {
        if ("reply".equals(rawType)) return Type.REPLY;
        if (isAttachment()) return Type.FILE;
        return LINK.matcher(message).find() ? Type.LINK : Type.TEXT;
    }

    public boolean isAttachment() { return "file_attachment".equals(rawType); }

    public boolean isMyComment() {
        PeldavikAccount me = PeldavikCore.getPeldavikAccount();
        return me != null && senderEmail.equalsIgnoreCase(me.getEmail());
    }

    public String getCaption() { return payload.optString("caption"); }

    public Uri getAttachmentUri() {
        String url = payload.optString("url");
        return url.isEmpty() ? null : Uri.parse(url);
    }

    public String getAttachmentName() {
        String name = payload.optString("file_name");
        if (!name.isEmpty()) return name;
        String url = payload.optString("url");
        return url.substring(url.lastIndexOf('/') + 1);
    }

    /** The attachment's file extension without the dot, e.g. "jpeg"; "" when it has none. */
    public String getExtension() {
        String name = getAttachmentName();
        int dot = name.lastIndexOf('.');
        return dot < 0 ? "" : name.substring(dot + 1);
    }

    /** Same comment when the uniqueId is the same (its state and server id may differ). */
    @Override
    public boolean equals(Object o) {
        return o instanceof PeldavikComment && uniqueId.equals(((PeldavikComment) o).uniqueId);
    }

    @Override
    public int hashCode() { return uniqueId.hashCode(); }

    @Override
    public String toString() { return "PeldavikComment{" + id + ", " + uniqueId + ", room " + roomId + ", state " + state + ", " + message + "}"; }

    /** The comment as the chat server reads and writes it; the replied comment goes without its payload. */
    public JSONObject toJson(boolean withPayload) throws JSONException {
        return new JSONObject().put("id", id).put("roomId", roomId).put("uniqueId", uniqueId)
                .put("commentBeforeId", commentBeforeId).put("message", message).put("type", rawType)
                .put("senderEmail", senderEmail).put("senderName", sender).put("timestamp", time.getTime())
                .put("state", state).put("payload", withPayload ? payload : new JSONObject());
    }

    public static PeldavikComment fromJson(JSONObject o) {
        PeldavikComment c = new PeldavikComment();
        c.id = o.optLong("id", -1);
        c.roomId = o.optLong("roomId");
        c.uniqueId = o.optString("uniqueId");
        c.commentBeforeId = o.optLong("commentBeforeId");
        c.message = o.optString("message");
        c.rawType = o.optString("type", "text");
        c.senderEmail = o.optString("senderEmail");
        c.sender = o.optString("senderName");
        c.time = new Date(o.optLong("timestamp", System.currentTimeMillis()));
        c.state = o.optInt("state", STATE_ON_PELDAVIK);
        JSONObject payload = o.optJSONObject("payload");
        if (payload != null) c.payload = payload;
        JSONObject replied = c.payload.optJSONObject("replied_comment");
        if (replied != null) c.replyTo = fromJson(replied);
        return c;
    }

    @Override
    public int describeContents() { return 0; }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        try {
            dest.writeString(toJson(true).toString());
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    public static final Creator<PeldavikComment> CREATOR = new Creator<PeldavikComment>() {
        @Override
        public PeldavikComment createFromParcel(Parcel in) {
            try {
                return fromJson(new JSONObject(in.readString()));
            } catch (JSONException e) {
                throw new IllegalStateException(e);
            }
        }

        @Override
        public PeldavikComment[] newArray(int size) { return new PeldavikComment[size]; }
    };
}
