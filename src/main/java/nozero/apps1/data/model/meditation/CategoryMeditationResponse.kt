package nozero.apps1.data.model.meditation

import nozero.apps1.data.model.view.DetailMeditation

/**
 * Meditations of one category; the screens use the first entry only.
 */
data class CategoryMeditationResponse(
    val data: List<Data>?
) {
    /**
     * classesMeditasi is declared non-null but is still null when the key is missing.
     */
    data class Data(
        val classesMeditasi: List<DetailMeditation>
    )
}
