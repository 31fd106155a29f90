/*
 * Formats a card-number field into groups of four digits separated by spaces as the user types.
 */
package nozero.apps1.ui.payment

import android.text.Editable
import android.text.TextWatcher

class CheckoutTextWatcher: TextWatcher {
    private var current = ""
    override fun afterTextChanged(s: Editable) {
        // The replace below fires this callback again; the check stops the loop because the text
        // then equals current.
        if(s.toString() != current){
            var string = s.toString().replace(" ","")
            // Groups the card number digits in blocks of four
            if(string.length <= 16){
                // Example: "12345678901" becomes "1234 5678 901".
                var parts = string.chunked(4)
                current = parts.joinToString(" ")
                s.filters = arrayOf()
            }
            // Past 16 digits current keeps its previous value, so the field reverts to the last
            // formatted text.
            s.replace(0, s.length, current, 0, current.length)
        }
    }
    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
}
