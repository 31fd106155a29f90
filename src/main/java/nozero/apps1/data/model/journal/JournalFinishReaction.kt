package nozero.apps1.data.model.journal

/**
 * A finished journal visit with the reactions given per page. The edit screen adds, changes and
 * removes reactions in place before sending them back.
 */
data class JournalFinishReaction(
    val data: Data?
) {
    /**
     * details may be null. Each entry is one journal page with its reactions.
     */
    data class Data(
        val userId: Int?,
        val details: List<Detail>?
    ) {
        /**
         * reactions is an ArrayList, so the edit screen can add and remove entries in place. It
         * may be null.
         */
        data class Detail(
            val id: String?,
            val journalHistoryId: String?,
            val journalDetail: JournalIndex.DataResult.Detail?,
            val reactions: ArrayList<Reaction>?
        ) {
            /**
             * A typed answer has no journalOptionId; a chosen option carries its id and label.
             */
            data class Reaction(
                val id: String?,
                val journalDetailId: String?,
                val journalHistoryId: String?,
                var journalOptionId: String?,
                var reaction: String?,
                val userId: Int?
            )
        }
    }
}
