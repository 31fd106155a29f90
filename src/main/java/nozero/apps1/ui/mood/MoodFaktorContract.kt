/*
 * Pairs the view callbacks the mood factor screen implements with the presenter action that
 * requests factor statistics for each feeling.
 */
package nozero.apps1.ui.mood

import nozero.apps1.data.model.mood.MoodFrekuensi

class MoodFaktorContract {

    interface View {
        fun showProgressDialog(show: Boolean)

        fun showInternetDialog()

        fun setupData(data: List<MoodFrekuensi.DataResult>, feeling: String)
    }

    interface UserActionListener {
        fun getStatistika(month: String, year: String, feeling: String)

    }
}
