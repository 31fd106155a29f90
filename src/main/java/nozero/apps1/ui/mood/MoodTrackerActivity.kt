/*
 * Hosts a two-page pager of mood check-ins and insights under tabs, and passes results back to
 * whoever started it. onMain inflates the binding, wires the back and info buttons, and swaps in
 * any fragments the fragment manager restored. It then builds the pager in init, and a stored flag
 * decides whether the intro dialog appears. A result for request code 1 (the info screen) can
 * close this screen with wantHome, while request code 99 tells the held fragments to refresh or
 * edit. Back navigation always finishes with RESULT_OK, carrying wantJourney or wantMood depending
 * on whether the launch intent held a journey extra.
 */
package nozero.apps1.ui.mood

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import android.view.Window
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

import com.pixplicity.easyprefs.library.Prefs

import nozero.apps1.R
import nozero.apps1.base.BaseActivity
import nozero.apps1.databinding.ActivityMoodTrackerBinding

class MoodTrackerActivity : BaseActivity(), View.OnClickListener {

    /**
     * Created once per activity, or taken from the restored pages after recreation, and kept in
     * fields so that onActivityResult can call wantRefresh
     * and wantEdit on the same fragments the pager shows.
     */
    private var entryFragment: MoodEntriesFragment = MoodEntriesFragment()
    private var insightFragment: MoodInsightFragment = MoodInsightFragment()
    private lateinit var binding: ActivityMoodTrackerBinding

    /**
     * Fragment lookup must come before init, because init hands the current field values to the
     * pager adapter; reversing the order would give the pager fresh fragments that
     * onActivityResult never reaches.
     */
    override fun onMain(savedInstanceState: Bundle?) {
        binding = ActivityMoodTrackerBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Stored in the companion field that getInstance returns.
        instance = this@MoodTrackerActivity
        setOnClick()
        // After recreation the pager shows the fragments the manager restored, so use those.
        supportFragmentManager.fragments.filterIsInstance<MoodEntriesFragment>().firstOrNull()?.let { entryFragment = it }
        supportFragmentManager.fragments.filterIsInstance<MoodInsightFragment>().firstOrNull()?.let { insightFragment = it }
        // Runs after the fields are replaced, so the adapter receives the restored fragments
        // rather than the ones built at construction.
        init()
        // showInfo clears this flag itself, so the dialog appears once each time the flag is set
        // to true.
        if (Prefs.getBoolean("mood_tracker", false))
            showInfo()
    }

    private fun setOnClick() {
        binding.btnBack.setOnClickListener(this)
        binding.btnInfo.setOnClickListener(this)
    }

    private fun init() {

        //----------- pager mood --------
        val viewPagerAdapter = ViewPagerAdapter(supportFragmentManager)

        viewPagerAdapter.addFragment(entryFragment, "Check-in")
        viewPagerAdapter.addFragment(insightFragment, "Insights")

        binding.vpagerMood.adapter = viewPagerAdapter

        binding.tabMood.setupWithViewPager(binding.vpagerMood)
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.btn_back -> onBackPressed()
            R.id.btn_info -> {
                goInfo()
            }
        }
    }

    override fun onBackPressed() {
        // Only the presence of the key is checked; its value is ignored, so a journey extra set to
        // false still takes this branch.
        if (intent.hasExtra("journey")) {
            val intent = Intent()
            intent.putExtra("wantJourney", true)
            setResult(Activity.RESULT_OK, intent)
            finish()
        } else {
            val intent = Intent()
            intent.putExtra("wantMood", true)
            setResult(Activity.RESULT_OK, intent)
            finish()
        }

    }

    /**
     * Request code 1 is the one onActivityResult checks for a wantHome reply.
     */
    fun goInfo() {
        startActivityForResult(Intent(this, MoodInfoActivity::class.java), 1)
    }

    @SuppressLint("SetTextI18n")
    private fun showInfo() {
        // The flag is cleared before the dialog is built, so leaving the dialog by any of its
        // three controls still counts as shown.
        Prefs.putBoolean("mood_tracker", false)
        val dialog = Dialog(this)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        // Back presses and outside touches do not close the dialog; only the close icon, yes or no
        // dismisses it.
        dialog.setCancelable(false)
        dialog.setContentView(R.layout.custom_dialog_init_mood_tracker)

        val window = dialog.window!!
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        // set the custom dialog components - text, image and button
        val btnYes = dialog.findViewById<Button>(R.id.btn_yes)
        val btnNo = dialog.findViewById<Button>(R.id.btn_no)
        val ivClose = dialog.findViewById<ImageView>(R.id.iv_close)
        val tvSpannable = dialog.findViewById<TextView>(R.id.tv_desc)
        // The is_member flag only chooses between two wordings of the same description.
        if (Prefs.getBoolean("is_member", false)) {
            tvSpannable.text = "Moodtracker akan membantumu mengenali setiap emosi yang kamu rasakan"
        } else {
            tvSpannable.text = "Moodtracker akan membantu Anda mengenali setiap emosi yang Anda rasakan"
        }

        ivClose.setOnClickListener { dialog.dismiss() }
        btnYes.setOnClickListener {
            dialog.dismiss()
            goInfo()
        }
        btnNo.setOnClickListener { dialog.dismiss() }
        dialog.show()
    }

    /**
     * Index 1 is the Insights page because init adds the entries fragment first; the tab indicator
     * and the pager are moved separately so both show the same page.
     */
    fun gotoInsightFragment() {
        binding.tabMood.setScrollPosition(1, 0f, true)
        binding.vpagerMood.currentItem = 1
    }

    /**
     * Serves pages from two parallel lists that addFragment always grows together, so index n
     * gives both the fragment and its tab title; getItem returns the stored instance rather than
     * creating a new one.
     */
    class ViewPagerAdapter(supportFragmentManager: FragmentManager) :
            FragmentStatePagerAdapter(supportFragmentManager) {

        private val mFragmentList: MutableList<Fragment> = ArrayList()
        private val mFragmentTitleList: MutableList<String> = ArrayList()

        override fun getItem(position: Int): Fragment {
            return mFragmentList[position]
        }

        override fun getCount(): Int {
            return mFragmentList.size
        }

        override fun getPageTitle(position: Int): CharSequence? {
            return mFragmentTitleList[position]
        }

        fun addFragment(fragment: Fragment, title: String) {
            mFragmentList.add(fragment)
            mFragmentTitleList.add(title)
        }
    }


    /**
     * A result for request code 1 with wantHome forwards wantHome to this activity's caller and
     * finishes.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 1) {
            if (resultCode == Activity.RESULT_OK && data != null) {
                if (data.extras != null) {
                    if (data.hasExtra("wantHome")) {
                        val intent = Intent()
                        intent.putExtra("wantHome", true)
                        setResult(Activity.RESULT_OK, intent)
                        finish()
                    }
                }
            }
        }
        // For request code 99, wantRefresh wins when both extras are present: both fragments
        // refresh and no edit is triggered.
        if (requestCode == 99) {
            if (resultCode == Activity.RESULT_OK && data != null) {
                if (data.extras != null) {
                    if (data.hasExtra("wantRefresh")) {
                        entryFragment.wantRefresh()
                        insightFragment.wantRefresh()
                    } else if (data.hasExtra("wantEdit")) {
                        entryFragment.wantEdit()
                    }
                }
            }
        }
    }

    companion object {
        /**
         * Holds the activity most recently set up in onMain.
         */
        private var instance: MoodTrackerActivity? = null
        fun getInstance(): MoodTrackerActivity {
            if (instance == null) {
                instance = MoodTrackerActivity()
            }
            return instance!!
        }
    }


}
