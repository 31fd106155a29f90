/*
 * Shows a journey's message along with its creator's name, role and photo, which
 * SuratJourneyPresenter loads from the journey id and rating in the intent. From this screen the
 * user can share a rendered image of the message view, open the journey review screen, or close.
 * Closing, and a review that finishes with wantJourney, both return RESULT_OK with wantJourney set
 * to the caller. The presenter drives loading through the View callbacks for progress, connection
 * failure and loaded data.
 */
package nozero.apps1.ui.journey

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.os.Environment
import android.os.StrictMode
import android.view.View
import android.widget.LinearLayout
import androidx.core.content.FileProvider
import com.bumptech.glide.Glide
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.util.Locale
import java.util.Random
import nozero.apps1.R
import nozero.apps1.base.BaseActivity
import nozero.apps1.data.model.journey.JourneySurat
import nozero.apps1.databinding.ActivityJourneySuratBinding
import nozero.apps1.ui.review.ReviewJourneyActivity
import nozero.apps1.utils.Helper

class SuratJourneyActivity : BaseActivity(), View.OnClickListener, SuratJourneyContract.View {

    private lateinit var binding: ActivityJourneySuratBinding
    private lateinit var suratPresenter: SuratJourneyPresenter

    /**
     * The intent must carry "journey" as a string, "rate" as an int and "title" as a string; the
     * !! calls throw if any of them is missing.
     */
    override fun onMain(savedInstanceState: Bundle?) {
        binding = ActivityJourneySuratBinding.inflate(layoutInflater)
        setContentView(binding.root)
        Helper.setStatusBar(this, resources.getColor(R.color.colorPrimary))

        suratPresenter = SuratJourneyPresenter(applicationContext, this, this)
        suratPresenter.getJourneySurat(intent.extras!!.getString("journey")!!, intent.extras!!.getInt("rate"))

        setOnClick()

        // Only the first space-separated word of the decrypted user name is used, so "A B" shows
        // "Halo A,".
        binding.tvSelamat.setText("Halo " + Helper.getDecrypt("user")!!.split(" ")[0] + ",")

        // The title is lowercased with the default locale and its spaces become underscores, so
        // "Morning Walk" is sent as topic_name "morning_walk".
        Helper.sendAmplitude(applicationContext, "view_baca_surat", "topic_name", intent.extras!!.getString("title")!!.lowercase(Locale.getDefault()).replace(" ", "_"))
    }

    private fun setOnClick() {
        binding.btnShare.setOnClickListener(this)
        binding.btnNext.setOnClickListener(this)
        binding.btnReviewJourney.setOnClickListener(this)
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.btn_share -> {
                Helper.sendAmplitude(applicationContext, "click_share_surat", "topic_name", intent.extras!!.getString("title")!!.lowercase(Locale.getDefault()).replace(" ", "_"))
                // The share button is hidden when tapped and made visible again in onResume, once
                // the activity is back in the foreground.
                binding.btnShare.setVisibility(View.GONE)
                shareImageUri()
            }
            // Next goes through onBackPressed, so it returns the same wantJourney result as the
            // back key.
            R.id.btn_next -> onBackPressed()
            R.id.btn_review_journey -> {
                val i = Intent(applicationContext, ReviewJourneyActivity::class.java)
                i.putExtra("journey", true)
                i.putExtra("cover", intent.extras!!.getString("link"))
                i.putExtra("title", intent.extras!!.getString("title"))
                i.putExtra("id_program", intent.extras!!.getString("journey"))
                // Request code 1 ties the review screen's result to the check in onActivityResult.
                startActivityForResult(i, 1)
            }
        }
    }

    /**
     * Back does not call super; it always finishes with RESULT_OK and wantJourney set to true.
     */
    override fun onBackPressed() {
        val intent = Intent()
        intent.putExtra("wantJourney", true)
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // This screen also closes only when the review screen returns RESULT_OK with a wantJourney
        // extra, and it passes wantJourney on; the value of that extra is not read.
        if (requestCode == 1) {
            if (resultCode == Activity.RESULT_OK) {
                if (data != null) {
                    if (data.extras != null) {
                        if (data.hasExtra("wantJourney")) {
                            val intent = Intent()
                            intent.putExtra("wantJourney", true)
                            setResult(Activity.RESULT_OK, intent)
                            finish()
                        }
                    }
                }
            }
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

    override fun setupJourneySurat(data: JourneySurat.DataResult) {
        binding.tvPesan.setText(data.message)
        binding.tvName.setText(data.journey.creator)
        binding.tvDesc.setText(data.journey.creatorRole)

        Glide.with(applicationContext)
            .load(data.journey.creatorImageLink)
            .into(binding.imgPp)
    }

    /**
     * Captures the message layout's drawing cache as a bitmap, writes it as a PNG into the public
     * Pictures directory and sends it in an ACTION_SEND intent through a FileProvider URI.
     */
    private fun shareImageUri() {
        val builder = StrictMode.VmPolicy.Builder()
        // This replaces the process-wide VM policy with one that has no checks enabled.
        StrictMode.setVmPolicy(builder.build())
        val v = findViewById<LinearLayout>(R.id.ln_message)
        v.isDrawingCacheEnabled = true
        v.buildDrawingCache()
        val b = v.drawingCache
        val bytes = ByteArrayOutputStream()
        b.compress(Bitmap.CompressFormat.JPEG, 100, bytes)
        val root = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).toString()
        val myDir = File(root)
        myDir.mkdirs()

        // The name uses a random number from 0 to 9999, such as IMG_42.png; if a file with that
        // name already exists, it is shared as it is and not rewritten.
        val fname = "IMG_" + Random().nextInt(10000) + ".png"
        val file = File(myDir, fname)
        if (!file.exists()) {
            try {
                val out = FileOutputStream(file)
                b.compress(Bitmap.CompressFormat.PNG, 100, out)
                out.flush()
                out.close()
            } catch (io: Exception) {
                io.printStackTrace()
                Helper.showToast(applicationContext, "Gagal menyimpan gambar")
                // Returning here skips the share when the PNG could not be written.
                return
            }

        }
        try {
            val share = Intent(Intent.ACTION_SEND)
            // The authority is the package name plus ".provider" and must match a FileProvider
            // declared under that authority; otherwise getUriForFile throws and the catch shows a
            // toast.
            share.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(this, packageName + ".provider", file))
            // The receiving app gets read access to the content URI only through this flag.
            share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            share.type = "image/*"
            startActivity(share)
        } catch (t: Exception) {
            t.printStackTrace()
            Helper.showToast(applicationContext, "File tidak ditemukan")
        }
    }

    override fun onResume() {
        super.onResume()
        binding.btnShare.setVisibility(View.VISIBLE)
    }

}
