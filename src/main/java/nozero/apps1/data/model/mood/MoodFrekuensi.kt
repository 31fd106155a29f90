package nozero.apps1.data.model.mood

/**
 * How often each factor came with one feeling; totalFactor comes as text.
 */
data class MoodFrekuensi(
    val data: List<DataResult>
) {
    /**
     * totalFactor is text: "4" must be parsed before ranking factors.
     */
    data class DataResult(
        val factor: MoodEntries.Name?,
        val totalFactor: String?
    )
}
