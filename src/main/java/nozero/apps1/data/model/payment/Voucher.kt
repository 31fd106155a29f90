/*
 * Voucher result that Parcelize makes Parcelable so it can pass between Android components. Each
 * Content ties a discount value to one package.
 */
package nozero.apps1.data.model.payment

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import nozero.apps1.data.model.counseling.PackageResponse

@Parcelize
data class Voucher(
    var voucher: String?,
    val contents: List<Content>?,
    val message: String?,
    val type: String?
) : Parcelable {

    @Parcelize
    data class Content(
        val createdAt: String?,
        val discountValue: Int?,
        val id: Int?,
        val `package`: PackageResponse.Data,
        val packageId: Int?,
        val voucherId: Int?
    ) : Parcelable
}
