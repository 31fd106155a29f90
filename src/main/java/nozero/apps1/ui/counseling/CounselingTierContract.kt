/*
 * Declares the view and action interfaces for a counseling tier screen: getTierField requests
 * fields for a tier and counseling type, and the view shows progress, an internet dialog or the
 * result.
 */
package nozero.apps1.ui.counseling

import nozero.apps1.data.model.counseling.CounselingTierFieldResponse

class CounselingTierContract {

    interface View {
        fun showProgressDialog(show: Boolean)

        fun showInternetDialog()

        fun setupTierField(data: CounselingTierFieldResponse)
    }

    interface UserActionListener {
        fun getTierField(tier: String, counselingType: String)
    }
}
