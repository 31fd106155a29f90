package nozero.apps1.data.model.mood

/**
 * Today's mood entry. Callers test data against null (no entry yet today).
 */
data class MoodToday2(
    val data: Data
) {
    /**
     * details reuses MoodEntries.Detail, so today's entry and the earlier entries share one detail
     * type.
     */
    data class Data(
        val feeling: String,
        val details: List<MoodEntries.Detail>
    )
}
