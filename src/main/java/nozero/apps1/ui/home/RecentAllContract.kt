/*
 * Declares both sides of the recent list screen: the view callbacks a presenter drives, and the
 * paged getRecent request.
 */
package nozero.apps1.ui.home

import nozero.apps1.data.model.meditation.MeditationRecentAll

class RecentAllContract {
    interface View {
        fun showProgressDialog(show: Boolean)
        fun showInternetDialog()
        fun setupRecent(data: MeditationRecentAll.DataAll)
    }

    interface UserActionListener {
        fun getRecent(page: String)
    }
}
