/*
 * Pairs a view that toggles a progress dialog and receives three flat badge lists with the
 * listener calls that fetch session, minute and day badges.
 */
package nozero.apps1.ui.profil

import nozero.apps1.data.model.finishmeditation.BadgeDay2

class BadgeContract {
    interface View {
        fun showProgressDialog(flag: Boolean)

        fun setupDataBadgeDay(list: ArrayList<BadgeDay2.Datum>)
        fun setBadgeSession(list: ArrayList<BadgeDay2.Datum>)
        fun setBadgeMinute(list: java.util.ArrayList<BadgeDay2.Datum>)
    }

    interface UserActionListener {
        fun getBadgeSession()
        fun getBadgeMinute()
        fun getBadgeDay()
    }
}
