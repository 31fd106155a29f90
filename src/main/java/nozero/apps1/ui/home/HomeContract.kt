/*
 * Defines the two sides of the home screen's contract. View holds the callbacks a home screen
 * implements to show data, progress and error dialogs. UserActionListener holds the requests that
 * screen can make. Every UserActionListener method returns Unit and takes only inputs such as page
 * numbers, slugs, voucher codes or ratings, so results cannot come back as return values. Data and
 * state must reach the screen through View calls, which keeps the view passive.
 */
package nozero.apps1.ui.home

import com.google.gson.JsonObject
import java.text.ParseException
import nozero.apps1.data.model.Promotion
import nozero.apps1.data.model.SessionHistory
import nozero.apps1.data.model.assessment.AssessmentCheckModel
import nozero.apps1.data.model.journal.JournalIndex
import nozero.apps1.data.model.meditation.MeditationLatihan2
import nozero.apps1.data.model.meditation.MeditationRecent
import nozero.apps1.data.model.meditation.MeditationTime
import nozero.apps1.data.model.mood.Mood
import nozero.apps1.data.model.mood.MoodToday2
import nozero.apps1.data.model.payment.PaymentDetail
import nozero.apps1.data.model.payment.Voucher
import nozero.apps1.data.model.story.Story
import nozero.apps1.data.model.view.Meditation
import nozero.apps1.data.model.view.UserPackage
import org.json.JSONObject

class HomeContract {
    interface View {
        fun setupUserPackage(data: List<UserPackage>)
        fun setupPromo(data: Promotion.DataPromo)
        fun setupPaymentDetail(data: List<PaymentDetail.PaymentData>)
        fun setupStory(data: List<Story>)
        /**
         * The list is nullable, so implementers must handle a null list as well as an empty one.
         */
        fun setupRecent(data: List<MeditationRecent.DataRecent>?)
        fun setupRekomMood(data: MutableList<Meditation>?, isRecomDream: Boolean)
        fun setupMood(data: MoodToday2)
        fun setupMoodJournal(data: List<JournalIndex.DataResult>?)
        fun setupJurnal(data: List<JournalIndex.DataResult>?)
        fun setStatistic(data: JSONObject)
        fun setupAssessment(data: AssessmentCheckModel?)
        fun setupMoodAll(data: List<Mood>?)
        fun setSync()
        fun setupRekomTime(data: List<MeditationTime.DataRecent>?, time: String)
        fun setupDataLatihan(data: List<MeditationLatihan2.MeditationRows>?)
        fun setupMeditasiExpired(data: List<UserPackage>)
        /**
         * Elements may themselves be null. lastPage and realPage are passed separately so the view
         * can tell the final page apart from the page just loaded.
         */
        fun setupCurrentCounseling(data: ArrayList<SessionHistory?>, lastPage: Int, realPage: Int)
        fun setupCounselingClient(data: List<UserPackage>, lastPage: Int, realPage: Int)
        fun goVoucher(data: Voucher?)
        fun goVoucherKonseling(data: Voucher?, active: Boolean)
        fun getRatingValue(data: String)
        fun goToBerlangganan()
        fun showProgressDialog(status: Boolean)
        fun showInternetDialog()

        @Throws(ParseException::class)
        fun gotoPayment(lastPaymentUrl: String, lastPaymentCode: String, lastPaymentExpire: String)
        fun showDialogFailPayment()
    }

    interface UserActionListener {
        fun getDataUser()
        fun getActiveUserPackage()
        fun getDataPromo()
        fun paymentDetail()
        fun getStory()
        fun getDataRecent()
        fun getDataMood(isFromDream: Boolean)
        fun getMoodToday()
        fun getMoodAll()
        fun getDataJournal()
        fun getDataJurnal()
        fun getStatistic()
        fun getMeditasiExpired()
        fun getRecomTime(slug: String)
        fun getDataLatihan()
        /**
         * The page arguments here are Int, while LatihanAllContract passes its page as a String.
         */
        fun getDataCurrentCounseling(page: Int)
        fun getDataCounselingClient(page: Int)
        fun redeemVoucher(code: String)

        fun getDataRating()
        fun postMigrate()
        /**
         * This takes a Gson JsonObject, while setStatistic above takes an org.json JSONObject. The
         * two JSON types are not interchangeable.
         */
        fun postSync(gsonObj: JsonObject)

        fun getBalanceGopay()

        fun cancelPayment(lastPaymentCode: String)
        fun sendRating(rating: Float, feedback: String)
    }

}
