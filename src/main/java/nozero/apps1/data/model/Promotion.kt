package nozero.apps1.data.model

import nozero.apps1.data.model.packages.DataPackageAll

/**
 * The running promotion: until is a server date, voucher the code redeemed from the promo dialog.
 */
data class Promotion(
    val data: DataPromo
) {
    /**
     * Each detail entry pairs one package with its discount. until is text, not a parsed date.
     */
    data class DataPromo(
        val detail: List<DataDetail>,
        val until: String,
        val voucher: String
    )

    /**
     * discountValue and packageId may be null, but packageData is declared non-null.
     */
    data class DataDetail(
        val discountValue: Int?,
        val packageId: Int?,
        val packageData: DataPackageAll
    )
}
