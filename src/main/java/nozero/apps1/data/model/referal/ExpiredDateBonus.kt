package nozero.apps1.data.model.referal

/**
 * When the referral bonus ends; the screens use the first entry's endDate.
 */
data class ExpiredDateBonus(
    val data: List<Data>?
) {
    /**
     * data may be null or empty and endDate may be null, so check both before reading the first
     * entry.
     */
    data class Data(
        val endDate: String?
    )
}
