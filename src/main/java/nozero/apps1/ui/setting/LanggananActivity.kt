/*
 * Shows the user's packages in two pager tabs and decides where back navigation leads. onMain
 * binds the layout and calls init, which wraps the two fragment fields in a ViewPagerAdapter and
 * links the tabs to the pager. Results from a child screen either pass a wantHome flag upward or
 * rebuild the pager. onBackPressed either restarts MainActivity in a fresh task or returns
 * wantHome to the caller.
 */
package nozero.apps1.ui.setting

import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

import java.util.ArrayList

import nozero.apps1.R
import nozero.apps1.base.BaseActivity
import nozero.apps1.databinding.ActivityBerlangganBinding
import nozero.apps1.ui.main.MainActivity
import nozero.apps1.utils.Helper

class LanggananActivity : BaseActivity(), View.OnClickListener {
    private lateinit var binding: ActivityBerlangganBinding
    /**
     * Created once with the activity and reused by every init call, so the pager always shows
     * these same instances. onBackPressed also asks this one whether a refresh is wanted.
     */
    private val activePackageFragment = ActivePackageFragment()
    private val historyPackageFragment = HistoryPackageFragment()
    private var bundle: Bundle? = null
    override fun onMain(savedInstanceState: Bundle?) {
        binding = ActivityBerlangganBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.tvTitle.text = "Langganan Saya"
        binding.btnBack.setOnClickListener(this)
        init()
        bundle = intent.extras
        Helper.logFirebaseEvent(applicationContext, "view_profil_berlangganan", "View Profil Berlangganan")
    }

    /**
     * Builds a new adapter on each call. The add order fixes the tab order: active first, then
     * history.
     */
    private fun init() {
        val vPagerAdapter =
            ViewPagerAdapter(
                supportFragmentManager
            )
        vPagerAdapter.addFragment(activePackageFragment, "Paket Aktif")
        vPagerAdapter.addFragment(historyPackageFragment, "Riwayat")
        binding.vpagerBerlanggan.adapter = vPagerAdapter
        val tabLayout = binding.tabBerlanggan
        tabLayout.setupWithViewPager(binding.vpagerBerlanggan)
    }

    override fun onClick(v: View) {
        if (v.id == R.id.btn_back) onBackPressed()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Request code 9 forwards a wantHome result to this activity's caller and closes. Any
        // other result rebuilds the pager so the tabs reload.
        if (requestCode == 9) {
            if (resultCode == RESULT_OK && data != null) {
                if (data.extras != null) {
                    if (data.hasExtra("wantHome")) {
                        val returnIntent = Intent()
                        returnIntent.putExtra("wantHome", true)
                        setResult(RESULT_OK, returnIntent)
                        finish()
                    }
                }
            }
        } else {
            try {
                init()
            } catch (ex: Exception) {
                ex.printStackTrace()
            }
        }
    }

    override fun onBackPressed() {

        // If opened with a thank extra, or if the active tab wants a refresh, restarts
        // MainActivity as the only task and clears everything under it. Otherwise it finishes and
        // reports wantHome to the caller.
        if (intent.hasExtra("thank") || activePackageFragment.wantRefresh()) {
            val returnHomeIntent = Intent(applicationContext, MainActivity::class.java)
            returnHomeIntent.flags =
                Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK
            startActivity(returnHomeIntent)
            finish()
        } else {
            val returnIntent = Intent()
            returnIntent.putExtra("wantHome", true)
            setResult(RESULT_OK, returnIntent)
            finish()
        }
    }

    /**
     * Keeps fragments and titles in two parallel lists that addFragment grows together, so one
     * position indexes both. A position past the end throws.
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

        override fun getPageTitle(position: Int): CharSequence {
            return mFragmentTitleList[position]
        }

        fun addFragment(fragment: Fragment, title: String) {
            mFragmentList.add(fragment)
            mFragmentTitleList.add(title)
        }

    }
}
