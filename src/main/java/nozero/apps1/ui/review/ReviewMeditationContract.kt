/*
 * Pairs the review screen's view callbacks with the actions its presenter performs: sending
 * reviews or ratings and fetching the latest review's id.
 */
package nozero.apps1.ui.review

class ReviewMeditationContract {
    interface View{
        fun showProgressDialog(show: Boolean)
        fun finishReview()
        fun setupId(idReview: String)
    }

    interface UserActionListener{
        fun sendReview(type: String, id: String, star: Int, comment: String?, pills: String?, counselingCategory: String?)
        fun getLastReview(type: String)
        fun sendRating(star: Float, feedback: String)
    }
}
