/*
 * Shows one counseling session's note and exports it as a PDF. onMain builds the view, creates the
 * presenter, reads the session id and asks the presenter for the note, which comes back through
 * setupNote. The save button asks the presenter for a download. The presenter returns an HTML
 * string to setupDownload, which renders it into a PDF in a Documents folder and hands it to a
 * viewer app through FileProvider. Progress and connection callbacks map onto BaseActivity's
 * dialogs.
 */
package nozero.apps1.ui.counseling

import android.content.ActivityNotFoundException
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.view.View
import android.widget.Toast

import androidx.core.content.FileProvider

import io.github.mddanishansari.html_to_pdf.HtmlToPdfConvertor

import java.io.File

import nozero.apps1.R
import nozero.apps1.base.BaseActivity
import nozero.apps1.data.model.counseling.CounselingNoteResponse
import nozero.apps1.databinding.ActivityNoteReadBinding
import nozero.apps1.utils.Helper

class CounselingNoteViewActivity : BaseActivity(), View.OnClickListener, CounselingNoteContract.View {
    private lateinit var presenter: CounselingNotePresenter
    private lateinit var binding: ActivityNoteReadBinding
    /**
     * Stays 0 when the launching intent has no "sessionId" extra. The same value feeds both the
     * note request and the later download request.
     */
    var sessionId = 0
    public override fun onMain(savedInstanceState: Bundle?) {
        binding = ActivityNoteReadBinding.inflate(layoutInflater)
        setContentView(binding.getRoot())
        Helper.setStatusBar(this, resources.getColor(R.color.colorWhite))
        // The presenter must exist before the note request at the end of onMain. Click handlers
        // also use it, but only once a button is pressed.
        presenter = CounselingNotePresenter(this, this, this)
        setOnClick()
        val intent = getIntent()
        if (intent.hasExtra("sessionId")) {
            sessionId = intent.getIntExtra("sessionId", 0)
        }
        // Runs whether or not the extra was present, so a missing id requests session 0.
        presenter.getCounselingNote(sessionId)
    }

    private fun setOnClick() {
        binding.btnSave.setOnClickListener(this)
        binding.btnBack.setOnClickListener(this)
    }

    override fun onClick(view: View?) {
        // A null view or any id other than the two buttons falls through and does nothing.
        when (view?.id) {
            R.id.btn_save -> presenter.getNoteDownload(sessionId)
            R.id.btn_back -> this@CounselingNoteViewActivity.onBackPressed()
        }
    }

    override fun showProgressDialog(show: Boolean) {
        if (show) showDialog() else hideDialog()
    }

    override fun showInternetDialog() {
        showConnectionFailedDialog()
    }

    override fun doSuccessSave() {
    }

    override fun setupNote(data: CounselingNoteResponse.Data) {
        binding.tvDate.text = "Dikirim pada " + Helper.formatDate6(data.createdAt)
        binding.tvGejala.text = data.symptom
        binding.tvArahan.text = data.instruction
        binding.tvRekom.text = data.recommendation
    }

    override fun setupDownload(data: String) {
        //--------ConverterHtmlToPdf
        val file = File(pdfFilePath, "catatan_sesi_" + System.currentTimeMillis() + ".pdf")
        val htmlToPdfConvertor = HtmlToPdfConvertor(this)
        htmlToPdfConvertor.javaScriptEnabled = true
        // Errors are only printed, so a failed conversion shows nothing to the user. On success
        // the lambda's own pdfFilePath, the written file, shadows the directory property and is
        // opened.
        htmlToPdfConvertor.convert(file, data, { e -> e.printStackTrace() }) { pdfFilePath -> openPdf(pdfFilePath) }
    }

    /**
     * On API 29 and up this is the app-specific external Documents directory. Below that it is the
     * shared public Documents directory. getExternalFilesDir can return null when external storage
     * is unavailable.
     */
    private val pdfFilePath: File?
        private get() = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS)
        } else {
            Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS)
        }

    private fun openPdf(pdfFilePath: File) {
        try {
            // The authority packageName + ".provider" must match a FileProvider declared in the
            // manifest whose paths cover the Documents directory, or getUriForFile throws and the
            // generic catch shows the retry toast.
            val uri = FileProvider.getUriForFile(this, packageName + ".provider", pdfFilePath)
            val intent = Intent(Intent.ACTION_VIEW)
            // The read grant lets the receiving viewer open the content URI without storage
            // permission.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            intent.setDataAndType(uri, "application/pdf")
            startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            e.printStackTrace()
            Toast.makeText(this, "No application found to open pdf file", Toast.LENGTH_SHORT).show()
        } catch (e: Exception) {
            e.printStackTrace()
            Toast.makeText(this, "Unable to open " + pdfFilePath.name + ", please try again later.", Toast.LENGTH_SHORT).show()
        }
    }
}
