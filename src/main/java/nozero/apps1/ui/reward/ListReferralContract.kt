/*
 * Declares both sides of the referral screen: View receives the code, progress state, the
 * used-code list, or the not-used and expiry outcomes, while UserActionListener fetches those and
 * shares a code to other apps.
 */
package nozero.apps1.ui.reward

import nozero.apps1.data.model.referal.DataItemReward

class ListReferralContract {
    interface View {
        fun setReferralCode(referral:String)
        fun showProgressDialog(show:Boolean)
        fun ReferralCodeUsed(list: List<DataItemReward>)
        fun ReferralCodeNotUsed()
        fun ReferralExpired(date:String)
    }
    interface UserActionListener {
        fun getReferralCode()
        fun shareToWhatsapp(referral: String)
        fun shareToTwitter(referral: String)
        fun shareToLine(referral: String)
        fun getReferralCodeUsed()
        fun shareToAll(referral: String)
        fun getExpiredDateBonus()
    }
}
