package nozero.apps1.data.model.finishmeditation;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Badges of one kind (day streak, minutes, sessions), grouped by the server into lists. Datum is
 * Parcelable because the badge screen hands a list of them to the streak list screen.
 */
public class BadgeDay2 {

    /**
     * The outer list groups badges by kind. Either level is null when its key is missing.
     */
    @SerializedName("data")
    private List<List<Datum>> mData;

    /**
     * Returns the parsed list itself, not a copy, and may be null.
     */
    public List<List<Datum>> getmData() {
        return mData;
    }

    public static class Datum implements Parcelable {

        @SerializedName("name")
        private String name;

        @SerializedName("description")
        private String description;

        /**
         * Integer, so a missing requirement stays null, which is why the parcel code writes a flag
         * byte for it.
         */
        @SerializedName("requirement")
        private Integer requirement;

        /**
         * Primitive boolean, so a missing status parses as false.
         */
        @SerializedName("status")
        private boolean status;

        @SerializedName("linkS3")
        private String linkS3;

        /**
         * Fallback image link, used when linkS3 is absent.
         */
        @SerializedName("links33")
        private String mLinks33;

        /**
         * Must read fields in exactly the order writeToParcel writes them. A change on one side
         * alone shifts every later field.
         */
        protected Datum(Parcel in) {
            name = in.readString();
            description = in.readString();
            // A flag byte comes first: 0 means null, any other value means an int follows.
            requirement = in.readByte() == 0 ? null : in.readInt();
            // status travels as one byte: 0 is false, anything else true.
            status = in.readByte() != 0;
            linkS3 = in.readString();
            mLinks33 = in.readString();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(name);
            dest.writeString(description);
            // Writes flag 0 alone for null, or flag 1 followed by the int, matching the reader.
            if (requirement == null) {
                dest.writeByte((byte) 0);
            } else {
                dest.writeByte((byte) 1);
                dest.writeInt(requirement);
            }
            dest.writeByte((byte) (status ? 1 : 0));
            dest.writeString(linkS3);
            dest.writeString(mLinks33);
        }

        @Override
        public int describeContents() {
            // No file descriptors are written, so there are no content flags.
            return 0;
        }

        public static final Creator<Datum> CREATOR = new Creator<Datum>() {
            @Override
            public Datum createFromParcel(Parcel in) {
                return new Datum(in);
            }

            @Override
            public Datum[] newArray(int size) {
                return new Datum[size];
            }
        };

        public String getName() {
            return name;
        }

        public String getDescription() {
            return description;
        }

        public Integer getRequirement() {
            return requirement;
        }

        public boolean getStatus() {
            return status;
        }

        public String getLinkS3() {
            return linkS3;
        }

        public String getmLinks33() {
            return mLinks33;
        }
    }
}
