/*
 * Shows a two-page history screen, counseling history and test results, in a tabbed ViewPager that
 * opens on the page given by the "tab" extra. Leaving the screen always reports back to the caller
 * with RESULT_OK. Back navigation sends "wantKonseling", and a child result carrying "wantHome" is
 * forwarded as "wantHome". A child result carrying "wantUlang" starts BridgingAssessmentActivity
 * again. When the saved "user_as" preference is "b2b", the tab strip is hidden, but the pager
 * still holds both pages.
 */
package nozero.apps1.ui.counseling

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import com.pixplicity.easyprefs.library.Prefs
import nozero.apps1.R
import nozero.apps1.base.BaseActivity
import nozero.apps1.databinding.ActivityHistoryUserBinding
import nozero.apps1.ui.assessment.BridgingAssessmentActivity
import nozero.apps1.ui.assessment.HistoryAssessmentFragment
import nozero.apps1.utils.Helper

class HistoryUserActivity : BaseActivity(), View.OnClickListener {
    private lateinit var binding: ActivityHistoryUserBinding

    override fun onMain(savedInstanceState: Bundle?) {
        binding = ActivityHistoryUserBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.tvTitle.text = "Riwayat"
        binding.btnBack.setOnClickListener(this)
        init()
        // This runs after init() so the adapter is already attached; ViewPager clamps out-of-range
        // values, so a "tab" of 5 lands on the last page, "Hasil Tes".
        val tab = intent.getIntExtra("tab", 0)
        binding.vpagerBerlanggan.currentItem = tab
    }

    private fun init() {
        val viewPagerAdapter = ViewPagerAdapter(supportFragmentManager)
        viewPagerAdapter.apply {
            addFragment(HistoryCounselingFragment(), "Konseling")
            addFragment(HistoryAssessmentFragment(), "Hasil Tes")
        }
        binding.vpagerBerlanggan.adapter = viewPagerAdapter
        binding.tabBerlanggan.setupWithViewPager(binding.vpagerBerlanggan)
        // An unset preference reads as "b2c", which keeps the tabs visible.
        if (Prefs.getString("user_as", "b2c") == "b2b") {
            binding.tabBerlanggan.visibility = View.GONE
        }
    }

    override fun onClick(view: View) {
        if (view.id == R.id.btn_back) {
            onBackPressed()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (Helper.isLog()) Log.e("tag", "======== noted: data history user $data")
        // Only results for request code 1 are handled, which covers the assessment relaunched
        // below. The two extras are checked independently rather than as alternatives.
        if (requestCode == 1 && resultCode == RESULT_OK && data != null && data.extras != null) {
            if (data.hasExtra("wantHome")) {
                val resultIntent = Intent()
                resultIntent.putExtra("wantHome", true)
                setResult(Activity.RESULT_OK, resultIntent)
                finish()
            }
            if (data.hasExtra("wantUlang")) {
                // Request code 1 is reused so the relaunched assessment's result returns to this
                // same handler.
                startActivityForResult(Intent(applicationContext, BridgingAssessmentActivity::class.java), 1)
            }
        }
    }

    /**
     * Both the system back action and btn_back end here, so the caller always gets "wantKonseling"
     * rather than RESULT_CANCELED.
     */
    override fun onBackPressed() {
        val resultIntent = Intent()
        resultIntent.putExtra("wantKonseling", true)
        setResult(Activity.RESULT_OK, resultIntent)
        finish()
    }

    /**
     * The adapter holds the fragment instances it returns, with titles kept in a parallel list by
     * index. All pages must be added before it is attached to the pager, since no data-change
     * notification is sent.
     */
    class ViewPagerAdapter(supportFragmentManager: FragmentManager) :
            FragmentStatePagerAdapter(supportFragmentManager) {

        private val mFragmentList = ArrayList<Fragment>()
        private val mFragmentTitleList = ArrayList<String>()

        override fun getItem(position: Int): Fragment {
            return mFragmentList[position]
        }

        override fun getCount(): Int {
            return mFragmentList.size
        }

        override fun getPageTitle(position: Int): CharSequence {
            return mFragmentTitleList[position]
        }

        /**
         * Adding to both lists together keeps the title at index i matching the fragment at index
         * i.
         */
        fun addFragment(fragment: Fragment, title: String) {
            mFragmentList.add(fragment)
            mFragmentTitleList.add(title)
        }
    }

}
