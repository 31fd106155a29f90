package nozero.apps1.data.model.assessment

/**
 * Body of the assessment submit call: one entry per question, in question order.
 */
data class AssessmentSubmitPayloadModel(
    val submitAnswer: List<SubmitAnswer>
) {
    /**
     * Every field may be null, so one entry can carry an answer id, a typed text, or both.
     */
    data class SubmitAnswer(
        val answerId: Int?,
        val answerText: String?,
        val questionId: Int?,
        val questionIdentifier: String?
    )
}
