/*
 * Second intro step with three buttons: btn_back goes back, btn_individu opens RegisterActivity
 * and btn_karyawan opens CompanyCodeActivity. Both launches use request code 9, and this class
 * handles no results. onResume and onPause update the same GlobalVar foreground flag as
 * IntroActivity.
 */
package nozero.apps1.ui.intro

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import nozero.apps1.R
import nozero.apps1.databinding.ActivityIntroNewBinding
import nozero.apps1.ui.company.CompanyCodeActivity
import nozero.apps1.ui.register.RegisterActivity
import nozero.apps1.utils.GlobalVar

class IntroNewActivity : AppCompatActivity(), View.OnClickListener {

    private lateinit var binding: ActivityIntroNewBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityIntroNewBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.btnBack.setOnClickListener(this)
        binding.btnIndividu.setOnClickListener(this)
        binding.btnKaryawan.setOnClickListener(this)
    }

    override fun onClick(view: View) {
        when (view.id) {
            // Default back handling finishes this activity, returning to the one beneath it, which
            // is IntroActivity when opened from its start button.
            R.id.btn_back -> onBackPressed()

            R.id.btn_individu -> startActivityForResult(
                Intent(
                    applicationContext,
                    RegisterActivity::class.java
                ), 9
            )

            R.id.btn_karyawan -> startActivityForResult(
                Intent(
                    applicationContext,
                    CompanyCodeActivity::class.java
                ), 9
            )
        }
    }

    override fun onResume() {
        GlobalVar.getInstance().isAppForeground = true
        super.onResume()
    }

    override fun onPause() {
        GlobalVar.getInstance().isAppForeground = false
        super.onPause()
    }
}
