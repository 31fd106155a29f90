package nozero.apps1.data.model.meditation

/**
 * Meditations matching a search; the ids come as text.
 */
data class SearchMeditation(
    val data: List<DataResult>
) {
    /**
     * id and category.id are text here, unlike the Int ids in other meditation models. Convert
     * before comparing them.
     */
    data class DataResult(
        val id: String,
        val title: String?,
        val minutes: String?,
        val link: String?,
        val isDownloadable: Boolean,
        val category: Category
    )

    data class Category(
        val id: String,
        val name: String?,
        val link: String?,
        val color: String?,
        val typeId: Int?
    )
}
