/*
 * Shows the meditation package pricing screen, with a subscription tab and a one-time tab, and
 * starts the purchase flow for the selected package. BuyMeditationPresenter loads packages and
 * calls back into setupMeditation, which fills the tab's list, picks its first package and
 * refreshes the adapter. Item clicks from the two adapters change the per-tab selection, and the
 * buy button takes one of three paths: a toast, a confirmation dialog, or
 * presenter.paymentDetail(). The presenter then calls gotoMethod or showDialogFailPayment. Every
 * child activity starts with request code 9, so onActivityResult treats their results the same
 * way.
 */
package nozero.apps1.ui.meditation

import android.app.Activity
import android.app.Dialog
import android.app.job.JobInfo
import android.app.job.JobScheduler
import android.content.ComponentName
import android.content.Intent
import android.graphics.BlendMode
import android.graphics.BlendModeColorFilter
import android.graphics.Color
import android.graphics.PorterDuff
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

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import java.util.Locale

import nozero.apps1.R
import nozero.apps1.base.BaseActivity
import nozero.apps1.data.model.packages.DataPackageAll
import nozero.apps1.databinding.ActivityPricingMeditationBinding
import nozero.apps1.service.ThankYouService
import nozero.apps1.ui.meditation.adapter.MeditationPackageOneTimeAdapter
import nozero.apps1.ui.meditation.adapter.MeditationPackageSubscriptionAdapter
import nozero.apps1.ui.payment.PricingMethodActivity
import nozero.apps1.ui.payment.VoucherActivity
import nozero.apps1.ui.payment.WaitingActivity
import nozero.apps1.ui.setting.WaitingMeditationActivity
import nozero.apps1.utils.GlobalVar
import nozero.apps1.utils.Helper

/**
 * Acts as the presenter's view and as the click callback for both package adapters, so selection
 * state lives here and not in the adapters.
 */
class BuyMeditationActivity : BaseActivity(), View.OnClickListener, BuyMeditationContract.View,
        MeditationPackageSubscriptionAdapter.onClickListener,
        MeditationPackageOneTimeAdapter.onClickListener {

    /**
     * Assigned first in onMain; every other method reads views through it, so none may run before
     * onMain.
     */
    private lateinit var binding:ActivityPricingMeditationBinding
    private lateinit var buyMeditationPresenter: BuyMeditationPresenter

    /**
     * Both lists are created once in init and handed to the adapters, so later data is loaded with
     * clear and addAll on the same instances rather than by reassigning the field.
     */
    private lateinit var packageListSubscription: ArrayList<DataPackageAll>
    private lateinit var packageListOneTime: ArrayList<DataPackageAll>

    private lateinit var meditationPackageSubscriptionAdapter: MeditationPackageSubscriptionAdapter
    private lateinit var meditationPackageOneTimeAdapter: MeditationPackageOneTimeAdapter

    /**
     * Despite the field names, init builds both managers with VERTICAL orientation; they stay null
     * until init runs.
     */
    private var horizontalLayoutSubscriptionManager: LinearLayoutManager? = null
    private var horizontalLayoutOneTimeManager: LinearLayoutManager? = null

    /**
     * Assigned only when a tab's list holds more than two packages, so reading either listener
     * before then throws.
     */
    private lateinit var scrollListenerSubscription: RecyclerView.OnScrollListener
    private lateinit var scrollListenerOneTime: RecyclerView.OnScrollListener

    /**
     * Each tab keeps its own selection; setupMeditation defaults it to the first package by
     * position, and item clicks overwrite it.
     */
    private var selectedPackageSubscription: DataPackageAll?= null
    private var selectedPackageOneTime: DataPackageAll?= null

    /**
     * Tracks the visible tab; gotoMethod, the buy button and the fail-payment dialog read it to
     * decide which selection to use.
     */
    private var isSubscription : Boolean = true
    /**
     * Read by init, setDarkMode and both tab listeners to choose the dark or light colors and
     * drawables.
     */
    private var isDark = false

    /**
     * Returns RecyclerView.NO_POSITION (-1) when nothing is laid out, so the scroll check compares
     * itemCount with 0 in that case.
     */
    private fun getLastVisibleItemPositionSubscription():Int  {
        return horizontalLayoutSubscriptionManager!!.findLastVisibleItemPosition()

    }

    private fun getLastVisibleItemPositionOneTime():Int  {
        return horizontalLayoutOneTimeManager!!.findLastVisibleItemPosition()

    }

    /**
     * The order matters: the presenter must exist before init wires tab listeners that call it,
     * and init must create the lists and adapters before getDataMeditation can deliver data to
     * setupMeditation.
     */
    override fun onMain(savedInstanceState: Bundle?) {
        binding = ActivityPricingMeditationBinding.inflate(layoutInflater)
        setContentView(binding.root)


        // Logs a view_pricing event only when the caller passed a source; keys and values pair up
        // by index, and the cause is "extend" for premium users and "buy" otherwise.
        if (intent.hasExtra("source")){

            val key = arrayListOf("source", "package_type", "cause")
            val value = ArrayList<String>()
            // The !! throws if the source extra exists but holds null.
            value.add(intent.getStringExtra("source")!!)
            value.add("meditasi")

            if (GlobalVar.getInstance().isPremium) {
                value.add("extend")
            } else {
                value.add("buy")
            }

            Helper.sendAmplitude(applicationContext, "view_pricing", key, value)

        }

        // hide the tabs and the price cut label when an existing meditation package is given
        if (intent.hasExtra("meditationId")) {
            binding.btnTabSubscription.visibility = View.GONE
            binding.btnTabOneTime.visibility = View.GONE
            binding.tvCutPrice.visibility = View.GONE

        }

        // Gets the activity as both its context owner and its view; the applicationContext is
        // passed separately.
        buyMeditationPresenter = BuyMeditationPresenter(applicationContext, this, this)

        init()
        setOnClick()

        // get package meditation
        buyMeditationPresenter.getDataMeditation(true)

        Helper.logFirebaseEvent(
            applicationContext,
            "click_buy_meditasi",
            "Click Buy Meditasi"
        )

        // Runs after init so the tab buttons and the other bound views already have their state
        // when colors are applied.
        setDarkMode()
    }

    /**
     * Syncs the pressed state of both tabs and the subscription note with isSubscription;
     * setupMeditation and the tab listeners call it after packages are present.
     */
    private fun setOnChangePackage(){
        if (isSubscription){
            binding.tvSubscription.visibility = View.VISIBLE
            binding.btnTabSubscription.isPressed = true
            binding.btnTabOneTime.isPressed = false
        } else {
            binding.tvSubscription.visibility = View.GONE
            binding.btnTabSubscription.isPressed = false
            binding.btnTabOneTime.isPressed = true
        }
    }

    /**
     * Holds both tab buttons so a touch listener can press the touched tab and release every other
     * one in a single loop.
     */
    private var btnList = ArrayList<Button>()

    /**
     * Builds the two package lists and adapters, starting on the subscription tab, and must run
     * before any data arrives.
     */
    private fun init() {
        binding.btnTabSubscription.isPressed = true

        // init view tab button list
        btnList.add(binding.btnTabSubscription)
        btnList.add(binding.btnTabOneTime)

        onTouchTabButton()

        // set rv meditation package
        packageListSubscription = ArrayList()
        packageListOneTime = ArrayList()

        horizontalLayoutSubscriptionManager = LinearLayoutManager(
            applicationContext,
            LinearLayoutManager.VERTICAL, false
        )

        horizontalLayoutOneTimeManager = LinearLayoutManager(
            applicationContext,
            LinearLayoutManager.VERTICAL, false
        )

        binding.rvMeditationPackageSubscription.layoutManager =
            horizontalLayoutSubscriptionManager

        binding.rvMeditationPackageOneTime.layoutManager = horizontalLayoutOneTimeManager

        meditationPackageSubscriptionAdapter = MeditationPackageSubscriptionAdapter(
            packageListSubscription, applicationContext, this
        )

        meditationPackageOneTimeAdapter = MeditationPackageOneTimeAdapter(
            packageListOneTime, applicationContext, this
        )

        // Copies the theme flag into each adapter before attaching it, so items bind with the
        // right colors from the first layout.
        meditationPackageSubscriptionAdapter.isDark = isDark
        meditationPackageOneTimeAdapter.isDark = isDark

        binding.rvMeditationPackageSubscription.adapter = meditationPackageSubscriptionAdapter

        binding.rvMeditationPackageOneTime.adapter = meditationPackageOneTimeAdapter

    }

    /**
     * Tabs use touch listeners instead of click listeners, so the switch happens on every touch
     * event and not only on a completed tap.
     */
    private fun onTouchTabButton(){

        // subscription button tab
        binding.btnTabSubscription.setOnTouchListener { _, _ ->

            for (btn in btnList) {
                btn.isPressed = btn == binding.btnTabSubscription
            }

            // Fetches subscription packages only when the list is still empty, so switching back
            // to a loaded tab does not reload it.
            if (packageListSubscription.isEmpty()) {
                buyMeditationPresenter.getDataMeditation(true)
            }

            isSubscription = true

            if (isDark) {
                binding.btnTabSubscription.setTextColor(resources.getColor(R.color.nav_dark))
                binding.btnTabOneTime.setTextColor(resources.getColor(R.color.colorWhite))
            } else {
                binding.btnTabSubscription.setTextColor(resources.getColor(R.color.colorWhite))
                binding.btnTabOneTime.setTextColor(resources.getColor(R.color.primary_main))
            }

            binding.rvMeditationPackageOneTime.visibility = View.GONE
            binding.rvMeditationPackageSubscription.visibility = View.VISIBLE

            // Refreshes the tab state here only when data exists; otherwise setupMeditation does
            // it once the fetch returns.
            if (packageListSubscription.isNotEmpty()){
                setOnChangePackage()
            }

            // return value
            true
        }

        // one time button tab
        binding.btnTabOneTime.setOnTouchListener { _, _ ->

            for (btn in btnList) {
                btn.isPressed = btn == binding.btnTabOneTime
            }

            // Lazily loads the one-time packages the first time this tab is touched, with false
            // choosing the one-time type.
            if (packageListOneTime.isEmpty()) {
                buyMeditationPresenter.getDataMeditation(false)
            }

            // Set before the fetch result arrives, so a later buy press reads the one-time
            // selection.
            isSubscription = false

            if (isDark) {
                binding.btnTabOneTime.setTextColor(resources.getColor(R.color.nav_dark))
                binding.btnTabSubscription.setTextColor(resources.getColor(R.color.colorWhite))
            } else {
                binding.btnTabOneTime.setTextColor(resources.getColor(R.color.colorWhite))
                binding.btnTabSubscription.setTextColor(resources.getColor(R.color.primary_main))
            }

            binding.rvMeditationPackageOneTime.visibility = View.VISIBLE
            binding.rvMeditationPackageSubscription.visibility = View.GONE

            if (packageListOneTime.isNotEmpty()){
                setOnChangePackage()
            }

            // return value
            true
        }
    }

    /**
     * Attaches one analytics listener to the chosen tab's list, which logs a begin-scroll event on
     * the first scroll-state change and an end-scroll event once the last item is visible.
     */
    private fun setRecyclerViewScrollListener(isSubscription: Boolean) {
        if (isSubscription){
            if (horizontalLayoutSubscriptionManager != null) {
                if (Helper.isLog()) Log.e("tag", "========= noted: recycler buy meditation")

                // The flag is local to each call and captured by the listener, so each attached
                // listener logs begin_scroll_meditasi at most once.
                var isScroll = false
                scrollListenerSubscription = object :
                    RecyclerView.OnScrollListener() {
                    override fun onScrollStateChanged(
                        recyclerView: RecyclerView, newState: Int
                    ) {
                        super.onScrollStateChanged(recyclerView, newState)

                        val totalItemCount =
                            recyclerView.layoutManager?.itemCount
                        // With 5 items and a last visible position of 4, the check is 5 == 4 + 1,
                        // so the end event fires; itemCount is nullable, and a null never matches.
                        if (totalItemCount == getLastVisibleItemPositionSubscription() + 1) {

                            Helper.logFirebaseEvent(
                                applicationContext,
                                "end_scroll_meditasi",
                                "End Scroll Meditasi"
                            )

                            // Removing the listener after the end event makes end_scroll_meditasi
                            // log once per attached listener and stops any further begin events.
                            if (binding.rvMeditationPackageSubscription != null) binding.rvMeditationPackageSubscription.removeOnScrollListener(
                                scrollListenerSubscription
                            )
                        }
                        if (!isScroll){

                            Helper.logFirebaseEvent(
                                applicationContext,
                                "begin_scroll_meditasi",
                                "Begin Scroll Meditasi"
                            )
                            isScroll = true

                        }
                    }
                }
                binding.rvMeditationPackageSubscription.addOnScrollListener(scrollListenerSubscription)
            }
        } else {
            if (horizontalLayoutOneTimeManager != null) {
                if (Helper.isLog()) Log.e("tag", "========= noted: recycler buy meditation")

                var isScroll = false
                scrollListenerOneTime = object :
                    RecyclerView.OnScrollListener() {
                    override fun onScrollStateChanged(
                        recyclerView: RecyclerView, newState: Int
                    ) {
                        super.onScrollStateChanged(recyclerView, newState)
                        val totalItemCount =
                            recyclerView.layoutManager?.itemCount
                        // Same end check as the subscription list, but it reads the one-time
                        // layout manager.
                        if (totalItemCount == getLastVisibleItemPositionOneTime() + 1) {

                            Helper.logFirebaseEvent(
                                applicationContext,
                                "end_scroll_meditasi",
                                "End Scroll Meditasi"
                            )

                            if (binding.rvMeditationPackageOneTime != null) binding.rvMeditationPackageOneTime.removeOnScrollListener(
                                scrollListenerOneTime
                            )
                        }
                        if (!isScroll){

                            Helper.logFirebaseEvent(
                                applicationContext,
                                "begin_scroll_meditasi",
                                "Begin Scroll Meditasi"
                            )
                            isScroll = true

                        }
                    }
                }
                binding.rvMeditationPackageOneTime.addOnScrollListener(scrollListenerOneTime)
            }
        }
    }

    /**
     * The back, voucher, gift and buy buttons all go through onClick, which switches on the view
     * id.
     */
    private fun setOnClick() {
        binding.btnBack.setOnClickListener(this)
        binding.btnVoucher.setOnClickListener(this)
        binding.btnGift.setOnClickListener(this)
        binding.btnBuy.setOnClickListener(this)

    }

    /*========== override function from BuyMeditationContract.View ==========*/

    override fun showProgressDialog(show: Boolean) {
        // Forwards to the BaseActivity dialog helpers so the presenter can show or hide loading
        // without knowing the UI.
        if (show) {
            showDialog()
        } else {
            hideDialog()
        }
    }

    /**
     * Called by the presenter with one tab's packages, and an empty list leaves all state
     * untouched. The list is sorted by position, the tab's selection is reset to the first
     * package, and the adapter is notified.
     */
    override fun setupMeditation(list: List<DataPackageAll>, isSubscription: Boolean) {
        if (list.isNotEmpty()) {

            // sort package by its position
            if (isSubscription) {
                val sortList = list.sortedBy { it.position }
                packageListSubscription.clear()
                packageListSubscription.addAll(sortList)
                selectedPackageSubscription = packageListSubscription.first()
                meditationPackageSubscriptionAdapter.notifyDataSetChanged()

                // Kotlin sorts nulls lowest, so a descending sort puts any non-null priceCut
                // first; with cuts [null, 20, 35] the order is [35, 20, null] and the label reads
                // "Hemat 35%". It stays hidden when all are null or when changing an existing
                // package.
                val sortList2 = list.sortedByDescending { it.priceCut }
                if (sortList2.first().priceCut != null && !intent.hasExtra("meditationId")){
                    binding.tvCutPrice.visibility = View.VISIBLE
                    binding.tvCutPrice.text = "Hemat " + sortList2.first().priceCut + "%"
                }

                // The scroll analytics listener is attached only when more than two packages are
                // listed.
                if (packageListSubscription.size > 2) {
                    setRecyclerViewScrollListener(isSubscription)
                }
            } else {
                val sortList = list.sortedBy { it.position }
                packageListOneTime.clear()
                packageListOneTime.addAll(sortList)
                selectedPackageOneTime = packageListOneTime.first()
                meditationPackageOneTimeAdapter.notifyDataSetChanged()

                if (packageListOneTime.size > 2) {
                    setRecyclerViewScrollListener(isSubscription)
                }
            }

            // Runs for either tab type, so the tab state follows isSubscription even when the
            // other tab's data is what arrived.
            setOnChangePackage()
        }
    }

    /**
     * Called by the presenter after paymentDetail succeeds. It passes the current tab's selected
     * package as a Parcelable, plus its type, to the payment method screen.
     */
    override fun gotoMethod() {
        // move to pricing method page
        val intent = Intent(applicationContext, PricingMethodActivity::class.java)
      if (isSubscription){
          // The chsubscribe marker is added only when this screen was opened for an existing
          // meditation package, which tells the next screen that a subscription is being changed.
          if(getIntent().hasExtra("meditationId")){
              intent.putExtra("chsubscribe","chsubscribe")
          }
          // The cast throws if no subscription package is selected, so this relies on
          // setupMeditation having selected one.
          intent.putExtra("meditasi", selectedPackageSubscription as Parcelable)
          intent.putExtra("isSubscription", true)

      } else {
          intent.putExtra("meditasi", selectedPackageOneTime as Parcelable)
          intent.putExtra("isSubscription", false)
      }

        // Passes the analytics source along when the caller supplied one.
        if (getIntent().hasExtra("source"))
            intent.putExtra("source", getIntent().getStringExtra("source"))

        // go to page
        startActivityForResult(intent, 9)
    }

    /*========== override function from onClickItemSubscription ==========*/

    override fun onClickItemPackageSubscription(view: View, itemPackage: DataPackageAll) {
        // Stores the tapped package as the subscription selection, then logs view-content and
        // amplitude events for it.
        selectedPackageSubscription = itemPackage

        // Derives the analytics cause from the name, lowercased with spaces turned to underscores;
        // "Paket Bulanan" becomes "paket_bulanan".
        val cause = itemPackage.name.lowercase(Locale.getDefault()).replace(" ", "_")
        val id = itemPackage.id.toString()
        // The !! throws when a package has no priceTotal, and toInt drops any fraction before
        // logging.
        val price = itemPackage.priceTotal!!

        // log analytic
        Helper.logViewContentEvent(
            applicationContext,
            "meditasi",
            cause,
            id,
            price.toInt()
        )

        // amplitude event
        Helper.sendAmplitude(
            applicationContext,
            "pilih_paket_list",
            "package_type",
            "package_id",
            "meditasi",
            "" + itemPackage.id.toString()
        )

    }

    /**
     * Same as the subscription handler, but it stores the one-time selection.
     */
    override fun onClickItemPackageOneTime(view: View, itemPackage: DataPackageAll) {
        selectedPackageOneTime = itemPackage

        val cause = itemPackage.name!!.lowercase(Locale.getDefault()).replace(" ", "_")
        val id = itemPackage.id.toString()
        val price = itemPackage.priceTotal!!

        // log analytic
        Helper.logViewContentEvent(
            applicationContext,
            "meditasi",
            cause,
            id,
            price.toInt()
        )

        // amplitude event
        Helper.sendAmplitude(
            applicationContext,
            "pilih_paket_list",
            "package_type",
            "package_id",
            "meditasi",
            "" + itemPackage.id.toString()
        )
    }

    /*========== override function from onClickListener ==========*/

    override fun onClick(v: View) {
        when (v.id) {
            R.id.btn_back -> onBackPressed()

            // Gathers amplitude values for source, name, id and type in key order, then picks the
            // purchase path from the active tab and how the screen was opened.
            R.id.btn_buy -> {
                // amplitude event
                val key = arrayListOf(
                    "source",
                    "package_name",
                    "package_id",
                    "package_type"
                )
                val value = ArrayList<String>()
                // toString on a missing extra gives the text "null", so the value list always
                // keeps four entries lined up with the keys.
                value.add(intent.getStringExtra("source").toString())

                // Name and id come from the subscription selection on either tab, and fall back to
                // "null" strings when nothing is selected.
                if (selectedPackageSubscription != null) {
                    value.add(selectedPackageSubscription!!.name.toString())
                    value.add(selectedPackageSubscription!!.id.toString())
                } else {
                    value.add("null")
                    value.add("null")
                }
                if (isSubscription) {
                    if (selectedPackageSubscription != null) {
                        // A meditationId extra means the user is changing an existing
                        // subscription. Choosing the same id only shows a toast, and choosing
                        // another id asks for confirmation and shows the end date from
                        // endDatePackage.
                        if (intent.hasExtra("meditationId")){
                            val packageIdBefore = intent.getStringExtra("meditationId")
                            if (packageIdBefore == selectedPackageSubscription!!.id.toString()){
                                // ada pemberitahuan
                                Helper.showToast(this, "Paket yang anda pilih sama dengan sebelumnya") 
                            } else {
                                val text1 = "Paket langganan sebelumnya akan tetap aktif dan akan berhenti otomatis pada <b>"
                                val endDate = Helper.formatDate(intent.getStringExtra("endDatePackage").toString())
                                val text2 =  "</b>. Kemudian paket akan berubah menjadi paket langganan <b>"
                                val text3 = "</b> yang akan aktif dan diperpanjang secara otomatis."
                                showDialogPricingMeditation("Ubah langganan?",
                                "$text1$endDate$text2${selectedPackageSubscription!!.name}$text3",
                                "Tetap langganan", "Ubah langganan")
                            }
                        } else {
                            // A premium user with no meditationId is also asked to confirm the
                            // change before paymentDetail; everyone else goes straight to it.
                            if (GlobalVar.getInstance().isPremium()){
                                val text2 = "Kamu akan mengubah paketmu ke <b>"
                                val text3 = "</b> yang akan otomatis diperpanjang setelah masa langganan berakhir"
                                showDialogPricingMeditation("Ubah Pilihan Paket?", "$text2${selectedPackageSubscription!!.name}$text3", "Batal Ubah", "Ubah paket")
                            } else {

                                buyMeditationPresenter.paymentDetail()
                            }

                        }
                    }
                    // The package type is appended after the branch, so it is always the fourth
                    // value whatever path was taken.
                    value.add("subscription")
                } else {
                    // One-time purchases skip every confirmation and go straight to paymentDetail
                    // when a package is selected.
                    if (selectedPackageOneTime != null) {
                        buyMeditationPresenter.paymentDetail()

                    }

                    value.add("one_time")
                }

                // amplitude event
                Helper.sendAmplitude(this, "click_perpanjang_paket", key, value)

            }
            R.id.btn_voucher -> {

                // goto voucher activity
                val intent = Intent(applicationContext, VoucherActivity::class.java)
                // Request code 9 lets onActivityResult handle a result from the voucher screen the
                // same way as the payment screens.
                intent.putExtra("source", "pricing_meditasi")
                startActivityForResult(intent, 9)
            }

            R.id.btn_gift -> {
                Helper.showDialogComingSoon(this, "gift voucher")

            }
        }
    }

    /**
     * Shows a non-cancelable yes/no dialog. Only the negative button continues the purchase, by
     * logging click_ubah_paket and calling paymentDetail; the positive button only dismisses the
     * dialog.
     */
    fun showDialogPricingMeditation(
        title: String,
        message: String,
        textPositive: String,
        textNegative: String
    ){
        val dialog = Dialog(this)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setCancelable(false)
        dialog.setContentView(R.layout.custom_dialog_yes_no_horizontal)
        // A transparent window background lets the custom layout's own shape show instead of the
        // default dialog frame.
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        val btnYes = dialog.findViewById<Button>(R.id.btn_yes)
        val btnNo = dialog.findViewById<Button>(R.id.btn_no)
        val tvTitle = dialog.findViewById<TextView>(R.id.tv_title)
        val tvDesc = dialog.findViewById<TextView>(R.id.tv_desc)

        tvTitle.text = title
        // Html.fromHtml renders the <b> tags that callers wrap around the date and package name.
        tvDesc.text = Html.fromHtml(message)
        btnYes.text = textPositive
        btnYes.setOnClickListener {
            dialog.dismiss()
        }
        btnNo.text = textNegative
        btnNo.setOnClickListener {
            dialog.dismiss()

            // amplitude event
            Helper.sendAmplitude(
                this,
                "click_ubah_paket",
                "package_name",
                "package_id",
                intent.getStringExtra("packageName").toString(),
                intent.getStringExtra("packageId").toString()
            )

            buyMeditationPresenter.paymentDetail()
        }


        dialog.show()

    }

    /**
     * When any screen started with code 9 returns RESULT_OK and a wantHome extra, the flag is
     * passed up to this screen's caller and this screen closes; other results leave it open.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 9){
            if (resultCode == Activity.RESULT_OK){
                if (data != null && data.extras != null){
                    if (data.hasExtra("wantHome")){
                        val intent = Intent()
                        intent.putExtra("wantHome",true)
                        setResult(RESULT_OK,intent)
                        finish()
                    }
                }
            }
        }
    }

    /**
     * When opened from onboarding, back returns RESULT_OK with wantMain to the caller instead of
     * the default back behavior.
     */
    override fun onBackPressed() {

        if (intent.hasExtra("onboard")){
            val intent = Intent()
            intent.putExtra("wantMain",true)
            setResult(RESULT_OK,intent)
            finish()
        } else {
            super.onBackPressed()
        }

    }

    /**
     * Shown by the presenter when an active transaction already exists; id identifies that
     * transaction and is passed to changePayment.
     */
    override fun showDialogFailPayment(id: String, midtransUrl: String?) {
        // add custom dialog
        val dialog = Dialog(this)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setCancelable(false)
        dialog.setContentView(R.layout.custom_dialog)
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        // assign widget
        val iv = dialog.findViewById<ImageView>(R.id.iv_dialog)
        val btnNext = dialog.findViewById<Button>(R.id.btn_next)
        val btnCancel = dialog.findViewById<Button>(R.id.btn_cancel)
        val btnClose = dialog.findViewById<ImageButton>(R.id.btn_close)
        val tvTitle = dialog.findViewById<TextView>(R.id.tv_title)
        val tvDetail = dialog.findViewById<TextView>(R.id.tv_detail)

        iv.setImageResource(R.drawable.ic_validasi_paket)
        tvTitle.text = "Mau membeli paket ini?"
        tvDetail.text =
            "Dengan lanjut membeli Paket ini, maka transaksi kamu yang sedang aktif akan digantikan dengan transaksi baru."

        btnNext.text = "Lanjut Beli Paket Ini"
        // Continuing swaps the existing transaction for the current tab's selected package through
        // changePayment; nothing happens if that tab has no selection.
        btnNext.setOnClickListener {
            dialog.dismiss()

            if (isSubscription) {
                if (selectedPackageSubscription != null) {
                    buyMeditationPresenter.changePayment(id, selectedPackageSubscription!!.id.toString())
                }
            } else {
                if (selectedPackageOneTime != null) {
                    buyMeditationPresenter.changePayment(id, selectedPackageOneTime!!.id.toString())
                }
            }

        }

        btnCancel.text = "Pilih Paket Sebelumnya"
        // Keeping the previous package marks the payment pending, starts the background job and
        // opens a waiting screen.
        btnCancel.setOnClickListener {
            dialog.dismiss()

            startThankYouService()

            // With no midtransUrl, WaitingActivity is opened with type meditasi; otherwise
            // WaitingMeditationActivity is used. Both use request code 9.
            if (midtransUrl == null) {
                val toMethod = Intent(applicationContext, WaitingActivity::class.java)
                toMethod.putExtra("type", "meditasi")
                startActivityForResult(toMethod,9)

            } else {
                startActivityForResult(
                    Intent(
                        applicationContext,
                        WaitingMeditationActivity::class.java
                    ),9
                )
            }

        }

        // The close button is shown explicitly and only dismisses the dialog, so it leaves the
        // transaction unchanged.
        btnClose.visibility = View.VISIBLE
        btnClose.setOnClickListener {
            dialog.dismiss()
        }

        dialog.show()
    }

    /**
     * Lets the presenter report connection failures through the BaseActivity dialog.
     */
    override fun showInternetDialog() {
        showConnectionFailedDialog()
    }

    /**
     * Applies either the dark or the light palette to every themed view. Tab text colors follow
     * isSubscription so the active tab stays highlighted after the theme is applied.
     */
    private fun setDarkMode(){
        if (isDark){
            Helper.setStatusBar(this, resources.getColor(R.color.blue_pricing_dark))

            binding.btnTabSubscription.background = resources.getDrawable(R.drawable.bg_button_tab_dark)
            binding.btnTabOneTime.background = resources.getDrawable(R.drawable.bg_button_tab_dark)
            if (isSubscription) {
                binding.btnTabSubscription.setTextColor(resources.getColor(R.color.nav_dark))
                binding.btnTabOneTime.setTextColor(resources.getColor(R.color.colorWhite))
            } else {
                binding.btnTabOneTime.setTextColor(resources.getColor(R.color.nav_dark))
                binding.btnTabSubscription.setTextColor(resources.getColor(R.color.colorWhite))
            }

            // Both branches tint the price-cut badge background with SRC_ATOP; only the API used
            // differs by platform level.
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.Q) {
                // BlendModeColorFilter is available from API 29
                binding.tvCutPrice.background.colorFilter = BlendModeColorFilter(
                    ContextCompat.getColor(this, R.color.button_dark2),
                    BlendMode.SRC_ATOP
                )
            } else {
                // older API levels
                binding.tvCutPrice.background.setColorFilter(
                    ContextCompat.getColor(this, R.color.button_dark2),
                    PorterDuff.Mode.SRC_ATOP
                )
            }

            binding.tvText.setTextColor(resources.getColor(R.color.icon_dark))

            binding.ivVoucher.setImageDrawable(resources.getDrawable(R.drawable.ic_voucher_dark))
            binding.tvTitleVoucher.setTextColor(resources.getColor(R.color.colorWhite))
            binding.tvDetailVoucher.setTextColor(resources.getColor(R.color.icon_dark))
            binding.ivAfterVoucher.setColorFilter(ContextCompat.getColor(applicationContext, R.color.button_dark2))

            binding.ivGift.setImageDrawable(resources.getDrawable(R.drawable.ic_reward_dark))
            binding.tvTitleGift.setTextColor(resources.getColor(R.color.colorWhite))
            binding.tvDetailGift.setTextColor(resources.getColor(R.color.icon_dark))
            binding.ivAfterGift.setColorFilter(ContextCompat.getColor(applicationContext, R.color.button_dark2))

            // In dark mode the buy button gets a tint, while the light branch clears it with null
            // so the drawable's own color shows.
            binding.btnBuy.backgroundTintList = ContextCompat.getColorStateList(applicationContext, R.color.button_dark2)

            binding.viewBottom.setBackgroundColor(resources.getColor(R.color.bg_dark))
            binding.rvPricing.setBackgroundColor(resources.getColor(R.color.bg_dark))

            binding.tvSubscription.setTextColor(resources.getColor(R.color.icon_dark))


        } else {
            Helper.setStatusBar(this, resources.getColor(R.color.blue_pricing))

            binding.btnTabSubscription.background = resources.getDrawable(R.drawable.bg_tab_pricing_meditation_button)
            binding.btnTabOneTime.background = resources.getDrawable(R.drawable.bg_tab_pricing_meditation_button)

            if (isSubscription) {
                binding.btnTabSubscription.setTextColor(resources.getColor(R.color.colorWhite))
                binding.btnTabOneTime.setTextColor(resources.getColor(R.color.primary_main))
            } else {
                binding.btnTabOneTime.setTextColor(resources.getColor(R.color.colorWhite))
                binding.btnTabSubscription.setTextColor(resources.getColor(R.color.primary_main))
            }

            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.Q) {
                // BlendModeColorFilter is available from API 29
                binding.tvCutPrice.background.colorFilter = BlendModeColorFilter(
                    ContextCompat.getColor(this, R.color.secondary_main),
                    BlendMode.SRC_ATOP
                )
            } else {
                // older API levels
                binding.tvCutPrice.background.setColorFilter(
                    ContextCompat.getColor(this, R.color.secondary_main),
                    PorterDuff.Mode.SRC_ATOP
                )
            }

            binding.tvText.setTextColor(resources.getColor(R.color.neutral_level2))

            binding.ivVoucher.setImageDrawable(resources.getDrawable(R.drawable.ic_voucher_secondary_small))
            binding.tvTitleVoucher.setTextColor(resources.getColor(R.color.neutral_level2))
            binding.tvDetailVoucher.setTextColor(resources.getColor(R.color.neutral_level3))
            binding.ivAfterVoucher.setColorFilter(ContextCompat.getColor(applicationContext, R.color.neutral_level4))

            binding.ivGift.setImageDrawable(resources.getDrawable(R.drawable.ic_gift_secondary_small))
            binding.tvTitleGift.setTextColor(resources.getColor(R.color.neutral_level2))
            binding.tvDetailGift.setTextColor(resources.getColor(R.color.neutral_level3))
            binding.ivAfterGift.setColorFilter(ContextCompat.getColor(applicationContext, R.color.neutral_level4))


            binding.btnBuy.setBackgroundTintList(null)

            binding.viewBottom.setBackgroundColor(resources.getColor(R.color.colorWhite))
            binding.rvPricing.setBackgroundColor(resources.getColor(R.color.colorWhite))
            binding.tvSubscription.setTextColor(resources.getColor(R.color.neutral_level4))

        }
    }

    /**
     * Sets the global pending flag, then schedules ThankYouService as job id 1 unless Helper
     * reports that job as already on, so repeated calls do not queue duplicates.
     */
    fun startThankYouService() {
        // mark the payment as pending
        GlobalVar.getInstance().pending = true

        val jobScheduler: JobScheduler = this.getSystemService(JOB_SCHEDULER_SERVICE) as JobScheduler
        if (!Helper.isJobServiceOn(applicationContext, 1)) {
            val componentName = ComponentName(applicationContext, ThankYouService::class.java)
            // A minimum latency and override deadline of 1 ms make the job eligible to run almost
            // at once on any network.
            val jobInfo = JobInfo.Builder(1, componentName)
                .setRequiredNetworkType(JobInfo.NETWORK_TYPE_ANY)
                .setMinimumLatency(1)
                .setOverrideDeadline(1)
                .build()
            // A failed schedule is only logged; the pending flag stays set either way.
            val resultCode = jobScheduler.schedule(jobInfo)
            if (resultCode == JobScheduler.RESULT_SUCCESS) {
                if (Helper.isLog()) Log.e("tag", "Job scheduled!")
            } else {
                if (Helper.isLog()) Log.e("tag", "Job not scheduled")
            }
        }
    }

    /**
     * Presses the active tab again on resume, because the pressed state set earlier may not
     * survive the pause.
     */
    override fun onResume() {
        super.onResume()
        if (isSubscription){
            binding.btnTabSubscription.isPressed = true
        } else {
            binding.btnTabOneTime.isPressed = true
        }
    }

}
