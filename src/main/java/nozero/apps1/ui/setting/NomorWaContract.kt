/*
 * Pairs the screen callbacks in View with the requests in UserActionListener, which loads pages by
 * optional name and posts a phone string.
 */
package nozero.apps1.ui.setting

import java.util.ArrayList

class NomorWaContract {
    interface View {
        fun showProgressDialog(show: Boolean)
        fun setupNegara(list: ArrayList<String>, isCari: Boolean)
        fun goToVerifyWa()
        fun showInternetDialog()
    }

    interface UserActionListener {
        fun getNegara(name: String?, page: Int)
        fun postUpdateWa(phone: String)
    }
}
