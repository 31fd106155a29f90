/*
 * Shows an intro slider before a meditation session and then hands off to PlayMeditationActivity.
 * onMain reads the session list and metadata from the launching intent, colours the status bar and
 * background, and loads the cover image. It logs the same intro event to Firebase and Amplitude,
 * then builds parallel text and image lists from the chosen session's descriptions for the
 * ViewPager. Next and Skip forward the same extras to the player with request code 1, and
 * onActivityResult passes certain player results back to this screen's caller.
 */
package nozero.apps1.ui.meditation

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.view.View

import androidx.viewpager.widget.ViewPager

import com.amplitude.api.Amplitude
import com.bumptech.glide.Glide

import java.util.Locale

import nozero.apps1.R
import nozero.apps1.base.BaseActivity
import nozero.apps1.data.model.view.MeditationSession
import nozero.apps1.databinding.ActivityIntroMeditationBinding
import nozero.apps1.ui.meditation.adapter.IntroMeditationAdapter
import nozero.apps1.utils.Helper

import org.json.JSONException
import org.json.JSONObject

class IntroMeditationActivity : BaseActivity(), View.OnClickListener {

    private lateinit var introSliderAdapter: IntroMeditationAdapter
    /**
     * Slide texts; index-aligned with introImageList, and both lists are handed to the adapter
     * together, so they must always have the same length.
     */
    private lateinit var introSliderList: ArrayList<String>
    private lateinit var introImageList: ArrayList<String>
    /**
     * Page index the Update runnable shows next; it is post-incremented after each setCurrentItem
     * call.
     */
    private var currentPage = 0

    private val handler = Handler()
    private var Update: Runnable? = null
    /**
     * Position in sesiList of the session whose descriptions become slides; analytics shows it
     * one-based as "Sesi N".
     */
    private var sesiIndex = 0
    private lateinit var category: String
    private lateinit var binding: ActivityIntroMeditationBinding
    private var categoryId: Int = 0
    private var meditationId: Int = 0
    private var meditationName: String? = null
    private var categoryCover: String? = null
    private var categoryColor: String? = null
    /**
     * Forwarded unchanged as "data" to PlayMeditationActivity, along with sesiIndex.
     */
    private lateinit var sesiList: ArrayList<MeditationSession>
    private var sourceFrom: String? = null
    private var storeId: String? = null
    private var contentType: String? = null
    private var productType: String? = null
    /**
     * Nullable so that a missing extra can be told apart from day 0; it is only forwarded when
     * set.
     */
    private var journeyDay: Int? = null
    private var journeyName: String? = null

    override fun onMain(savedInstanceState: Bundle?) {
        binding =
            ActivityIntroMeditationBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // With no extras none of the fields below are filled and they keep their defaults.
        val extras = intent.extras
        if (extras != null) {
            sesiList = ArrayList()
            // toString() turns a missing value into the text "null", so category itself is never
            // null.
            category = extras.getString("kategori").toString()
            sesiIndex = extras.getInt("index")
            if (extras.containsKey("data")) {
                // Unchecked cast: whatever list sits under "data" is taken as MeditationSession
                // items.
                sesiList = extras["data"] as ArrayList<MeditationSession>
            } else if (!::sesiList.isInitialized) {
                sesiList = ArrayList()
            }
            categoryId = extras.getInt("id_kategori")
            meditationId = extras.getInt("id_meditasi")
            meditationName = extras.getString("name_meditasi")
            categoryColor = extras.getString("color_kategori")
            categoryCover = extras.getString("cover_kategori")
            // Without this key sourceFrom stays null, yet it is still logged and forwarded.
            if (intent.hasExtra("source")) {
                sourceFrom = extras.getString("source")
            }
            // Parsing of the colour happens inside setStatusBarColor, which swallows parse errors.
            setStatusBarColor(categoryColor!!)

            if (Helper.isLog) Log.e("tag", "=========== bglink $categoryCover")
            Glide.with(applicationContext)
                    .load(categoryCover).into(
                            binding.ivMeditation
                    )

            if (intent.hasExtra("store")) {
                storeId = extras.getString("store")
            }

            if (intent.hasExtra("content_type")) {
                contentType = intent.extras!!.getString("content_type")
            }

            if (intent.hasExtra("journey_day")) {
                journeyDay = intent.extras!!.getInt("journey_day")
            }

            if (intent.hasExtra("journey_name")) {
                journeyName = intent.extras!!.getString("journey_name")
            }

            if (intent.hasExtra("product_type")) {
                productType = extras.getString("product_type")
            }

            // Event names are lowercased with spaces turned into underscores; for example,
            // meditationName "Calm Mind" with sesiIndex 0 gives "intro_screen_calm_mind" and
            // "intro_screen_calm_mind_sesi_1".
            Helper.logFirebaseEvent(applicationContext, "Intro Screen $meditationName".lowercase(Locale.getDefault()).replace(" ", "_"), "Intro Screen $meditationName")
            //firebase event
            Helper.logFirebaseEvent(applicationContext, "Intro Screen $meditationName Sesi ${sesiIndex + 1}".lowercase(Locale.getDefault()).replace(" ", "_"), "Intro Screen $meditationName Sesi ${sesiIndex + 1}")

            //amplitude event
            val meditationSesiName = "${meditationName} Sesi ${sesiIndex + 1}"
            // content_type and product_type are added only when present; putting a null source
            // into a JSONObject removes the key instead of storing null.
            val amplitudeObj = JSONObject()
            try {
                amplitudeObj.put("sesi_type", meditationSesiName.lowercase(Locale.getDefault()).replace(" ", "_"))
                if (contentType != null) {
                    amplitudeObj.put("content_type", contentType)
                }
                if (productType != null) {
                    amplitudeObj.put("product_type", productType)
                }
                amplitudeObj.put("source", sourceFrom)
                if (Helper.isLog) Log.e("tag", "========= noted: amplitude intro_screen_meditasi $amplitudeObj")
            } catch (e: JSONException) {
            }
            // Sent even if a JSONException stopped filling the properties part way, since the
            // catch is empty and this call is outside the try.
            Amplitude.getInstance().logEvent("intro_screen_meditasi", amplitudeObj)

            //firebase event
            var firebaseObj = Bundle()
            // Mirrors the Amplitude properties; unlike JSONObject, putString with a null source
            // stores a null entry.
            firebaseObj.putString("sesi_type", meditationSesiName.lowercase(Locale.getDefault()).replace(" ", "_"))
            if (contentType != null) {
                firebaseObj.putString("content_type", contentType)
            }
            if (productType != null) {
                firebaseObj.putString("product_type", productType)
            }
            firebaseObj.putString("source", sourceFrom)
            Helper.logFirebaseEvent(applicationContext, "intro_screen_meditasi", firebaseObj)
            if (Helper.isLog) Log.e("tag", "========== send source $sourceFrom")
        }

        setOnClick()

        introSliderList = ArrayList<String>()
        introImageList = ArrayList<String>()

        val introList = ArrayList<String>()
        val imageList = ArrayList<String>()

        // With an empty sesiList the description list is empty and the fixed fallback slide below
        // is used.
        val descriptionList = if (sesiList.size == 0) {
            ArrayList<MeditationSession.Description>()
        } else {
            sesiList[sesiIndex].description as ArrayList<MeditationSession.Description>
        }

        // Fallback is one fixed text page with an empty image string, keeping both lists the same
        // length.
        if (descriptionList.size == 0) {
            introList.add("Selamat meditasi, bersiaplah untuk #heningsejenak")
            imageList.add("")
        } else {
            // Descriptions with null text are dropped together with their image, and a missing
            // image becomes "" so that indexes stay paired; for example, three descriptions where
            // the second has no text give two pages.
            descriptionList.forEach {
                if (it.description != null) {
                    introList.add(it.description!!)
                    if (it.linkImage != null) {
                        imageList.add(it.linkImage!!)
                    } else {
                        imageList.add("")
                    }
                }
            }
        }
        introSliderList.addAll(introList)
        introImageList.addAll(imageList)
        // Must run after both lists are filled, because the adapter is built from them.
        setupSlider()
    }

    /**
     * On API 23+ it clears the light-status-bar flag with xor only when that flag is the sole one
     * set, then tints the status bar; below API 23 only the background is tinted. An unparseable
     * colour throws out of the try, which also skips the background tint.
     */
    private fun setStatusBarColor(mCategory: String) {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                var flags = window.decorView.systemUiVisibility
                if (flags == View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR) {
                    flags = flags xor View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                }
                window.decorView.systemUiVisibility = flags
                window.statusBarColor = Color.parseColor(mCategory)
            }
            binding.rvBackground.setBackgroundColor(Color.parseColor(mCategory))

        } catch (e: Exception) {
        }
    }

    private fun setOnClick() {
        binding.btnNext.setOnClickListener(this)
        binding.tvSkip.setOnClickListener(this)
        binding.btnClose.setOnClickListener(this)
    }

    private fun setupSlider() {
        introSliderAdapter = IntroMeditationAdapter(applicationContext, introSliderList, introImageList)
        binding.viewpager.adapter = introSliderAdapter
        // Dots follow the pager's pages.
        binding.dots.setupWithViewPager(binding.viewpager, true)

        // A single page gets the Next button right away in place of the swipe hint.
        if (introSliderList.size == 1) {
            binding.btnNext.visibility = View.VISIBLE
            binding.tvGeser.visibility = View.GONE
        }

        binding.viewpager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            // Runs many times during each drag, so the visibilities are reset and the swipe event
            // is logged per callback, not once per page. position is the leftmost visible page;
            // with 3 pages, Next appears only once position is 2.
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                if (position == introSliderList.size - 1) {
                    binding.btnNext.visibility = View.VISIBLE
                    binding.tvGeser.visibility = View.GONE
                } else {
                    binding.btnNext.visibility = View.GONE
                    binding.tvGeser.visibility = View.VISIBLE
                }
                Helper.logFirebaseEvent(applicationContext, "swipe_intro_meditasi", "Swipe Intro Meditasi")
            }

            override fun onPageSelected(position: Int) {}

            override fun onPageScrollStateChanged(state: Int) {}
        })

        // The runnable wraps currentPage to 0 when it reaches the page count. For an empty list,
        // size 0 makes 0 == 0 reset to 0, and then 0 >= 0 clears the handler's queue instead of
        // paging.
        Update = Runnable {
            if (currentPage == introSliderList.size) {
                currentPage = 0
            }
            if (currentPage >= introSliderList.size) handler.removeCallbacksAndMessages(null) else {
                try {
                    binding.viewpager.setCurrentItem(currentPage++, true)
                } catch (e: Exception) {
                    if (Helper.isLog) Log.d("errorMsg", e.message.toString())
                }
            }
        }
    }

    /**
     * Close logs an event and goes back; Next and Skip both start the player with identical
     * extras, and Skip also logs an event.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.btn_close -> {
                Helper.logFirebaseEvent(applicationContext, "back_intro_meditasi", "Back Intro Meditasi")
                onBackPressed()
            }
            R.id.btn_next -> {
                val intent = Intent(applicationContext, PlayMeditationActivity::class.java)
                intent.putExtra("kategori", category)
                intent.putExtra("index", sesiIndex)
                intent.putExtra("data", sesiList)
                intent.putExtra("id_meditasi", meditationId)
                intent.putExtra("name_meditasi", meditationName)
                intent.putExtra("id_kategori", categoryId)
                intent.putExtra("cover_kategori", categoryCover)
                intent.putExtra("color_kategori", categoryColor)
                // source is always put, even when null; the optional extras below are put only
                // when non-null, so hasExtra checks on the player side stay false for them.
                intent.putExtra("source", sourceFrom)
                if (storeId != null) {
                    intent.putExtra("store", storeId)
                }
                if (contentType != null) {
                    intent.putExtra("content_type", contentType)
                }
                if (journeyDay != null) {
                    // Unwrapped so that the Int overload of putExtra is used.
                    intent.putExtra("journey_day", journeyDay!!)
                }
                if (journeyName != null) {
                    intent.putExtra("journey_name", journeyName)
                }
                if (productType != null) {
                    intent.putExtra("product_type", productType)
                }
                // Request code 1 is the one onActivityResult matches.
                startActivityForResult(intent, 1)
            }
            R.id.tv_skip -> {
                Helper.logFirebaseEvent(applicationContext, "skip_intro_meditasi", "Skip Intro Meditasi")
                val intent = Intent(applicationContext, PlayMeditationActivity::class.java)
                intent.putExtra("kategori", category)
                intent.putExtra("index", sesiIndex)
                intent.putExtra("data", sesiList)
                intent.putExtra("id_meditasi", meditationId)
                intent.putExtra("name_meditasi", meditationName)
                intent.putExtra("id_kategori", categoryId)
                intent.putExtra("cover_kategori", categoryCover)
                intent.putExtra("color_kategori", categoryColor)
                intent.putExtra("source", sourceFrom)
                if (storeId != null) {
                    intent.putExtra("store", storeId)
                }
                if (contentType != null) {
                    intent.putExtra("content_type", contentType)
                }
                if (journeyDay != null) {
                    intent.putExtra("journey_day", journeyDay!!)
                }
                if (journeyName != null) {
                    intent.putExtra("journey_name", journeyName)
                }
                if (productType != null) {
                    intent.putExtra("product_type", productType)
                }
                startActivityForResult(intent, 1)
            }
        }
    }


    /**
     * Only a RESULT_OK reply to request code 1 that carries extras is handled. The presence of
     * wantJourney or wantMeditasi is passed on as true to this activity's caller, and this screen
     * then finishes. Any other result leaves the intro screen open.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 1) {
            if (resultCode == Activity.RESULT_OK) {
                if (data != null && data.extras != null) {
                    if (data.hasExtra("wantJourney")) {
                        var returnIntent = Intent()
                        returnIntent.putExtra("wantJourney", true)
                        setResult(Activity.RESULT_OK, returnIntent)
                        finish()
                    }
                    if (data.hasExtra("wantMeditasi")) {
                        var returnIntent = Intent()
                        returnIntent.putExtra("wantMeditasi", true)
                        setResult(Activity.RESULT_OK, returnIntent)
                        finish()
                    }
                }
            }
        }
    }
}
