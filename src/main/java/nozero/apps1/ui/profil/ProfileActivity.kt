/*
 * Shows the user's profile screen: name, email and avatar read through Helper.getDecrypt, streak
 * and lucky-point statistics, the three leading badges and the first three mindfulness cards.
 * onMain builds the view, routes every clickable view to the single onClick dispatcher and asks
 * ProfilePresenter for statistics, badges and cards. The contract callbacks (setStatistic,
 * setLastBadge, setupDataBadgeDay, setupMindfull) fill the views and keep lastBadge and cardList
 * for later taps. Child screens are started for a result, and onActivityResult either turns their
 * extras into this activity's own result before finishing, or reloads the data. Sharing makes a
 * hidden layout visible, waits 500 ms, then renders it to an image file and sends it with
 * ACTION_SEND.
 */
package nozero.apps1.ui.profil

import android.app.Activity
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
import android.view.Gravity
import android.view.View
import android.view.Window
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider

import com.bumptech.glide.Glide
import com.pixplicity.easyprefs.library.Prefs

import io.github.douglasjunior.androidSimpleTooltip.SimpleTooltip

import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.Serializable
import java.util.Random

import me.relex.circleindicator.CircleIndicator

import nozero.apps1.R
import nozero.apps1.base.BaseActivity
import nozero.apps1.data.model.finishmeditation.BadgeClaim
import nozero.apps1.data.model.finishmeditation.BadgeDay2
import nozero.apps1.data.model.finishmeditation.MindfullCard
import nozero.apps1.data.model.profil.UpdateFoto
import nozero.apps1.databinding.ActivityProfileBinding
import nozero.apps1.ui.reward.RewardActivity
import nozero.apps1.ui.setting.LanggananActivity
import nozero.apps1.ui.setting.SettingActivity
import nozero.apps1.ui.splash.SplashScreenActivity
import nozero.apps1.utils.Helper

import org.json.JSONObject

import pl.aprilapps.easyphotopicker.DefaultCallback
import pl.aprilapps.easyphotopicker.EasyImage
import pl.aprilapps.easyphotopicker.MediaFile
import pl.aprilapps.easyphotopicker.MediaSource

class ProfileActivity() : BaseActivity(), View.OnClickListener, ProfileContract.View {

    /**
     * Nullable because it is built only when the picker opens; onActivityResult builds a fresh one
     * if it is still null when the picker's result arrives.
     */
    private var easyImage: EasyImage? = null
    /**
     * Assigned in onMain; the wantRefresh branch of onActivityResult checks isInitialized before
     * using it and creates it if needed.
     */
    private lateinit var profilePresenter: ProfilePresenter
    private lateinit var binding: ActivityProfileBinding
    /**
     * Claimed badges sorted by badgeId, replaced as a whole on each setLastBadge call. The
     * ln_streak taps read positions 0 to 2 and check the size first, so a slot with no badge
     * behind it ignores taps.
     */
    var lastBadge = ArrayList<BadgeClaim.Datum>()
    /**
     * Kept as an ArrayList so it can be handed to CardListActivity as a Serializable extra; the
     * ln_card taps index into it.
     */
    private var cardList = ArrayList<MindfullCard.DataResult>()
    /**
     * Parallel to tooltipText: tour page n anchors tooltipText[n] at the view viewTooltip[n].
     * showTooltipPage takes the page count from viewTooltip.size, so both arrays must keep the
     * same length (four).
     */
    private val viewTooltip = arrayOf(
        R.id.ln_streak,
        R.id.ln_lucky,
        R.id.lencana_layout,
        R.id.card_layout
    )
    private val tooltipText = arrayOf(
        "Streak harian akan bertambah apabila kamu bisa meditasi rutin setiap hari. " +
                "Apabila melewatkan 1 hari saja, maka streak harian akan kembali menjadi 0.",
        "Kamu bisa memutar Lucky Spin dan mendapatkan hadiah menarik dengan melengkapi " +
                "3 kali streak harian.",
        "Dapatkan lencana ini dengan memenuhi target streak harian ataupun menit & sesi tertentu.",
        "Kamu bisa mendapatkan kesempatan untuk mengoleksi mindfulness card dengan memainkan " +
                "lucky spin."
    )

    /**
     * binding must be inflated before setOnClick and initProfile, which both read it; the click
     * handlers only read lastBadge and cardList with size checks, so taps before any data arrives
     * do nothing.
     */
    override fun onMain(savedInstanceState: Bundle?) {
        binding = ActivityProfileBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // A missing is_member key counts as false, so the subscription row is hidden unless
        // membership was stored as true.
        if (!Prefs.getBoolean("is_member", false)) {
            binding.lnLangganan.visibility = View.GONE
        } else {
            binding.lnLangganan.visibility = View.VISIBLE
        }
        setOnClick()
        initProfile()

        // setLastBadge and setupDataBadgeDay both write the same three streak slots, so for any
        // slot both touch, whichever callback runs later decides what is shown.
        profilePresenter = ProfilePresenter(applicationContext, this, this)
        profilePresenter.getStatistic()
        profilePresenter.getBadgeLastDay()
        profilePresenter.getMindfullCard()
        Helper.logFirebaseEvent(
            applicationContext,
            "main_menu_profil",
            "Main Menu Profil"
        )

        // Debug-only dump of the seven tooltip flags, each read with false as its default.
        if (Helper.isLog) {
            Log.e(
                "tag", "======== value profile " + Prefs.getBoolean(
                    "tooltip_home",
                    false
                ) + "===" +
                        Prefs.getBoolean("tooltip_meditasi", false) + "===" + Prefs.getBoolean(
                    "tooltip_konseling",
                    false
                ) +
                        "===" + Prefs.getBoolean("tooltip_profile", false) + "===" + Prefs.getBoolean(
                    "tooltip_reward",
                    false
                ) +
                        "===" + Prefs.getBoolean("tooltip_journal", false) + "===" + Prefs.getBoolean(
                    "tooltip_journey",
                    false
                )
            )
        }
    }

    /**
     * The same stored user value is written to tvName and to both tvNamaStreak views.
     */
    private fun initProfile() {
        binding.tvEmail.setText(Helper.getDecrypt("email"))
        binding.tvName.setText(Helper.getDecrypt("user"))
        // The avatar is loaded only when the stored value is not the empty string; otherwise
        // ivProfile keeps its layout image.
        if (Helper.getDecrypt("avatar") != "")
            Glide.with(applicationContext).load(Helper.getDecrypt("avatar"))
                .into(binding.ivProfile)
        binding.tvNamaStreak.setText(Helper.getDecrypt("user"))
        binding.tvNamaStreak2.setText(Helper.getDecrypt("user"))
    }

    /**
     * Every view gets this activity as its listener, so onClick tells them apart by view id.
     */
    private fun setOnClick() {
        binding.btnSetting.setOnClickListener(this)
        binding.ivProfile.setOnClickListener(this)
        binding.btnViewAllLencana.setOnClickListener(this)
        binding.btnBack.setOnClickListener(this)
        binding.btnReferal.setOnClickListener(this)
        binding.btnViewCard.setOnClickListener(this)
        binding.infoStreak.setOnClickListener(this)
        binding.infoLucky.setOnClickListener(this)
        binding.infoCard.setOnClickListener(this)
        binding.imgLucky.setOnClickListener(this)
        binding.lnShare.setOnClickListener(this)
        binding.lnStreak1.setOnClickListener(this)
        binding.lnStreak2.setOnClickListener(this)
        binding.lnStreak3.setOnClickListener(this)
        binding.lnCard1.setOnClickListener(this)
        binding.lnCard2.setOnClickListener(this)
        binding.lnCard3.setOnClickListener(this)
        binding.lnLangganan.setOnClickListener(this)
    }

    /**
     * Maps the contract's show/hide flag onto BaseActivity's showDialog and hideDialog.
     */
    override fun showProgressDialog(show: Boolean) {
        if (show) showDialog()
        else hideDialog()
    }

    /**
     * Set by the picker callback in onActivityResult; postFotoProfil dereferences it with !!, so
     * it must be non-null before that call.
     */
    var selectedImagePath: String? = null

    /**
     * A new picker is built on every tap: single selection, images not copied to the public
     * gallery. Its result comes back through onActivityResult.
     */
    private fun changeImage() {
        easyImage = EasyImage.Builder(applicationContext)
            .setCopyImagesToPublicGalleryFolder(false)
            .setFolderName("appImage")
            .allowMultiple(false)
            .build()

        easyImage!!.openGallery(this)
    }

    fun postFotoProfil() {
        // selectedImagePath has already passed through Helper.decodeFile in the picker callback,
        // so the image goes through the 1200 by 1200 decode a second time here before it is
        // uploaded.
        val compresedImageFile = Helper.decodeFile(selectedImagePath!!, 1200, 1200)
        val file = File(compresedImageFile)
        // The local file is shown before postPhotoProfile is called, so the new avatar appears
        // without waiting for the upload's response.
        Glide.with(applicationContext).load(selectedImagePath!!).into(binding.ivProfile)
        profilePresenter.postPhotoProfile(file)
    }

    override fun setupPhotoProfile(data: UpdateFoto) {
        Helper.showToast(applicationContext, "Foto berhasil diupdate")
        // Storing the returned link under avatar means the next initProfile loads the uploaded
        // image instead of the local file.
        Helper.saveEncrypt("avatar", data.link)
    }

    /**
     * Request codes: 5 is used only for SettingActivity, 1 for every other child screen;
     * onActivityResult branches on these two values.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.btn_back -> {
                onBackPressed()
            }
            R.id.btn_setting -> {
                Helper.logFirebaseEvent(
                    applicationContext,
                    "click_icon_setting",
                    "Click Icon Setting"
                )
                // Only this launch uses code 5, so wantLogout is acted on only when it comes back
                // from settings.
                startActivityForResult(
                    Intent(this, SettingActivity::class.java),
                    5)
            }
            R.id.btn_view_all_lencana -> {
                Helper.logFirebaseEvent(
                    applicationContext,
                    "click_lihat_semua_lencana",
                    "Click Lihat Semua Lencana"
                )
                startActivity(Intent(this,BadgeActivity::class.java))
            }
            R.id.iv_profile -> {
                changeImage()
            }
            R.id.btn_referal -> {
                startActivityForResult(Intent(this,RewardActivity::class.java), 1)
            }
            // Returns wantMeditasi without the fromProfil extra that the forwarding branches in
            // onActivityResult add.
            R.id.btn_meditasi -> {
                val result = Intent()
                result.putExtra("wantMeditasi",true)
                setResult(Activity.RESULT_OK, result)
                finish()
            }
            R.id.btn_view_card -> {
                val pass = Intent(this,CardListActivity::class.java)
                // The child screen gets the list as it stands at the moment of the tap.
                pass.putExtra("list", cardList as Serializable)
                startActivityForResult(pass, 1)
            }
            R.id.info_streak -> startActivityForResult(Intent(this,StreakInfoActivity::class.java), 1)
            R.id.info_lucky -> startActivityForResult(Intent(this,LuckyInfoActivity::class.java), 1)
            R.id.info_card -> startActivityForResult(Intent(this,CardInfoActivity::class.java), 1)
            R.id.img_lucky -> toLuckySpin(false)
            R.id.ln_share -> {
                // The share layout is made visible first; the 500 ms delay gives it time to be
                // laid out and drawn before shareImageUri reads its drawing cache.
                binding.shareStreakProfil.visibility = View.VISIBLE
                Handler().postDelayed({ shareImageUri("streak") }, 500)
            }
            // Each size check makes a tap on an empty slot do nothing; for example, with two
            // badges, ln_streak3 is ignored.
            R.id.ln_streak1 -> if (lastBadge.size > 0) showLencana(lastBadge[0])
            R.id.ln_streak2 -> if (lastBadge.size > 1) showLencana(lastBadge[1])
            R.id.ln_streak3 -> if (lastBadge.size > 2) showLencana(lastBadge[2])
            R.id.ln_langganan -> startActivityForResult(Intent(this,LanggananActivity::class.java), 1)
            R.id.ln_card1 -> if (cardList.size > 0) showCard(cardList[0])
            R.id.ln_card2 -> if (cardList.size > 1) showCard(cardList[1])
            R.id.ln_card3 -> if (cardList.size > 2) showCard(cardList[2])
        }
    }

    override fun showInternetDialog() {
        showConnectionFailedDialog()
    }

    /**
     * Reads day, session, minute and luckyPoint in order. A missing or non-integer key throws a
     * JSONException caught below, keeping whatever was set before it; if only minute is missing,
     * day and session are shown and the lucky points are not updated.
     */
    override fun setStatistic(data: JSONObject) {
        val set = data
        try {
            binding.tvStreakHarian?.text = "${set.getInt("day")}"
            // The share layout's streak number copies the text just shown rather than reading the
            // JSON again.
            binding.tvStreakShare.text = binding.tvStreakHarian.text
            binding.tvText.text = "Streak ${binding.tvStreakHarian.text} Hari berturut-turut"
            binding.tvStreakSesi?.text = "${set.getInt("session")}"
            binding.tvStreakMenit?.text = "${set.getInt("minute")}"

            // All three dots are reset to grey first, then the nested checks colour the first
            // min(poin, 3). For example, poin 2 gives dots 1 and 2 primary, dot 3 grey and the
            // label 2/3; poin 5 colours all three but shows 5/3; zero or a negative value leaves
            // all grey.
            val poin = set.getInt("luckyPoint")
            binding.tvPoin.text = "$poin/3"
            binding.imgPoin1.imageTintList = ContextCompat.getColorStateList(applicationContext,R.color.graycard)
            binding.imgPoin2.imageTintList = ContextCompat.getColorStateList(applicationContext,R.color.graycard)
            binding.imgPoin3.imageTintList = ContextCompat.getColorStateList(applicationContext,R.color.graycard)
            if (poin > 0) {
                binding.imgPoin1.imageTintList = ContextCompat.getColorStateList(applicationContext,R.color.colorPrimary)
                if (poin > 1) {
                    binding.imgPoin2.imageTintList = ContextCompat.getColorStateList(applicationContext,R.color.colorPrimary)
                    if (poin > 2) {
                        binding.imgPoin3.imageTintList = ContextCompat.getColorStateList(applicationContext,R.color.colorPrimary)
                    }
                }
            }

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (Helper.isLog) Log.e("tag", "====== onActivityResult"+ requestCode + "===="+
                data)
        super.onActivityResult(requestCode, resultCode, data)

        // The name is read again on every returned result, whatever the request code, so a value
        // stored while a child screen was open is shown.
        binding.tvName.setText(Helper.getDecrypt("user"))

        // Settings results: wantLogout starts SplashScreenActivity with CLEAR_TASK and NEW_TASK,
        // which clears this task, including this activity, without calling finish here.
        // wantMeditasi is passed back up with fromProfil and this screen finishes.
        if (requestCode == 5 && resultCode == Activity.RESULT_OK &&
            data != null && data.extras != null) {
            if(data?.hasExtra("wantLogout") == true) {
                val refresh = Intent(applicationContext, SplashScreenActivity::class.java)
                refresh.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
                startActivity(refresh)
            }
            if(data?.hasExtra("wantMeditasi") == true) {
                val result = Intent()
                result.putExtra("wantMeditasi",true)
                result.putExtra("fromProfil",true)
                setResult(Activity.RESULT_OK, result)
                finish()
            }
        }

        // Result of the gallery picker opened by changeImage()
        if (requestCode == 34962) {
            if (easyImage == null) {
                easyImage = EasyImage.Builder(applicationContext)
                    .setCopyImagesToPublicGalleryFolder(false)
                    .setFolderName("appImage")
                    .allowMultiple(false)
                    .build()
            }

            // The callback below receives the picked files; failures are only logged, and a cancel
            // leaves the avatar unchanged.
            easyImage!!.handleActivityResult(
                requestCode,
                resultCode,
                data,
                this,
                object : DefaultCallback() {

                    override fun onMediaFilesPicked(imageFiles: Array<MediaFile>, source: MediaSource) {
                        // Only the first file is used, which matches allowMultiple(false); a null
                        // decode result leads to the toast instead of an upload.
                        selectedImagePath = Helper.decodeFile(imageFiles[0].file.path, 1200, 1200)
                        if (selectedImagePath != null) {
                            // Any exception from the preview or upload call is only logged, so the
                            // user sees no message.
                            try {
                                postFotoProfil()
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        } else {
                            Helper.showToast(
                                applicationContext,
                                "Gambar belum ditambah"
                            )
                        }
                    }

                    override fun onImagePickerError(error: Throwable, source: MediaSource) {
                        error.printStackTrace()
                    }

                    override fun onCanceled(source: MediaSource) {
                    }
                })

        }

        // Results from every code-1 child. Several extras can be present at once: if both
        // wantMeditasi and wantKonseling are set, the second setResult replaces the first before
        // the activity closes.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK &&
            data != null && data.extras != null) {
            if(data?.hasExtra("wantMeditasi") == true) {
                val result = Intent()
                result.putExtra("wantMeditasi",true)
                result.putExtra("fromProfil",true)
                setResult(Activity.RESULT_OK, result)
                finish()
            }
            // Reopens the lucky spin with forward set to true, which changes only the analytics
            // source label.
            if(data?.hasExtra("wantLucky") == true) toLuckySpin(true)
            if(data?.hasExtra("wantKonseling") == true) {
                val result = Intent()
                result.putExtra("wantKonseling",true)
                result.putExtra("fromProfil",true)
                setResult(Activity.RESULT_OK, result)
                finish()
            }
            if (data?.hasExtra("wantRefresh") == true) {
                if (Helper.isLog) Log.e("tag","========== noted: wantRefresh luckyspin")
                // The presenter is created here only if onMain has not created it, then all three
                // loads are repeated so the callbacks redraw the screen.
                if (!::profilePresenter.isInitialized) profilePresenter = ProfilePresenter(
                    applicationContext, this, this)
                profilePresenter.getStatistic()
                profilePresenter.getBadgeLastDay()
                profilePresenter.getMindfullCard()
            }
        }
    }

    /**
     * Called from every onResume, but the tour runs once per time tooltip_profile is stored as
     * true, because the flag is cleared before the first page is shown.
     */
    private fun showTooltip() {
        try {
            if (!this@ProfileActivity.isFinishing && Prefs.getBoolean("tooltip_profile",false)) {
                Prefs.putBoolean("tooltip_profile",false)
                showTooltipPage(0)
            }
        } catch (e: NullPointerException) {
            e.printStackTrace()
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * Shows one page of the four-step tour. If the anchor view is missing or the activity is
     * finishing, nothing is shown and the tour stops there.
     */
    private fun showTooltipPage(page: Int) {
        try {
            val targetView = findViewById<LinearLayout>(viewTooltip[page])
            if (!this@ProfileActivity.isFinishing && targetView != null) {
                val tooltip = SimpleTooltip.Builder(this)
                    .anchorView(targetView)
                    .text(tooltipText[page])
                    .backgroundColor(resources.getColor(R.color.colorWhite))
                    .arrowColor(resources.getColor(R.color.colorWhite))
                    .textColor(resources.getColor(R.color.textColor))
                    .gravity(if (page == 2) Gravity.TOP else Gravity.BOTTOM)
                    .contentView(R.layout.tooltip_custom, R.id.tv_tooltip_meditasi)
                    .highlightShape(1)
                    .animated(true)
                    .transparentOverlay(false)
                    .dismissOnOutsideTouch(false)
                    .dismissOnInsideTouch(false)
                    .focusable(true)
                    .build()

                val viewById = tooltip.findViewById<View>(R.id.indicator_tooltip) as CircleIndicator
                // The dot indicator has one dot per anchor, with the current page marked.
                viewById.createIndicators(viewTooltip.size, page)

                if (page == viewTooltip.size-1) tooltip.findViewById<Button>(R.id.btn_tooltip).text = "Selesai"

                // Each button tap dismisses the current tooltip and opens the next page. After the
                // last page nothing further opens.
                tooltip.findViewById<Button>(R.id.btn_tooltip).setOnClickListener {
                    if (tooltip.isShowing) tooltip.dismiss()
                    val incPage = page + 1
                    if (incPage < viewTooltip.size) {
                        // Before the last page (index 3, card_layout), the scroll view moves to
                        // the bottom of lencanaLayout and the next page waits 500 ms so its anchor
                        // is on screen after the scroll; for example, tapping on page 2 gives
                        // incPage 3, which takes this path.
                        if (incPage == viewTooltip.size-1) {
                            binding.nsProfil.smoothScrollTo(0,
                                binding.lencanaLayout.bottom)
                            Handler().postDelayed({ showTooltipPage(page+1) }, 500)
                        } else {
                            showTooltipPage(incPage)
                        }
                    }
                }
                tooltip.show()
            }
        } catch (e: NullPointerException) {
            e.printStackTrace()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Both the system back action and btn_back end here, always returning RESULT_OK with wantHome.
     */
    override fun onBackPressed() {
        val result = Intent()
        result.putExtra("wantHome",true)
        setResult(Activity.RESULT_OK, result)
        finish()
    }

    override fun setLastBadge(list: List<BadgeClaim.Datum>) {
        // Sorted by badgeId ascending. Only the first three fill the slots, but every entry is
        // kept in lastBadge. An empty list leaves the slots as they were and just empties
        // lastBadge.
        val sortedList = list.sortedWith(compareBy { it.badgeId })
        if (sortedList.isNotEmpty()) {
            for (i in sortedList.indices) {
                if (i == 0) {
                    Glide.with(applicationContext).load(sortedList[i].badge.imageActiveLinkS3)
                        .into(binding.imgStreak1)
                    binding.tvStreak1.text = sortedList[i].badge.name
                }
                if (i == 1) {
                    Glide.with(applicationContext).load(sortedList[i].badge.imageActiveLinkS3)
                        .into(binding.imgStreak2)
                    binding.tvStreak2.text = sortedList[i].badge.name
                }
                if (i == 2) {
                    Glide.with(applicationContext).load(sortedList[i].badge.imageActiveLinkS3)
                        .into(binding.imgStreak3)
                    binding.tvStreak3.text = sortedList[i].badge.name
                }
            }
        }
        lastBadge.clear()
        lastBadge.addAll(sortedList)
    }

    override fun setupDataBadgeDay(badgeDay: ArrayList<BadgeDay2.Datum>, ada: Int) {
        // Sorted by requirement ascending; for example, requirements 7, 3 and 14 become 3, 7, 14.
        val sortedList = badgeDay.sortedWith(compareBy { it.requirement })
        // Debug-only log of both image links for each sorted entry.
        for (i in sortedList.indices) {
            if (Helper.isLog) Log.e("tag","===== noted: sorted day"+ sortedList[i].linkS3+
                    "==="+ sortedList[i].getmLinks33())
        }

        if (sortedList.size > 0) {
            // ada chooses the first slot that receives a locked badge. 0 fills slots 1 to 3, 1
            // fills slots 2 and 3, 2 fills slot 3 only, and any other value fills none. Each slot
            // takes the entry at its own position, so with ada 1 and the list 3, 7, 14, slot 2
            // shows the 7 entry and slot 3 the 14 entry.
            if (ada == 0) {
                Glide.with(applicationContext).load(sortedList[0].getmLinks33())
                    .into(binding.imgStreak1)
                setLocked(binding.imgStreak1)
                binding.tvStreak1.text = sortedList[0].name

                // Indexes 1 and 2 are read only when the list is long enough to hold them.
                if (sortedList.size > 1) {
                Glide.with(applicationContext).load(sortedList[1].getmLinks33())
                    .into(binding.imgStreak2)
                setLocked(binding.imgStreak2)
                binding.tvStreak2.text = sortedList[1].name
                }

                if (sortedList.size > 2) {
                Glide.with(applicationContext).load(sortedList[2].getmLinks33())
                    .into(binding.imgStreak3)
                setLocked(binding.imgStreak3)
                binding.tvStreak3.text = sortedList[2].name
                }
            }

            if (ada == 1) {
                if (sortedList.size > 1) {
                Glide.with(applicationContext).load(sortedList[1].getmLinks33())
                    .into(binding.imgStreak2)
                setLocked(binding.imgStreak2)
                binding.tvStreak2.text = sortedList[1].name
                }

                if (sortedList.size > 2) {
                Glide.with(applicationContext).load(sortedList[2].getmLinks33())
                    .into(binding.imgStreak3)
                setLocked(binding.imgStreak3)
                binding.tvStreak3.text = sortedList[2].name
                }
            }

            if (ada == 2 && sortedList.size > 2) {
                Glide.with(applicationContext).load(sortedList[2].getmLinks33())
                    .into(binding.imgStreak3)
                setLocked(binding.imgStreak3)
                binding.tvStreak3.text = sortedList[2].name
            }

            // The badge layout is shown whenever the list has entries, even if ada matched no
            // branch.
            binding.layoutBadge.visibility = View.VISIBLE
        } else {
            binding.layoutBadge.visibility = View.GONE
        }
        // The shimmer is hidden on every call, empty list included.
        binding.shimmerBadge.visibility = View.GONE
    }

    override fun setupMindfull(list: List<MindfullCard.DataResult>) {
        // cardList is cleared and refilled, so a refresh after a result replaces the earlier
        // cards. The ln_card click handlers index into this list.
        cardList.clear()
        cardList.addAll(list)
        // i counts every entry, not only the collected ones, so slot k shows entry k only when
        // that entry is collected. For example, collected, not collected, collected puts entry 0
        // in slot 1 and entry 2 in slot 3, and slot 2 is not loaded.
        var i = 0
        for (result in list) {
            if (result.collected) {
                if (i == 0) {
                    Glide.with(applicationContext).load(result.frontImageLink)
                        .into(binding.imgCard1)
                    binding.tvCard1.text = result.title
                }
                if (i == 1) {
                    Glide.with(applicationContext).load(result.frontImageLink)
                        .into(binding.imgCard2)
                    binding.tvCard2.text = result.title
                }
                if (i == 2) {
                    Glide.with(applicationContext).load(result.frontImageLink)
                        .into(binding.imgCard3)
                    binding.tvCard3.text = result.title
                }
            } else {
                binding.imgCard1.setImageDrawable(resources.getDrawable(R.drawable.ic_mindful_card))
            }
            i++
        }
    }

    private fun shareImageUri(type: String) {
        // type picks which hidden layout is captured: streak, card, or anything else for the badge
        // layout.
        Helper.sendAmplitude(applicationContext,"share_statistik","content",type)
        // Installs a VM policy built from a default builder, replacing any StrictMode VM policy
        // set earlier in the process.
        val builder = StrictMode.VmPolicy.Builder()
        StrictMode.setVmPolicy(builder.build())

        val view = when (type) {
            "streak" -> {
                findViewById<LinearLayout>(R.id.share_streak_profil)
            }
            "card" -> {
                findViewById<LinearLayout>(R.id.share_card_list)
            }
            else -> {
                findViewById<LinearLayout>(R.id.share_lencana_list)
            }
        }

        // The drawing cache reflects the layout as drawn, which is why callers make it visible and
        // wait before calling this.
        view.isDrawingCacheEnabled = true
        view.buildDrawingCache()

        val bitmap = view.drawingCache
        val stream = ByteArrayOutputStream()
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream)


        // The image goes to the public Pictures directory; mkdirs creates it if missing.
        val path = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
            .toString()
        val dir = File(path)
        dir.mkdirs()

        // nextInt(10000) gives 0 to 9999, so names run from IMG_0.png to IMG_9999.png.
        val fileName = "IMG_" + Random().nextInt(10000)+ ".png"
        val outFile = File(dir, fileName)
        if (Helper.isLog) Log.e("tag","======= noted: file name "+outFile.absolutePath)

        // If a file with that name already exists, the write is skipped and that existing file is
        // what gets shared.
        if (!outFile.exists()) {
            try {
                val outputStream = FileOutputStream(outFile)
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream)
                outputStream.flush()
                outputStream.close()
            } catch (e: Exception) {
                e.printStackTrace()
                Helper.showToast(applicationContext, "Gagal menyimpan gambar")
                return
            }

        }

        try {
            val share = Intent(Intent.ACTION_SEND)
            // FileProvider resolves the URI only for a provider declared with the authority
            // packageName plus .provider; the read-permission flag lets the receiving app open it.
            share.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(this, packageName + ".provider", outFile))
            share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            share.type = "image/*"

            startActivity(share)

            // Hidden again only after the share intent starts; if startActivity throws, the catch
            // below leaves it visible.
            view.visibility = View.GONE
        } catch (e: Exception) {
            e.printStackTrace()
            Helper.showToast(applicationContext, "File tidak ditemukan")
        }

    }

    /**
     * forward changes only the analytics source (info_card when true, profil otherwise); code 1
     * routes the spin's result, such as wantRefresh, through the code-1 branch of
     * onActivityResult.
     */
    fun toLuckySpin(forward: Boolean) {
        Helper.sendAmplitude(applicationContext,"click_lucky_spin","source",
            if(forward) "info_card" else "profil")
        startActivityForResult(Intent(this,LuckySpinActivity::class.java),
            1)
    }

    // Shows a badge greyed out and half transparent
    private fun setLocked(v: ImageView) {
        // Saturation 0 turns the image grey, and imageAlpha 128 out of 255 makes it about half
        // transparent. Both stay on the ImageView after the call.
        val matrix = ColorMatrix()
        matrix.setSaturation(0f)
        v.setColorFilter(ColorMatrixColorFilter(matrix))
        v.imageAlpha = 128
    }

    private fun showLencana(lencana: BadgeClaim.Datum) {
        // Not cancelable, so only the two buttons close the dialog.
        val dialog = Dialog(this)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setCancelable(false)
        dialog.setContentView(R.layout.custom_dialog)
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        val iv_icon = dialog.findViewById<ImageView>(R.id.iv_dialog)
        val tv_title = dialog.findViewById<TextView>(R.id.tv_title)
        val tv_text = dialog.findViewById<TextView>(R.id.tv_detail)

        val btn_next = dialog.findViewById<Button>(R.id.btn_next)
        val btn_cancel = dialog.findViewById<Button>(R.id.btn_cancel)

        Glide.with(applicationContext).load(lencana.badge.imageActiveLinkS3)
            .into(iv_icon!!)
        tv_title.text = lencana.badge.name
        tv_text.text = lencana.badge.description
        btn_next.text = "Bagikan"
        // Share copies this badge's image, name and description into the hidden share layout,
        // shows it, and captures it 500 ms later as a lencana share.
        btn_next.setOnClickListener {
            dialog.dismiss()
            Glide.with(applicationContext).load(lencana.badge.imageActiveLinkS3)
                .into(binding.imgShare)
            binding.tvText2.text = lencana.badge.name
            binding.tvDesc2.text = lencana.badge.description
            binding.shareLencanaList.visibility = View.VISIBLE
            Handler().postDelayed({ shareImageUri("lencana") }, 500)
        }
        btn_cancel.text = "Tutup"
        btn_cancel.setOnClickListener { dialog.dismiss() }
        dialog.show()
    }

    private fun showCard(latihan: MindfullCard.DataResult) {
        val dialog = Dialog(this)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setCancelable(false)
        dialog.setContentView(R.layout.custom_mindful)
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        // isBack is captured by both click listeners: the flip toggle changes it, and the share
        // button reads it to share whichever face is currently shown.
        var isBack = false
        val iv_image = dialog.findViewById<ImageView>(R.id.iv_dialog)
        Glide.with(applicationContext).load(latihan.frontImageLink).into(iv_image)

        val ln_putar = dialog.findViewById<LinearLayout>(R.id.ln_putar)
        val tv_putar = dialog.findViewById<TextView>(R.id.tv_putar)
        // Each tap swaps the image and sets the label to the opposite face, starting from the
        // front.
        ln_putar.setOnClickListener {
            if(isBack){
                Glide.with(applicationContext)
                    .load(latihan.frontImageLink).into(iv_image)
                tv_putar.text = "Lihat kartu bagian belakang"
                isBack = false
            } else {
                Glide.with(applicationContext)
                    .load(latihan.rearImageLink).into(iv_image)
                tv_putar.text = "Lihat kartu bagian depan"
                isBack = true
            }
        }

        val btn_next = dialog.findViewById<Button>(R.id.btn_next)
        val btn_cancel = dialog.findViewById<Button>(R.id.btn_cancel)

        btn_next.setOnClickListener {
            dialog.dismiss()
            if (isBack) {
                shareCard(latihan.rearImageLink)
            } else {
                shareCard(latihan.frontImageLink)
            }
        }
        btn_cancel.text = "Tutup"
        btn_cancel.setOnClickListener { dialog.dismiss() }
        dialog.show()
    }

    private fun shareCard(link: String) {
        // The card layout is shown with the chosen face, and shareImageUri captures it 500 ms
        // later as a card share.
        Glide.with(applicationContext).load(link)
            .into(binding.imgCardShare)
        binding.shareCardList.visibility = View.VISIBLE
        Handler().postDelayed({ shareImageUri("card") }, 500)
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume; the tooltip_profile flag inside showTooltip stops the tour from
        // repeating.
        showTooltip()
    }
}
