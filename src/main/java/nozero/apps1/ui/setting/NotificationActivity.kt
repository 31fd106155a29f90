/*
 * Shows the user's email and WhatsApp notification settings as two on/off switches and sends
 * changes through NotificationCounselingPresenter. On start it asks the presenter for the current
 * channels. setupNotificationChannel then copies them into 0/1 fields and switch images and
 * unlocks the switches. Turning a channel off posts the new pair at once. Turning one on first
 * goes to the presenter, through getVerifyEmail for email or getDataUser for WhatsApp. A
 * verification screen started with request code 1 returns a result extra, and onActivityResult
 * then posts the pair with that channel set to 1.
 */
package nozero.apps1.ui.setting

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import nozero.apps1.R
import nozero.apps1.base.BaseActivity
import nozero.apps1.data.model.setting.NotificationCounselingPayload
import nozero.apps1.data.model.setting.NotificationCounselingResponse
import nozero.apps1.databinding.ActivityNotificationBinding
import nozero.apps1.ui.payment.WebViewActivity
import nozero.apps1.utils.Helper

class NotificationActivity : BaseActivity(), View.OnClickListener, NotificationCounselingContract.View {
    private lateinit var binding: ActivityNotificationBinding
    private lateinit var notificationCounselingPresenter: NotificationCounselingPresenter
    /**
     * 1 when the email channel is on and 0 when off; only setupNotificationChannel writes it, so
     * it holds the last loaded state, not a pending change.
     */
    private var isCheckedNotificationEmail = 0
    private var isCheckedNotificationWhatsapp = 0
    /**
     * Stays false until the first setupNotificationChannel call, so taps on either switch before
     * the settings load do nothing.
     */
    private var isFirstCheckNotificationChannel = false

    override fun onMain(savedInstanceState: Bundle?) {
        binding = ActivityNotificationBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // presenter
        notificationCounselingPresenter = NotificationCounselingPresenter(this, this, this)
        setOnClick()

        // Runs after the presenter and click listeners exist; the answer arrives later through
        // setupNotificationChannel.
        notificationCounselingPresenter.getNotificationChannel()
    }

    private fun setOnClick() {
        binding.btnBack.setOnClickListener(this)
        binding.btnInfo.setOnClickListener(this)
        binding.btnReminderNotification.setOnClickListener(this)
        binding.switchNotificationEmail.setOnClickListener(this)
        binding.switchNotificationWhatsapp.setOnClickListener(this)
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.btn_back -> onBackPressed()
            R.id.btn_info -> {
                Helper.logFirebaseEvent(this.applicationContext!!, "click_notifikasi", "Click Notifikasi")
                val intent = Intent(this.applicationContext, WebViewActivity::class.java)
                intent.putExtra("url", "https://support.example/home?authuser=0")
                intent.putExtra("chat", 1)
                startActivity(intent)
            }
            R.id.btn_reminder_notification -> {
                Helper.logFirebaseEvent(this.applicationContext!!, "click_reminder_meditasi", "Click Reminder Meditasi")
                val intent = Intent(this.applicationContext, ReminderActivity::class.java)
                startActivity(intent)
            }
            R.id.switch_notification_email -> {
                // Example: with email on and WhatsApp off (1, 0), a tap posts (0, 0); with email
                // off, the same tap passes (1, 0) to getVerifyEmail instead of posting.
                if (isFirstCheckNotificationChannel) {
                    if (isCheckedNotificationEmail == 1)
                        notificationCounselingPresenter.postNotificationChannel(
                            NotificationCounselingPayload(
                                0, isCheckedNotificationWhatsapp
                            )
                        )
                    else
                        if (isFirstCheckNotificationChannel) {
                            notificationCounselingPresenter.getVerifyEmail(
                                NotificationCounselingPayload(1, isCheckedNotificationWhatsapp)
                            )
                        }
                }
            }
            R.id.switch_notification_whatsapp -> {
                if (isFirstCheckNotificationChannel) {
                    // The email flag is carried unchanged, so each request always sends both
                    // channels.
                    if (isCheckedNotificationWhatsapp == 1)
                        notificationCounselingPresenter.postNotificationChannel(
                            NotificationCounselingPayload(
                                isCheckedNotificationEmail, 0
                            )
                        )
                    else
                        notificationCounselingPresenter.getDataUser(
                            NotificationCounselingPayload(isCheckedNotificationEmail, 1)
                        )
                }
            }
        }
    }

    override fun showProgressDialog(show: Boolean) {
        if (show) showDialog()
        else hideDialog()
    }

    override fun showInternetDialog() {
        return showConnectionFailedDialog()
    }

    override fun setupNotificationChannel(data: NotificationCounselingResponse) {
        // A null data object or a null flag counts as off.
        if (data.data?.email == true) {
            isCheckedNotificationEmail = 1
            binding.switchNotificationEmail.setBackgroundResource(R.drawable.ic_on)
        } else {
            isCheckedNotificationEmail = 0
            binding.switchNotificationEmail.setBackgroundResource(R.drawable.ic_off)
        }

        if (data.data?.whatsapp == true) {
            isCheckedNotificationWhatsapp = 1
            binding.switchNotificationWhatsapp.setBackgroundResource(R.drawable.ic_on)
        } else {
            isCheckedNotificationWhatsapp = 0
            binding.switchNotificationWhatsapp.setBackgroundResource(R.drawable.ic_off)
        }

        // Set last so the switches only act once both flags above hold loaded values.
        isFirstCheckNotificationChannel = true
    }

    override fun goToVerifyEmail() {
        Intent(applicationContext, VerifyEmailUserActivity::class.java).apply {
            this.putExtra("source", "setting")
            // Request code 1 is shared with goToVerifyWa; onActivityResult tells the two apart by
            // the extra key.
            startActivityForResult(this, 1)
        }
    }

    override fun goToVerifyWa() {
        Intent(applicationContext, NomorWaActivity::class.java).apply {
            startActivityForResult(this, 1)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled result or one without extras leaves the settings unchanged.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK && data != null && data.extras != null) {
            if (data.hasExtra("verifyEmail"))
                notificationCounselingPresenter.postNotificationChannel(
                    NotificationCounselingPayload(
                        1, isCheckedNotificationWhatsapp
                    )
                )
            // Not an else branch, so a result carrying both extras would send two posts.
            if (data.hasExtra("verifyWa"))
                notificationCounselingPresenter.postNotificationChannel(
                    NotificationCounselingPayload(
                        isCheckedNotificationEmail, 1
                    )
                )
        }
    }
}
