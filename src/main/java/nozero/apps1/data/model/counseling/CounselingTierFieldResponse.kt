package nozero.apps1.data.model.counseling

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Tier choices per counselling type (text, call, video). The filter screen may clear the lists.
 */
@Parcelize
data class CounselingTierFieldResponse(
    val data: Data
) : Parcelable {

    /**
     * The lists are var and nullable so the filter screen can clear them. Each holds tier values
     * as Int.
     */
    @Parcelize
    data class Data(
        var text: List<Int>?,
        var call: List<Int>?,
        var video: List<Int>?
    ) : Parcelable
}
