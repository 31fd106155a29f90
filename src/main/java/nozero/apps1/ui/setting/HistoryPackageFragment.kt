package nozero.apps1.ui.setting

import android.os.Bundle
import android.view.View
import nozero.apps1.base.BaseFragment
import nozero.apps1.data.model.view.UserPackage
import nozero.apps1.databinding.FragmentHistoryPackageBinding
import nozero.apps1.ui.setting.adapter.UserPackageAdapter
import nozero.apps1.utils.Helper

/** "Riwayat" tab of LanggananActivity: packages that ended (done, expired or cancelled). */
class HistoryPackageFragment : BaseFragment<FragmentHistoryPackageBinding>(), UserPackageContract.View, UserPackageAdapter.OnClick {
    private lateinit var adapter: UserPackageAdapter
    private val list = ArrayList<UserPackage>()

    override fun getViewBinding(): FragmentHistoryPackageBinding = FragmentHistoryPackageBinding.inflate(layoutInflater)

    override fun onMain(view: View, savedInstanceState: Bundle?) {
        adapter = UserPackageAdapter(list, requireActivity(), this)
        Helper.setRecycleViewVertical(binding.recycleList, context)
        binding.recycleList.adapter = adapter
        binding.btnMeditation.setOnClickListener { adapter.goMain(requireActivity(), "meditasi") }
        binding.btnCounseling.setOnClickListener { adapter.goMain(requireActivity(), "konseling") }
        UserPackagePresenter(context, this, requireActivity()).getUserPackage3("done", "expired", "cancel", 1)
    }

    override fun showProgressDialog(show: Boolean) {
        if (show) showDialog() else hideDialog()
    }

    override fun setupUserPackage(list: List<UserPackage>, lastPage: Int, realPage: Int) {
        this.list.clear()
        this.list.addAll(list)
        adapter.notifyDataSetChanged()
        binding.lnData.visibility = View.VISIBLE
        binding.lnNoData.visibility = View.GONE
    }

    override fun setupEmpty() {
        binding.lnData.visibility = View.GONE
        binding.lnNoData.visibility = View.VISIBLE
    }

    override fun showInternetDialog() {
        showConnectionFailedDialog()
    }

    override fun successCancelHistory() {}

    override fun onCancelSubscription(v: View, data: UserPackage, position: Int) {}

    override fun onChangeSubscription(v: View, data: UserPackage, position: Int) {}
}
