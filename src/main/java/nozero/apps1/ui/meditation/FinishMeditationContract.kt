/*
 * Declares the two sides of the finish-meditation screen: View receives quotes, statistics,
 * claimed badges and progress state, while UserActionListener exposes the three requests that fill
 * them.
 */
package nozero.apps1.ui.meditation

import nozero.apps1.data.model.finishmeditation.BadgeClaim
import nozero.apps1.data.model.finishmeditation.DataItem

import org.json.JSONObject

class FinishMeditationContract {
    interface View {
        fun setupQuote(dataItem: ArrayList<DataItem>)
        fun setStatistic(jsonObject: JSONObject)
        fun getBadge(badge: ArrayList<BadgeClaim.Badge>)
        fun showProgressBar(state: Boolean)
    }

    interface UserActionListener {
        fun claim()
        fun getStatistic()
        fun getDataQuote()
    }
}
