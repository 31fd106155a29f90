package nozero.apps1.data.model.referal

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * A user who signed up with my referral code. date is not sent with the entry: the invite screen
 * sets the bonus expiry date on it.
 */
@Parcelize
data class DataItemReward(
    val name: String?,
    var date: String? = null
) : Parcelable
