/*
 * Lists past assessment results for the current user, newest first. onMain creates
 * HistoryAssessmentPresenter and starts the fetch, and the presenter then drives this view through
 * the progress, placeholder, dialog and setupList callbacks. Tapping a result opens
 * ResultAssessmentActivity with that result's fields, and both buttons open
 * BridgingAssessmentActivity. Each of these is launched from the host activity with request code
 * 1, so results return there.
 */
package nozero.apps1.ui.assessment

import android.content.Intent
import android.os.Bundle
import android.view.View
import nozero.apps1.R
import nozero.apps1.base.BaseFragment
import nozero.apps1.data.model.assessment.DataAssessmentResult
import nozero.apps1.databinding.FragmentHistoryAssessmentBinding
import nozero.apps1.ui.assessment.adapter.HistoryAssessmentAdapter
import nozero.apps1.utils.Helper

class HistoryAssessmentFragment(): BaseFragment<FragmentHistoryAssessmentBinding>(), HistoryAssessmentContract.View,
    HistoryAssessmentAdapter.onClickListener, View.OnClickListener {

    private var historyList: List<DataAssessmentResult>? = null
    private lateinit var historyAdapter: HistoryAssessmentAdapter
    private lateinit var historyPresenter: HistoryAssessmentPresenter

    override fun getViewBinding(): FragmentHistoryAssessmentBinding  = FragmentHistoryAssessmentBinding.inflate(layoutInflater)

    override fun onMain(view: View, savedInstanceState: Bundle?) {

        historyPresenter = HistoryAssessmentPresenter(context, this)
        historyPresenter.getHistoryAssessmentList()

        // The host activity's "source" extra is logged; a missing one becomes the text "null".
        Helper.sendAmplitude(requireContext(), "view_riwayat_test", "source",
            requireActivity().intent.getStringExtra("source").toString())

        binding.btnUlang.setOnClickListener(this)
        binding.btnTest.setOnClickListener(this)
    }

    /**
     * Both this and showProgressBar toggle the same included progress bar.
     */
    override fun showProgressDialog(show: Boolean) {

        if (show) {
            binding.includeProgress.progressBar?.visibility = View.VISIBLE
        } else {
            binding.includeProgress.progressBar?.visibility = View.GONE
        }
    }

    override fun showProgressBar(show: Boolean) {

        if (show) {
            binding.includeProgress.progressBar.visibility = View.VISIBLE
        } else {
            binding.includeProgress.progressBar.visibility = View.GONE
        }
    }

    override fun showPlaceholder(show: Boolean, isInet: Boolean) {

        try {
            if (show) {
                binding.rvNoData?.visibility = View.VISIBLE
            } else {
                binding.rvNoData?.visibility = View.GONE
            }
            // The presenter passes isInet true for failed or non-200 calls; false leaves whatever
            // message text is already set.
            if (isInet) {
                try {
                    binding.tvMessage.text = "Gagal memuat data"

                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun showInternetDialog() {
        showConnectionFailedDialog()
    }

    override fun setupList(list: List<DataAssessmentResult>) {

        binding.lnAssessment.visibility = View.VISIBLE

        // sortedByDescending returns a new list ordered by createdAt from largest to smallest, so
        // values 1, 3, 2 become 3, 2, 1; the presenter's list is left as it was.
        historyList = list.sortedByDescending {
            it.createdAt
        }
        // A new adapter replaces any earlier one each time a list arrives.
        historyAdapter = HistoryAssessmentAdapter(historyList!!, context, this)
        Helper.setRecycleViewVertical(binding.recycleAssessment, context)
        binding.recycleAssessment.adapter = historyAdapter

        // Clears a placeholder that an earlier call may have shown.
        binding.rvNoData?.visibility = View.GONE
    }

    override fun onClickItem(result: DataAssessmentResult) {

        val intent = Intent(activity, ResultAssessmentActivity::class.java)
        intent.putExtra("result", result.assessmentResult.result)
        intent.putExtra("desc", result.assessmentResult.description)
        intent.putExtra("image", result.assessmentResult.imageLink)
        intent.putExtra("color", result.assessmentResult.color)
        // When id is null the summary extra is null as well.
        intent.putExtra("summary", result.id?.toString())
        intent.putExtra("source_result", "riwayat test")

        // The zero flag is added only for a total score of exactly 0; otherwise the extra is
        // absent.
        if (result.totalScore == 0) {
            intent.putExtra("zero", true)
        }

        requireActivity().startActivityForResult(intent, 1)
    }

    override fun onClick(v: View) {

        when(v.id){
            // Both buttons open the bridging screen with source "history".
            R.id.btn_ulang -> {
                val intent = Intent(requireContext(), BridgingAssessmentActivity::class.java)
                intent.putExtra("source", "history")
                requireActivity().startActivityForResult(intent,1)
            }
            R.id.btn_test -> {
                val intent = Intent(requireContext(), BridgingAssessmentActivity::class.java)
                intent.putExtra("source", "history")
                requireActivity().startActivityForResult(intent,1)
            }
        }
    }

}
