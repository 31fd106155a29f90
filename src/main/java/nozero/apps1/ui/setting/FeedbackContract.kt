/*
 * Defines the feedback screen's view callbacks and its single send-rating action.
 */
package nozero.apps1.ui.setting

class FeedbackContract {
	interface View {
		fun showProgressDialog(show: Boolean)
		fun showInternetDialog()
		fun finishFeedback()
	}

	interface UserActionListener {
		fun sendRating(star: Float, feedback: String)
	}
}
