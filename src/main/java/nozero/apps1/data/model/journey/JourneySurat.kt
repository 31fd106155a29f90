package nozero.apps1.data.model.journey

/**
 * The closing letter of a finished journey, signed by its creator.
 */
data class JourneySurat(
    val data: DataResult
) {
    /**
     * journey carries only the creator fields used to sign the letter.
     */
    data class DataResult(
        val message: String?,
        val journey: Journey
    )

    data class Journey(
        val creator: String?,
        val creatorRole: String?,
        val creatorImageLink: String?
    )
}
