/*
 * Request body that pairs one history id with detail ids and with nested lists of option and
 * reaction strings.
 */
package nozero.apps1.data.model.journal

data class JournalEditReactionPayload(
    val journalHistoryId: String,
    val historyDetails : List<String>,
    val options: List<List<String>>,
    val reactions : List<List<String>>,
)
