/*
 * Pairs a code-submission action with a view showing progress and a result dialog.
 */
package nozero.apps1.ui.reward

class RedeemReferralContract {
    interface View {
        fun showDialog(isSuccess: Boolean,reason:Int)
        fun showProgressDialog(show:Boolean)
    }
    interface UserActionListener {
        fun postReferalCode(code: String)
    }
}
