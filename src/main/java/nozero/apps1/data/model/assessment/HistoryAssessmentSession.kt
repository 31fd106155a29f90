package nozero.apps1.data.model.assessment

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * The assessment result returned after submitting, or attached to a counselling session.
 */
@Parcelize
data class HistoryAssessmentSession(
    val data: DataAssessmentResult
) : Parcelable
