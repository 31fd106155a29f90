package nozero.apps1.data.model

/**
 * Backsound list; audioLink is filled in later from the detail request of each entry.
 */
data class Backsound(
    val data: List<Data>
) {
    /**
     * audioLink and isSaved are var, so an entry can be updated in place once its detail request
     * returns; isSaved starts false.
     */
    data class Data(
        val id: Int,
        val name: String?,
        val imageLink: String?,
        var audioLink: String?,
        var isSaved: Boolean = false
    )
}
