/*
 * Carries a meditation's full detail, filled by Gson from JSON and passed between Android
 * components as a Parcelable. The Parcel constructor reads fields in exactly the order
 * writeToParcel writes them, which is not declaration order, so any field change must be made in
 * both in step. CREATOR hands that constructor to the framework.
 */
package nozero.apps1.data.model.view

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import nozero.apps1.data.model.meditation.DownloadMeditation

class DetailMeditation() : Parcelable {
    @SerializedName("deletedAt")
    @Expose
    var deletedAt: Any? = null

    @SerializedName("userfavorits")
    @Expose
    var userfavorits: List<UserFavorite>? = null

    @SerializedName("link")
    @Expose
    lateinit var link: String

    @SerializedName("new")
    @Expose
    var newMeditasi: Boolean? = null

    @SerializedName("id")
    @Expose
    var id: Int? = null

    @SerializedName("categoryId")
    @Expose
    var categoryId: Int? = null

    @SerializedName("title")
    @Expose
    lateinit var title: String

    @SerializedName("type")
    @Expose
    var type: String? = null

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

    @SerializedName("isPremium")
    @Expose
    var isPremium: Boolean? = null

    @SerializedName("isDownloadable")
    @Expose
    var isDownloadable: Boolean? = null

    @SerializedName("sessions")
    @Expose
    lateinit var sessions: List<MeditationSession>

    /**
     * Bound to the JSON key category; its type must be Parcelable because it is written with
     * writeParcelable.
     */
    @SerializedName("category")
    @Expose
    var categoryDownload: DownloadMeditation.DataCategory? = null



    /**
     * Unparcels a copy; the readString()!! calls throw NullPointerException if a null string was
     * written for those fields.
     */
    constructor(parcel: Parcel) : this() {
        link = parcel.readString()!!
        // readValue reads the type tag that writeValue stored, so a null Boolean or Int comes back
        // as null rather than a default.
        newMeditasi = parcel.readValue(Boolean::class.java.classLoader) as? Boolean
        id = parcel.readValue(Int::class.java.classLoader) as? Int
        categoryId = parcel.readValue(Int::class.java.classLoader) as? Int
        title = parcel.readString()!!
        type = parcel.readString()
        coverImage = parcel.readString()!!
        minutes = parcel.readString()!!
        description = parcel.readString()!!
        statusActive = parcel.readValue(Boolean::class.java.classLoader) as? Boolean
        isRecommended = parcel.readValue(Boolean::class.java.classLoader) as? Boolean
        isPremium = parcel.readValue(Boolean::class.java.classLoader) as? Boolean
        isDownloadable = parcel.readValue(Boolean::class.java.classLoader) as? Boolean?
        sessions = parcel.createTypedArrayList(MeditationSession.CREATOR)!!
        categoryDownload = parcel.readParcelable(DownloadMeditation.DataCategory::class.java.classLoader)
        deletedAt = parcel.readValue(Any::class.java.classLoader)
        userfavorits = parcel.readValue(UserFavorite::class.java.classLoader) as? List<UserFavorite>
    }

    /**
     * Every lateinit field must be set before this is called, since reading an unset one throws.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(link)
        parcel.writeValue(newMeditasi)
        parcel.writeValue(id)
        parcel.writeValue(categoryId)
        parcel.writeString(title)
        parcel.writeString(type)
        parcel.writeString(coverImage)
        parcel.writeString(minutes)
        parcel.writeString(description)
        parcel.writeValue(statusActive)
        parcel.writeValue(isRecommended)
        parcel.writeValue(isPremium)
        parcel.writeValue(isDownloadable)
        parcel.writeTypedList(sessions)
        parcel.writeParcelable(categoryDownload, flags)
        // writeValue only accepts types Parcel knows (null, strings, boxed primitives, maps,
        // lists, Parcelables and a few others) and throws RuntimeException for anything else, so
        // deletedAt must hold one of those.
        parcel.writeValue(deletedAt)
        // Writes the list element by element with writeValue, so each UserFavorite must be a type
        // Parcel can write.
        parcel.writeValue(userfavorits)
    }

    fun DetailMeditasi(){}

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<DetailMeditation> {
        override fun createFromParcel(parcel: Parcel): DetailMeditation {
            return DetailMeditation(parcel)
        }

        override fun newArray(size: Int): Array<DetailMeditation?> {
            return arrayOfNulls(size)
        }
    }
}
