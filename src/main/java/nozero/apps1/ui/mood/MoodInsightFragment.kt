/*
 * Shows one month of mood insights: a chart of daily moods and a count for each of five mood
 * levels. The month is held as the strings selectedBulan and selectedYear, and each change of
 * month is sent to MoodInsightPresenter.getStatistika. The presenter replies through the contract
 * callbacks: setupData fills the events map and counts, then drawGrafik paints the chart into a
 * bitmap. The before and after buttons call gantiBulan, which walks the month with a shifted
 * Calendar convention and keeps it between beforeLast and afterLast. The share button hides parts
 * of the layout, captures the card as a PNG and hands it to a share chooser.
 */
package nozero.apps1.ui.mood

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.os.Bundle
import android.os.Environment
import android.os.Handler
import android.os.StrictMode
import android.util.Log
import android.view.View
import android.widget.RelativeLayout
import androidx.core.content.FileProvider
import androidx.core.widget.NestedScrollView
import com.pixplicity.easyprefs.library.Prefs
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import nozero.apps1.R
import nozero.apps1.base.BaseFragment
import nozero.apps1.data.model.mood.MoodInsight
import nozero.apps1.databinding.FragmentMoodInsightsBinding
import nozero.apps1.utils.Helper

class MoodInsightFragment : BaseFragment<FragmentMoodInsightsBinding>(), View.OnClickListener, MoodInsightContract.View {

    /**
     * Month-year strings in "MM-yyyy" form. gantiBulan treats beforeLast as the earliest month it
     * will move to. onMain sets afterLast to the current month, which becomes the upper bound.
     */
    private var beforeLast: String = "02-2020"
    private var afterLast: String = ""
    /**
     * Two-digit month and four-digit year of the month on screen, and the arguments passed to
     * getStatistika.
     */
    private var selectedBulan: String = ""
    private var selectedYear: String = ""

    override fun getViewBinding() : FragmentMoodInsightsBinding =
        FragmentMoodInsightsBinding.inflate(layoutInflater)

    /**
     * Built fresh in setupData. mutableMapOf keeps insertion order, so drawGrafik connects days in
     * the order the histories arrived, not by date. A repeated date replaces the value but keeps
     * the key's first position.
     */
    private var events: MutableMap<Date, MoodInsight.MoodHistory> = mutableMapOf()

    private lateinit var monthString: Array<String>
    private lateinit var insightPresenter: MoodInsightPresenter
    /**
     * Stays null until the first setupData, and the mood cards refuse to open MoodFactorActivity
     * until then.
     */
    private var arrCount: List<MoodInsight.CountMood>? = null


    /**
     * Starts on the current month. Only the after button is hidden, because afterLast is set to
     * that same month. The presenter is created before the first request, and the "begin" scroll
     * event is sent once here because the listener only reports later scroll positions.
     */
    override fun onMain(view: View, savedInstanceState: Bundle?)  {

        setOnClick()
        getBinding().tvNama.text = Helper.getDecrypt("user")

        monthString =  getResources().getStringArray(R.array.array_bulan);
        // The result is split on "-", with the year in part 0 and the month in part 1. The !!
        // throws if the helper returns null.
        val now = Helper.getFullDateFromDate3(Date())!!
        val split = now.split("-")
        selectedYear = split[0]
        selectedBulan = split[1]

        getBinding().btnAfter.visibility = View.INVISIBLE
        // The month number is 1-based, so "03" reads monthString[2]. array_bulan must list the
        // months in order, starting with January.
        getBinding().tvRange.text = "${monthString[selectedBulan.toInt()-1]} $selectedYear"
        getBinding().tvRange2.text = getBinding().tvRange.text
        afterLast = "$selectedBulan-$selectedYear"
        insightPresenter = MoodInsightPresenter(context, this, requireActivity())
        insightPresenter.getStatistika(selectedBulan, selectedYear)

        Helper.sendAmplitude(requireContext(), "view_insights")

        Helper.sendAmplitude(requireContext(), "scroll_mood_statistik", "source", "begin")
        detectScroll()
        initUI()

    }

    private fun initUI() {
        // The is_member preference picks one of two header wordings. It is read once per onMain,
        // so a later change shows only after the view is recreated.
        if (Prefs.getBoolean("is_member", false)) {
            getBinding().tvHeaderMoodDaily.text = "Mood Harianmu"
            getBinding().tvHeaderMoodFrequently.text = "Emosi yang Sering Kamu Rasakan"
        }
        else {
            getBinding().tvHeaderMoodDaily.text = "Mood Harian"
            getBinding().tvHeaderMoodFrequently.text = "Emosi yang Sering Anda Rasakan"
        }
    }


    private fun setOnClick() {
        getBinding().btnBefore.setOnClickListener(this)
        getBinding().btnAfter.setOnClickListener(this)
        getBinding().btnShare.setOnClickListener(this)
        getBinding().cardVeryHappy.setOnClickListener(this)
        getBinding().cardHappy.setOnClickListener(this)
        getBinding().cardNeutral.setOnClickListener(this)
        getBinding().cardSad.setOnClickListener(this)
        getBinding().cardVerySad.setOnClickListener(this)
    }

    /**
     * Each mood card sends the same extras and differs only by its event value and "slide" index,
     * from 4 for very happy down to 0 for very sad. The activity starts it with request code 99,
     * so the result goes to the activity's onActivityResult and not to this fragment's.
     */
    override fun onClick(v: View) {
        val id = v.id
        if (id == R.id.btn_before) {
            gantiBulan(true)
        } else if (id == R.id.btn_after) {
            gantiBulan(false)
        } else if (id == R.id.btn_share) {
            Helper.sendAmplitude(requireContext(), "share_mood")
            // Share first shows topLayout and hides the share button and bottomLayout, so the
            // captured card looks different from the screen. The 500 ms delay lets that layout
            // change be drawn before the capture, and the view check skips sharing if the fragment
            // lost its view meanwhile.
            getBinding().topLayout.visibility = View.VISIBLE
            getBinding().btnShare.visibility = View.GONE
            getBinding().bottomLayout.visibility = View.GONE
            Handler().postDelayed({ if (view != null) shareImageUri() },500)
        } else if (id == R.id.card_very_happy) {

            if (arrCount == null) {
                Helper.showToast(requireContext(), "Gagal melanjutkan")
            }
            else {
                Helper.sendAmplitude(requireContext(), "click_insight_mood", "mood", "sangat_baik")
                val intent = Intent(getActivity(), MoodFactorActivity::class.java)
                intent.putExtra("month", selectedBulan)
                intent.putExtra("year", selectedYear)
                // The count list is copied into an ArrayList because putParcelableArrayListExtra
                // accepts only that type.
                intent.putParcelableArrayListExtra("count", arrCount!!.let { ArrayList(it) })
                intent.putExtra("slide", 4)
                requireActivity().startActivityForResult(intent, 99)
            }

        } else if (id == R.id.card_happy) {
            if (arrCount == null) {
                Helper.showToast(requireContext(), "Gagal melanjutkan")
            }
            else {
                Helper.sendAmplitude(requireContext(), "click_insight_mood", "mood", "baik")
                val intent = Intent(getActivity(), MoodFactorActivity::class.java)
                intent.putExtra("month", selectedBulan)
                intent.putExtra("year", selectedYear)
                intent.putParcelableArrayListExtra("count", arrCount!!.let { ArrayList(it) })
                intent.putExtra("slide", 3)
                requireActivity().startActivityForResult(intent, 99)
            }
        } else if (id == R.id.card_neutral) {
            if (arrCount == null) {
                Helper.showToast(requireContext(), "Gagal melanjutkan")
            }
            else {
                Helper.sendAmplitude(requireContext(), "click_insight_mood", "mood", "biasa")
                val intent = Intent(getActivity(), MoodFactorActivity::class.java)
                intent.putExtra("month", selectedBulan)
                intent.putExtra("year", selectedYear)
                intent.putParcelableArrayListExtra("count", arrCount!!.let { ArrayList(it) })
                intent.putExtra("slide", 2)
                requireActivity().startActivityForResult(intent, 99)
            }
        } else if (id == R.id.card_sad) {
            if (arrCount == null) {
                Helper.showToast(requireContext(), "Gagal melanjutkan")
            }
            else {
                Helper.sendAmplitude(requireContext(), "click_insight_mood", "mood", "buruk")
                val intent = Intent(getActivity(), MoodFactorActivity::class.java)
                intent.putExtra("month", selectedBulan)
                intent.putExtra("year", selectedYear)
                intent.putParcelableArrayListExtra("count", arrCount!!.let { ArrayList(it) })
                intent.putExtra("slide", 1)
                requireActivity().startActivityForResult(intent, 99)
            }
        } else if (id == R.id.card_very_sad) {
            if (arrCount == null) {
                Helper.showToast(requireContext(), "Gagal melanjutkan")
            }
            else {
                Helper.sendAmplitude(requireContext(), "click_insight_mood", "mood", "sangat_buruk")
                val intent = Intent(getActivity(), MoodFactorActivity::class.java)
                intent.putExtra("month", selectedBulan)
                intent.putExtra("year", selectedYear)
                intent.putParcelableArrayListExtra("count", arrCount!!.let { ArrayList(it) })
                intent.putExtra("slide", 0)
                requireActivity().startActivityForResult(intent, 99)
            }
        }

    }


    override fun showProgressDialog(show: Boolean) {
        // Any exception from showing or hiding the dialog is printed and not rethrown, so the
        // presenter's callback never fails here.
        try {
            if (show) {
                showDialog()
            } else {
                hideDialog()
            }
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    override fun showInternetDialog() {
        showConnectionFailedDialog()
    }

    /**
     * Replaces the previous month's data completely: arrCount, events, chart and all five
     * counters. parse throws if actualDate does not match yyyy-MM-dd, and nothing here catches it.
     */
    override fun setupData(data: MoodInsight.Data) {
        arrCount = data.count
        events = mutableMapOf()
        for (i in data.histories.indices) {
            if (Helper.isLog()) Log.e("tag", "========== noted: data.histories " + data.histories.get(i)!!.actualDate + "====" + data.histories.get(i)!!.createdAt)
            events.put(SimpleDateFormat("yyyy-MM-dd", Locale("in", "ID")).parse(data.histories.get(i).actualDate) as Date, data.histories.get(i))
        }

        drawGrafik()

        // Counters are reset to "0" first, so a feeling absent from data.count shows zero and not
        // the previous month's value. Matching is by exact label. If a label appears twice, the
        // later entry wins.
        getBinding().tvFrequencyVeryHappy.setText("0")
        getBinding().tvFrequencyHappy.setText("0")
        getBinding().tvFrequencyNeutral.setText("0")
        getBinding().tvFrequencySad.setText("0")
        getBinding().tvFrequencyVerySad.setText("0")
        for (i in data.count.indices) {
            if (data.count.get(i).feeling.equals("Sangat Baik")) { getBinding().tvFrequencyVeryHappy.text = data.count.get(i).totalFeeling }
            if (data.count.get(i).feeling.equals("Baik")) { getBinding().tvFrequencyHappy.text = data.count.get(i).totalFeeling }
            if (data.count.get(i).feeling.equals("Biasa")) { getBinding().tvFrequencyNeutral.text = data.count.get(i).totalFeeling }
            if (data.count.get(i).feeling.equals("Buruk")) { getBinding().tvFrequencySad.text = data.count.get(i).totalFeeling }
            if (data.count.get(i).feeling.equals("Sangat Buruk")) { getBinding().tvFrequencyVerySad.text = data.count.get(i).totalFeeling }
        }
    }

    fun drawGrafik() {
        try {
            // The one-second delay gives ivChart time to be laid out. If width or height is still
            // zero afterward, nothing is drawn and the old image stays.
            Handler().postDelayed(Runnable {

                if (view == null) return@Runnable
                if (getBinding().ivChart != null) {

                    if (getBinding().ivChart.width > 0 && getBinding().ivChart.height > 0) {
                        val bitmap = Bitmap.createBitmap(getBinding().ivChart.width, getBinding().ivChart.height, Bitmap.Config.ARGB_8888)
                        val canvas = Canvas(bitmap)
                        canvas.drawColor(Color.TRANSPARENT)

                        val paint = Paint()
                        paint.setColor(getResources().getColor(R.color.primary_main))
                        paint.setStyle(Paint.Style.FILL)
                        paint.setStrokeWidth(7f)

                        // Integer division splits the width into 31 day slots, and day d is drawn
                        // at x*d. Example: width 1000 gives (1000-10)/31 = 31, so day 15 lands at
                        // 465.
                        val x = (getBinding().ivChart.width - 10)/31
                        // vertical position for each mood level, from the best mood down to the worst
                        val y1 = 9 * getBinding().line1.y + 9
                        val y2 = 7 * getBinding().line1.y + 7
                        val y3 = 5 * getBinding().line1.y + 5
                        val y4 = 3 * getBinding().line1.y + 3
                        val y5 = getBinding().line1.y

                        val keys = events.keys
                        // A single day cannot form a line, so only a dot is drawn. With no events,
                        // the loop below runs zero times and a blank transparent bitmap replaces
                        // the chart.
                        if (keys.size == 1) {

                            val key_new = keys.elementAt(0)
                            val date_new = SimpleDateFormat("dd", Locale("in", "ID")).format(key_new).toInt()
                            val moodHistoryModel_old = events.get(key_new) as MoodInsight.MoodHistory
                            // indexOf returns -1 for a feeling missing from array_mood, and that
                            // case falls into else, the same as index 4.
                            val newYDot1 = when (getResources().getStringArray(R.array.array_mood).indexOf(moodHistoryModel_old.feeling)) {
                                0 -> y1
                                1 -> y2
                                2 -> y3
                                3 -> y4
                                else -> y5
                            }
                            canvas.drawCircle(x * date_new.toFloat(), newYDot1, 12f, paint)

                        } else {
                            // Each pass joins entry i to entry i+1. Dots are drawn only at the
                            // first and last points, so with 3 keys there are 2 segments, a dot at
                            // the start when i is 0, and a dot at the end when i is 1.
                            for (i in 0 until keys.size - 1) {

                                val key_old = keys.elementAt(i)
                                val date_old = SimpleDateFormat("dd", Locale("in", "ID")).format(key_old).toInt()

                                val key_new = keys.elementAt(i + 1)
                                val date_new = SimpleDateFormat("dd", Locale("in", "ID")).format(key_new).toInt()

                                val moodHistoryModel_old = events.get(key_old) as MoodInsight.MoodHistory
                                var newYDot1 = when (getResources().getStringArray(R.array.array_mood).indexOf(moodHistoryModel_old.feeling)) {
                                    0 -> y1
                                    1 -> y2
                                    2 -> y3
                                    3 -> y4
                                    else -> y5
                                }

                                val moodHistoryModel_new = events.get(key_new) as MoodInsight.MoodHistory
                                val newYDot2 = when (getResources().getStringArray(R.array.array_mood).indexOf(moodHistoryModel_new.feeling)) {
                                    0 -> y1
                                    1 -> y2
                                    2 -> y3
                                    3 -> y4
                                    else -> y5
                                }

                                    canvas.drawLine(date_old.toFloat() * x, newYDot1, date_new.toFloat() * x, newYDot2, paint)
                                    if (i == 0) canvas.drawCircle(date_old.toFloat() * x, newYDot1, 12f, paint)
                                    if (i == keys.size -2) canvas.drawCircle(date_new.toFloat() * x, newYDot2, 12f, paint)
                            }
                        }
                        getBinding().ivChart.setImageBitmap(bitmap)
                    }
                }
            }, 1000)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    private fun shareImageUri() {
        // Sets the process-wide VM policy to an empty builder's result, which turns off any VM
        // policy checks set earlier.
        val builder = StrictMode.VmPolicy.Builder()
        StrictMode.setVmPolicy(builder.build())

        val viewCard = requireActivity().findViewById<RelativeLayout>(R.id.card_mood)

        // The drawing cache gives a bitmap of card_mood as it looks now, which is why the layout
        // changes from onClick must already be drawn.
        viewCard.setDrawingCacheEnabled(true)
        viewCard.buildDrawingCache()
        val bitmap = viewCard.getDrawingCache()

        val bytes = ByteArrayOutputStream()
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bytes)

        val getPath = Environment.getExternalStoragePublicDirectory(
            Environment.DIRECTORY_PICTURES).toString()

        val dir = File(getPath)
        dir.mkdirs()

        val now = Date()
        // The name comes from Helper.getDateSave. If a file with that name already exists, it is
        // shared as is and not rewritten.
        val fileName = "IMG_MOODAPP_" + Helper.getDateSave(now) + ".png"

        val file = File(dir, fileName)
        if (!file.exists()) {
            try {

                val out = FileOutputStream(file)
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out)
                out.flush()
                out.close()
            } catch (e: Exception) {
                e.printStackTrace()
                Helper.showToast(requireContext(), "File tidak ditemukan")
                getBinding().topLayout.visibility = View.GONE
                getBinding().btnShare.visibility = View.VISIBLE
                getBinding().bottomLayout.visibility = View.VISIBLE
                return
            }
        }

        // The authority must match a FileProvider declared for this package. Otherwise
        // getUriForFile throws, and this happens outside the try below.
        val MyFileUri = FileProvider.getUriForFile(requireContext(), requireContext().packageName + ".provider", file)

        try {
            val shareIntent = Intent(Intent.ACTION_SEND)
            shareIntent.putExtra(Intent.EXTRA_STREAM, MyFileUri)
            // Gives the receiving app temporary read access to the content URI, because it cannot
            // open the file path itself.
            shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            shareIntent.type = "image/*"
            startActivity(shareIntent)

                // The layout is restored right after the chooser starts, so the screen returns to
                // normal while the user picks a target.
                getBinding().topLayout.visibility = View.GONE
                getBinding().btnShare.visibility = View.VISIBLE
                getBinding().bottomLayout.visibility = View.VISIBLE

        } catch (e: Exception) {
            e.printStackTrace()
            Helper.showToast(requireContext(), "File tidak ditemukan")
        }

    }


    /**
     * Months are stored one step shifted. The 1-based month number goes into Calendar.MONTH, which
     * is 0-based, so the Calendar date is one month after the month shown. Example: "03"-2021 back
     * sets MONTH 3, adds -1 to get 2, and reads back "02"-2021. Day 1 avoids rolling over when the
     * current day does not exist in the target month.
     */
    fun gantiBulan(isBefore: Boolean) {
        var bulan = Calendar.getInstance()
        bulan.set(Calendar.DAY_OF_MONTH, 1)
        if (Helper.isLog()) Log.e("tag", "========== noted: gantibulan get month " + selectedBulan.toInt() + "====" + selectedYear.toInt())
        // January going back sets MONTH 12 in the previous year. The lenient Calendar rolls this
        // into MONTH 0 of the current year, and the read-back below turns that into "12" of the
        // previous year.
        if (selectedBulan.toInt() == 1 && isBefore) {
            bulan.set(Calendar.MONTH, 12)
            bulan.set(Calendar.YEAR, selectedYear.toInt() - 1)
            if (Helper.isLog()) Log.e("tag", "========== noted: gantibulan 1111 " + bulan.get(Calendar.MONTH) + "====" + bulan.get(Calendar.YEAR))
        } else if (selectedBulan.toInt() == 12 && !isBefore) {
            // December going forward sets MONTH 1 of the next year, which reads back as "01" of
            // that year under the shifted convention.
            bulan.set(Calendar.MONTH, 1)
            bulan.set(Calendar.YEAR, selectedYear.toInt() + 1)
            if (Helper.isLog()) Log.e("tag", "========== noted: gantibulan 2222 " + bulan.get(Calendar.MONTH) + "====" + bulan.get(Calendar.YEAR))
        } else {
            bulan.set(Calendar.MONTH, selectedBulan.toInt())
            bulan.set(Calendar.YEAR, selectedYear.toInt())
            bulan.add(Calendar.MONTH, if (isBefore) -1 else 1)
            if (Helper.isLog()) Log.e("tag", "========== noted: gantibulan 3333 " + bulan.get(Calendar.MONTH) + "====" + bulan.get(Calendar.YEAR))
        }

        val beforeLast = beforeLast.split("-")
        // Same month-number convention as bulan, so the two dates line up. Day and time are copied
        // from bulan, so only month and year decide the comparison.
        var before: Calendar = bulan.clone() as Calendar
        before.set(Calendar.MONTH, beforeLast[0].toInt())
        before.set(Calendar.YEAR, beforeLast[1].toInt())

        // A target earlier than beforeLast changes nothing: no label update, no button change and
        // no request.
        var allow = bulan.getTime() >= before.getTime()
        if (Helper.isLog()) Log.e("tag", "========== noted: gantibulan " + bulan.getTime() + "====" + bulan.get(Calendar.MONTH) + "====" + bulan.get(Calendar.YEAR) + "=======" + allow + "=======" + before.getTime())
        if (allow) {

            // Under the shift, MONTH 0 stands for December of the year before the Calendar's year.
            selectedBulan = if (bulan.get(Calendar.MONTH) == 0) {
                selectedYear = "${bulan.get(Calendar.YEAR) - 1}"
                "12"
            } else {
                selectedYear = "${bulan.get(Calendar.YEAR)}"
                // Zero padding keeps selectedBulan in "MM" form, so the string comparison with
                // beforeLast and later toInt calls stay consistent.
                String.format(Locale.getDefault(), "%02d", bulan.get(Calendar.MONTH))
            }

            getBinding().tvRange.text = "${monthString[selectedBulan.toInt()-1]} $selectedYear"
            getBinding().tvRange2.text = getBinding().tvRange.text

            val now = "$selectedBulan-$selectedYear"
            if (Helper.isLog()) Log.e("tag", "========== noted: gantibulan $now====${this.beforeLast}")

            getBinding().btnBefore.visibility = View.VISIBLE
            // Plain string equality, which holds only because both sides use the "MM-yyyy" form.
            if (now == this.beforeLast) getBinding().btnBefore.visibility = View.INVISIBLE
            val afterLast = afterLast.split("-")
            // Both Calendars come from getInstance with the same shifted month setting, so their
            // day and time are nearly equal and month and year decide the comparison. The after
            // button hides once the selected month reaches afterLast.
            var last: Calendar = Calendar.getInstance()
            last.set(Calendar.MONTH, afterLast[0].toInt())
            last.set(Calendar.YEAR, afterLast[1].toInt())

            var bulanni: Calendar = Calendar.getInstance()
            bulanni.set(Calendar.MONTH, selectedBulan.toInt())
            bulanni.set(Calendar.YEAR, selectedYear.toInt())

            getBinding().btnAfter.visibility = View.VISIBLE
            if (bulanni.getTime() >= last.getTime()) getBinding().btnAfter.visibility =
                View.INVISIBLE

            insightPresenter.getStatistika(selectedBulan, selectedYear)
        }
    }


    /**
     * Can be called from outside, so the presenter is created if onMain has not run yet. Nothing
     * happens without an attached activity. It reloads the month currently stored in selectedBulan
     * and selectedYear.
     */
    fun wantRefresh() {
        if (activity != null) {
            if (!::insightPresenter.isInitialized) {
                insightPresenter = MoodInsightPresenter(context, this, requireActivity())
            }
            insightPresenter.getStatistika(selectedBulan, selectedYear)
        }
    }


    /**
     * The listener fires on every scroll change, so "begin" is sent each time the top is reached
     * and "end" each time the offset equals the content height minus the viewport height. Example:
     * 2400 content in a 1600 view gives end at 800.
     */
    fun detectScroll() {

        if (getBinding().nsInsight != null) {
            getBinding().nsInsight.setOnScrollChangeListener { v: NestedScrollView, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int ->
                if (Helper.isLog()) Log.e("tag", "============ noted: send event ns insight scroll $scrollY")
                if (scrollY == 0) {
                    if (Helper.isLog()) Log.e("tag", "============ noted: send event scroll_mood_statistik begin")
                    Helper.sendAmplitude(requireContext(), "scroll_mood_statistik", "source", "begin")
                }
                if (scrollY == v.getChildAt(0).measuredHeight - v.measuredHeight) {
                    if (Helper.isLog()) Log.e("tag", "============ noted: send event scroll_mood_statistik end")
                    Helper.sendAmplitude(requireContext(), "scroll_mood_statistik", "source", "end")
                }
            }
        }
    }


}
