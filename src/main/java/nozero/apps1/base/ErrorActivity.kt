/*
 * Shows the text from the launching intent's "error" extra after inflating its binding layout in
 * onMain.
 */
package nozero.apps1.base

import android.os.Bundle
import android.widget.TextView
import nozero.apps1.R.id as ViewId
import nozero.apps1.databinding.ActivityErrorBinding

class ErrorActivity : BaseActivity() {
    private lateinit var binding : ActivityErrorBinding

    override fun onMain(savedInstanceState: Bundle?) {
        binding = ActivityErrorBinding.inflate(layoutInflater)
        setContentView(binding.root)
        val errorText = findViewById<TextView>(ViewId.error_text)
        // extras!! throws if the activity was started without extras.
        errorText.text = intent.extras!!.getString("error")
    }
}
