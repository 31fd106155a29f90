package nozero.apps1.data.model.mood

/**
 * One emotion the user can pick; positive chooses the group it is shown in.
 */
data class Mood(
    val id: Int,
    val name: String,
    val positive: Boolean
)
