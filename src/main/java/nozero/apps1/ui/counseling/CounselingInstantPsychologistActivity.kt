/*
 * Shows the instant-counseling counselor list with the package price and sends the user on to
 * detail, payment or back to the caller. onMain reads the isHasCounseling extra, creates the
 * presenter and requests the list, which arrives in setupListCounselor and is stored in a field
 * that the click handlers, the detail launcher and the availability check all read. Choosing an
 * online counselor runs an availability check; its callback opens payment with request code 77.
 * Results from payment and from the detail screen may refresh the list or finish this screen with
 * a wantHome result for the caller.
 */
package nozero.apps1.ui.counseling

import android.app.Activity
import android.content.Intent
import android.graphics.Paint
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialog
import nozero.apps1.R
import nozero.apps1.base.BaseActivity
import nozero.apps1.data.model.counseling.CheckAvailableCounselorResponse
import nozero.apps1.data.model.counseling.ListCounselorResponse
import nozero.apps1.databinding.ActivityCounselingInstantPsychologistBinding
import nozero.apps1.ui.counseling.adapter.CounselorAdapter
import nozero.apps1.utils.Helper

class CounselingInstantPsychologistActivity : BaseActivity(),
    View.OnClickListener,
    CounselingInstantPsychologistContract.View, CounselorAdapter.OnClick {
    private lateinit var binding: ActivityCounselingInstantPsychologistBinding
    private lateinit var counselingInstantPsychologistPresenter: CounselingInstantPsychologistPresenter

    lateinit var adapterCounselor: CounselorAdapter
    /**
     * The adapter that raises onClickChoose and onClickDetail is only built after this is assigned
     * in setupListCounselor, so those handlers can read it without it being uninitialized.
     */
    private lateinit var counselorListCounselorResponse: ListCounselorResponse

    /**
     * When true, both booking buttons just go back instead of returning the wantPlus result; stays
     * false when the extra is absent.
     */
    private var isHasCounseling : Boolean = false

    override fun onMain(savedInstanceState: Bundle?) {
        binding = ActivityCounselingInstantPsychologistBinding.inflate(layoutInflater)
        setContentView(binding.root)

        Helper.sendAmplitude(this, "view_pilih_konselor_list")
        Helper.setStatusBar(this, resources.getColor(R.color.colorWhite))

        if (intent.hasExtra("isHasCounseling")){
            isHasCounseling = intent.getBooleanExtra("isHasCounseling", false)
        }

        counselingInstantPsychologistPresenter = CounselingInstantPsychologistPresenter(this, this, this)
        // The same request is sent again after a failed availability check and when payment asks
        // for a refresh; each response goes through setupListCounselor.
        counselingInstantPsychologistPresenter.getDataListCounselor()

        setOnClick()
    }

    private fun setOnClick() {
        binding.btnBack.setOnClickListener(this)
        binding.btnBooking.setOnClickListener(this)
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.btn_back -> {
                onBackPressed()
            }
            // Without an existing counseling, the caller receives RESULT_OK with wantPlus=true;
            // the bottom sheet button follows the same two branches.
            R.id.btn_booking -> {
                if (isHasCounseling) {
                    onBackPressed()
                } else {
                    val intent = Intent()
                    intent.putExtra("wantPlus", true)
                    setResult(Activity.RESULT_OK, intent)
                    finish()
                }
            }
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

    override fun setupListCounselor(data: ListCounselorResponse) {

        // The list shows only when schedules is non-empty; null data, null schedules or an empty
        // list all show the loading view instead.
        if (data.data?.schedules != null && data.data?.schedules?.isNotEmpty() == true) {
            binding.rvCounselor.visibility = View.VISIBLE
            binding.lnLoading.visibility = View.GONE
        } else {
            binding.rvCounselor.visibility = View.GONE
            binding.lnLoading.visibility = View.VISIBLE
        }

        binding.viewPrice.visibility = View.VISIBLE

        counselorListCounselorResponse = data
        binding.tvRealPriceTag.text = Helper.getFormatPrice(counselorListCounselorResponse.data?.`package`?.priceTotal)
        // Only a priceCut of exactly 0 hides the original price. Any other value, including null
        // from a missing package, shows initialPrice with the strikethrough flag OR-ed onto the
        // existing paint flags.
        if (counselorListCounselorResponse.data?.`package`?.priceCut == 0) {
            binding.tvCutPriceTag.visibility = View.GONE
        } else {
            binding.tvCutPriceTag.visibility = View.VISIBLE
            binding.tvCutPriceTag.text = Helper.getFormatPrice(counselorListCounselorResponse.data?.`package`?.initialPrice)
            binding.tvCutPriceTag.paintFlags = binding.tvCutPriceTag.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
        }

        // Without a data block no adapter is built, so the loading view set above stays in place.
        data.data?.let {
            adapterCounselor = CounselorAdapter(it, this)
            binding.rvCounselor.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
            binding.rvCounselor.adapter = adapterCounselor
        }

        // Any status except "online" opens the sheet, including null, which toString turns into
        // the text "null"; only "offline" and "onsession" set text there.
        if (counselorListCounselorResponse.data?.status != "online") {
            showBottomSheet(counselorListCounselorResponse.data?.status.toString())
        }

        // The inline notice mirrors the sheet's two statuses and is hidden for every other value,
        // including "online".
        if (counselorListCounselorResponse.data?.status == "offline") {
            binding.viewNegative.visibility = View.VISIBLE
            binding.ivNegative.setImageDrawable(resources.getDrawable(R.drawable.ic_counselor_offline))
            binding.tvNegative.text = "Mohon maaf, saat ini kamu berada di luar jam operasional (10.00-22.00 WIB) Konseling Instan. Ingin menjadwalkan sesi konseling? Coba Konseling Plus, yuk!"
        } else if (counselorListCounselorResponse.data?.status == "onsession") {
            binding.viewNegative.visibility = View.VISIBLE
            binding.ivNegative.setImageDrawable(resources.getDrawable(R.drawable.ic_counselor_onsession))
            binding.tvNegative.text = "Mohon maaf, saat ini semua konselor sedang dalam sesi lain. Silakan kembali beberapa saat lagi atau coba jadwalkan sesi konseling melalui Konseling Plus!"
        } else {
            binding.viewNegative.visibility = View.GONE
        }
    }

    /**
     * Builds a cancelable sheet whose title and description depend on type. Its button dismisses
     * the sheet first, then either goes back or returns wantPlus, matching btn_booking in onClick.
     */
    private fun showBottomSheet(type : String) {
        val dialog = BottomSheetDialog(this, R.style.BaseBottomSheetDialog)
        val bottomSheetView = layoutInflater.inflate(
            R.layout.bottom_sheet_counselor,
            null
        )
        dialog.setCancelable(true)

        val tvTitle = bottomSheetView.findViewById<TextView>(R.id.tv_title)
        val tvDesc = bottomSheetView.findViewById<TextView>(R.id.tv_desc)
        val btnBooking = bottomSheetView.findViewById<Button>(R.id.btn_booking)

        if (type == "offline") {
            tvTitle?.text = "Ups, Waktunya Kurang Tepat!"
            tvDesc?.text = "Mohon maaf, saat ini kamu berada di luar jam operasional (10.00-22.00 WIB) Konseling Instan. Ingin menjadwalkan sesi konseling? Coba Konseling Plus, yuk!"
        } else if (type == "onsession") {
            Helper.sendAmplitude(this, "on_session_full")
            tvTitle?.text = "Sesi Konseling Penuh!"
            tvDesc?.text = "Mohon maaf, saat ini semua konselor sedang dalam sesi lain. Silakan kembali beberapa saat lagi atau coba jadwalkan sesi konseling melalui Konseling Plus!"
        }

        btnBooking?.setOnClickListener {
            dialog.dismiss()
            if (isHasCounseling) {
                onBackPressed()
            } else {
                val intent = Intent()
                intent.putExtra("wantPlus", true)
                setResult(Activity.RESULT_OK, intent)
                finish()
            }
        }

        dialog.setContentView(bottomSheetView)
        dialog.show()
    }

    /**
     * Taps on schedules whose status is not "online" only log the event. The stored response must
     * carry a package, since it is force-unwrapped before the presenter is asked to check
     * availability.
     */
    override fun onClickChoose(v: View, data: ListCounselorResponse.Data.Schedule, position: Int) {
        Helper.sendAmplitude(this, "click_pilih_konselor", "source", "list_konselor")
        if (data.status == "online") {
            counselingInstantPsychologistPresenter.getCheckAvailableCounselor(data, counselorListCounselorResponse.data?.`package`!!)
        }
    }

    /**
     * Sends the whole stored response plus the tapped position to the swipe screen; its result may
     * replace the list through launcherListDetail.
     */
    override fun onClickDetail(v: View, data: ListCounselorResponse.Data.Schedule, position: Int) {
        val intent = Intent(this@CounselingInstantPsychologistActivity, CounselingInstantPsychologistSwipeActivity::class.java)
        intent.putExtra("LIST_COUNSELOR", counselorListCounselorResponse as Parcelable)
        intent.putExtra("position", position)
        launcherListDetail.launch(intent)
    }

    /**
     * Builds two parallel lists so that source pairs with the "source" key and type with
     * "package_type" by index.
     */
    fun sendEvent(event: String, source : String, type : String) {
        val listKey = ArrayList<String>()
        listKey.add("source")
        listKey.add("package_type")
        val listValue = ArrayList<String>()
        listValue.add(source)
        listValue.add(type)
        Helper.sendAmplitude(this, event, listKey, listValue)
    }

    /**
     * Registered in a property initializer, so registration happens during construction, before
     * the activity starts, as the Activity Result API requires. The two checks are independent:
     * one result can both replace the list and finish the screen.
     */
    private val launcherListDetail = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
        if (result.resultCode == Activity.RESULT_OK) {
            if (result.data?.getBooleanExtra("IS_UPDATE_LIST", false) == true) {
                val list = result.data?.getParcelableExtra<ListCounselorResponse>("LIST_COUNSELOR")
                // An IS_UPDATE_LIST result must also carry LIST_COUNSELOR with a data block,
                // because both are force-unwrapped here.
                counselorListCounselorResponse = list!!

                adapterCounselor = CounselorAdapter(counselorListCounselorResponse.data!!, this)
                binding.rvCounselor.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
                binding.rvCounselor.adapter = adapterCounselor
            }
            // A wantHome or wantBuy result is passed up to the caller as wantHome alone.
            if ((result.data != null && result.data!!.hasExtra("wantHome")) || (result.data != null && result.data!!.hasExtra("wantBuy"))) {
                val intent = Intent()
                intent.putExtra("wantHome", true)

                setResult(Activity.RESULT_OK, intent)
                finish()
            }
        }
    }

    /**
     * Only a non-null data block with status "online" opens payment, using request code 77, which
     * onActivityResult matches. Every other outcome reloads the list, so the counselor's changed
     * status appears.
     */
    override fun setupCheckAvailableCounselor(
        data: CheckAvailableCounselorResponse,
        dataSchedule: ListCounselorResponse.Data.Schedule,
        dataPackage : ListCounselorResponse.Data.Package,
    ) {
        if (data.data != null) {
            if (data.data?.status == "online") {
                val intent = Intent(this@CounselingInstantPsychologistActivity, CounselingInstantPaymentActivity::class.java)
                intent.putExtra("dataSchedule", dataSchedule as Parcelable)
                intent.putExtra("dataPackage", dataPackage as Parcelable)
                intent.putExtra("wantHome", true)

                startActivityForResult(intent, 77)
            } else {
                counselingInstantPsychologistPresenter.getDataListCounselor()
            }
        } else {
            counselingInstantPsychologistPresenter.getDataListCounselor()
        }
    }

    /**
     * Handles only payment results (request code 77) with RESULT_OK and non-null extras; anything
     * else is ignored.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 77) {
            if (resultCode == Activity.RESULT_OK) {
                if (data != null && data.extras != null) {
                    // wantHome or wantBuy both become wantHome for the caller, and wantInstant is
                    // forwarded only when payment set it.
                    if (data.hasExtra("wantHome") || data.hasExtra("wantBuy")) {
                        val intent = Intent()
                        intent.putExtra("wantHome", true)

                        if (data.hasExtra("wantInstant")) {
                            intent.putExtra("wantInstant", true)
                        }

                        setResult(Activity.RESULT_OK, intent)
                        finish()
                    }

                    // Checked separately from the branch above, so a refresh request is still sent
                    // even when the screen has just called finish.
                    if (data.hasExtra("refreshCounselor")) {
                        if (data.extras != null && data.extras?.getBoolean("refreshCounselor") == true) {
                            counselingInstantPsychologistPresenter.getDataListCounselor()
                        }
                    }
                }
            }
        }
    }
}
