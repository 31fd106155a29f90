/*
 * Shows an info screen with two buttons: close goes back, and the other returns a result to the
 * caller.
 */
package nozero.apps1.ui.profil

import android.content.Intent
import android.os.Bundle
import android.view.View
import nozero.apps1.R
import nozero.apps1.base.BaseActivity
import nozero.apps1.databinding.ActivityTentangMindfulBinding
import nozero.apps1.utils.Helper

class CardInfoActivity : BaseActivity(), View.OnClickListener {
    private lateinit var binding: ActivityTentangMindfulBinding

    override fun onMain(savedInstanceState: Bundle?) {
        binding = ActivityTentangMindfulBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Both buttons share this activity's onClick, which tells them apart by view id.
        binding.btnClose.setOnClickListener(this)
        binding.btnLucky.setOnClickListener(this)

        Helper.logFirebaseEvent(applicationContext, "view_mindful_info", "View Mindful Info")
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.btn_close -> onBackPressed()
            R.id.btn_lucky -> {
                val returnIntent = Intent()
                // The caller gets RESULT_OK with wantLucky set to true; closing through back sets
                // no result here.
                returnIntent.putExtra("wantLucky", true)
                setResult(RESULT_OK, returnIntent)
                finish()
            }
        }
    }
}
