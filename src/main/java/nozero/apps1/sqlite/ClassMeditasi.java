package nozero.apps1.sqlite;

import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

/**
 * A cached meditation class. classId and categoryId are the server's ids; imageData is the path of
 * the saved cover image; idServer is the id the server gave the download (meditation-download/store),
 * needed to delete it again.
 */
@Entity(tableName = "class_meditasi")
public class ClassMeditasi {

    @PrimaryKey(autoGenerate = true)
    private int id;
    /**
     * Primitive ints: a server id that was never set is stored as 0, not null.
     */
    private int classId;
    private int categoryId;
    private String title;
    private String type;
    /**
     * Kept as the text it arrives as, not as a number.
     */
    private String minutes;
    /**
     * Empty or null until the cover image is saved to a file.
     */
    private String imageData;
    private String description;
    private boolean statusActive;
    private boolean newClass;
    private boolean recommended;
    private boolean premium;
    private boolean downloadable;
    /**
     * Null until the download is registered with the server; the constructor never sets it.
     */
    private String idServer;

    public ClassMeditasi() {
    }

    @Ignore
    public ClassMeditasi(int classId, int categoryId, String title, String type, String minutes, String imageData,
                         String description, boolean statusActive, boolean newClass, boolean recommended,
                         boolean premium, boolean downloadable) {
        this.classId = classId;
        this.categoryId = categoryId;
        this.title = title;
        this.type = type;
        this.minutes = minutes;
        this.imageData = imageData;
        this.description = description;
        this.statusActive = statusActive;
        this.newClass = newClass;
        this.recommended = recommended;
        this.premium = premium;
        this.downloadable = downloadable;
    }

    public int getId() { return id; }

    public void setId(int id) { this.id = id; }

    public int getClassId() { return classId; }

    public void setClassId(int classId) { this.classId = classId; }

    public int getCategoryId() { return categoryId; }

    public void setCategoryId(int categoryId) { this.categoryId = categoryId; }

    public String getTitle() { return title; }

    public void setTitle(String title) { this.title = title; }

    public String getType() { return type; }

    public void setType(String type) { this.type = type; }

    public String getMinutes() { return minutes; }

    public void setMinutes(String minutes) { this.minutes = minutes; }

    public String getImageData() { return imageData; }

    public void setImageData(String imageData) { this.imageData = imageData; }

    public String getDescription() { return description; }

    public void setDescription(String description) { this.description = description; }

    public boolean isStatusActive() { return statusActive; }

    public void setStatusActive(boolean statusActive) { this.statusActive = statusActive; }

    public boolean isNewClass() { return newClass; }

    public void setNewClass(boolean newClass) { this.newClass = newClass; }

    public boolean isRecommended() { return recommended; }

    public void setRecommended(boolean recommended) { this.recommended = recommended; }

    public boolean isPremium() { return premium; }

    public void setPremium(boolean premium) { this.premium = premium; }

    public boolean isDownloadable() { return downloadable; }

    public void setDownloadable(boolean downloadable) { this.downloadable = downloadable; }

    public String getIdServer() { return idServer; }

    public void setIdServer(String idServer) { this.idServer = idServer; }
}
