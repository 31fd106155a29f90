/*
 * Hosts the referral screen as tabs in a pager. The invite tab is always there; the code-entry tab
 * and a visible tab bar appear only while GlobalVar's referral flag is unset. An intent extra
 * named referral makes the screen open on the second tab. On each resume, a two-page tooltip walk
 * over the tabs runs if a stored preference is true, and that preference is cleared before it
 * shows. Subscription-screen results with request code 9 that carry wantHome are passed back to
 * this activity's caller before it finishes.
 */
package nozero.apps1.ui.reward

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.Gravity
import android.view.View
import android.widget.Button

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

import com.google.android.material.tabs.TabLayout
import com.pixplicity.easyprefs.library.Prefs

import io.github.douglasjunior.androidSimpleTooltip.SimpleTooltip

import java.util.ArrayList

import me.relex.circleindicator.CircleIndicator

import nozero.apps1.R
import nozero.apps1.base.BaseActivity
import nozero.apps1.databinding.ActivityRewardBinding
import nozero.apps1.utils.GlobalVar
import nozero.apps1.utils.Helper

class RewardActivity : BaseActivity() {
    private lateinit var binding: ActivityRewardBinding
    /**
     * Counts the jump to the code-entry tab so onMain selects it at most once; nothing resets it.
     */
    var goTo = 0
    /**
     * Both tooltip pages anchor to the same TabLayout, and the page index picks the tab: 0 is
     * invite, 1 is code entry. The array size (2) sets the page count and the number of indicator
     * dots, and tooltipText is indexed in step with it.
     */
    private val viewTooltip = arrayOf(R.id.tab_reward, R.id.tab_reward)
    private val tooltipText = arrayOf(
        "Berikut adalah kode referral kamu. Bagikan kode ini untuk memperoleh akses gratis ke semua konten meditasi.",
        "Kamu dapat memasukkan kode referral dari teman kamu pada bagian ini."
    )


    public override fun onMain(savedInstanceState: Bundle?) {
        binding = ActivityRewardBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Tab order follows the order of addFragment calls, so the code-entry tab, when added,
        // sits at index 1.
        val adapter = ViewPagerAdapter(supportFragmentManager)
        adapter.addFragment(ReferralInviteFragment(), "Undang Teman")
        if(!GlobalVar.getInstance().isReferralFrom) {
            adapter.addFragment(ReferralRedeemFragment(), "Masukkan Kode")
        }
        binding.vpagerKonseling.adapter = adapter
        binding.tabReward.setupWithViewPager(binding.vpagerKonseling)

        val extras = intent.extras
        if (extras != null) {
            // Selecting tab 1 needs the redeem tab to have been added. Otherwise getTabAt(1) is
            // null and no tab is selected.
            if (extras.containsKey("referral")) {
                if(goTo == 0){
                    binding.tabReward.getTabAt(1)?.select()
                    goTo++
                }
            }
        }

        // Debug-only dump of every stored tooltip flag, run only when Helper.isLog() is true.
        if (Helper.isLog()) {
            Log.e("tag", "======== value reward " + Prefs.getBoolean("tooltip_home", false) + "===" +
                    Prefs.getBoolean("tooltip_meditasi", false) + "===" +
                    Prefs.getBoolean("tooltip_konseling", false) + "===" +
                    Prefs.getBoolean("tooltip_profile", false) + "===" +
                    Prefs.getBoolean("tooltip_reward", false) + "===" +
                    Prefs.getBoolean("tooltip_journal", false) + "===" +
                    Prefs.getBoolean("tooltip_journey", false)
            )
        }

        Helper.sendAmplitude(applicationContext, "view_referral")
        // With the flag set, only the invite tab exists, so the tab bar is hidden.
        if(GlobalVar.getInstance().isReferralFrom){
            binding.tabReward.visibility = View.GONE
        }else{
            binding.tabReward.visibility = View.VISIBLE
        }

        binding.btnBack.setOnClickListener { onBackPressed() }
    }

    /**
     * Keeps fragments and titles in two parallel lists that addFragment appends together, so one
     * position indexes both. Here all adding happens before the adapter is attached, and getCount
     * simply reports the list size.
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

        fun addFragment(fragment: Fragment, title: String) {
            mFragmentList.add(fragment)
            mFragmentTitleList.add(title)
        }
    }

    /**
     * Runs from onResume. The preference is set to false before the first page shows, so the walk
     * appears once until something stores true again. Exceptions are printed and swallowed.
     */
    fun showTooltip() {
        try {
            if (!isFinishing) {
                val isTooltip = Prefs.getBoolean("tooltip_reward", false)
                if (isTooltip) {
                    Prefs.putBoolean("tooltip_reward", false)
                    showTooltipPage(0)
                }
            }

        } catch (e: NullPointerException) {
            e.printStackTrace()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Page 0 anchors to the first tab, and any other page to the second. Without the code-entry
     * tab, getTabAt(1) is null, the !! throws, and the catch ends the walk without showing page 1.
     */
    private fun showTooltipPage(page: Int) {
        try {
            var view: View? = null
            if (page == 0) {
                view = findViewById<TabLayout>(viewTooltip[page]).getTabAt(0)!!.view
            } else {
                view = findViewById<TabLayout>(viewTooltip[page]).getTabAt(1)!!.view
            }
            if (!isFinishing) {
                val tooltip: SimpleTooltip = SimpleTooltip.Builder(this)
                    .anchorView((view)!!)
                    .text(tooltipText[page])
                    .backgroundColor(resources.getColor(R.color.colorWhite))
                    .arrowColor(resources.getColor(R.color.colorWhite))
                    .textColor(resources.getColor(R.color.textColor))
                    .gravity(Gravity.BOTTOM)
                    .contentView(R.layout.tooltip_custom, R.id.tv_tooltip_meditasi)
                    .highlightShape(1)
                    .animated(true)
                    .transparentOverlay(false)
                    .dismissOnOutsideTouch(false)
                    .dismissOnInsideTouch(false)
                    .focusable(true)
                    .build()
                // Draws one dot per page (2), with page as the selected dot.
                tooltip.findViewById<CircleIndicator>(R.id.indicator_tooltip)
                    .createIndicators(viewTooltip.size, page)
                if (page == viewTooltip.size - 1) {
                    tooltip.findViewById<Button>(R.id.btn_tooltip).setText("Selesai")
                }
                // Each page dismisses itself and opens the next page. The last page (index 1,
                // labelled Selesai) only dismisses.
                tooltip.findViewById<Button>(R.id.btn_tooltip).setOnClickListener {
                    if (tooltip.isShowing) {
                        tooltip.dismiss()
                    }
                    if (page + 1 < viewTooltip.size) {
                        showTooltipPage(page + 1)
                    }
                }
                tooltip.show()
            }
        } catch (e: NullPointerException) {
            e.printStackTrace()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Request code 9 belongs to the subscription screen that ReferralRedeemFragment starts
        // through this activity.
        if (requestCode == 9 && resultCode == RESULT_OK) {
            if (data != null && data.extras != null) {
                if(data.hasExtra("wantHome")){
                    val returnIntent = Intent()
                    returnIntent.putExtra("wantHome", true)
                    setResult(RESULT_OK, returnIntent)
                    finish()
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        showTooltip()
    }
}
