/*
 * Lists counseling packages for the filter passed in by the launching screen, splits them into
 * basic and premium tabs, and lets the user pick one before moving on to the psychologist screen.
 * onMain reads the filter extras, and saveFilterCounselingPackage snapshots them and asks the
 * presenter for packages. The presenter answers through setupCounselingPackage, which picks a tab,
 * and the tab rebuilds the list in setListTab. A bottom sheet edits working copies of type and
 * duration, and the Choose button commits them by fetching again. Results from child screens are
 * passed up as wantHome or wantBuy.
 */
package nozero.apps1.ui.counseling

import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.text.Html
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
import nozero.apps1.data.model.counseling.PackageResponse
import nozero.apps1.databinding.ActivityCounselingPackageBinding
import nozero.apps1.ui.counseling.adapter.CounselingPackageAdapter
import nozero.apps1.ui.counseling.adapter.CounselingTierFieldAdapter
import nozero.apps1.ui.payment.VoucherActivity
import nozero.apps1.utils.Helper

/**
 * Acts as the presenter's view and as the click target for buttons, package rows and duration
 * chips. All selection state lives in the fields below and is read across these callbacks.
 */
class CounselingPackageActivity : BaseActivity(), CounselingPackageContract.View,
    View.OnClickListener, CounselingTierFieldAdapter.OnClick, CounselingPackageAdapter.onClickListener {
    private lateinit var binding: ActivityCounselingPackageBinding
    /**
     * Full presenter response across all categories. It stays null until setupCounselingPackage
     * runs, and setListTab treats null as an empty list.
     */
    private var dataCounselingPackage: PackageResponse? = null
    private lateinit var counselingPackageAdapter: CounselingPackageAdapter
    private lateinit var counselingPackagePresenter: CounselingPackagePresenter
    /**
     * Packages of selectedCategory only. It is rebuilt on each tab switch and handed to the
     * package adapter.
     */
    private var dataCounselingPackagePerCategory: ArrayList<PackageResponse.Data>? = null
    /**
     * Package the Next button will send on. It is null when the current tab has no packages, which
     * also greys out the button.
     */
    private var selectedCounselingPackage: PackageResponse.Data? = null
    /**
     * Category that package rows are filtered by. It is compared against each item's category
     * field.
     */
    private var selectedCategory = "premium"

    /**
     * selectedType and selectedDuration are working values that the bottom sheet edits. The Saved
     * pair below holds the last committed filter that was sent to the presenter.
     */
    private var selectedTopic: String? = null
    private var selectedDuration: Int? = null
    private var selectedTier: String? = null
    private var selectedType: String? = null
    private var selectedTypePackageCounseling: String? = null
    /**
     * Set when a screen opened with request code 9 returns wantBuy. onBackPressed then reports
     * wantBuy to the caller instead of a plain back.
     */
    private var isWantBuy: Boolean = false
    /**
     * Per-type lists of durations used by the filter sheet. The Filter button does nothing while
     * this is null.
     */
    private var tierField: CounselingTierFieldResponse? = null
    private var selectedDurationSaved: Int? = null
    private var selectedTypeSaved: String? = null
    private lateinit var counselingTierFieldAdapter: CounselingTierFieldAdapter
    /**
     * Content of the most recently shown filter sheet. changeTypePackage, checkType and
     * onClickDuration look up views in it, so they must only run after showBottomSheetFilter has
     * inflated it.
     */
    private lateinit var viewBottomSheet: View

    override fun onMain(savedInstanceState: Bundle?) {
        binding = ActivityCounselingPackageBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The presenter is created before the extras are read because saveFilterCounselingPackage
        // calls it right away.
        counselingPackagePresenter = CounselingPackagePresenter(this, this, this)

        try {
            selectedTypePackageCounseling = intent.extras?.getString("selectedTypePackageCounseling")
            selectedTopic = intent.extras?.getString("selectedTopic")
            selectedType = intent.extras?.getString("selectedType")
            // Bundle.getInt returns 0 when the key is missing, so a missing duration becomes 0
            // rather than null. It is null only when there are no extras at all.
            selectedDuration = intent.extras?.getInt("selectedDuration")
            selectedTier = intent.extras?.getString("selectedTier")
            tierField = intent.extras?.getParcelable<CounselingTierFieldResponse>("tierField")
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Snapshots the incoming filter into the saved fields and starts the package request.
        // setDetailPackage, which runs later, reads those saved fields.
        saveFilterCounselingPackage()
        Helper.setStatusBar(this, resources.getColor(R.color.colorPrimary))

        // Only "plus" and "couple" have a title; any other value leaves the title empty.
        val titleText = when {
            selectedTypePackageCounseling == "plus" -> {
                "Konseling Plus"
            }
            selectedTypePackageCounseling == "couple" -> {
                "Konseling Pasangan"
            }
            else -> {
                ""
            }
        }

        binding.tvTitle.text = titleText

        //amplitude
        if (intent.hasExtra("source")) {
            // The !! holds because hasExtra was checked, unless the extra was stored as a null
            // string.
            val source = intent.getStringExtra("source")!!
            Helper.sendAmplitude(
                applicationContext,
                "view_pricing",
                "source",
                "package_type",
                source,
                "konseling"
            )
        }
        // The order here is the header text from the saved filter, then the click listeners, then
        // the tab listeners. The list itself is filled later by setupCounselingPackage.
        setDetailPackage()
        setOnClick()
        setTab()
        Helper.logFirebaseEvent(
            applicationContext,
            "click_buy_konseling",
            "Click Buy Konseling"
        )
    }

    /**
     * Tab clicks only switch the category and rebuild the list. They do not fetch again, because
     * dataCounselingPackage already holds both categories.
     */
    private fun setTab() {
        binding.btnTabBasic.setOnClickListener {
            setTabBasic()
        }

        binding.btnTabPremium.setOnClickListener {
            setTabPremium()
        }
    }

    /**
     * Selects the basic category, hides the premium note and swaps the highlight drawable and text
     * colors onto the basic tab.
     */
    private fun setTabBasic() {
        Helper.sendAmplitude(this, "view_paket_basic")
        selectedCategory = "basic"
        binding.tvInfoPremium.visibility = View.GONE
        binding.btnTabBasic.setTextColor(ContextCompat.getColor(this, R.color.colorWhite))
        binding.btnTabPremium.setTextColor(ContextCompat.getColor(this, R.color.yellow))
        binding.btnTabBasic.background =
            ContextCompat.getDrawable(this, R.drawable.bg_tab_premium_basic_selected)
        binding.btnTabPremium.background = null

        setListTab()

    }

    /**
     * Selects the premium category, shows the HTML premium note and moves the highlight onto the
     * premium tab. The FROM_HTML_MODE_LEGACY overload is only available from API 24, so older
     * devices use the single-argument form.
     */
    private fun setTabPremium() {
        Helper.sendAmplitude(this, "view_paket_premium")
        selectedCategory = "premium"
        binding.tvInfoPremium.visibility = View.VISIBLE
        binding.tvInfoPremium.text = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Html.fromHtml(
                "Termasuk <i>follow up</i> dari psikolog via chat serta full akses fitur <i>self-care</i>.",
                Html.FROM_HTML_MODE_LEGACY
            )
        } else {
            Html.fromHtml("Termasuk <i>follow up</i> dari psikolog via chat serta full akses fitur <i>self-care</i>.")
        }
        binding.btnTabBasic.setTextColor(ContextCompat.getColor(this, R.color.yellow))
        binding.btnTabPremium.setTextColor(ContextCompat.getColor(this, R.color.colorWhite))
        binding.btnTabBasic.background = null
        binding.btnTabPremium.background =
            ContextCompat.getDrawable(this, R.drawable.bg_tab_premium_basic_selected)

        setListTab()
    }

    /**
     * Rebuilds the package list for selectedCategory and then refreshes the Next button tint.
     * Example: with items of category basic, premium and premium and "premium" selected, the list
     * gets two rows and the first premium item is preselected.
     */
    private fun setListTab() {
        // When data is null, the first check gives null, which is not 0, so the separate null
        // check is what catches that case and shows the empty view.
        if (dataCounselingPackage?.data?.filter { it.category == selectedCategory }?.size == 0 || dataCounselingPackage?.data == null) {
            selectedCounselingPackage = null
            binding.viewCounselingPackageEmpty.visibility = View.VISIBLE
            binding.rvPackageCounseling.visibility = View.GONE
            Helper.sendAmplitude(this, "view_paket_tidak_tersedia")
        } else {
            binding.viewCounselingPackageEmpty.visibility = View.GONE
            binding.rvPackageCounseling.visibility = View.VISIBLE
            // Filters again here because the first filter in the condition was only used for its
            // size.
            dataCounselingPackagePerCategory =
                dataCounselingPackage?.data?.filter { it.category == selectedCategory }
                    ?.let { ArrayList(it) }
            // first cannot throw here because this branch is reached only when the filtered list
            // is non-empty.
            selectedCounselingPackage =
                dataCounselingPackagePerCategory?.first { it.category == selectedCategory }

            // A new adapter is built on each tab switch, so the preselection is handed over
            // explicitly on the next line.
            counselingPackageAdapter =
                CounselingPackageAdapter(dataCounselingPackagePerCategory!!, applicationContext, this)
            counselingPackageAdapter.selectedPackageCounseling = selectedCounselingPackage
            Helper.setRecycleViewVertical(binding.rvPackageCounseling, applicationContext)
            binding.rvPackageCounseling.adapter = counselingPackageAdapter
            // Scrolls the outer scroll view so the top of the list is visible after switching
            // tabs.
            binding.nsPaket.smoothScrollTo(0, binding.rvPackageCounseling.top)
        }
        setButtonNext()
    }

    /**
     * Writes the header describing the committed filter. It uses the Saved fields, so values still
     * being edited in the sheet do not show until Choose is pressed.
     */
    private fun setDetailPackage() {
        val type = when {
            // Each label starts with a space, and the template also adds one before it. An unknown
            // type gives an empty label.
            selectedTypeSaved == "text" -> {
                " Layanan Chat"
            }
            selectedTypeSaved == "call" -> {
                " Layanan Call"
            }
            selectedTypeSaved == "video" -> {
                " Layanan Vidcall"
            }
            else -> {
                ""
            }
        }


        val textInformation =
            "Pilihan paket berdasarkan filter <b><span style=\"color: rgb(51, 51, 51);\"> ${type}</span></b> berdurasi <b><span style=\"color: rgb(51, 51, 51);\">${selectedDurationSaved} menit</span></b>"

        binding.tvDetailPackage.text = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Html.fromHtml(textInformation, Html.FROM_HTML_MODE_LEGACY)
        } else {
            Html.fromHtml(textInformation)
        }
    }

    /**
     * Commits the working type and duration as the saved filter and asks the presenter for
     * packages. The presenter replies through setupCounselingPackage. Category and tier are passed
     * along unchanged from the intent.
     */
    private fun saveFilterCounselingPackage() {
        selectedTypeSaved = selectedType
        selectedDurationSaved = selectedDuration
        counselingPackagePresenter.getCounselingPackage(
            selectedType.toString(),
            selectedTypePackageCounseling.toString(),
            selectedTier.toString(),
            selectedDuration.toString()
        )
    }

    private fun setOnClick() {
        binding.btnBack.setOnClickListener(this)
        binding.btnInformation.setOnClickListener(this)
        binding.btnNext.setOnClickListener(this)
        binding.btnVoucher.setOnClickListener(this)
        binding.btnFilter.setOnClickListener(this)
    }

    /**
     * A null tint keeps the button's normal style. The disabled tint is only visual, and onClick
     * checks the selection again itself.
     */
    private fun setButtonNext() {
        if (selectedCounselingPackage == null) {
            binding.btnNext.backgroundTintList =
                ContextCompat.getColorStateList(this, R.color.disableColor)
        } else {
            binding.btnNext.backgroundTintList = null
        }
    }

    /**
     * Request code 9 is used for both the rules screen and the voucher screen, and 77 for the
     * psychologist screen. onActivityResult tells the results apart by these codes.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.btn_information -> {
                val intent = Intent(this, MoreRuleCounselingActivity::class.java)
                intent.putExtra("type", selectedTypePackageCounseling)
                startActivityForResult(intent, 9)
            }
            R.id.btn_back -> {
                onBackPressed()
            }

            // The filter sheet opens only when tierField arrived in the extras.
            R.id.btn_filter -> {
                tierField?.let {
                    showBottomSheetFilter(it)
                }
            }


            R.id.btn_next -> {
                if (selectedCounselingPackage != null) {
                    val intent = Intent(applicationContext, CounselingPsychologistActivity::class.java)
                    intent.putExtra("selectedPackage", selectedCounselingPackage)
                    intent.putExtra("source", "pricing_konseling")
                    // The !! requires the launching intent to carry a "topicCounseling" parcelable
                    // list. Without it this click throws.
                    intent.putExtra("topicCounseling", this.intent.getParcelableArrayListExtra<Parcelable>("topicCounseling")!!)
                    intent.putExtra("tierField", tierField)
                    intent.putExtra("packageCounseling", selectedCounselingPackage)
                    intent.putExtra("selectedTopic", selectedTopic)
                    intent.putExtra("selectedTier", selectedTier)
                    // Sends the committed duration, not the working one, so it matches the
                    // packages on screen.
                    intent.putExtra("selectedDuration", selectedDurationSaved)
                    intent.putExtra("selectedCategory", selectedCategory)
                    intent.putExtra("selectedTypePackageCounseling", selectedTypePackageCounseling)
                    startActivityForResult(intent, 77)
                } else {
                    Helper.showToast(this, "Pilih paket terlebih dahulu!")
                }

            }
            R.id.btn_voucher -> {
                val intent = Intent(applicationContext, VoucherActivity::class.java)
                intent.putExtra("source", "pricing_konseling")
                startActivityForResult(intent, 9)
                Helper.sendAmplitude(this, "click_punya_kode_voucher")
            }

        }
    }

    /**
     * Only records the tapped row. Highlighting the row is left to the adapter.
     */
    override fun onClickItem(view: View, packageCounseling: PackageResponse.Data) {
        selectedCounselingPackage = packageCounseling
    }

    /**
     * Both branches require RESULT_OK and non-empty extras. Other results, such as a cancel, are
     * ignored.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 77 && resultCode == Activity.RESULT_OK && data != null && data.extras != null) {
            // From the psychologist screen, either wantHome or wantBuy closes this screen and
            // reports wantHome to the caller. wantInstant is forwarded when present.
            if (data.hasExtra("wantHome") || data.hasExtra("wantBuy")) {
                val intentResult = Intent()
                intentResult.putExtra("wantHome", true)
                if (data.hasExtra("wantInstant")) {
                    intentResult.putExtra("wantInstant", true)
                }
                setResult(RESULT_OK, intentResult)
                finish()
            }
        }

        // From the rules or voucher screen, wantHome closes this screen at once. wantBuy only sets
        // a flag that is reported on the next back press.
        if (requestCode == 9 && resultCode == Activity.RESULT_OK && data != null && data.extras != null) {
            if (data.hasExtra("wantHome")) {
                val intentResult = Intent()
                intentResult.putExtra("wantHome", true)
                setResult(RESULT_OK, intentResult)
                finish()
            }

            if (data.hasExtra("wantBuy")) {
                isWantBuy = true
            }

        }


    }

    /**
     * Shows a bottom sheet for choosing the session type and duration. Until Choose commits them,
     * selections change only selectedType and selectedDuration.
     */
    private fun showBottomSheetFilter(tierField: CounselingTierFieldResponse) {

        val dialog = BottomSheetDialog(this, R.style.BaseBottomSheetDialog)

        // On any dismissal the working values are copied back from the saved ones, so a choice
        // that was not confirmed is dropped.
        dialog.setOnDismissListener {
            selectedDuration = selectedDurationSaved
            selectedType = selectedTypeSaved
        }
        // Replaces the field on every opening. The helper methods below always work on the sheet
        // that is currently open.
        viewBottomSheet = layoutInflater.inflate(R.layout.bottom_sheet_counseling_filter_tier, null)
        dialog.setCancelable(true)

        val btnChoose = viewBottomSheet.findViewById<Button>(R.id.btn_choose)
        val llChat = viewBottomSheet.findViewById<LinearLayout>(R.id.ll_chat)
        val llCall = viewBottomSheet.findViewById<LinearLayout>(R.id.ll_call)
        val llVideo = viewBottomSheet.findViewById<LinearLayout>(R.id.ll_video)

        // Highlights the current type and fills the duration list before the sheet is shown.
        changeTypePackage(selectedType, tierField)
        btnChoose?.setOnClickListener {
            // A null tint on Choose means changeTypePackage or onClickDuration found both a type
            // and a duration, and only then is the filter committed.
            if (btnChoose.backgroundTintList == null) {
                dialog.dismiss()
                saveFilterCounselingPackage()
                setDetailPackage()
            } else {
                Helper.showToast(this, "Harus memilih tipe konseling dan durasi!")
            }

        }

        llChat?.setOnClickListener {
            changeTypePackage("text", tierField)
        }

        llCall?.setOnClickListener {
            changeTypePackage("call", tierField)
        }

        llVideo?.setOnClickListener {
            changeTypePackage("video", tierField)
        }

        dialog.setContentView(viewBottomSheet)
        dialog.show()
    }

    /**
     * Highlights one of the three type rows, loads that type's durations into a new chip adapter
     * and updates Choose. A type other than text, call or video matches no branch, so no list or
     * highlight is set.
     */
    private fun changeTypePackage(type: String?, tierField: CounselingTierFieldResponse) {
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

        counselingTierFieldAdapter = CounselingTierFieldAdapter(this, this)


        // Durations belong to a type, so switching type clears the duration. Example: with call
        // and 30 chosen, tapping text sets the duration to null and disables Choose until a chip
        // is picked.
        if (selectedType != type) {
            selectedDuration = null
        }

        selectedType = type
        when (type) {
            "text" -> {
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
                if (Build.VERSION.SDK_INT < 23) {
                    tvChat?.setTextAppearance(this, R.style.TextViewSmallOpenSemiBold)
                    tvCall?.setTextAppearance(this, R.style.TextViewSmallOpenRegular)
                    tvVideo?.setTextAppearance(this, R.style.TextViewSmallOpenRegular)
                } else {
                    tvChat?.setTextAppearance(R.style.TextViewSmallOpenSemiBold)
                    tvCall?.setTextAppearance(R.style.TextViewSmallOpenRegular)
                    tvVideo?.setTextAppearance(R.style.TextViewSmallOpenRegular)
                }
                counselingTierFieldAdapter.mModelList = tierField.data.text
                // The flexbox manager lays duration chips out in rows that wrap onto the next
                // line.
                rvDuration?.layoutManager = FlexboxLayoutManager(this, FlexDirection.ROW, FlexWrap.WRAP)
                rvDuration?.adapter = counselingTierFieldAdapter
                // Passes the kept duration so the matching chip shows as selected when the type
                // was not changed.
                counselingTierFieldAdapter.selectedDuration = selectedDuration
                counselingTierFieldAdapter.notifyDataSetChanged()

            }

            "call" -> {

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
                counselingTierFieldAdapter.mModelList = tierField.data.call
                rvDuration?.layoutManager = FlexboxLayoutManager(this, FlexDirection.ROW, FlexWrap.WRAP)
                rvDuration?.adapter = counselingTierFieldAdapter
                counselingTierFieldAdapter.selectedDuration = selectedDuration
                counselingTierFieldAdapter.notifyDataSetChanged()
            }


            "video" -> {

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
                counselingTierFieldAdapter.mModelList = tierField.data.video
                rvDuration?.layoutManager = FlexboxLayoutManager(this, FlexDirection.ROW, FlexWrap.WRAP)
                rvDuration?.adapter = counselingTierFieldAdapter
                counselingTierFieldAdapter.selectedDuration = selectedDuration
                counselingTierFieldAdapter.notifyDataSetChanged()
            }

        }

        // Runs after highlighting so that types with no durations get the disabled tint even if
        // they were just highlighted.
        checkType()

        // A null selectedType also passes the empty-string check, but a null type never gets a
        // duration, because the duration is cleared whenever the type changes.
        if (selectedType != "" && selectedDuration != null) {
            btnChoose?.backgroundTintList = null

        } else {
            btnChoose?.backgroundTintList =
                ContextCompat.getColorStateList(this, R.color.disableColor)
        }

    }

    /**
     * Disables and greys out each type row whose duration list in tierField is empty. A null list
     * gives a null size, so that row stays enabled.
     */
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

        if (tierField?.data?.text?.size == 0) {
            llChat?.isEnabled = false
            llChat?.backgroundTintList =
                ContextCompat.getColorStateList(this, R.color.disableColor)
            ivChat?.setColorFilter(ContextCompat.getColor(this, R.color.colorWhite))
            tvChat?.setTextColor(ContextCompat.getColor(this, R.color.colorWhite))
        } else {
            llChat?.isEnabled = true
        }

        if (tierField?.data?.call?.size == 0) {
            llCall?.isEnabled = false
            llCall?.backgroundTintList =
                ContextCompat.getColorStateList(this, R.color.disableColor)
            ivCall?.setColorFilter(ContextCompat.getColor(this, R.color.colorWhite))
            tvCall?.setTextColor(ContextCompat.getColor(this, R.color.colorWhite))
        } else {
            llCall?.isEnabled = true
        }

        if (tierField?.data?.video?.size == 0) {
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
     * When a wantBuy result arrived earlier, back reports wantBuy to the caller instead of a plain
     * back.
     */
    override fun onBackPressed() {
        if (isWantBuy) {
            var intentResult = Intent()
            intentResult.putExtra("wantBuy", true)
            setResult(RESULT_OK, intentResult)
            finish()
        } else {
            super.onBackPressed()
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
     * Stores the response and opens the tab that fits the package type: plus opens premium and
     * couple opens basic. For any other type no tab is applied, so no list is built.
     */
    override fun setupCounselingPackage(data: PackageResponse) {
        this.dataCounselingPackage = data
        if (selectedTypePackageCounseling == "plus") {
            setTabPremium()
        } else if (selectedTypePackageCounseling == "couple") {
            setTabBasic()
        }
    }

    /**
     * Called by the chip adapter with the tapped duration value. The adapter is refreshed so only
     * that chip shows as selected, and Choose is enabled by the same rule that changeTypePackage
     * uses.
     */
    override fun onClickDuration(v: View, data: Int, position: Int) {
        selectedDuration = data
        counselingTierFieldAdapter.selectedDuration = selectedDuration
        counselingTierFieldAdapter.notifyDataSetChanged()

        val btnChoose = viewBottomSheet.findViewById<Button>(R.id.btn_choose)
        if (selectedType != "" && selectedDuration != null) {
            btnChoose?.backgroundTintList = null
        } else {
            btnChoose?.backgroundTintList = ContextCompat.getColorStateList(this, R.color.disableColor)
        }
    }


}
