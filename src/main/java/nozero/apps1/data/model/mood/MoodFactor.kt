package nozero.apps1.data.model.mood

/**
 * One page of mood factors (what caused a mood).
 */
data class MoodFactor(
    val data: List<DataResult>
) {
    /**
     * id is a primitive Int, so a missing key parses as 0.
     */
    data class DataResult(
        val id: Int,
        val name: String
    )
}
