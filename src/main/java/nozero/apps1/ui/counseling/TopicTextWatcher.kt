/*
 * Watches the topic text field, updating a length counter and enabling the next button only once
 * the text is long enough.
 */
package nozero.apps1.ui.counseling

import android.text.Editable
import android.text.TextWatcher
import android.widget.Button
import android.widget.TextView
import androidx.core.content.ContextCompat
import nozero.apps1.R

class TopicTextWatcher(
    private val tvSizeMoreOption: TextView,
    private val btnNext: Button,
    private val fragment: CounselingFragment,
) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        // The counter is shown against 30, but this watcher does not cut the text at 30.
        tvSizeMoreOption.text = "${s.length}/30"
        // Fewer than 5 characters disables and greys the button: 4 characters keeps it disabled,
        // and the 5th enables it. requireContext throws if the fragment is detached.
        if (s.length < 5) {
            btnNext.isEnabled = false
            btnNext.backgroundTintList = ContextCompat.getColorStateList(
                fragment.requireContext(),
                R.color.disableColor
            )
        } else {
            btnNext.isEnabled = true
            // Clearing the tint drops the grey override set in the disabled branch.
            btnNext.backgroundTintList = null
        }
    }

    override fun afterTextChanged(s: Editable) {}

}
