package nozero.apps1.data.model.payment;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Pay method groups (bank transfer, e-wallet, card, ...) with their methods. selected and
 * identifier2 (the group's identifier) are set by the payment screen on the method the user picks.
 */
public class PricingMethod {

    @SerializedName("data")
    private List<DataResult> data;

    public List<DataResult> getData() {
        return data;
    }

    public static class DataResult {

        @SerializedName("id")
        private Integer id;

        @SerializedName("identifier")
        private String identifier;

        @SerializedName("name")
        private String name;

        @SerializedName("methods")
        private List<DataMethod> methods;

        public Integer getId() {
            return id;
        }

        public String getIdentifier() {
            return identifier;
        }

        public String getName() {
            return name;
        }

        public List<DataMethod> getMethods() {
            return methods;
        }
    }

    /**
     * Parcelable so a picked method can travel in an Intent or Bundle. Gson fills the reply
     * fields, and the screen fills identifier2 and selected.
     */
    public static class DataMethod implements Parcelable {

        @SerializedName("id")
        private Integer id;

        @SerializedName("identifier")
        private String identifier;

        @SerializedName("name")
        private String name;

        @SerializedName("logoLink")
        private String logoLink;

        /**
         * It has no annotation, so Gson still maps a JSON key of the same name if one arrives.
         */
        private String identifier2;

        private Boolean selected;

        /**
         * Reads must follow writeToParcel's order field by field. A change to one needs the same
         * change to the other.
         */
        protected DataMethod(Parcel in) {
            // A flag byte comes before the int so that a null id survives the round trip. 0 means
            // null, and any other value means an int follows.
            id = in.readByte() == 0 ? null : in.readInt();
            identifier = in.readString();
            name = in.readString();
            logoLink = in.readString();
            identifier2 = in.readString();
            byte tmpSelected = in.readByte();
            // 0 reads as null and 1 as true. Any other byte reads as false, which covers the 2
            // that writeToParcel writes.
            selected = tmpSelected == 0 ? null : tmpSelected == 1;
        }

        public static final Creator<DataMethod> CREATOR = new Creator<DataMethod>() {
            @Override
            public DataMethod createFromParcel(Parcel in) {
                return new DataMethod(in);
            }

            @Override
            public DataMethod[] newArray(int size) {
                return new DataMethod[size];
            }
        };

        /**
         * Same order as the Parcel constructor; selected uses 0 for null, 1 for true, 2 for false.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            if (id == null) {
                dest.writeByte((byte) 0);
            } else {
                dest.writeByte((byte) 1);
                dest.writeInt(id);
            }
            dest.writeString(identifier);
            dest.writeString(name);
            dest.writeString(logoLink);
            dest.writeString(identifier2);
            dest.writeByte((byte) (selected == null ? 0 : selected ? 1 : 2));
        }

        @Override
        public int describeContents() {
            // 0 means the parcel carries no file descriptors.
            return 0;
        }

        public Integer getId() {
            return id;
        }

        public String getIdentifier() {
            return identifier;
        }

        public String getName() {
            return name;
        }

        public String getLogoLink() {
            return logoLink;
        }

        public String getIdentifier2() {
            return identifier2;
        }

        public void setIdentifier2(String identifier2) {
            this.identifier2 = identifier2;
        }

        public Boolean getSelected() {
            return selected;
        }

        public void setSelected(Boolean selected) {
            this.selected = selected;
        }
    }
}
