/*
 * Defines how the referral screen and its presenter talk: the view receives the code, the list of
 * used codes and an expiry date, and the listener fetches these and shares the code.
 */
package nozero.apps1.ui.reward

import nozero.apps1.data.model.referal.DataItemReward

class ReferralContract {

    interface View {
        fun showProgressDialog(show: Boolean)
        fun setReferralCode(referral: String)
        fun ReferralCodeUsed(list: List<DataItemReward>)
        fun ReferralExpired(date:String)
    }

    interface UserActionListener {
        fun getReferralCode()
        fun getReferralCodeUsed()
        fun getExpiredDateBonus()
        fun shareToWhatsapp(referral: String)
        fun shareToTwitter(referral: String)
        fun shareToLine(referral: String)
        fun shareToAll(referral: String)

    }

}
