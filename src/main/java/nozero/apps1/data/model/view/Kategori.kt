/*
 * Describes a category, filled by Gson from JSON and parcelable so it can travel between Android
 * components or sit nested inside Meditation. writeToParcel and the Parcel constructor handle the
 * eight fields in the same order, and that order must stay matched.
 */
package nozero.apps1.data.model.view

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class Kategori() : Parcelable {
    @SerializedName("link")
    @Expose
    lateinit var link: String

    @SerializedName("id")
    @Expose
    var id: Int? = null

    @SerializedName("name")
    @Expose
    lateinit var name: String

    @SerializedName("description")
    @Expose
    lateinit var description: String

    @SerializedName("statusActive")
    @Expose
    var statusActive: Boolean? = null

    @SerializedName("image")
    @Expose
    lateinit var image: String

    @SerializedName("color")
    @Expose
    lateinit var color: String

    @SerializedName("typeId")
    @Expose
    var typeId: Int? = null

    constructor(parcel: Parcel) : this() {
        link = parcel.readString()!!
        // Boxed Int and Boolean fields go through writeValue and readValue, which keep a type tag
        // so null survives the round trip.
        id = parcel.readValue(Int::class.java.classLoader) as? Int
        name = parcel.readString()!!
        description = parcel.readString()!!
        statusActive = parcel.readValue(Boolean::class.java.classLoader) as? Boolean
        image = parcel.readString()!!
        color = parcel.readString()!!
        typeId = parcel.readValue(Int::class.java.classLoader) as? Int
    }

    /**
     * Throws if a lateinit field is still unset when called.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(link)
        parcel.writeValue(id)
        parcel.writeString(name)
        parcel.writeString(description)
        parcel.writeValue(statusActive)
        parcel.writeString(image)
        parcel.writeString(color)
        parcel.writeValue(typeId)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Kategori> {
        override fun createFromParcel(parcel: Parcel): Kategori {
            return Kategori(parcel)
        }

        /**
         * Returns an array of the requested size filled with nulls, for example three nulls for
         * size 3, for the caller to fill.
         */
        override fun newArray(size: Int): Array<Kategori?> {
            return arrayOfNulls(size)
        }
    }
}
