package nozero.apps1.sqlite;

import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

/**
 * A finished (or left) play not yet sent to the server; createdAt is "yyyy-MM-dd HH:mm:ss" local
 * time. Rows are deleted once meditation-download/sync accepted them.
 */
@Entity(tableName = "finish")
public class Finish {

    /**
     * Local id; deleting a row after sync matches on this field.
     */
    @PrimaryKey(autoGenerate = true)
    private int id;
    private String userId;
    private int classId;
    private int sessionId;
    private String status;
    private int duration;
    /**
     * With this fixed-width format, text order equals time order, e.g. "2023-01-02 09:00:00" sorts
     * before "2023-01-10 08:00:00".
     */
    private String createdAt;

    public Finish() {
    }

    @Ignore
    public Finish(String userId, int classId, int sessionId, String status, int duration, String createdAt) {
        this.userId = userId;
        this.classId = classId;
        this.sessionId = sessionId;
        this.status = status;
        this.duration = duration;
        this.createdAt = createdAt;
    }

    public int getId() { return id; }

    public void setId(int id) { this.id = id; }

    public String getUserId() { return userId; }

    public void setUserId(String userId) { this.userId = userId; }

    public int getClassId() { return classId; }

    public void setClassId(int classId) { this.classId = classId; }

    public int getSessionId() { return sessionId; }

    public void setSessionId(int sessionId) { this.sessionId = sessionId; }

    public String getStatus() { return status; }

    public void setStatus(String status) { this.status = status; }

    public int getDuration() { return duration; }

    public void setDuration(int duration) { this.duration = duration; }

    public String getCreatedAt() { return createdAt; }

    public void setCreatedAt(String createdAt) { this.createdAt = createdAt; }
}
