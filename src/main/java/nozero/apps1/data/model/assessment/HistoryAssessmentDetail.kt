package nozero.apps1.data.model.assessment

/**
 * The answers of one finished assessment.
 */
data class HistoryAssessmentDetail(
    val data: List<DetailAssessment>
)
