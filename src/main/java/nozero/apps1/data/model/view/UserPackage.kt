package nozero.apps1.data.model.view

import android.os.Parcelable
import java.util.Date
import kotlinx.parcelize.Parcelize
import nozero.apps1.data.model.SessionHistory
import nozero.apps1.data.model.auth.User
import nozero.apps1.data.model.counseling.PsychologistProfile

/**
 * A package the user owns (meditation or counselling) with its sessions. peldavikRoomId,
 * unreadCount and latestDate are not sent by the server: the counselling list fills them from
 * the chat rooms.
 */
@Parcelize
data class UserPackage(
    val id: Int?,
    val packageId: Int?,
    val packageType: String?,
    val status: String?,
    val startDate: String?,
    val endDate: String?,
    val companyCode: String?,
    val companyName: String?,
    val updatedAt: String?,
    val `package`: Package?,
    val konselingCategory: KonselingCategory?,
    val payment: Payment?,
    val psikolog: PsychologistProfile?,
    val user: User?,
    val sessionHistory: ArrayList<SessionHistory>?,
    var peldavikRoomId: Long? = null,
    var unreadCount: Int = 0,
    var latestDate: Date? = null
) : Parcelable {

    @Parcelize
    data class Package(
        val id: Int?,
        val name: String?,
        val category: String?,
        val packageType: String?,
        val psychologType: String?,
        val clusterId: Int?,
        val duration: Int?,
        val expiredDays: Int?,
        val totalSession: Int?,
        val subscriptionInterval: Int?,
        val changablePsycholog: Boolean?,
        val isInstant: Boolean?,
        val updatedAt: String?
    ) : Parcelable

    @Parcelize
    data class KonselingCategory(
        val name: String?,
        val counselingType: String?
    ) : Parcelable

    /**
     * subscriptionId and subscriptionStatus are kept as the server's strings. Nothing here
     * interprets them.
     */
    @Parcelize
    data class Payment(
        val id: Int?,
        val grandTotal: Int?,
        val subscriptionId: String?,
        val subscriptionStatus: String?
    ) : Parcelable
}
