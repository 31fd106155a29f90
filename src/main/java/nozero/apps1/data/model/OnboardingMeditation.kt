/*
 * Carries one onboarding meditation entry that Gson fills from JSON and that can pass between
 * Android components as a Parcelable or a Serializable. Most fields are private behind explicit
 * getter/setter functions. title and class2 are also properties whose JVM accessors are renamed so
 * they do not clash with those functions. The parcel constructor reads fields in exactly the order
 * writeToParcel writes them, and CREATOR calls it to rebuild instances.
 */
package nozero.apps1.data.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

import nozero.apps1.data.model.view.Meditation

class OnboardingMeditation() : Serializable, Parcelable {
    @SerializedName("linkAudio")
    @Expose
    private var linkAudio: String? = null

    @SerializedName("id")
    @Expose
    private var id: Int? = null

    @SerializedName("title")
    @Expose
    @get:JvmName("title") @set:JvmName("title")
    var title: String? = null

    @SerializedName("fileName")
    @Expose
    private var fileName: String? = null

    @SerializedName("free")
    @Expose
    private var free: Boolean? = null

    @SerializedName("class")
    @Expose
    private var _class: Meditation? = null

    /**
     * Each read must follow writeToParcel's order (linkAudio, id, title, fileName, free, then the
     * nested Meditation), since changing the order on one side shifts every later value.
     */
    constructor(parcel: Parcel) : this() {
        linkAudio = parcel.readString()
        // writeValue tags the stored type, so readValue returns an Int or null, and the safe cast
        // leaves id null instead of throwing.
        id = parcel.readValue(Int::class.java.classLoader) as? Int
        title = parcel.readString()
        fileName = parcel.readString()
        free = parcel.readValue(Boolean::class.java.classLoader) as? Boolean
        _class = parcel.readParcelable(Meditation::class.java.classLoader)
    }

    fun getLinkAudio(): String? {
        return linkAudio
    }

    fun setLinkAudio(linkAudio: String) {
        this.linkAudio = linkAudio
    }

    fun getId(): Int? {
        return id
    }

    fun setId(id: Int?) {
        this.id = id
    }

    fun getTitle(): String? {
        return title
    }

    fun setTitle(title: String) {
        this.title = title
    }

    fun getFileName(): String? {
        return fileName
    }

    fun setFileName(fileName: String) {
        this.fileName = fileName
    }

    fun getFree(): Boolean? {
        return free
    }

    fun setFree(free: Boolean?) {
        this.free = free
    }

    override fun toString(): String {
        return "OnboardingMeditasi(" +
                "linkAudio=$linkAudio, " +
                "id=$id, " +
                "title=$title, " +
                "fileName=$fileName, " +
                "free=$free, " +
                "_class=$_class" +
                ")"
    }

    fun getClass2(): Meditation? {
        return _class
    }

    fun setClass2(meditasi: Meditation?) {
        _class = meditasi
    }

    /**
     * Property form of getClass2/setClass2 for Kotlin callers.
     */
    var class2: Meditation?
        @JvmName("class2") get() = _class
        @JvmName("class2") set(value) { _class = value }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(linkAudio)
        parcel.writeValue(id)
        parcel.writeString(title)
        parcel.writeString(fileName)
        parcel.writeValue(free)
        parcel.writeParcelable(_class, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android's Parcelable contract needs a static CREATOR field, and naming the companion CREATOR
     * exposes it under that name.
     */
    companion object CREATOR : Parcelable.Creator<OnboardingMeditation> {
        override fun createFromParcel(parcel: Parcel): OnboardingMeditation {
            return OnboardingMeditation(parcel)
        }

        override fun newArray(size: Int): Array<OnboardingMeditation?> {
            return arrayOfNulls(size)
        }
    }
}
