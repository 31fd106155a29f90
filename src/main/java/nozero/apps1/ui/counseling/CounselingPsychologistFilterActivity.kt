/*
 * Runs a filter screen where the user narrows a psychologist search by topic, session type (call,
 * chat or video), tier, session duration, category and package, then returns the choices to the
 * calling screen. The starting values and the topic list arrive as intent extras. The presenter
 * fetches the duration lists for a tier and the package lists, and hands them back through
 * setupTierField and setupCounselingPackage. The selection fields are shared by every handler and
 * cascade: changing the type or tier clears duration, package and category, and changing the
 * duration clears the package. After each change, checkButtonFilter decides again whether search
 * may be pressed, and pressing search packs the selection into a result intent and finishes.
 */
package nozero.apps1.ui.counseling

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Shader
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.text.Editable
import android.text.Html
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.webkit.WebSettings
import android.webkit.WebView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.material.bottomsheet.BottomSheetDialog

import nozero.apps1.R
import nozero.apps1.base.BaseActivity
import nozero.apps1.data.model.counseling.CounselingTierFieldResponse
import nozero.apps1.data.model.counseling.PackageResponse
import nozero.apps1.data.model.response.CategoryCounselingResponse
import nozero.apps1.databinding.ActivityCounselingPsychologistFilterBinding
import nozero.apps1.ui.counseling.adapter.CounselingPackageFilterAdapter
import nozero.apps1.ui.counseling.adapter.CounselingTierFieldAdapter
import nozero.apps1.ui.counseling.adapter.CounselingTopicFilterAdapter
import nozero.apps1.utils.Helper

/**
 * Serves as the presenter's view and as the click listener for its own buttons and for the topic,
 * duration and package adapters, so every state change goes through the handlers below.
 */
class CounselingPsychologistFilterActivity : BaseActivity(), CounselingPsychologistFilterContract.View,
    View.OnClickListener, CounselingTopicFilterAdapter.OnClick, CounselingTierFieldAdapter.OnClick,
    CounselingPackageFilterAdapter.OnClick {
    private lateinit var binding: ActivityCounselingPsychologistFilterBinding
    private lateinit var counselingPsychologistFilterPresenter: CounselingPsychologistFilterPresenter

    /**
     * Holds the chosen topic id as text. For the last topic in topicCounseling it may hold custom
     * text as "<id>***<text>", so readers split on "***" and parse the first part as an Int.
     */
    private var selectedTopic: String?=null
    private var selectedTier: String?=null
    /**
     * Holds the duration picked from the current type's list in tierField. It stays null until the
     * user picks one and is cleared when the type or tier changes.
     */
    private var selectedDuration: Int?=null
    /**
     * Holds one of "call", "text" or "video". It starts as "call" unless the intent supplies
     * another type.
     */
    private var selectedType: String="call"
    /**
     * Holds the id of the chosen package. checkButtonFilter requires it, and it is cleared when
     * the type, tier, category or duration changes.
     */
    private var selectedPackage: Int?=null
    /**
     * Holds "basic", "premium" or null, and is the value dataCounselingPackage is filtered by.
     */
    private var selectedCategory: String?=null

    /**
     * Topic list from the intent; its last element is the option that opens the free-text field.
     */
    private lateinit var topicCounseling: ArrayList<CategoryCounselingResponse.Data>
    /**
     * Per-type duration lists (text, call, video) for the current tier. setupTierField replaces it
     * and changeTier(null) empties its lists.
     */
    private var tierField: CounselingTierFieldResponse?=null
    /**
     * Package type from the intent. It is passed to the presenter, and when it is "plus" or
     * "couple", changeCategory(null) uses it to preset the category.
     */
    private var selectedTypePackageCounseling: String?=null
    private lateinit var counselingTopicFilterAdapter: CounselingTopicFilterAdapter
    /**
     * Recreated by every changeType call, so its highlighted duration comes from selectedDuration
     * rather than from an earlier adapter.
     */
    private lateinit var counselingTierFieldAdapter: CounselingTierFieldAdapter
    private var selectedTypeSaved: String?=null
    private var selectedDurationSaved: Int?=null
    /**
     * Created only in setListPackagePerCategory once some package matches the category, which is
     * why reset checks isInitialized before touching it.
     */
    private lateinit var counselingPlusPackageFilterAdapter: CounselingPackageFilterAdapter
    /**
     * Package object matching selectedPackage; it is returned to the caller under the
     * "selectedPackage" key.
     */
    private var packageCounseling: PackageResponse.Data?=null
    /**
     * The packages of dataCounselingPackage whose category equals selectedCategory.
     */
    private var dataCounselingPackagePerCategory: ArrayList<PackageResponse.Data>?=null
    /**
     * Latest package response from the presenter. It is null until setupCounselingPackage runs,
     * and changeCategory filters again only once it is set.
     */
    private var dataCounselingPackage: PackageResponse?=null

    /**
     * Restores the incoming filter and then applies it through the same change methods the buttons
     * use. Order matters: changeType builds counselingTierFieldAdapter and initUI builds
     * counselingTopicFilterAdapter, and the reset handler touches both, so click listeners are
     * attached only after both exist.
     */
    override fun onMain(savedInstanceState: Bundle?) {
        binding = ActivityCounselingPsychologistFilterBinding.inflate(layoutInflater)
        setContentView(binding.root)
        Helper.setStatusBar(this, this.resources.getColor(R.color.colorPrimary))

        Helper.sendAmplitude(this, "view_cari_psikolog_lain")

        counselingPsychologistFilterPresenter =
            CounselingPsychologistFilterPresenter(this, this,this)

        selectedTypePackageCounseling = intent.extras?.getString("selectedTypePackageCounseling")
        // The topic list, tierField and packageCounseling extras must be present, since the casts
        // to non-null types throw when an extra is missing.
        topicCounseling = intent.getParcelableArrayListExtra<CategoryCounselingResponse.Data>("topicCounseling") as ArrayList<CategoryCounselingResponse.Data>
        tierField = intent.getParcelableExtra<Parcelable>("tierField") as CounselingTierFieldResponse
        packageCounseling = intent.getParcelableExtra<Parcelable>("packageCounseling") as PackageResponse.Data

        if(intent.hasExtra("selectedTopic")) {
            selectedTopic = intent.getStringExtra("selectedTopic")
            // A custom topic is stored as "<id>***<text>"
            val splitCustom = selectedTopic?.split("***")
            // The leading part must be numeric because toInt throws otherwise. For example,
            // "12***Panic at work" yields id 12 and the custom text "Panic at work".
            val categoryId = splitCustom?.get(0)?.toInt()
            // Only the last topic gets the custom-text panel, and its counter shows the restored
            // length against the 30-character limit.
            if(categoryId==topicCounseling.last().id){
                binding.lnMoreOption.visibility=View.VISIBLE

                // A bare id such as "12" splits into a single part, so the field starts empty.
                if(splitCustom!!.size>1) {
                    binding.etMoreOption.setText(splitCustom[1])
                    binding.tvSizeMoreOption.text="${splitCustom[1].length}/30"
                }
                else {
                    binding.etMoreOption.setText("")
                    binding.tvSizeMoreOption.text="0/30"
                }
            }
        }
        if(intent.hasExtra("selectedTier")) selectedTier = intent.getStringExtra("selectedTier").toString()
        if(intent.hasExtra("selectedDuration")) selectedDuration = intent.getIntExtra("selectedDuration",0)
        if(intent.hasExtra("selectedType")) selectedType= intent.getStringExtra("selectedType").toString()
        if(intent.hasExtra("selectedPackage")) selectedPackage = intent.getIntExtra("selectedPackage",0)
        if(intent.hasExtra("selectedCategory")) selectedCategory= intent.getStringExtra("selectedCategory").toString()
        // Requests the package list for the restored type, tier and duration before the UI is
        // styled; the result arrives later through setupCounselingPackage.
        saveFilterCounselingPackage()
        // Each restored value equals its field, so changeType and changeTier neither clear later
        // choices nor fetch tier data. A missing tier still empties tierField's lists through
        // changeTier(null), and a missing category is preset from the package type.
        changeType(selectedType)
        changeTier(selectedTier)
        changeCategory(selectedCategory)
        initUI()
        setOnClick()
    }

    @SuppressLint("SetTextI18n")
    override fun onClick(v: View?) {
        // Type, tier and category buttons go to their change methods, which clear the choices that
        // depend on them.
        when (v?.id) {
            R.id.btn_back -> onBackPressed()
            R.id.ll_call -> changeType("call")
            R.id.ll_chat -> changeType("text")
            R.id.ll_video -> changeType("video")
            R.id.tv_psychologist_junior -> changeTier("junior")
            R.id.tv_psychologist_senior -> changeTier("senior")
            R.id.tv_basic -> changeCategory("basic")
            R.id.tv_premium -> changeCategory("premium")
            // Clears every choice except the session type. It hides the custom-text panel, the
            // package list and the duration section, and updates the adapters so nothing stays
            // highlighted.
            R.id.tv_reset -> {
                binding.lnMoreOption.visibility = View.GONE
                binding.etMoreOption.setText("")
                binding.tvSizeMoreOption.text="0/30"

                binding.rvPackageFilter.visibility = View.GONE
                binding.viewCounselingPackageEmpty.visibility = View.VISIBLE

                selectedPackage = null

                binding.tvLabelDuration.visibility=View.GONE
                binding.rvDurationFilter.visibility=View.GONE

                selectedTier = null
                // With null, changeTier resets the tier styling and empties tierField's per-type
                // lists, so checkType then disables the type buttons whenever tierField holds
                // data.
                changeTier(null)

                selectedCategory = null
                // With null, changeCategory greys out both category buttons; for the "plus" or
                // "couple" package types it sets selectedCategory back to "premium" or "basic".
                changeCategory(null)

                selectedTopic = null
                selectedDuration = null
                selectedPackage = null

                if (::counselingPlusPackageFilterAdapter.isInitialized) counselingPlusPackageFilterAdapter.selectedPackage = selectedPackage
                counselingTopicFilterAdapter.selectedTopic = null
                counselingTierFieldAdapter.selectedDuration = selectedDuration
                counselingTierFieldAdapter.notifyDataSetChanged()
                counselingTopicFilterAdapter.notifyDataSetChanged()
                if (::counselingPlusPackageFilterAdapter.isInitialized) counselingPlusPackageFilterAdapter.notifyDataSetChanged()

                // Topic, tier, duration and package are all null at this point, so this leaves
                // search disabled.
                checkButtonFilter()
            }
            R.id.btn_search -> {
                // Search is enabled only when topic, tier, duration and package are all set, so
                // selectedTopic is non-null here.
                val categoryId = selectedTopic?.split("***")?.first()?.toInt()
                var topicResult: String = categoryId.toString()
                // A normal topic returns its bare id. The last topic returns "<id>***<text>" with
                // the current field text, for example "12***Panic at work", and that text is also
                // posted through the presenter.
                if(categoryId==topicCounseling.last().id) {
                    topicResult = "${categoryId}***${binding.etMoreOption.text}"
                    counselingPsychologistFilterPresenter.postCounselingCategoryCustom(binding.etMoreOption.text.toString())
                }

                val intent = Intent()
                intent.putExtra("selectedTopic", topicResult)
                intent.putExtra("selectedType", selectedType)
                // This key carries the package object, while onMain reads an incoming
                // "selectedPackage" as an Int id. tierField is also returned, so the caller
                // receives the fetched duration lists.
                intent.putExtra("selectedPackage", packageCounseling)
                intent.putExtra("selectedTier", selectedTier)
                intent.putExtra("selectedCategory", selectedCategory)
                intent.putExtra("selectedDuration", selectedDuration)
                intent.putExtra("tierField", tierField)
                setResult(RESULT_OK, intent)
                // finish only schedules the close, so the analytics lines below still run.
                this.finish()

                // Looks up the topic name by id for the analytics event; with no match, toString
                // on the null name gives the text "null".
                val getTopic = topicCounseling.find { it.id==categoryId }
                val topicSearch = getTopic?.name.toString()

                // Keys and values pair up by position, and the package value is sent empty.
                var keys: ArrayList<String> =
                    arrayListOf("topik", "package_type", "package")
                var values: ArrayList<String> =
                    arrayListOf(topicSearch, selectedType, "")
                Helper.sendAmplitude(this, "pilih_psikolog_lain", keys, values)
            }
        }
    }

    /**
     * Applies a category choice; with null it disables both category buttons instead. A category
     * different from the current one clears selectedPackage and, once a package response has
     * arrived, filters the package list again. For example, switching from "basic" to "premium"
     * drops the chosen package and shows only premium packages. Both branches end by checking the
     * search button again.
     */
    @SuppressLint("SetTextI18n")
    private fun changeCategory(selectedCategoryApi: String?) {
        if (selectedCategoryApi==null){
            binding.tvBasic.isEnabled=false
            binding.tvPremium.isEnabled=false

            binding.tvBasic.backgroundTintList =
                ContextCompat.getColorStateList(this, R.color.disableColor)
            binding.tvPremium.backgroundTintList =
                ContextCompat.getColorStateList(this, R.color.disableColor)
            binding.tvBasic.setTextColor(ContextCompat.getColor(this, R.color.colorWhite))
            binding.tvPremium.setTextColor(ContextCompat.getColor(this, R.color.colorWhite))
            // setTextAppearance(int) needs API 23, so older versions use the overload that also
            // takes a Context.
            if (Build.VERSION.SDK_INT < 23) {
                binding.tvBasic.setTextAppearance(this, R.style.TextViewSmallOpenRegular)
                binding.tvPremium.setTextAppearance(this, R.style.TextViewSmallOpenRegular)
            } else {
                binding.tvBasic.setTextAppearance(R.style.TextViewSmallOpenRegular)
                binding.tvPremium.setTextAppearance(R.style.TextViewSmallOpenRegular)
            }

            // These package types preset a category even though the buttons stay disabled, so a
            // later setListPackagePerCategory has a value to filter by.
            when(selectedTypePackageCounseling){
                "plus"-> {
                    selectedCategory="premium"
                }
                "couple"-> {
                    selectedCategory="basic"
                }
            }
        }
        else {
            if(selectedCategoryApi!=selectedCategory) selectedPackage=null

            selectedCategory = selectedCategoryApi

            binding.tvBasic.isEnabled=true
            binding.tvPremium.isEnabled=true
            if (selectedCategory == "basic") {
                binding.tvBasic.backgroundTintList =
                    ContextCompat.getColorStateList(this, R.color.colorPrimary)
                // A null tint returns the unselected button to its layout background.
                binding.tvPremium.backgroundTintList = null

                binding.tvBasic.setTextColor(ContextCompat.getColor(this, R.color.colorWhite))
                binding.tvPremium.setTextColor(ContextCompat.getColor(this, R.color.textColor))

                if (Build.VERSION.SDK_INT < 23) {
                    binding.tvBasic.setTextAppearance(this, R.style.TextViewSmallOpenSemiBold)
                    binding.tvPremium.setTextAppearance(this, R.style.TextViewSmallOpenRegular)
                } else {
                    binding.tvBasic.setTextAppearance(R.style.TextViewSmallOpenSemiBold)
                    binding.tvPremium.setTextAppearance(R.style.TextViewSmallOpenRegular)
                }
            }
            else if (selectedCategory == "premium") {
                binding.tvBasic.backgroundTintList = null
                binding.tvPremium.backgroundTintList =
                    ContextCompat.getColorStateList(this, R.color.colorPrimary)

                binding.tvBasic.setTextColor(ContextCompat.getColor(this, R.color.textColor))
                binding.tvPremium.setTextColor(ContextCompat.getColor(this, R.color.colorWhite))
                if (Build.VERSION.SDK_INT < 23) {
                    binding.tvBasic.setTextAppearance(this, R.style.TextViewSmallOpenRegular)
                    binding.tvPremium.setTextAppearance(this, R.style.TextViewSmallOpenSemiBold)
                } else {
                    binding.tvBasic.setTextAppearance(R.style.TextViewSmallOpenRegular)
                    binding.tvPremium.setTextAppearance(R.style.TextViewSmallOpenSemiBold)
                }
            }

            if(dataCounselingPackage!=null){
                setListPackagePerCategory()
            }
        }
        checkButtonFilter()
    }

    /**
     * Applies a tier choice. With null it clears the tier styling and empties tierField's per-type
     * duration lists, which makes checkType disable the type buttons. A tier different from the
     * current one asks the presenter for that tier's lists, then clears duration, package and
     * category and hides the package list until new data arrives. Choosing the same tier again
     * only restyles the buttons.
     */
    private fun changeTier(selectedTierApi: String?) {
        if(selectedTierApi==null) {
            binding.tvPsychologistJunior.backgroundTintList = null
            binding.tvPsychologistSenior.backgroundTintList = null

            binding.tvPsychologistJunior.setTextColor(ContextCompat.getColor(this, R.color.textColor))
            binding.tvPsychologistSenior.setTextColor(ContextCompat.getColor(this, R.color.textColor))

            if (Build.VERSION.SDK_INT < 23) {
                binding.tvPsychologistJunior.setTextAppearance(this, R.style.TextViewSmallOpenRegular)
                binding.tvPsychologistSenior.setTextAppearance(this, R.style.TextViewSmallOpenRegular)
            } else {
                binding.tvPsychologistJunior.setTextAppearance(R.style.TextViewSmallOpenRegular)
                binding.tvPsychologistSenior.setTextAppearance(R.style.TextViewSmallOpenRegular)
            }

            // checkType treats a list that is empty but not null as unavailable, whereas a null
            // list would leave its button enabled.
            tierField?.data?.text= ArrayList()
            tierField?.data?.call= ArrayList()
            tierField?.data?.video= ArrayList()

            checkType()
        }
        else {

            if(selectedTierApi!=selectedTier) {
                // The response arrives later through setupTierField, which also reveals the
                // duration section.
                counselingPsychologistFilterPresenter.getTierField(
                    selectedTierApi,
                    selectedTypePackageCounseling.toString()
                )

                selectedTier=selectedTierApi
                selectedDuration=null

                binding.rvPackageFilter.visibility = View.GONE
                binding.viewCounselingPackageEmpty.visibility = View.VISIBLE

                selectedPackage = null

                selectedCategory = null
                changeCategory(null)
            }

            if (selectedTier == "junior") {
                binding.tvPsychologistJunior.backgroundTintList =
                    ContextCompat.getColorStateList(this, R.color.colorPrimary)
                binding.tvPsychologistSenior.backgroundTintList = null

                binding.tvPsychologistJunior.setTextColor(ContextCompat.getColor(this, R.color.colorWhite))
                binding.tvPsychologistSenior.setTextColor(ContextCompat.getColor(this, R.color.textColor))

                if (Build.VERSION.SDK_INT < 23) {
                    binding.tvPsychologistJunior.setTextAppearance(this, R.style.TextViewSmallOpenSemiBold)
                    binding.tvPsychologistSenior.setTextAppearance(this, R.style.TextViewSmallOpenRegular)
                } else {
                    binding.tvPsychologistJunior.setTextAppearance(R.style.TextViewSmallOpenSemiBold)
                    binding.tvPsychologistSenior.setTextAppearance(R.style.TextViewSmallOpenRegular)
                }
            }
            else if(selectedTier=="senior"){
                binding.tvPsychologistJunior.backgroundTintList = null
                binding.tvPsychologistSenior.backgroundTintList =
                    ContextCompat.getColorStateList(this, R.color.colorPrimary)

                binding.tvPsychologistJunior.setTextColor(ContextCompat.getColor(this, R.color.textColor))
                binding.tvPsychologistSenior.setTextColor(ContextCompat.getColor(this, R.color.colorWhite))
                if (Build.VERSION.SDK_INT < 23) {
                    binding.tvPsychologistJunior.setTextAppearance(this, R.style.TextViewSmallOpenRegular)
                    binding.tvPsychologistSenior.setTextAppearance(this, R.style.TextViewSmallOpenSemiBold)
                } else {
                    binding.tvPsychologistJunior.setTextAppearance(R.style.TextViewSmallOpenRegular)
                    binding.tvPsychologistSenior.setTextAppearance(R.style.TextViewSmallOpenSemiBold)
                }
            }
        }

        checkButtonFilter()
    }

    /**
     * Applies a session type and binds that type's duration list from tierField to a newly created
     * adapter in the duration RecyclerView. Switching to a different type clears duration, package
     * and category, because those were chosen for the previous type. Every call ends with
     * checkType, which can override the highlight just applied by greying out a type whose list is
     * empty.
     */
    private fun changeType(selectedTypeApi: String) {
        counselingTierFieldAdapter=
            CounselingTierFieldAdapter(
                this,
                this
            )
        if(selectedTypeApi!=selectedType) {
            selectedDuration=null

            binding.rvPackageFilter.visibility = View.GONE
            binding.viewCounselingPackageEmpty.visibility = View.VISIBLE

            selectedPackage = null

            selectedCategory = null
            changeCategory(null)
        }
        selectedType=selectedTypeApi
        when (selectedType) {
            "video" -> {
                binding.llChat.backgroundTintList = null
                binding.llCall.backgroundTintList = null
                binding.llVideo.backgroundTintList =
                    ContextCompat.getColorStateList(this, R.color.colorPrimary)

                binding.ivChat.setColorFilter(ContextCompat.getColor(this, R.color.textColor))
                binding.ivCall.setColorFilter(ContextCompat.getColor(this, R.color.textColor))
                binding.ivVideo.setColorFilter(ContextCompat.getColor(this, R.color.colorWhite))

                binding.tvChat.setTextColor(ContextCompat.getColor(this, R.color.textColor))
                binding.tvCall.setTextColor(ContextCompat.getColor(this, R.color.textColor))
                binding.tvVideo.setTextColor(ContextCompat.getColor(this, R.color.colorWhite))

                if (Build.VERSION.SDK_INT < 23) {
                    binding.tvChat.setTextAppearance(this, R.style.TextViewSmallOpenRegular)
                    binding.tvCall.setTextAppearance(this, R.style.TextViewSmallOpenRegular)
                    binding.tvVideo.setTextAppearance(this, R.style.TextViewSmallOpenSemiBold)
                } else {
                    binding.tvChat.setTextAppearance(R.style.TextViewSmallOpenRegular)
                    binding.tvCall.setTextAppearance(R.style.TextViewSmallOpenRegular)
                    binding.tvVideo.setTextAppearance(R.style.TextViewSmallOpenSemiBold)
                }

                counselingTierFieldAdapter.mModelList = tierField?.data?.video
                binding.rvDurationFilter.layoutManager = FlexboxLayoutManager(this, FlexDirection.ROW, FlexWrap.WRAP)
                binding.rvDurationFilter.adapter = counselingTierFieldAdapter
                // The new adapter takes its highlighted duration from selectedDuration, which is
                // null after a type switch.
                counselingTierFieldAdapter.selectedDuration = selectedDuration

                counselingTierFieldAdapter.notifyDataSetChanged()
            }
            "text" -> {
                binding.llChat.backgroundTintList =
                    ContextCompat.getColorStateList(this, R.color.colorPrimary)
                binding.llCall.backgroundTintList = null
                binding.llVideo.backgroundTintList = null

                binding.ivChat.setColorFilter(ContextCompat.getColor(this, R.color.colorWhite))
                binding.ivCall.setColorFilter(ContextCompat.getColor(this, R.color.textColor))
                binding.ivVideo.setColorFilter(ContextCompat.getColor(this, R.color.textColor))

                binding.tvChat.setTextColor(ContextCompat.getColor(this, R.color.colorWhite))
                binding.tvCall.setTextColor(ContextCompat.getColor(this, R.color.textColor))
                binding.tvVideo.setTextColor(ContextCompat.getColor(this, R.color.textColor))

                if (Build.VERSION.SDK_INT < 23) {
                    binding.tvChat.setTextAppearance(this, R.style.TextViewSmallOpenSemiBold)
                    binding.tvCall.setTextAppearance(this, R.style.TextViewSmallOpenRegular)
                    binding.tvVideo.setTextAppearance(this, R.style.TextViewSmallOpenRegular)
                } else {
                    binding.tvChat.setTextAppearance(R.style.TextViewSmallOpenSemiBold)
                    binding.tvCall.setTextAppearance(R.style.TextViewSmallOpenRegular)
                    binding.tvVideo.setTextAppearance(R.style.TextViewSmallOpenRegular)
                }

                counselingTierFieldAdapter.mModelList = tierField?.data?.text
                binding.rvDurationFilter.layoutManager = FlexboxLayoutManager(this, FlexDirection.ROW, FlexWrap.WRAP)
                binding.rvDurationFilter.adapter = counselingTierFieldAdapter
                counselingTierFieldAdapter.selectedDuration = selectedDuration

                counselingTierFieldAdapter.notifyDataSetChanged()
            }
            "call" -> {
                binding.llChat.backgroundTintList = null
                binding.llCall.backgroundTintList =
                    ContextCompat.getColorStateList(this, R.color.colorPrimary)
                binding.llVideo.backgroundTintList = null

                binding.ivChat.setColorFilter(ContextCompat.getColor(this, R.color.textColor))
                binding.ivCall.setColorFilter(ContextCompat.getColor(this, R.color.colorWhite))
                binding.ivVideo.setColorFilter(ContextCompat.getColor(this, R.color.textColor))

                binding.tvChat.setTextColor(ContextCompat.getColor(this, R.color.textColor))
                binding.tvCall.setTextColor(ContextCompat.getColor(this, R.color.colorWhite))
                binding.tvVideo.setTextColor(ContextCompat.getColor(this, R.color.textColor))

                if (Build.VERSION.SDK_INT < 23) {
                    binding.tvChat.setTextAppearance(this, R.style.TextViewSmallOpenRegular)
                    binding.tvCall.setTextAppearance(this, R.style.TextViewSmallOpenSemiBold)
                    binding.tvVideo.setTextAppearance(this, R.style.TextViewSmallOpenRegular)
                } else {
                    binding.tvChat.setTextAppearance(R.style.TextViewSmallOpenRegular)
                    binding.tvCall.setTextAppearance(R.style.TextViewSmallOpenSemiBold)
                    binding.tvVideo.setTextAppearance(R.style.TextViewSmallOpenRegular)
                }

                counselingTierFieldAdapter.mModelList = tierField?.data?.call
                binding.rvDurationFilter.layoutManager = FlexboxLayoutManager(this, FlexDirection.ROW, FlexWrap.WRAP)
                binding.rvDurationFilter.adapter = counselingTierFieldAdapter
                counselingTierFieldAdapter.selectedDuration = selectedDuration

                counselingTierFieldAdapter.notifyDataSetChanged()

            }
        }


        checkType()
        checkButtonFilter()
    }

    /**
     * Disables and greys out each type button whose duration list in tierField is present but
     * empty, and re-enables it otherwise. A null list, as when tierField has no data, counts as
     * available, so only an empty list blocks a type.
     */
    private fun checkType() {
        if(tierField?.data?.text!=null&&tierField?.data?.text?.isEmpty()==true){
            binding.llChat.isEnabled=false

            binding.llChat.backgroundTintList =
                ContextCompat.getColorStateList(this, R.color.disableColor)
            binding.ivChat.setColorFilter(ContextCompat.getColor(this, R.color.colorWhite))
            binding.tvChat.setTextColor(ContextCompat.getColor(this, R.color.colorWhite))

            if (Build.VERSION.SDK_INT < 23) {
                binding.tvChat.setTextAppearance(this, R.style.TextViewSmallOpenRegular)
            } else {
                binding.tvChat.setTextAppearance(R.style.TextViewSmallOpenRegular)
            }
        }
        else{
            binding.llChat.isEnabled=true
        }

        if(tierField?.data?.call!=null&&tierField?.data?.call?.isEmpty()==true){
            binding.llCall.isEnabled=false

            binding.llCall.backgroundTintList =
                ContextCompat.getColorStateList(this, R.color.disableColor)
            binding.ivCall.setColorFilter(ContextCompat.getColor(this, R.color.colorWhite))
            binding.tvCall.setTextColor(ContextCompat.getColor(this, R.color.colorWhite))
            if (Build.VERSION.SDK_INT < 23) {
                binding.tvCall.setTextAppearance(this, R.style.TextViewSmallOpenRegular)
            } else {
                binding.tvCall.setTextAppearance(R.style.TextViewSmallOpenRegular)
            }
        }
        else{
            binding.llCall.isEnabled=true
        }

        if(tierField?.data?.video!=null&&tierField?.data?.video?.isEmpty()==true){
            binding.llVideo.isEnabled=false

            binding.llVideo.backgroundTintList =
                ContextCompat.getColorStateList(this, R.color.disableColor)
            binding.ivVideo.setColorFilter(ContextCompat.getColor(this, R.color.colorWhite))
            binding.tvVideo.setTextColor(ContextCompat.getColor(this, R.color.colorWhite))
            if (Build.VERSION.SDK_INT < 23) {
                binding.tvVideo.setTextAppearance(this, R.style.TextViewSmallOpenRegular)
            } else {
                binding.tvVideo.setTextAppearance(R.style.TextViewSmallOpenRegular)
            }
        }
        else{
            binding.llVideo.isEnabled=true
        }
    }

    /**
     * Every button shares this activity's onClick, which dispatches on the view id.
     */
    private fun setOnClick() {
        binding.btnBack.setOnClickListener(this)

        binding.llCall.setOnClickListener(this)
        binding.llChat.setOnClickListener(this)
        binding.llVideo.setOnClickListener(this)

        binding.tvPsychologistJunior.setOnClickListener(this)
        binding.tvPsychologistSenior.setOnClickListener(this)

        binding.tvBasic.setOnClickListener(this)
        binding.tvPremium.setOnClickListener(this)

        binding.tvReset.setOnClickListener(this)
        binding.btnSearch.setOnClickListener(this)
    }

    /**
     * Builds the topic list and attaches a watcher to the custom-topic field that updates the
     * counter and enforces the five-character minimum on each edit.
     */
    private fun initUI() {
        initRecyclerviewTopic()
        checkButtonFilter()

        // The counter shows a 30-character limit. Once the custom text reaches 5 characters,
        // checkButtonFilter applies the full rule.
        binding.etMoreOption.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                binding.tvSizeMoreOption.text="${s.length}/30"

                // With fewer than five characters, search is disabled outright. From five on it is
                // enabled and then checked again, so typing "Panic" (5 characters) with no
                // duration chosen still ends disabled.
                if(s.length<5){
                    binding.btnSearch.isEnabled=false
                    binding.btnSearch.backgroundTintList = ContextCompat.getColorStateList(this@CounselingPsychologistFilterActivity, R.color.disableColor)
                }
                else{
                    binding.btnSearch.isEnabled=true
                    binding.btnSearch.backgroundTintList = null
                    checkButtonFilter()
                }
            }

            override fun afterTextChanged(s: Editable) {

            }
        })
    }

    /**
     * Starts from disabled and enables search only when topic, tier, duration and package are all
     * set; category is not required. For the last topic the custom text must also be at least five
     * characters, so "Sad" (3 characters) keeps search disabled even when everything else is
     * chosen.
     */
    private fun checkButtonFilter(){
        binding.btnSearch.isEnabled=false
        binding.btnSearch.backgroundTintList = ContextCompat.getColorStateList(this, R.color.disableColor)
        if(selectedTopic!=null
            &&selectedTier!=null
            &&selectedDuration!=null
            &&selectedPackage!=null){
            binding.btnSearch.isEnabled=true
            binding.btnSearch.backgroundTintList = null

            // selectedTopic holds either a bare id or "<id>***<text>", and only the first part is
            // compared.
            val categoryId = selectedTopic?.split("***")?.get(0)?.toInt()
            if(categoryId==topicCounseling.last().id){
                if(binding.etMoreOption.text.length<5){
                    binding.btnSearch.isEnabled=false
                    binding.btnSearch.backgroundTintList = ContextCompat.getColorStateList(this, R.color.disableColor)
                }
                else{
                    binding.btnSearch.isEnabled=true
                    binding.btnSearch.backgroundTintList = null
                }
            }

        }
    }

    /**
     * Shows the topics in a wrapping flexbox layout and, when a topic came in through the intent,
     * highlights it by its numeric id.
     */
    private fun initRecyclerviewTopic() {
        counselingTopicFilterAdapter =
            CounselingTopicFilterAdapter(
                topicCounseling,
                this@CounselingPsychologistFilterActivity
            )
        binding.rvTopicFilter.layoutManager = FlexboxLayoutManager(this, FlexDirection.ROW, FlexWrap.WRAP)
        binding.rvTopicFilter.adapter = counselingTopicFilterAdapter

        if(intent.hasExtra("selectedTopic")) {
            val categoryId = selectedTopic?.split("***")?.get(0)?.toInt()
            counselingTopicFilterAdapter.selectedTopic = categoryId

            checkButtonFilter()
        }

        counselingTopicFilterAdapter.notifyDataSetChanged()
    }

    override fun showProgressDialog(flag: Boolean) {
        if (flag) showDialog() else hideDialog()
    }

    override fun showInternetDialog() {
        showConnectionFailedDialog()
    }

    /**
     * Presenter callback with the duration lists for the newly chosen tier. It clears the duration
     * so no choice from the previous tier stays selected and reveals the duration section. It then
     * re-runs changeType with the current type, which rebinds the adapter to the new lists and
     * lets checkType decide again which types are available.
     */
    override fun setupTierField(data: CounselingTierFieldResponse) {
        selectedDuration=null
        tierField=data

        binding.tvLabelDuration.visibility=View.VISIBLE
        binding.rvDurationFilter.visibility=View.VISIBLE

        changeType(selectedType)
    }

    /**
     * Narrows the package response to selectedCategory. With no match it shows the empty view and
     * drops packageCounseling. Otherwise it rebuilds the package adapter over the matches and
     * looks up packageCounseling again by selectedPackage, which yields null when selectedPackage
     * is null or not among them.
     */
    private fun setListPackagePerCategory(){
        if(dataCounselingPackage?.data?.filter {
                it.category==selectedCategory
            }?.isEmpty()==true) {
            packageCounseling=null
            binding.viewCounselingPackageEmpty.visibility=View.VISIBLE
            binding.rvPackageFilter.visibility=View.GONE
        }
        else {
            binding.viewCounselingPackageEmpty.visibility=View.GONE
            binding.rvPackageFilter.visibility=View.VISIBLE

            dataCounselingPackagePerCategory = dataCounselingPackage?.data?.filter {
                it.category==selectedCategory
            } as ArrayList<PackageResponse.Data>

            packageCounseling = dataCounselingPackagePerCategory?.find { it.id==selectedPackage }

            counselingPlusPackageFilterAdapter =
                CounselingPackageFilterAdapter(
                    dataCounselingPackagePerCategory!!,
                    this@CounselingPsychologistFilterActivity
                )
            counselingPlusPackageFilterAdapter.selectedPackage = selectedPackage

            Helper.setRecycleViewVertical(binding.rvPackageFilter, this.applicationContext)
            binding.rvPackageFilter.adapter = counselingPlusPackageFilterAdapter
            counselingPlusPackageFilterAdapter.notifyDataSetChanged()
        }
    }

    /**
     * Presenter callback from getCounselingPackage. It stores the response so later category
     * changes can filter it again without fetching.
     */
    @SuppressLint("NotifyDataSetChanged")
    override fun setupCounselingPackage(data: PackageResponse) {
        binding.rvPackageFilter.visibility=View.VISIBLE

        dataCounselingPackage = data

        setListPackagePerCategory()
    }

    /**
     * Picking a different duration clears the package, then asks the presenter for packages
     * matching the new duration. changeCategory with the unchanged category filters the response
     * already held, and setupCounselingPackage replaces that response when the new one arrives.
     */
    override fun onClickDuration(view: View, data: Int, position: Int) {
        if(data!=selectedDuration) selectedPackage=null
        selectedDuration = data
        counselingTierFieldAdapter.selectedDuration = data
        counselingTierFieldAdapter.notifyDataSetChanged()
        checkButtonFilter()
        saveFilterCounselingPackage()
        changeCategory(selectedCategory)
    }

    /**
     * Stores a bare topic id, dropping any earlier custom text from selectedTopic. Choosing the
     * last topic shows the custom field, while any other topic clears and hides it.
     */
    @SuppressLint("NotifyDataSetChanged")
    override fun onClickChoose(view: View, data: CategoryCounselingResponse.Data) {
        selectedTopic = data.id.toString()
        counselingTopicFilterAdapter.selectedTopic = selectedTopic?.toInt()

        if(selectedTopic?.toInt()==topicCounseling.last().id){
            binding.lnMoreOption.visibility=View.VISIBLE
        }
        else{
            binding.etMoreOption.setText("")
            binding.tvSizeMoreOption.text="0/30"
            binding.lnMoreOption.visibility=View.GONE
        }

        counselingTopicFilterAdapter.notifyDataSetChanged()

        checkButtonFilter()
    }

    /**
     * Records the tapped package as both object and id and highlights it; checkButtonFilter and
     * setListPackagePerCategory compare against the id.
     */
    @SuppressLint("NotifyDataSetChanged")
    override fun onClickChoosePackage(view: View, data: PackageResponse.Data) {
        packageCounseling = data
        selectedPackage = data?.id

        counselingPlusPackageFilterAdapter.selectedPackage = selectedPackage
        counselingPlusPackageFilterAdapter.notifyDataSetChanged()

        checkButtonFilter()
    }

    /**
     * Opens a bottom sheet describing one package: its name, a type badge, the total price per
     * number of sessions, an optional discount and a column of description rows built from the
     * package fields. Each row inflates the same item layout and is appended in order. Only
     * packages whose psychologist can be changed get a final row, a tappable link that opens an
     * embedded web page in a dialog.
     */
    @SuppressLint("SetTextI18n")
    override fun onClickChooseDetailPackage(view: View, data: PackageResponse.Data) {
        val bottomSheetDialog =
            BottomSheetDialog(this, R.style.BaseBottomSheetDialog)
        val sheetView: View = layoutInflater.inflate(R.layout.bottom_sheet_counseling_package_filter, null)
        bottomSheetDialog.setCancelable(true)

        val tvPackageName = sheetView.findViewById<TextView>(R.id.tv_package_name)
        val tvPrice = sheetView.findViewById<TextView>(R.id.tv_price)
        val tvPriceSession = sheetView.findViewById<TextView>(R.id.tv_price_session)
        val tvType = sheetView.findViewById<TextView>(R.id.tv_type)

        tvPackageName.text = data?.name
        // An unknown or null type hides the badge rather than showing empty text.
        when (data?.type) {
            "first-time" -> {
                tvType.text = "For First Timer"
            }
            "best-value" -> {
                tvType.text = "Best Value"
            }
            "best-seller" -> {
                tvType.text = "Best Seller"
            }
            "recommended" -> {
                tvType.text = "Recommended"
            }
            else -> {
                tvType.visibility=View.GONE
            }
        }
        tvPrice.text = Helper.getFormatPrice(data?.priceTotal)
        tvPriceSession.text = "/${data?.totalSession}x Sesi"

        val lnDiscount = sheetView.findViewById<LinearLayout>(R.id.ln_discount)
        val tvPrice2 = sheetView.findViewById<TextView>(R.id.tv_price2)
        val tvDiscount = sheetView.findViewById<TextView>(R.id.tv_discount)

        lnDiscount.visibility=View.GONE
        // The discount block appears only when priceCut is positive, and it shows the initial
        // price struck through.
        if (data?.priceCut!=null&&data.priceCut!!>0) {
            lnDiscount.visibility=View.VISIBLE

            tvPrice2.text = Helper.getFormatPrice(data.initialPrice)
            tvPrice2.paintFlags = tvPrice2.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
            // Values above 100 are a fixed amount, otherwise a percentage
            if (data.priceCut!! > 100) {
                // For example, a priceCut of 150000 shows as a formatted price, while 25 shows as
                // "- 25%".
                tvDiscount.text = "- " + Helper.getFormatPrice(data.priceCut)
            } else {
                tvDiscount.text = "- ${data.priceCut}%"
            }
            tvDiscount.setTextColor(this.resources.getColor(R.color.colorAccentLight))

            // The gradient runs from the label's left edge to its measured text width, so the two
            // accent colours span exactly the discount text; it is built after the text is set
            // because the width is measured from it.
            val textShader: Shader = LinearGradient(
                0f,
                0f,
                tvDiscount.paint.measureText(tvDiscount.text.toString()),
                tvDiscount.textSize,
                intArrayOf(
                    this.resources.getColor(R.color.colorAccentLight),
                    this.resources.getColor(R.color.colorAccent)
                ),
                floatArrayOf(0f, 1f),
                Shader.TileMode.CLAMP
            )
            tvDiscount.paint.shader = textShader
        }

        val lnDescription = sheetView.findViewById<LinearLayout>(R.id.ln_description)
        lnDescription.removeAllViews()

        run {
            val packageDescView = LayoutInflater.from(this).inflate(
                R.layout.item_pricing_desc,
                null,
                false
            )
            val tvDescription = packageDescView.findViewById<TextView>(R.id.tv_description)
            var text=""
            // Maps the counseling type to a channel label; any other value leaves that label
            // empty.
            val counseling_type=data?.counselingType
            if(counseling_type=="call"){
                text="call"
            }
            else if(counseling_type=="text"){
                text="chat"
            }
            else if(counseling_type=="video"){
                text="vidcall"
            }
            tvDescription.text = Html.fromHtml("<b>${data?.totalSession} sesi</b> konseling melalui <i>$text</i>")

            lnDescription.addView(packageDescView)
        }

        run {
            val packageDescView = LayoutInflater.from(this).inflate(
                R.layout.item_pricing_desc,
                null,
                false
            )
            val tvDescription = packageDescView.findViewById<TextView>(R.id.tv_description)

            tvDescription.text = Html.fromHtml("Durasi <b>${data?.duration} menit/sesi</b>")

            lnDescription.addView(packageDescView)
        }

        run {
            val packageDescView = LayoutInflater.from(this).inflate(
                R.layout.item_pricing_desc,
                null,
                false
            )
            val tvDescription = packageDescView.findViewById<TextView>(R.id.tv_description)

            var text=""
            // A tier other than senior or junior leaves the bold part empty.
            if(data?.cluster?.tier=="senior") text = "pengalaman di atas 4 tahun"
            else if(data?.cluster?.tier=="junior") text = "pengalaman di bawah 4 tahun"
            tvDescription.text = Html.fromHtml("Konseling bersama psikolog dengan <b>$text</b>")

            lnDescription.addView(packageDescView)
        }

        run {
            val packageDescView = LayoutInflater.from(this).inflate(
                R.layout.item_pricing_desc,
                null,
                false
            )
            val tvDescription = packageDescView.findViewById<TextView>(R.id.tv_description)
            // Picks the largest whole unit: 400 days gives 1 year, 45 days gives 1 month (45/30),
            // 10 days gives 1 week, and 5 days stays 5 days. Division truncates, so 700 days shows
            // 1 year and 59 days shows 1 month.
            val years: Int = data?.expiredDays!!/365
            val month: Int = data.expiredDays!!/30
            val weeks: Int = data.expiredDays!!/7

            var text=""
            if(years>0) {
                text = "Masa aktif paket berlaku <b>$years Tahun"
            } else if(month>0) {
                text = "Masa aktif paket berlaku <b>$month Bulan"
            } else if(weeks>0) {
                text = "Masa aktif paket berlaku <b>$weeks Minggu"
            } else {
                text = "Masa aktif paket berlaku <b>${data.expiredDays} Hari"
            }
            // The bold tag opened in each branch above is closed here.
            tvDescription.text = Html.fromHtml("$text</b>")

            lnDescription.addView(packageDescView)
        }

        // Premium packages add a premium-access row, plus a follow-up row when they include more
        // than one session.
        if(data.category=="premium"){
            run {
                val packageDescView = LayoutInflater.from(this).inflate(
                    R.layout.item_pricing_desc,
                    null,
                    false
                )
                val tvDescription = packageDescView.findViewById<TextView>(R.id.tv_description)

                tvDescription.text = Html.fromHtml("<b>+ 1 bulan akses premium</b> ke layanan <i>self-care</i> Kalmora")

                lnDescription.addView(packageDescView)
            }

            if(data.totalSession!!>1){
                run {
                    val packageDescView = LayoutInflater.from(this).inflate(
                        R.layout.item_pricing_desc,
                        null,
                        false
                    )
                    val tvDescription = packageDescView.findViewById<TextView>(R.id.tv_description)

                    tvDescription.text = Html.fromHtml("<i><b>Free follow-up</b></i> dari Psikolog setelah sesi konseling selesai")

                    lnDescription.addView(packageDescView)
                }
            }
        }

        if(data.changablePsycholog==true) {
            run {
                val packageDescView = LayoutInflater.from(this).inflate(
                    R.layout.item_pricing_desc,
                    null,
                    false
                )
                val tvDescription = packageDescView.findViewById<TextView>(R.id.tv_description)

                val clickableSpan: ClickableSpan = object : ClickableSpan() {
                    override fun onClick(widget: View) {
                        Helper.logFirebaseEvent(this@CounselingPsychologistFilterActivity, "click_ask_ganti", "Click Ask Ganti")

                        // The dialog cannot be dismissed with the back key or an outside tap, so
                        // its back button is the only way to close it; JavaScript is on and
                        // caching is off for the loaded page.
                        val dialog = Dialog(this@CounselingPsychologistFilterActivity)
                        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
                        dialog.setCancelable(false)
                        dialog.setContentView(R.layout.custom_dialog_webview)
                        val window = dialog.window
                        window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

                        val webViews = dialog.findViewById(R.id.webview) as WebView

                        val webSettings = webViews.settings
                        webSettings.javaScriptEnabled = true
                        webSettings.cacheMode = WebSettings.LOAD_NO_CACHE

                        webViews.loadUrl("https://app.example/gantipsikolog.html")

                        val backButton =
                            dialog.findViewById<ImageView>(R.id.backButton)
                        backButton.setOnClickListener(View.OnClickListener { dialog.dismiss() })

                        dialog.show()
                    }

                    // Styles the link bold and coloured, without an underline.
                    override fun updateDrawState(ds: TextPaint) {
                        super.updateDrawState(ds)

                        ds.typeface = Typeface.DEFAULT_BOLD
                        ds.color = this@CounselingPsychologistFilterActivity.resources.getColor(R.color.blue_pricing_dark)
                        ds.isUnderlineText = false
                    }
                }

                val ss = SpannableString("Garansi ganti psikolog")
                // The span covers all 22 characters of the label, and LinkMovementMethod is needed
                // for the span to receive taps.
                ss.setSpan(clickableSpan, 0, 22, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                tvDescription.text=ss
                tvDescription.movementMethod = LinkMovementMethod.getInstance()

                lnDescription.addView(packageDescView)
            }
        }

        bottomSheetDialog.setContentView(sheetView)
        bottomSheetDialog.show()
    }

    /**
     * Records the current type and duration and requests the packages for type, package type, tier
     * and duration. The values are sent as text, so a null tier or duration arrives as "null". The
     * result comes back through setupCounselingPackage.
     */
    private fun saveFilterCounselingPackage() {
        selectedTypeSaved=selectedType
        selectedDurationSaved=selectedDuration

        counselingPsychologistFilterPresenter.getCounselingPackage(selectedType, selectedTypePackageCounseling.toString(),selectedTier.toString(),selectedDuration.toString())
    }
}
