package nozero.apps1.data.model.meditation

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.io.Serializable
import kotlinx.parcelize.Parcelize

/**
 * Meditations recommended for the time of day. The JSON key "class" is read into class_2; the
 * screens also reach it as class_ and meditasiClass. The home screen hands its list to the
 * "see all" screen as a Serializable extra.
 */
data class MeditationTime(
    val data: List<DataRecent>?
) {
    /**
     * "class" is a Kotlin keyword, hence the rename to class_2. Implementing both interfaces lets
     * it go out as Parcelable or Serializable.
     */
    @Parcelize
    data class DataRecent(
        @SerializedName("class")
        val class_2: MeditasiClass
    ) : Parcelable, Serializable {
        /**
         * These aliases have no backing field, so neither is parcelled or serialized. They return
         * the same object as class_2.
         */
        val class_: MeditasiClass
            get() = class_2

        val meditasiClass: MeditasiClass
            get() = class_2
    }

    /**
     * new and isPremium are primitive Booleans, so missing keys parse as false.
     */
    @Parcelize
    data class MeditasiClass(
        val id: Int?,
        val categoryId: Int?,
        val title: String?,
        val minutes: String?,
        val link: String?,
        val new: Boolean,
        val isPremium: Boolean
    ) : Parcelable, Serializable
}
