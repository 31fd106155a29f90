/*
 * Lets the user pick a psychologist tier (senior or junior), asks the presenter for that tier's
 * fields, and shows a bottom sheet where a counseling method (text, call or video) and a duration
 * are chosen before moving on to CounselingPackageActivity. Control runs from onClick on btn_next
 * to CounselingTierPresenter.getTierField and comes back through setupTierField, which stores the
 * response in tierField and builds the sheet. changeTypePackage restyles the three method rows,
 * puts a fresh CounselingTierFieldAdapter on the duration list and then calls checkType to grey
 * out methods with no durations, while onClickDuration records the tapped duration. The choice
 * lives in selectedTier, selectedType and selectedDuration, and the background tint of btn_choose
 * doubles as the ready flag its click listener reads. Results from child screens are passed on to
 * the caller through onActivityResult and onBackPressed.
 */
package nozero.apps1.ui.counseling

import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.material.bottomsheet.BottomSheetDialog

import nozero.apps1.R
import nozero.apps1.base.BaseActivity
import nozero.apps1.data.model.counseling.CounselingTierFieldResponse
import nozero.apps1.data.model.response.CategoryCounselingResponse
import nozero.apps1.databinding.ActivityCounselingTierBinding
import nozero.apps1.ui.counseling.adapter.CounselingTierFieldAdapter
import nozero.apps1.utils.Helper

class CounselingTierActivity : BaseActivity(), CounselingTierContract.View, View.OnClickListener,
    CounselingTierFieldAdapter.OnClick {

    private lateinit var binding: ActivityCounselingTierBinding
    private lateinit var counselingTierPresenter: CounselingTierPresenter
    /**
     * Reassigned to the newly inflated layout every time the sheet is shown, and
     * changeTypePackage, checkType and onClickDuration all look up their views through it, so they
     * always act on the latest sheet.
     */
    private lateinit var viewBottomSheet: View
    /**
     * Replaced with a new instance on every method change, and onClickDuration updates whichever
     * instance is attached to rv_duration at that moment, so changeTypePackage must run before any
     * duration tap.
     */
    private lateinit var counselingTierFieldAdapter: CounselingTierFieldAdapter

    private var selectedTopic: String? = null
    /**
     * Kept across sheets, so reopening the sheet restores the last chosen method; it starts as
     * call.
     */
    private var selectedType: String = "call"
    /**
     * Read from the launching intent; it picks the title and is passed to the presenter, the info
     * screen and the package screen.
     */
    private var selectedTypePackageCounseling: String? = null
    /**
     * Set in setupTierField before the sheet is built, because checkType reads the duration lists
     * from here rather than from a parameter.
     */
    private var tierField: CounselingTierFieldResponse? = null
    /**
     * Set when a request code 9 result carries wantBuy; it makes onBackPressed report wantBuy to
     * the caller instead of doing a plain back.
     */
    private var isWantBuy = false
    /**
     * Null means no duration is picked, and every method change clears it.
     */
    private var selectedDuration: Int? = null
    /**
     * Sent to the presenter as it is, so senior is used if neither tier button is tapped.
     */
    private var selectedTier: String = "senior"

    override fun onMain(savedInstanceState: Bundle?) {
        binding = ActivityCounselingTierBinding.inflate(layoutInflater)
        setContentView(binding.root)
        Helper.sendAmplitude(this, "view_pengalaman psikolog")
        counselingTierPresenter = CounselingTierPresenter(this, this, this)
        try {
            selectedTopic = intent.extras?.getString("selectedTopic")
            selectedTypePackageCounseling =
                intent.extras?.getString("selectedTypePackageCounseling")
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
        Helper.setStatusBar(this, resources.getColor(R.color.colorPrimary))
        // Only plus and couple get a title; any other or missing package type leaves the title
        // empty.
        val title = if (selectedTypePackageCounseling == "plus") {
            "Konseling Plus"
        } else if (selectedTypePackageCounseling == "couple") {
            "Konseling Pasangan"
        } else {
            ""
        }
        binding.tvTitle.text = title

        setOnClick()
    }

    private fun showBottomSheetFilter(data: CounselingTierFieldResponse) {
        val dialog = BottomSheetDialog(this, R.style.BaseBottomSheetDialog)
        // btn_next is disabled while the tier request is in flight. It is enabled again when the
        // request ends and when this sheet is dismissed.
        dialog.setOnDismissListener {
            binding.btnNext.isEnabled = true
        }
        viewBottomSheet =
            layoutInflater.inflate(R.layout.bottom_sheet_counseling_filter_tier, null)
        dialog.setCancelable(true)

        val btnChoose = viewBottomSheet.findViewById<Button>(R.id.btn_choose)
        val llChat = viewBottomSheet.findViewById<LinearLayout>(R.id.ll_chat)
        val llCall = viewBottomSheet.findViewById<LinearLayout>(R.id.ll_call)
        val llVideo = viewBottomSheet.findViewById<LinearLayout>(R.id.ll_video)

        // Applies the remembered method before the listeners are attached. This also creates the
        // adapter and clears any earlier duration, so btn_choose starts with the disabled tint.
        changeTypePackage(selectedType, data)

        btnChoose?.setOnClickListener(View.OnClickListener {
            // A null tint is the ready state, which changeTypePackage or onClickDuration sets once
            // a duration is picked, and disableColor means not ready. For example, tapping Call
            // clears the duration and tints the button; picking a duration of 30 in the list then
            // clears the tint, so this branch opens the package screen.
            if (btnChoose.backgroundTintList == null) {
                // Dismissing first also runs the dismiss listener, so btn_next is enabled again
                // before the next screen opens.
                dialog.dismiss()
                val i = Intent(this, CounselingPackageActivity::class.java).apply {
                    putExtra("selectedTopic", selectedTopic)
                    // Passes on the topic list that this activity received, unchanged.
                    putExtra("topicCounseling", intent.getParcelableArrayListExtra<CategoryCounselingResponse.Data>("topicCounseling") as ArrayList<CategoryCounselingResponse.Data>)
                    putExtra("selectedTypePackageCounseling", selectedTypePackageCounseling)
                    putExtra("selectedType", selectedType)
                    putExtra("selectedDuration", selectedDuration)
                    putExtra("selectedTier", selectedTier)
                    putExtra("source", "menu_konseling")
                    putExtra("tierField", tierField)
                }
                // Uses request code 9, the same code as the info screen, so onActivityResult
                // treats results from both screens alike.
                startActivityForResult(i, 9)
            } else {
                Helper.showToast(this, "Harus memilih tipe konseling dan durasi!")
            }
        })

        // Each method row runs changeTypePackage again with the same response; rows that checkType
        // disabled are the ones with isEnabled false.
        llChat?.setOnClickListener {
            changeTypePackage("text", data)
        }

        llCall?.setOnClickListener {
            changeTypePackage("call", data)
        }

        llVideo?.setOnClickListener {
            changeTypePackage("video", data)
        }

        dialog.setContentView(viewBottomSheet)
        dialog.show()
        Helper.sendAmplitude(this, "view_metode_durasi")
    }

    /**
     * Makes type the current method. It resets the duration, highlights that row, loads that
     * method's durations into a new adapter, then lets checkType override rows with no durations,
     * and finally sets the tint of btn_choose.
     */
    private fun changeTypePackage(type: String, data: CounselingTierFieldResponse) {
        selectedType = type
        val btnChoose = viewBottomSheet.findViewById<Button>(R.id.btn_choose)
        val llChat = viewBottomSheet.findViewById<LinearLayout>(R.id.ll_chat)
        val llCall = viewBottomSheet.findViewById<LinearLayout>(R.id.ll_call)
        val llVideo = viewBottomSheet.findViewById<LinearLayout>(R.id.ll_video)

        val ivChat = viewBottomSheet.findViewById<ImageView>(R.id.iv_chat)
        val ivCall = viewBottomSheet.findViewById<ImageView>(R.id.iv_call)
        val ivVideo = viewBottomSheet.findViewById<ImageView>(R.id.iv_video)

        val tvChat = viewBottomSheet.findViewById<TextView>(R.id.tv_chat)
        val tvCall = viewBottomSheet.findViewById<TextView>(R.id.tv_call)
        val tvVideo = viewBottomSheet.findViewById<TextView>(R.id.tv_video)

        val rvDuration = viewBottomSheet.findViewById<RecyclerView>(R.id.rv_duration)
        // A new adapter for each change, so both the list and its selection start fresh for the
        // chosen method.
        counselingTierFieldAdapter =
            CounselingTierFieldAdapter(this, this)

        when (selectedType) {
            "text" -> {
                // Clearing the duration here forces a new pick after any method change.
                selectedDuration = null
                llChat?.backgroundTintList =
                    ContextCompat.getColorStateList(this, R.color.colorPrimary)
                llCall?.backgroundTintList = null
                llVideo?.backgroundTintList = null

                ivChat?.setColorFilter(ContextCompat.getColor(this, R.color.colorWhite))
                ivCall?.setColorFilter(ContextCompat.getColor(this, R.color.textColor))
                ivVideo?.setColorFilter(ContextCompat.getColor(this, R.color.textColor))

                tvChat?.setTextColor(ContextCompat.getColor(this, R.color.colorWhite))
                tvCall?.setTextColor(ContextCompat.getColor(this, R.color.textColor))
                tvVideo?.setTextColor(ContextCompat.getColor(this, R.color.textColor))

                // setTextAppearance(Context, int) is the form available before API 23; later
                // versions take only the style.
                if (Build.VERSION.SDK_INT < 23) {
                    tvChat?.setTextAppearance(this, R.style.TextViewSmallOpenSemiBold)
                    tvCall?.setTextAppearance(this, R.style.TextViewSmallOpenRegular)
                    tvVideo?.setTextAppearance(this, R.style.TextViewSmallOpenRegular)
                } else {
                    tvChat?.setTextAppearance(R.style.TextViewSmallOpenSemiBold)
                    tvCall?.setTextAppearance(R.style.TextViewSmallOpenRegular)
                    tvVideo?.setTextAppearance(R.style.TextViewSmallOpenRegular)
                }

                // The text method lists its durations from data.data.text; call and video use
                // their own lists below.
                counselingTierFieldAdapter.mModelList = data.data.text
                // A row-direction wrapping flexbox lays the duration chips out in lines that wrap.
                rvDuration?.layoutManager = FlexboxLayoutManager(this, FlexDirection.ROW, FlexWrap.WRAP)
                rvDuration?.adapter = counselingTierFieldAdapter
                // Passing the duration that was just cleared means no chip starts selected.
                counselingTierFieldAdapter.selectedDuration = selectedDuration
                counselingTierFieldAdapter.notifyDataSetChanged()
            }
            "call" -> {
                selectedDuration = null
                llChat?.backgroundTintList = null
                llCall?.backgroundTintList =
                    ContextCompat.getColorStateList(this, R.color.colorPrimary)
                llVideo?.backgroundTintList = null

                ivChat?.setColorFilter(ContextCompat.getColor(this, R.color.textColor))
                ivCall?.setColorFilter(ContextCompat.getColor(this, R.color.colorWhite))
                ivVideo?.setColorFilter(ContextCompat.getColor(this, R.color.textColor))

                tvChat?.setTextColor(ContextCompat.getColor(this, R.color.textColor))
                tvCall?.setTextColor(ContextCompat.getColor(this, R.color.colorWhite))
                tvVideo?.setTextColor(ContextCompat.getColor(this, R.color.textColor))

                if (Build.VERSION.SDK_INT < 23) {
                    tvChat?.setTextAppearance(this, R.style.TextViewSmallOpenRegular)
                    tvCall?.setTextAppearance(this, R.style.TextViewSmallOpenSemiBold)
                    tvVideo?.setTextAppearance(this, R.style.TextViewSmallOpenRegular)
                } else {
                    tvChat?.setTextAppearance(R.style.TextViewSmallOpenRegular)
                    tvCall?.setTextAppearance(R.style.TextViewSmallOpenSemiBold)
                    tvVideo?.setTextAppearance(R.style.TextViewSmallOpenRegular)
                }

                counselingTierFieldAdapter.mModelList = data.data.call
                rvDuration?.layoutManager = FlexboxLayoutManager(this, FlexDirection.ROW, FlexWrap.WRAP)
                rvDuration?.adapter = counselingTierFieldAdapter
                counselingTierFieldAdapter.selectedDuration = selectedDuration
                counselingTierFieldAdapter.notifyDataSetChanged()
            }
            "video" -> {
                selectedDuration = null
                llChat?.backgroundTintList = null
                llCall?.backgroundTintList = null
                llVideo?.backgroundTintList =
                    ContextCompat.getColorStateList(this, R.color.colorPrimary)

                ivChat?.setColorFilter(ContextCompat.getColor(this, R.color.textColor))
                ivCall?.setColorFilter(ContextCompat.getColor(this, R.color.textColor))
                ivVideo?.setColorFilter(ContextCompat.getColor(this, R.color.colorWhite))

                tvChat?.setTextColor(ContextCompat.getColor(this, R.color.textColor))
                tvCall?.setTextColor(ContextCompat.getColor(this, R.color.textColor))
                tvVideo?.setTextColor(ContextCompat.getColor(this, R.color.colorWhite))

                if (Build.VERSION.SDK_INT < 23) {
                    tvChat?.setTextAppearance(this, R.style.TextViewSmallOpenRegular)
                    tvCall?.setTextAppearance(this, R.style.TextViewSmallOpenRegular)
                    tvVideo?.setTextAppearance(this, R.style.TextViewSmallOpenSemiBold)
                } else {
                    tvChat?.setTextAppearance(R.style.TextViewSmallOpenRegular)
                    tvCall?.setTextAppearance(R.style.TextViewSmallOpenRegular)
                    tvVideo?.setTextAppearance(R.style.TextViewSmallOpenSemiBold)
                }

                counselingTierFieldAdapter.mModelList = data.data.video
                rvDuration?.layoutManager = FlexboxLayoutManager(this, FlexDirection.ROW, FlexWrap.WRAP)
                rvDuration?.adapter = counselingTierFieldAdapter
                counselingTierFieldAdapter.selectedDuration = selectedDuration
                counselingTierFieldAdapter.notifyDataSetChanged()
            }
        }

        // Runs after the highlight, so a method with no durations is greyed out even when it was
        // just selected.
        checkType()

        // With the duration just cleared, this step picks the disableColor tint; the null-tint
        // path is reached from onClickDuration.
        if (selectedType != "" && selectedDuration != null) {
            btnChoose?.backgroundTintList = null
        } else {
            btnChoose?.backgroundTintList =
                ContextCompat.getColorStateList(this, R.color.disableColor)
        }
    }

    // Greys out and disables every counseling method that offers no durations
    private fun checkType() {
        val llChat = viewBottomSheet.findViewById<LinearLayout>(R.id.ll_chat)
        val llCall = viewBottomSheet.findViewById<LinearLayout>(R.id.ll_call)
        val llVideo = viewBottomSheet.findViewById<LinearLayout>(R.id.ll_video)

        val ivChat = viewBottomSheet.findViewById<ImageView>(R.id.iv_chat)
        val ivCall = viewBottomSheet.findViewById<ImageView>(R.id.iv_call)
        val ivVideo = viewBottomSheet.findViewById<ImageView>(R.id.iv_video)

        val tvChat = viewBottomSheet.findViewById<TextView>(R.id.tv_chat)
        val tvCall = viewBottomSheet.findViewById<TextView>(R.id.tv_call)
        val tvVideo = viewBottomSheet.findViewById<TextView>(R.id.tv_video)

        // The == true test counts only an empty list. When tierField or the list is null, the else
        // branch runs and the row stays enabled.
        if (tierField?.data?.text?.isEmpty() == true) {
            llChat?.isEnabled = false
            llChat?.backgroundTintList =
                ContextCompat.getColorStateList(this, R.color.disableColor)
            ivChat?.setColorFilter(ContextCompat.getColor(this, R.color.colorWhite))
            tvChat?.setTextColor(ContextCompat.getColor(this, R.color.colorWhite))
        } else {
            // An enabled row keeps the colours that changeTypePackage set; only isEnabled is
            // restored here.
            llChat?.isEnabled = true
        }

        if (tierField?.data?.call?.isEmpty() == true) {
            llCall?.isEnabled = false
            llCall?.backgroundTintList =
                ContextCompat.getColorStateList(this, R.color.disableColor)
            ivCall?.setColorFilter(ContextCompat.getColor(this, R.color.colorWhite))
            tvCall?.setTextColor(ContextCompat.getColor(this, R.color.colorWhite))
        } else {
            llCall?.isEnabled = true
        }

        if (tierField?.data?.video?.isEmpty() == true) {
            llVideo?.isEnabled = false
            llVideo?.backgroundTintList =
                ContextCompat.getColorStateList(this, R.color.disableColor)
            ivVideo?.setColorFilter(ContextCompat.getColor(this, R.color.colorWhite))
            tvVideo?.setTextColor(ContextCompat.getColor(this, R.color.colorWhite))
        } else {
            llVideo?.isEnabled = true
        }
    }

    /**
     * All five buttons go to the shared onClick below, which tells them apart by view id.
     */
    private fun setOnClick() {
        binding.btnInformation.setOnClickListener(this)
        binding.btnNext.setOnClickListener(this)
        binding.btnBack.setOnClickListener(this)
        binding.choosePsychologistSenior.setOnClickListener(this)
        binding.choosePsychologistJunior.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.btn_information -> {
                // Opens the info screen for the current package type.
                val intent = Intent(this, MoreRuleCounselingActivity::class.java).apply {
                    putExtra("type", selectedTypePackageCounseling)
                }
                startActivityForResult(intent, 9)
            }
            R.id.btn_back -> onBackPressed()
            R.id.btn_next -> {
                // This blocks repeated taps from sending duplicate tier requests. The button
                // becomes enabled again when the request ends, whether or not it succeeds.
                binding.btnNext.isEnabled = false
                // If no package type was passed, toString turns the null value into the text
                // "null". setupTierField is the view callback that takes the response.
                counselingTierPresenter.getTierField(
                    selectedTier,
                    selectedTypePackageCounseling.toString()
                )
            }

            R.id.choose_psychologist_senior -> {
                Helper.sendAmplitude(
                    this,
                    "pilih_pengalaman_psikolog",
                    "pengalaman_psikolog",
                    "senior"
                )
                // Only the tier value and the two backgrounds change here; the tier is sent when
                // btn_next is tapped.
                selectedTier = "senior"
                binding.choosePsychologistSenior.background =
                    resources.getDrawable(R.drawable.rounded_border_blue_white)
                binding.choosePsychologistJunior.background =
                    resources.getDrawable(R.drawable.rounded_border_grey)
            }

            R.id.choose_psychologist_junior -> {
                Helper.sendAmplitude(
                    this,
                    "pilih_pengalaman_psikolog",
                    "pengalaman_psikolog",
                    "junior"
                )
                selectedTier = "junior"
                binding.choosePsychologistJunior.background =
                    resources.getDrawable(R.drawable.rounded_border_blue_white)
                binding.choosePsychologistSenior.background =
                    resources.getDrawable(R.drawable.rounded_border_grey)
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // For request code 77, a result with wantHome or wantBuy closes this screen and reports
        // wantHome to the caller, adding wantInstant when it is present; a wantBuy here is
        // reported as wantHome.
        if (requestCode == 77 && resultCode == Activity.RESULT_OK) {
            if (data != null && data.extras != null) {
                if (data.hasExtra("wantHome") || data.hasExtra("wantBuy")) {
                    val i = Intent()
                    i.putExtra("wantHome", true)
                    if (data.hasExtra("wantInstant")) {
                        i.putExtra("wantInstant", true)
                    }
                    setResult(Activity.RESULT_OK, i)
                    finish()
                }
            }
        }

        // Request code 9 covers both the package and the info screens. wantHome closes this screen
        // at once, while wantBuy is only remembered for onBackPressed, so the user stays here.
        if (requestCode == 9 && resultCode == Activity.RESULT_OK) {
            if (data != null && data.extras != null) {
                if (data.hasExtra("wantHome")) {
                    val i = Intent()
                    i.putExtra("wantHome", true)
                    setResult(Activity.RESULT_OK, i)
                    finish()
                }
                if (data.hasExtra("wantBuy")) {
                    isWantBuy = true
                }
            }
        }
    }

    override fun onBackPressed() {
        // Reports wantBuy to the caller when a child screen asked for it; otherwise it does a
        // normal back.
        if (isWantBuy) {
            val i = Intent()
            i.putExtra("wantBuy", true)
            setResult(Activity.RESULT_OK, i)
            finish()
        } else {
            super.onBackPressed()
        }
    }

    /**
     * The hide path also undoes the btn_next disable from onClick. The sheet's dismiss listener
     * does the same when the sheet closes.
     */
    override fun showProgressDialog(show: Boolean) {
        if (show) {
            showDialog()
        } else {
            hideDialog()
            binding.btnNext.isEnabled = true
        }
    }

    override fun showInternetDialog() {
        showConnectionFailedDialog()
    }

    /**
     * Order matters here: tierField must be set before showBottomSheetFilter, because checkType
     * reads it.
     */
    override fun setupTierField(data: CounselingTierFieldResponse) {
        tierField = data
        showBottomSheetFilter(data)
    }

    /**
     * Stores the tapped duration and passes it to the current adapter so it redraws the selection.
     */
    override fun onClickDuration(v: View, data: Int, position: Int) {
        Helper.sendAmplitude(
            this,
            "pilih_metode_durasi",
            "metode",
            "durasi",
            selectedType,
            data.toString()
        )
        selectedDuration = data
        counselingTierFieldAdapter.selectedDuration = selectedDuration
        counselingTierFieldAdapter.notifyDataSetChanged()

        val btnChoose = viewBottomSheet.findViewById<Button>(R.id.btn_choose)
        // data is a non-null Int, so here selectedDuration is never null. btn_choose loses its
        // tint, and the choose listener will then proceed.
        if (selectedType != "" && selectedDuration != null) {
            btnChoose?.backgroundTintList = null
        } else {
            btnChoose?.backgroundTintList =
                ContextCompat.getColorStateList(this, R.color.disableColor)
        }
    }
}
