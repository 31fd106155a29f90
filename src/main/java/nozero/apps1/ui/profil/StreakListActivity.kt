/*
 * Shows a three-column grid of badge entries passed in through the launching Intent and lets the
 * user share one of them as an image. onMain reads the list and a type string from the extras,
 * sets the title and progress text, and gives the list to StreakAllAdapter, which calls OnClick
 * with the tapped entry. OnClick opens a dialog for that entry. The dialog's share button fills
 * the hidden share_lencana_list layout, and after a delay shareImageUri draws that layout to a PNG
 * in the public Pictures folder and sends it through a share Intent.
 */
package nozero.apps1.ui.profil

import android.app.Dialog
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Environment
import android.os.Handler
import android.os.StrictMode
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
import nozero.apps1.data.model.finishmeditation.BadgeDay2
import nozero.apps1.databinding.ActivityListStreakBinding
import nozero.apps1.ui.profil.adapter.StreakAllAdapter
import nozero.apps1.utils.Helper

/**
 * Acts as its own click listener for the back button and as the adapter's item callback.
 */
class StreakListActivity : BaseActivity(), View.OnClickListener, StreakAllAdapter.Onclick{

    /**
     * Set only from the "list" extra, and every later use in onMain assumes the Intent carried
     * extras.
     */
    private lateinit var badgeStreak: ArrayList<BadgeDay2.Datum>
    private lateinit var streakAdapter: StreakAllAdapter
    private lateinit var binding: ActivityListStreakBinding


    override fun onMain(savedInstanceState: Bundle?) {
        binding = ActivityListStreakBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.btnBack.setOnClickListener(this)

        val bundle = intent.extras
        if (bundle != null){
           // The !! throws if the extras hold no "list" entry. The type check is case-sensitive,
           // so an unknown or missing type keeps the layout's default title.
           badgeStreak = bundle.getParcelableArrayList<BadgeDay2.Datum>("list")!!
            if(bundle.getString("type").equals("streak", false)){
                binding.tvTitle.text = "Berdasarkan Streak"
            }
            else if (bundle.getString("type").equals("menit", false)){
                binding.tvTitle.text = "Berdasarkan Menit"
            }
            else if (bundle.getString("type").equals("sesi", false)){
                binding.tvTitle.text = "Berdasarkan Sesi"
            }
        }

        binding.tvNamaStreak2.text = Helper.getDecrypt("user")

        // count ends as the position of the last entry whose status is true, not the number of
        // true entries. For example, statuses true, false, true, false give (3/4).
        var count = 0

        for (i in 0 until badgeStreak.size)
        {
            if (badgeStreak[i].status)
            {
                 count = i + 1
            }
        }

        binding.viewStreak.text = "(${count}/${badgeStreak.size})"

        streakAdapter = StreakAllAdapter(badgeStreak, this)
        // The horizontal padding below is the margin_big dimension in pixels, truncated to an Int.
        val layoutManager = GridLayoutManager(applicationContext, 3)
        binding.recycleList.layoutManager = layoutManager
        binding.recycleList.adapter = streakAdapter
        binding.recycleList.setPadding(
            resources.getDimension(R.dimen.margin_big).toInt(),
            0,
            resources.getDimension(R.dimen.margin_big).toInt(),
            0
        )
    }

    override fun OnClick(latihan: BadgeDay2.Datum, view: View) {
        val dialog = Dialog(this)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        // The dialog cannot be cancelled, so only its two buttons dismiss it.
        dialog.setCancelable(false)
        dialog.setContentView(R.layout.custom_dialog)
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val closeButtonPlay = dialog.findViewById<View>(R.id.iv_dialog) as ImageView
        val textPlayTitle = dialog.findViewById<View>(R.id.tv_title) as TextView
        val textPlayDetail = dialog.findViewById<View>(R.id.tv_detail) as TextView
        val playButtonPlay = dialog.findViewById<View>(R.id.btn_next) as Button
        val laterButtonPlay = dialog.findViewById<View>(R.id.btn_cancel) as Button
        // The image view named closeButtonPlay shows the badge picture loaded from linkS3.
        Glide.with(applicationContext)
            .load(latihan.linkS3)
            .into(closeButtonPlay)
        textPlayTitle.text = latihan.name
        textPlayDetail.text = latihan.description

        playButtonPlay.text = "Bagikan"
        playButtonPlay.setOnClickListener {
            dialog.dismiss()
            Glide.with(applicationContext)
                .load(latihan.linkS3)
                .into(binding.imgShare)
            binding.tvText2.text= latihan.name
            binding.tvDesc2.text= latihan.description
            // The share layout must be visible to be drawn. shareImageUri hides it again once the
            // share has started.
            binding.shareLencanaList.visibility = View.VISIBLE
            val handler: Handler = Handler()
            // The 500 ms delay gives the layout time to lay out and Glide time to load the image
            // before the layout is captured.
            handler.postDelayed({
                shareImageUri()
            }, 500)

        }


        laterButtonPlay.text = "Tutup"
        laterButtonPlay.setOnClickListener { dialog.dismiss() }
        dialog.show()
    }

    override fun onClick(v: View){
        when(v.id) {
            R.id.btn_back -> {
                onBackPressed()
            }
        }
    }


    private fun shareImageUri(){

        // The event is logged before any file work, so it is sent even if saving fails.
        Helper.sendAmplitude(applicationContext,"share_statistik", "content", "lencana")

        val builder = StrictMode.VmPolicy.Builder()
        // An empty VmPolicy turns off the file-URI exposure check; the share below sends a
        // FileProvider content Uri, which that check does not concern.
        StrictMode.setVmPolicy(builder.build())

        val layout = findViewById<LinearLayout>(R.id.share_lencana_list)
        layout.isDrawingCacheEnabled = true
        layout.buildDrawingCache()
        // The drawing cache holds the layout as it is currently drawn, including the badge image
        // and the texts set in OnClick.
        val bitmap = layout.drawingCache
        val ByteStream = ByteArrayOutputStream()
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, ByteStream)
        val root = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).toString()
        val myDir = File(root)
        myDir.mkdirs()
        // The name uses a random number from 0 to 9999. If a file with that name already exists,
        // it is not overwritten, and that existing file is shared instead.
        val fname = "IMG_" + Random().nextInt(10000) + ".png"
        val file = File(myDir, fname)
        if (!file.exists()) {
            try {
                val out = FileOutputStream(file)
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out)
                out.flush()
                out.close()
            } catch (e: Exception) {
                e.printStackTrace()
                // If the write fails, the method returns without sharing, and the share layout
                // stays visible.
                Helper.showToast(applicationContext, "Gagal menyimpan gambar")
                return
            }
        }
        try {
            val share = Intent(Intent.ACTION_SEND)
            // The authority must match a FileProvider declared for the app. The read-grant flag
            // lets the receiving app open the content Uri.
            share.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(this, packageName + ".provider", file))
            share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            share.type = "image/*"
            startActivity(share)
            // The layout is hidden only after startActivity returns. If startActivity throws, the
            // layout stays visible.
            layout.visibility = View.GONE
        } catch (e: Exception) {
            e.printStackTrace()
            Helper.showToast(applicationContext, "File tidak ditemukan")
        }
    }
}
