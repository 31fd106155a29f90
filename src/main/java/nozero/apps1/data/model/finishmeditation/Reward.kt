package nozero.apps1.data.model.finishmeditation

/**
 * Vouchers the user has won; each voucherContent entry is a discount (value: percent up to 100,
 * otherwise an amount) on one package.
 */
data class Reward(
    val data: MutableList<Data>?
) {
    /**
     * data is a MutableList, so entries can be removed in place. isRedeemed may be null.
     */
    data class Data(
        val code: String?,
        val expired: String?,
        val isRedeemed: Boolean?,
        val voucherContent: List<VoucherContent>?
    )

    /**
     * A value of 20 reads as 20 percent and 25000 as an amount. Both value and package may be
     * null.
     */
    data class VoucherContent(
        val value: Int?,
        val `package`: Package?
    )

    data class Package(
        val name: String?
    )
}
