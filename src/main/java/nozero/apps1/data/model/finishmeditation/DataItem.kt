package nozero.apps1.data.model.finishmeditation

/**
 * One quote shown after a meditation; inactive quotes are skipped.
 */
data class DataItem(
    val content: String?,
    val statusActive: Boolean?
)
