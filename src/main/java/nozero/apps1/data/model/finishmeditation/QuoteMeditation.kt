package nozero.apps1.data.model.finishmeditation

/**
 * Quotes shown after a meditation.
 */
data class QuoteMeditation(
    val data: ArrayList<DataItem>?
)
