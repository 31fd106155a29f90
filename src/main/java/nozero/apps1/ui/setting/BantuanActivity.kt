/*
 * Shows the help-centre topics and, when any topic button is tapped, opens BantuanLanjutActivity
 * with that button's label as the subject. onMain binds the layout, routes all five buttons to the
 * one onClick listener and logs a Firebase view event each time the screen is created.
 */
package nozero.apps1.ui.setting

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import nozero.apps1.R
import nozero.apps1.base.BaseActivity
import nozero.apps1.databinding.ActivityBantuanBinding
import nozero.apps1.utils.Helper

/**
 * Help centre: the user picks what the question is about (meditation, counseling, payment or
 * other questions) and goes on to write to support.
 */
class BantuanActivity : BaseActivity(), View.OnClickListener {

    private lateinit var binding: ActivityBantuanBinding

    override fun onMain(savedInstanceState: Bundle?) {
        binding = ActivityBantuanBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.btnBack.setOnClickListener(this)
        binding.btnMeditasi.setOnClickListener(this)
        binding.btnKonseling.setOnClickListener(this)
        binding.btnBayar.setOnClickListener(this)
        binding.btnFaq.setOnClickListener(this)

        Helper.logFirebaseEvent(applicationContext, "view_bantuan", "View Bantuan")
    }

    override fun onClick(v: View) {
        // Any id other than btn_back falls to the else branch. That branch expects the tapped view
        // to be a ViewGroup whose first child is a TextView, and it sends that text as
        // EXTRA_SUBJECT.
        when (v.id) {
            R.id.btn_back -> onBackPressed()
            else -> startActivity(Intent(applicationContext, BantuanLanjutActivity::class.java)
                .putExtra(Intent.EXTRA_SUBJECT, ((v as ViewGroup).getChildAt(0) as TextView).text.toString()))
        }
    }
}
