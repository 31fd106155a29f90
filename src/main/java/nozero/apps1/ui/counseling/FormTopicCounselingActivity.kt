/*
 * Lets the user pick one counseling topic from a list of radio buttons and passes the choice, with
 * the extras this screen was started with, to CounselingPsychologistActivity. The presenter
 * fetches categories only when the starting intent carries "redeem", then calls
 * setupCategoryCounseling, whose listener stores the chosen id. The Next button starts the next
 * screen for a result with request code 9. onActivityResult then forwards a "wantHome" or
 * "wantBuy" answer to this screen's own caller and closes the screen.
 */
package nozero.apps1.ui.counseling

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.util.Log
import android.view.View
import android.widget.RadioButton
import android.widget.RadioGroup

import androidx.core.content.ContextCompat

import nozero.apps1.R
import nozero.apps1.base.BaseActivity
import nozero.apps1.data.model.response.CategoryCounselingResponse
import nozero.apps1.databinding.ActivityFormTopikBinding
import nozero.apps1.utils.Helper

class FormTopicCounselingActivity : BaseActivity(), View.OnClickListener,
    FormTopicCounselingContract.View {
    private lateinit var formTopicCounselingPresenter: FormTopicCounselingPresenter
    private lateinit var binding: ActivityFormTopikBinding
    /**
     * Holds the "source" extra, which is sent on to the next screen and is empty when not given.
     */
    private var source = ""
    /**
     * Holds the package kind from the "jenis" extra, or "s2" when it is absent. onClick forwards
     * the intent's own "jenis" extra, not this field.
     */
    private var jenisPaket = "s2"
    /**
     * Category id of the checked radio button. It is null until the user picks one, and Next does
     * nothing while it is null.
     */
    private var selectedCounseling: Int? = null
    /**
     * String form of the same id, sent with the analytics event and as the "selectedTopic" extra.
     */
    private var selectedTopic = ""

    override fun onMain(savedInstanceState: Bundle?) {
        binding = ActivityFormTopikBinding.inflate(layoutInflater)
        setContentView(binding.root)
        if (intent.hasExtra("source")) {
            source = intent.getStringExtra("source")!!
        }

        // This activity is passed twice, once as the view and once as the Activity. The
        // application context serves as the context.
        formTopicCounselingPresenter =
            FormTopicCounselingPresenter(
                applicationContext,
                this@FormTopicCounselingActivity,
                this@FormTopicCounselingActivity
            )
        if (intent.hasExtra("jenis")) {
            jenisPaket = intent.getStringExtra("jenis")!!
        }
        binding.btnBack.setOnClickListener(this@FormTopicCounselingActivity)
        binding.btnNext.setOnClickListener(this@FormTopicCounselingActivity)
        // Categories are requested only for a "redeem" start. Without that extra, the radio group
        // is not filled from here.
        if (intent.extras != null) {
            if (intent.hasExtra("redeem")) {
                formTopicCounselingPresenter.getCategoryCounseling(
                    intent.getStringExtra("counselingType").toString()
                )
            }
        }
        Helper.setStatusBar(this, resources.getColor(R.color.colorPrimary))
    }

    override fun showProgressDialog(show: Boolean) {
        if (show) {
            showDialog()
        } else {
            // A response can arrive after the screen is destroyed, so hiding the dialog is skipped
            // in that case.
            if (isDestroyed) {
                return
            }
            hideDialog()
        }
    }

    override fun showInternetDialog() {
        showConnectionFailedDialog()
    }

    override fun setupCategoryCounseling(list: MutableList<CategoryCounselingResponse.Data>) {
        // The group is cleared first so that child index j matches list index j, which the change
        // listener below relies on.
        binding.rgAnswer.removeAllViews()
        list.forEach { item ->
            val rb = RadioButton(applicationContext)
            val rlp = RadioGroup.LayoutParams(
                RadioGroup.LayoutParams.MATCH_PARENT,
                RadioGroup.LayoutParams.WRAP_CONTENT
            )
            // Margins and paddings here are raw pixels, not dp.
            rlp.setMargins(0, 20, 0, 20)
            rb.layoutParams = rlp
            // RadioGroup reports the checked button by id, so each button needs a unique id.
            rb.id = View.generateViewId()
            rb.text = item.name
            rb.setTextAppearance(applicationContext, R.style.TextViewMediumOpenRegular)
            rb.setTextColor(ContextCompat.getColor(applicationContext, R.color.colorGray5))
            rb.background =
                ContextCompat.getDrawable(applicationContext, R.drawable.rounded_border_grey)
            // This removes the default radio circle. The custom_radiobutton2 drawable on the left
            // takes its place.
            rb.buttonDrawable = null
            rb.setCompoundDrawablesWithIntrinsicBounds(
                resources.getDrawable(R.drawable.custom_radiobutton2),
                null,
                null,
                null
            )
            rb.compoundDrawablePadding = 20
            rb.setPadding(30, 30, 30, 30)
            binding.rgAnswer.addView(rb)
        }
        // Every check change repaints all children. The checked button gets the blue border and
        // its list item's id is saved, and the others turn grey. Padding is set again because a
        // new background drawable can replace the view's padding.
        binding.rgAnswer.setOnCheckedChangeListener { group, checkedId ->
            for (j in 0 until group.childCount) {
                val rb = group.getChildAt(j) as RadioButton
                if (rb.id == checkedId) {
                    rb.background =
                        ContextCompat.getDrawable(applicationContext, R.drawable.rounded_border_blue)
                    selectedCounseling = list[j].id
                    selectedTopic = list[j].id.toString()
                } else {
                    rb.background =
                        ContextCompat.getDrawable(applicationContext, R.drawable.rounded_border_grey)
                }
                rb.compoundDrawablePadding = 20
                rb.setPadding(30, 30, 30, 30)
            }
            // Clearing the tint shows the button's own background once a choice exists.
            binding.btnNext.backgroundTintList = null
        }
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.btn_back -> onBackPressed()
            R.id.btn_next -> {
                if (Helper.isLog()) {
                    Log.e("tag", "======== noted topik $selectedCounseling")
                }
                // The redeem, free, voucher, selectedPackage and jenis extras are copied only when
                // the starting intent has them. "source" is always sent, and is empty by default.
                if (selectedCounseling != null) {
                    Helper.sendAmplitude(
                        this,
                        "pilih_topik",
                        "topik",
                        "source",
                        selectedTopic,
                        "list_konselor"
                    )
                    val intent = Intent(
                        applicationContext,
                        CounselingPsychologistActivity::class.java
                    )
                    if (this@FormTopicCounselingActivity.intent.hasExtra("redeem")) {
                        intent.putExtra(
                            "redeem",
                            this@FormTopicCounselingActivity.intent.getStringExtra(
                                "redeem"
                            )
                        )
                    }
                    intent.putExtra("source", source)
                    if (this@FormTopicCounselingActivity.intent.hasExtra("free")) {
                        intent.putExtra(
                            "free", this@FormTopicCounselingActivity.intent.getBooleanExtra(
                                "free", false
                            )
                        )
                    }
                    intent.putExtra("selectedTopic", selectedCounseling!!)
                    if (this@FormTopicCounselingActivity.intent.hasExtra("voucher")) {
                        intent.putExtra(
                            "voucher",
                            this@FormTopicCounselingActivity.intent.getParcelableExtra<Parcelable>(
                                "voucher"
                            )
                        )
                    }
                    if (this@FormTopicCounselingActivity.intent.hasExtra("selectedPackage")) {
                        intent.putExtra(
                            "selectedPackage",
                            this@FormTopicCounselingActivity.intent.getParcelableExtra<Parcelable>(
                                "selectedPackage"
                            )
                        )
                    }
                    if (this@FormTopicCounselingActivity.intent.hasExtra("jenis")) {
                        intent.putExtra(
                            "jenis", this@FormTopicCounselingActivity.intent.getStringExtra(
                                "jenis"
                            )
                        )
                    }
                    intent.putExtra("selectedTopic", selectedTopic)
                    intent.putExtra("selectedTypePackageCounseling", "plus")
                    // Request code 9 is checked again in onActivityResult.
                    startActivityForResult(intent, 9)
                }
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Other request codes and cancelled results are ignored.
        if (requestCode == 9 && resultCode == Activity.RESULT_OK) {
            if (data != null && data.extras != null) {
                if (data.hasExtra("wantHome")) {
                    val intent =
                        Intent().putExtra("wantHome", true)
                    setResult(RESULT_OK, intent)
                    finish()
                }
                // This is not an else branch. If both extras come back, the second setResult
                // replaces the first, so the caller sees only "wantBuy".
                if (data.hasExtra("wantBuy")) {
                    val intent =
                        Intent().putExtra("wantBuy", true)
                    setResult(RESULT_OK, intent)
                    finish()
                }
            }
        }
    }
}
