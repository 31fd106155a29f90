/*
 * Declares the PIN-setting screen's view callbacks and the single presenter action that submits a
 * PIN string.
 */
package nozero.apps1.ui.journal

import nozero.apps1.data.model.accesskey.AccessKey

class SetPinJournalContract{

    interface View{

        fun showProgressDialog(show: Boolean)

        fun successSetPin(data: AccessKey.Data)

        fun showInternetDialog()

    }

    interface UserActionListener{

        fun setPin(pin: String)

    }

}
