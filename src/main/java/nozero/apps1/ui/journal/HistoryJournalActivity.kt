/*
 * Shows the user's finished journal entries for one calendar month and lets them page between
 * months, re-sort, open, edit or delete an entry, and set up a PIN. Each fetch goes through
 * HistoryJournalPresenter.getHistoryIndex with an order key ("time" or "title") and the month's
 * first and last day from changeDate. The presenter answers through setupHistory, which rebuilds
 * the list adapter from a JSON object keyed by group. sortingJournalValue and selectedMonth are
 * the shared state that every refetch reads, so they must be updated before changeDate or the
 * presenter is called. Child screens all use request code 1, and onActivityResult tells them apart
 * by the extra they return.
 */
package nozero.apps1.ui.journal

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.Html
import android.util.Log
import android.view.View
import android.view.Window
import android.widget.Button
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.google.gson.Gson
import com.google.gson.JsonParser
import com.pixplicity.easyprefs.library.Prefs
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import java.util.Locale
import nozero.apps1.R
import nozero.apps1.base.BaseActivity
import nozero.apps1.data.model.accesskey.AccessKey
import nozero.apps1.data.model.journal.JournalIndex
import nozero.apps1.databinding.ActivityHistoryJournalBinding
import nozero.apps1.ui.journal.adapter.HistoryJournalAdapter
import nozero.apps1.utils.Helper
import org.json.JSONObject

/**
 * Acts as the screen, the presenter's view callbacks and the adapter's row-click listener, so the
 * presenter and adapter both receive this same instance.
 */
class HistoryJournalActivity : BaseActivity(), View.OnClickListener, HistoryJournalContract.View, HistoryJournalAdapter.OnClick {

    private lateinit var binding: ActivityHistoryJournalBinding
    /**
     * Holds the sort choice as the Indonesian label shown in the dialog ("Tanggal" or "Judul
     * (A-Z)"), not as the API key; fetches map it to "time" or "title".
     */
    private var sortingJournalValue = "Tanggal"
    /**
     * Any day inside the shown month; month math first normalises it to the 1st, so the day part
     * never matters.
     */
    private var selectedMonth = Date()
    private lateinit var journalPresenter: HistoryJournalPresenter
    private lateinit var historyJournalAdapter: HistoryJournalAdapter
    /**
     * Null means no PIN has been set up; it is replaced by whatever PinJournalActivity returns
     * under "isPinActive".
     */
    private var dataPin: AccessKey.Data? = null

    override fun onMain(savedInstanceState: Bundle?) {
        binding = ActivityHistoryJournalBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // The activity requires launch extras: `!!` throws NullPointerException if it is started
        // without any.
        val intent = intent.extras!!
        dataPin = intent.getParcelable("dataPin")

        setOnClick()
        setOptionPin()

        val getPosDateText = changeDate()

        journalPresenter = HistoryJournalPresenter(applicationContext, this, this)
        // The first load uses "time" because sortingJournalValue starts as "Tanggal".
        journalPresenter.getHistoryIndex(
                "time",
                getPosDateText[0],
                getPosDateText[1]
        )

        binding.tvBulan.text = SimpleDateFormat("MMMM yyyy", Locale("in", "ID"))
                .format(selectedMonth.time).toString()

        // selectedMonth starts at the current month, so the "next month" button begins in its
        // greyed neutral tint; the tint is only visual and the click still reaches btn_after.
        binding.btnAfter.backgroundTintList =
                ContextCompat.getColorStateList(applicationContext, R.color.neutral_level5)
        binding.imgAfter.backgroundTintList =
                ContextCompat.getColorStateList(applicationContext, R.color.colorWhite)
        Helper.logFirebaseEvent(applicationContext, "History Jurnal".lowercase(Locale.getDefault()).replace(" ", "_"), "History Jurnal")
        initUI()
    }

    private fun initUI() {
        // The is_member preference picks between informal "kamu" wording and formal "Anda" wording
        // for the same texts, a choice also made in onDeleteJournal.
        val isMember = Prefs.getBoolean("is_member", false)
        if (isMember) {
            binding.tvHeader.text = "Catatan Journalmu"
            binding.tvMessage.text = Html.fromHtml("Belum ada journal yang selesai. Setiap journal yang <b>telah</b> kamu selesaikan akan <b>muncul</b> di sini. Yuk, isi journalmu sekarang!")
            binding.tvTitleInitPin.text = "Amankan Journalmu"
            binding.tvDescInitPin.text = "Beri kode keamanan untuk catatan journalmu agar privasimu lebih terjaga"
        } else {
            binding.tvHeader.text = "Catatan Journal"
            binding.tvMessage.text = Html.fromHtml("Belum ada journal yang selesai. Setiap journal yang <b>telah</b> Anda selesaikan akan <b>muncul</b> di sini. Yuk, isi journal Anda sekarang!")
            binding.tvTitleInitPin.text = "Amankan Journal Anda"
            binding.tvDescInitPin.text = "Beri kode keamanan untuk catatan journal Anda agar privasi Anda lebih terjaga"
        }
    }

    private fun setOptionPin() {
        val dataPin = dataPin
        // Three outcomes: no PIN shows the set-PIN icon; isActive true or false shows the settings
        // row with a matching label; isActive null changes no visibility at all.
        if (dataPin == null) {
            binding.ivSetPin.visibility = View.VISIBLE
            binding.viewSettingPin.visibility = View.GONE
        } else {
            if (dataPin.isActive == true) {
                binding.ivSetPin.visibility = View.GONE
                binding.viewSettingPin.visibility = View.VISIBLE
                binding.tvDescPin.text = "Kode Keamanan Aktif"
            } else if (dataPin.isActive == false) {
                binding.ivSetPin.visibility = View.GONE
                binding.viewSettingPin.visibility = View.VISIBLE
                binding.tvDescPin.text = "Kode Keamanan Tidak Aktif"
            }
        }
    }

    private fun setOnClick() {
        binding.btnBack.setOnClickListener(this)
        binding.btnStart.setOnClickListener(this)
        binding.dropdownSorting.setOnClickListener(this)
        binding.ivSetPin.setOnClickListener(this)
        binding.tvSetPin.setOnClickListener(this)
        binding.btnBefore.setOnClickListener(this)
        binding.btnAfter.setOnClickListener(this)
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.btn_back -> onBackPressed()
            R.id.btn_start -> onBackPressed()
            R.id.dropdown_sorting -> onSortingPressed()
            // Opens PIN setup without the current PIN data, while tv_set_pin passes dataPin so the
            // PIN screen can show the existing state.
            R.id.iv_set_pin -> {
                Helper.sendAmplitude(this, "click_lindungi_ceritamu")
                val intent = Intent(this, PinJournalActivity::class.java)
                startActivityForResult(intent, 1)
            }
            R.id.tv_set_pin -> {
                val intent = Intent(this, PinJournalActivity::class.java)
                intent.putExtra("dataPin", dataPin)
                startActivityForResult(intent, 1)
            }
            R.id.btn_before -> {
                // Normalising to the 1st before shifting keeps the month step exact: from day 31,
                // going back goes straight to day 1 of the prior month with no end-of-month
                // overflow.
                val firstDate = SimpleDateFormat("yyyy-MM-01").format(selectedMonth.time)
                val calendar = Calendar.getInstance()
                calendar.time = SimpleDateFormat("yyyy-MM-dd").parse(firstDate)
                calendar.add(Calendar.MONTH, -1)
                selectedMonth = calendar.time

                val getPosDateText = changeDate()

                // Month navigation asks for the ordering that sortingJournalValue holds, as does a
                // later delete refresh through successDeleteHistory.
                journalPresenter.getHistoryIndex(
                        if (sortingJournalValue == "Judul (A-Z)") "title" else "time",
                        getPosDateText[0],
                        getPosDateText[1]
                )
                // Hides both the list and the empty view and shows the shimmer until setupHistory
                // replaces it with one or the other.
                binding.recycleHistory.visibility = View.GONE
                binding.rvNoData.visibility = View.GONE
                binding.shimmerJournalHistory.visibility = View.VISIBLE
                val finalDate = SimpleDateFormat("MMMM yyyy", Locale("in", "ID")).format(selectedMonth.time)
                binding.tvBulan.text = finalDate
                if (Helper.isLog()) Log.e("tag", "====== noted: finaldate $finalDate====$selectedMonth====$getPosDateText")

                // Any earlier month leaves room to move forward again, so the next button takes
                // the active tint.
                binding.btnAfter.backgroundTintList =
                        ContextCompat.getColorStateList(applicationContext, R.color.primary_light)
                binding.imgAfter.backgroundTintList =
                        ContextCompat.getColorStateList(applicationContext, R.color.primary_main)
            }
            R.id.btn_after -> {
                val currentDate = Date()

                val firstDate = SimpleDateFormat("yyyy-MM-01").format(selectedMonth.time)
                val calendar = Calendar.getInstance()
                calendar.time = SimpleDateFormat("yyyy-MM-dd").parse(firstDate)
                calendar.add(Calendar.MONTH, 1)

                // The move happens only when Helper.isAfterDate gives zero or less for the next
                // month's 1st against now; otherwise the click does nothing.
                if (Helper.isAfterDate(calendar.time, currentDate) <= 0) {
                    selectedMonth = calendar.time
                    val getPosDateText = changeDate()
                    journalPresenter.getHistoryIndex(
                            if (sortingJournalValue == "Judul (A-Z)") "title" else "time",
                            getPosDateText[0],
                            getPosDateText[1]
                    )
                    binding.recycleHistory.visibility = View.GONE
                    binding.rvNoData.visibility = View.GONE
                    binding.shimmerJournalHistory.visibility = View.VISIBLE
                    binding.tvBulan.text = SimpleDateFormat("MMMM yyyy", Locale("in", "ID")).format(selectedMonth.time).toString()

                    val current = SimpleDateFormat("yyyy-MM")
                    val selected = SimpleDateFormat("yyyy-MM")

                    // Comparing only "yyyy-MM" decides whether the newly shown month is the
                    // current one, which greys the next button again.
                    if (selected.format(selectedMonth.time) == current.format(currentDate.time)) {
                        binding.btnAfter.backgroundTintList =
                                ContextCompat.getColorStateList(applicationContext, R.color.neutral_level5)
                        binding.imgAfter.backgroundTintList =
                                ContextCompat.getColorStateList(applicationContext, R.color.colorWhite)
                    } else {
                        binding.btnAfter.backgroundTintList =
                                ContextCompat.getColorStateList(applicationContext, R.color.primary_light)
                        binding.imgAfter.backgroundTintList =
                                ContextCompat.getColorStateList(applicationContext, R.color.primary_main)
                    }
                }
            }
        }
    }

    private fun onSortingPressed() {
        val dialog = Dialog(this)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setCancelable(false)
        dialog.setContentView(R.layout.custom_dialog_sorting_journal)
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        val btnBack = dialog.findViewById<LinearLayout>(R.id.btn_back)
        val btnNext = dialog.findViewById<Button>(R.id.btn_next)
        val rgSorting = dialog.findViewById<RadioGroup>(R.id.rg_sorting)
        val rbSortingDate = dialog.findViewById<RadioButton>(R.id.rb_sorting_date)
        val rbSortingTitle = dialog.findViewById<RadioButton>(R.id.rb_sorting_title)

        // The radio button is checked before the change listener is attached, so this preset does
        // not fire it and sortBy stays empty until the user picks.
        if (sortingJournalValue == "Tanggal") {
            rbSortingDate.isChecked = true
        } else if (sortingJournalValue == "Judul (A-Z)") {
            rbSortingTitle.isChecked = true
        }

        btnBack.setOnClickListener {
            dialog.dismiss()
        }

        // Empty means the user has not touched the radio group, so Next then only closes the
        // dialog.
        var sortBy = ""
        rgSorting.setOnCheckedChangeListener { _, checkedId ->
            when (checkedId) {
                R.id.rb_sorting_date -> sortBy = "Tanggal"
                R.id.rb_sorting_title -> sortBy = "Judul (A-Z)"
            }
            btnNext.setBackgroundResource(R.drawable.bg_button_secondary)
            btnNext.isEnabled = true
        }

        btnNext.setOnClickListener {
            // A refetch happens only when the user picked an option different from the current
            // one; picking the same option just dismisses.
            if (sortingJournalValue != sortBy) {
                if (sortBy != "") {
                    sortingJournalValue = sortBy
                    binding.tvSorting.text = sortingJournalValue
                    // The range is recomputed from selectedMonth so re-sorting stays within the
                    // month already shown.
                    val getPosDateText = changeDate()
                    if (sortingJournalValue == "Tanggal") {
                        Helper.sendAmplitude(this, "view_history_journal", "order_by", "tanggal")
                        journalPresenter.getHistoryIndex("time",
                                getPosDateText[0],
                                getPosDateText[1])
                    } else if (sortingJournalValue == "Judul (A-Z)") {
                        Helper.sendAmplitude(this, "view_history_journal", "order_by", "judul")
                        journalPresenter.getHistoryIndex("title",
                                getPosDateText[0],
                                getPosDateText[1])
                    }
                }
            }

            dialog.dismiss()
        }

        dialog.show()
    }

    override fun showProgressDialog(isLoading: Boolean) {
        if (isLoading) showDialog()
        else hideDialog()
    }

    override fun showInternetDialog() {
        showConnectionFailedDialog()
    }

    override fun setupHistory(data: String, sortBy: String) {
        binding.shimmerJournalHistory.visibility = View.GONE
        // Only the exact text "{}" counts as empty; anything else is parsed as a JSONObject, and a
        // malformed string makes JSONObject throw JSONException.
        if (data != "{}") {
            binding.rvNoData.visibility = View.GONE
            binding.recycleHistory.visibility = View.VISIBLE

            val obj = JSONObject(data)
            val iter = obj.keys()

            // Keys are collected in the JSONObject's own iteration order; the adapter gets both
            // this key list and the whole object to find each group's entries.
            val key: MutableList<String> = ArrayList()
            while (iter.hasNext()) {
                val value = iter.next() as String
                key.add(value)
            }

            // A new adapter is built on every response instead of updating the old one, so no list
            // state carries over between fetches.
            historyJournalAdapter = HistoryJournalAdapter(key, sortBy, obj, this, this)
            Helper.setRecycleViewVertical(binding.recycleHistory, applicationContext)
            binding.recycleHistory.adapter = historyJournalAdapter
            historyJournalAdapter.notifyDataSetChanged()
        } else {
            binding.rvNoData.visibility = View.VISIBLE
            binding.recycleHistory.visibility = View.GONE
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Request code 1 is shared by the PIN, detail and edit screens, so only the extra decides
        // the action: a new PIN state, or a refresh after a deletion elsewhere.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            if (data != null && data.extras != null) {
                if (data.hasExtra("isPinActive")) {
                    dataPin = data.getParcelableExtra("isPinActive")
                    setOptionPin()
                } else if (data.hasExtra("isDeleted")) {
                    successDeleteHistory()
                }
            }
        }
    }

    override fun onClickJournal(v: View, data: JSONObject, position: Int) {
        val intent = Intent(this, DetailHistoryJournalActivity::class.java)

        // The entry's "journal" object is turned into JSON text and parsed again with Gson into
        // JournalIndex.DataResult so it can be put into the intent.
        val getDataJournal = data.getJSONObject("journal")
        val gsonJournal = getDataJournal.toString()
        val convertedJournal = JsonParser().parse(gsonJournal)
        val journalResult = Gson().fromJson(convertedJournal, JournalIndex.DataResult::class.java)

        intent.putExtra("journalId", data.getString("id"))
        // Detail receives updatedAt as its date, while edit receives createdAt.
        intent.putExtra("date", data.getString("updatedAt"))
        intent.putExtra("journal", journalResult)
        startActivityForResult(intent, 1)

        // The topic name is the title in lower case with spaces turned into underscores; a null
        // title becomes the text "null" through toString on a null receiver.
        Helper.sendAmplitude(applicationContext, "view_history_journal", "topic_name", journalResult.title?.lowercase(Locale.getDefault())?.replace(" ", "_").toString())
    }

    override fun onEditJournal(v: View, data: JSONObject, position: Int) {
        val intent = Intent(this, EditHistoryJournalActivity::class.java)

        val getDataJournal = data.getJSONObject("journal")
        val gsonJournal = getDataJournal.toString()
        val convertedJournal = JsonParser().parse(gsonJournal)
        val journalResult = Gson().fromJson(convertedJournal, JournalIndex.DataResult::class.java)

        intent.putExtra("journalId", data.getString("id"))
        intent.putExtra("date", data.getString("createdAt"))
        intent.putExtra("journal", journalResult)
        startActivityForResult(intent, 1)
    }

    /**
     * data is one entry object from the adapter; its "id" is the only field the delete call uses.
     */
    override fun onDeleteJournal(v: View, data: JSONObject, position: Int) {
        val dialog = Dialog(this)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setCancelable(false)
        dialog.setContentView(R.layout.custom_dialog_yes_no_horizontal)
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        val tvTitle = dialog.findViewById<TextView>(R.id.tv_title)
        val tvDesc = dialog.findViewById<TextView>(R.id.tv_desc)
        val btnYes = dialog.findViewById<Button>(R.id.btn_yes)
        val btnNo = dialog.findViewById<Button>(R.id.btn_no)

        tvTitle.text = "Ingin menghapus journal ini?"

        val isMember = Prefs.getBoolean("is_member", false)
        if (isMember) {
            tvDesc.text = "Setelah journal terhapus, kamu tidak dapat mengakses journal ini lagi"
        } else {
            tvDesc.text = "Setelah journal terhapus, Anda tidak dapat mengakses journal ini lagi"
        }

        btnYes.text = "Ya, Hapus"
        btnNo.text = "Batalkan"

        btnYes.setOnClickListener {
            // The list is not touched here; it refreshes when the presenter calls
            // successDeleteHistory.
            journalPresenter.deleteHistory(data.getString("id"))
            dialog.dismiss()
        }

        btnNo.setOnClickListener {
            dialog.dismiss()
        }

        dialog.show()
    }

    /**
     * Refetches the shown month in the current order without showing the shimmer, so the old list
     * stays visible until setupHistory replaces it.
     */
    override fun successDeleteHistory() {
        val getPosDateText = changeDate()

        if (sortingJournalValue == "Tanggal") {
            journalPresenter.getHistoryIndex("time",
                    getPosDateText[0],
                    getPosDateText[1])
        } else if (sortingJournalValue == "Judul (A-Z)") {
            journalPresenter.getHistoryIndex("title",
                    getPosDateText[0],
                    getPosDateText[1])
        }
    }

    /**
     * Returns exactly two strings, [first day, last day] of selectedMonth's month as "yyyy-MM-dd",
     * both from the default-locale formatter.
     */
    private fun changeDate(): MutableList<String> {
        val firstDate = SimpleDateFormat("yyyy-MM-01").format(selectedMonth.time)

        val calendar = Calendar.getInstance()
        calendar.time = SimpleDateFormat("yyyy-MM-dd").parse(firstDate)
        // Going from the 1st to the 1st of the next month and then back one day gives the true
        // last day: 31 for a 31-day month, 28 or 29 for February.
        calendar.add(Calendar.MONTH, 1)
        calendar.add(Calendar.DATE, -1)

        val textDate = mutableListOf<String>()
        textDate.add(firstDate) //default start date
        textDate.add(SimpleDateFormat("yyyy-MM-dd").format(calendar.time))

        return textDate
    }
}
