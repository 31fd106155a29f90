/*
 * Lets the user pick a topic and a contact channel from two lists, then passes the topic to the
 * chosen channel. Clicks on the four bound views all go through onClick. The two text fields open
 * near-identical dialogs that build radio buttons from judulTopik or kontakArr. On apply, each
 * dialog writes the choice into selectedTopik or selectedKontak and into the field. The next
 * button reads those fields: WhatsApp goes through Helper, email through a chooser intent, and
 * Line through openLine. An unset contact makes the next button do nothing, and an unset topic is
 * passed on as an empty string.
 */
package nozero.apps1.ui.setting

import android.app.Dialog
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.Window
import android.widget.Button
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView

import androidx.core.content.ContextCompat

import nozero.apps1.R
import nozero.apps1.base.BaseActivity
import nozero.apps1.databinding.ActivityKontakBinding
import nozero.apps1.utils.Helper

class KontakAdminActivity : BaseActivity(), View.OnClickListener {

    private lateinit var binding: ActivityKontakBinding

    /**
     * Topic labels. The dialog maps the i-th radio button back to index i, so array order is
     * display order, and the stored value is the label text itself.
     */
    private val judulTopik = arrayOf(
        "Komplain Aplikasi",
        "Konseling",
        "Meditasi",
        "Pembayaran Kalma",
        "Layanan Kalma"
    )

    /**
     * Contact labels. onClick picks the channel by a substring of the chosen label, so editing a
     * label's text can change which branch runs.
     */
    private val kontakArr = arrayOf(
        "Whatsapp - 081200000000",
        "Email - info@kalma.example",
        "Line - @kalma"
    )

    /**
     * Hold the last applied dialog choices and stay empty until then. They also decide which radio
     * button is pre-checked when a dialog reopens.
     */
    private var selectedTopik = ""
    private var selectedKontak = ""

    /**
     * Binds the layout and routes the back, next and both field clicks to this activity's onClick.
     */
    override fun onMain(savedInstanceState: Bundle?) {
        binding = ActivityKontakBinding.inflate(layoutInflater)
        setContentView(binding.root)
        Helper.logFirebaseEvent(applicationContext, "view_kontak_admin", "View Kontak Admin")

        binding.btnBack.setOnClickListener(this@KontakAdminActivity)
        binding.btnNext.setOnClickListener(this@KontakAdminActivity)
        binding.edtTopik.setOnClickListener(this@KontakAdminActivity)
        binding.edtKontak.setOnClickListener(this@KontakAdminActivity)

    }

    override fun onClick(v: View) {
        when(v.id){
            R.id.btn_back -> onBackPressed()
            R.id.edt_topik -> onTopikPressed()
            R.id.edt_kontak -> onKontakPressed()
            R.id.btn_next -> {
                // The substring tests run in this order because the email label also contains the
                // text the last branch looks for. Testing email first keeps an email choice from
                // opening Line.
                if(selectedKontak.contains("081200000000")){
                    Helper.openWhatsapp(this, selectedTopik)
                }else if(selectedKontak.contains("info@kalma.example")){
                    // Addresses the mail both by extra and by mailto data, with the topic as
                    // subject, and lets the user pick the client through a chooser.
                    val intent = Intent(Intent.ACTION_SENDTO)
                    intent.type = "message/rfc822"
                    intent.putExtra(Intent.EXTRA_EMAIL, arrayOf("info@kalma.example"))
                    intent.putExtra(Intent.EXTRA_SUBJECT, selectedTopik)
                    intent.data = Uri.parse("mailto:info@kalma.example")
                    try {
                        startActivity(
                            Intent.createChooser(
                                intent,
                                "Send mail..."
                            )
                        )
                    } catch (ex: ActivityNotFoundException) {
                        // Raised when no activity can handle the chooser, so the user gets a toast
                        // instead of a crash.
                        Helper.showToast(
                            applicationContext,
                            "There are no email clients installed."
                        )
                    }
                }else if(selectedKontak.contains("@kalma")){
                    openLine()
                }
            }
        }
    }

    /**
     * Shows a non-cancelable dialog of topic radio buttons. Only the apply button or the back
     * layout closes it.
     */
    private fun onTopikPressed() {
        val dialog = Dialog(this)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setCancelable(false)
        dialog.setContentView(R.layout.custom_topik)
        val window: Window = dialog.window!!
        // The transparent background lets the layout's own shape show instead of the default
        // dialog frame.
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val tvTitle = dialog.findViewById<TextView>(R.id.tv_title)
        tvTitle.text = "Pilih Topik Masalah"
        val luarBtn = dialog.findViewById<LinearLayout>(R.id.backButton)
        val btnNext = dialog.findViewById<Button>(R.id.btn_next)
        btnNext.text = "Terapkan"

        val rg = dialog.findViewById<RadioGroup>(R.id.rg_answer)

        // Clears any buttons the shared layout comes with, so child index i matches judulTopik[i]
        // below.
        rg.removeAllViews()

        for(i in judulTopik.indices){
            val rb = RadioButton(applicationContext)
            val params = RadioGroup.LayoutParams(
                RadioGroup.LayoutParams.MATCH_PARENT,
                RadioGroup.LayoutParams.WRAP_CONTENT
            )
            params.setMargins(0, 5, 0, 5)
            rb.layoutParams = params
            // Generated ids keep each button unique inside the group, which RadioGroup needs in
            // order to track the checked one.
            rb.id = View.generateViewId()
            rb.text = judulTopik[i]
            rb.setTextAppearance(applicationContext, R.style.TextViewMediumOpenRegular)
            rb.setTextColor(ContextCompat.getColor(applicationContext, R.color.colorGray5))
            // Hides the default radio circle and shows the custom drawable at the start of the
            // text instead.
            rb.buttonDrawable = null
            rb.setCompoundDrawablesWithIntrinsicBounds(
                resources.getDrawable(R.drawable.custom_radiobutton2),
                null, null, null
            )
            rb.compoundDrawablePadding = 20
            rb.setPadding(0, 5, 0, 5)
            // Restores the previous choice. This runs before the listener is attached, so it does
            // not fill selectedTopikStr.
            rb.isChecked = selectedTopik == judulTopik[i]

            rg.addView(rb)
        }

        // Pending choice for this dialog only. It stays empty until the user taps a button and is
        // copied out only on apply.
        var selectedTopikStr = ""

        // Finds the checked child by id and maps its index back to a label; for example, the third
        // button gives judulTopik[2]. Padding is reapplied on every child each time.
        rg.setOnCheckedChangeListener { group, checkedId ->
            for (i in 0 until group.childCount) {
                val rb = group.getChildAt(i) as RadioButton
                if (rb.id == checkedId) {
                    selectedTopikStr = judulTopik[i]
                }
                rb.compoundDrawablePadding = 20
                rb.setPadding(0, 5, 0, 5)
            }
            // Clearing the tint is the signal the apply button checks below.
            btnNext.backgroundTintList = null
        }

        btnNext.setOnClickListener {
            // Acts only while the tint is null, which the listener ensures after any tap. It then
            // commits the pending choice to the field and to selectedTopik.
            if (btnNext.backgroundTintList == null) {
                dialog.dismiss()
                binding.btnNext.backgroundTintList = null
                binding.edtTopik.setText(selectedTopikStr)
                selectedTopik = selectedTopikStr
            }
        }

        // Closes without committing, so selectedTopik keeps its old value.
        luarBtn.setOnClickListener {
            dialog.dismiss()
        }

        dialog.show()
    }

    /**
     * Same dialog as onTopikPressed, built from kontakArr and committing to edtKontak and
     * selectedKontak. Both share the custom_topik layout and its ids, so a layout change affects
     * both.
     */
    private fun onKontakPressed() {
        val dialog = Dialog(this)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setCancelable(false)
        dialog.setContentView(R.layout.custom_topik)
        val window: Window = dialog.window!!
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val tvTitle = dialog.findViewById<TextView>(R.id.tv_title)
        tvTitle.text = "Pilih Kontak"
        val luarBtn = dialog.findViewById<LinearLayout>(R.id.backButton)
        val btnNext = dialog.findViewById<Button>(R.id.btn_next)
        btnNext.text = "Terapkan"

        val rg = dialog.findViewById<RadioGroup>(R.id.rg_answer)

        rg.removeAllViews()

        for(i in kontakArr.indices){
            val rb = RadioButton(applicationContext)
            val params = RadioGroup.LayoutParams(
                RadioGroup.LayoutParams.MATCH_PARENT,
                RadioGroup.LayoutParams.WRAP_CONTENT
            )
            params.setMargins(0, 5, 0, 5)
            rb.layoutParams = params
            rb.id = View.generateViewId()
            rb.text = kontakArr[i]
            rb.setTextAppearance(applicationContext, R.style.TextViewMediumOpenRegular)
            rb.setTextColor(ContextCompat.getColor(applicationContext, R.color.colorGray5))
            rb.buttonDrawable = null
            rb.setCompoundDrawablesWithIntrinsicBounds(
                resources.getDrawable(R.drawable.custom_radiobutton2),
                null, null, null
            )
            rb.compoundDrawablePadding = 20
            rb.setPadding(0, 5, 0, 5)
            rb.isChecked = selectedKontak == kontakArr[i]

            rg.addView(rb)
        }

        var selectedKontakStr = ""

        // Maps the checked child's index into kontakArr; for example, the second button selects
        // the email label.
        rg.setOnCheckedChangeListener { group, checkedId ->
            for (i in 0 until group.childCount) {
                val rb = group.getChildAt(i) as RadioButton
                if (rb.id == checkedId) {
                    selectedKontakStr = kontakArr[i]
                }
                rb.compoundDrawablePadding = 20
                rb.setPadding(0, 5, 0, 5)
            }
            btnNext.backgroundTintList = null
        }

        // Commits only after the listener has cleared the tint. The new label then decides which
        // branch runs in onClick.
        btnNext.setOnClickListener {
            if (btnNext.backgroundTintList == null) {
                dialog.dismiss()
                binding.btnNext.backgroundTintList = null
                binding.edtKontak.setText(selectedKontakStr)
                selectedKontak = selectedKontakStr
            }
        }

        luarBtn.setOnClickListener {
            dialog.dismiss()
        }

        dialog.show()
    }

    /**
     * getApplicationInfo throws when the package is not found, so any exception is read as not
     * installed.
     */
    private fun isAppAvailable(applicationContext: Context, appName: String): Boolean {
        return try {
            val pm: PackageManager = applicationContext.packageManager
            pm.getApplicationInfo(appName, 0)
            true
        } catch (e: Exception) {
            false
        }
    }

    /**
     * Opens Line's message screen for the handle with the topic appended to the query. Falls back
     * to a toast when the package is missing or the start fails.
     */
    private fun openLine() {
        try {
            if (isAppAvailable(applicationContext, "jp.naver.line.android")) {
                val intent = Intent()
                intent.action = Intent.ACTION_VIEW
                intent.data = Uri.parse("https://line.me/R/oaMessage/@kalma/?" + selectedTopik)
                // Needed because the intent is started from the application context rather than
                // from the activity.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                applicationContext.startActivity(intent)
            } else {
                Helper.showToast(
                    applicationContext,
                    "Line not Installed"
                )
            }
        } catch (ex: Exception) {
            // Logs only when Helper.isLog() allows it, but always tells the user.
            if (Helper.isLog()) Log.e("ERROR LINE", ex.toString())
            Helper.showToast(applicationContext, "Line not installed in your device")
        }
    }
}
