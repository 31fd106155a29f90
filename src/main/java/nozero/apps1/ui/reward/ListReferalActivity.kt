/*
 * Shows a list of reward items, passed in through the launching intent's extras under "list", in a
 * vertical RecyclerView, with a back button that returns to the previous screen.
 */
package nozero.apps1.ui.reward

import android.os.Bundle

import nozero.apps1.base.BaseActivity
import nozero.apps1.databinding.ActivityListReferralBinding
import nozero.apps1.data.model.referal.DataItemReward
import nozero.apps1.ui.reward.adapter.ListReferralAdapter
import nozero.apps1.utils.Helper

class ListReferalActivity : BaseActivity() {
    private lateinit var binding: ActivityListReferralBinding
    private var listReferralAdapter = ListReferralAdapter()

    override fun onMain(savedInstanceState: Bundle?) {
        binding = ActivityListReferralBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The extras must exist and hold "list" as a list of DataItemReward; missing extras throw,
        // and the generic cast is unchecked.
        listReferralAdapter.setDataList(intent.extras!!["list"] as List<DataItemReward>)
        binding.rvReward.adapter = listReferralAdapter
        Helper.setRecycleViewVertical(binding.rvReward, applicationContext)

        binding.btnBack.setOnClickListener {
            onBackPressed()
        }


    }


}
