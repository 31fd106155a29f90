/*
 * Shows a form for three counseling notes for one session and submits them through the presenter,
 * with the header filled from intent extras. onMain builds the binding and presenter, installs the
 * text watchers and the save click, then reads each optional extra. A save click sends the notes
 * to the presenter, which reports back through the contract's View methods implemented below. The
 * isBack flag, set by the "list" extra, decides both whether back navigation is allowed and which
 * extras the result carries.
 */
package nozero.apps1.ui.counseling

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import com.bumptech.glide.Glide
import java.util.Locale
import nozero.apps1.R
import nozero.apps1.base.BaseActivity
import nozero.apps1.data.model.counseling.CounselingNoteResponse
import nozero.apps1.databinding.ActivityCatatanKonselingBinding
import nozero.apps1.utils.Helper

class CounselingNoteActivity : BaseActivity(), View.OnClickListener, CounselingNoteContract.View {

    private lateinit var binding: ActivityCatatanKonselingBinding
    private lateinit var presenter: CounselingNotePresenter
    /**
     * Stays 0 when no "sessionId" extra is given; it is sent to saveNote and returned in the
     * result unchanged.
     */
    var sessionId = 0
    /**
     * True only when the activity was started with a "list" extra; read by onBackPressed and
     * doSuccessSave.
     */
    var isBack = false
    override fun onMain(savedInstanceState: Bundle?) {
        binding = ActivityCatatanKonselingBinding.inflate(layoutInflater)
        setContentView(binding.root)
        Helper.setStatusBar(this, resources.getColor(R.color.colorWhite))
        // Created before the listeners are set, so a save click always finds a presenter.
        presenter = CounselingNotePresenter(this, this, this)

        initUI()
        setOnClick()

        if (intent.hasExtra("selectedTypePackageCounseling")){
            val selectedTypePackageCounseling = intent.getStringExtra("selectedTypePackageCounseling")
            // Any other value, or a null extra, leaves tvPackageName with its layout text.
            if (selectedTypePackageCounseling == "plus"){
                binding.tvPackageName.text = "Konseling Plus"
            }else if (selectedTypePackageCounseling == "couple") {
                binding.tvPackageName.text = "Konseling Pasangan"
            }
        }

        if (intent.hasExtra("category")){
            val category = intent.getStringExtra("category")
            // An empty category stays empty; "chat" becomes "Chat".
            category?.let{
                binding.tvPackageType.text = category
                    .replaceFirstChar { it.uppercase(Locale.getDefault()) }
            }
        }

        if (intent.hasExtra("company")){
            // A company extra that is null (a personal client) is folded into an empty company.
            var company = intent.getStringExtra("company") ?: ""
            // The literal text "null" is cleared as well, so both a missing value and "null" take
            // the personal-logo branch.
            if (company == "null")
                company = ""
            val packageType = intent.getStringExtra("packageType")
            // Trimming means a whitespace-only company such as "  " also counts as personal, and
            // tvCompany then keeps its layout visibility.
            if (company.trim().isNotEmpty()){
                binding.tvCompany.visibility = View.VISIBLE
                binding.tvCompany.text = company
                // A packageType outside "konseling", "call" and "video" leaves the logo unchanged.
                when (packageType) {
                    "konseling" -> {
                        binding.ivLogo.setImageResource(R.drawable.ic_cooporate_chat)
                    }
                    "call" -> {
                        binding.ivLogo.setImageResource(R.drawable.ic_cooporate_call)
                    }
                    "video" -> {
                        binding.ivLogo.setImageResource(R.drawable.ic_cooporate_video)
                    }
                }
            } else {
                when (packageType) {
                    "konseling" -> {
                        binding.ivLogo.setImageResource(R.drawable.ic_personal_chat)
                    }
                    "call" -> {
                        binding.ivLogo.setImageResource(R.drawable.ic_personal_call)
                    }
                    "video" -> {
                        binding.ivLogo.setImageResource(R.drawable.ic_personal_video)
                    }
                }
            }
        }

        if (intent.hasExtra("title")){
            // A trailing separator is appended, so a title of "Sesi 1" is shown as "Sesi 1 | ".
            binding.tvSesi.text = intent.getStringExtra("title") +" | "
        }

        if (intent.hasExtra("endDate")){
            // Only a non-null date is passed to Helper.formatDate3; a null extra sets the text to
            // null.
            binding.tvDate.text = intent.getStringExtra("endDate")?.let { Helper.formatDate3(it) }
        }

        if (intent.hasExtra("psychologistName")){
            binding.tvName.text = intent.getStringExtra("psychologistName")
        }

        // The avatar is decrypted twice, once for the check and once for the load, and Glide runs
        // only when the result is non-empty.
        if (!Helper.getDecrypt("avatar").equals("")) {
            Glide.with(applicationContext)
                .load(Helper.getDecrypt("avatar"))
                .into(binding.imgPp)
        }

        if (intent.hasExtra("sessionId"))
            sessionId = intent.getIntExtra("sessionId", 0)

        // Only the presence of the key matters; its value is never read.
        if (intent.hasExtra("list")){
            binding.btnBack.visibility = View.VISIBLE
            binding.btnBack.setOnClickListener(this)
            isBack = true
        }

    }

    // The save button looks enabled only while all three notes are longer than 10 characters
    private fun initUI() {
        binding.etGejala.addTextChangedListener(object: TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // The counter shows the current length against 2500, for example 42 characters
                // gives "42/2500".
                binding.tvGejalaLength.text = "${s.length}/2500"
                // Each watcher tests its own new text plus the other two fields, so the result is
                // the same whichever field changed. With lengths 11, 11 and 10 the button falls
                // back to the disabled look.
                if (s.length > 10 && binding.etArahan.text.length > 10 && binding.etRekom.text.length > 10){
                    // Only the background changes; the button stays clickable, which is why
                    // onClick checks the lengths again.
                    binding.btnSave.background = resources.getDrawable(R.drawable.bg_button_secondary)
                } else {
                    binding.btnSave.background = resources.getDrawable(R.drawable.bg_button_disable)
                }
            }

            override fun afterTextChanged(s: Editable) {
            }
        })

        binding.etArahan.addTextChangedListener(object: TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                binding.tvArahanLength.text = "${s.length}/2500"
                if (s.length > 10 && binding.etGejala.text.length > 10 && binding.etRekom.text.length > 10){
                    binding.btnSave.background = resources.getDrawable(R.drawable.bg_button_secondary)
                } else {
                    binding.btnSave.background = resources.getDrawable(R.drawable.bg_button_disable)
                }
            }

            override fun afterTextChanged(s: Editable) {
            }
        })

        binding.etRekom.addTextChangedListener(object: TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                binding.tvRekomLength.text = "${s.length}/2500"
                if (s.length > 10 && binding.etArahan.text.length > 10 && binding.etGejala.text.length > 10){
                    binding.btnSave.background = resources.getDrawable(R.drawable.bg_button_secondary)
                } else {
                    binding.btnSave.background = resources.getDrawable(R.drawable.bg_button_disable)
                }
            }

            override fun afterTextChanged(s: Editable) {
            }
        })
    }

    private fun setOnClick() {
        binding.btnSave.setOnClickListener(this)
    }

    override fun onClick(view: View?) {
        when(view?.id) {
            R.id.btn_save -> {
                // Exactly 10 characters in any field fails the check, and the click then does
                // nothing and shows no message.
                if (binding.etRekom.text.length > 10
                    && binding.etArahan.text.length > 10
                    && binding.etGejala.text.length > 10
                ) {
                    presenter.saveNote(
                        sessionId,
                        binding.etGejala.text.toString(),
                        binding.etArahan.text.toString(),
                        binding.etRekom.text.toString()
                    )
                }
            }
            R.id.btn_back -> {
                // This goes through the overridden onBackPressed, and btn_back gets this listener
                // only when isBack is true.
                onBackPressed()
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
     * With isBack the result carries "wantDone" and the session id; otherwise it carries
     * "wantMain". Both paths return RESULT_OK and finish.
     */
    override fun doSuccessSave() {
        Helper.showToast(this, "Catatan Konseling berhasil disimpan")
        if (isBack){
            val intent = Intent()
            intent.putExtra("wantDone", true)
            intent.putExtra("sessionId", sessionId)
            setResult(Activity.RESULT_OK, intent)
            finish()
        } else {
            val intent = Intent()
            intent.putExtra("wantMain", true)
            setResult(Activity.RESULT_OK, intent)
            finish()
        }

    }

    /**
     * No-op on this screen.
     */
    override fun setupNote(data: CounselingNoteResponse.Data) {

    }

    /**
     * No-op on this screen.
     */
    override fun setupDownload(data: String) {

    }

    /**
     * Without the "list" extra the back key only shows a toast, so in this class the screen closes
     * through a successful save.
     */
    override fun onBackPressed() {
        if (isBack){
            super.onBackPressed()
        } else {
            Helper.showToast(this, "Silahkan isi catatan konseling terlebih dahulu")
        }

    }
}
