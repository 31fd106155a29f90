package nozero.apps1.data.model.counseling

/**
 * The note a psychologist writes after a session.
 */
data class CounselingNoteResponse(
    val data: Data
) {
    /**
     * Every field may be null, including createdAt, which is a server date as text.
     */
    data class Data(
        val symptom: String?,
        val instruction: String?,
        val recommendation: String?,
        val createdAt: String?
    )
}
