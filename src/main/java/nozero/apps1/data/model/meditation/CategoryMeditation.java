package nozero.apps1.data.model.meditation;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * A meditation topic (category). The meditation tab also builds marker entries that only carry a
 * name ("extendAkses", "freeAkses") and sets type itself ("meditasi" or "lelap").
 */
public class CategoryMeditation implements Parcelable {

    @SerializedName("id")
    private Integer id;

    @SerializedName("name")
    private String name;

    @SerializedName("description")
    private String description;

    @SerializedName("color")
    private String color;

    @SerializedName("link")
    private String link;

    @SerializedName("image2Link")
    private String image2Link;

    @SerializedName("statusActive")
    private Boolean statusActive;

    @SerializedName("type")
    private String type;

    /**
     * A no-arg constructor for Gson and for the marker entries the meditation tab builds with only
     * a name and type.
     */
    public CategoryMeditation() {
    }

    /**
     * Must read fields in exactly the order writeToParcel writes them. A change on one side alone
     * shifts every later field.
     */
    protected CategoryMeditation(Parcel in) {
        // Flag byte 0 means a null id. Any other value means an int follows.
        id = in.readByte() == 0 ? null : in.readInt();
        name = in.readString();
        description = in.readString();
        color = in.readString();
        link = in.readString();
        image2Link = in.readString();
        byte tmpStatusActive = in.readByte();
        // Three states: 0 is null, 1 is true, any other byte (2 when written) is false.
        statusActive = tmpStatusActive == 0 ? null : tmpStatusActive == 1;
        type = in.readString();
    }

    public static final Creator<CategoryMeditation> CREATOR = new Creator<CategoryMeditation>() {
        @Override
        public CategoryMeditation createFromParcel(Parcel in) {
            return new CategoryMeditation(in);
        }

        @Override
        public CategoryMeditation[] newArray(int size) {
            return new CategoryMeditation[size];
        }
    };

    /**
     * Same order as the Parcel constructor; Booleans use 0 for null, 1 for true, 2 for false.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The flag byte lets a null id survive the round trip. An id of 0 and a null id stay
        // distinct.
        if (id == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(id);
        }
        dest.writeString(name);
        dest.writeString(description);
        dest.writeString(color);
        dest.writeString(link);
        dest.writeString(image2Link);
        dest.writeByte((byte) (statusActive == null ? 0 : statusActive ? 1 : 2));
        dest.writeString(type);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public Integer getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    /**
     * Together with setType, lets marker entries be built without an id or other fields.
     */
    public void setName(String name) {
        this.name = name;
    }

    public String getDescription() {
        return description;
    }

    public String getColor() {
        return color;
    }

    public String getLink() {
        return link;
    }

    public String getImage2Link() {
        return image2Link;
    }

    public Boolean getStatusActive() {
        return statusActive;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
