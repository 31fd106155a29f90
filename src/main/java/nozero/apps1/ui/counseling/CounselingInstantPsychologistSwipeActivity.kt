/*
 * Shows a horizontal pager of counselor schedules that arrives in the launching Intent, and lets
 * the user open a counselor's profile or pick a counselor for instant counseling. Picking an
 * online counselor asks the presenter to confirm availability. The presenter's answer either opens
 * the payment screen or reloads the list through setupListCounselor. Results from the payment
 * screen can close this screen with home/instant flags or trigger another reload. Going back
 * always returns the current list and whether it was reloaded.
 */
package nozero.apps1.ui.counseling

import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.viewpager2.widget.ViewPager2
import nozero.apps1.R
import nozero.apps1.base.BaseActivity
import nozero.apps1.data.model.counseling.CheckAvailableCounselorResponse
import nozero.apps1.data.model.counseling.ListCounselorResponse
import nozero.apps1.databinding.ActivityCounselingInstantPsychologistSwipeBinding
import nozero.apps1.ui.counseling.adapter.CounselorPagerAdapter
import nozero.apps1.utils.Helper

class CounselingInstantPsychologistSwipeActivity : BaseActivity(),
    CounselingInstantPsychologistSwipeContract.View, View.OnClickListener,
    CounselorPagerAdapter.Onclick {

    private lateinit var binding: ActivityCounselingInstantPsychologistSwipeBinding
    private lateinit var counselingListDetailPresenter: CounselingInstantPsychologistSwipePresenter

    /**
     * Becomes true only after setupListCounselor has replaced the list, and is sent back in the
     * result under IS_UPDATE_LIST so the caller knows its copy is stale.
     */
    private var isUpdateList = false

    /**
     * Set in initData from the Intent and later replaced by reloads; onBackPressed reads it, so
     * initData must run before any back press.
     */
    private lateinit var listCounselor: ListCounselorResponse
    private val recyclerPagerAdapter: CounselorPagerAdapter by lazy { CounselorPagerAdapter(this) }

    override fun onMain(savedInstanceState: Bundle?) {
        binding = ActivityCounselingInstantPsychologistSwipeBinding.inflate(layoutInflater)
        setContentView(binding.root)
        Helper.sendAmplitude(this, "view_pilih_konselor_swipe")

        Helper.setStatusBar(this, resources.getColor(R.color.colorPrimary))

        counselingListDetailPresenter =
            CounselingInstantPsychologistSwipePresenter(this, this, this)

        setOnClick()
        initData()
    }

    private fun setOnClick() {
        binding.btnBack.setOnClickListener(this)
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.btn_back -> {
                onBackPressed()
            }
        }
    }

    private fun initData() {

        // The LIST_COUNSELOR extra, its data, schedules and package are all required: any of them
        // missing makes the !! operators throw and the screen crash on start.
        listCounselor = intent.getParcelableExtra(LIST_COUNSELOR)!!

        recyclerPagerAdapter.listCounselor = listCounselor.data?.schedules!!
        recyclerPagerAdapter.packageCounseling = listCounselor.data?.`package`!!
        recyclerPagerAdapter.onclickListener = this
        binding.viewPager.adapter = recyclerPagerAdapter
        // Keeps every schedule page alive at once, for example five schedules give a limit of 5.
        binding.viewPager.offscreenPageLimit = listCounselor.data?.schedules!!.size
        // Opens on the page index the caller passed as "position", or the first page when that
        // extra is absent.
        binding.viewPager.setCurrentItem(intent.getIntExtra("position", 0))
        binding.viewPager.registerOnPageChangeCallback(object :
            ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                Helper.sendAmplitude(
                    this@CounselingInstantPsychologistSwipeActivity,
                    "swipe_rekomendasi_konselor",
                    "source",
                    "rekomendasi_utama"
                )
                super.onPageSelected(position)
            }
        })
        binding.pagerContainer.setSimpleSlider(0f, 1f, 1f)
    }

    override fun OnClickProfile(profile: ListCounselorResponse.Data.Schedule.Counselor) {
        Helper.sendAmplitude(applicationContext, "show_profile_psikolog")
        val intent = Intent(applicationContext, PsychologistProfileActivity::class.java)
        intent.putExtra("profileCounselor", profile)
        // Request code 1 is not matched in onActivityResult, so whatever the profile screen
        // returns is not acted on here.
        startActivityForResult(intent, 1)
        Helper.sendAmplitude(
            this,
            "view_profile_konselor",
            "source",
            "konselor_id",
            "rekomendasi_by_sistem",
            profile.id.toString()
        )
    }

    override fun OnChoosePsikolog(data: ListCounselorResponse.Data.Schedule) {
        Helper.sendAmplitude(this, "click_pilih_konselor", "source", "swipe_konselor")
        // Only schedules whose status is exactly "online" start the availability check; any other
        // status makes the tap send only the click event.
        if (data.status == "online") {
            counselingListDetailPresenter.getCheckAvailableCounselor(
                data,
                listCounselor.data?.`package`!!
            )
        }

    }

    override fun showProgressDialog(show: Boolean) {
        if (show) {
            showDialog()
        } else {
            hideDialog()
        }
    }

    override fun showInternetDialog() {
        showConnectionFailedDialog()
    }

    /**
     * Called after a reload: replaces the adapter data, reattaches the adapter and jumps back to
     * page 0, regardless of where the user was.
     */
    override fun setupListCounselor(data: ListCounselorResponse) {
        isUpdateList = true
        listCounselor = data
        recyclerPagerAdapter.listCounselor = listCounselor.data?.schedules!!
        recyclerPagerAdapter.packageCounseling = listCounselor.data?.`package`!!
        binding.viewPager.adapter = recyclerPagerAdapter
        // ViewPager2 accepts only a limit of at least 1 or OFFSCREEN_PAGE_LIMIT_DEFAULT, so an
        // empty list (size 0) falls back to the default instead of passing 0.
        binding.viewPager.offscreenPageLimit = listCounselor.data?.schedules!!.size.takeIf { it > 0 }
            ?: ViewPager2.OFFSCREEN_PAGE_LIMIT_DEFAULT
        binding.viewPager.setCurrentItem(0)
        recyclerPagerAdapter.notifyDataSetChanged()

    }

    override fun setupCheckAvailableCounselor(
        data: CheckAvailableCounselorResponse,
        dataSchedule: ListCounselorResponse.Data.Schedule,
        dataPackage: ListCounselorResponse.Data.Package
    ) {
        // A missing data object and a status other than "online" are handled the same way: the
        // list is fetched again.
        if (data.data != null) {
            if (data.data?.status == "online") {
                val intent =
                    Intent(this, CounselingInstantPaymentActivity::class.java)
                intent.putExtra(
                    "dataSchedule",
                    dataSchedule
                )
                intent.putExtra(
                    "dataPackage",
                    dataPackage
                )
                intent.putExtra("wantHome", true)
                // Request code 77 is the one onActivityResult reacts to for the payment flow.
                startActivityForResult(
                    intent,
                    77
                )
            } else {
                counselingListDetailPresenter.getDataListCounselor()
            }
        } else {
            counselingListDetailPresenter.getDataListCounselor()
        }
    }

    override fun onBackPressed() {
        val intent = Intent()
        // Besides the list and update flag, "wantHome" is always set on a normal back press.
        intent.putExtra(IS_UPDATE_LIST, isUpdateList)
        intent.putExtra(LIST_COUNSELOR, listCounselor as Parcelable)
        intent.putExtra("wantHome", true)
        setResult(RESULT_OK, intent)
        finish()
        super.onBackPressed()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 77 && resultCode == RESULT_OK) {
            if (data != null) {
                if (data.extras != null) {
                    // Either "wantHome" or "wantBuy" from the payment screen closes this screen
                    // too, passing "wantHome" upward and forwarding "wantInstant" only when it was
                    // present.
                    if (data.hasExtra("wantHome") || data.hasExtra("wantBuy")) {
                        val intent = Intent()
                        intent.putExtra("wantHome", true)
                        if (data.hasExtra("wantInstant"))
                            intent.putExtra("wantInstant", true)
                        setResult(RESULT_OK, intent)
                        finish()
                    }
                    // Checked independently of the branch above, so a reload can still be
                    // requested even when finish() has just been called.
                    if (data.extras?.getBoolean("refreshCounselor") == true) {
                        counselingListDetailPresenter.getDataListCounselor()
                    }
                }
            }
        }
    }

    /**
     * Extra keys shared with the caller: LIST_COUNSELOR is read on start and returned on back,
     * IS_UPDATE_LIST only returned.
     */
    companion object {
        const val IS_UPDATE_LIST = "IS_UPDATE_LIST"
        const val LIST_COUNSELOR = "LIST_COUNSELOR"
    }
}
