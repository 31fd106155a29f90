/*
 * Holds a meditation list entry, filled by Gson from JSON and parcelable for handing between
 * Android components. The Parcel constructor must read the thirteen fields in the same order
 * writeToParcel writes them; the nested Kategori is delegated to its own CREATOR and
 * writeToParcel. Unlike DetailMeditation, type here is non-null.
 */
package nozero.apps1.data.model.view

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class Meditation() : Parcelable {
    @SerializedName("link")
    @Expose
    lateinit var link: String

    @SerializedName("id")
    @Expose
    var id: Int? = null

    @SerializedName("categoryId")
    @Expose
    var categoryId: Int? = null

    @SerializedName("title")
    @Expose
    lateinit var title: String

    @SerializedName("coverImage")
    @Expose
    lateinit var coverImage: String

    @SerializedName("minutes")
    @Expose
    lateinit var minutes: String

    @SerializedName("description")
    @Expose
    lateinit var description: String

    @SerializedName("statusActive")
    @Expose
    var statusActive: Boolean? = null

    @SerializedName("isRecommended")
    @Expose
    var isRecommended: Boolean? = null

    /**
     * Bound to the JSON key category and nullable; a null value round-trips through the parcel as
     * null.
     */
    @SerializedName("category")
    @Expose
    var kategori: Kategori? = null

    @SerializedName("new")
    @Expose
    var new: Boolean? = null

    /**
     * Read back with readString()!!, so a parcel carrying null here makes the Parcel constructor
     * throw NullPointerException.
     */
    @SerializedName("type")
    @Expose
    lateinit var type: String

    @SerializedName("isPremium")
    @Expose
    var isPremium: Boolean? = null

    constructor(parcel: Parcel) : this() {
        link = parcel.readString()!!
        id = parcel.readValue(Int::class.java.classLoader) as? Int
        categoryId = parcel.readValue(Int::class.java.classLoader) as? Int
        title = parcel.readString()!!
        coverImage = parcel.readString()!!
        minutes = parcel.readString()!!
        description = parcel.readString()!!
        statusActive = parcel.readValue(Boolean::class.java.classLoader) as? Boolean
        isRecommended = parcel.readValue(Boolean::class.java.classLoader) as? Boolean
        // Uses the Kategori class loader to locate Kategori.CREATOR from the class name stored by
        // writeParcelable.
        kategori = parcel.readParcelable(Kategori::class.java.classLoader)
        new = parcel.readValue(Boolean::class.java.classLoader) as? Boolean
        type = parcel.readString()!!
        isPremium = parcel.readValue(Boolean::class.java.classLoader) as? Boolean
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(link)
        parcel.writeValue(id)
        parcel.writeValue(categoryId)
        parcel.writeString(title)
        parcel.writeString(coverImage)
        parcel.writeString(minutes)
        parcel.writeString(description)
        parcel.writeValue(statusActive)
        parcel.writeValue(isRecommended)
        // Writes the Kategori class name followed by its own fields, or a null marker when
        // kategori is null.
        parcel.writeParcelable(kategori, flags)
        parcel.writeValue(new)
        parcel.writeString(type)
        parcel.writeValue(isPremium)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Named CREATOR so the static field Android looks up by that name exists on Meditation.
     */
    companion object CREATOR : Parcelable.Creator<Meditation> {
        override fun createFromParcel(parcel: Parcel): Meditation {
            return Meditation(parcel)
        }

        override fun newArray(size: Int): Array<Meditation?> {
            return arrayOfNulls(size)
        }
    }
}
