package nozero.apps1.data.model.journey

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Journey programs on offer.
 */
data class JourneyIndex(
    val data: List<DataResult>
) {
    /**
     * Parcelable so a picked journey fits an Intent or Bundle. duration may be null.
     */
    @Parcelize
    data class DataResult(
        val id: String,
        val title: String,
        val duration: Int?,
        val thumbnailLink: String?
    ) : Parcelable
}
