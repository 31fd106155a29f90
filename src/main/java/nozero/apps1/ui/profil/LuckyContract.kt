/*
 * Defines how the lucky and mindfulness screens work with their presenter: View lists the
 * callbacks a screen implements, and UserActionListener lists the requests it can make.
 */
package nozero.apps1.ui.profil

import nozero.apps1.data.model.finishmeditation.MindfullCard

import org.json.JSONException
import org.json.JSONObject

class LuckyContract {
    interface View {
        fun showProgressDialog(show: Boolean)
        fun showInternetDialog()
        @Throws(JSONException::class)
        fun setLuckyDraw(data: JSONObject)
        fun setupMindfull(list: List<MindfullCard.DataResult>)
        fun setLuckyShow(point: Int)
    }

    interface UserActionListener {
        fun getLucky()
        fun getMindfullCard()
        fun getDraw()
    }
}
