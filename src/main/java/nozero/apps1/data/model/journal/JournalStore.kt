package nozero.apps1.data.model.journal

/**
 * Reply to starting a journal visit; data.id is the history id the reactions are stored under.
 */
data class JournalStore(
    val data: Data
) {
    /**
     * id is text and may be null. The reactions of this visit are stored under it.
     */
    data class Data(
        val id: String?
    )
}
