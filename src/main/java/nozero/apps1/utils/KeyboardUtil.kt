package nozero.apps1.utils

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager

fun hideKeyboard(activity: Activity) {
    val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    // With no focused view the window token of a fresh view is used, which hides nothing harmful.
    val view = activity.currentFocus ?: View(activity)
    imm.hideSoftInputFromWindow(view.windowToken, 0)
}

/**
 * The JVM name keeps this extension apart from hideKeyboard(Activity) above, whose JVM signature
 * it would otherwise share.
 */
@JvmName("hideKeyboardOf")
fun Activity.hideKeyboard() = hideKeyboard(this)

fun showKeyboard(view: View) {
    val imm = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
}
