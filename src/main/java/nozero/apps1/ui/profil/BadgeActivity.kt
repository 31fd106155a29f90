/*
 * Shows three rows of badges (streak, menit and sesi), each with three image slots, and lets the
 * user open a full list or share one earned badge as an image. On start it asks BadgePresenter for
 * all three lists. Each list arrives through a BadgeContract.View callback that sorts it by
 * requirement, picks the three badges for the slots, greys out the unearned ones and stores the
 * earned, shown ones in a matching Active list. Slot taps read that list by slot index, so a tap
 * only reacts after its callback has run and only on an earned slot. A share copies the badge from
 * its dialog into a hidden layout, makes it visible, captures it as a bitmap after a short delay,
 * writes it to the public Pictures folder and sends it through FileProvider with an ACTION_SEND
 * intent.
 */
package nozero.apps1.ui.profil

import android.app.Dialog
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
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
import com.bumptech.glide.Glide
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.util.Random
import nozero.apps1.R
import nozero.apps1.base.BaseActivity
import nozero.apps1.data.model.finishmeditation.BadgeDay2
import nozero.apps1.databinding.ActivityLencanaBinding
import nozero.apps1.utils.Helper

class BadgeActivity : BaseActivity(), BadgeContract.View, View.OnClickListener {
    /**
     * These hold the full requirement-sorted lists for the three rows. Each callback replaces its
     * list, and the view-all buttons pass it whole to StreakListActivity. Each list stays empty
     * until the presenter's result arrives, so a view-all tap before then sends an empty list.
     */
    private var badgeStreak: ArrayList<BadgeDay2.Datum> = arrayListOf()
    private var badgeMenit: ArrayList<BadgeDay2.Datum> = arrayListOf()
    private var badgeSesi: ArrayList<BadgeDay2.Datum> = arrayListOf()
    /**
     * These hold the earned badges in slot order, as chosen by shownBadges. Slot n in a row opens
     * entry n-1, and a slot with no entry ignores taps. The lists are cleared and refilled in
     * place and are never reassigned.
     */
    var badgeStreakActive: ArrayList<BadgeDay2.Datum> = arrayListOf()
    var badgeMenitActive: ArrayList<BadgeDay2.Datum> = arrayListOf()
    var badgeSesiActive: ArrayList<BadgeDay2.Datum> = arrayListOf()
    private lateinit var badgePresenter: BadgePresenter
    private lateinit var binding: ActivityLencanaBinding

    /**
     * Click listeners are set before the presenter is asked for the session, minute and day lists.
     * Each list lands in its own setter below, and the slots do nothing until then because their
     * Active lists are still empty.
     */
    override fun onMain(savedInstanceState: Bundle?) {
        binding = ActivityLencanaBinding.inflate(layoutInflater)
        setContentView(binding.root)
        badgePresenter = BadgePresenter(applicationContext, this, this)
        setClick()
        badgePresenter.getBadgeSession()
        badgePresenter.getBadgeMinute()
        badgePresenter.getBadgeDay()
    }

    private fun setClick() {
        binding.btnBack.setOnClickListener(this)
        binding.btnViewStreak.setOnClickListener(this)
        binding.btnViewMenit.setOnClickListener(this)
        binding.btnViewSesi.setOnClickListener(this)
        /* streak */
        binding.lnStreak1.setOnClickListener(this)
        binding.lnStreak2.setOnClickListener(this)
        binding.lnStreak3.setOnClickListener(this)
        /* menit */
        binding.lnMenit1.setOnClickListener(this)
        binding.lnMenit2.setOnClickListener(this)
        binding.lnMenit3.setOnClickListener(this)
        /* sesi */
        binding.lnSesi1.setOnClickListener(this)
        binding.lnSesi2.setOnClickListener(this)
        binding.lnSesi3.setOnClickListener(this)
    }

    /**
     * The view-all buttons build the same kind of intent: the type string tells StreakListActivity
     * which row it lists, "list" carries the sorted badges, and the request code is always 1. Slot
     * taps check the size first because an Active list can hold zero to three entries. For
     * example, when two of five badges are earned it holds two, so the third slot does nothing.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.btn_back -> onBackPressed()
            R.id.btn_view_streak -> {
                val intent = Intent(this, StreakListActivity::class.java)
                intent.putExtra("type", "streak")
                intent.putParcelableArrayListExtra("list", badgeStreak)
                startActivityForResult(intent, 1)
            }
            R.id.btn_view_menit -> {
                val intent = Intent(this, StreakListActivity::class.java)
                intent.putExtra("type", "menit")
                intent.putParcelableArrayListExtra("list", badgeMenit)
                startActivityForResult(intent, 1)
            }
            R.id.btn_view_sesi -> {
                val intent = Intent(this, StreakListActivity::class.java)
                intent.putExtra("type", "sesi")
                intent.putParcelableArrayListExtra("list", badgeSesi)
                startActivityForResult(intent, 1)
            }
            R.id.ln_streak1 -> {
                if (badgeStreakActive.size > 0)
                    showLencana(badgeStreakActive[0])
            }
            R.id.ln_streak2 -> {
                if (badgeStreakActive.size > 1)
                    showLencana(badgeStreakActive[1])
            }
            R.id.ln_streak3 -> {
                if (badgeStreakActive.size > 2)
                    showLencana(badgeStreakActive[2])
            }
            R.id.ln_menit1 -> {
                if (badgeMenitActive.size > 0)
                    showLencana(badgeMenitActive[0])
            }
            R.id.ln_menit2 -> {
                if (badgeMenitActive.size > 1)
                    showLencana(badgeMenitActive[1])
            }
            R.id.ln_menit3 -> {
                if (badgeMenitActive.size > 2)
                    showLencana(badgeMenitActive[2])
            }
            R.id.ln_sesi1 -> {
                if (badgeSesiActive.size > 0)
                    showLencana(badgeSesiActive[0])
            }
            R.id.ln_sesi2 -> {
                if (badgeSesiActive.size > 1)
                    showLencana(badgeSesiActive[1])
            }
            R.id.ln_sesi3 -> {
                if (badgeSesiActive.size > 2)
                    showLencana(badgeSesiActive[2])
            }

        }
    }

    /**
     * Maps the presenter's loading flag onto the progress dialog from BaseActivity.
     */
    override fun showProgressDialog(show: Boolean) {
        if (show)
            showDialog()
        else hideDialog()
    }

    /**
     * The second and third slots are filled only when the list holds that many badges. Entries are
     * ordered by requirement, so the earned ones come first when progress is made in order.
     */
    override fun setupDataBadgeDay(badgeDay: ArrayList<BadgeDay2.Datum>) {
        badgeStreak = arrayListOf()
        // sortedBy is stable, so badges with the same requirement keep the order they were
        // delivered in.
        val sorted = badgeDay.sortedBy { it.requirement }
        badgeStreak.addAll(sorted)
        val badgeFinish = arrayListOf<BadgeDay2.Datum>()
        // Collects the earned badges in requirement order. The slots shown from it are stored
        // below for the tap handlers.
        for (i in sorted.indices) {
            if (sorted[i].status) {
                badgeFinish.add(sorted[i])
                if (Helper.isLog())
                    Log.e("tag", "======== noted: setupDataBadgeDay ${sorted[i].name}")
            }
        }
        // The label counts earned badges over the total, so 3 earned out of 5 reads (3/5).
        binding.btnViewStreak.text = "Lihat Semua (${badgeFinish.size}/${sorted.size})"
        // Each slot first shows the badge at its sorted position, greyed out, using linkS3 when it
        // is not null and getmLinks33 otherwise. sorted[0] is read without a check, so the list
        // must hold at least one badge. The when block below then overrides the slots that should
        // show earned badges.
        Glide.with(applicationContext).load(if (sorted[0].linkS3 != null) sorted[0].linkS3 else sorted[0].getmLinks33()).into(binding.imgStreak1)
        setLocked(binding.imgStreak1)
        binding.tvStreak1.text = sorted[0].name
        // When the list is shorter, slots 2 and 3 are left as they were.
        if (sorted.size > 1) {
        Glide.with(applicationContext).load(if (sorted[1].linkS3 != null) sorted[1].linkS3 else sorted[1].getmLinks33()).into(binding.imgStreak2)
        setLocked(binding.imgStreak2)
        binding.tvStreak2.text = sorted[1].name
        }
        if (sorted.size > 2) {
        Glide.with(applicationContext).load(if (sorted[2].linkS3 != null) sorted[2].linkS3 else sorted[2].getmLinks33()).into(binding.imgStreak3)
        setLocked(binding.imgStreak3)
        binding.tvStreak3.text = sorted[2].name
        }
        // Branch order matters. With one or two earned, only the leading slots are unlocked, even
        // when that is every badge. So the all-earned branch only runs from three earned up, where
        // sorted.size - 3 is a valid index.
        if (badgeFinish.size > 0) {
            when {
                badgeFinish.size == 1 -> {
                    setUnlocked(binding.imgStreak1)
                }
                badgeFinish.size == 2 -> {
                    setUnlocked(binding.imgStreak1)
                    setUnlocked(binding.imgStreak2)
                }
                // When all are earned, the row shows the three highest requirements in colour;
                // with five badges that is indices 2, 3 and 4. This branch loads linkS3 with no
                // fallback.
                badgeFinish.size == sorted.size -> {
                    Glide.with(applicationContext).load(sorted[sorted.size - 3].linkS3).into(binding.imgStreak1)
                    binding.tvStreak1.text = sorted[sorted.size - 3].name
                    Glide.with(applicationContext).load(sorted[sorted.size - 2].linkS3).into(binding.imgStreak2)
                    binding.tvStreak2.text = sorted[sorted.size - 2].name
                    Glide.with(applicationContext).load(sorted[sorted.size - 1].linkS3).into(binding.imgStreak3)
                    binding.tvStreak3.text = sorted[sorted.size - 1].name
                    setUnlocked(binding.imgStreak1)
                    setUnlocked(binding.imgStreak2)
                    setUnlocked(binding.imgStreak3)
                }
                else -> {
                    // With three or more earned but not all, slots 1 and 2 show the last two
                    // earned and slot 3 previews sorted[badgeFinish.size], kept grey. Example:
                    // requirements 3, 7, 14, 30, 60 with the first three earned gives 7 and 14 in
                    // colour and 30 locked. That index is the next badge only when the earned ones
                    // form a prefix of the sorted list.
                    Glide.with(applicationContext).load(badgeFinish[badgeFinish.size - 2].linkS3).into(binding.imgStreak1)
                    binding.tvStreak1.text = badgeFinish[badgeFinish.size - 2].name
                    Glide.with(applicationContext).load(badgeFinish[badgeFinish.size - 1].linkS3).into(binding.imgStreak2)
                    binding.tvStreak2.text = badgeFinish[badgeFinish.size - 1].name
                    Glide.with(applicationContext).load(sorted[badgeFinish.size].getmLinks33()).into(binding.imgStreak3)
                    binding.tvStreak3.text = sorted[badgeFinish.size].name
                    setUnlocked(binding.imgStreak1)
                    setUnlocked(binding.imgStreak2)
                    setLocked(binding.imgStreak3)
                }
            }
        }
        // The list is refreshed after the slots are drawn, so the tap handlers see exactly the
        // badges now shown in colour.
        badgeStreakActive.clear()
        badgeStreakActive.addAll(shownBadges(sorted, badgeFinish))
    }

    /**
     * Uses the same slot logic as setupDataBadgeDay for the menit row. Here sorted[1] and
     * sorted[2] are read without a size check, so this list must hold at least three badges.
     */
    override fun setBadgeMinute(badgeDay: ArrayList<BadgeDay2.Datum>) {
        badgeMenit = arrayListOf()
        val sorted = badgeDay.sortedBy { it.requirement }
        badgeMenit.addAll(sorted)
        val badgeFinish = arrayListOf<BadgeDay2.Datum>()
        for (i in sorted.indices) {
            if (sorted[i].status) {
                badgeFinish.add(sorted[i])
                if (Helper.isLog())
                    Log.e("tag", "======== noted: setBadgeMinute ${sorted[i].name}")
            }
        }
        binding.btnViewMenit.text = "Lihat Semua (${badgeFinish.size}/${sorted.size})"
        Glide.with(applicationContext).load(if (sorted[0].linkS3 != null) sorted[0].linkS3 else sorted[0].getmLinks33()).into(binding.imgMenit1)
        setLocked(binding.imgMenit1)
        binding.tvMenit1.text = sorted[0].name
        Glide.with(applicationContext).load(if (sorted[1].linkS3 != null) sorted[1].linkS3 else sorted[1].getmLinks33()).into(binding.imgMenit2)
        setLocked(binding.imgMenit2)
        binding.tvMenit2.text = sorted[1].name
        Glide.with(applicationContext).load(if (sorted[2].linkS3 != null) sorted[2].linkS3 else sorted[2].getmLinks33()).into(binding.imgMenit3)
        setLocked(binding.imgMenit3)
        binding.tvMenit3.text = sorted[2].name
        if (badgeFinish.size > 0) {
            when {
                badgeFinish.size == 1 -> {
                    setUnlocked(binding.imgMenit1)
                }
                badgeFinish.size == 2 -> {
                    setUnlocked(binding.imgMenit1)
                    setUnlocked(binding.imgMenit2)
                }
                badgeFinish.size == sorted.size -> {
                    Glide.with(applicationContext).load(sorted[sorted.size - 3].linkS3).into(binding.imgMenit1)
                    binding.tvMenit1.text = sorted[sorted.size - 3].name
                    Glide.with(applicationContext).load(sorted[sorted.size - 2].linkS3).into(binding.imgMenit2)
                    binding.tvMenit2.text = sorted[sorted.size - 2].name
                    Glide.with(applicationContext).load(sorted[sorted.size - 1].linkS3).into(binding.imgMenit3)
                    binding.tvMenit3.text = sorted[sorted.size - 1].name
                    setUnlocked(binding.imgMenit1)
                    setUnlocked(binding.imgMenit2)
                    setUnlocked(binding.imgMenit3)
                }
                else -> {
                    Glide.with(applicationContext).load(badgeFinish[badgeFinish.size - 2].linkS3).into(binding.imgMenit1)
                    binding.tvMenit1.text = badgeFinish[badgeFinish.size - 2].name
                    Glide.with(applicationContext).load(badgeFinish[badgeFinish.size - 1].linkS3).into(binding.imgMenit2)
                    binding.tvMenit2.text = badgeFinish[badgeFinish.size - 1].name
                    Glide.with(applicationContext).load(sorted[badgeFinish.size].getmLinks33()).into(binding.imgMenit3)
                    binding.tvMenit3.text = sorted[badgeFinish.size].name
                    setUnlocked(binding.imgMenit1)
                    setUnlocked(binding.imgMenit2)
                    setLocked(binding.imgMenit3)
                }
            }
        }
        badgeMenitActive.clear()
        badgeMenitActive.addAll(shownBadges(sorted, badgeFinish))
    }

    /**
     * Uses the same slot logic as setupDataBadgeDay for the sesi row. Here too, sorted[1] and
     * sorted[2] are read without a check, so at least three badges are required.
     */
    override fun setBadgeSession(badgeDay: ArrayList<BadgeDay2.Datum>) {
        badgeSesi = arrayListOf()
        val sorted = badgeDay.sortedBy { it.requirement }
        badgeSesi.addAll(sorted)
        val badgeFinish = arrayListOf<BadgeDay2.Datum>()
        for (i in sorted.indices) {
            if (sorted[i].status) {
                badgeFinish.add(sorted[i])
                if (Helper.isLog())
                    Log.e("tag", "======== noted: setBadgeSession ${sorted[i].name}")
            }
        }
        binding.btnViewSesi.text = "Lihat Semua (${badgeFinish.size}/${sorted.size})"
        Glide.with(applicationContext).load(if (sorted[0].linkS3 != null) sorted[0].linkS3 else sorted[0].getmLinks33()).into(binding.imgSesi1)
        setLocked(binding.imgSesi1)
        binding.tvSesi1.text = sorted[0].name
        Glide.with(applicationContext).load(if (sorted[1].linkS3 != null) sorted[1].linkS3 else sorted[1].getmLinks33()).into(binding.imgSesi2)
        setLocked(binding.imgSesi2)
        binding.tvSesi2.text = sorted[1].name
        Glide.with(applicationContext).load(if (sorted[2].linkS3 != null) sorted[2].linkS3 else sorted[2].getmLinks33()).into(binding.imgSesi3)
        setLocked(binding.imgSesi3)
        binding.tvSesi3.text = sorted[2].name
        if (badgeFinish.size > 0) {
            when {
                badgeFinish.size == 1 -> {
                    setUnlocked(binding.imgSesi1)
                }
                badgeFinish.size == 2 -> {
                    setUnlocked(binding.imgSesi1)
                    setUnlocked(binding.imgSesi2)
                }
                badgeFinish.size == sorted.size -> {
                    Glide.with(applicationContext).load(sorted[sorted.size - 3].linkS3).into(binding.imgSesi1)
                    binding.tvSesi1.text = sorted[sorted.size - 3].name
                    Glide.with(applicationContext).load(sorted[sorted.size - 2].linkS3).into(binding.imgSesi2)
                    binding.tvSesi2.text = sorted[sorted.size - 2].name
                    Glide.with(applicationContext).load(sorted[sorted.size - 1].linkS3).into(binding.imgSesi3)
                    binding.tvSesi3.text = sorted[sorted.size - 1].name
                    setUnlocked(binding.imgSesi1)
                    setUnlocked(binding.imgSesi2)
                    setUnlocked(binding.imgSesi3)
                }
                else -> {
                    Glide.with(applicationContext).load(badgeFinish[badgeFinish.size - 2].linkS3).into(binding.imgSesi1)
                    binding.tvSesi1.text = badgeFinish[badgeFinish.size - 2].name
                    Glide.with(applicationContext).load(badgeFinish[badgeFinish.size - 1].linkS3).into(binding.imgSesi2)
                    binding.tvSesi2.text = badgeFinish[badgeFinish.size - 1].name
                    Glide.with(applicationContext).load(sorted[badgeFinish.size].getmLinks33()).into(binding.imgSesi3)
                    binding.tvSesi3.text = sorted[badgeFinish.size].name
                    setUnlocked(binding.imgSesi1)
                    setUnlocked(binding.imgSesi2)
                    setLocked(binding.imgSesi3)
                }
            }
        }
        badgeSesiActive.clear()
        badgeSesiActive.addAll(shownBadges(sorted, badgeFinish))
    }

    /**
     * Greys the image by setting saturation to 0 and draws it at half opacity (128 of 255). Every
     * slot passes through this before the when block, so a slot left untouched there reads as not
     * earned.
     */
    fun setLocked(v: ImageView) {
        val matrix = ColorMatrix()
        matrix.setSaturation(0f)
        val filter = ColorMatrixColorFilter(matrix)
        v.colorFilter = filter
        v.imageAlpha = 128
    }

    /**
     * Clears the filter and restores full opacity (255), undoing setLocked. It changes only how
     * the image is drawn, not which image is loaded.
     */
    fun setUnlocked(v: ImageView) {
        v.colorFilter = null
        v.imageAlpha = 255
    }

    /**
     * Returns the earned badges in the order they are shown in the slots, leaving out locked slots.
     */
    private fun shownBadges(sorted: List<BadgeDay2.Datum>, badgeFinish: List<BadgeDay2.Datum>): List<BadgeDay2.Datum> = when {
        // With up to two earned, they sit in slots 1 and 2 in order. With all earned (three or
        // more), it returns the last three sorted, matching the all-earned branch. Otherwise it
        // returns only the last two earned, because slot 3 then holds a locked preview; for
        // example, 4 of 6 earned returns earned entries 2 and 3.
        badgeFinish.size <= 2 -> badgeFinish
        badgeFinish.size == sorted.size -> sorted.subList(sorted.size - 3, sorted.size)
        else -> badgeFinish.subList(badgeFinish.size - 2, badgeFinish.size)
    }

    /**
     * Opens a modal for one earned badge. setCancelable(false) means back presses and outside taps
     * do nothing, so only the two buttons close it.
     */
    fun showLencana(lencana: BadgeDay2.Datum) {
        val dialog = Dialog(this)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setCancelable(false)
        dialog.setContentView(R.layout.custom_dialog)
        // Replaces the window's default background with a transparent one, so only the inflated
        // layout's content is drawn.
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        val ivDialog = dialog.findViewById<View>(R.id.iv_dialog) as ImageView
        val tvTitle = dialog.findViewById<View>(R.id.tv_title) as TextView
        val tvDetail = dialog.findViewById<View>(R.id.tv_detail) as TextView
        val btnNext = dialog.findViewById<View>(R.id.btn_next) as Button
        val btnCancel = dialog.findViewById<View>(R.id.btn_cancel) as Button
        Glide.with(applicationContext).load(lencana.linkS3).into(ivDialog)
        tvTitle.setText(lencana.name)
        tvDetail.setText(lencana.description)

        btnNext.text = "Bagikan"
        // Sharing copies the badge into the activity's hidden share layout, not the dialog, and
        // makes that layout visible, because shareImageUri captures it by id.
        btnNext.setOnClickListener {
            dialog.dismiss()
            Glide.with(applicationContext).load(lencana.linkS3).into(binding.imgShare)
            binding.tvText2.setText(lencana.name)
            binding.tvDesc2.setText(lencana.description)
            binding.shareLencanaList.visibility = View.VISIBLE
            // give the share layout time to render before capturing it
            Handler().postDelayed({
                shareImageUri()
            }, 500)
        }

        btnCancel.text = "Tutup"
        btnCancel.setOnClickListener {
            dialog.dismiss()
        }
        dialog.show()
    }

    private fun shareImageUri() {
        // The share event is recorded through Helper before any other work, so it is sent even
        // when saving fails.
        Helper.sendAmplitude(applicationContext, "share_statistik", "content", "lencana")
        val builder = StrictMode.VmPolicy.Builder()
        // A VmPolicy built with no options replaces the process-wide policy with one that detects
        // nothing.
        StrictMode.setVmPolicy(builder.build())

        var iv = findViewById<LinearLayout>(R.id.share_lencana_list)
        // The drawing cache turns the now visible layout into a bitmap, so bm holds what was
        // rendered after the 500 ms delay.
        iv.isDrawingCacheEnabled = true
        iv.buildDrawingCache()
        val bm = iv.drawingCache
        val stream = ByteArrayOutputStream()
        bm.compress(Bitmap.CompressFormat.JPEG, 100, stream)
        val _path = Environment.getExternalStoragePublicDirectory(
            Environment.DIRECTORY_PICTURES).toString()

        val myDir = File(_path)
        myDir.mkdirs()
        // The file name carries a random number from 0 to 9999 and is written as PNG at quality
        // 100.
        val fname = "IMG_" + Random().nextInt(10000) + ".png"
        val file = File(myDir, fname)
        // A write failure shows a toast and returns before any intent is built.
        if (!file.exists()) {
            try {
                val out = FileOutputStream(file)
                bm.compress(Bitmap.CompressFormat.PNG, 100, out)
                out.flush()
                out.close()
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
                Helper.showToast(applicationContext, "Gagal menyimpan gambar")
                return
            }
        }

        try {
            val intent = Intent(Intent.ACTION_SEND)
            // FileProvider returns a content URI under the authority packageName + ".provider",
            // and FLAG_GRANT_READ_URI_PERMISSION lets the receiving app read it.
            intent.putExtra(
                Intent.EXTRA_STREAM, FileProvider
                    .getUriForFile(
                        this, packageName + ".provider", file
                    )
            )
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            intent.type = "image/*"
            startActivity(intent)
            // The share layout is hidden again only after startActivity returns; if building or
            // starting the intent throws, a toast is shown instead.
            iv.visibility = View.GONE
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
            Helper.showToast(applicationContext, "File tidak ditemukan")
        }
    }

}
