package nozero.apps1.data.model.journey

/**
 * Journeys the user has followed; useractsdone lists the activities done, activitiesList the
 * activities per day (numberActivity comes as text).
 */
data class JourneyHistory(
    val data: List<DataResult>
) {
    /**
     * useractsdone is typed List<Any>, so Gson fills it with generic maps, not model objects.
     */
    data class DataResult(
        val id: String?,
        val progressStatus: String?,
        val updatedAt: String?,
        val journey: Journey,
        val useractsdone: List<Any>
    )

    data class Journey(
        val title: String,
        val thumbnailLink: String?,
        val activitiesList: List<Activities>
    )

    /**
     * numberActivity is text: "3" must be parsed to 3 before comparing or summing.
     */
    data class Activities(
        val numberActivity: String
    )
}
