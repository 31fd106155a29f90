package nozero.apps1.data.model.mood

/**
 * One page of emotions.
 */
data class MoodAll(
    val data: List<Mood>
)
