package nozero.apps1.data.model.referal

/**
 * Reply to redeeming a friend's referral code.
 */
class ReferalCodeResponse(
    private val success: Boolean
) {
    /**
     * Gson sets the private field directly, and a missing success key reads as false.
     */
    fun isSuccess(): Boolean = success
}
