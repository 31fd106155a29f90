/*
 * Holds one package record that Gson fills from JSON through the @SerializedName keys, and that
 * can be passed between Android components as a Parcelable. The Parcel constructor reads fields in
 * exactly the order writeToParcel writes them. Every Integer field is preceded by a presence byte,
 * every Boolean field is packed into one tri-state byte, and Strings and the description list are
 * written as they are. CREATOR rebuilds an instance from a Parcel. The getters and setters read
 * and assign fields directly, with no checks.
 */
package nozero.apps1.data.model.packages;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * All fields are boxed types, so a key missing from the JSON stays null instead of becoming 0 or
 * false, and the Parcel format below keeps that null across a round trip.
 */
public class NewDataPackage implements Parcelable {
    /**
     * Gson matches JSON keys to the annotation string, not to the Java field name. Renaming a
     * field leaves the mapping intact, but editing the string changes which JSON key fills it.
     */
    @SerializedName("adsOnly")
    private Boolean adsOnly;
    @SerializedName("changablePsycholog")
    private Boolean changablePsycholog;
    @SerializedName("clusterId")
    private Integer clusterId;
    @SerializedName("createdAt")
    private String createdAt;
    @SerializedName("description")
    private List<String> description;
    @SerializedName("duration")
    private Integer duration;
    @SerializedName("expiredDays")
    private Integer expiredDays;
    @SerializedName("highlightPrice")
    private Integer highlightPrice;
    @SerializedName("id")
    private Integer id;
    @SerializedName("initialPrice")
    private Integer initialPrice;
    @SerializedName("konselingPrice")
    private Integer konselingPrice;
    @SerializedName("meditationPrice")
    private Integer meditationPrice;
    @SerializedName("meditationType")
    private String meditationType;
    @SerializedName("name")
    private String name;
    @SerializedName("packageType")
    private String packageType;
    @SerializedName("position")
    private Integer position;
    @SerializedName("priceCut")
    private Integer priceCut;
    @SerializedName("pricePerSession")
    private Integer pricePerSession;
    @SerializedName("priceTotal")
    private Integer priceTotal;
    @SerializedName("psychologType")
    private String psychologType;
    @SerializedName("statusActive")
    private Boolean statusActive;
    @SerializedName("subscriptionInterval")
    private Integer subscriptionInterval;
    @SerializedName("totalSession")
    private Integer totalSession;
    @SerializedName("type")
    private String type;
    @SerializedName("updatedAt")
    private String updatedAt;
    @SerializedName("warranty")
    private Boolean warranty;
    /**
     * Its accessors are named getInstant and setInstant. Gson still binds this field to the
     * "isInstant" key through the annotation, whatever the accessors are called.
     */
    @SerializedName("isInstant")
    private Boolean isInstant;

    /**
     * Must consume bytes in the same order and count as writeToParcel. Adding, removing or
     * reordering a field on one side only shifts every later read and yields wrong values.
     */
    protected NewDataPackage(Parcel in) {
        byte tmpAdsOnly = in.readByte();
        // Decodes the tri-state byte: 0 becomes null, 1 becomes true, and any other value becomes
        // false. writeToParcel writes 2 for false, so true, false and null all survive the round
        // trip.
        adsOnly = tmpAdsOnly == 0 ? null : tmpAdsOnly == 1;
        byte tmpChangablePsycholog = in.readByte();
        changablePsycholog = tmpChangablePsycholog == 0 ? null : tmpChangablePsycholog == 1;
        // A 0 presence byte means null and no int follows. Any other value means the next four
        // bytes are the int. Reading the int unconditionally would misalign every field after this
        // one.
        if (in.readByte() == 0) {
            clusterId = null;
        } else {
            clusterId = in.readInt();
        }
        // readString returns null when null was written, so createdAt keeps a null from the
        // sender.
        createdAt = in.readString();
        // createStringArrayList returns null if writeStringList was given null, and otherwise a
        // new ArrayList with the same strings in order.
        description = in.createStringArrayList();
        if (in.readByte() == 0) {
            duration = null;
        } else {
            duration = in.readInt();
        }
        if (in.readByte() == 0) {
            expiredDays = null;
        } else {
            expiredDays = in.readInt();
        }
        if (in.readByte() == 0) {
            highlightPrice = null;
        } else {
            highlightPrice = in.readInt();
        }
        if (in.readByte() == 0) {
            id = null;
        } else {
            id = in.readInt();
        }
        if (in.readByte() == 0) {
            initialPrice = null;
        } else {
            initialPrice = in.readInt();
        }
        if (in.readByte() == 0) {
            konselingPrice = null;
        } else {
            konselingPrice = in.readInt();
        }
        if (in.readByte() == 0) {
            meditationPrice = null;
        } else {
            meditationPrice = in.readInt();
        }
        // Three Strings in a row. Their order here must match the writeString calls for
        // meditationType, name and packageType.
        meditationType = in.readString();
        name = in.readString();
        packageType = in.readString();
        if (in.readByte() == 0) {
            position = null;
        } else {
            position = in.readInt();
        }
        if (in.readByte() == 0) {
            priceCut = null;
        } else {
            priceCut = in.readInt();
        }
        if (in.readByte() == 0) {
            pricePerSession = null;
        } else {
            pricePerSession = in.readInt();
        }
        if (in.readByte() == 0) {
            priceTotal = null;
        } else {
            priceTotal = in.readInt();
        }
        psychologType = in.readString();
        // statusActive sits between psychologType and subscriptionInterval in the stream, and uses
        // the same 0/1/other decoding as adsOnly.
        byte tmpStatusActive = in.readByte();
        statusActive = tmpStatusActive == 0 ? null : tmpStatusActive == 1;
        if (in.readByte() == 0) {
            subscriptionInterval = null;
        } else {
            subscriptionInterval = in.readInt();
        }
        if (in.readByte() == 0) {
            totalSession = null;
        } else {
            totalSession = in.readInt();
        }
        // type and updatedAt are read as plain Strings, then the last two tri-state Booleans
        // follow.
        type = in.readString();
        updatedAt = in.readString();
        byte tmpWarranty = in.readByte();
        warranty = tmpWarranty == 0 ? null : tmpWarranty == 1;
        byte tmpIsInstant = in.readByte();
        // isInstant is the last value in the stream. Nothing is read after it, so a new field must
        // be appended to both methods in matching position.
        isInstant = tmpIsInstant == 0 ? null : tmpIsInstant == 1;
    }

    /**
     * The Parcelable mechanism finds this public static field by the name CREATOR. Renaming it or
     * making it non-static stops the framework from rebuilding instances.
     */
    public static final Creator<NewDataPackage> CREATOR = new Creator<NewDataPackage>() {
        @Override
        public NewDataPackage createFromParcel(Parcel in) {
            // Delegates all decoding to the protected constructor, so the read order lives in one
            // place.
            return new NewDataPackage(in);
        }

        @Override
        public NewDataPackage[] newArray(int size) {
            // Returns an array of the requested size whose elements are all null, for callers that
            // then fill it.
            return new NewDataPackage[size];
        }
    };

    /**
     * Writes every field in the order the Parcel constructor reads them. The flags argument is not
     * used.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Encodes a Boolean as one byte: null is 0, true is 1, false is 2. False cannot use 0
        // because 0 is kept for null. For example, adsOnly = false writes 2, which the reader maps
        // back to false.
        dest.writeByte((byte) (adsOnly == null ? 0 : adsOnly ? 1 : 2));
        dest.writeByte((byte) (changablePsycholog == null ? 0 : changablePsycholog ? 1 : 2));
        // For example, clusterId = 7 writes byte 1 and then int 7, while a null clusterId writes
        // only byte 0. The reader depends on that missing int.
        if (clusterId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(clusterId);
        }
        dest.writeString(createdAt);
        // writeStringList accepts a null list and marks it, so createStringArrayList can restore
        // null instead of an empty list.
        dest.writeStringList(description);
        if (duration == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(duration);
        }
        if (expiredDays == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(expiredDays);
        }
        if (highlightPrice == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(highlightPrice);
        }
        // id follows the same presence-byte rule, so a package with no id survives parceling with
        // id still null.
        if (id == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(id);
        }
        if (initialPrice == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(initialPrice);
        }
        if (konselingPrice == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(konselingPrice);
        }
        if (meditationPrice == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(meditationPrice);
        }
        dest.writeString(meditationType);
        dest.writeString(name);
        dest.writeString(packageType);
        if (position == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(position);
        }
        if (priceCut == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(priceCut);
        }
        if (pricePerSession == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(pricePerSession);
        }
        if (priceTotal == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(priceTotal);
        }
        dest.writeString(psychologType);
        // Uses the same tri-state encoding as adsOnly. Its place after psychologType must match
        // the read in the constructor.
        dest.writeByte((byte) (statusActive == null ? 0 : statusActive ? 1 : 2));
        if (subscriptionInterval == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(subscriptionInterval);
        }
        if (totalSession == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(totalSession);
        }
        dest.writeString(type);
        dest.writeString(updatedAt);
        dest.writeByte((byte) (warranty == null ? 0 : warranty ? 1 : 2));
        // Written last, matching the constructor's final read.
        dest.writeByte((byte) (isInstant == null ? 0 : isInstant ? 1 : 2));
    }

    /**
     * Returns 0 because no field holds a file descriptor or other special object.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * @return The adsOnly
     */
    public Boolean getAdsOnly() {
        // Can return null. Assigning the result to a primitive boolean unboxes it and throws
        // NullPointerException when it is null; the same holds for the other Boolean and Integer
        // getters.
        return adsOnly;
    }

    /**
     * @param adsOnly The adsOnly
     */
    public void setAdsOnly(Boolean adsOnly) {
        this.adsOnly = adsOnly;
    }

    /**
     * @return The changablePsycholog
     */
    public Boolean getChangablePsycholog() {
        return changablePsycholog;
    }

    /**
     * @param changablePsycholog The changablePsycholog
     */
    public void setChangablePsycholog(Boolean changablePsycholog) {
        this.changablePsycholog = changablePsycholog;
    }

    /**
     * @return The clusterId
     */
    public Integer getClusterId() {
        return clusterId;
    }

    /**
     * @param clusterId The clusterId
     */
    public void setClusterId(Integer clusterId) {
        this.clusterId = clusterId;
    }

    /**
     * @return The createdAt
     */
    public String getCreatedAt() {
        return createdAt;
    }

    /**
     * @param createdAt The createdAt
     */
    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    /**
     * @return The description
     */
    public List<String> getDescription() {
        // Returns the stored list itself, so changes a caller makes to it also change this object
        // and whatever is later written to a Parcel.
        return description;
    }

    /**
     * @param description The description
     */
    public void setDescription(List<String> description) {
        // Stores the reference it is given. Later changes to that list by the caller show up here.
        this.description = description;
    }

    /**
     * @return The duration
     */
    public Integer getDuration() {
        return duration;
    }

    /**
     * @param duration The duration
     */
    public void setDuration(Integer duration) {
        this.duration = duration;
    }

    /**
     * @return The expiredDays
     */
    public Integer getExpiredDays() {
        return expiredDays;
    }

    /**
     * @param expiredDays The expiredDays
     */
    public void setExpiredDays(Integer expiredDays) {
        this.expiredDays = expiredDays;
    }

    /**
     * @return The highlightPrice
     */
    public Integer getHighlightPrice() {
        return highlightPrice;
    }

    /**
     * @param highlightPrice The highlightPrice
     */
    public void setHighlightPrice(Integer highlightPrice) {
        this.highlightPrice = highlightPrice;
    }

    /**
     * @return The id
     */
    public Integer getId() {
        // Can be null when the JSON had no id or the sender parceled a null id, so compare with
        // equals rather than after unboxing.
        return id;
    }

    /**
     * @param id The id
     */
    public void setId(Integer id) {
        this.id = id;
    }

    /**
     * @return The initialPrice
     */
    public Integer getInitialPrice() {
        return initialPrice;
    }

    /**
     * @param initialPrice The initialPrice
     */
    public void setInitialPrice(Integer initialPrice) {
        this.initialPrice = initialPrice;
    }

    /**
     * @return The konselingPrice
     */
    public Integer getKonselingPrice() {
        return konselingPrice;
    }

    /**
     * @param konselingPrice The konselingPrice
     */
    public void setKonselingPrice(Integer konselingPrice) {
        this.konselingPrice = konselingPrice;
    }

    /**
     * @return The meditationPrice
     */
    public Integer getMeditationPrice() {
        return meditationPrice;
    }

    /**
     * @param meditationPrice The meditationPrice
     */
    public void setMeditationPrice(Integer meditationPrice) {
        this.meditationPrice = meditationPrice;
    }

    /**
     * @return The meditationType
     */
    public String getMeditationType() {
        return meditationType;
    }

    /**
     * @param meditationType The meditationType
     */
    public void setMeditationType(String meditationType) {
        this.meditationType = meditationType;
    }

    /**
     * @return The name
     */
    public String getName() {
        return name;
    }

    /**
     * @param name The name
     */
    public void setName(String name) {
        this.name = name;
    }

    /**
     * @return The packageType
     */
    public String getPackageType() {
        return packageType;
    }

    /**
     * @param packageType The packageType
     */
    public void setPackageType(String packageType) {
        this.packageType = packageType;
    }

    /**
     * @return The position
     */
    public Integer getPosition() {
        return position;
    }

    /**
     * @param position The position
     */
    public void setPosition(Integer position) {
        this.position = position;
    }

    /**
     * @return The priceCut
     */
    public Integer getPriceCut() {
        return priceCut;
    }

    /**
     * @param priceCut The priceCut
     */
    public void setPriceCut(Integer priceCut) {
        this.priceCut = priceCut;
    }

    /**
     * @return The pricePerSession
     */
    public Integer getPricePerSession() {
        return pricePerSession;
    }

    /**
     * @param pricePerSession The pricePerSession
     */
    public void setPricePerSession(Integer pricePerSession) {
        this.pricePerSession = pricePerSession;
    }

    /**
     * @return The priceTotal
     */
    public Integer getPriceTotal() {
        // Returns the stored value as is. Nothing in this class computes priceTotal from
        // pricePerSession, totalSession or priceCut.
        return priceTotal;
    }

    /**
     * @param priceTotal The priceTotal
     */
    public void setPriceTotal(Integer priceTotal) {
        this.priceTotal = priceTotal;
    }

    /**
     * @return The psychologType
     */
    public String getPsychologType() {
        return psychologType;
    }

    /**
     * @param psychologType The psychologType
     */
    public void setPsychologType(String psychologType) {
        this.psychologType = psychologType;
    }

    /**
     * @return The statusActive
     */
    public Boolean getStatusActive() {
        return statusActive;
    }

    /**
     * @param statusActive The statusActive
     */
    public void setStatusActive(Boolean statusActive) {
        this.statusActive = statusActive;
    }

    /**
     * @return The subscriptionInterval
     */
    public Integer getSubscriptionInterval() {
        return subscriptionInterval;
    }

    /**
     * @param subscriptionInterval The subscriptionInterval
     */
    public void setSubscriptionInterval(Integer subscriptionInterval) {
        this.subscriptionInterval = subscriptionInterval;
    }

    /**
     * @return The totalSession
     */
    public Integer getTotalSession() {
        return totalSession;
    }

    /**
     * @param totalSession The totalSession
     */
    public void setTotalSession(Integer totalSession) {
        this.totalSession = totalSession;
    }

    /**
     * @return The type
     */
    public String getType() {
        return type;
    }

    /**
     * @param type The type
     */
    public void setType(String type) {
        this.type = type;
    }

    /**
     * @return The updatedAt
     */
    public String getUpdatedAt() {
        return updatedAt;
    }

    /**
     * @param updatedAt The updatedAt
     */
    public void setUpdatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
    }

    /**
     * @return The warranty
     */
    public Boolean getWarranty() {
        return warranty;
    }

    /**
     * @param warranty The warranty
     */
    public void setWarranty(Boolean warranty) {
        this.warranty = warranty;
    }

    /**
     * @return The isInstant
     */
    public Boolean getInstant() {
        // Reads the isInstant field. Because the accessor is not named getIsInstant, bean-style
        // tools would see a property called instant.
        return isInstant;
    }

    /**
     * @param isInstant The isInstant
     */
    public void setInstant(Boolean isInstant) {
        // Accepts null, which writeToParcel encodes as byte 0.
        this.isInstant = isInstant;
    }

}
