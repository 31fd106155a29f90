/*
 * Declares the view callbacks and the single request method that link the mood insight screen and
 * its presenter; setupData may throw ParseException.
 */
package nozero.apps1.ui.mood

import nozero.apps1.data.model.mood.MoodInsight
import java.text.ParseException

class MoodInsightContract {

    interface View {
        fun showProgressDialog(show: Boolean)
        fun showInternetDialog()

        @Throws(ParseException::class)
        fun setupData(data: MoodInsight.Data)
    }

    public interface UserActionListener {
        fun getStatistika(month: String, year: String)
    }
}
