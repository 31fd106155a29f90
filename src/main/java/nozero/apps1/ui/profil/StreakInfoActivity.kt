/*
 * Shows the streak information screen and logs a view event when it opens. It then either closes
 * through a back press or returns an OK result that asks for meditation to the activity that
 * started it.
 */
package nozero.apps1.ui.profil

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import nozero.apps1.R
import nozero.apps1.base.BaseActivity
import nozero.apps1.databinding.ActivityTentangStreakBinding
import nozero.apps1.utils.Helper

class StreakInfoActivity : BaseActivity(), View.OnClickListener   {

    private lateinit var binding : ActivityTentangStreakBinding

    override fun onMain(savedInstanceState: Bundle?) {
        binding = ActivityTentangStreakBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.btnClose.setOnClickListener(this)
        binding.btnMeditasi.setOnClickListener(this)

        Helper.logFirebaseEvent(applicationContext, "view_streak_info", "View Streak Info")

    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.btn_close -> {
                onBackPressed()
            }
            R.id.btn_meditasi -> {
                val intent = Intent()
                intent.putExtra("wantMeditasi", true)
                // This RESULT_OK intent carries wantMeditasi set to true. A caller that started
                // this screen for a result can tell this apart from btn_close, which goes through
                // onBackPressed and sets no result here.
                setResult(Activity.RESULT_OK, intent)
                finish()
            }
        }
    }


}
