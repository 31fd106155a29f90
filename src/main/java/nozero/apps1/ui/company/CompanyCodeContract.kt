/*
 * Pairs the company-code screen's callbacks with the one check request its presenter takes.
 */
package nozero.apps1.ui.company

class CompanyCodeContract {
    interface View {
        fun showProgressDialog(show: Boolean)
        fun showInternetDialog()

        fun codeSuccess()
        fun codeError()
    }

    interface UserActionListener{
        fun postCheck(code: String)
    }
}
