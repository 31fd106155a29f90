package nozero.apps1.data.model.counseling

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Counselling packages offered for sale.
 */
data class PackageResponse(
    val data: List<Data>?
) {

    /**
     * Only this nested class is Parcelable, so one package can travel in an Intent or Bundle while
     * the list response cannot. Every field may be null.
     */
    @Parcelize
    data class Data(
        val id: Int?,
        val name: String?,
        val category: String?,
        val description: String?,
        val packageType: String?,
        val counselingType: String?,
        val psychologType: String?,
        val meditationType: String?,
        val type: String?,
        val clusterId: Int?,
        val cluster: Cluster?,
        val duration: Int?,
        val expiredDays: Int?,
        val totalSession: Int?,
        val priceTotal: Int?,
        val priceCut: Int?,
        val initialPrice: Int?,
        val highlightPrice: Int?,
        val changablePsycholog: Boolean?,
        val isInstant: Boolean?,
        val warranty: Boolean?
    ) : Parcelable {

        @Parcelize
        data class Cluster(
            val counselingType: String?,
            val tier: String?
        ) : Parcelable
    }
}
