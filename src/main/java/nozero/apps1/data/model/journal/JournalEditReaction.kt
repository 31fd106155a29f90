/*
 * Models a response carrying a message, a status flag and reaction records, each linking a history
 * detail, an option, reaction text and a user.
 */
package nozero.apps1.data.model.journal

data class JournalEditReaction(
    val `data`: List<Data>,
    val message: String,
    val status: Boolean
) {
    data class Data(
        val journalHistoryDetailId: String,
        val journalOptionId: Any,
        val reaction: String,
        val userId: Int
    )
}
