package nozero.apps1.data.model.response

/**
 * Reply to marking a meditation as favorite: data.id is the new favorite's id; message explains
 * a refusal.
 */
data class PostFavoriteClassResponse(
    val status: Boolean?,
    val message: String?,
    val data: Data?
) {
    /**
     * id is nullable, and without it the new favorite cannot be removed later.
     */
    data class Data(
        val id: Int?
    )
}
