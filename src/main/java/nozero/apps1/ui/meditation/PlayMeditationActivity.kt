/*
 * Plays one meditation session's audio through the ExoPlayer owned by a bound AudioService, and
 * mixes in up to three looping backsound players chosen by the user. onMain reads the launch
 * extras and asks the presenter for the session list when online (setupSesi then sorts it and
 * calls koneksiService), or binds straight away with the list from the extras when offline. Once
 * onServiceConnected hands over the player, eventListener reacts to its states: the first READY
 * starts playback, and setProgress drives a once-per-second UI loop that also keeps the backsounds
 * in step. The handleTimer handler adds listened time into duration on each pause, and that total
 * is posted to the presenter when the audio ends or the user leaves. The backsound bottom sheet
 * snapshots its state when opened and, on collapse, either restores that snapshot or posts the new
 * choice.
 */
package nozero.apps1.ui.meditation

import android.app.Activity
import android.app.Dialog
import android.app.ForegroundServiceStartNotAllowedException
import android.app.NotificationManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.IBinder
import android.os.Message
import android.os.StrictMode
import android.os.StrictMode.VmPolicy
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.Button
import android.widget.RelativeLayout
import android.widget.SeekBar
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.amplitude.api.Amplitude
import com.bumptech.glide.Glide
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory
import com.google.android.exoplayer2.upstream.cache.CacheDataSource
import com.google.android.exoplayer2.util.Util
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.snackbar.Snackbar
import com.pixplicity.easyprefs.library.Prefs
import java.io.Serializable
import java.util.ArrayList
import java.util.Date
import java.util.Locale
import nozero.apps1.MyApplication
import nozero.apps1.R
import nozero.apps1.alarm.AlarmReceiver
import nozero.apps1.base.BaseActivity
import nozero.apps1.data.model.Backsound.Data
import nozero.apps1.data.model.view.DetailMeditation
import nozero.apps1.data.model.view.MeditationSession
import nozero.apps1.databinding.ActivityPlayMeditationBinding
import nozero.apps1.service.AudioDownload
import nozero.apps1.service.AudioService
import nozero.apps1.ui.meditation.adapter.BacksoundAdapter
import nozero.apps1.utils.Helper.Companion.getDownloadedItems
import nozero.apps1.utils.Helper.Companion.getFullDateFromDate3
import nozero.apps1.utils.Helper.Companion.isLog
import nozero.apps1.utils.Helper.Companion.isNetworkAvailable
import nozero.apps1.utils.Helper.Companion.logFirebaseEvent
import nozero.apps1.utils.Helper.Companion.showToast
import nozero.apps1.utils.Helper.Companion.stringForTime
import nozero.apps1.utils.Helper.Companion.toSpanned
import nozero.apps1.utils.Helper.GridSpacingItemDecoration2
import nozero.apps1.utils.Stopwatch
import org.json.JSONException
import org.json.JSONObject

class PlayMeditationActivity : BaseActivity(), View.OnClickListener, PlayMeditationContract.View, BacksoundAdapter.OnClickButton {

  private lateinit var binding: ActivityPlayMeditationBinding
  /**
   * Required extra "kategori"; a lowercase check for "lelap" hides the backsound panel and drives
   * the rating and journey rules.
   */
  private lateinit var category: String
  private lateinit var playMeditationPresenter: PlayMeditationPresenter
  private lateinit var parentLayout: RelativeLayout
  /**
   * Created lazily by setProgress for the per-second progress runnable; its callbacks are cleared
   * in onDestroy.
   */
  private var handler: Handler? = null
  /**
   * State of the backsound switch; while false, the seek bar's touch listener consumes touches so
   * the volume can't be dragged.
   */
  private var isSound: Boolean = false
  /**
   * Stays 0 until the first play, which sends the play analytics and postBegin; onBackPressed
   * posts an end only when it is above 0.
   */
  private var isFirstPlay: Int = 0
  private var builder: VmPolicy.Builder? = null
  /**
   * Zero-based position in sesiList; screens and analytics show it as sesiIndex + 1.
   */
  private var sesiIndex: Int = 0
  /**
   * Filled from the "data" extra or, when online, replaced by setupSesi; every sesiList[sesiIndex]
   * read needs sesiIndex to be within its size.
   */
  private lateinit var sesiList: ArrayList<MeditationSession>
  /**
   * Mirrors the playWhenReady value last set by setPlayPause; the progress runnable stops
   * rescheduling itself once this is false.
   */
  private var isPlaying: Boolean = false
  /**
   * True only between onServiceConnected and onServiceDisconnected; onDestroy unbinds and cancels
   * the notification only when it is set.
   */
  var isService: Boolean = false
  /**
   * Seconds listened, built up at each MSG_PAUSE_TIMER as timer.elapsedTime / 1000 with
   * truncation, e.g. 90700 adds 90; sent with postEnd/postEnd2 and to FinishMeditationActivity.
   */
  var duration: Int = 0
  /**
   * MSG_START_TIMER, MSG_UPDATE_TIMER and MSG_PAUSE_TIMER are the three distinct what codes
   * handled by handleTimer.
   */
  var MSG_START_TIMER = 0
  var handleTimer: Handler? = null
  var MSG_UPDATE_TIMER = 2
  var MSG_PAUSE_TIMER = 3
  var timer = Stopwatch()
  /**
   * Delay in milliseconds between MSG_UPDATE_TIMER messages, which only reschedule themselves
   * until a pause removes them.
   */
  var REFRESH_RATE: Long = 100
  /**
   * Null until the service binds; taken from the service binder, and onDestroy releases only the
   * backsound players, not this one.
   */
  var exoPlayer: SimpleExoPlayer? = null
  /**
   * Index-aligned with listExo: player i plays item i, so both lists are rebuilt together in
   * setupBacksound.
   */
  private var arrayBacksound: ArrayList<Data> = ArrayList()
  private lateinit var backsoundAdapter: BacksoundAdapter
  private var snack: Snackbar? = null
  /**
   * Position captured when the player reports an error, passed back as "AudioSecond" when
   * ulangiService restarts the service.
   */
  private var lastPosition: Long = 0
  /**
   * True only after a READY state and reset on buffering; play and seek buttons show a toast
   * instead of acting while false.
   */
  private var isEnabled = false
  /**
   * Makes the STATE_ENDED handling run once, so the timer pause and postEnd2 are not repeated.
   */
  private var isGoFinish: Boolean = false
  /**
   * Set by getOffline when the current session is among the downloaded items; the seek bar's
   * secondary progress is then shown full.
   */
  private var isCache: Boolean = false
  private var categoryCover: String? = null
  private var categoryColor: String? = null
  /**
   * Backsound volume on the 0–100 seek bar scale; divided by 100 for ExoPlayer, e.g. 50 gives 0.5.
   */
  private var volumeSound: Int = 50
  /**
   * isBefore, arrSaved and volumeBefore hold the switch, selected ids and volume captured when the
   * sheet opens, used to undo changes on cancel.
   */
  private var isBefore: Boolean = false
  /**
   * Set only by an enabled btn_next; at collapse it chooses between posting the new selection and
   * restoring the snapshot.
   */
  private var isTerapkan: Boolean = false
  private var arrSaved: ArrayList<Int> = ArrayList()
  private var volumeBefore: Int = 50
  private var categoryId: Int = 0
  private var meditationId: Int = 0
  private var sourceFrom: String? = null
  private var storeId: String? = null
  private var contentType: String? = null
  private var journeyDay: Int? = null
  private var journeyName: String? = null
  private var meditationName: String? = null
  private var productType: String? = null
  /**
   * Lets the first READY state start playback automatically; later READY states, e.g. after a
   * seek, leave play/pause alone.
   */
  private var isFirst: Boolean = false

  var listExo = arrayListOf<SimpleExoPlayer>()

  private val connection: ServiceConnection = object : ServiceConnection {
    override fun onServiceDisconnected(name: ComponentName?) {
      // Playback is no longer possible through the service, so a retry snackbar is shown unless
      // the screen is already closing.
      isService = false
      if (!isFinishing) {
        showSnack("Player not available")
      }
    }

    override fun onServiceConnected(
      name: ComponentName?,
      service: IBinder?
    ) {
      // The binder type check keeps exoPlayer null when some other binder arrives; the listener
      // must be attached here or no state changes reach this screen.
      if (service is AudioService.AudioServiceBinder) {
        exoPlayer = (service as AudioService.AudioServiceBinder).exoPlayerInstance
        exoPlayer!!.addListener(eventListener)
        isService = true
      }
    }
  }

  private val eventListener: Player.Listener = object : Player.Listener {
    override fun onPlayerStateChanged(
      playWhenReady: Boolean,
      playbackState: Int
    ) {

      if (isLog()) {
        Log.e("tag", "======= event listener onPlayerStateChanged: playWhenReady = $playWhenReady playbackState = $playbackState")
      }

      // Each playback state drives the progress label, button enabling, the first auto-play and
      // the end-of-session flow.
      when (playbackState) {
        Player.STATE_IDLE -> {
          if (isLog()) {
            Log.e("tag", "========= event listener state idle")
          }
          binding.tvProgress.visibility = View.GONE
          if (isLog()) {
            Log.e("tag", "ExoPlayer idle!")
          }
        }
        Player.STATE_BUFFERING -> {
          if (isLog()) {
            Log.e("tag", "========= event listener state buffering")
          }
          isEnabled = false
          binding.tvProgress.visibility = View.VISIBLE
          // The label shows the buffered percentage at the moment buffering starts; it is not
          // refreshed while buffering continues.
          binding.tvProgress.text = "Mempersiapkan data " + exoPlayer!!.bufferedPercentage + "%"
        }
        Player.STATE_READY -> {
          if (isLog()) {
            Log.e("tag", "========= event listener state ready")
          }
          isEnabled = true
          snack?.dismiss()
          binding.tvProgress.visibility = View.GONE
          if (isLog()) {
            val currentPosition = exoPlayer!!.currentPosition
            Log.e("tag", "ExoPlayer ready! pos: " + currentPosition + " max: " + stringForTime(exoPlayer!!.duration.toInt()))
          }

          if (!isFirst) {
            setPlayPause(true)
            isFirst = true
          }
          // Refreshes seek bar and time labels to the new duration and position and starts a
          // progress runnable.
          setProgress()
        }
        // The pause message is queued first and the presenter call runs 500 ms later on the same
        // looper, so duration already holds the final stretch when postEnd2 reads it.
        Player.STATE_ENDED -> if (!isGoFinish) {
          handleTimer!!.sendEmptyMessage(MSG_PAUSE_TIMER)
          isGoFinish = true
          if (isLog()) {
            Log.e("tag", "ExoPlayer ended!")
          }
          binding.tvMusicStart.text = stringForTime(exoPlayer!!.duration.toInt())
          binding.btnPlay.setImageDrawable(ContextCompat.getDrawable(applicationContext, R.drawable.player))
          Handler().postDelayed({
            if (isLog()) {
              Log.e("tag", "========= event listener state ended" + duration)
            }
            playMeditationPresenter.postEnd2(sesiList[sesiIndex].id!!, meditationId, "done", duration)
          }, 500)
        }
      }
    }

    override fun onLoadingChanged(isLoading: Boolean) {
      if (isLog()) {
        Log.e("tag", "========= event listener state onloading$isLoading")
      }
      if (isLog()) {
        Log.e("PlayMeditation", "onLoadingChanged$isLoading")
      }
    }

    override fun onPlayerError(error: PlaybackException) {
      if (isLog()) {
        Log.e("tag", "========= event listener state error" + error.message)
      }
      if (isLog()) {
        Log.e("PlayMeditation", "onPlaybackError: " + error.message)
      }
      showSnack("Player Berhenti " + error.errorCodeName)
      // Saved before any restart so the service can resume from this position.
      lastPosition = exoPlayer!!.currentPosition
      if (isLog()) {
        Log.e("PlayMeditation", "GetPosition: " + lastPosition)
      }
      // Only 1001 leads to a service restart here; 2003 and 4001 are only logged, and all other
      // codes just keep the snackbar shown above.
      when (error.errorCode) {
        2003 -> if (isLog()) Log.e("Error Exo", "TYPE_SOURCE: " + error.message)
        1001 -> ulangiService()
        4001 -> if (isLog()) Log.e("Error Exo", "TYPE_SOURCE: " + error.message)
        else -> {
        }
      }
      super.onPlayerError(error)
    }
  }

  override fun onMain(savedInstanceState: Bundle?) {
    binding = ActivityPlayMeditationBinding.inflate(layoutInflater)
    setContentView(binding.root)
    if (intent.extras != null) {
      val extras = intent.extras
      // getString(...)!! throws when "kategori" is missing, so callers must always send it.
      category = extras!!.getString("kategori")!!
      sesiIndex = extras.getInt("index")
      // The "data" extra is a serialized session list; without it an empty list keeps later size
      // checks from touching an uninitialized property.
      if (extras.containsKey("data")) {
        sesiList = extras["data"] as ArrayList<MeditationSession>
      } else if (!this::sesiList.isInitialized) {
        sesiList = ArrayList()
      }
      categoryId = extras.getInt("id_kategori")
      meditationId = extras.getInt("id_meditasi")
      meditationName = extras.getString("name_meditasi")
      categoryColor = extras.getString("color_kategori")
      categoryCover = extras.getString("cover_kategori")
      sourceFrom = extras.getString("source")
      if (intent.hasExtra("store")) {
        storeId = extras.getString("store")
      }
      if (intent.hasExtra("content_type")) {
        contentType = intent.extras!!.getString("content_type")
      }
      if (intent.hasExtra("journey_day")) {
        journeyDay = intent.extras!!.getInt("journey_day")
      }
      if (intent.hasExtra("journey_name")) {
        journeyName = intent.extras!!.getString("journey_name")
      }
      if (intent.hasExtra("product_type")) {
        productType = intent.extras!!.getString("product_type")
      }
    }
    playMeditationPresenter = PlayMeditationPresenter(applicationContext, this as PlayMeditationContract.View, this)
    // Online, the presenter loads sessions and setupSesi then binds; offline, binding uses
    // whatever list came in the extras.
    if (isNetworkAvailable(applicationContext)) {
      playMeditationPresenter.getDataSesi(meditationId)
    } else {
      koneksiService()
    }

    builder = VmPolicy.Builder()
    // The builder has no detections added, so the VM policy installed here has no checks enabled.
    StrictMode.setVmPolicy(builder!!.build())
    // The color string is parsed inside setStatusBarColor, where a bad value is swallowed and the
    // default colors stay.
    setStatusBarColor(categoryColor!!)

    Glide.with(applicationContext)
        .load(categoryCover)
        .into(binding.ivMeditation)

    binding.tvTitle.text = meditationName
    binding.tvDay.text = "Sesi " + (sesiIndex + 1)
    setOnClick()
    binding.btnPlay.requestFocus()

    isFirstPlay = 0
    parentLayout = findViewById(R.id.rv_background)
    // Runs on the main looper: START starts the stopwatch and begins the update chain, UPDATE only
    // reschedules itself, and PAUSE stops both and adds elapsed seconds to duration.
    handleTimer = object : Handler() {
      override fun handleMessage(msg: Message) {
        if (msg.what == MSG_START_TIMER) {
          timer.start() //start timer
          handleTimer!!.sendEmptyMessage(MSG_UPDATE_TIMER)
        } else if (msg.what == MSG_UPDATE_TIMER) {
          handleTimer!!.sendEmptyMessageDelayed(MSG_UPDATE_TIMER, REFRESH_RATE)
        } else if (msg.what == MSG_PAUSE_TIMER) {
          handleTimer!!.removeMessages(MSG_UPDATE_TIMER) // no more updates.
          timer.stop()//stop timer
          duration += (timer.elapsedTime / 1000).toInt()
          if (isLog()) {
            Log.e("timer", "======= timer pause $duration")
          }
        }
      }

    }
    // The intro dialog shows while this preference is true; its button sets it to false.
    if (Prefs.getBoolean("popupmeditasi", false)) {
      showDialogMeditation()
    }
    sendEvent()
    getOffline()

    // No backsound panel for "lelap" categories or offline sources, so getBacksound is never
    // requested for them.
    if (category.lowercase(Locale.getDefault()).contains("lelap") || sourceFrom == "meditasi_offline") {
      binding.lnSound.visibility = View.GONE
    } else {
      binding.lnSound.visibility = View.VISIBLE
      playMeditationPresenter.getBacksound()
      binding.seekSound.max = 100
      binding.seekSound.progress = volumeSound
      // Returning true consumes the touch, so the seek bar ignores drags while the switch is off.
      binding.seekSound.setOnTouchListener { _, _ ->
        !isSound
      }

      binding.seekSound.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
        override fun onProgressChanged(
          seekBar: SeekBar?,
          progress: Int,
          fromUser: Boolean
        ) {

          binding.seekSound.progress = progress
          volumeSound = progress
          // Volume is applied to every backsound player, paused ones included, so a later play
          // starts at the new level.
          for (item in listExo) {
            val volume: Float = progress.toFloat() / 100
            item.volume = volume
          }

          // btnNext with a null tint counts as enabled in onClick; it is enabled here only if at
          // least one backsound is selected.
          var isActive = 0
          for (item in arrayBacksound) {
            if (item.isSaved) {
              isActive++
            }
          }

          if (isActive > 0) {
            binding.btnNext.backgroundTintList = null
          } else {
            binding.btnNext.backgroundTintList = ContextCompat.getColorStateList(applicationContext, R.color.disableColor)
          }
        }

        override fun onStartTrackingTouch(seekBar: SeekBar?) {}
        override fun onStopTrackingTouch(seekBar: SeekBar?) {}
      })

      binding.switchSound.setOnCheckedChangeListener { _, isChecked ->
        isSound = isChecked
        changeSound(true)
      }

      // The sheet's expand and collapse callbacks carry the backsound apply/cancel flow.
      val behavior = BottomSheetBehavior.from(binding.lnBacksound)

      behavior.setBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
        override fun onStateChanged(
          view: View,
          i: Int
        ) {
          // While expanded, the overlay shows and the whole background layout is disabled
          // recursively so the player controls can't be used.
          if (i == BottomSheetBehavior.STATE_EXPANDED) {
            binding.bgBacksound.visibility = View.VISIBLE
            enableDisableView(binding.rvBackground, false)
          } else if (i == BottomSheetBehavior.STATE_COLLAPSED) {
            binding.bgBacksound.visibility = View.GONE
            enableDisableView(binding.rvBackground, true)
            // Not applied: restore switch, selections and volume from the snapshot taken in
            // onClick for ln_sound.
            if (!isTerapkan) {
              binding.switchSound.isChecked = isBefore
              isSound = isBefore
              for (item in arrayBacksound) {
                var isSaved = false
                for (s in arrSaved) {
                  if (item.id == s) {
                    isSaved = true
                  }
                }
                item.isSaved = isSaved
              }
              volumeSound = volumeBefore
            } else {

              // Applied: with the switch off the list stays empty and all three slots post as
              // null; selected ids [4, 9] would post (4, 9, null).
              val arrSaved = arrayListOf<Int>()
              for (item in arrayBacksound) {
                if (isSound) {
                  if (item.isSaved) {
                    arrSaved.add(item.id)
                  }
                }
              }
              playMeditationPresenter.postSound(
                  if (arrSaved.size > 0) arrSaved[0] else null,
                  if (arrSaved.size > 1) arrSaved[1] else null,
                  if (arrSaved.size > 2) arrSaved[2] else null
              )
            }
            // Syncs labels, tints and backsound players to the final state; false means backsounds
            // play only if the main audio is playing.
            changeSound(false)
          }
        }

        override fun onSlide(
          view: View,
          v: Float
        ) {
        }
      })
    }
  }

  /**
   * Shared by the switch listener and the sheet collapse; isSwitch is passed to multipleSound to
   * start selected backsounds even when the main audio is paused.
   */
  private fun changeSound(isSwitch: Boolean) {

    // Builds the grid here when setupBacksound has not yet run, so toggling the switch before the
    // backsound list arrives still works.
    if (!this::backsoundAdapter.isInitialized) {
      backsoundAdapter = BacksoundAdapter(arrayBacksound, this, this)
      val gridLayoutManager = GridLayoutManager(applicationContext, 3)
      binding.rvSound.layoutManager = gridLayoutManager
      binding.rvSound.adapter = backsoundAdapter
      binding.rvSound.addItemDecoration(GridSpacingItemDecoration2(3, resources.getDimensionPixelOffset(R.dimen.margin_small)))
    }

    backsoundAdapter.isActive = isSound
    backsoundAdapter.notifyDataSetChanged()
    // Re-registered so the seek bar's touch blocking reads the current switch state.
    binding.seekSound.setOnTouchListener { _, _ ->
      !isSound
    }

    if (isSound) {

      binding.tvSwicth.text = "ON"
      binding.seekSound.thumbTintList = null
      binding.seekSound.progressTintList = null
      binding.imgSound.imageTintList = null
      binding.tvPilih.setTextColor(resources.getColor(R.color.textColor))
      binding.tvKombinasi.setTextColor(resources.getColor(R.color.textColor))
      var isActive = 0
      for (item in arrayBacksound) {
        if (item.isSaved) {
          isActive++
        }
      }

      if (isActive > 0) {
        binding.btnNext.backgroundTintList = null
      } else {
        binding.btnNext.backgroundTintList = ContextCompat.getColorStateList(applicationContext, R.color.disableColor)
      }

      // Header text lists the names of the selected backsounds, comma-separated, in list order.
      val list = arrayListOf<String?>()
      for (item in arrayBacksound) {
        if (item.isSaved) {
          list.add(item.name)
        }
      }

      binding.tvBack.text = list.joinToString(", ")
    } else {
      binding.tvSwicth.text = "OFF"
      binding.seekSound.thumbTintList = ContextCompat.getColorStateList(applicationContext, R.color.disableColor)
      binding.seekSound.progressTintList = ContextCompat.getColorStateList(applicationContext, R.color.disableColor)
      binding.imgSound.imageTintList = ContextCompat.getColorStateList(applicationContext, R.color.disableColor)
      binding.tvPilih.setTextColor(resources.getColor(R.color.grayaf))
      binding.tvKombinasi.setTextColor(resources.getColor(R.color.grayaf))

      // With the switch now off, btnNext is enabled only when the switch was on at opening, since
      // turning it off is itself a change to apply.
      if (isSound != isBefore) {
        binding.btnNext.backgroundTintList = null
      } else {
        binding.btnNext.backgroundTintList = ContextCompat.getColorStateList(applicationContext, R.color.disableColor)
      }

      binding.tvBack.text = "Backsound"
    }

    multipleSound(isSwitch)
  }

  /**
   * Acts only when there is one player per backsound item. With no main player every backsound
   * pauses; a selected item with the switch on plays when the main audio plays or isSwitch is
   * true, and anything else pauses.
   */
  private fun multipleSound(isSwitch: Boolean) {
    binding.seekSound.progress = volumeSound
    if (listExo.size > 0 && listExo.size == arrayBacksound.size) {
      for (index in 0 until arrayBacksound.size) {

        if (exoPlayer == null) {
          listExo[index].pause()
        } else {
          if (arrayBacksound[index].isSaved && isSound) {
            if (exoPlayer!!.isPlaying || isSwitch) {
              // Already playing: left alone so the loop isn't restarted.
              if (listExo[index].isPlaying) {
              } else {
                listExo[index].play()
              }
            } else {
              listExo[index].pause()
            }
          } else {
            // sound dematika
            listExo[index].pause()
          }
        }
      }
    }
  }

  private fun setOnClick() {
    binding.btnBack.setOnClickListener(this)
    binding.btnPlay.setOnClickListener(this)
    binding.btnBackward.setOnClickListener(this)
    binding.btnForwards.setOnClickListener(this)
    binding.lnSound.setOnClickListener(this)
    binding.btnCancel.setOnClickListener(this)
    binding.btnNext.setOnClickListener(this)
  }

  /**
   * Takes a color string such as "#1A2B3C"; any parse failure is caught and ignored.
   */
  private fun setStatusBarColor(category: String) {
    try {
      if (Build.VERSION.SDK_INT >= 23) {
        var flags: Int = window.decorView.systemUiVisibility // get current flag
        // The light-status-bar bit is cleared only when it is the sole flag set; other flag
        // combinations are written back unchanged.
        if (flags == View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR) {
          flags = flags xor View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        }
        window.decorView.systemUiVisibility = flags

        window.statusBarColor = Color.parseColor(category)
      }
      binding.rvBackground.setBackgroundColor(Color.parseColor(category))

    } catch (e: Exception) {

    }
  }

  /**
   * Seek bar units are whole seconds, e.g. a 605000 ms duration gives max 605. Each call posts a
   * runnable that repeats every second only while exoPlayer exists and isPlaying is true.
   */
  private fun setProgress() {
    binding.seekBar.max = (exoPlayer!!.duration.toInt() / 1000)
    binding.tvMusicStart.text = stringForTime(exoPlayer!!.currentPosition.toInt())
    binding.tvMusicEnd.text = stringForTime(exoPlayer!!.duration.toInt())
    if (handler == null) handler = Handler()
    handler!!.post(object : Runnable {
      override fun run() {
        if (exoPlayer != null && isPlaying) {
          handler!!.postDelayed(this, 1000)
          binding.seekBar.max = (exoPlayer!!.duration.toInt() / 1000)
          val mCurrentPosition = (exoPlayer!!.currentPosition.toInt() / 1000)
          binding.seekBar.progress = mCurrentPosition
          binding.tvMusicStart.text = stringForTime(exoPlayer!!.currentPosition.toInt())
          binding.tvMusicEnd.text = stringForTime(exoPlayer!!.duration.toInt())
          if (isCache) {
            binding.seekBar.secondaryProgress = binding.seekBar.max
          } else {
            binding.seekBar.secondaryProgress = (exoPlayer!!.bufferedPosition.toInt() / 1000)
          }
          if (isLog()) {
            val cachePosition = (exoPlayer!!.contentBufferedPosition.toInt()) / 1000
            val buffer = (exoPlayer!!.bufferedPosition.toInt() / 1000)
            val position = (exoPlayer!!.currentPosition.toInt() / 1000)
            Log.e("tag", "========= event listener set progress $cachePosition===$buffer===$position===${exoPlayer!!.bufferedPercentage}")
          }
        }
        // Runs even on the last, non-rescheduling pass, so backsounds pause soon after the main
        // audio stops.
        multipleSound(false)
      }
    })
    // Minutes within the hour of the current position: 605000 ms gives 605 s, then 10 minutes,
    // which sets the rating flag.
    if (category.lowercase(Locale.getDefault()).contains("lelap")) {
      val menit = (exoPlayer!!.currentPosition.toInt() / 1000) / 60 % 60
      if (menit > 9) {
        Prefs.putBoolean("is_show_rating", true)
      }
    }
  }

  /**
   * Seeking is allowed only past the first minute, in both directions, e.g. from 75000 ms a -5000
   * step lands at 70000 and the seek bar at 70.
   */
  private fun backwardForwardAudio(time: Long) {
    if (exoPlayer!!.currentPosition > 60000L) {
      exoPlayer!!.seekTo(exoPlayer!!.currentPosition + time)
      binding.seekBar.progress = exoPlayer!!.currentPosition.toInt() / 1000
    } else {
      showToast(applicationContext, "Harus lebih dari 1 menit")
    }
  }

  /**
   * Besides the player, keeps the button icon, the listening timer and the progress loop in step
   * with the new state.
   */
  private fun setPlayPause(play: Boolean) {
    isPlaying = play
    exoPlayer!!.playWhenReady = isPlaying
    if (!isPlaying) {
      binding.seekBar.progress = (exoPlayer!!.currentPosition.toInt() / 1000)
      binding.tvMusicStart.text = stringForTime(exoPlayer!!.currentPosition.toInt())
      binding.btnPlay.setImageDrawable(ContextCompat.getDrawable(applicationContext, R.drawable.player))
      handleTimer!!.sendEmptyMessage(MSG_PAUSE_TIMER)
    } else {
      setProgress()
      binding.btnPlay.setImageDrawable(ContextCompat.getDrawable(applicationContext, R.drawable.pause))
      handleTimer!!.sendEmptyMessage(MSG_START_TIMER)
      // Runs only on the first play of this screen: event names are lowercased with spaces turned
      // into underscores, e.g. "Play Calm" becomes "play_calm".
      if (isFirstPlay == 0) {

        var name = "Play $meditationName"
        logFirebaseEvent(applicationContext, name.lowercase(Locale.getDefault()).replace(" ", "_"), name)

        name = "Play $meditationName Sesi " + (sesiIndex + 1)
        logFirebaseEvent(applicationContext, name.lowercase(Locale.getDefault()).replace(" ", "_"), name)

        // into amplitude
        var nameAmplitude = "$meditationName Sesi " + (sesiIndex + 1)
        val object2 = JSONObject()
        try {
          object2.put("sesi_type", nameAmplitude.lowercase(Locale.getDefault()).replace(" ", "_"))
          object2.put("source", sourceFrom)
          if (contentType != null) {
            object2.put("content_type", contentType)
          }
          if (productType != null) {
            object2.put("product_type", productType)
          }
        } catch (e: JSONException) {

        }
        Amplitude.getInstance().logEvent("play_meditasi", object2)

        val bundle = Bundle()
        bundle.putString("sesi_type", nameAmplitude.lowercase(Locale.getDefault()).replace(" ", "_"))
        bundle.putString("source", sourceFrom)
        if (contentType != null) {
          bundle.putString("content_type", contentType)
        }
        if (productType != null) {
          bundle.putString("product_type", productType)
        }
        logFirebaseEvent(applicationContext, "play_meditasi", bundle)

        if (isLog()) {
          Log.e("tag", "========== noted: send source play_metidasi " + sourceFrom + "====" + bundle)
        }

        isFirstPlay++
        playMeditationPresenter.postBegin(sesiList[sesiIndex].id!!, meditationId)
      }
    }
  }

  /**
   * An open backsound sheet is only collapsed; otherwise a non-cancelable confirmation dialog is
   * shown.
   */
  override fun onBackPressed() {
    if (BottomSheetBehavior.from(binding.lnBacksound).state == BottomSheetBehavior.STATE_EXPANDED) {
      BottomSheetBehavior.from(binding.lnBacksound).state = BottomSheetBehavior.STATE_COLLAPSED
    } else {
      val dialog = Dialog(this)
      dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
      dialog.setCancelable(false)
      dialog.setContentView(R.layout.dialog_warning_payment)
      dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

      // btn_next only dismisses the dialog; btn_cancel is the one that leaves the session.
      val btnBack: Button = dialog.findViewById(R.id.btn_next)
      val btnCancel: Button = dialog.findViewById(R.id.btn_cancel)
      val detail: TextView = dialog.findViewById(R.id.tv_detail)

      btnBack.text = "Tidak"
      btnCancel.text = "Ya"
      detail.text = toSpanned("Apakah Anda yakin ingin keluar dari sesi ini?")
      btnBack.background = resources.getDrawable(R.drawable.button_gradient_yellow_orange)
      btnBack.setTextColor(resources.getColor(R.color.colorWhite))
      btnCancel.background = resources.getDrawable(R.drawable.rounded_orange)
      btnCancel.setTextColor(resources.getColor(R.color.colorAccentLight))
      btnBack.setOnClickListener {
        dialog.dismiss()
      }
      btnCancel.setOnClickListener {
        dialog.dismiss()

        // Pausing first and waiting 500 ms lets the pause message add the last stretch to duration
        // before postEnd reads it.
        if (isFirstPlay > 0) {
          handleTimer!!.sendEmptyMessage(MSG_PAUSE_TIMER)
          Handler().postDelayed({

            val typeEnd = "back"
            playMeditationPresenter.postEnd(sesiList[sesiIndex].id!!, meditationId, typeEnd, duration)

            // More than 60 listened seconds in a "lelap" session with a storeId records the
            // journey step and returns "wantJourney" to the caller instead of a plain finish.
            if (duration > 60) {
              if (category.lowercase(Locale.getDefault()).contains("lelap") && storeId != null) {
                if (isLog()) {
                  Log.e("tag", "============ noted: post journey store id = " + storeId)
                }
                sendAmplitude2("activity_journey_store", journeyName!!, journeyDay, contentType!!, meditationName!!.lowercase(Locale.getDefault()).replace(" ", "_"))
                playMeditationPresenter.postJourney(storeId!!)
                storeId = null

                val intent = Intent()
                intent.putExtra("wantJourney", true)
                setResult(Activity.RESULT_OK, intent)
                finish()
                return@postDelayed
              }
            }
            finish()
          }, 500)
        } else {
          finish()
        }

        // The main player stops right away, before the delayed finish runs.
        if (exoPlayer != null) {
          exoPlayer!!.stop()
        }
      }
      dialog.show()
    }
  }

  override fun onClick(v: View) {
    when (v.id) {
      R.id.btn_back -> onBackPressed()
      // Play, backward and forward act only once the player has reached READY.
      R.id.btn_play -> if (isEnabled) {
        setPlayPause(!isPlaying)
      } else {
        showToast(applicationContext, "Memuat data")
      }
      R.id.btn_backward -> if (isEnabled) {
        backwardForwardAudio((-5 * 1000).toLong())
      } else {
        showToast(applicationContext, "Memuat data")
      }
      R.id.btn_forwards -> if (isEnabled) {
        backwardForwardAudio((5 * 1000).toLong())
      } else {
        showToast(applicationContext, "Memuat data")
      }
      // Snapshots the current backsound state so collapsing without applying can restore it, and
      // starts selected backsounds for preview.
      R.id.ln_sound -> {

        isBefore = isSound
        arrSaved.clear()
        for (item in arrayBacksound) {
          if (item.isSaved) {
            arrSaved.add(item.id)
          }
        }

        isTerapkan = false
        binding.btnNext.backgroundTintList = ContextCompat.getColorStateList(applicationContext, R.color.disableColor)
        volumeBefore = volumeSound
        BottomSheetBehavior.from(binding.lnBacksound).state = BottomSheetBehavior.STATE_EXPANDED
        multipleSound(true)
      }
      R.id.btn_cancel -> {
        BottomSheetBehavior.from(binding.lnBacksound).state = BottomSheetBehavior.STATE_COLLAPSED
      }
      // A null tint is the enabled state set by the selection and switch logic, so only an enabled
      // button applies.
      R.id.btn_next -> if (binding.btnNext.backgroundTintList == null) {
        isTerapkan = true
        BottomSheetBehavior.from(binding.lnBacksound).state = BottomSheetBehavior.STATE_COLLAPSED
      }
    }
  }

  /**
   * Shown from onMain while the "popupmeditasi" preference is true; its button turns the
   * preference off, so later launches skip it.
   */
  fun showDialogMeditation() {
    val dialog = Dialog(this)
    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
    dialog.setCancelable(false)
    dialog.setContentView(R.layout.custom_meditation)
    dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    val btnNext: Button = dialog.findViewById(R.id.btn_next)
    btnNext.setOnClickListener {
      dialog.dismiss()
      Prefs.putBoolean("popupmeditasi", false)
    }
    dialog.show()
  }

  /**
   * Called from the presenter: records the journey step when a storeId is present, then opens the
   * finish screen with the same extras plus duration.
   */
  override fun showFinishMeditation() {

    if (storeId != null) {
      sendAmplitude2("activity_journey_store", journeyName!!, journeyDay, contentType!!, meditationName!!.lowercase(Locale.getDefault()).replace(" ", "_"))
      playMeditationPresenter.postJourney(storeId!!)
    }

    if (!category.lowercase(Locale.getDefault()).contains("lelap")) {
      // Outside "lelap", a second finish on the same calendar date sets the rating flag, then
      // today's date is stored.
      if (Prefs.getString("last_play_meditasi", "") == getFullDateFromDate3(Date())) {
        Prefs.putBoolean("is_show_rating", true)
      }
      Prefs.putString("last_play_meditasi", getFullDateFromDate3(Date()))
    }
    val intent = Intent(applicationContext, FinishMeditationActivity::class.java)
    intent.putExtra("kategori", category)
    intent.putExtra("index", sesiIndex)
    intent.putExtra("data", sesiList as Serializable)
    intent.putExtra("id_meditasi", meditationId)
    intent.putExtra("name_meditasi", meditationName)
    intent.putExtra("id_kategori", categoryId)
    intent.putExtra("cover_kategori", categoryCover)
    intent.putExtra("color_kategori", categoryColor)
    intent.putExtra("duration", duration)
    intent.putExtra("source", sourceFrom)
    if (contentType != null) {
      intent.putExtra("content_type", contentType)
    }
    if (productType != null) {
      intent.putExtra("product_type", productType)
    }
    // Request code 1 is the one onActivityResult checks for journey and meditation results.
    startActivityForResult(intent, 1)
  }

  /**
   * Sends the screen-view events only when a meditation name was passed, with the same payload to
   * Amplitude and to logFirebaseEvent.
   */
  fun sendEvent() {
    if (meditationName != null) {
      var name = "View Screen $meditationName"
      logFirebaseEvent(applicationContext, name.lowercase(Locale.getDefault()).replace(" ", "_"), name)

      name = "View Screen $meditationName Sesi " + (sesiIndex + 1)
      logFirebaseEvent(applicationContext, name.lowercase(Locale.getDefault()).replace(" ", "_"), name)

      var name2 = "$meditationName Sesi " + (sesiIndex + 1)

      val object2 = JSONObject()
      try {
        object2.put("sesi_type", name2.lowercase(Locale.getDefault()).replace(" ", "_"))
        if (contentType != null) {
          object2.put("content_type", contentType)
        }
        if (productType != null) {
          object2.put("product_type", productType)
        }
        object2.put("source", sourceFrom)
        if (isLog()) {
          Log.e("tag", "========= noted: amplitude view_screen_meditasi " + object2)
        }
      } catch (e: JSONException) {

      }
      Amplitude.getInstance().logEvent("view_screen_meditasi", object2)

      val bundle = Bundle()
      bundle.putString("sesi_type", name2.lowercase(Locale.getDefault()).replace(" ", "_"))
      if (contentType != null) {
        bundle.putString("content_type", contentType)
      }
      if (productType != null) {
        bundle.putString("product_type", productType)
      }
      bundle.putString("source", sourceFrom)
      logFirebaseEvent(applicationContext, "view_screen_meditasi", bundle)
      if (isLog()) {
        Log.e("tag", "========== send source $sourceFrom")
      }
    }
  }

  /**
   * The player notification (AudioService.NOTIFICATION_ID) is cancelled only when the service was bound. Backsound players are released,
   * and the list is emptied so nothing touches a released player.
   */
  override fun onDestroy() {
    if (isService) {
      applicationContext.unbindService(connection)
      val notificationManager =
        getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
      notificationManager.cancel(AudioService.NOTIFICATION_ID)
    }
    if (handler != null) {
      handler!!.removeCallbacksAndMessages(null)
    }
    handleTimer?.removeCallbacksAndMessages(null)
    for (item in listExo) {
      item.pause()
      item.release()
    }
    listExo = ArrayList()
    super.onDestroy()
  }

  /**
   * Indefinite snackbar that stays until a READY state dismisses it; its action retries through
   * ulangiService.
   */
  fun showSnack(message: String) {
    snack = Snackbar.make(parentLayout, message, Snackbar.LENGTH_INDEFINITE)
    snack!!.setAction("Coba Lagi") {
      if (isLog()) {
        Log.e("tag", "Error Exo TYPE_SOURCE: yes")
      }
      ulangiService()
    }
    snack?.show()
  }

  /**
   * From API 31 a foreground service start from the background can throw; that case shows a
   * notification instead of playing.
   */
  fun ulangiService() {
    if (Build.VERSION.SDK_INT >= 31) {
      try {
        doUlangiService()
      } catch (e: ForegroundServiceStartNotAllowedException) {

        val alarmReceiver = AlarmReceiver()
        alarmReceiver.showAlarmNotification(
          applicationContext,
          "Play Meditasi",
          "Play Audio Meditasi hanya bisa jika aplikasi terbuka",
          204,
          null
        )
      } catch (e: Exception) {
        e.printStackTrace()
      }
    } else {
      doUlangiService()
    }
  }

  /**
   * Restarts AudioService with the current session's audio and lastPosition so it can resume
   * there; API 26+ needs startForegroundService.
   */
  private fun doUlangiService() {
    if (Build.VERSION.SDK_INT >= 26) {
      val intent = Intent(applicationContext, AudioService::class.java)
      intent.putExtra("playPauseAction", 0)
      intent.putExtra("AudioRilivFileID", sesiList[sesiIndex].linkAudio)
      intent.putExtra("playPauseAction", 0)
      intent.putExtra("AudioRilivTitle", meditationName)
      intent.putExtra("AudioRilivDesc", "Sesi " + (sesiIndex + 1))
      intent.putExtra("AudioSecond", lastPosition)
      startForegroundService(intent)
    } else {
      val intent = Intent(applicationContext, AudioService::class.java)
      intent.putExtra("playPauseAction", 0)
      intent.putExtra("AudioRilivFileID", sesiList[sesiIndex].linkAudio)
      intent.putExtra("playPauseAction", 0)
      intent.putExtra("AudioRilivTitle", meditationName)
      intent.putExtra("AudioRilivDesc", "Sesi " + (sesiIndex + 1))
      intent.putExtra("AudioSecond", lastPosition)
      startService(intent)
    }
  }

  /**
   * A "wantJourney" or "wantMeditasi" result from the finish screen is passed on to this screen's
   * caller, and this screen closes.
   */
  override fun onActivityResult(
    requestCode: Int,
    resultCode: Int,
    data: Intent?
  ) {
    super.onActivityResult(requestCode, resultCode, data)

    if (requestCode == 1 && resultCode == Activity.RESULT_OK && data != null && data.extras != null) {
      if (data.hasExtra("wantJourney")) {
        val intent = Intent()
        intent.putExtra("wantJourney", true)
        setResult(Activity.RESULT_OK, intent)
        finish()
      }
      if (data.hasExtra("wantMeditasi")) {
        val intent = Intent()
        intent.putExtra("wantMeditasi", true)
        setResult(Activity.RESULT_OK, intent)
        finish()
      }
    }
  }

  /**
   * Builds one payload and logs it to Amplitude and to logFirebaseEvent under the same event name;
   * day is left out when null.
   */
  fun sendAmplitude2(event: String, topicName: String, day: Int?, contentType: String, journeyActivity: String) {
    val object2 = JSONObject()
    try {
      object2.put("topic_name", topicName)
      object2.put("content_type", contentType)
      if (day != null) {
        object2.put("day", day)
      }
      object2.put("journey_activity", journeyActivity)
    } catch (e: JSONException) {

    }
    Amplitude.getInstance().logEvent(event, object2)

    val bundle = Bundle()
    bundle.putString("topic_name", topicName)
    bundle.putString("content_type", contentType)
    if (day != null) {
      bundle.putInt("day", day)
    }
    bundle.putString("journey_activity", journeyActivity)
    logFirebaseEvent(applicationContext, event, bundle)
  }

  /**
   * Marks isCache when any downloaded item's sessionId equals the current session's id, which
   * fills the seek bar's secondary progress.
   */
  fun getOffline() {
    if (sesiIndex <= sesiList.size) {
      if (sesiList.size > 0) {
        val downloadedMediaIds: List<AudioDownload> = getDownloadedItems(applicationContext)
        for (item in downloadedMediaIds) {
          if (item.sessionId == sesiList[sesiIndex].id?.toInt()) {
            isCache = true
          }
        }
      } else {
        showToast(this, "Terjadi kesalahan internal")
      }
    } else {
      showToast(this, "Terjadi kesalahan internal")
    }
  }

  /**
   * Creates one looping, initially paused player per backsound that has an audio link, reading
   * through the download cache. Items without a link are skipped in both lists, so arrayBacksound
   * and listExo keep the same indexes.
   */
  override fun setupBacksound(data: List<Data>) {

    arrayBacksound = ArrayList()
    listExo = ArrayList()
    for (item in data) {
      if (item.audioLink != null) {
        arrayBacksound.add(item)

        val exo2 = SimpleExoPlayer.Builder(this).build()
        val dataSourceFactory = DefaultDataSourceFactory(
            applicationContext, Util.getUserAgent(applicationContext, getString(R.string.app_name))
                                                        )
        val downloadCacheDataSourceFactory = CacheDataSource.Factory()
            .setCache((application as MyApplication).appContainer.downloadCache)
            .setUpstreamDataSourceFactory(dataSourceFactory)
        val loopingSource = ProgressiveMediaSource.Factory(downloadCacheDataSourceFactory)
            .createMediaSource(MediaItem.fromUri(item.audioLink!!))
        exo2.prepare(loopingSource)
        exo2.playWhenReady = false
        exo2.repeatMode = Player.REPEAT_MODE_ALL
        // Starts at the current slider volume so new players match what the user already set.
        exo2.volume = (volumeSound.toFloat() / 100)
        listExo.add(exo2)
      }
    }

    //set adapter
    backsoundAdapter = BacksoundAdapter(arrayBacksound, this, this)
    backsoundAdapter.isActive = isSound
    val gridLayoutManager = GridLayoutManager(applicationContext, 3)
    binding.rvSound.layoutManager = gridLayoutManager
    binding.rvSound.adapter = backsoundAdapter
    binding.rvSound.addItemDecoration(GridSpacingItemDecoration2(3, resources.getDimensionPixelOffset(R.dimen.margin_small)))
  }

  /**
   * Toggles a backsound and plays or pauses its player right away, whatever the switch or main
   * player state. With 3 already selected, picking a fourth only shows a toast, while tapping a
   * selected one still deselects it.
   */
  override fun OnClickButton(
    v: View,
    data: Data,
    pos: Int
  ) {
    var totalSame = 0

    for (item in arrayBacksound) {
      if (item.isSaved) {
        totalSame++
      }
    }

    if (totalSame == 3 && !data.isSaved) {
      showToast(this, "Kombinasi maksimal 3 Backsound")
    } else {
      for (index in arrayBacksound.indices) {
        if (arrayBacksound[index].id == data.id) {
          arrayBacksound[index].isSaved = !arrayBacksound[index].isSaved
          backsoundAdapter.notifyDataSetChanged()
          if (arrayBacksound[index].isSaved) {
            listExo[index].play()
            totalSame++
          } else {
            listExo[index].pause()
            totalSame--
          }
        }
      }
    }

    // totalSame was adjusted by the toggle, so btnNext's enabled state follows the new selection
    // count.
    if (totalSame > 0) {
      binding.btnNext.backgroundTintList = null
    } else {
      binding.btnNext.backgroundTintList = ContextCompat.getColorStateList(applicationContext, R.color.disableColor)
    }
  }

  /**
   * Sets enabled on the view and, through recursion, on every descendant of a ViewGroup.
   */
  fun enableDisableView(view: View, enabled: Boolean) {
    view.isEnabled = enabled
    if (view is ViewGroup) {
      val viewGroup = view
      for (idx in 0 until viewGroup.childCount) {
        enableDisableView(viewGroup.getChildAt(idx), enabled)
      }
    }
  }

  /**
   * Sessions are sorted by ascending id, so sesiIndex refers to a position in id order.
   */
  override fun setupSesi(data: DetailMeditation) {
    sesiList = ArrayList()
    sesiList.addAll(data.sessions!!.sortedWith(compareBy<MeditationSession> { it.id }))

    koneksiService()
  }

  /**
   * Binds only when sesiIndex is within the list and the session has an audio link;
   * BIND_AUTO_CREATE creates the service if needed, and onDestroy unbinds through the same
   * application context.
   */
  override fun koneksiService() {
    if (sesiList.size > sesiIndex) {
      if (sesiList[sesiIndex].linkAudio != null) {
        val i = Intent(this, AudioService::class.java)
        i.putExtra("AudioRilivFileID", sesiList[sesiIndex].linkAudio)
        i.putExtra("AudioRilivTitle", meditationName)
        i.putExtra("AudioRilivDesc", "Sesi " + (sesiIndex + 1))
        applicationContext.bindService(i, connection, BIND_AUTO_CREATE)
      } else {
        showToast(this, "Link Audio tidak terdeteksi")
      }
    } else {
      showToast(this, "Link Audio tidak terdeteksi")
    }
  }
}
