/*
 * Shows the user's own referral code, the rewards earned from it and the share actions. onMain
 * builds the presenter, attaches the adapter and asks for the used list; the code comes from the
 * GlobalVar cache when set, otherwise from the presenter. ReferralCodeUsed fills two lists and
 * then requests the expiry date, whose answer ReferralExpired writes into the first entry before
 * updating the "see all" button. The share and copy buttons read the code from the text view, so
 * they use whatever setReferralCode last displayed.
 */
package nozero.apps1.ui.reward

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View

import nozero.apps1.R
import nozero.apps1.base.BaseFragment
import nozero.apps1.data.model.referal.DataItemReward
import nozero.apps1.databinding.FragmentReferralInviteBinding
import nozero.apps1.ui.reward.adapter.ListReferralAdapter
import nozero.apps1.utils.GlobalVar
import nozero.apps1.utils.Helper

class ReferralInviteFragment : BaseFragment<FragmentReferralInviteBinding>(), ReferralContract.View {

    private lateinit var referralPresenter: ReferralPresenter
    /**
     * listItem holds at most the first two entries for the preview; responseItem holds the full
     * list that is passed to ListReferalActivity.
     */
    private var listItem: ArrayList<DataItemReward> = arrayListOf()
    private var responseItem: ArrayList<DataItemReward> = arrayListOf()

    private var listReferralAdapter = ListReferralAdapter()

    override fun getViewBinding() = FragmentReferralInviteBinding.inflate(layoutInflater)

    override fun onMain(view: View, savedInstanceState: Bundle?) {


        // activity is cast without a null check, so onMain needs the fragment to be attached.
        referralPresenter = ReferralPresenter(context, this@ReferralInviteFragment, activity as Activity)
        binding.recycleReferralUsed.adapter = listReferralAdapter
        Helper.setRecycleViewVertical(binding.recycleReferralUsed, requireContext())
        referralPresenter.getReferralCodeUsed()

        // A cached code skips the request; setReferralCode fills the cache only while it is still
        // null.
        if (GlobalVar.getInstance().referralCode == null) {
            referralPresenter.getReferralCode()
        } else {
            setReferralCode(GlobalVar.getInstance().referralCode)
        }


        binding.waShare.setOnClickListener {
            Helper.sendAmplitude(requireContext(), "share_referralcode", "social_media", "whatsapp")
            Helper.logFirebaseEvent(requireContext(), "share_kode_referal", "Share Kode Referal")
            // The message joins the share_referral string, the code currently shown and a fixed
            // suffix; every share target gets the same text.
            referralPresenter.shareToWhatsapp(
                resources.getString(R.string.share_referral) + " " + binding.tvReferralcode.text.toString() + " di bagian 'Reward', ya! atau klik link berikut \nhttps://share.example/referral"
            )
        }
        binding.lineShare.setOnClickListener {
            Helper.sendAmplitude(requireContext(), "share_referralcode", "social_media", "line")
            Helper.logFirebaseEvent(requireContext(), "share_kode_referal", "Share Kode Referal")
            referralPresenter.shareToLine(
                resources.getString(R.string.share_referral) + " " + binding.tvReferralcode.text.toString() + " di bagian 'Reward', ya! atau klik link berikut \nhttps://share.example/referral"
            )
        }
        binding.twitterShare.setOnClickListener {
            Helper.sendAmplitude(requireContext(), "share_referralcode", "social_media", "twitter")
            Helper.logFirebaseEvent(requireContext(), "share_kode_referal", "Share Kode Referal")
            referralPresenter.shareToTwitter(
                resources.getString(R.string.share_referral) + " " + binding.tvReferralcode.text.toString() + " di bagian 'Reward', ya! atau klik link berikut \nhttps://share.example/referral"
            )
        }
        binding.shareAll.setOnClickListener {
            Helper.sendAmplitude(requireContext(), "share_referralcode", "social_media", "lainnya")
            Helper.logFirebaseEvent(requireContext(), "share_kode_referal", "Share Kode Referal")
            referralPresenter.shareToAll(
                resources.getString(R.string.share_referral) + " " + binding.tvReferralcode.text.toString() + " di bagian 'Reward', ya! atau klik link berikut \nhttps://share.example/referral"
            )
        }
        binding.copyReferral.setOnClickListener {
            Helper.sendAmplitude(requireContext(), "copy_referralcode")
            Helper.logFirebaseEvent(requireContext(), "share_kode_referal", "Share Kode Referal")
            Helper.copyToClipboard(
                binding.tvReferralcode.text.toString(),
                requireContext()
            )
        }
        binding.btnAllReward.setOnClickListener {
            var intent = Intent(
                activity, ListReferalActivity::class.java
            )
            // The full list is passed, not the two-item preview; because startActivityForResult is
            // called on the activity, its result with request code 1 goes to the activity, not
            // this fragment.
            intent.putParcelableArrayListExtra("list", responseItem)
            requireActivity().startActivityForResult(intent, 1)
        }
        Helper.logFirebaseEvent(requireContext(), "view_undang_teman", "View Undang Teman")

    }


    override fun showProgressDialog(show: Boolean) {
        try {

            // Exceptions from showDialog or hideDialog are printed instead of propagated.
            if (show) showDialog() else hideDialog()

        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    override fun ReferralCodeUsed(list: List<DataItemReward>) {
        // listItem is replaced by a new list while responseItem is cleared in place; the adapter
        // receives the new listItem through setDataList below.
        listItem = arrayListOf()
        responseItem.clear()
        responseItem.addAll(list)
        // Example: five entries give a preview of entries 0 and 1, while two or fewer entries are
        // all shown.
        if (list.size > 2) {
            for (i in 0..1) {
                listItem.add(list[i])
            }
        } else {
            listItem.addAll(list)
        }
        // An empty list leaves the recycler and the empty card as the layout set them.
        if (list.isNotEmpty()) {
            binding.recycleReferralUsed.visibility = View.VISIBLE
            listReferralAdapter.setDataList(listItem)
            binding.cardNoReward.visibility = View.GONE
        }

        referralPresenter.getExpiredDateBonus()
    }

    override fun ReferralExpired(date: String) {
        // The date is set on the first entry only when the used list has one;
        // both lists share that first object.
        if (listItem.isNotEmpty() && responseItem.isNotEmpty()) {
            listItem[0].date = date
            responseItem[0].date = date
        }
        listReferralAdapter.notifyDataSetChanged()

        // Example: four entries show the button as "Lihat Semua (4)"; with two or fewer it is
        // hidden, since the preview already holds them all.
        if (responseItem.size > 2) {
            binding.btnAllReward.visibility = View.VISIBLE
            binding.btnAllReward.text = "Lihat Semua (" + responseItem.size + ")"
        } else {
            binding.btnAllReward.visibility = View.GONE
        }
    }

    override fun setReferralCode(referral:String) {
        try {
            if (GlobalVar.getInstance().referralCode == null) {
                GlobalVar.getInstance().referralCode = referral
            }
            // Any exception while setting the text is ignored.
            binding.tvReferralcode.text = referral


        } catch (_: Exception) {
        }
    }


}
