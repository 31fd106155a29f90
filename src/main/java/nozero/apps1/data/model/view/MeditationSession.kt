/*
 * Holds one meditation session decoded by Gson from JSON, with an optional history status and a
 * list of description entries, and lets the whole tree move between Android components as a Parcel
 * or through Java serialization. Gson fills the fields after the no-arg constructor runs. For a
 * Parcel, writeToParcel runs on the sender and CREATOR calls the Parcel constructor on the
 * receiver. The nested classes follow the same pattern, and each writer must keep the same field
 * order as its reader.
 */
package nozero.apps1.data.model.view

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Gson and the Parcel constructor both start from this no-arg constructor, so each lateinit String
 * stays unset until something assigns it, and reading it before then throws
 * UninitializedPropertyAccessException.
 */
class MeditationSession() : Serializable, Parcelable {

    @SerializedName("linkImage")
    @Expose
    lateinit var linkImage: String

    @SerializedName("linkAudio")
    @Expose
    lateinit var linkAudio: String

    /**
     * Numbers and booleans are boxed nullables, so a missing JSON key gives null rather than 0 or
     * false, and writeValue and readValue carry that null through a Parcel.
     */
    @SerializedName("id")
    @Expose
    var id: Int? = null

    @SerializedName("classId")
    @Expose
    var classId: Int? = null

    @SerializedName("ordering")
    @Expose
    var ordering: Int? = null

    @SerializedName("title")
    @Expose
    lateinit var title: String

    @SerializedName("fileType")
    @Expose
    lateinit var fileType: String

    @SerializedName("fileName")
    @Expose
    lateinit var fileName: String

    @SerializedName("coverImage")
    @Expose
    lateinit var coverImage: String

    @SerializedName("free")
    @Expose
    var free: Boolean? = null

    @SerializedName("statusActive")
    @Expose
    var statusActive: Boolean? = null

    @SerializedName("duration")
    @Expose
    var duration: Int? = null

    @SerializedName("minutes")
    @Expose
    var minutes: Int? = null

    @SerializedName("seconds")
    @Expose
    var seconds: Int? = null

    /**
     * The JSON key is deletedAt while the property is deleteAt, and this is the only lateinit
     * String that the Parcel path lets stay unset.
     */
    @SerializedName("deletedAt")
    @Expose
    lateinit var deleteAt: String

    @SerializedName("history")
    @Expose
    var historyMeditasi: HistoryMeditasi? = null

    @SerializedName("description")
    @Expose
    var description: List<Description>? = null

    constructor(parcel: Parcel) : this() {
        // A lateinit String other than deleteAt must never be left unset before writeToParcel runs,
        // because reading an unset lateinit property throws before anything is written.
        linkImage = parcel.readString() ?: ""
        linkAudio = parcel.readString() ?: ""
        // The safe cast turns a value of another type into null instead of throwing.
        id = parcel.readValue(Int::class.java.classLoader) as? Int
        classId = parcel.readValue(Int::class.java.classLoader) as? Int
        ordering = parcel.readValue(Int::class.java.classLoader) as? Int
        title = parcel.readString() ?: ""
        fileType = parcel.readString() ?: ""
        fileName = parcel.readString() ?: ""
        coverImage = parcel.readString() ?: ""
        free = parcel.readValue(Boolean::class.java.classLoader) as? Boolean
        statusActive = parcel.readValue(Boolean::class.java.classLoader) as? Boolean
        duration = parcel.readValue(Int::class.java.classLoader) as? Int
        minutes = parcel.readValue(Int::class.java.classLoader) as? Int
        seconds = parcel.readValue(Int::class.java.classLoader) as? Int
        // A null from the writer leaves deleteAt unset rather than empty, so the isInitialized
        // check in writeToParcel sends null again and the absence survives repeated round trips.
        parcel.readString()?.let { deleteAt = it }
        historyMeditasi = parcel.readParcelable(HistoryMeditasi::class.java.classLoader)
        // writeTypedList writes a null list as length -1, which reads back as null, while an empty
        // list comes back as an empty ArrayList.
        description = parcel.createTypedArrayList(Description.CREATOR)
    }

    /**
     * Parcel stores no field names, so adding or moving a line here without the same change in the
     * Parcel constructor shifts every later read.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(linkImage)
        parcel.writeString(linkAudio)
        parcel.writeValue(id)
        parcel.writeValue(classId)
        parcel.writeValue(ordering)
        parcel.writeString(title)
        parcel.writeString(fileType)
        parcel.writeString(fileName)
        parcel.writeString(coverImage)
        parcel.writeValue(free)
        parcel.writeValue(statusActive)
        parcel.writeValue(duration)
        parcel.writeValue(minutes)
        parcel.writeValue(seconds)
        parcel.writeString(if (::deleteAt.isInitialized) deleteAt else null)
        parcel.writeParcelable(historyMeditasi, flags)
        parcel.writeTypedList(description)
    }

    fun MeditasiSession(){

    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * It is nested and Parcelable so the outer writeParcelable can store it, and Serializable so
     * it travels with the outer object, while getStatus and setStatus expose statusHistory.
     */
    class HistoryMeditasi() : Serializable, Parcelable {

        @SerializedName("status")
        @Expose
        var statusHistory: String? = null

        constructor(parcel: Parcel) : this() {
            statusHistory = parcel.readString()
        }

        fun getStatus(): String? {
            return statusHistory
        }

        fun setStatus(statusHistory: String) {
            this.statusHistory = statusHistory
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(statusHistory)
        }

        fun HistoryMeditasi(){

        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<HistoryMeditasi> {
            override fun createFromParcel(parcel: Parcel): HistoryMeditasi {
                return HistoryMeditasi(parcel)
            }

            override fun newArray(size: Int): Array<HistoryMeditasi?> {
                return arrayOfNulls(size)
            }
        }

    }

    /**
     * One description entry, written in the order its Parcel constructor reads, and each of its
     * three lateinit Strings must be set before writeToParcel because reading one unset throws.
     */
    class Description() : Serializable, Parcelable {

        @SerializedName("id")
        @Expose
        var id: Int? = null

        @SerializedName("meditationSessionId")
        @Expose
        var meditationSessionId: Int? = null

        @SerializedName("description")
        @Expose
        lateinit var description: String

        @SerializedName("linkImage")
        @Expose
        lateinit var linkImage: String

        @SerializedName("bannerImage")
        @Expose
        lateinit var bannerImage: String

        constructor(parcel: Parcel) : this() {
            id = parcel.readValue(Int::class.java.classLoader) as? Int
            meditationSessionId = parcel.readValue(Int::class.java.classLoader) as? Int
            description = parcel.readString() ?: ""
            linkImage = parcel.readString() ?: ""
            bannerImage = parcel.readString() ?: ""
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeValue(id)
            parcel.writeValue(meditationSessionId)
            parcel.writeString(description)
            parcel.writeString(linkImage)
            parcel.writeString(bannerImage)
        }

        fun Description(){

        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<Description> {
            override fun createFromParcel(parcel: Parcel): Description {
                return Description(parcel)
            }

            override fun newArray(size: Int): Array<Description?> {
                return arrayOfNulls(size)
            }
        }

    }

    /**
     * Naming the companion CREATOR yields the static CREATOR field Android looks up to rebuild a
     * MeditationSession, and newArray returns a null-filled array of the requested size.
     */
    companion object CREATOR : Parcelable.Creator<MeditationSession> {
        override fun createFromParcel(parcel: Parcel): MeditationSession {
            return MeditationSession(parcel)
        }

        override fun newArray(size: Int): Array<MeditationSession?> {
            return arrayOfNulls(size)
        }
    }

}
