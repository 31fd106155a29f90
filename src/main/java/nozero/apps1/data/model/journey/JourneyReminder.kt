package nozero.apps1.data.model.journey

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Journey reminders; syncGoogle tells whether the reminder is also put in the device calendar.
 */
data class JourneyReminder(
    val data: List<DataResult>
) {
    /**
     * syncGoogle is a primitive Boolean, so a missing key reads as false. time is text.
     */
    @Parcelize
    data class DataResult(
        val id: String,
        val time: String?,
        val syncGoogle: Boolean
    ) : Parcelable
}
