/*
 * Groups the two interfaces the review screen and its presenter talk through: View receives
 * progress, id and completion callbacks, and UserActionListener takes the screen's requests.
 */
package nozero.apps1.ui.review

import org.json.JSONException

class ReviewJournalContract {

    interface View {
        fun showProgressDialog(show: Boolean)
        fun setupId(idReview: String)
        fun finishReview()
    }

    interface UserActionListener {
        fun getLastReview(type: String)
        fun sendReview(type: String, id: String, star: Int, comment: String?, pills: String?, counselingCategory: String?)
        @Throws(JSONException::class)
        fun sendRating(star: Float, feedback: String)
    }

}
