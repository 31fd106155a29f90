package nozero.apps1.data.model.meditation

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import nozero.apps1.data.model.view.DetailMeditation

/**
 * Meditations the user has downloaded. The offline home builds the same entries from the local
 * database, so both nested classes can be created empty and filled.
 */
data class DownloadMeditation(
    val data: List<DataResult>
) {
    /**
     * With every property defaulted, Kotlin also generates a no-arg constructor, so an entry can
     * start empty. classId 0 means not yet filled.
     */
    @Parcelize
    data class DataResult(
        var classId: Int = 0,
        var classMeditasi: DetailMeditation = DetailMeditation()
    ) : Parcelable

    /**
     * The category look of a downloaded meditation: link is the category image.
     */
    @Parcelize
    data class DataCategory(
        var name: String = "",
        var color: String = "",
        var link: String = ""
    ) : Parcelable
}
