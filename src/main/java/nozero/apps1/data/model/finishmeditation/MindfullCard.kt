package nozero.apps1.data.model.finishmeditation

import java.io.Serializable

/**
 * Mindfulness cards; collected tells whether the user has won the card.
 */
data class MindfullCard(
    val data: List<DataResult>
) {
    /**
     * Serializable, so a card can be put in an Intent or Bundle as is. Both image links are
     * declared non-null.
     */
    data class DataResult(
        val title: String?,
        val frontImageLink: String,
        val rearImageLink: String,
        val collected: Boolean
    ) : Serializable
}
