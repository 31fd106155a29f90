package nozero.apps1.data.model.journey

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * One journey program; benefit holds the benefits joined with "; ", duration is in days.
 */
data class JourneyDetail(
    val data: DataResult
) {
    /**
     * Parcelable so it fits an Intent or Bundle. benefit "Calm; Sleep" splits on "; " into two
     * items; duration 7 means seven days.
     */
    @Parcelize
    data class DataResult(
        val id: String,
        val title: String,
        val duration: Int,
        val description: String,
        val benefit: String,
        val goal: String?,
        val motivation: String?,
        val thumbnailLink: String?,
        val creator: String?,
        val creatorRole: String?,
        val creatorImageLink: String?
    ) : Parcelable
}
