/*
 * Runs a timed bubble exercise screen. A bubble image and a progress bar grow for 4 s, hold for 1
 * s, shrink for 4 s and rest for 1 s, in a loop. Meanwhile a looping intro sound plays and a
 * one-second timer counts down from the "durasi" extra, or up from zero. After a 500 ms layout
 * delay, stageMulai runs a 3 s countdown; then startTahan and startHembuskan hand control to each
 * other through CountDownTimers and Handlers, and btn_play pauses or restarts that loop. Backsound
 * tracks arrive through setupBacksound, each paired by index with a SimpleExoPlayer in listExo,
 * and a bottom sheet edits them, keeping changes only when btn_next applies them.
 */
package nozero.apps1.ui.bubble

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.media.MediaPlayer
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.util.Log
import android.view.MotionEvent
import android.view.View
import android.view.View.OnTouchListener
import android.view.ViewGroup
import android.view.Window
import android.view.animation.DecelerateInterpolator
import android.widget.Button
import android.widget.ProgressBar
import android.widget.SeekBar
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager

import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.upstream.DataSource
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory
import com.google.android.exoplayer2.upstream.cache.CacheDataSource
import com.google.android.exoplayer2.util.Util
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.pixplicity.easyprefs.library.Prefs

import java.util.Locale

import nozero.apps1.MyApplication
import nozero.apps1.R
import nozero.apps1.base.BaseActivity
import nozero.apps1.data.model.Backsound
import nozero.apps1.databinding.ActivityBubbleBreathBinding
import nozero.apps1.ui.meditation.adapter.BacksoundAdapter3
import nozero.apps1.utils.Helper

/**
 * Acts as the presenter's view and as the backsound grid's click target, so setupBacksound and
 * OnClickButton are driven from outside this class.
 */
class BubbleBreathActivity : BaseActivity(), View.OnClickListener, BubbleContract.View,
    BacksoundAdapter3.OnClickButton {
    private lateinit var binding: ActivityBubbleBreathBinding
    private lateinit var bubblePresenter: BubblePresenter
    /**
     * Taken from the "durasi" extra; a value above zero makes the timer count down to zero and end
     * the session, otherwise it counts up with no end.
     */
    private var maxDetik = 0
    /**
     * True only while the cycle and timer are running; the timer loop stops rescheduling itself as
     * soon as this is false.
     */
    private var isPlay = false
    private var scaleHembuskan: AnimatorSet? = null
    private var scaleTahan: AnimatorSet? = null
    private var countDownHembuskan: CountDownTimer? = null
    private var countDownTahan: CountDownTimer? = null
    private var handler: Handler? = null
    private var handlerHembuskan: Handler? = null
    private var handlerTahan: Handler? = null
    /**
     * Seconds shown in tvTimer: remaining seconds in countdown mode, elapsed seconds in count-up
     * mode.
     */
    private var detik = 0
    private var mpintro: MediaPlayer? = null
    /**
     * 0 until the first startTahan, then 1 during the grow phase and 2 during the shrink phase;
     * btn_play does nothing but show a toast while it is 0.
     */
    private var isStage = 0
    private var arrayBacksound = ArrayList<Backsound.Data>()
    private var backsoundAdapter: BacksoundAdapter3? = null
    /**
     * Ids of the selected backsounds as they were when the sheet was last opened or applied; used
     * to restore selections when the sheet closes without applying.
     */
    private var arrSaved = ArrayList<Int>()
    private var volumeSound = 50
    /**
     * volumeBefore and isBefore snapshot the volume and the sound switch when the sheet opens, so
     * a collapse without applying can put them back.
     */
    private var volumeBefore = 50
    /**
     * Set only by btn_next just before it collapses the sheet, and reset each time the sheet
     * opens; the collapse callback reads it to choose between applying and reverting.
     */
    private var isTerapkan = false
    private var isBefore = false
    /**
     * Seconds actually run in either counting mode; sent with postEnd and passed to the finish
     * screen as the "detik" extra.
     */
    private var jalanDetik = 0
    /**
     * When present (from the "store" extra), finishing or leaving also sends the journey event and
     * calls postJourney, and the finish screen gets the "journey" flag.
     */
    private var storeId: String? = null
    private var isSound = false
    private var animPb: ObjectAnimator? = null
    private var countDownMulai: CountDownTimer? = null

    /**
     * Requires intent extras to be present, because extras is dereferenced with !! for "durasi".
     */
    override fun onMain(savedInstanceState: Bundle?) {
        binding = ActivityBubbleBreathBinding.inflate(layoutInflater)
        setContentView(binding.root)
        if (intent.hasExtra("store")) {
            storeId = intent.extras!!.getString("store")
        }
        bubblePresenter = BubblePresenter(applicationContext, this, this)
        Helper.setStatusBar(this, resources.getColor(R.color.bubble_bar))
        binding.btnBack.setOnClickListener(this)
        binding.btnInfo.setOnClickListener(this)
        binding.btnPlay.setOnClickListener(this)
        binding.lnSound.setOnClickListener(this)
        binding.btnCancel.setOnClickListener(this)
        binding.btnNext.setOnClickListener(this)
        // A missing "durasi" key reads as 0, which selects count-up mode starting from 00:00.
        maxDetik = intent.extras!!.getInt("durasi")
        if (maxDetik > 0) {
            detik = maxDetik
        }
        // Minutes wrap at 60, so exactly 3600 s would read 00; the special case makes it show
        // 60:00. For example, 90 s gives 01:30.
        var menit = detik / 60 % 60
        if (detik == 3600) {
            menit = 60
        }
        val menit1 = detik % 60
        // The is_show_rating preference is set once the displayed seconds reach 30; startTimer
        // repeats the same check on every tick.
        if (detik >= 30) Prefs.putBoolean("is_show_rating", true)
        binding.tvTimer.text = String.format(
            Locale.getDefault(),
            "%02d",
            menit
        ) + ":" + String.format(Locale.getDefault(), "%02d", menit1)
        // The delay gives the layout time to size rlBubble before its width and height are read;
        // the smaller side is used, so the progress bar is a square that fits, and the bubble is
        // inset by margin_large.
        Handler().postDelayed({
            var wbg = binding.rlBubble.width
            val hbg = binding.rlBubble.height
            if (hbg < binding.rlBubble.width) {
                wbg = binding.rlBubble.height
            }
            binding.pbBubble.layoutParams.width = wbg
            binding.pbBubble.layoutParams.height = wbg
            binding.pbBubble.requestLayout()
            binding.pbBubble.invalidate()
            binding.imgBubble.layoutParams.width =
                (wbg - resources.getDimension(R.dimen.margin_large)).toInt()
            binding.imgBubble.layoutParams.height =
                (wbg - resources.getDimension(R.dimen.margin_large)).toInt()
            binding.imgBubble.requestLayout()
            binding.imgBubble.invalidate()
            // The intro countdown and the analytics event start only after this sizing, so the
            // animation runs on views that are already square.
            stageMulai()
            Helper.sendAmplitude(applicationContext, "play_bubble", "durasi", "" + maxDetik)
        }, 500)
        // With a "source" extra the sound controls are hidden and no backsounds are requested, so
        // listExo stays empty and multipleSound does nothing.
        if (intent.hasExtra("source")) {
            binding.lnSound.visibility = View.GONE
        } else {
            binding.lnSound.visibility = View.VISIBLE
            isSound = intent.getBooleanExtra("onoff", false)
            volumeSound = intent.getIntExtra("volume", 50)
            // Without a "source" extra, the "saved" list is required; the !! throws if the caller
            // omits it.
            arrSaved = intent.getIntegerArrayListExtra("saved")!!
            bubblePresenter.getBacksound()
            binding.seekSound.max = 100
            binding.seekSound.progress = volumeSound
            // Returning true consumes every touch while sound is off, so the bar cannot be
            // dragged; changeSound reinstalls the same listener.
            binding.seekSound.setOnTouchListener(OnTouchListener { v: View?, event: MotionEvent? ->
                if (!isSound) return@OnTouchListener true
                false
            })
            binding.seekSound.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
                override fun onProgressChanged(
                    seekBar: SeekBar,
                    progress: Int,
                    fromUser: Boolean
                ) {
                    // Every player gets progress / 100 as its volume, so a progress of 50 plays at
                    // 0.5. The next button is then enabled when at least one backsound is
                    // selected.
                    binding.seekSound.progress = progress
                    volumeSound = progress
                    for (i in listExo.indices) {
                        listExo[i].setVolume(progress.toFloat() / 100)
                    }
                    var count = 0
                    for (i in arrayBacksound.indices) if (arrayBacksound[i].isSaved) count++
                    if (count > 0) {
                        // A null backgroundTintList is what btn_next treats as enabled; the
                        // neutral_level5 tint marks it as inactive.
                        binding.btnNext.backgroundTintList = null
                    } else {
                        binding.btnNext.backgroundTintList =
                            ContextCompat.getColorStateList(applicationContext, R.color.neutral_level5)
                    }
                }

                override fun onStartTrackingTouch(seekBar: SeekBar) {}
                override fun onStopTrackingTouch(seekBar: SeekBar) {}
            })
            // Switching updates isSound and passes isSwitch = true, so the selected tracks play as
            // a preview even when the intro sound is not playing.
            binding.switchSound.setOnCheckedChangeListener { compoundButton, b ->
                isSound = b
                changeSound(true)
            }
            val bottomSheetBehavior = BottomSheetBehavior.from(binding.lnBacksound)
            // Collapsing the sheet either reverts the edits or applies them, depending on
            // isTerapkan. Both paths end in changeSound(false), so playback falls back to
            // following the intro sound.
            bottomSheetBehavior.setBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
                override fun onStateChanged(bottomSheet: View, newState: Int) {
                    when (newState) {
                        BottomSheetBehavior.STATE_EXPANDED -> {
                            binding.bgBacksound.visibility = View.VISIBLE
                            // Disables lnTop and all of its children while the sheet is expanded,
                            // so the top controls cannot be used behind it.
                            enableDisableView(binding.lnTop, false)
                        }
                        BottomSheetBehavior.STATE_COLLAPSED -> {
                            binding.bgBacksound.visibility = View.GONE
                            enableDisableView(binding.lnTop, true)
                            // A collapse that was not started by btn_next (btn_cancel, back, or a
                            // drag) restores the switch, the isSaved flags from arrSaved, and the
                            // volume from the snapshots.
                            if (!isTerapkan) {
                                binding.switchSound.isChecked = isBefore
                                isSound = isBefore
                                for (i in arrayBacksound.indices) {
                                    var cek = false
                                    for (j in arrSaved.indices) {
                                        if (arrayBacksound[i].id == arrSaved[j]) cek = true
                                    }
                                    arrayBacksound[i].isSaved = cek
                                }
                                // The restored volume reaches the seek bar and the players through
                                // changeSound, then multipleSound, then onProgressChanged.
                                volumeSound = volumeBefore
                            } else {
                                // Applying rebuilds arrSaved from the current flags. Only when
                                // sound is on are the first three selected ids passed to
                                // postSound, with null filling empty slots; with sound off,
                                // postSound gets three nulls.
                                val arrMedia: MutableList<Int> = ArrayList<Int>()
                                arrSaved.clear()
                                for (i in arrayBacksound.indices) {
                                    if (arrayBacksound[i].isSaved) arrSaved.add(arrayBacksound[i].id)
                                    if (isSound && arrayBacksound[i].isSaved)
                                        arrMedia.add(arrayBacksound[i].id)
                                }
                                bubblePresenter.postSound(
                                    if (arrMedia.size > 0) arrMedia[0] else null,
                                    if (arrMedia.size > 1) arrMedia[1] else null,
                                    if (arrMedia.size > 2) arrMedia[2] else null
                                )
                            }
                            changeSound(false)
                        }
                    }
                }
                override fun onSlide(bottomSheet: View, slideOffset: Float) {}
            })
        }
        initUI()
    }

    /**
     * Chooses between two texts for tvKombinasi based on the is_member preference.
     */
    private fun initUI() {
        val isMember = Prefs.getBoolean("is_member", false)
        if (isMember) binding.tvKombinasi.text = "Backsound ini akan menemanimu selama latihan nanti"
        else binding.tvKombinasi.text = "Backsound ini akan menemani Anda selama latihan nanti"
    }

    /**
     * Brings the switch, adapter, seek bar, tints, next button and summary text in line with
     * isSound and the current selections, then updates playback through multipleSound.
     */
    private fun changeSound(isSwitch: Boolean) {
        // CompoundButton calls its listener only when the checked state actually changes, so
        // setting it to the value that came from the listener does not loop.
        binding.switchSound.isChecked = isSound
        if (backsoundAdapter != null) {
            backsoundAdapter!!.isActive = isSound
            backsoundAdapter!!.notifyDataSetChanged()
        }
        binding.seekSound.setOnTouchListener(OnTouchListener { v: View?, event: MotionEvent? ->
            if (!isSound) return@OnTouchListener true
            false
        })
        if (isSound) {
            binding.seekSound.thumbTintList = null
            binding.seekSound.progressTintList = null
            binding.imgSound.imageTintList = null
            binding.tvPilih.setTextColor(resources.getColor(R.color.neutral_level3))
            binding.tvKombinasi.setTextColor(resources.getColor(R.color.neutral_level3))
            // With sound on, btn_next is enabled only when at least one track is selected, and
            // tvBack lists the selected names joined by ", ".
            var count = 0
            for (i in arrayBacksound.indices) if (arrayBacksound[i].isSaved) count++
            if (count > 0) {
                binding.btnNext.backgroundTintList = null
            } else {
                binding.btnNext.backgroundTintList =
                    ContextCompat.getColorStateList(applicationContext, R.color.neutral_level5)
            }
            val arrNama: MutableList<String?> = ArrayList()
            for (i in arrayBacksound.indices) {
                if (arrayBacksound[i].isSaved) arrNama.add(
                    arrayBacksound[i].name
                )
            }
            binding.tvBack.text = arrNama.joinToString(", ")
        } else {
            binding.seekSound.thumbTintList =
                ContextCompat.getColorStateList(applicationContext, R.color.disableColor)
            binding.seekSound.progressTintList =
                ContextCompat.getColorStateList(applicationContext, R.color.disableColor)
            binding.imgSound.imageTintList =
                ContextCompat.getColorStateList(applicationContext, R.color.disableColor)
            binding.tvPilih.setTextColor(resources.getColor(R.color.grayaf))
            binding.tvKombinasi.setTextColor(resources.getColor(R.color.grayaf))
            // With sound off, btn_next is enabled only when the switch differs from the state it
            // had when the sheet opened, so turning sound off counts as a change that can be
            // applied.
            if (isSound != isBefore)
                binding.btnNext.backgroundTintList = null
            else
                binding.btnNext.backgroundTintList =
                    ContextCompat.getColorStateList(applicationContext, R.color.neutral_level5)
            binding.tvBack.text = "Backsound"
        }
        multipleSound(isSwitch)
    }

    /**
     * Index i holds the player for arrayBacksound[i]; setupBacksound builds both lists in the same
     * loop to keep them aligned.
     */
    var listExo = ArrayList<SimpleExoPlayer>()
    /**
     * Plays a track only if it is selected and sound is on, and either isSwitch is true or the
     * intro sound is playing; every other track is paused.
     */
    private fun multipleSound(isSwitch: Boolean) {
        binding.seekSound.progress = volumeSound
        // Nothing happens unless the two lists are the same non-zero size, as they are after
        // setupBacksound, so the loop never runs after nullPlayer empties listExo.
        if (listExo.size > 0 && listExo.size == arrayBacksound.size) {
            for (i in arrayBacksound.indices) {
                // Before stageMulai creates the intro player, every track is paused.
                if (mpintro != null) {
                    if (arrayBacksound[i].isSaved && isSound) {
                        if (isSwitch || mpintro!!.isPlaying) {
                            if (!listExo[i].isPlaying)
                                listExo[i].play()
                        } else {
                            listExo[i].pause()
                        }
                    } else {
                        listExo[i].pause()
                    }
                } else listExo[i].pause()
            }
        }
    }

    /**
     * Starts the once-per-second loop. The first run comes immediately from post and each run
     * schedules the next, so pausing must remove handler callbacks before a later call starts a
     * new loop.
     */
    fun startTimer() {
        if (Helper.isLog()) {
            Log.e("tag", "======== noted: timer " + detik)
        }
        if (handler == null) handler = Handler()
        handler!!.post(object : Runnable {
            override fun run() {
                // When paused or released, the run returns without rescheduling, which ends the
                // loop.
                if (mpintro != null && isPlay) {
                    handler!!.postDelayed(this, 1000L)
                    // Counts down in countdown mode and up otherwise. For example, with maxDetik
                    // 90 the first run changes 90 to 89 and shows 01:29.
                    if (maxDetik > 0) detik-- else detik++
                    jalanDetik++
                    val menit = detik / 60 % 60
                    // In count-up mode, minutes wrap after 59, so 3600 s shows 00:00.
                    val sisaDetik = detik % 60
                    if (detik >= 30) Prefs.putBoolean("is_show_rating", true)
                    binding.tvTimer.text =
                        String.format(Locale.getDefault(), "%02d", menit) + ":" + String.format(
                            Locale.getDefault(),
                            "%02d",
                            sisaDetik
                        )
                    if (Helper.isLog()) {
                        Log.e(
                            "tag",
                            "======== noted: " + detik + "======= " + intent.extras!!.getInt("durasi")
                        )
                    }

                    // Only countdown mode can end here. At zero the session is reported as done,
                    // all players are released, the journey data is sent when storeId is set, and
                    // the finish screen opens with request code 1.
                    if (maxDetik > 0 && detik == 0) {
                        bubblePresenter.postEnd("done", jalanDetik)
                        nullPlayer()
                        if (storeId != null) {
                            sendEvent2("activity_journey_store", intent.extras!!.getString("journey_name")!!, intent.extras!!.getInt("journey_day"))
                            bubblePresenter.postJourney(storeId!!)
                        }
                        val intent = Intent(this@BubbleBreathActivity, BubbleFinishActivity::class.java)
                        intent.putExtra("source", "full_play")
                        intent.putExtra("detik", "" + jalanDetik)
                        if (storeId != null) intent.putExtra("journey", true)
                        // Its result comes back through onActivityResult, which may finish this
                        // screen.
                        startActivityForResult(intent, 1)
                    }
                }
            }
        })
    }

    /**
     * Shrinks the bubble to 0.7 scale in 100 ms and prepares a looping intro sound, then counts 3,
     * 2, 1 in tvCenter before starting the cycle, the timer and the backsounds.
     */
    fun stageMulai() {
        val scaleX = ObjectAnimator.ofFloat(binding.imgBubble, "scaleX", 0.7f)
        val scaleY = ObjectAnimator.ofFloat(binding.imgBubble, "scaleY", 0.7f)
        scaleX.duration = 100
        scaleY.duration = 100
        val scaleDown = AnimatorSet()
        scaleDown.play(scaleX).with(scaleY)
        scaleDown.start()
        mpintro = MediaPlayer.create(applicationContext, R.raw.raw_bubble)
        mpintro!!.setVolume(100f, 100f)
        mpintro!!.isLooping = true

        countDownMulai = object : CountDownTimer(3000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                // millisUntilFinished / 1000 + 1 turns about 2999 ms into 3 and about 999 ms into
                // 1.
                binding.tvCenter.text = "" + (millisUntilFinished / 1000 + 1)
            }

            override fun onFinish() {
                if (Helper.isLog()) Log.e("tag", "===== noted: mulai bubble")
                Helper.logFirebaseEvent(
                    applicationContext,
                    "Play Mulai Bubble".lowercase(Locale.getDefault()).replace(" ", "_"),
                    "Play Mulai Bubble"
                )

                // isPlay must be true before startTimer, or its first run would return without
                // rescheduling.
                isPlay = true
                mpintro!!.start()
                startTahan()
                startTimer()
                // Called after the intro starts, so isPlaying is true and the selected tracks
                // start with it.
                multipleSound(false)
            }
        }.start()
    }

    /**
     * Grow phase: the bar fills from 0 to 100 and the bubble scales from 0.7 to 1 over 4000 ms.
     * The timer's finish swaps the label and, 1000 ms later, calls startHembuskan.
     */
    fun startTahan() {
        isStage = 1
        binding.tvCenter.text = "Tarik"

        // Resets the mirroring applied by startHembuskan, so the bar fills in its normal
        // direction.
        binding.pbBubble.scaleX = 1f
        binding.pbBubble.max = 100
        binding.pbBubble.progress = 0
        setProgressAnimate(binding.pbBubble, 100)
        // The intro sound restarts from its beginning on every grow phase.
        mpintro!!.seekTo(0)
        countDownTahan = object : CountDownTimer(4000, 1000) {
            override fun onTick(millisUntilFinished: Long) {}
            override fun onFinish() {
                if (Helper.isLog()) Log.e("tag", "===== noted: mulai bubble tahan ")
                binding.tvCenter.text = "Tahan"
                if (handlerTahan == null) handlerTahan = Handler()
                // The handler is created once and reused; pausing clears its pending call.
                handlerTahan!!.postDelayed({ startHembuskan() }, 1000L)
            }
        }
        (countDownTahan as CountDownTimer).start()
        val scaleX = ObjectAnimator.ofFloat(binding.imgBubble, "scaleX", 1f)
        val scaleY = ObjectAnimator.ofFloat(binding.imgBubble, "scaleY", 1f)
        scaleX.duration = 4000
        scaleY.duration = 4000
        scaleTahan = AnimatorSet()
        scaleTahan!!.play(scaleX).with(scaleY)
        scaleTahan!!.start()
    }

    /**
     * Shrink phase: the bar drains from 100 to 0 and the bubble returns to 0.7 over 4000 ms, then
     * startTahan runs 1000 ms later, so one full cycle takes 10 s.
     */
    fun startHembuskan() {
        isStage = 2
        binding.tvCenter.text = "Hembuskan"

        // Mirrors the bar horizontally while it drains.
        binding.pbBubble.scaleX = -1f
        binding.pbBubble.max = 100
        binding.pbBubble.progress = 100
        setProgressAnimate(binding.pbBubble, 0)

        countDownHembuskan = object : CountDownTimer(4000, 1000) {
            override fun onTick(millisUntilFinished: Long) {}
            override fun onFinish() {
                if (Helper.isLog()) Log.e("tag", "===== noted: mulai bubble hembuskan ")
                if (handlerHembuskan == null) handlerHembuskan = Handler()
                handlerHembuskan!!.postDelayed({ startTahan() }, 1000L)
            }
        }
        (countDownHembuskan as CountDownTimer).start()
        val scaleX = ObjectAnimator.ofFloat(binding.imgBubble, "scaleX", 0.7f)
        val scaleY = ObjectAnimator.ofFloat(binding.imgBubble, "scaleY", 0.7f)
        scaleX.duration = 4000
        scaleY.duration = 4000
        scaleHembuskan = AnimatorSet()
        scaleHembuskan!!.play(scaleX).with(scaleY)
        scaleHembuskan!!.start()
    }
    /**
     * Request code 1 is shared by the info screen and the finish screen; onActivityResult checks
     * only the extras of the result.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.btn_back -> onBackPressed()
            R.id.btn_info -> startActivityForResult(
                Intent(this@BubbleBreathActivity, BubbleInfoActivity::class.java),
                1
            )
            R.id.btn_play -> {
                // isStage stays 0 during the 3 s intro countdown, so play and pause only work once
                // the cycle has begun.
                if (isStage > 0) {
                    if (isPlay) {
                        mpintro?.pause()
                        handler?.removeCallbacksAndMessages(null)
                        // scaleHembuskan and scaleTahan are assigned in the same methods that
                        // assign these timers, so a non-null timer means its animator set exists.
                        // nullPlayer clears the timers so these branches are skipped afterwards.
                        if (countDownHembuskan != null) {
                            countDownHembuskan!!.cancel()
                            scaleHembuskan!!.pause()
                        }
                        if (countDownTahan != null) {
                            countDownTahan!!.cancel()
                            scaleTahan!!.pause()
                        }
                        // Clears the pending 1 s hand-offs, so a paused cycle does not move to its
                        // next phase.
                        handlerTahan?.removeCallbacksAndMessages(null)
                        handlerHembuskan?.removeCallbacksAndMessages(null)
                        // animPb always exists here because startTahan, which ran before isStage
                        // became non-zero, creates it.
                        animPb!!.pause()
                        isPlay = false
                        binding.btnPlay.setImageDrawable(resources.getDrawable(R.drawable.player))
                    } else {
                        // Resuming starts a new timer loop and restarts from the grow phase with
                        // the intro at 0; the paused phase and animations are not continued.
                        startTimer()
                        if (mpintro != null) {
                            mpintro!!.seekTo(0)
                            mpintro!!.start()
                        }
                        startTahan()
                        isPlay = true
                        binding.btnPlay.setImageDrawable(resources.getDrawable(R.drawable.pause))
                        Helper.sendAmplitude(
                            applicationContext,
                            "play_bubble",
                            "durasi",
                            "" + maxDetik
                        )
                    }
                    // Tracks follow the intro state just set: playing after resume, paused after
                    // pause.
                    multipleSound(false)
                } else {
                    Helper.showToast(applicationContext, "Sedang proses bubble breath")
                }
            }
            // Opening the sheet snapshots the switch, the selected ids and the volume so a later
            // collapse can revert. The next button is greyed until the user makes a change, and
            // isSwitch = true lets selected tracks be previewed.
            R.id.ln_sound -> {
                isBefore = isSound
                arrSaved.clear()
                for (i in arrayBacksound.indices) {
                    if (arrayBacksound[i].isSaved) {
                        arrSaved.add(arrayBacksound[i].id)
                    }
                }
                isTerapkan = false
                binding.btnNext.backgroundTintList =
                    ContextCompat.getColorStateList(applicationContext, R.color.neutral_level5)
                volumeBefore = volumeSound
                BottomSheetBehavior.from(binding.lnBacksound).state =
                    BottomSheetBehavior.STATE_EXPANDED
                multipleSound(true)
            }
            // Only collapses the sheet; because isTerapkan is still false, the collapse callback
            // reverts the edits.
            R.id.btn_cancel -> BottomSheetBehavior.from(binding.lnBacksound).state =
                BottomSheetBehavior.STATE_COLLAPSED
            // Acts only while the button is untinted, meaning a change was made; isTerapkan must
            // be set before the state change so the collapse callback applies the edits.
            R.id.btn_next -> if (binding.btnNext.backgroundTintList == null) {
                isTerapkan = true
                BottomSheetBehavior.from(binding.lnBacksound).state =
                    BottomSheetBehavior.STATE_COLLAPSED
            }
        }
    }

    /**
     * Stops the intro, the timer loop and the breathing cycle, and releases all tracks. Emptying
     * listExo keeps later multipleSound calls from touching released players.
     */
    fun nullPlayer() {
        mpintro?.stop()
        handler?.removeCallbacksAndMessages(null)

        countDownMulai?.cancel()
        countDownHembuskan?.cancel()
        countDownTahan?.cancel()
        // Clearing these fields makes the pause branch of btn_play skip its cancel calls.
        countDownHembuskan = null
        countDownTahan = null
        handlerTahan?.removeCallbacksAndMessages(null)
        handlerHembuskan?.removeCallbacksAndMessages(null)

        for (i in listExo.indices) {
            listExo[i].pause()
            listExo[i].release()
        }
        // Replaced by a new empty list rather than cleared, so multipleSound's size check fails
        // from then on.
        listExo = ArrayList()
    }

    /**
     * Releases the intro, the timers and every backsound player before the activity is torn down.
     */
    override fun onDestroy() {
        nullPlayer()
        super.onDestroy()
    }

    /**
     * Back first closes an open sheet, which goes through the collapse callback and reverts
     * unapplied edits; otherwise it asks before leaving.
     */
    override fun onBackPressed() {
        if (BottomSheetBehavior.from(binding.lnBacksound).state == BottomSheetBehavior.STATE_EXPANDED) {
            BottomSheetBehavior.from(binding.lnBacksound).state =
                BottomSheetBehavior.STATE_COLLAPSED
        } else {
            val dialog = Dialog(this@BubbleBreathActivity)
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
            // Not cancelable, so the dialog can only be closed with one of its two buttons.
            dialog.setCancelable(false)
            dialog.setContentView(R.layout.custom_dialog_yes_no_horizontal)
            dialog.window!!
                .setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            val yesButton = dialog.findViewById<Button>(R.id.btn_yes)
            val noButton = dialog.findViewById<Button>(R.id.btn_no)
            val title = dialog.findViewById<TextView>(R.id.tv_title)
            val desc = dialog.findViewById<TextView>(R.id.tv_desc)
            title.visibility = View.GONE
            if (Prefs.getBoolean("is_member", false))
                desc.text = Helper.toSpanned("Latihan bubble breath kamu belum selesai. Ingin keluar sekarang?")
            else
                desc.text = Helper.toSpanned("Latihan bubble breath Anda belum selesai. Ingin keluar sekarang?")
            desc.setTextColor(resources.getColor(R.color.neutral_level2))
            yesButton.text = "Lanjut Latihan"
            noButton.text = "Ya, Keluar"
            // btn_yes only dismisses the dialog and leaves the session running; btn_no ends the
            // session.
            yesButton.setOnClickListener { dialog.dismiss() }
            noButton.setOnClickListener {
                dialog.dismiss()

                Helper.logFirebaseEvent(
                    applicationContext,
                    "Click Back Bubble".lowercase(Locale.getDefault()).replace(" ", "_"),
                    "Click Back Bubble"
                )

                nullPlayer()
                // After at least one counted second, the session is reported as done and the
                // finish screen opens with source "back_bubble". With no seconds run, it is
                // reported as "begin" and the activity closes at once.
                if (jalanDetik > 0) {
                    bubblePresenter.postEnd("done", jalanDetik)
                    if (storeId != null) {
                        sendEvent2("activity_journey_store", this@BubbleBreathActivity.intent.extras!!.getString("journey_name")!!, this@BubbleBreathActivity.intent.extras!!.getInt("journey_day"))
                        bubblePresenter.postJourney(storeId!!)
                    }
                    val intent = Intent(this@BubbleBreathActivity, BubbleFinishActivity::class.java)
                    intent.putExtra("source", "back_bubble")
                    intent.putExtra("detik", "" + jalanDetik)
                    if (storeId != null) intent.putExtra("journey", true)
                    startActivityForResult(intent, 1)
                } else {
                    bubblePresenter.postEnd("begin", jalanDetik)
                    super.onBackPressed()
                }
            }
            dialog.show()
        }
    }

    /**
     * Handles results only for request code 1 with RESULT_OK and non-null extras, and forwards one
     * of two outcomes to this activity's caller.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 1 && resultCode == RESULT_OK) {
            if (data != null) if (data.extras != null) {
                // Returns the current selections, the switch state and the volume, so the caller
                // can pass them back in as "saved", "onoff" and "volume".
                if (data.hasExtra("wantHome")) {
                    val intent = Intent()
                    intent.putExtra("wantHome", true)
                    intent.putIntegerArrayListExtra("saved", arrSaved)
                    intent.putExtra("onoff", isSound)
                    intent.putExtra("volume", volumeSound)
                    setResult(RESULT_OK, intent)
                    finish()
                }
                // If both keys were present, this second setResult replaces the first before the
                // activity finishes.
                if (data.hasExtra("wantJourney")) {
                    val intent = Intent()
                    intent.putExtra("wantJourney", true)
                    setResult(RESULT_OK, intent)
                    finish()
                }
            }
        }
    }

    /**
     * Animates from the bar's current progress to progressTo over 4000 ms and keeps only the
     * newest animator in animPb, which is the one the pause button pauses.
     */
    private fun setProgressAnimate(pb: ProgressBar, progressTo: Int) {
        animPb = ObjectAnimator.ofInt(pb, "progress", pb.progress, progressTo)
        animPb!!.duration = 4000
        animPb!!.interpolator = DecelerateInterpolator()
        animPb!!.start()
    }

    /**
     * Builds two parallel lists, attribute names and values, for Amplitude; "day" is added only
     * when day is non-null, and both callers pass an Int from getInt, so it is always added there.
     */
    fun sendEvent2(event: String, topicName: String, day: Int?) {
        val attributes: MutableList<String> = ArrayList()
        val values: MutableList<String> = ArrayList()
        attributes.add("topic_name")
        attributes.add("content_type")
        attributes.add("journey_activity")
        values.add(topicName)
        values.add("breath")
        values.add("breath")
        if (day != null) {
            attributes.add("day")
            values.add("$day")
        }

        Helper.sendAmplitude(applicationContext, event, attributes, values)
    }

    /**
     * Exceptions from showing or hiding the dialog are caught and printed, so a dialog failure
     * does not crash the screen.
     */
    override fun showProgressDialog(show: Boolean) {
        try {
            if (show) {
                showDialog()
            } else {
                hideDialog()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Rebuilds the track list and its players from the presenter's data, marks items saved by id
     * against arrSaved, binds the three-column grid, and applies the current sound state.
     */
    override fun setupBacksound(list: List<Backsound.Data>) {
        arrayBacksound = ArrayList<Backsound.Data>()
        listExo = ArrayList()
        for (i in list.indices) {
            // Items without audioLink are skipped in both lists, so arrayBacksound and listExo
            // stay the same length and aligned by index.
            if (list[i].audioLink != null) {
                arrayBacksound!!.add(list[i])

                val player: SimpleExoPlayer =
                    SimpleExoPlayer.Builder(this@BubbleBreathActivity).build()
                val dataSourceFactory: DataSource.Factory = DefaultDataSourceFactory(
                    applicationContext, Util.getUserAgent(
                        applicationContext, getString(
                            R.string.app_name
                        )
                    )
                )
                // Audio is read through the application's downloadCache, with
                // DefaultDataSourceFactory used for data that is not already cached.
                val cacheDataSourceFactory: DataSource.Factory =
                    CacheDataSource.Factory().setCache((application as MyApplication).appContainer.downloadCache)
                        .setUpstreamDataSourceFactory(dataSourceFactory)
                val mediaSource: MediaSource = ProgressiveMediaSource.Factory(cacheDataSourceFactory)
                    .createMediaSource(MediaItem.fromUri(list[i].audioLink!!))
                player.prepare(mediaSource)
                // Each player is prepared but starts paused and repeats forever, so multipleSound
                // and OnClickButton only need to call play and pause.
                player.playWhenReady = false
                player.repeatMode = Player.REPEAT_MODE_ALL
                // The volume comes from volumeSound, so 50 gives 0.5.
                player.volume = volumeSound.toFloat() / 100
                listExo!!.add(player)
            }
        }
        for (i in arrayBacksound!!.indices) {
            var cek = false
            for (j in arrSaved.indices) {
                if (arrayBacksound!![i].id == arrSaved[j]) cek = true
            }
            arrayBacksound!![i].isSaved = cek
        }
        backsoundAdapter =
            BacksoundAdapter3(arrayBacksound, this@BubbleBreathActivity, this@BubbleBreathActivity)
        backsoundAdapter!!.isActive = isSound
        val layoutManager2 = GridLayoutManager(applicationContext, 3)
        binding.rvSound.layoutManager = layoutManager2
        binding.rvSound.adapter = backsoundAdapter
        binding.rvSound.addItemDecoration(
            Helper.GridSpacingItemDecoration2(
                3,
                resources.getDimensionPixelOffset(R.dimen.margin_small)
            )
        )
        // Applies the "onoff" and "volume" values from the intent to the new adapter, seek bar and
        // players.
        changeSound(false)
    }

    /**
     * Toggles one backsound and plays or pauses its track at once. A fourth selection is refused
     * with a toast, so toggled selections top out at three.
     */
    override fun OnClickButton(v: View, data: Backsound.Data, position: Int) {
        // Counts selections before the toggle; for example, with two selected, adding one makes
        // total 3 and enables btn_next.
        var total = 0
        for (i in arrayBacksound.indices)
            if (arrayBacksound[i].isSaved) total++
        if (total == 3 && !data.isSaved) Helper.showToast(
            this@BubbleBreathActivity,
            "Kombinasi maksimal 3 Backsound"
        )
        else {
            // The catch covers a listExo that is shorter than arrayBacksound, for example after
            // nullPlayer emptied it; the flag is flipped before the player is looked up.
            try {
                for (i in arrayBacksound.indices) {
                    if (arrayBacksound[i].id == data.id) {
                        arrayBacksound[i].isSaved = !arrayBacksound[i].isSaved
                        backsoundAdapter!!.notifyDataSetChanged()
                        if (arrayBacksound[i].isSaved) {
                            listExo[i].play()
                            total++
                        } else {
                            listExo[i].pause()
                            total--
                        }
                    }
                }
            } catch (e: IndexOutOfBoundsException) {
            }

        }
        // The next button is enabled whenever at least one backsound is selected after the toggle,
        // or after a refused fourth selection.
        if (total > 0)
            binding.btnNext.backgroundTintList = null
        else
            binding.btnNext.backgroundTintList = ContextCompat.getColorStateList(
                applicationContext, R.color.neutral_level5
            )
    }
    /**
     * Sets enabled on the view and, recursively, on every descendant when it is a ViewGroup.
     */
    fun enableDisableView(view: View, enabled: Boolean) {
        view.isEnabled = enabled
        if (view is ViewGroup) {
            val group = view
            for (idx in 0 until group.childCount) {
                enableDisableView(group.getChildAt(idx), enabled)
            }
        }
    }

}
