/*
 * Lets the user enter a referral code, hand it to RedeemReferralPresenter, and see a success or
 * failure dialog once a result comes back through the RedeemReferralContract.View overrides at the
 * end. The submit button's background tracks whether the field has text. An empty field is refused
 * with a toast before the presenter is called. The success dialog has two exits. One returns a
 * result to the host activity asking for meditation content. The other opens the subscription
 * screen with request code 9, which the host activity's onActivityResult checks.
 */
package nozero.apps1.ui.reward

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.Window
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.core.widget.TextViewCompat

import nozero.apps1.R
import nozero.apps1.base.BaseFragment
import nozero.apps1.databinding.FragmentReferralRedeemBinding
import nozero.apps1.ui.main.MainActivity
import nozero.apps1.ui.setting.LanggananActivity
import nozero.apps1.utils.GlobalVar
import nozero.apps1.utils.Helper

class ReferralRedeemFragment:BaseFragment<FragmentReferralRedeemBinding>(), RedeemReferralContract.View {
    /**
     * Created in onMain, so anything that reaches it before onMain runs throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var referralRedeemPresenter: RedeemReferralPresenter

    override fun getViewBinding(): FragmentReferralRedeemBinding =
        FragmentReferralRedeemBinding.inflate(layoutInflater)

    override fun onMain(view: View, savedInstanceState: Bundle?) {
        MainActivity.getInstance().updateStatusBar(this)
        // The cast throws if the fragment is not attached, since activity is then null.
        referralRedeemPresenter = RedeemReferralPresenter(context, this, activity as Activity)

        binding.referralCode.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
            // Only the button's look changes here and the button stays clickable, so the click
            // handler below repeats the emptiness check to keep an empty code from being sent.
            override fun afterTextChanged(s: Editable) {
                if (s.isNotEmpty()) {
                    binding.useCode.background = ContextCompat.getDrawable(requireContext(), R.drawable.bg_edittext_button_redeem_active)
                } else {
                    binding.useCode.background = ContextCompat.getDrawable(requireContext(), R.drawable.bg_edittext_button_redeem)
                }
            }
        })

        binding.useCode.setOnClickListener {
            // The text is sent as typed and untrimmed, so a code made only of spaces counts as
            // non-empty and goes to the presenter.
            if (binding.referralCode.text.toString().isNotEmpty()) {
                referralRedeemPresenter.postReferalCode(binding.referralCode.text.toString())
            } else {
                Helper.showToast(requireContext(), "Masukkan Kode Referral terlebih dahulu!")
            }
        }
        Helper.logFirebaseEvent(requireContext(), "view_kode_referal", "View Kode Referal")
    }

    /**
     * Builds the success dialog on the shared yes/no layout. It is not cancelable, so back and
     * outside touches do nothing and the user must pick one of the two buttons.
     */
    private fun showStartDialog() {
        val dialog = Dialog(requireContext())
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setCancelable(false)
        dialog.setContentView(R.layout.custom_dialog_yes_no_vertical)
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        val btnYes = dialog.findViewById<View>(R.id.btn_yes) as Button
        val btnNo = dialog.findViewById<View>(R.id.btn_no) as Button
        val tvTitle = dialog.findViewById<View>(R.id.tv_title) as TextView
        val tvBody = dialog.findViewById<View>(R.id.tv_desc) as TextView
        val ivHeader = dialog.findViewById<View>(R.id.iv_header) as ImageView

        ivHeader.visibility = View.VISIBLE
        ivHeader.setImageResource(R.drawable.ic_referral_success)

        tvTitle.text = "Berhasil Menerapkan Kode!"
        tvBody.text =
            "Nikmati 7 hari akses gratis ke seluruh konten Meditasi dan Lelap. Coba akses sekarang, yuk!"

        btnYes.text = "Mulai Meditasi"
        // Returns RESULT_OK with wantMeditasi=true to whoever started the host activity, then
        // closes that activity.
        btnYes.setOnClickListener {
            dialog.dismiss()
            val returnIntent = Intent()
            returnIntent.putExtra("wantMeditasi", true)
            requireActivity().setResult(Activity.RESULT_OK, returnIntent)
            requireActivity().finish()
        }

        btnNo.text = "Lihat Status Berlangganan"
        // Sets the referral flag in GlobalVar before opening the subscription screen.
        // RewardActivity reads the same flag in onMain to leave out the code-entry tab and hide
        // the tab bar.
        btnNo.setOnClickListener {
            dialog.dismiss()
            requireActivity().finish()
            Helper.logFirebaseEvent(requireContext(), "redeem_kode_referal", "Redeem Kode Referal")
            Helper.sendAmplitude(requireContext(), "click_gunakan_referral")

            GlobalVar.getInstance().setReferralFrom(true)
            binding.referralCode.setText("")
            val intent = Intent(context, LanggananActivity::class.java)
            // Started through the activity rather than the fragment, so the request-code-9 result
            // arrives in the activity's onActivityResult, where RewardActivity forwards wantHome.
            requireActivity().startActivityForResult(intent, 9)
            dialog.dismiss()
        }
        dialog.show()
    }

    /**
     * Shows the one-button failure dialog, where error picks the texts: 1 wrong code, 2 inactive
     * owner, 3 own code, 4 already used. Any other value, including 0 when isSuccess is false,
     * keeps the layout's default texts.
     */
    private fun showFalseCodeDialog(error: Int) {
        val dialog = Dialog(requireContext())
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setCancelable(false)
        dialog.setContentView(R.layout.custom_dialog_yes_no_vertical)
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        val btnYes = dialog.findViewById<View>(R.id.btn_yes) as Button
        val btnNo = dialog.findViewById<View>(R.id.btn_no) as Button
        val tvTitle = dialog.findViewById<View>(R.id.tv_title) as TextView
        val tvBody = dialog.findViewById<View>(R.id.tv_desc) as TextView
        val ivHeader = dialog.findViewById<View>(R.id.iv_header) as ImageView

        // The second button is hidden, so the only way out is the yes button below.
        btnNo.visibility = View.GONE
        ivHeader.visibility = View.VISIBLE
        ivHeader.setImageResource(R.drawable.ic_referral_failed)
        TextViewCompat.setTextAppearance(tvTitle, R.style.TextViewMediumOpenSemiBold)
        TextViewCompat.setTextAppearance(tvBody, R.style.TextViewSmallOpenRegular)

        when (error) {
            1 -> {
                btnYes.text = "Coba Lagi"
                tvTitle.text = "Kode Referral Tidak Sesuai"
                tvBody.text =
                    "Pastikan kode referral yang kamu masukkan sudah benar, ya. Coba masukkan lagi, yuk!"
            }
            2 -> {
                btnYes.text = "Kembali"
                tvTitle.text = "Kode Referral Tidak Aktif"
                tvBody.text =
                    "Pengguna kode referral tersebut sudah tidak aktif. Coba cari kode referral lainnya, ya"
            }
            3 -> {
                btnYes.text = "Oke"
                tvTitle.text = "Kode Referral Tidak Dapat Digunakan"
                tvBody.text =
                    "Kamu tidak dapat menggunakan kode referral milikmu sendiri. Coba masukkan kode referral dari orang lain, ya"
            }
            4 -> {
                btnYes.text = "Oke"
                tvTitle.text = "Kode Referral Sudah Digunakan"
                tvBody.text =
                    "Kode yang kamu masukkan sudah digunakan. Coba gunakan kode referral lainnya, ya"
            }
        }

        // Clearing the field also fires the text watcher, which switches the button back to its
        // inactive background.
        btnYes.setOnClickListener {
            binding.referralCode.setText("")
            dialog.dismiss()
        }
        dialog.show()
    }

    /**
     * Success needs both isSuccess and status 0. Every other pairing goes to the failure dialog
     * with status as its error code, so (true, 3) shows the own-code message.
     */
    override fun showDialog(isSuccess: Boolean, status:Int) {
        if (isSuccess && status == 0) {
            showStartDialog()
        } else {
            showFalseCodeDialog(status)
        }
    }

    /**
     * Exceptions from showing or hiding the progress dialog are printed and swallowed, so they
     * never reach the caller.
     */
    override fun showProgressDialog(show: Boolean) {
        try {
            if (show) {
                showDialog()
            } else {
                hideDialog()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
