package nozero.apps1.data.model.meditation

/**
 * One page of recently played meditations.
 */
data class MeditationRecentAll(
    val data: DataAll
) {
    /**
     * Rows reuse MeditationRecent.DataRecent, so both replies share one row shape.
     */
    data class DataAll(
        val currentPage: Int?,
        val lastPage: Int?,
        val data: Rows
    )

    data class Rows(
        val rows: List<MeditationRecent.DataRecent>
    )
}
