package nozero.apps1.utils

import android.app.Activity

/** Like DialogClickListener, with the activity the positive answer came from. */
interface DialogClickListener2 {
    fun onClickPositive(activity: Activity)
    fun onClickNegative()
}
