/*
 * Lists the user's mood entries for a week, newest first. When the user wants to change a mood, it
 * returns to its caller with a "wantEdit" result. The caller must supply "today" and a parcelable
 * "list" of MoodEntries.Data, and both are force-unwrapped. A tap on an entry, or an edit request
 * coming back from MoodCalendarActivity, ends in wantEdit(), which sets RESULT_OK and finishes.
 */
package nozero.apps1.ui.mood

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View

import java.text.SimpleDateFormat
import java.util.Locale

import nozero.apps1.R
import nozero.apps1.base.BaseActivity
import nozero.apps1.data.model.mood.MoodEntries
import nozero.apps1.databinding.ActivityMoodEntryBinding
import nozero.apps1.ui.mood.adapter.MoodWeekAdapter
import nozero.apps1.utils.Helper

class MoodEntryActivity : BaseActivity(), View.OnClickListener, MoodWeekAdapter.OnClick{

    /**
     * Five drawables, ordered from very sad to very happy, passed to MoodWeekAdapter together with
     * the array_mood names.
     */
    private val imageEmoticon =
        arrayOf(R.drawable.ic_mood_emoji_very_sad,
            R.drawable.ic_mood_emoji_sad,
            R.drawable.ic_mood_emoji_neutral,
            R.drawable.ic_mood_emoji_happy,
            R.drawable.ic_mood_emoji_very_happy)
    private var weekList: ArrayList<MoodEntries.Data> = ArrayList()
    private lateinit var emoName: Array<String>
    private lateinit var binding: ActivityMoodEntryBinding
    private lateinit var weekAdapter: MoodWeekAdapter
    private var today: String = ""

    override fun onMain(savedInstanceState: Bundle?) {
        binding = ActivityMoodEntryBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setOnClick()
        val bundle = intent.extras!!
        today = bundle.getString("today")!!
        weekList = intent.getParcelableArrayListExtra<MoodEntries.Data>("list")!!
        if (Helper.isLog()){
            Log.e("tag", "======= noted: weeklist $weekList" )
        }
        // Each actualDate is parsed with the pattern yyyy-MM-dd, so sorting descending puts the
        // latest entry first. A date that does not match the pattern makes parse throw
        // ParseException.
        if(weekList.size > 1)
            weekList.sortByDescending {
                SimpleDateFormat("yyyy-MM-dd", Locale("in","ID")).parse(it.actualDate)
            }
        if (Helper.isLog()){
            Log.e("tag", "======= noted: weeklist $weekList" )
        }
        emoName = resources.getStringArray(R.array.array_mood)
        weekAdapter = MoodWeekAdapter(weekList, this, today, imageEmoticon, emoName)
        Helper.setRecycleViewVertical(binding.rvEntry, applicationContext)
        binding.rvEntry.adapter = weekAdapter
    }

    private fun setOnClick() {
        binding.btnBack.setOnClickListener(this)
        binding.btnCalendar.setOnClickListener(this)
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.btn_back -> onBackPressed()
            R.id.btn_calendar -> {
                val calendarActivityIntent = Intent(this@MoodEntryActivity, MoodCalendarActivity::class.java)
                // Request code 99 is checked again in onActivityResult.
                startActivityForResult(calendarActivityIntent, 99) }
        }
    }

    /**
     * The tapped entry and its position are not used; any tap asks the caller to start an edit.
     */
    override fun onClickMood(v: View, data: MoodEntries.Data, position: Int) {
        wantEdit()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The edit request is passed on only for an OK result from the calendar that carries
        // extras including "wantEdit". Only the presence of the extra is checked, not its value.
        if (requestCode == 99 && resultCode == RESULT_OK && data != null && data.extras != null) {
            if (data.hasExtra("wantEdit")) {
                wantEdit()
            }
        }
    }

    /**
     * Returns an Intent holding wantEdit=true to the activity that started this one, then closes
     * this one.
     */
    fun wantEdit(){
        val intent = Intent()
        intent.putExtra("wantEdit", true)
        setResult(RESULT_OK, intent)
        finish()
    }


}
