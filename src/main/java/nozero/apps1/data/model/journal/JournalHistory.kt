/*
 * Nested nullable data classes hold a journal history result: a status flag and message wrapping
 * entries, each linking a journal to detail items and their reactions.
 */
package nozero.apps1.data.model.journal

/**
 * Every field and list element is nullable, so readers must null-check at each level.
 */
data class JournalHistory(
    val data: List<Data?>?,
    val message: String?,
    val status: Boolean?
) {
    data class Data(
        val details: List<Detail?>?,
        val id: String?,
        val journal: Journal?,
        val journalId: String?,
        val updatedAt: String?,
        val userId: Int?
    ) {
        /**
         * Timestamps stay raw strings, with no parsing.
         */
        data class Detail(
            val createdAt: String?,
            val id: String?,
            val journalDetail: JournalDetail?,
            val journalDetailId: String?,
            val reactions: List<Reaction?>?
        ) {
            data class JournalDetail(
                val description: String?,
                val id: String?
            )

            data class Reaction(
                val createdAt: String?,
                val id: String?,
                val reaction: String?
            )
        }

        /**
         * journalId on the enclosing Data is a separate field, and nothing checks that it matches
         * this id.
         */
        data class Journal(
            val id: String?,
            val title: String?
        )
    }
}
