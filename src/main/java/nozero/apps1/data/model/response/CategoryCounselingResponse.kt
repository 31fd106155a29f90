package nozero.apps1.data.model.response

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Counselling topics; a topic list is handed between the assessment and counselling screens.
 */
data class CategoryCounselingResponse(
    val data: MutableList<Data>?
) {
    /**
     * id is a plain Int, so a topic without an id reads as 0, not null.
     */
    @Parcelize
    data class Data(
        val id: Int,
        val name: String?
    ) : Parcelable
}
