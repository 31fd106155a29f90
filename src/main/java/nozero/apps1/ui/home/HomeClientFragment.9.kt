package nozero.apps1.ui.home

import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.animation.ValueAnimator
import android.app.Dialog
import android.app.job.JobInfo
import android.app.job.JobScheduler
import android.content.ComponentName
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.Window
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.Button
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import com.pixplicity.easyprefs.library.Prefs
import java.util.Date
import java.util.Locale
import org.json.JSONObject
import nozero.apps1.R
import nozero.apps1.base.BaseFragment
import nozero.apps1.data.model.Promotion
import nozero.apps1.data.model.journal.JournalIndex
import nozero.apps1.data.model.meditation.MeditationLatihan2
import nozero.apps1.data.model.meditation.MeditationTime
import nozero.apps1.data.model.payment.PaymentDetail
import nozero.apps1.databinding.FragmentHomeClientBinding
import nozero.apps1.service.ThankYouService
import nozero.apps1.ui.home.adapter.JournalAdapter
import nozero.apps1.ui.home.adapter.LatihanAdapter
import nozero.apps1.ui.home.adapter.RecentAdapter
import nozero.apps1.ui.home.adapter.RekomAdapter
import nozero.apps1.ui.home.adapter.TimeAdapter
import nozero.apps1.ui.main.MainActivity
import nozero.apps1.ui.mood.adapter.CounselingPagerAdapter
import nozero.apps1.utils.DialogClickListener
import nozero.apps1.utils.DialogVoucherClickListener
import nozero.apps1.utils.GlobalVar
import nozero.apps1.utils.Helper

class HomeClientFragment : BaseFragment<FragmentHomeClientBinding>(),
    HomeContract.View,
    View.OnClickListener,
    RekomAdapter.Onclick,
    RecentAdapter.Onclick,
    DialogClickListener,
    DialogVoucherClickListener,TimeAdapter.Onclick,LatihanAdapter.Onclick,JournalAdapter.Onclick, CounselingPagerAdapter.OnClick{

    private lateinit var homePresenter: HomePresenter
    private lateinit var latihanAdapter: LatihanAdapter
    private lateinit var latihanList: ArrayList<MeditationLatihan2.MeditationRows>
    private var isHaveRecentJournal: Boolean=false
    private var paymentDetail: PaymentDetail.PaymentData?=null
    private var selectedJournalId : String?=null
    private var selectedCategoryJournalId : String?=null

    private var stageJam:String=""
    override fun OnClick(recent: MeditationTime.DataRecent, view: View) {
        Helper.logFirebaseEvent(requireContext(),"Click Meditasi $stageJam".toLowerCase(Locale.getDefault()).replace(" ","_"),"Click Meditasi $stageJam")
        Helper.sendAmplitude(requireContext(),"click_meditasi_waktu","waktu",stageJam)

        val bundle = Bundle()
        bundle.putString("meditasiId", "${recent.class_.id}")
        bundle.putString("categoryId", "${recent.class_.categoryId}")
        bundle.putString("source", "meditasi_waktu")
        MainActivity.getInstance().gotoMeditationFragment(bundle)
    }


    override fun setupJurnal(list: List<JournalIndex.DataResult>) {
        if(list.isNotEmpty()){
            list.sortedBy { it.id }.forEach { m->
                if(m.totalHistory!=null){
                    // a journal is in progress when its history does not fill whole rounds of pages
                    if(m.totalHistory!!>0){
                        if(m.totalHistory!! % m.totalPages!!>0 && m.status=="p"){

                            binding.layoutRecent.visibility=View.VISIBLE
                            binding.lnLanjutkanJournal.visibility=View.VISIBLE

                            isHaveRecentJournal = true
                            binding.tvNextJournal.text = m.title
                            binding.tvNextJournalProgress.text = (m.totalHistory!! % m.totalPages!!).toString() + "/${m.totalPages}"
                            binding.indicatorNextJournal.progress = m.totalHistory!! % m.totalPages!!
                            binding.indicatorNextJournal.max = m.totalPages!!

                            selectedJournalId = m.id
                            selectedCategoryJournalId = m.categoryId
                        }else{
                            isHaveRecentJournal = false
                        }
                    }else{
                        isHaveRecentJournal = false
                    }
                }
            }
        }
    }

    private fun detectScroll() {
        if(binding.nsHome!=null){
            binding.nsHome.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { v, _, scrollY, _, _ ->
                if(scrollY==0){
                    Helper.sendAmplitude(requireContext(),"begin_scroll_home")
                }

                if (scrollY == v.measuredHeight - v.getChildAt(0).measuredHeight) {
                    Helper.sendAmplitude(requireContext(),"end_scroll_home")
                }
            })

        }
    }

    fun startThankYouService() {
        val TAG = "tag"
        val jobScheduler = requireActivity().getSystemService(Context.JOB_SCHEDULER_SERVICE) as JobScheduler

        if(!Helper.isJobServiceOn(requireContext(),1)) {
            val componentName = ComponentName(requireContext(), ThankYouService::class.java)
            val jobInfo = JobInfo.Builder(1, componentName)
                .setRequiredNetworkType(JobInfo.NETWORK_TYPE_ANY)
                .setMinimumLatency(1)
                .setOverrideDeadline(1)
                .build()

            val resultCode = jobScheduler.schedule(jobInfo)
            if (resultCode == JobScheduler.RESULT_SUCCESS) {
                if (Helper.isLog())
                    Log.e(TAG, "Job scheduled!")
            } else {
                if (Helper.isLog())
                    Log.e(TAG, "Job not scheduled")
            }
        }
    }

    override fun setupPaymentDetail(list: List<PaymentDetail.PaymentData>) {
        paymentDetail = null
        GlobalVar.getInstance().isPending = false

        var isPendingTransaction=false

        if(GlobalVar.getInstance().dataPromo!=null){
            binding.lnPromo.visibility=(View.VISIBLE)
            binding.lnLanjut.visibility=(View.GONE)
        }else{
            binding.bottomLayout.visibility=(View.GONE)
        }

        if (list.isNotEmpty()) {
            // keep payments that have not expired yet, cancel the expired ones
            val listPending = arrayListOf<PaymentDetail.PaymentData>()
            list.forEachIndexed { i, m ->
                val longdiff: Long = Helper.getDateServer(m.expiredPayment).time - Date().time

                if(Helper.isLog())
                    Log.e("tag","=========== noted longdiff home $longdiff====${Helper.getFullDateFromDate4(Date())}")

                if(longdiff>0){
                    listPending.add(m)
                    isPendingTransaction=true
                }else{
                    if(Helper.isLog())
                        Log.e("tag","======== noted: cancel payment ${m.id}")
                    homePresenter.cancelPayment("${m.id}")
                }
            }

            if(isPendingTransaction){
                GlobalVar.getInstance().isPending=true
                listPending.forEachIndexed { i, m ->
                    if (m.packagePayment != null) {
                        if(Helper.isLog())
                            Log.e("tag","====== noted: ada pending packagePayment${m.packagePayment!!.id}")
                        paymentDetail=m
                        if(m.packagePayment!!.id!=null){
                            if (GlobalVar.getInstance().dataPromo!=null) {
                                if ((GlobalVar.getInstance().dataPromo!!.detail[0] as Promotion.DataDetail).packageId == paymentDetail!!.packagePayment!!.id) {
                                    binding.bottomLayout.visibility = (View.VISIBLE)
                                    binding.lnPromo.visibility = (View.GONE)
                                    binding.lnLanjut.visibility = (View.VISIBLE)
                                    binding.tvLanjut.text = "Paket "+paymentDetail!!.packagePayment!!.name.toString()
                                }
                            }else{
                                binding.bottomLayout.visibility = (View.GONE)
                            }
                        }
                    } else {
                        m.detailPackage?.forEach { m2 ->
                            if(Helper.isLog())
                                Log.e("tag","====== noted: ada pending detail package ${m2.packageId}")
                            paymentDetail=m
                            if(GlobalVar.getInstance().dataPromo!=null){
                                if((GlobalVar.getInstance().dataPromo!!.detail[0] as Promotion.DataDetail).packageId==m2.packageId){
                                    binding.bottomLayout.visibility=(View.VISIBLE)
                                    binding.lnPromo.visibility=(View.GONE)
                                    binding.lnLanjut.visibility=(View.VISIBLE)
                                    binding.tvLanjut.text = "Paket "+m2.packageDetail.name
                                }
                            }else{
                                binding.bottomLayout.visibility=(View.GONE)

                            }
                        }
                    }
                }
            }
        }

        startThankYouService()
    }

    override fun setupDataLatihan(list: List<MeditationLatihan2.MeditationRows>) {
        if (list.isNotEmpty()){
            latihanList.addAll(list)
            latihanAdapter.notifyDataSetChanged()

            binding.shimmerLatihan.visibility=(View.GONE)
            binding.lnLatihan.visibility=(View.VISIBLE)
        }else{
            binding.lnLatihan.visibility=(View.GONE)
        }
    }

    override fun OnClick(latihan: MeditationLatihan2.MeditationRows, view: View) {
        Helper.logFirebaseEvent(requireContext(),"latihan ${latihan.title}".toLowerCase(Locale.getDefault()).replace(" ","_"),"latihan ${latihan.title}")
        Helper.sendAmplitude(requireContext(),"click_meditasi_latihan","title",latihan.title!!.toLowerCase(Locale.getDefault()).replace(" ","_"))
        val bundle = Bundle()
        bundle.putString("meditasiId", "${latihan.id}")
        bundle.putString("categoryId", "${latihan.category.id}")
        bundle.putString("source", "latihan")
        MainActivity.getInstance().gotoMeditationFragment(bundle)
    }

    fun showPendingPromo(){
        val dialog = Dialog(requireContext())
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setCancelable(false)
        dialog.setContentView(R.layout.custom_dialog)
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val ivDialog = dialog.findViewById<ImageView>(R.id.iv_dialog)
        val tvTitle = dialog.findViewById<TextView>(R.id.tv_title)
        val tvDetail = dialog.findViewById<TextView>(R.id.tv_detail)

        val btnNext = dialog.findViewById<Button>(R.id.btn_next)
        val btnCancel = dialog.findViewById<Button>(R.id.btn_cancel)
        val btnClose = dialog.findViewById<ImageButton>(R.id.btn_close)

        ivDialog.setImageResource(R.drawable.popup_diskon)
        tvTitle.text = "Mau membeli paket ini?"
        tvDetail.text = "Dengan membeli Paket Promo ini, maka transaksi kamu yang sedang aktif akan digantikan dengan transaksi baru."

        btnNext.setText("Redeem Paket Promo Sekarang")
        btnNext.setOnClickListener {
            dialog.dismiss()
            homePresenter.cancelPayment("${paymentDetail!!.id}")
            homePresenter.paymentDetail()
            showPromo()
        }
        btnCancel.setText("Lanjutkan Transaksi Sebelumnya")
        btnCancel.setOnClickListener {
            dialog.dismiss()

            gotoWaiting()
        }
        btnClose.visibility=(View.VISIBLE)
        btnClose.setOnClickListener {
            dialog.dismiss()
        }

        dialog.show()
    }

    override fun setStatistic(data: JSONObject) {
        try{
            binding.tvStreak.text = "${data.getInt("day")}"
            val scale = 0.8f
            val pvhX: PropertyValuesHolder = PropertyValuesHolder.ofFloat(
                View.SCALE_X, 0.8f, 1f)
            val pvhY: PropertyValuesHolder = PropertyValuesHolder.ofFloat(View.SCALE_Y, scale, 1f)
            val animator: ObjectAnimator =
                ObjectAnimator.ofPropertyValuesHolder(binding.rvLucky, pvhX, pvhY)

            if(data.getInt("luckyPoint")==3){
                if(Prefs.getString("lucky_date","")!=Helper.getFullDateFromDate3(Date())){
                    binding.rvLucky.visibility=(View.VISIBLE)
                    animator.duration = 2000 // set the duration of the animation in milliseconds
                    animator.interpolator = AccelerateDecelerateInterpolator()
                    animator.repeatCount = ValueAnimator.INFINITE // set the animation to repeat indefinitely
                    animator.repeatMode = ValueAnimator.REVERSE

                    animator.start()//start it
                    binding.imgLucky.setOnClickListener { view -> onClick(view) }
                    binding.imgHide.setOnClickListener { view -> onClick(view) }
                }else{
                    binding.rvLucky.visibility=(View.GONE)
                }
            }else{
                binding.rvLucky.visibility=(View.GONE)
            }
        }catch (e:IllegalStateException){
            e.printStackTrace()
        }catch (e:Exception){
            e.printStackTrace()
        }
    }
}
