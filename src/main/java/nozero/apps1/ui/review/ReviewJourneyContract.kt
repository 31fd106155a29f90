/*
 * Declares the screen callbacks (View) and the review actions a screen can request
 * (UserActionListener), so that ReviewJourneyActivity and its presenter interact only through
 * these methods.
 */
package nozero.apps1.ui.review

import org.json.JSONException

class ReviewJourneyContract {

    interface View {
        fun showProgressDialog( show: Boolean )
        fun setupId( idReview: String )
        fun finishReview()
    }

    interface UserActionListener {
        fun getLastReview( type: String )
        fun sendReview( type: String, id: String, star: Int, comment: String?, pills: String?, counselingCategory: String? )
        @Throws(JSONException::class)
        fun sendRating( star: Float, feedback: String )
    }
}
