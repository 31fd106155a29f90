package nozero.apps1.sqlite;

import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

/**
 * A cached meditation category. categoryId is the server's id; playImage is a saved file path or a
 * Base64 PNG, empty until the image is downloaded.
 */
@Entity(tableName = "category")
public class Category {

    @PrimaryKey(autoGenerate = true)
    private int id;
    /**
     * Boxed types, so these columns may hold null; loadCategoryById(null) matches no row, because
     * SQL "= NULL" is never true.
     */
    private Integer categoryId;
    private String name;
    private String description;
    private Boolean statusActive;
    private String playImage;
    private String color;

    public Category() {
    }

    @Ignore
    public Category(String name, String description, Boolean statusActive, String playImage, String color, Integer categoryId) {
        this.name = name;
        this.description = description;
        this.statusActive = statusActive;
        this.playImage = playImage;
        this.color = color;
        this.categoryId = categoryId;
    }

    public int getId() { return id; }

    public void setId(int id) { this.id = id; }

    public Integer getCategoryId() { return categoryId; }

    public void setCategoryId(Integer categoryId) { this.categoryId = categoryId; }

    public String getName() { return name; }

    public void setName(String name) { this.name = name; }

    public String getDescription() { return description; }

    public void setDescription(String description) { this.description = description; }

    public Boolean getStatusActive() { return statusActive; }

    public void setStatusActive(Boolean statusActive) { this.statusActive = statusActive; }

    public String getPlayImage() { return playImage; }

    public void setPlayImage(String playImage) { this.playImage = playImage; }

    public String getColor() { return color; }

    public void setColor(String color) { this.color = color; }

    @Override
    public String toString() {
        // Leaves out playImage, which can be a long Base64 string.
        return "Category{id=" + id + ", categoryId=" + categoryId + ", name=" + name + "}";
    }
}
