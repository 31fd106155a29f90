package nozero.apps1.data.model.assessment

/**
 * The user's finished assessments.
 */
data class HistoryAssessment(
    val data: List<DataAssessmentResult>
)
