/*
 * Shows the counseling session notes handed in through the "list" extra, sorted so the most
 * recently ended session comes first. Tapping a row opens CounselingNoteActivity with request code
 * 99. The result of that screen either passes "wantMain" straight back to the caller, or removes
 * the finished session and rebuilds the adapter. counselingNoteArr, counselingNoteAdapter and
 * isRefresh are shared between onMain, onActivityResult and onBackPressed. The "wantKonseling"
 * result tells the caller that the list changed.
 */
package nozero.apps1.ui.counseling

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import nozero.apps1.R
import nozero.apps1.base.BaseActivity
import nozero.apps1.data.model.SessionHistory
import nozero.apps1.databinding.ActivityListNewBinding
import nozero.apps1.ui.counseling.adapter.CounselingNoteAdapter
import nozero.apps1.utils.Helper

class CounselingNoteListActivity : BaseActivity(), View.OnClickListener, CounselingNoteAdapter.OnClick {

    private lateinit var binding: ActivityListNewBinding
    /**
     * Becomes true only after a finished session was removed in onActivityResult, so that leaving
     * the screen reports RESULT_OK with "wantKonseling" instead of a plain back.
     */
    private var isRefresh = false
    private lateinit var counselingNoteAdapter: CounselingNoteAdapter
    /**
     * Starts empty so the adapter can still be built when no "list" extra was sent. It is later
     * replaced by the intent's list or by the filtered list.
     */
    private var counselingNoteArr: MutableList<SessionHistory> = arrayListOf()

    override fun onMain(savedInstanceState: Bundle?) {
        binding = ActivityListNewBinding.inflate(layoutInflater)
        setContentView(binding.root)
        Helper.setStatusBar(this, resources.getColor(R.color.colorWhite))

        if (intent.hasExtra("list")){
            counselingNoteArr = intent.getParcelableArrayListExtra<SessionHistory>("list") as ArrayList<SessionHistory>
            // Sorts in place by actualEndedAt, newest first; Kotlin's null ordering puts entries
            // without an end time at the bottom.
            counselingNoteArr.sortByDescending { prop -> prop.actualEndedAt }
        }

        initUI()
        setOnClick()
    }

    private fun initUI() {
        binding.tvTitle.text = "Catatan Sesi Konseling"
        // The adapter is given this list object, so replacing counselingNoteArr later needs a new
        // adapter, as onActivityResult does.
        counselingNoteAdapter = CounselingNoteAdapter(counselingNoteArr,this)
        Helper.setRecycleViewVertical(binding.recycleList, applicationContext)
        binding.recycleList.adapter = counselingNoteAdapter
        counselingNoteAdapter.notifyDataSetChanged()
        Log.e("tag", "======== counselingNoteAdapter $counselingNoteArr")
    }

    private fun setOnClick() {
        binding.btnBack.setOnClickListener(this)
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.btn_back -> onBackPressed()
        }
    }

    /**
     * Both the system back action and btn_back end up here, so both report the refresh result when
     * a session was removed.
     */
    override fun onBackPressed() {
        if (isRefresh) {
            val intent = Intent()
            intent.putExtra("wantKonseling", true)
            setResult(RESULT_OK, intent)
            this.finish()
        } else super.onBackPressed()
    }

    /**
     * Copies the tapped session's details into extras for the note screen. Request code 99 is the
     * one onActivityResult checks.
     */
    override fun onClickChoose(v: View, session: SessionHistory, position: Int) {
        val intent = Intent(this, CounselingNoteActivity::class.java)
        intent.putExtra("sessionId", session.id)
        intent.putExtra("psychologistName", session.psikolog?.name)
        intent.putExtra("title", session.title)
        intent.putExtra("selectedTypePackageCounseling", session.counselingType)
        intent.putExtra("category", session.`package`?.category)
        intent.putExtra("packageType", session.packageType)
        // actualEndedAt is first parsed with getDateServer and then formatted with
        // getFullDateFromDate; a null end time passes null into the formatter.
        intent.putExtra("endDate", Helper.getFullDateFromDate(session.actualEndedAt?.let { Helper.getDateServer(it) }))
        intent.putExtra("company", session.companyName)
        // Marks that the note screen was opened from this list.
        intent.putExtra("list", true)
        startActivityForResult(intent, 99)
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 99) {
            if (resultCode == RESULT_OK && data != null && data.extras != null) {
                // The "wantMain" and "wantDone" checks are independent, so when both extras are
                // present the "wantDone" block still runs after finish() is requested.
                if (data.hasExtra("wantMain")) {
                    val intent = Intent()
                    intent.putExtra("wantMain", true)
                    setResult(RESULT_OK, intent)
                    this.finish()
                }
                if (data.hasExtra("wantDone")) {
                    // Falls back to 0 when the result has no "sessionId".
                    val sessionId = data.getIntExtra("sessionId", 0)
                    var newArr = arrayListOf<SessionHistory>()
                    val sessionHistory = counselingNoteArr
                    // Keeps every note whose id differs from sessionId, and always keeps notes
                    // with a null id. Example: ids [5, null, 7] with sessionId 7 become [5, null].
                    for (note in sessionHistory) {
                        if (note.id != null) {
                            if (note.id != sessionId) {
                                newArr.add(note)
                            }
                        } else newArr.add(note)
                    }
                    Log.e("tag", "======== sessionId $sessionId===== length ${counselingNoteArr.size}===== newArr ${newArr.size}")
                    // If any note remains, the list, adapter and refresh flag are replaced. If
                    // none remains, the screen closes at once with "wantKonseling", because there
                    // is nothing left to show.
                    if (newArr.size > 0) {
                        counselingNoteArr = newArr
                        isRefresh = true
                        counselingNoteAdapter = CounselingNoteAdapter(counselingNoteArr,this)
                        Helper.setRecycleViewVertical(binding.recycleList, applicationContext)
                        binding.recycleList.adapter = counselingNoteAdapter
                        counselingNoteAdapter.notifyDataSetChanged()
                    } else {
                        val intent = Intent()
                        intent.putExtra("wantKonseling", true)
                        setResult(RESULT_OK, intent)
                        this.finish()
                    }
                }
            }
        }
    }
}
