/*
 * Shows a three-page intro slider, reports the screen view and swipes to analytics, and has a
 * start button that opens IntroNewActivity. In dev builds a settings row opens a dialog that reads
 * the stored environment from Prefs and offers it as one of three radio options. It saves the
 * chosen value through Helper.setEnvironment and re-runs MyApplication.setupLibrary a second
 * later. onResume and onPause keep the shared GlobalVar foreground flag in step with this screen,
 * and back closes the whole task.
 */
package nozero.apps1.ui.intro

import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.view.View
import android.view.Window
import android.widget.Button
import android.widget.LinearLayout
import android.widget.RadioGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.viewpager.widget.ViewPager
import com.pixplicity.easyprefs.library.Prefs
import nozero.apps1.MyApplication
import nozero.apps1.R
import nozero.apps1.data.model.intro.IntroModel
import nozero.apps1.databinding.ActivityIntroBinding
import nozero.apps1.ui.intro.adapter.IntroAdapter
import nozero.apps1.utils.GlobalVar
import nozero.apps1.utils.Helper

class IntroActivity : AppCompatActivity(), View.OnClickListener {

    private lateinit var binding: ActivityIntroBinding
    private lateinit var introSliderAdapter: IntroAdapter
    /**
     * Filled once in onCreate; list order is page order, so index 0 is the first slide the pager
     * shows.
     */
    private lateinit var introSliderList : ArrayList<IntroModel>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityIntroBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Must run after binding is assigned, because setOnClick reads btnRegister and lnSetting
        // from it.
        setOnClick()
        Helper.sendAmplitude(applicationContext,  "view_intro_app")
        introSliderList = ArrayList()
        val introFirst = IntroModel(R.drawable.image_assets_1, R.string.intro_title_1, R.string.intro_text_1)
        val introTwo = IntroModel(R.drawable.image_assets_2, R.string.intro_title_2, R.string.intro_text_2)
        val introThree = IntroModel(R.drawable.image_assets_3, R.string.intro_title_3, R.string.intro_text_3)
        introSliderList.add(introFirst)
        introSliderList.add(introTwo)
        introSliderList.add(introThree)
        binding.lnSetting.setVisibility(View.GONE)
        // The environment switcher is only shown in dev builds
        if (Helper.isDev()) {
            binding.lnSetting.setVisibility(View.VISIBLE)
        }
        introSliderAdapter = IntroAdapter(applicationContext, introSliderList)
        binding.pagerIntro.adapter = introSliderAdapter
        binding.indicatorIntro.attachTo(binding.pagerIntro)
        binding.pagerIntro.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            // ViewPager calls this many times while a page moves, not once per page, so one swipe
            // can send several swipe_intro events. The position is the left-most visible page, so
            // dragging from the first slide to the second reports 0.
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
                if (Helper.isLog()) Log.e("tag", "========= noted: page changed $position")
                Helper.sendAmplitude(applicationContext, "swipe_intro", "page", "$position")
            }

            override fun onPageSelected(position: Int) {}
            override fun onPageScrollStateChanged(state: Int) {}
        })
    }

    private fun setOnClick() {
        binding.btnRegister.setOnClickListener(this)
        binding.lnSetting.setOnClickListener(this)
    }

    override fun onClick(view: View) {
        when (view.id) {
            // Request code 9 is shared with IntroNewActivity's launches; no onActivityResult is
            // handled in this class. The start button leads to the choice of individual or employee.
            R.id.btn_register -> startActivityForResult(
                Intent(
                    applicationContext,
                    IntroNewActivity::class.java
                ), 9
            )

            R.id.ln_setting -> onEnviPressed()
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // After the default back handling, this also removes the task, so leaving the intro shows
        // no earlier screen of the app.
        finishAndRemoveTask()
    }

    private fun onEnviPressed() {
        var enviValue = ""
        val dialog = Dialog(this)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        // Not cancelable, so touching outside or pressing back leaves it open; only backButton or
        // btn_next close it.
        dialog.setCancelable(false)
        dialog.setContentView(R.layout.custom_envi)
        dialog.window!!
            .setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val layBack =
            dialog.findViewById<LinearLayout>(R.id.backButton)
        val btnNext =
            dialog.findViewById<Button>(R.id.btn_next)
        btnNext.setBackgroundResource(R.drawable.button_gradient_yellow_orange)
        val rgEnvi =
            dialog.findViewById<RadioGroup>(R.id.rg_envi)
        // The stored value picks the preselected button: "prod" checks rb_envi1, "stag" checks
        // rb_envi2, and every other value falls to rb_envi3. That covers "dev" as well as any
        // unknown string.
        enviValue = Prefs.getString("envi", Helper.getDefaultEnvi())
        if (enviValue == "prod") {
            rgEnvi.check(R.id.rb_envi1)
        } else if (enviValue == "stag") {
            rgEnvi.check(R.id.rb_envi2)
        } else {
            rgEnvi.check(R.id.rb_envi3)
        }
        layBack.setOnClickListener { dialog.dismiss() }
        // Registered after the preselection, so the initial check does not fire it. If next is
        // tapped without a change, enviValue is still the raw stored string, even one that matched
        // none of the three options.
        rgEnvi.setOnCheckedChangeListener { radioGroup: RadioGroup?, rb: Int ->
            if (rb == R.id.rb_envi1) {
                enviValue = "prod"
            } else if (rb == R.id.rb_envi2) {
                enviValue = "stag"
            } else if (rb == R.id.rb_envi3) {
                enviValue = "dev"
            }
        }
        // The dialog is dismissed at once, while setupLibrary and the toast run one second later
        // on a Handler bound to this thread's looper.
        btnNext.setOnClickListener { view: View? ->
            val envLabel =
                Helper.setEnvironment(enviValue)
            // Re-initialise libraries after the new environment has been stored
            Handler().postDelayed({
                MyApplication
                    .getInstance().setupLibrary()
                Helper.showToast(applicationContext, "Environment : $envLabel")
            }, 1000)
            dialog.dismiss()
        }
        dialog.show()
    }

    override fun onResume() {
        // Set before super.onResume. Between two activities the outgoing one's onPause clears the
        // flag before the incoming one's onResume sets it again, so it ends true.
        GlobalVar.getInstance().isAppForeground = true
        super.onResume()
    }

    override fun onPause() {
        GlobalVar.getInstance().isAppForeground = false
        super.onPause()
    }
}
