package nozero.apps1.data.model.referal

/**
 * Users who signed up with my referral code.
 */
data class RewardList(
    val data: List<DataItemReward>?
)
