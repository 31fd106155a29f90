/*
 * Runs a lucky-spin screen. onMain wires the back, spin and info buttons, builds a LuckyPresenter
 * and calls getLucky. setLuckyShow shows the point count and stores it in poinLucky. A spin tap
 * reaches getDraw only when at least three points are held. setLuckyDraw zeroes the points, turns
 * imgSpin to an angle picked by the result's content and, seven seconds later, opens a card, zonk
 * or voucher dialog. isPutar records that a draw happened, so leaving the screen asks the caller
 * to refresh.
 */
package nozero.apps1.ui.profil

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.view.View
import android.view.Window
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.bumptech.glide.Glide

import nozero.apps1.R
import nozero.apps1.base.BaseActivity
import nozero.apps1.data.model.finishmeditation.MindfullCard
import nozero.apps1.databinding.ActivityLuckySpinBinding
import nozero.apps1.ui.payment.VoucherActivity
import nozero.apps1.utils.Helper

import org.json.JSONObject

class LuckySpinActivity : BaseActivity(), View.OnClickListener, LuckyContract.View {
    override fun onMain(savedInstanceState: Bundle?) {
        binding = ActivityLuckySpinBinding.inflate(layoutInflater)
        val view = binding.root
        setContentView(view)
        binding.btnBack.setOnClickListener(this)
        binding.btnPutar.setOnClickListener(this)
        binding.btnInfo.setOnClickListener(this)


        // The presenter is lateinit, so it has to be assigned before getLucky and before any spin
        // tap calls getDraw.
        luckyPresenter = LuckyPresenter(this, this, this)

        luckyPresenter.getLucky()
    }

    override fun onClick(v: View) {
        when (v.id){
            R.id.btn_back ->{
                onBackPressed()
            }

            R.id.btn_putar ->{
                // setLuckyDraw resets poinLucky to 0, so later taps do nothing until setLuckyShow
                // reports three or more points again.
                if (poinLucky>=3){
                    luckyPresenter.getDraw()
                }
            }

            R.id.btn_info ->{
                startActivityForResult(Intent(this, LuckyInfoActivity::class.java),1)
            }
        }
    }

    override fun onBackPressed() {
        // After a draw, the point count seen by the caller is stale, so the screen returns
        // RESULT_OK with wantRefresh=true instead of a plain back.
        if (isPutar){
            val intent = Intent()
            intent.putExtra("wantRefresh", true)
            setResult(Activity.RESULT_OK, intent)
            finish()
        }else{
            super.onBackPressed()
        }
    }

    override fun showProgressDialog(show: Boolean) {
        if (show) showDialog() else hideDialog()
    }

    override fun showInternetDialog() {
        showConnectionFailedDialog()
    }

    /**
     * All three indicators are first reset to gray, then one is tinted per point. For example,
     * point=2 colours imgPoin1 and imgPoin2, leaves imgPoin3 gray and shows "2/3". Values above 3
     * colour all three but print the raw number.
     */
    override fun setLuckyShow(point:Int) {
        poinLucky = point
        binding.tvJumlah.text = "$point/3"

        binding.imgPoin1.imageTintList = ContextCompat.getColorStateList(applicationContext, R.color.graycard)
        binding.imgPoin2.imageTintList = ContextCompat.getColorStateList(applicationContext, R.color.graycard)
        binding.imgPoin3.imageTintList = ContextCompat.getColorStateList(applicationContext, R.color.graycard)

        if (point>0){
            binding.imgPoin1.imageTintList = ContextCompat.getColorStateList(applicationContext, R.color.colorPrimary)
            if (point>1){
                binding.imgPoin2.imageTintList = ContextCompat.getColorStateList(applicationContext, R.color.colorPrimary)

                if (point>2){
                    binding.imgPoin3.imageTintList = ContextCompat.getColorStateList(applicationContext, R.color.colorPrimary)
                }
            }

        }

        // Clearing the tint shows the button's default background. Below three points the tint is
        // left as it was, so the disabled tint from setLuckyDraw stays.
        if (point>=3){
            binding.btnPutar.backgroundTintList = null
        }
    }

    override fun setLuckyDraw(data:JSONObject) {
        // The tint and setLuckyShow(0) run before the outcome branches, so the wheel looks spent
        // as soon as the result arrives.
        isPutar = true
        binding.btnPutar.setBackgroundTintList(
            ContextCompat.getColorStateList(applicationContext,
                R.color.disableColor)
        )
        setLuckyShow(0)

        if (data.getString("content") == "card"){
            // rotation() sets an absolute angle. Adding 1800 gives five full turns before stopping
            // at the picked offset, so 180 ends at 1980 degrees.
            val random = arrayListOf(60, 180, 300).random()
            if (Helper.isLog()) Log.e("tag","============= noted: random derajat $random")
            binding.imgSpin.animate().rotation(random + 1800f).setDuration(5000).start()
            // The 7000 ms delay outlasts the 5000 ms spin by two seconds. The wheel then returns
            // to 360, which looks the same as 0, before the dialog opens.
            Handler().postDelayed({
                binding.imgSpin.animate().rotation(360f).setDuration(500).start()
                showCard(data.getJSONObject("card").getString("frontImageLink"),data.getJSONObject("card").getString("title"))
            }, 7000)
        }

        if (data.getString("content") == "zonk"){
            // 2040 is five turns plus 240, a stop angle that no card or voucher result uses.
            binding.imgSpin.animate().rotation(2040f).setDuration(5000).start()
            Handler().postDelayed({
                binding.imgSpin.animate().rotation(360f).setDuration(500).start()
                showZonk()
            }, 7000)
        }

        if (data.getString("content") == "voucher" || data.getString("content") == "voucherx"){
            val voucherContent = data.getJSONObject("voucher").getJSONArray("voucherContent")
            var isKonseling = false
            // One konseling package anywhere in the list is enough to switch the stop angle,
            // dialog image and wording to the special variant.
            for (i in 0 until voucherContent.length()){
                if (voucherContent.getJSONObject(i).getJSONObject("package").getString("packageType") == "konseling"){
                    isKonseling = true
                }
            }

            if(isKonseling){
                // Konseling vouchers stop at a whole turn (2160 degrees). Other vouchers stop at
                // 120 degrees past five turns (1920).
                binding.imgSpin.animate().rotation(360f+1800f).setDuration(5000).start()
            }else{
                binding.imgSpin.animate().rotation(120f+1800f).setDuration(5000).start()
            }

            var titleDialog = if(isKonseling) "Voucher Spesial : " else "Voucher : "

            var descDialog = if(isKonseling) "Selamat ${Helper.getDecrypt("user")}, " else "Selamat ${Helper.getDecrypt("user")}! Kini "

            // kind of the previous voucher; a description is only added when the kind changes
            var last = ""
            for (i in 0 until voucherContent.length()){
                // A value of 100 or 0 is treated as a free package; any other value is shown as a
                // percentage discount.
                if(voucherContent.getJSONObject(i).getInt("value")==100 || voucherContent.getJSONObject(i).getInt("value")==0){
                    if (voucherContent.getJSONObject(i).getJSONObject("package").getString("packageType") == "konseling"){
                        titleDialog += "Free Konseling"
                    }else{
                        titleDialog += "Free Meditasi"
                    }

                    // For example, [value 100 meditasi, value 50 konseling] builds the title
                    // "Voucher Spesial : Free Meditasi dan Diskon Konseling". The description
                    // joins the free-days text and the 50% text with " dan ".
                    if (last != "free") descDialog += "kamu dapat mengakses seluruh konten meditasi selama ${voucherContent.getJSONObject(i).getJSONObject("package").getInt("expiredDays")} hari"

                    last = "free"
                }else{
                    if (voucherContent.getJSONObject(i).getJSONObject("package").getString("packageType") == "konseling"){
                        titleDialog += "Diskon Konseling"
                    }else{
                        titleDialog += "Diskon Meditasi"
                    }

                    if (last != "diskon") descDialog += "kamu mendapat potongan ${voucherContent.getJSONObject(i).getInt("value")}% untuk paket ${voucherContent.getJSONObject(i).getJSONObject("package").getString("packageType")}"
                    last = "diskon"
                }

                // The separator is skipped after the last entry, so a single voucher has no
                // trailing " dan ".
                if (i!=voucherContent.length()-1){
                    titleDialog += " dan "
                    descDialog += " dan "
                }
            }

            descDialog += if(isKonseling) " nih!" else  " secara gratis"

            // The title and description are built before the delay, so the delayed callback only
            // captures finished strings.
            Handler().postDelayed({
                binding.imgSpin.animate().rotation(360f).setDuration(500).start()
                showVoucher(isKonseling, titleDialog, descDialog)
            }, 7000)

        }
    }

    /**
     * Every failure while building the dialog is caught and only printed, so a bad link or layout
     * lookup never crashes the delayed callback.
     */
    fun showCard(link:String, title:String){
        try {
            val dialog = Dialog(this)
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
            // The dialog cannot be cancelled, so only its two buttons close it.
            dialog.setCancelable(false)
            dialog.setContentView(R.layout.custom_dialog)
            dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

            val iv_dialog = dialog.findViewById<ImageView>(R.id.iv_dialog)
            Glide.with(applicationContext).load(link).into(iv_dialog)

            val tv_title = dialog.findViewById<TextView>(R.id.tv_title)
            tv_title.text = "Mindfulness Card:\n$title"

            val tv_detail = dialog.findViewById<TextView>(R.id.tv_detail)
            tv_detail.text = "Selamat ${Helper.getDecrypt("user")}, kamu mendapatkan Mindfulness Card: $title"

            val btn_next = dialog.findViewById<Button>(R.id.btn_next)
            btn_next.text = "Lihat Semua Koleksi"
            btn_next.setOnClickListener{
                dialog.dismiss()
                // Opened with request code 1, the same code used for the info and voucher screens.
                startActivityForResult(Intent(this@LuckySpinActivity, CardListActivity::class.java),1)
            }

            val btn_cancel = dialog.findViewById<Button>(R.id.btn_cancel)
            btn_cancel.text = "Kembali"
            btn_cancel.setOnClickListener{
                dialog.dismiss()
            }

            // The callback runs seven seconds after the draw. Showing a dialog on a finishing
            // activity would fail, so it is skipped then.
            if (!this@LuckySpinActivity.isFinishing)        dialog.show()
        }catch (e:Exception){
            e.printStackTrace()
        }

    }

    /**
     * Uses custom_dialog2, which has a single btn_dialog button instead of the next/cancel pair.
     */
    fun showZonk(){
        val dialog = Dialog(this)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setCancelable(false)
        dialog.setContentView(R.layout.custom_dialog2)
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        val iv_dialog = dialog.findViewById<ImageView>(R.id.iv_dialog)
        iv_dialog.setImageDrawable(resources.getDrawable(R.drawable.ic_zonk))

        val tv_title = dialog.findViewById<TextView>(R.id.tv_title)
        tv_title.text = "Kamu Belum Beruntung"

        val tv_detail = dialog.findViewById<TextView>(R.id.tv_detail)
        tv_detail.text = "Gakpapa ${Helper.getDecrypt("user")}, masih ada kesempatan lain kali. Coba lagi Lucky Spin-mu nanti ya!"

        val btn_done = dialog.findViewById<Button>(R.id.btn_dialog)
        btn_done.setOnClickListener{
            dialog.dismiss()
        }

        if (!this@LuckySpinActivity.isFinishing) dialog.show()
    }

    fun showVoucher(isKonseling:Boolean, title:String, desc:String){
        val dialog = Dialog(this)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setCancelable(false)
        dialog.setContentView(R.layout.custom_dialog)
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        val iv_dialog = dialog.findViewById<ImageView>(R.id.iv_dialog)
        // The image follows the same isKonseling choice that picked the wheel's stop angle.
        iv_dialog.setImageDrawable(if(isKonseling) resources.getDrawable(R.drawable.ic_voucher_spesial) else resources.getDrawable(R.drawable.ic_voucher_biasa))

        val tv_title = dialog.findViewById<TextView>(R.id.tv_title)
        tv_title.text = title

        val tv_detail = dialog.findViewById<TextView>(R.id.tv_detail)
        tv_detail.text = desc

        val btn_next = dialog.findViewById<Button>(R.id.btn_next)
        btn_next.text = "Lihat Semua Voucher"
        btn_next.setOnClickListener{
            dialog.dismiss()
            val intent = Intent(this, VoucherActivity::class.java)
            // The source extra tells VoucherActivity it was opened from this screen.
            intent.putExtra("source", "lucky_spin")
            startActivityForResult(intent,1)
        }

        val btn_cancel = dialog.findViewById<Button>(R.id.btn_cancel)
        btn_cancel.text = "Kembali"
        btn_cancel.setOnClickListener{
            dialog.dismiss()
        }

        if (!this@LuckySpinActivity.isFinishing) dialog.show()
    }

    override fun setupMindfull(list: List<MindfullCard.DataResult>) {
    }

    /**
     * Only setLuckyShow updates this value, and setLuckyDraw resets it through setLuckyShow(0).
     * The spin button checks it against 3.
     */
    private var poinLucky = 0

    /**
     * Once set, this stays true for the rest of the activity's life, so every later back press
     * returns the refresh result.
     */
    private var isPutar = false

    private lateinit var luckyPresenter: LuckyPresenter

    private lateinit var binding: ActivityLuckySpinBinding
}
