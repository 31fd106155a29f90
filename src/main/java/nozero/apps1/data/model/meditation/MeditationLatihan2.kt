package nozero.apps1.data.model.meditation

/**
 * Practice meditations shown on the home screen.
 */
data class MeditationLatihan2(
    val data: List<MeditationRows>?
) {
    /**
     * Unlike MeditationLatihan rows, title is non-null and newMeditasi is nullable. category
     * reuses MeditationLatihan.Category.
     */
    data class MeditationRows(
        val id: Int?,
        val title: String,
        val minutes: String?,
        val link: String?,
        val newMeditasi: Boolean?,
        val premium: Boolean?,
        val category: MeditationLatihan.Category
    )
}
