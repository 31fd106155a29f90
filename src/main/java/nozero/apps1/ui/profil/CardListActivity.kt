/*
 * Shows the user's mindfulness cards in a three-column grid and lets them view either side of a
 * card and share it as an image. onMain builds the view, creates LuckyPresenter and asks it for
 * the cards; the cards come back through setupMindfull, which fills mindfullCard and the adapter.
 * Tapping a card opens a dialog whose isBack flag tracks the visible side, and its next button
 * passes that side's link to shareCard. shareCard loads the image into a hidden share layout, and
 * shareImageUri then saves that layout to a PNG and sends it with ACTION_SEND. The info button
 * opens CardInfoActivity, and a "wantLucky" result from it is passed on to this screen's caller.
 */
package nozero.apps1.ui.profil

import android.app.Dialog
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Environment
import android.os.Handler
import android.os.StrictMode
import android.util.Log
import android.view.View
import android.view.Window
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.FileProvider
import androidx.recyclerview.widget.GridLayoutManager

import com.bumptech.glide.Glide

import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.util.Random

import nozero.apps1.R
import nozero.apps1.base.BaseActivity
import nozero.apps1.data.model.finishmeditation.MindfullCard
import nozero.apps1.databinding.ActivityListStreakBinding
import nozero.apps1.ui.profil.adapter.CardAllAdapter
import nozero.apps1.utils.Helper

import org.json.JSONObject

class CardListActivity : BaseActivity(), View.OnClickListener, CardAllAdapter.Onclick, LuckyContract.View {
    private lateinit var mindfulPresenter: LuckyPresenter
    private lateinit var binding: ActivityListStreakBinding
    private lateinit var streakAdapter: CardAllAdapter

    /**
     * Backing list handed to CardAllAdapter; setupMindfull appends to it, and the collected count
     * shows its size as the total.
     */
    private val mindfullCard = ArrayList<MindfullCard.DataResult>()

    override fun onMain(savedInstanceState: Bundle?) {
        binding = ActivityListStreakBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.btnBack.setOnClickListener(this)
        binding.btnInfo.setOnClickListener(this)

        mindfulPresenter = LuckyPresenter(this.applicationContext, this, this)
        mindfulPresenter.getMindfullCard()
        binding.tvTitle.text = "Mindfulness Card"
        binding.tvTitle2.text = "Kartu Terkumpul"
        binding.btnInfo.visibility = View.VISIBLE
        binding.tvNamaCard.text = Helper.getDecrypt("user")
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.btn_back -> onBackPressed()
            R.id.btn_info -> {
                val intent = Intent(this, CardInfoActivity::class.java)
                // Request code 1 is the only code onActivityResult acts on.
                startActivityForResult(intent, 1)
            }
        }
    }

    override fun OnClick(latihan: MindfullCard.DataResult, view: View) {
        val dialog = Dialog(this)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setCancelable(false)
        dialog.setContentView(R.layout.custom_mindful)
        val window = dialog.window
        // ColorDrawable(0) is fully transparent, so only the custom layout's own drawing shows
        // around the card.
        window!!.setBackgroundDrawable(ColorDrawable(0))

        // Flipping and the next button both read this flag, so the shared image is always the side
        // the user is looking at.
        var isBack = false
        val ivDialog:ImageView = dialog.findViewById(R.id.iv_dialog)
        Glide.with(applicationContext).load(latihan.frontImageLink).into(ivDialog)
        val lnPutar: LinearLayout = dialog.findViewById(R.id.ln_putar)
        val tvPutar: TextView = dialog.findViewById(R.id.tv_putar)
        lnPutar.setOnClickListener {
            if (isBack){
                Glide.with(applicationContext).load(latihan.frontImageLink).into(ivDialog)
                tvPutar.text = "Lihat kartu bagian belakang"
                isBack = false
            } else {
                Glide.with(applicationContext).load(latihan.rearImageLink).into(ivDialog)
                tvPutar.text = "Lihat kartu bagian depan"
                isBack = true
            }
        }
        val btnNext: Button = dialog.findViewById(R.id.btn_next)
        val btnCancel: Button = dialog.findViewById(R.id.btn_cancel)

        btnNext.setOnClickListener {
            dialog.dismiss()
            if (isBack){
                shareCard(latihan.rearImageLink)
            } else {
                shareCard(latihan.frontImageLink)
            }
        }
        btnCancel.text = "Tutup"
        btnCancel.setOnClickListener {
            dialog.dismiss()
        }
        dialog.show()
    }

    fun shareCard(link: String) {
        Glide.with(applicationContext)
            .load(link)
            .into(binding.imgCardShare)
        // The share layout must be visible before it can be drawn into a bitmap. Glide loads
        // asynchronously and no load callback is used, so the 500 ms delay is the only wait before
        // capture.
        binding.shareCardList.visibility = View.VISIBLE
        Handler().postDelayed({
            shareImageUri()
        }, 500)
    }

    private fun shareImageUri() {
        Helper.sendAmplitude(applicationContext, "share_statistik", "content", "card")
        // Installs an empty VM policy, which turns off any StrictMode VM checks for the rest of
        // the process.
        StrictMode.setVmPolicy(StrictMode.VmPolicy.Builder().build())
        val layout = findViewById<LinearLayout>(R.id.share_card_list)
        layout.isDrawingCacheEnabled = true
        layout.buildDrawingCache()
        // The drawing cache is a bitmap of the share layout as it is currently drawn, including
        // the card image if Glide has finished.
        val bitmap = layout.drawingCache

        val bytes = ByteArrayOutputStream()
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bytes)

        val dir = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).toString())
        dir.mkdirs()
        // The number runs from 0 to 9999, so a name such as IMG_42.png can repeat. If that file
        // already exists, the save step is skipped and the existing file is shared.
        val fileName = "IMG_" + Random().nextInt(10000) + ".png"
        val outFile = File(dir, fileName)
        if (!outFile.exists()) {
            try {
                val outStream = FileOutputStream(outFile)
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, outStream)
                outStream.flush()
                outStream.close()
            } catch (e: Exception) {
                e.printStackTrace()
                Helper.showToast(applicationContext, "Gagal menyimpan gambar")
                return
            }
        }
        try {
            val share = Intent(Intent.ACTION_SEND)
            // The content URI comes from the FileProvider registered under packageName +
            // ".provider". If it cannot map the file, getUriForFile throws and the toast below is
            // shown.
            share.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(this, packageName + ".provider", outFile))
            share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            share.type = "image/*"
            this.startActivity(share)
            // The share layout is hidden again once the send intent has started.
            layout.visibility = View.GONE
        } catch (e: Exception) {
            e.printStackTrace()
            Helper.showToast(applicationContext, "File tidak ditemukan")
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (Helper.isLog()) Log.e("tag", "====== onActivityResult$requestCode====$data")
        super.onActivityResult(requestCode, resultCode, data)
        // The screen closes only when the info screen (code 1) returns RESULT_OK with a
        // "wantLucky" extra. It then reports wantLucky=true to its own caller.
        if (requestCode == 1 && resultCode == RESULT_OK && (data != null) && data.extras!=null && (data.hasExtra("wantLucky"))) {
            val intent = Intent()
            intent.putExtra("wantLucky", true)
            setResult(RESULT_OK, intent)
            finish()
        }
    }

    override fun showProgressDialog(show: Boolean) {
        if (show) showDialog() else hideDialog()
    }

    override fun showInternetDialog() {
        showConnectionFailedDialog()
    }

    override fun setupMindfull(list: List<MindfullCard.DataResult>) {
        // Counts cards marked collected; with 5 cards of which 2 are collected, the header reads
        // "2/5".
        var collected = 0
        list.forEach {
            if (it.collected) collected+=1
        }
        mindfullCard.addAll(list)
        binding.viewStreak.text = "$collected/${mindfullCard.size}"
        streakAdapter = CardAllAdapter(mindfullCard, this)
        val layoutManager = GridLayoutManager(applicationContext, 3)
        binding.recycleList.layoutManager = layoutManager
        binding.recycleList.adapter = streakAdapter
        binding.recycleList.setPadding(resources.getDimension(R.dimen.margin_big).toInt(), 0, resources.getDimension(R.dimen.margin_big).toInt(), 0)
    }

    /**
     * The lucky draw callbacks do nothing on this screen.
     */
    override fun setLuckyDraw(data: JSONObject) {}
    override fun setLuckyShow(point: Int) {}
}
