package nozero.apps1.data.model.journey

/**
 * The content (article, tip) behind one journey activity detail.
 */
data class JourneyContent(
    val data: Data
) {
    /**
     * content is declared non-null but is not checked while parsing.
     */
    data class Data(
        val content: DataContent
    )

    /**
     * Every field is nullable text, including id.
     */
    data class DataContent(
        val id: String?,
        val type: String?,
        val typeText: String?,
        val description: String?,
        val icon: String?,
        val iconLink: String?
    )
}
