package nozero.apps1.data.model.mood

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Mood entries of a week; each entry has its feeling, the emotions (details) and the factors.
 * An entry is handed to the onboarding screens to preselect its emotions and factors.
 */
data class MoodEntries(
    val data: List<Data>
) {
    @Parcelize
    data class Data(
        val actualDate: String?,
        val feeling: String,
        val details: List<Detail>,
        val factors: List<Factor>
    ) : Parcelable

    /**
     * moodId is a primitive Int, so a missing key parses as 0.
     */
    @Parcelize
    data class Detail(
        val moodId: Int,
        val moodName: Name
    ) : Parcelable

    /**
     * factorId is a primitive Int, so a missing key parses as 0. factorName may be null.
     */
    @Parcelize
    data class Factor(
        val factorId: Int,
        val factorName: Name?
    ) : Parcelable

    @Parcelize
    data class Name(
        val name: String?
    ) : Parcelable
}
