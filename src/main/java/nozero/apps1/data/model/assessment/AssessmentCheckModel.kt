/*
 * Immutable holder for an assessment-check reply: a status flag and a message around one scored
 * record, with its nested result's display details.
 */
package nozero.apps1.data.model.assessment

data class AssessmentCheckModel(
    val `data`: Data,
    val message: String,
    val status: Boolean
) {
    /**
     * Every field is non-null, so each value must be present when an instance is built.
     */
    data class Data(
        val createdAt: String,
        val id: String,
        val result: Result,
        val resultId: Int,
        val totalScore: Int,
        val userId: Int
    ) {
        data class Result(
            val color: String,
            val description: String,
            val id: Int,
            val image: String,
            val imageLink: String,
            val result: String
        )
    }
}
