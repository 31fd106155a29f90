package nozero.apps1.data.model.meditation

/**
 * One page of practice meditations.
 */
data class MeditationLatihan(
    val data: DataLatihan
) {
    /**
     * Both page numbers may be null. The rows sit one level down, in data.rows.
     */
    data class DataLatihan(
        val currentPage: Int?,
        val lastPage: Int?,
        val data: Rows
    )

    data class Rows(
        val rows: List<MeditationRows>
    )

    /**
     * newMeditasi is a primitive Boolean here, so a missing key reads as false. In
     * MeditationLatihan2 it is nullable.
     */
    data class MeditationRows(
        val id: Int?,
        val title: String?,
        val minutes: String?,
        val link: String?,
        val newMeditasi: Boolean,
        val premium: Boolean?,
        val category: Category
    )

    data class Category(
        val id: Int?
    )
}
