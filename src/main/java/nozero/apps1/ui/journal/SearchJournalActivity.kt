/*
 * Runs the journal search screen. Pressing the keyboard's search action hides the list and prompt,
 * shows a shimmer, hides the keyboard and sends the field text to SearchJournalPresenter. The
 * presenter then calls back either setupSearchJournal with the parsed results or
 * showInternetDialog on a network failure. The delete button clears the query and restores the
 * initial prompt. Tapping a result opens DetailJournalActivity with that item. The view binding
 * must be inflated before anything else, because the presenter callbacks and every listener read
 * it.
 */
package nozero.apps1.ui.journal

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import com.pixplicity.easyprefs.library.Prefs
import nozero.apps1.R
import nozero.apps1.base.BaseActivity
import nozero.apps1.data.model.journal.JournalIndex
import nozero.apps1.databinding.ActivitySearchJournalBinding
import nozero.apps1.ui.journal.adapter.SearchJournalAdapter
import nozero.apps1.utils.Helper

class SearchJournalActivity : BaseActivity(), View.OnClickListener, SearchJournalContract.View,
    SearchJournalAdapter.OnClickJournal {

    private lateinit var binding: ActivitySearchJournalBinding

    private lateinit var searchJournalPresenter: SearchJournalPresenter

    private lateinit var searchJournalAdapter: SearchJournalAdapter

    /**
     * Order matters here: binding is assigned first because setOnClick, setOnSearch and initUI all
     * dereference the lateinit field and would throw if it were unset. This activity is passed as
     * context, view and activity to the presenter.
     */
    override fun onMain(savedInstanceState: Bundle?) {
        binding = ActivitySearchJournalBinding.inflate(layoutInflater)
        setContentView(binding.root)
        searchJournalPresenter = SearchJournalPresenter(this, this, this)
        setOnClick()
        setOnSearch()
        initUI()
    }

    private fun initUI() {
        // The prompt wording depends on the "is_member" preference, which reads as false when it
        // is unset. onClick repeats the same pair so that a reset looks like the first launch.
        if (Prefs.getBoolean("is_member", false)) binding.tvResult.text = "Cari dan temukan topik journal sesuai kebutuhanmu!"
        else binding.tvResult.text = "Cari dan temukan topik journal sesuai kebutuhan Anda!"
    }

    private fun setOnSearch() {
        binding.etSearchJournal.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable) {
                // The delete button is shown only while the field holds at least one character.
                if (s.isNotEmpty()) binding.btnDelete.visibility = View.VISIBLE
                else binding.btnDelete.visibility = View.GONE
            }
        })

        // Returning true consumes the search action. Any other action returns false, so the
        // system's default handling still runs.
        binding.etSearchJournal.setOnEditorActionListener { v, actionId, event ->
            when (actionId) {
                EditorInfo.IME_ACTION_SEARCH -> {
                    // The shimmer stays visible until setupSearchJournal hides it. The list and
                    // prompt stay hidden until then.
                    binding.rvSearchJournal.visibility = View.GONE
                    binding.shimmerSearchJournal.visibility = View.VISIBLE
                    binding.viewSearch.visibility = View.GONE
                    // The keyboard is hidden only when some view holds focus, since a window token
                    // is needed.
                    val view = this.currentFocus
                    if (view != null) {
                        val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
                        imm?.hideSoftInputFromWindow(view.windowToken, 0)
                    }
                    // The text is sent as typed, with no trimming. An empty query is also sent.
                    searchJournalPresenter.getSearchJournal(binding.etSearchJournal.text.toString())

                    true
                }
                else -> false
            }
        }
    }

    private fun setOnClick() {
        binding.btnBack.setOnClickListener(this)
        binding.btnDelete.setOnClickListener(this)
    }

    /**
     * A null view matches no id, so nothing happens.
     */
    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.btn_back -> onBackPressed()
            R.id.btn_delete -> {
                // Clearing the text also fires afterTextChanged, which hides this delete button
                // again.
                binding.etSearchJournal.setText("")
                binding.viewSearch.visibility = View.VISIBLE
                binding.rvSearchJournal.visibility = View.GONE
                // This puts back the search icon, which setupSearchJournal replaces with the
                // not-found icon on an empty result.
                binding.ivResult.setImageDrawable(resources.getDrawable(R.drawable.ic_search_journal))
                if (Prefs.getBoolean("is_member", false)) binding.tvResult.text = "Cari dan temukan topik journal sesuai kebutuhanmu!"
                else binding.tvResult.text = "Cari dan temukan topik journal sesuai kebutuhan Anda!"


            }
        }
    }

    override fun showInternetDialog() {
        showConnectionFailedDialog()
    }

    /**
     * The shimmer is hidden in both branches. An empty list shows the not-found icon and text in
     * place of the list.
     */
    override fun setupSearchJournal(data: List<JournalIndex.DataResult>) {
        binding.shimmerSearchJournal.visibility = View.GONE
        if (data.isEmpty()) {
            binding.viewSearch.visibility = View.VISIBLE
            binding.rvSearchJournal.visibility = View.GONE
            binding.ivResult.setImageDrawable(resources.getDrawable(R.drawable.ic_search_journal_not_found))
            if (Prefs.getBoolean("is_member", false)) binding.tvResult.text = "Journal yang kamu cari tidak ditemukan. Pastikan ejaan sudah benar atau cari topik lainnya, ya!"
            else binding.tvResult.text = "Journal yang Anda cari tidak ditemukan. Pastikan ejaan sudah benar atau cari topik lainnya, ya!"
        } else {
            binding.rvSearchJournal.visibility = View.VISIBLE
            // Each search builds a new adapter and layout setup, replacing the previous results
            // wholesale.
            searchJournalAdapter = SearchJournalAdapter(data, this)
            Helper.setRecycleViewVertical(binding.rvSearchJournal, applicationContext)
            binding.rvSearchJournal.adapter = searchJournalAdapter
            searchJournalAdapter.notifyDataSetChanged()
        }

    }

    /**
     * The tapped item goes to DetailJournalActivity under the "journal" extra key as a Parcelable.
     */
    override fun onClickJournal(v: View, data: JournalIndex.DataResult, position: Int) {
        var intent = Intent(this, DetailJournalActivity::class.java)
        intent.putExtra("journal", data as Parcelable)
        startActivity(intent)
    }


}
