package nozero.apps1.sqlite;

import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

/**
 * A cached meditation session and its offline state. sessionId, classId and categoryId are the
 * server's ids; description holds the description parts joined by "#####"; audioData is the
 * downloaded audio's URI, which is also its key in the download cache.
 */
@Entity(tableName = "session")
public class Session {

    /**
     * Local id; updateSession and delete match on it, not on sessionId.
     */
    @PrimaryKey(autoGenerate = true)
    private int id;
    private int categoryId;
    private int classId;
    private int sessionId;
    private String title;
    /**
     * Description parts must not contain "#####", or they come apart at the wrong places when
     * split.
     */
    private String description;
    private boolean free;
    private boolean history;
    /**
     * Neither constructor sets download or audioData, so a new row starts as not downloaded with
     * no audio.
     */
    private boolean download;
    private String audioData;

    public Session() {
    }

    @Ignore
    public Session(int categoryId, int classId, int sessionId, String title, String description, boolean free, boolean history) {
        this.categoryId = categoryId;
        this.classId = classId;
        this.sessionId = sessionId;
        this.title = title;
        this.description = description;
        this.free = free;
        this.history = history;
    }

    public int getId() { return id; }

    public void setId(int id) { this.id = id; }

    public int getCategoryId() { return categoryId; }

    public void setCategoryId(int categoryId) { this.categoryId = categoryId; }

    public int getClassId() { return classId; }

    public void setClassId(int classId) { this.classId = classId; }

    public int getSessionId() { return sessionId; }

    public void setSessionId(int sessionId) { this.sessionId = sessionId; }

    public String getTitle() { return title; }

    public void setTitle(String title) { this.title = title; }

    public String getDescription() { return description; }

    public void setDescription(String description) { this.description = description; }

    public boolean isFree() { return free; }

    public void setFree(boolean free) { this.free = free; }

    public boolean isHistory() { return history; }

    public void setHistory(boolean history) { this.history = history; }

    public boolean isDownload() { return download; }

    public void setDownload(boolean download) { this.download = download; }

    public String getAudioData() { return audioData; }

    public void setAudioData(String audioData) { this.audioData = audioData; }

    @Override
    public String toString() {
        // Leaves out description and audioData to keep log lines short.
        return "Session{id=" + id + ", sessionId=" + sessionId + ", classId=" + classId + ", download=" + download + "}";
    }
}
