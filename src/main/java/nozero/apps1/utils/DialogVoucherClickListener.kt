package nozero.apps1.utils

/** Answers of the voucher dialog Helper.showDialogVoucher shows. */
interface DialogVoucherClickListener {
    fun onClickPositiveVoucher()
    fun onClickNegativeVoucher()
}
