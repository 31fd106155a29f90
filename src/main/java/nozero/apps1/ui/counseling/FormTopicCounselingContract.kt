/*
 * Declares how categories are loaded: the screen asks for the categories of a counseling type and
 * receives them through setupCategoryCounseling, with progress and internet dialogs alongside.
 */
package nozero.apps1.ui.counseling

import nozero.apps1.data.model.response.CategoryCounselingResponse

class FormTopicCounselingContract {
    interface View {
        // receiver
        fun showInternetDialog()
        fun showProgressDialog(show: Boolean)
        fun setupCategoryCounseling(list: MutableList<CategoryCounselingResponse.Data>)
    }

    interface UserActionListener {
        // sender
        fun getCategoryCounseling(type: String)
    }
}
