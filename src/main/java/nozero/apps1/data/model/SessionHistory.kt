package nozero.apps1.data.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import nozero.apps1.data.model.auth.User
import nozero.apps1.data.model.counseling.PsychologistProfile
import nozero.apps1.data.model.view.UserPackage

/**
 * One counselling session of a user package. package and psikolog are copied onto the session
 * by the counselling screens; peldavikRoomId is the chat room id as the server sends it (text).
 */
@Parcelize
data class SessionHistory(
    val id: Int?,
    val userPackageId: Int?,
    val packageId: Int?,
    val packageType: String?,
    val counselingType: String?,
    val companyName: String?,
    val title: String?,
    val status: String?,
    val startDate: String?,
    val endDate: String?,
    val actualStartedAt: String?,
    val actualEndedAt: String?,
    val peldavikRoomId: String?,
    val followup: Followup?,
    val report: Report?,
    val user: User?,
    var `package`: UserPackage.Package?,
    var psikolog: PsychologistProfile?
) : Parcelable {

    @Parcelize
    data class Followup(
        val finishedAt: String?
    ) : Parcelable

    /**
     * Must stay Parcelable for the same reason as Followup. createdAt may be null.
     */
    @Parcelize
    data class Report(
        val createdAt: String?
    ) : Parcelable
}
