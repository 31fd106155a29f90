/*
 * Watches the text field for one option and keeps the activity's next-step button in step with it.
 * Each edit writes the text into the activity's reaction list at a fixed index and records in the
 * shared flag whether the field is empty. The button is enabled only when the field has text and
 * the reaction list is non-empty and the same size as the option list.
 */
package nozero.apps1.ui.journal

import android.text.Editable
import android.text.TextWatcher

import kotlin.jvm.internal.Ref

import nozero.apps1.R

class CheckCheckBoxWatcher(
    private val isRequiredMore: Ref.BooleanRef,
    private val activity: PageJournalActivity,
    private val index: Int,
    ) : TextWatcher {

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        if (s != null && s.isNotEmpty()) {
            // The entry at index is replaced with the new text, so each reaction stays aligned
            // with its option.
            activity.listReaction[index] = s.toString()
            isRequiredMore.element = false
        } else {
            // Emptying the field leaves the entry already stored at index in place; only the flag
            // and the button change.
            isRequiredMore.element = true
        }
        if (isRequiredMore.element) {
            activity.binding.btnStepNext.isEnabled = false
            activity.binding.btnStepNext.setBackgroundResource(R.drawable.bg_button_disable)
        } else {

            // Next step is enabled only when every option has a reaction
            if (activity.listReaction.size == 0) {
                activity.binding.btnStepNext.isEnabled = false
                activity.binding.btnStepNext.setBackgroundResource(R.drawable.bg_button_disable)
            } else {
                // Only the counts are compared, not the content of each entry: with three options
                // and two reactions the button stays disabled.
                if (activity.listReaction.size == activity.listOption.size) {
                    activity.binding.btnStepNext.isEnabled = true
                    activity.binding.btnStepNext.setBackgroundResource(R.drawable.bg_button_secondary)
                } else {
                    activity.binding.btnStepNext.isEnabled = false
                    activity.binding.btnStepNext.setBackgroundResource(R.drawable.bg_button_disable)
                }
            }
        }

    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun afterTextChanged(s: Editable?) {
    }
}
