package nozero.apps1.ui.setting

import android.app.AlertDialog
import android.content.Intent
import android.os.Bundle
import android.view.View
import nozero.apps1.base.BaseFragment
import nozero.apps1.data.model.view.UserPackage
import nozero.apps1.databinding.FragmentActivePackageBinding
import nozero.apps1.ui.meditation.BuyMeditationActivity
import nozero.apps1.ui.setting.adapter.UserPackageAdapter
import nozero.apps1.utils.Helper

/**
 * "Paket Aktif" tab of LanggananActivity: active and pending packages (GET userpackage/all), with
 * cancel or change of a meditation subscription.
 */
class ActivePackageFragment : BaseFragment<FragmentActivePackageBinding>(), UserPackageContract.View, UserPackageAdapter.OnClick {
    private lateinit var presenter: UserPackagePresenter
    private lateinit var adapter: UserPackageAdapter
    /**
     * The adapter holds this same list, so it is cleared and refilled in place and never
     * reassigned.
     */
    private val list = ArrayList<UserPackage>()
    private var refresh = false

    override fun getViewBinding(): FragmentActivePackageBinding = FragmentActivePackageBinding.inflate(layoutInflater)

    override fun onMain(view: View, savedInstanceState: Bundle?) {
        adapter = UserPackageAdapter(list, requireActivity(), this)
        Helper.setRecycleViewVertical(binding.rvActivePackage, context)
        binding.rvActivePackage.adapter = adapter
        // The pending section starts hidden here and nothing on this screen shows it.
        binding.lnPending.visibility = View.GONE
        binding.btnMeditation.setOnClickListener { adapter.goMain(requireActivity(), "meditasi") }
        binding.btnCounseling.setOnClickListener { adapter.goMain(requireActivity(), "konseling") }
        presenter = UserPackagePresenter(context, this, requireActivity())
        // Only page 1 of active and pending packages is requested. lastPage and realPage are not
        // used.
        presenter.getUserPackage2("active", "pending", 1)
    }

    /** True once a subscription was cancelled here, so leaving goes back to a refreshed home. */
    fun wantRefresh(): Boolean = refresh

    override fun showProgressDialog(show: Boolean) {
        if (show) showDialog() else hideDialog()
    }

    override fun setupUserPackage(list: List<UserPackage>, lastPage: Int, realPage: Int) {
        // Refilling in place keeps the adapter's reference valid.
        this.list.clear()
        this.list.addAll(list)
        adapter.notifyDataSetChanged()
        binding.lnData.visibility = View.VISIBLE
        binding.lnNoData.visibility = View.GONE
    }

    override fun setupEmpty() {
        list.clear()
        adapter.notifyDataSetChanged()
        binding.lnData.visibility = View.GONE
        binding.lnNoData.visibility = View.VISIBLE
    }

    override fun showInternetDialog() {
        showConnectionFailedDialog()
    }

    override fun successCancelHistory() {
        // Set before the reload, so leaving still reports a refresh even if the reload fails.
        refresh = true
        Helper.showToast(context, "Langganan berhasil dihentikan")
        // Reloads the same first page so the cancelled subscription shows its new state.
        presenter.getUserPackage2("active", "pending", 1)
    }

    override fun onCancelSubscription(v: View, data: UserPackage, position: Int) {
        AlertDialog.Builder(requireActivity()).setMessage("Hentikan langganan ${data.`package`?.name}? Paket tetap aktif sampai masa berlakunya habis.")
            .setPositiveButton("Hentikan") { _, _ -> presenter.cancelSubscriptionPackage(data.payment?.subscriptionId.toString()) }
            .setNegativeButton("Batal", null).show()
    }

    override fun onChangeSubscription(v: View, data: UserPackage, position: Int) {
        // A change goes through the buying screen for the same package, with its id passed as a
        // string.
        startActivity(Intent(activity, BuyMeditationActivity::class.java).putExtra("meditationId", data.packageId.toString()))
    }
}
