package nozero.apps1.data.model.mood

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * A month of moods: the entries (histories) and how often each feeling came (count, totals as
 * text).
 */
data class MoodInsight(
    val data: Data
) {
    data class Data(
        val histories: List<MoodHistory>,
        val count: List<CountMood>
    )

    /**
     * actualDate is non-null here but nullable in MoodEntries.Data. details and factors reuse the
     * MoodEntries types.
     */
    data class MoodHistory(
        val actualDate: String,
        val createdAt: String?,
        val feeling: String?,
        val details: List<MoodEntries.Detail>,
        val factors: List<MoodEntries.Factor>
    )

    /**
     * totalFeeling is text: "7" must be parsed before summing or charting.
     */
    @Parcelize
    data class CountMood(
        val feeling: String?,
        val totalFeeling: String
    ) : Parcelable
}
