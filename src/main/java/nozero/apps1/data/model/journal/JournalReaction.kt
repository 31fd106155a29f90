package nozero.apps1.data.model.journal

/**
 * The reactions already given on one journal page, used to restore the answer.
 */
data class JournalReaction(
    val data: Data?
) {
    /**
     * Reuses the Detail of JournalFinishReaction, so both replies must keep one shape.
     */
    data class Data(
        val details: List<JournalFinishReaction.Data.Detail>?
    )
}
