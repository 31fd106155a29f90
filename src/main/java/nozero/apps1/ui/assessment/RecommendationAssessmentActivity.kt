/*
 * Shows the package recommendations that follow an assessment result and sends the user on to buy
 * meditation, counseling, or a bundle of both. onMain fires four presenter requests. Their answers
 * come back through the contract callbacks, which fill recomList, listPaketAktif,
 * listPendingPayment, cslTopic and topicList for the click handlers to read later.
 * setupPackageAssessment decides which recommendations are listed, which rows (bundle, all
 * packages, under-age notice) are visible, and whether isBuyMeditasi steers the all-packages
 * button to meditation. Before a purchase, pending payments of the matching kind are offered for
 * cancellation in a dialog. Child screens opened with request code 1 can return wantHome, which
 * this screen passes up to its caller before finishing.
 */
package nozero.apps1.ui.assessment

import android.app.Activity
import android.app.Dialog
import android.app.job.JobInfo
import android.app.job.JobScheduler
import android.content.ComponentName
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Parcelable
import android.text.Html
import android.util.Log
import android.view.View
import android.view.Window
import android.widget.Button
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import java.io.Serializable
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import nozero.apps1.R
import nozero.apps1.base.BaseActivity
import nozero.apps1.data.model.assessment.DetailAssessment
import nozero.apps1.data.model.assessment.RecommendationAssessment
import nozero.apps1.data.model.payment.PaymentDetail
import nozero.apps1.data.model.response.CategoryCounselingResponse
import nozero.apps1.data.model.view.UserPackage
import nozero.apps1.databinding.ActivityAssessmentRecommendationBinding
import nozero.apps1.service.ThankYouService
import nozero.apps1.ui.assessment.adapter.PackageAssessmentAdapter
import nozero.apps1.ui.counseling.CounselingInstantPsychologistActivity
import nozero.apps1.ui.counseling.CounselingPsychologistActivity
import nozero.apps1.ui.counseling.CounselingTierActivity
import nozero.apps1.ui.meditation.BuyMeditationActivity
import nozero.apps1.ui.meditation.MeditationPaymentActivity
import nozero.apps1.ui.payment.WaitingActivity
import nozero.apps1.utils.GlobalVar
import nozero.apps1.utils.Helper.Companion.getDecrypt
import nozero.apps1.utils.Helper.Companion.isJobServiceOn
import nozero.apps1.utils.Helper.Companion.isLog
import nozero.apps1.utils.Helper.Companion.sendAmplitude
import nozero.apps1.utils.Helper.Companion.setRecycleViewVertical
import nozero.apps1.utils.Helper.Companion.setStatusBar
import nozero.apps1.utils.Helper.Companion.showToast

/**
 * Acts as its own button listener, the presenter's view and the adapter's item listener, so
 * clicks, presenter results and list taps all land in methods of this class.
 */
class RecommendationAssessmentActivity : BaseActivity(), View.OnClickListener,
    RecommendationAssessmentContract.View, PackageAssessmentAdapter.onClickListener {

    private lateinit var binding: ActivityAssessmentRecommendationBinding
    private lateinit var recomPresenter: RecommendationAssessmentPresenter
    private lateinit var recomAdapter: PackageAssessmentAdapter
    /**
     * User packages passed into setupPackageAssessment. It stays null until that callback gets a
     * non-empty recommendation list, and goToBuyMeditasi and the visibility logic dereference it
     * with !!.
     */
    private var listPaketAktif: List<UserPackage>? = null
    /**
     * When true, the all-packages button opens meditation purchase instead of the counseling
     * tiers. It is set in several branches of setupPackageAssessment, including the under-17
     * check.
     */
    private var isBuyMeditasi: Boolean = false
    /**
     * Recommendation tapped last in the list. buyMeditasiRecom and goToKonselingPLus read its
     * package, so it must be set by onClickItem before either runs.
     */
    private var selectedRecom: RecommendationAssessment.Data? = null
    /**
     * Pending payments from setupPaymentPending. The bundle button treats null and empty alike,
     * while onClickItem skips its pending check only on null.
     */
    private var listPendingPayment: List<PaymentDetail.PaymentData>? = null
    /**
     * Recommendations actually shown. With the zero extra this may be narrowed to mindfull items
     * only.
     */
    private var recomList: List<RecommendationAssessment.Data>? = null
    /**
     * Pending payments of the same kind as the tapped item. It is rebuilt on each onClickItem and
     * cancelled entry by entry if the dialog is confirmed.
     */
    private var listCancelPending: ArrayList<PaymentDetail.PaymentData> = arrayListOf()

    /**
     * Topic id taken from the csltopic answer in setupTopic. It stays "0" until that callback has
     * run.
     */
    private var cslTopic: String = "0"
    private var cslTopicName: String = ""
    /**
     * Psychologist type of the first counseling recommendation. It is used only to choose the
     * analytics label after opening the tier screen.
     */
    private var jenisPaket: String = "s2"
    /**
     * Categories from setupCategoryCounseling, passed to every counseling screen as the
     * topicCounseling extra.
     */
    private var topicList: ArrayList<CategoryCounselingResponse.Data> = arrayListOf()

    override fun onMain(savedInstanceState: Bundle?) {
        // The binding must be inflated before setOnClick, because the listeners are attached to
        // its views.
        binding = ActivityAssessmentRecommendationBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setStatusBar(this, resources.getColor(R.color.colorPrimary))

        setOnClick()

        // Logs the pricing view with the result extra as score_class. If the extra is missing,
        // toString on the null value sends the text "null".
        sendAmplitude(
            this, "view_pricing_rekomendasi", "score_class",
            intent.getStringExtra("result").toString()
        )

        // The summary extra is passed both to the package request and to the history detail
        // request.
        val summary: String = intent.getStringExtra("summary").toString()

        recomPresenter = RecommendationAssessmentPresenter(applicationContext, this, this)
        // The four requests answer through the contract callbacks of this class. Nothing here
        // orders them or waits for them, so a click can be handled before every field has been
        // filled.
        recomPresenter.getUserPackage("active", "pending", summary)
        recomPresenter.paymentDetail()
        recomPresenter.getHistoryDetail(summary)
        recomPresenter.getCategoryCounseling()

    }

    private fun setOnClick() {
        binding.btnBack.setOnClickListener(this)
        binding.btnBundling.setOnClickListener(this)
        binding.btnPaket.setOnClickListener(this)
        binding.btnUlang.setOnClickListener(this)

    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.btn_back -> onBackPressed()
            // The bundle button shows the cancel dialog whenever any payment is pending.
            // onClickItem, by contrast, filters the pending payments by kind first.
            R.id.btn_bundling -> {
                // Only a non-empty pending list triggers the dialog instead of bundling;
                // onClickItem additionally checks for matches of the tapped kind.
                listPendingPayment?.takeIf { it.isNotEmpty() }?.let {
                    showDialogFailPayment("bundling")
                } ?: run {
                    bundlingPaket()
                }
            }
            // The all-packages button opens meditation purchase when isBuyMeditasi is set.
            // Otherwise the first non-mindfull recommendation decides the route.
            R.id.btn_paket -> {
                if (isBuyMeditasi) {
                    goToBuyMeditasi()
                } else {
                    val listConseling = recomList!!.filter { it.packageType != "mindfull" }
                    if (listConseling.isNotEmpty()) {
                        // An instant first counseling package goes to the instant psychologist
                        // screen. Otherwise the tier screen opens with request code 9, and
                        // onActivityResult does not act on it because it handles only code 1.
                        if (listConseling[0].`package`.isInstant == true) {
                            goToCounselorInstant()
                        } else {
                            // psychologType is stored only to pick the analytics label below. A
                            // value other than s1 or s2 sends no event.
                            jenisPaket = listConseling[0].`package`.psychologType.toString()
                            startActivityForResult(
                                Intent(this, CounselingTierActivity::class.java).apply {
                                    putExtra("selectedTopic", cslTopic)
                                    putExtra("selectedTypePackageCounseling", "plus")
                                    putExtra(
                                        "topicCounseling",
                                        topicList as Serializable
                                    )
                                    putExtra("source", "assessment_test")
                                }, 9
                            )

                            if (jenisPaket == "s1") {
                                sendAmplitude(
                                    this,
                                    "click_lihat_semua_paket",
                                    "pricing_type",
                                    "source",
                                    "konseling s1",
                                    "assessment test"
                                )
                            } else if (jenisPaket == "s2") {
                                sendAmplitude(
                                    this,
                                    "click_lihat_semua_paket",
                                    "pricing_type",
                                    "source",
                                    "konseling s2",
                                    "assessment test"
                                )
                            }
                        }
                    } else {
                        // With no counseling recommendation, a mindfull one still leads to
                        // meditation purchase. A list with neither kind shows an error toast and
                        // stays on this screen.
                        val listMeditasi = recomList!!.filter { it.packageType == "mindfull" }
                        if (listMeditasi.isNotEmpty()) {
                            goToBuyMeditasi()
                        } else {
                            showToast(
                                applicationContext,
                                "Terjadi kesalahan, tidak dapat melanjutkan"
                            )
                        }
                    }
                }
            }
            // Finishes with RESULT_OK and wantUlang set to true for the calling screen to read.
            R.id.btn_ulang -> {
                val data = Intent()
                data.putExtra("wantUlang", true)
                setResult(Activity.RESULT_OK, data)
                finish()
            }
        }
    }

    private fun goToBuyMeditasi() {
        // A meditation package counts as subscribed when it has a subscriptionId and its
        // subscriptionStatus is active or change, or its subscriptionId equals the literal "xyz".
        // setupPackageAssessment repeats the same test in several places.
        if (listPaketAktif!!.filter { it.packageType == "meditasi" && it.payment?.subscriptionId != null && (it.payment?.subscriptionStatus == "active" || it.payment?.subscriptionStatus == "change" || it.payment?.subscriptionId == "xyz") }
                .isNotEmpty()
        ) {
            // The filter runs again to obtain the matching packages. The first match supplies the
            // existing subscription's ids, end date and name to the purchase screen.
            listPaketAktif!!.filter { it.packageType == "meditasi" && it.payment?.subscriptionId != null && (it.payment?.subscriptionStatus == "active" || it.payment?.subscriptionStatus == "change" || it.payment?.subscriptionId == "xyz") }
                .also {
                    startActivityForResult(
                        Intent(
                            applicationContext,
                            BuyMeditationActivity::class.java
                        ).apply {
                            putExtra("meditationId", it[0].packageId.toString())
                            putExtra("endDatePackage", it[0].endDate.toString())
                            putExtra("packageId", it[0].`package`?.id.toString())
                            putExtra("packageName", it[0].`package`?.name.toString())
                            putExtra("source", "assessment")
                        }, 1
                    )

                }

        } else {
            // Without a subscribed meditation package, the purchase screen opens with only the
            // source extra.
            startActivityForResult(
                Intent(
                    applicationContext, BuyMeditationActivity::class.java
                ).apply {
                    putExtra("source", "assessment")
                }, 1
            )
        }

        // The analytics event is sent on both paths, after the screen has been started.
        sendAmplitude(
            this,
            "click_lihat_semua_paket",
            "pricing_type",
            "source",
            "meditasi",
            "assessment test"
        )
    }

    /**
     * Pairs the first counseling and the first mindfull recommendation. The bundle row that leads
     * here is made visible only when both lists are non-empty, and the indexing below relies on
     * that.
     */
    private fun bundlingPaket() {
        val listPaket = recomList!!.filter { it.packageType == "mindfull" }
        val listKonseling = recomList!!.filter { it.packageType != "mindfull" }
        startActivityForResult(Intent(applicationContext, CounselingPsychologistActivity::class.java).apply {
            putExtra("source", "assessment")
            putExtra("selectedTopic", cslTopic)
            putParcelableArrayListExtra("topicCounseling", topicList)
            // Casting to Serializable? lets a null clusterId pass as an extra without a cast
            // failure.
            putExtra(
                "cluster", listKonseling[0].`package`.clusterId as Serializable?
            )
            putExtra("selectedPackage", listKonseling[0].`package` as Parcelable)
            putExtra("selectedPackageMeditation", listPaket[0].`package` as Parcelable)
            putExtra("recommendation", true)
            putExtra(
                "selectedTypePackageCounseling",
                listKonseling[0].`package`.cluster?.counselingType
            )

        }, 1)
    }

    override fun showProgressDialog(show: Boolean) {
        if (show) showDialog() else hideDialog()
    }

    /**
     * Leaves the screen unless it is already finishing, then shows the not-found toast. Exceptions
     * from onBackPressed are printed and do not stop the toast.
     */
    override fun showFailedDialog() {
        try {
            if (!isFinishing) {
                onBackPressed()
            }
        } catch (e: NullPointerException) {
            e.printStackTrace()
        } catch (e: Exception) {
            e.printStackTrace()
        }

        showToast(applicationContext, "Paket rekomendasi tidak ditemukan")
    }

    @Throws(ParseException::class)
    override fun setupPackageAssessment(
        list: List<RecommendationAssessment.Data>,
        listActive: List<UserPackage>
    ) {
        // An empty recommendation list skips all setup and ends in showFailedDialog.
        if (list.isNotEmpty()) {
            listPaketAktif = listActive

            // With the zero extra, only mindfull items are kept unless the user already has a
            // subscribed meditation package. Even then, a pending subscribed meditation plus any
            // non-meditation package keeps only mindfull. Example: active packages [meditasi with
            // status pending and subscription active, konseling] keep only mindfull items; the
            // same meditasi package with status active keeps the full list.
            if (intent.hasExtra("zero")) {
                if (listPaketAktif!!.isEmpty()) {
                    recomList = list.filter {
                        it.packageType == "mindfull"
                    }
                    isBuyMeditasi = true
                } else {
                    if (listPaketAktif!!.filter {
                            it.packageType == "meditasi" && it.payment?.subscriptionId != null && (it.payment?.subscriptionStatus == "active" || it.payment?.subscriptionStatus == "change" || it.payment?.subscriptionId == "xyz")
                        }.isEmpty()) {
                        recomList = list.filter {
                            it.packageType == "mindfull"
                        }
                        isBuyMeditasi = true
                    } else {
                        if (listPaketAktif!!.filter { it.packageType == "meditasi" && it.status == "pending" && it.payment?.subscriptionId != null && (it.payment?.subscriptionStatus == "active" || it.payment?.subscriptionStatus == "change" || it.payment?.subscriptionId == "xyz") }
                                .isNotEmpty() && listPaketAktif!!.filter { it.packageType != "meditasi" }
                                .isNotEmpty()
                        ) {
                            recomList = list.filter {
                                it.packageType == "mindfull"
                            }
                        } else {
                            recomList = list
                        }
                    }
                }
            } else {
                recomList = list
            }

            // The adapter receives recomList and a separate mutable copy of all active packages as
            // listPaket.
            recomAdapter = PackageAssessmentAdapter(
                recomList!!,
                applicationContext, this
            )
            recomAdapter.listPaket = listActive.toMutableList()
            setRecycleViewVertical(binding.recyclePaket, applicationContext)
            binding.recyclePaket.adapter = recomAdapter

            if (isLog()) Log.e(
                "tag",
                "====== noted: setup package ${listPaketAktif}=====${recomList!!.filter { it.packageType == "mindfull" }}========${recomList!!.filter { it.packageType != "mindfull" }}"
            )
            // No active packages: the bundle row shows when both kinds are recommended and the
            // first counseling one is not instant. A mindfull-only list turns the all-packages
            // button into meditation purchase.
            if (listPaketAktif!!.isEmpty()) {
                val listMeditasi = recomList!!.filter { it.packageType == "mindfull" }
                val listKonseling = recomList!!.filter { it.packageType != "mindfull" }

                if (listMeditasi.isNotEmpty() && listKonseling.isNotEmpty() && !listKonseling[0].`package`.isInstant!!) {
                    binding.lnBundling.visibility = View.VISIBLE
                    binding.tvBundling.text =
                        "${listMeditasi[0].`package`.name} dan ${listKonseling[0].`package`.name}"
                } else {
                    if (listMeditasi.isNotEmpty() && listKonseling.isEmpty()) {
                        isBuyMeditasi = true
                    }
                }

                binding.lnAllPaket.visibility = View.VISIBLE
            } else {
                val listMeditasi = recomList!!.filter { it.packageType == "mindfull" }
                val listKonseling = recomList!!.filter { it.packageType != "mindfull" }
                // activeMeditasi is true when no meditation package passes the subscription test.
                // activeKonseling is true when any non-meditation package exists.
                val activeMeditasi =
                    listPaketAktif!!.filter {
                        it.packageType == "meditasi" && it.payment?.subscriptionId != null && (it.payment?.subscriptionStatus == "active" || it.payment?.subscriptionStatus == "change" || it.payment?.subscriptionId == "xyz")
                    }
                        .isEmpty()
                val activeKonseling =
                    listPaketAktif!!.filter { it.packageType != "meditasi" }.isNotEmpty()

                // The bundle row is offered only to users with neither a subscribed meditation nor
                // any counseling package, and only when the first counseling recommendation is not
                // instant.
                if (activeMeditasi && listMeditasi.isNotEmpty() && listKonseling.isNotEmpty() && !listKonseling[0].`package`.isInstant!! && !activeKonseling) {
                    binding.lnBundling.visibility = View.VISIBLE
                    binding.tvBundling.text =
                        "${listMeditasi[0].`package`.name} dan ${listKonseling[0].`package`.name}"

                    binding.lnAllPaket.visibility = View.VISIBLE
                } else {
                    if (listMeditasi.isNotEmpty()) {
                        // A pending subscribed meditation leaves the all-packages decision to
                        // cekKonselingPaket. Otherwise the button stays visible, and if a
                        // counseling package is already owned it switches to meditation purchase.
                        if (listPaketAktif!!.filter { it.packageType == "meditasi" && it.status == "pending" && it.payment?.subscriptionId != null && (it.payment?.subscriptionStatus == "active" || it.payment?.subscriptionStatus == "change" || it.payment?.subscriptionId == "xyz") }
                                .isNotEmpty()
                        ) {
                            cekKonselingPaket()
                        } else {
                            binding.lnAllPaket.visibility = View.VISIBLE
                            if (listPaketAktif!!.filter { it.packageType != "meditasi" }
                                    .isNotEmpty()) {
                                if (isLog()) Log.e("tag", "===== noted: masuk sini isbuymeditasi true")
                                isBuyMeditasi = true
                            }
                        }
                    } else {
                        cekKonselingPaket()
                    }
                }
            }

            val dob_year = Calendar.getInstance()

            // born_day is read through getDecrypt and must parse as yyyy-MM-dd. Otherwise parse
            // throws the ParseException declared on this method.
            dob_year.setTime(SimpleDateFormat("yyyy-MM-dd").parse(getDecrypt("born_day")))

            val today = Calendar.getInstance()
            today.add(Calendar.DATE, 0)
            // Age is the difference of calendar years only; month and day are ignored. Someone
            // whose birth year is the current year minus 17 counts as 17 for the whole year and
            // gets no notice, even before their birthday.
            val diff = today.get(Calendar.YEAR) - dob_year.get(Calendar.YEAR)
            // Under 17, the notice is shown and isBuyMeditasi is forced on, so the all-packages
            // button leads only to meditation purchase.
            if (diff < 17) {
                binding.lnUnder.visibility = View.VISIBLE
                binding.tvUnder.text = Html.fromHtml("Saat ini, layanan konseling di Lumora <b>hanya dapat digunakan oleh individu berusia di atas 17 tahun.</b><br><br>Untuk menangani permasalahan kesehatan mentalmu, silakan mencoba konsultasi offline dengan didampingi orang tua.")
                isBuyMeditasi = true
            }

        } else showFailedDialog()
    }

    /**
     * Shows all-packages only when counseling is recommended and the user owns no non-meditation
     * package, and hides it in every other case.
     */
    private fun cekKonselingPaket() {
        if (recomList!!.filter { it.packageType != "mindfull" }.isNotEmpty()) {

            if (listPaketAktif!!.filter { it.packageType != "meditasi" }.isNotEmpty()) {
                binding.lnAllPaket.visibility = View.GONE

            } else {
                binding.lnAllPaket.visibility = View.VISIBLE

            }

        } else {
            binding.lnAllPaket.visibility = View.GONE

        }
    }

    /**
     * Gathers pending payments of the same kind as the tapped item before buying. A mindfull item
     * gathers meditasi payments; any other item gathers every non-meditasi payment.
     */
    override fun onClickItem(view: View, result: RecommendationAssessment.Data) {
        selectedRecom = result
        if (result.packageType == "mindfull") {
            if (listPendingPayment != null) {
                listCancelPending = arrayListOf()
                listPendingPayment!!.forEach {
                    // A payment is matched by its packagePayment when present, otherwise by each
                    // detailPackage entry. A payment with several matching entries is added once
                    // per matching entry.
                    if (it.packagePayment != null) {
                        if (it.packagePayment?.packageType == "meditasi") {
                            listCancelPending.add(it)
                        }
                    } else if (it.detailPackage != null) {
                        it.detailPackage?.forEach { detail ->
                            if (detail.packageDetail.packageType == "meditasi") {
                                listCancelPending.add(it)
                            }
                        }
                    }
                }

                // Any match opens the cancel dialog, which buys on confirm. Without a match the
                // purchase starts directly.
                if (listCancelPending.isNotEmpty()) {
                    showDialogFailPayment("meditasi")
                } else {
                    buyMeditasiRecom()
                }
            } else {
                buyMeditasiRecom()
            }
        } else {
            if (listPendingPayment != null) {
                listCancelPending = arrayListOf()
                listPendingPayment!!.forEach {
                    if (it.packagePayment != null) {
                        if (it.packagePayment?.packageType != "meditasi") {
                            listCancelPending.add(it)
                        }
                    } else if (it.detailPackage != null) {
                        it.detailPackage?.forEach { detail ->
                            if (detail.packageDetail.packageType != "meditasi") {
                                listCancelPending.add(it)
                            }
                        }
                    }
                }

                if (listCancelPending.isNotEmpty()) {
                    showDialogFailPayment("konseling")
                } else {
                    buyKonselingRecom()
                }
            } else {
                buyKonselingRecom()
            }

        }
    }

    /**
     * Opens the instant counseling screen with request code 1, so its wantHome result is forwarded
     * by onActivityResult.
     */
    private fun goToCounselorInstant() {
        startActivityForResult(Intent(this, CounselingInstantPsychologistActivity::class.java).apply {
            putParcelableArrayListExtra("topicCounseling", topicList)
            putExtra("source", "menu_assessment")
        }, 1)
    }

    private fun buyMeditasiRecom() {
        startActivityForResult(
            Intent(
                applicationContext, MeditationPaymentActivity::class.java
            ).apply {
                putExtra("isSubscription", false)
                // selectedRecom must already be set by onClickItem, or the !! here throws.
                putExtra("meditasi", selectedRecom!!.`package` as Parcelable)
                putExtra("recommendation", true)
                putExtra("source", "assessment")
            }, 1
        )

        sendAmplitude(
            this,
            "click_beli_paket_rekomendasi",
            "package_name",
            "package_id",
            selectedRecom?.`package`?.name.toString(),
            selectedRecom?.`package`?.name.toString()
        )
    }

    private fun buyKonselingRecom() {
        // The instant check reads the first counseling entry of recomList rather than
        // selectedRecom. An instant first entry therefore sends any counseling tap to the instant
        // screen.
        val listKonseling = recomList!!.filter { it.packageType != "mindfull" }

        if (listKonseling.isNotEmpty()) {
            if (listKonseling[0].`package`.isInstant == true) {
                goToCounselorInstant()
            } else {
                goToKonselingPLus()
            }
        } else {
            goToKonselingPLus()
        }
    }

    private fun goToKonselingPLus() {
        // Opens the counseling purchase for the tapped recommendation, carrying its cluster,
        // package and counseling type along with the topic data.
        startActivityForResult(Intent(applicationContext, CounselingPsychologistActivity::class.java).apply {
            putExtra("source", "assessment")
            putExtra("selectedTopic", cslTopic)
            putExtra(
                "cluster", selectedRecom!!.`package`.clusterId as Serializable?
            )
            putExtra("selectedPackage", selectedRecom!!.`package` as Parcelable)
            putParcelableArrayListExtra("topicCounseling", topicList)
            putExtra(
                "selectedTypePackageCounseling",
                selectedRecom!!.`package`.cluster?.counselingType
            )
            putExtra("recommendation", true)

        }, 1)

        sendAmplitude(
            this,
            "click_beli_paket_rekomendasi",
            "package_name",
            "package_id",
            selectedRecom?.`package`?.name.toString(),
            selectedRecom?.`package`?.name.toString()
        )
    }

    /**
     * Stores the list exactly as given. A null value makes onClickItem skip the pending check
     * entirely.
     */
    override fun setupPaymentPending(data: List<PaymentDetail.PaymentData>?) {
        listPendingPayment = data
    }

    /**
     * paket is "bundling", "meditasi" or anything else for counseling. It decides what is
     * cancelled and what is bought on confirm.
     */
    private fun showDialogFailPayment(paket: String) {
        val dialog = Dialog(this)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setCancelable(false)
        dialog.setContentView(R.layout.custom_dialog)
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val ivDialog = dialog.findViewById(R.id.iv_dialog) as ImageView
        val tvTitle = dialog.findViewById(R.id.tv_title) as TextView
        val tvDetail = dialog.findViewById(R.id.tv_detail) as TextView
        val btnNext = dialog.findViewById(R.id.btn_next) as Button
        val btnCancel = dialog.findViewById(R.id.btn_cancel) as Button
        val btnClose = dialog.findViewById(R.id.btn_close) as ImageButton
        ivDialog.setImageResource(R.drawable.ic_validasi_paket)
        tvTitle.text = "Mau membeli paket ini?"
        tvDetail.text =
            "Dengan lanjut membeli Paket ini, maka transaksi kamu yang sedang aktif akan digantikan dengan transaksi baru."

        btnNext.text = "Lanjut Beli Paket Ini"
        // Confirm cancels every pending payment for a bundle, or only the matched ones otherwise.
        // It then starts the purchase at once, without reading any result from the cancel calls.
        btnNext.setOnClickListener {
            dialog.dismiss()
            if (paket == "bundling") {
                listPendingPayment!!.forEach {
                    recomPresenter.cancelPayment(it.id.toString())
                }
                bundlingPaket()
            } else {
                listCancelPending.forEach {
                    recomPresenter.cancelPayment(
                        it.id.toString()
                    )
                }
                if (paket == "meditasi") {
                    buyMeditasiRecom()
                } else {
                    buyKonselingRecom()
                }
            }
        }

        btnCancel.text = "Pilih Paket Sebelumnya"
        // Keeping the earlier transaction schedules ThankYouService and opens the waiting screen
        // for the pending payment, asking it to return home.
        btnCancel.setOnClickListener {
            dialog.dismiss()
            startThankYouService()

            // For a bundle, the waiting screen type becomes the packageType of the last pending
            // payment or last detail entry scanned. Example: pending [a meditasi packagePayment,
            // then a payment whose details are konseling] yields konseling.
            var paket2: String? = paket
            if (paket2 == "bundling") {
                listPendingPayment!!.forEach {
                    if (it.packagePayment != null) {
                        paket2 = it.packagePayment?.packageType
                    } else if (it.detailPackage != null) {
                        it.detailPackage?.forEach {
                            paket2 = it.packageDetail.packageType
                        }
                    }
                }
            }

            startActivityForResult(Intent(applicationContext, WaitingActivity::class.java).apply {
                putExtra("type", paket2)
                putExtra(
                    "wantHome",
                    true
                )
            }, 1)
        }

        // Close only dismisses the dialog. Pending payments and this screen are left as they were.
        btnClose.visibility = View.VISIBLE
        btnClose.setOnClickListener { dialog.dismiss() }

        dialog.show()
    }

    /**
     * Sets the global pending flag, then schedules ThankYouService as job id 1 unless
     * isJobServiceOn reports that id. Latency and deadline of 1 ms let it run almost at once on
     * any network.
     */
    fun startThankYouService() {
        GlobalVar.getInstance().isPending = true

        val mScheduler = this.getSystemService(JOB_SCHEDULER_SERVICE) as JobScheduler
        if (!isJobServiceOn(applicationContext, 1)) {
            val jobInfo = JobInfo.Builder(
                1,
                ComponentName(
                    applicationContext,
                    ThankYouService::class.java
                )
            )
                .setRequiredNetworkType(
                    JobInfo.NETWORK_TYPE_ANY
                )
                .setMinimumLatency(1)
                .setOverrideDeadline(1)
                .build()


            // The result code is only logged; a failed schedule does not change the flow.
            val resultCode = mScheduler.schedule(jobInfo)
            if (resultCode == JobScheduler.RESULT_SUCCESS) {
                if (isLog()) Log.e("tag", "Job scheduled!")
            } else {
                if (isLog()) Log.e("tag", "Job not scheduled")
            }
        }

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Handles request code 1 only. A wantHome extra from a child screen is forwarded to this
        // screen's caller and the screen finishes, so each screen in the chain can pass it on in
        // turn.
        if (requestCode == 1) {
            if (resultCode == Activity.RESULT_OK) {
                if (data != null) {
                    if (data.extras != null) {
                        if (data.hasExtra("wantHome")) {
                            val datamain = Intent()
                            datamain.putExtra("wantHome", true)
                            setResult(Activity.RESULT_OK, datamain)
                            finish()
                        }
                    }
                }
            }
        }
    }

    /**
     * Expects a csltopic answer shaped "id;name". For example, "3;Keluarga" gives cslTopic "3" and
     * cslTopicName "Keluarga". Without that answer or a semicolon, the indexing throws.
     */
    override fun setupTopic(list: List<DetailAssessment>) {
        val topic = list.filter {
            it.question.identifier == "csltopic"
        }

        val listTopic = topic[0].answerText.split(";")
        cslTopic = listTopic[0]
        cslTopicName = listTopic[1]
        if (isLog()) Log.e(
            "tag",
            "========== noted: detail answer ${topic[0].answerText}======$cslTopic=======$cslTopicName"
        )
    }

    override fun setupCategoryCounseling(list: List<CategoryCounselingResponse.Data>) {
        val listCounseling: ArrayList<String> = arrayListOf()
        // topicList is rebuilt from scratch, so a repeated callback replaces the topics instead of
        // appending duplicates.
        topicList = arrayListOf()
        list.forEach {
            listCounseling.add(it.name.toString())
            topicList.add(it)
        }
    }

}
