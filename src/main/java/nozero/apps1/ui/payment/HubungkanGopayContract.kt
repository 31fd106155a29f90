/*
 * Defines the GoPay linking screen's View callbacks and the two presenter requests, a paged
 * country lookup and a post of a code with a phone number.
 */
package nozero.apps1.ui.payment

import org.json.JSONException
import org.json.JSONObject

class HubungkanGopayContract {

    interface View{
        fun showProgressDialog(show: Boolean)
        fun showInternetDialog()
        fun setupNegara(list: java.util.ArrayList<String>, isCari: Boolean)
        @Throws(JSONException::class)
        fun setupGopay(data: JSONObject)
    }

    interface UserActionListener{
        fun getNegara(name: String?, page : Int)
        fun postGopay(code: String, phone: String)
    }
}
