package nozero.apps1.utils

/** Answers of the two-button dialogs Helper shows (e.g. showDialogPaymentContext). */
interface DialogClickListener {
    fun onClickPositive()
    fun onClickNegative()
}
