package nozero.apps1.ui.bubble

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.SeekBar

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager

import com.pixplicity.easyprefs.library.Prefs

import nozero.apps1.R
import nozero.apps1.base.BaseActivity
import nozero.apps1.data.model.Backsound
import nozero.apps1.databinding.ActivityBubbleDurationBinding
import nozero.apps1.ui.meditation.adapter.BacksoundAdapter2
import nozero.apps1.utils.Helper

/**
 * Entry of the bubble-breath exercise: the user picks the length in minutes and, online, the
 * backsounds (at most three) and their volume, then starts BubbleBreathActivity. Started from the
 * home screens with request code 7; an extra "source" (offline home) skips the backsounds.
 */
class BubbleDurationActivity : BaseActivity(), View.OnClickListener, BubbleContract.View,
    BacksoundAdapter2.OnClickButton2 {
    private lateinit var binding: ActivityBubbleDurationBinding
    private lateinit var bubblePresenter: BubblePresenter
    private var arrayBacksound = ArrayList<Backsound.Data>()
    private var isSound = false
    /**
     * Volume from 0 to 100, the same range as seekSound.
     */
    private var volumeSound = 50

    override fun onMain(savedInstanceState: Bundle?) {
        binding = ActivityBubbleDurationBinding.inflate(layoutInflater)
        setContentView(binding.root)
        bubblePresenter = BubblePresenter(applicationContext, this, this)
        Helper.setStatusBar(this, resources.getColor(R.color.bubble_bar))
        binding.tvTitle.text = "Bubble Breath"
        binding.tvDesc.text = if (Prefs.getBoolean("is_member", false)) "Berapa menit kamu ingin berlatih?" else "Berapa menit Anda ingin berlatih?"
        // Length in minutes, 1 to 60; btn_mulai sends it in seconds.
        binding.numberPicker.minValue = 1
        binding.numberPicker.maxValue = 60
        binding.numberPicker.value = 1
        for (v in listOf(binding.btnBack, binding.btnInfo, binding.btnMulai, binding.lnSound, binding.btnCancel, binding.btnNext))
            v.setOnClickListener(this)
        binding.lnBacksound.visibility = View.GONE
        // With "source", no backsounds are fetched and the seek bar and switch listeners are never
        // set, so isSound stays false.
        if (intent.hasExtra("source")) {
            binding.lnSound.visibility = View.GONE
        } else {
            binding.seekSound.max = 100
            binding.seekSound.progress = volumeSound
            binding.seekSound.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
                override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                    volumeSound = progress
                }
                override fun onStartTrackingTouch(seekBar: SeekBar) {}
                override fun onStopTrackingTouch(seekBar: SeekBar) {}
            })
            binding.switchSound.setOnCheckedChangeListener { _, b -> isSound = b }
            bubblePresenter.getBacksound()
        }
    }

    /**
     * Ids of the picked backsounds in list order; at most three, because OnClickButton2 caps the
     * picks.
     */
    private fun saved(): ArrayList<Int> = ArrayList(arrayBacksound.filter { it.isSaved }.map { it.id })

    override fun onClick(v: View) {
        when (v.id) {
            R.id.btn_back -> onBackPressed()
            R.id.btn_info -> startActivity(Intent(this, BubbleInfoActivity::class.java))
            R.id.ln_sound -> binding.lnBacksound.visibility = View.VISIBLE
            R.id.btn_cancel -> binding.lnBacksound.visibility = View.GONE
            // Applies the choice and keeps it on the server for the next exercise.
            R.id.btn_next -> {
                // getOrNull fills unused slots with null, e.g. two picks send (a, b, null); with
                // the sound off all three slots are null.
                val ids = if (isSound) saved() else ArrayList()
                bubblePresenter.postSound(ids.getOrNull(0), ids.getOrNull(1), ids.getOrNull(2))
                binding.tvBack.text = if (isSound) arrayBacksound.filter { it.isSaved }.joinToString(", ") { it.name ?: "" } else "Backsound"
                binding.lnBacksound.visibility = View.GONE
            }
            R.id.btn_mulai -> {
                val intent = Intent(this, BubbleBreathActivity::class.java)
                // Minutes to seconds, e.g. 5 becomes 300.
                intent.putExtra("durasi", binding.numberPicker.value * 60)
                // The offline path passes "source" on and sends no sound extras.
                if (this.intent.hasExtra("source")) {
                    intent.putExtra("source", this.intent.getStringExtra("source"))
                } else {
                    intent.putExtra("onoff", isSound)
                    intent.putExtra("volume", volumeSound)
                    intent.putIntegerArrayListExtra("saved", saved())
                }
                // Request code 1 is the one checked in onActivityResult.
                startActivityForResult(intent, 1)
            }
        }
    }

    /** The finish screen's "wantHome" closes this screen too and goes back to the home. */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The result data is passed on so the caller started with request code 7 also sees
        // "wantHome".
        if (requestCode == 1 && resultCode == RESULT_OK && data != null && data.hasExtra("wantHome")) {
            setResult(RESULT_OK, data)
            finish()
        }
    }

    override fun showProgressDialog(show: Boolean) {
        if (show) showDialog() else hideDialog()
    }

    /** The user's saved backsounds (isSaved from the server) come preselected. */
    override fun setupBacksound(list: List<Backsound.Data>) {
        // Backsounds without an audio link are dropped, so they can never be picked or played.
        arrayBacksound = ArrayList(list.filter { it.audioLink != null })
        // The switch starts on only when the server already has at least one saved backsound.
        isSound = arrayBacksound.any { it.isSaved }
        binding.switchSound.isChecked = isSound
        binding.tvBack.text = if (isSound) arrayBacksound.filter { it.isSaved }.joinToString(", ") { it.name ?: "" } else "Backsound"
        binding.rvSound.layoutManager = GridLayoutManager(applicationContext, 3)
        binding.rvSound.adapter = BacksoundAdapter2(arrayBacksound, this, this)
    }

    override fun OnClickButton2(v: View, data: Backsound.Data, position: Int) {
        // The limit applies only to adding a pick; removing one is always allowed.
        if (arrayBacksound.count { it.isSaved } == 3 && !data.isSaved) {
            Helper.showToast(this, "Kombinasi maksimal 3 Backsound")
            return
        }
        data.isSaved = !data.isSaved
        // Picking a backsound turns the sound on.
        if (data.isSaved) binding.switchSound.isChecked = true
        binding.rvSound.adapter?.notifyDataSetChanged()
        // A null tint restores the button's own color; grey means nothing is picked.
        binding.btnNext.backgroundTintList = if (arrayBacksound.any { it.isSaved }) null
        else ContextCompat.getColorStateList(applicationContext, R.color.neutral_level5)
    }
}
