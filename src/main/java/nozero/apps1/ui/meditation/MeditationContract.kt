/*
 * Groups the two interfaces of the meditation screens. UserActionListener lists the requests a
 * screen can make: categories, meditations per category, sync, payment cancellation and payment
 * detail. View lists the callbacks that hand results, dialogs and navigation back to the screen.
 */
package nozero.apps1.ui.meditation

import com.google.gson.JsonObject

import java.text.ParseException

import nozero.apps1.data.model.meditation.CategoryMeditation
import nozero.apps1.data.model.meditation.MeditationAll
import nozero.apps1.data.model.payment.PaymentDetail
import nozero.apps1.data.model.view.DetailMeditation

class MeditationContract {

    interface UserActionListener {
        fun getDataKategori()
        fun getDataMeditationByCategory(item: CategoryMeditation)
        fun postSync(gsonObj: JsonObject)
        fun cancelPayment(id: String)
        fun paymentDetail()
    }

    interface View {
        fun setSync()
        fun setupCategories(list: List<MeditationAll.MeditationData>)
        fun setupMeditationById(list: ArrayList<DetailMeditation>, item: CategoryMeditation)
        fun setupPaymentDetail(list: List<PaymentDetail.PaymentData>)
        @Throws(ParseException::class)
        fun gotoPayment(url: String, code: String, expiredDate: String)
        fun showInternetDialog()
        fun goToBerlangganan()
        fun showProgressDialog(show: Boolean)
        fun showDialogFailPayment()
    }
}
