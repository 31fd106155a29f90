package nozero.apps1.data.model.journey

/**
 * Detail of one followed journey: the activities done per day.
 */
data class JourneyHistory3(
    val data: Data
) {
    data class Data(
        val useracts: List<DataActs>
    )

    /**
     * Reuses JourneyProgress.DataDetails, so both replies share one detail shape.
     */
    data class DataActs(
        val createdAt: String?,
        val details: List<JourneyProgress.DataDetails>
    )
}
