package nozero.apps1.data.model.assessment

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * One finished assessment: its result and the answers given (assessmentsSession).
 */
@Parcelize
data class DataAssessmentResult(
    val id: Int?,
    val totalScore: Int?,
    val createdAt: String,
    val assessmentResult: AssessmentResult,
    val assessmentsSession: List<DetailAssessment>
) : Parcelable {

    @Parcelize
    data class AssessmentResult(
        val result: String,
        val description: String?,
        val imageLink: String?,
        val color: String?
    ) : Parcelable
}
