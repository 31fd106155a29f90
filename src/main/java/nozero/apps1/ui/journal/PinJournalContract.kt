package nozero.apps1.ui.journal

import nozero.apps1.data.model.accesskey.AccessKey

/**
 * Ties PinJournalActivity to PinJournalPresenter for switching the journal PIN on or off.
 */
class PinJournalContract {

    interface View {
        fun showProgressDialog(show: Boolean)
        /**
         * Shown when the request could not reach the server.
         */
        fun showInternetDialog()
        /** The key after the switch, or the old one unchanged when the server refused. */
        fun setupActivePin(data: AccessKey.Data?)
    }

    interface UserActionListener {
        /** access-key/active when active, else access-key/inactive. */
        fun setActivePin(active: Boolean)
    }
}
