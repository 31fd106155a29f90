/*
 * Declares the contract between a profile view and its action listener. UserActionListener
 * requests mindfulness cards, the last badge days, a profile photo upload and statistics. View
 * receives each result and also controls progress and connection-failure dialogs.
 */
package nozero.apps1.ui.profil

import java.io.File
import java.util.ArrayList

import nozero.apps1.data.model.finishmeditation.BadgeClaim
import nozero.apps1.data.model.finishmeditation.BadgeDay2
import nozero.apps1.data.model.finishmeditation.MindfullCard
import nozero.apps1.data.model.profil.UpdateFoto

import org.json.JSONObject

class ProfileContract {
    interface View {

        fun showProgressDialog(show:Boolean)
        fun showInternetDialog()

        fun setupMindfull(list: List<MindfullCard.DataResult>)
        /**
         * The ada parameter is passed along with the badge list; its meaning is not set here.
         */
        fun setupDataBadgeDay(badgeDay: ArrayList<BadgeDay2.Datum>, ada:Int)
        fun setupPhotoProfile(data:UpdateFoto)
        fun setLastBadge(list: List<BadgeClaim.Datum>)
        fun setStatistic(data:JSONObject)
    }

    interface UserActionListener {
        fun getMindfullCard()
        fun getBadgeLastDay()
        /**
         * The photo to upload is given as a file; the result comes back through setupPhotoProfile
         * as UpdateFoto.
         */
        fun postPhotoProfile(file:File)
        fun getStatistic()
    }
}
