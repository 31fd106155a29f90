/*
 * Runs the psychologist search screen. It reads the date, topic, cluster and package type from the
 * launching intent and creates the presenter. When the keyboard's search action fires, it checks
 * the query and asks the presenter to fetch matching schedules. The presenter reports back through
 * the Contract.View methods: progress, connection failure or results. Three panels share the
 * space: llSearch (the prompt), llSearchEmpty and rvPsychologist. A search hides all three, and
 * the outcome decides which one is shown again. Tapping a result returns that psychologist's name
 * to the caller and closes the screen.
 */
package nozero.apps1.ui.counseling

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.EditorInfo
import nozero.apps1.R
import nozero.apps1.base.BaseActivity
import nozero.apps1.data.model.counseling.CounselingPsychologistResponse
import nozero.apps1.databinding.ActivityCounselingPsychologistSearchBinding
import nozero.apps1.ui.counseling.adapter.CounselingPsychologistSearchAdapter
import nozero.apps1.utils.Helper
import nozero.apps1.utils.hideKeyboard

/**
 * Serves as its own click listener, presenter view and adapter item listener, so both the
 * presenter and the adapter call back into this instance.
 */
class CounselingPsychologistSearchActivity : BaseActivity(), View.OnClickListener,
    CounselingPsychologistSearchContract.View, CounselingPsychologistSearchAdapter.onClickListener {

    private lateinit var binding: ActivityCounselingPsychologistSearchBinding
    private lateinit var counselingPsychologistSearchAdapter: CounselingPsychologistSearchAdapter
    private lateinit var counselingPsychologistSearchPresenter: CounselingPsychologistSearchPresenter


    /**
     * These filter values come from intent extras in onMain, and each one is null when the caller
     * leaves its extra out.
     */
    private var selectedDate: String? = null
    private var selectedTopic: String? = null
    private var selectedCluster: String? = null
    private var selectedTypePackageCounseling: String? = null

    override fun onMain(savedInstanceState: Bundle?) {
        binding = ActivityCounselingPsychologistSearchBinding.inflate(layoutInflater)
        setContentView(binding.root)
        Helper.setStatusBar(this, resources.getColor(R.color.colorPrimary))
        // The activity is passed three times: as the context for the API client, as the view for
        // callbacks, and as the activity for dialogs. It is assigned before initUI, so any search
        // action finds it set.
        counselingPsychologistSearchPresenter =
            CounselingPsychologistSearchPresenter(this, this, this)
        selectedTypePackageCounseling = intent.extras?.getString("selectedTypePackageCounseling")
        selectedDate = intent.getStringExtra("selectedDate")
        selectedTopic = intent.getStringExtra("selectedTopic")
        selectedCluster = intent.getStringExtra("selectedCluster")
        setOnClick()
        initUI()
    }

    private fun initUI() {
        // The second lambda argument is the editor action id, and only IME_ACTION_SEARCH is
        // handled here. Any other action returns false, so the default handling still runs.
        binding.etSearch.setOnEditorActionListener { _, keyCode, _ ->
            if (keyCode == EditorInfo.IME_ACTION_SEARCH) {
                hideKeyboard(this)
                // All three panels are hidden first, so only the branch below decides which one
                // becomes visible.
                binding.llSearchEmpty.visibility = View.GONE
                binding.llSearch.visibility = View.GONE
                binding.rvPsychologist.visibility = View.GONE
                if (binding.etSearch.text.isEmpty()) {
                    binding.ivClear.visibility = View.GONE
                    binding.llSearch.visibility = View.VISIBLE
                } else {
                    binding.ivClear.visibility = View.VISIBLE
                    // For example, the query "ab" (2 characters) shows the prompt and a toast and
                    // sends no request, while "abc" goes on to the presenter.
                    if (binding.etSearch.text.length < 3 && binding.etSearch.text.isNotEmpty()) {
                        binding.llSearch.visibility = View.VISIBLE
                        binding.rvPsychologist.visibility = View.GONE
                        Helper.showToast(this, "Minimal 3 karakter!")
                    } else {
                        // Neither result panel is shown here; setupCounselingPsychologist makes
                        // rvPsychologist or llSearchEmpty visible once the response arrives.
                        binding.llSearch.visibility = View.GONE
                        counselingPsychologistSearchPresenter.getCounselingPsychologist(
                            selectedDate.toString(),
                            selectedCluster.toString(),
                            // the topic id is the part before the "***" separator
                            selectedTopic?.split("***")?.first().toString(),
                            binding.etSearch.text.toString(),
                            selectedTypePackageCounseling.toString()
                        )
                    }
                }
                return@setOnEditorActionListener true
            }
            false
        }
        binding.etSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            // The clear icon tracks whether the field is empty on every edit, including typing
            // that never triggers a search.
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                if (s.isEmpty()) {
                    binding.ivClear.visibility = View.GONE
                } else {
                    binding.ivClear.visibility = View.VISIBLE
                }
            }

            override fun afterTextChanged(s: Editable) {
            }
        })
    }

    private fun setOnClick() {
        binding.ivBack.setOnClickListener(this)
        binding.ivClear.setOnClickListener(this)
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.iv_back -> {
                onBackPressed()
            }
            // Clearing the text also fires onTextChanged, which hides ivClear, so the screen
            // returns to its initial prompt state.
            R.id.iv_clear -> {
                binding.etSearch.text.clear()
                binding.llSearchEmpty.visibility = View.GONE
                binding.llSearch.visibility = View.VISIBLE
                binding.rvPsychologist.visibility = View.GONE
            }
        }
    }

    override fun showProgressDialog(show: Boolean) {
        if (show) {
            showDialog()
        } else {
            hideDialog()
        }
    }

    override fun showInternetDialog() {
        showConnectionFailedDialog()
    }


    /**
     * When the nested list is null, the comparison with true is false, so the else branch runs and
     * the adapter receives null.
     */
    override fun setupCounselingPsychologist(
        data: CounselingPsychologistResponse,
        date: String
    ) {
        if (data.data?.data?.isEmpty() == true) {
            binding.llSearchEmpty.visibility = View.VISIBLE
        } else {
            binding.rvPsychologist.visibility = View.VISIBLE
            // A new adapter and layout manager are built for each response, replacing whatever
            // list was shown before.
            counselingPsychologistSearchAdapter =
                CounselingPsychologistSearchAdapter(
                    data.data?.data,
                    applicationContext,
                    this@CounselingPsychologistSearchActivity
                )
            Helper.setRecycleViewVertical(binding.rvPsychologist, applicationContext)
            binding.rvPsychologist.adapter = counselingPsychologistSearchAdapter
        }
    }

    override fun onClickItem(
        view: View,
        psychologist: CounselingPsychologistResponse.Data.DataSchedule.Psycholog
    ) {
        val returnIntent = Intent()
        // Only the name goes back under "querySearch"; the caller reads it from the RESULT_OK
        // intent.
        returnIntent.putExtra("querySearch", psychologist.name)
        setResult(RESULT_OK, returnIntent)
        finish()
    }
}
