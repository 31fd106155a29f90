/*
 * Shows the lucky info layout, logs a view_lucky_info Firebase event when it opens, and closes
 * when its close button is tapped.
 */
package nozero.apps1.ui.profil

import android.os.Bundle
import android.view.View

import nozero.apps1.R
import nozero.apps1.base.BaseActivity
import nozero.apps1.databinding.ActivityTentangLuckyBinding
import nozero.apps1.utils.Helper

class LuckyInfoActivity : BaseActivity(), View.OnClickListener {
    private lateinit var binding: ActivityTentangLuckyBinding

    public override fun onMain(savedInstanceState: Bundle?) {
        binding = ActivityTentangLuckyBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.btnClose.setOnClickListener(this)
        Helper.logFirebaseEvent(applicationContext, "view_lucky_info","View Lucky Info")
    }

    override fun onClick(v: View) {
        when (v.id) {
            // Closing works exactly like the system back button, so no result is set here.
            R.id.btn_close -> onBackPressed()
        }
    }
}
