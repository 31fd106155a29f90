/*
 * Declares the two sides of the meditation purchase screen: the presenter loads packages and
 * checks pending payments, and the view lists packages, shows dialogs and opens payment-method
 * selection.
 */
package nozero.apps1.ui.meditation

import nozero.apps1.data.model.packages.DataPackageAll

class BuyMeditationContract {

    interface View {
        fun showProgressDialog(isShow: Boolean)
        fun setupMeditation(list: List<DataPackageAll>, isSubscription: Boolean)
        fun showInternetDialog()
        fun gotoMethod()
        fun showDialogFailPayment(id: String, midtransUrl: String?)
    }

    interface UserActionListener {
        fun getDataMeditation(isSubscription: Boolean)
        fun paymentDetail()
        fun changePayment(id: String, idPost: String)
    }
}
