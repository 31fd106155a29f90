/*
 * Base class for the app's activities. onCreate builds a progress dialog and two
 * connection-failure dialogs, then hands control to the subclass through onMain, so subclass code
 * can use the show and hide methods from onMain onward. When Helper.isLog() is true, onCreate then
 * installs a crash handler that forwards a report to ErrorActivity. The show and hide methods do
 * nothing while the activity is finishing and drop any exception. onResume and onPause report
 * foreground state to GlobalVar.
 */
package nozero.apps1.base

import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.Window
import android.widget.Button
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import java.io.PrintWriter
import java.io.StringWriter
import nozero.apps1.R
import nozero.apps1.R.id as ViewIds
import nozero.apps1.ui.setting.DownloadActivity
import nozero.apps1.utils.GlobalVar
import nozero.apps1.utils.Helper

abstract class BaseActivity : AppCompatActivity() {
    /**
     * All four dialog fields are lateinit and are assigned only in onCreate, so reading them
     * earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var progressDialogBuilder: AlertDialog.Builder
    private lateinit var connectionFailedDialog: Dialog
    private lateinit var progressDialog: Dialog
    private lateinit var connectionFailedMeditationDialog: Dialog

    /**
     * Subclasses put their setup here rather than overriding onCreate, because the dialogs must
     * already exist before this is called.
     */
    abstract fun onMain(savedInstanceState: Bundle?)

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        progressDialogBuilder = AlertDialog.Builder(this)
        progressDialogBuilder.setView(R.layout.custom_progress)
        progressDialog = progressDialogBuilder.create()
        progressDialog.apply {
            setCancelable(false)
        }

        initConnectionFailedDialog()
        initConnectionFailedMeditationDialog()
        // Dialogs are built before onMain so it can show them. The crash handler is installed
        // after onMain, so an exception thrown inside onMain is not routed to ErrorActivity.
        onMain(savedInstanceState)

        // In log mode, crashes open ErrorActivity with the stack trace and device details
        if (Helper.isLog()) {
            // This replaces the process-wide default handler, so it catches uncaught exceptions
            // from any thread, not just this activity. The last activity to run onCreate installs
            // the handler that is in effect.
            Thread.setDefaultUncaughtExceptionHandler { _, e ->
                val arr = StringWriter()
                e.printStackTrace(PrintWriter(arr))
                println(e.message)
                val stktrc = arr.toString()
                val brand = Build.BRAND
                val device = Build.DEVICE
                val model = Build.MODEL
                val id = Build.ID
                val product = Build.PRODUCT
                val sdk = Build.VERSION.SDK
                val release = Build.VERSION.RELEASE
                val incremental = Build.VERSION.INCREMENTAL
                val intent = Intent(this, ErrorActivity::class.java)
                intent.putExtra(
                    "error",
                    """************ CAUSE OF ERROR ************$stktrc${'\n'}************ DEVICE INFORMATION ***********${'\n'}Brand: $brand${13.toByte()}Device: $device${13.toByte()}Model: $model${13.toByte()}Id: $id${13.toByte()}Product: $product${13.toByte()}${'\n'}************ FIRMWARE ************${'\n'}SDK: $sdk${13.toByte()}Release: $release${13.toByte()}Incremental: $incremental${13.toByte()}"""
                )
                startActivity(intent)
                // The process is killed right after the launch request so that it does not keep
                // running in the crashed state.
                android.os.Process.killProcess(android.os.Process.myPid())
            }
        }
    }

    private fun initConnectionFailedMeditationDialog() {
        connectionFailedMeditationDialog = Dialog(this)
        connectionFailedMeditationDialog.apply {
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            setCancelable(false)
            setContentView(R.layout.connection_failed_meditation_dialog)
            // The transparent window background lets the layout draw its own shape. window is
            // non-null for a Dialog created with an activity context.
            window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }

        // Both dialog layouts use the id btn_dialog, so each lookup is made on its own dialog.
        val btnConfirm: Button = connectionFailedMeditationDialog.findViewById(ViewIds.btn_dialog)
        btnConfirm.setOnClickListener {
            connectionFailedMeditationDialog.dismiss()
            val intent = Intent(this, DownloadActivity::class.java)
            // Tags the launch with the extra "source" = "koneksi_dialog".
            intent.putExtra("source", "koneksi_dialog")
            startActivity(intent)
        }
        val btnCancel: Button = connectionFailedMeditationDialog.findViewById(ViewIds.btn_cancel)
        btnCancel.setOnClickListener {
            connectionFailedMeditationDialog.dismiss()
        }
    }

    private fun initConnectionFailedDialog() {
        connectionFailedDialog = Dialog(this)
        connectionFailedDialog.apply {
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            setCancelable(false)
            setContentView(R.layout.connection_failed_dialog)
            window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }

        val btnConfirm: Button = connectionFailedDialog.findViewById(ViewIds.btn_dialog)
        btnConfirm.setOnClickListener {
            connectionFailedDialog.dismiss()
        }
    }

    /**
     * The isShowing check makes repeated calls harmless. Any exception raised while showing, for
     * example because the window is gone, is silently dropped.
     */
    fun showDialog() {
        try {
            if (!this.isFinishing) {
                if (!progressDialog.isShowing) {
                    progressDialog.show()
                }
            }
        } catch (ignored: Exception) {
        }
    }

    /**
     * Mirrors showDialog: it dismisses only a visible dialog, skips when the activity is finishing
     * and swallows exceptions.
     */
    fun hideDialog() {
        try {
            if (!this.isFinishing) {
                if (progressDialog.isShowing) {
                    progressDialog.dismiss()
                }
            }
        } catch (ignored: Exception) {
        }
    }

    /**
     * Writes at error level under a fixed tag, and only when Helper.isLog() is true.
     */
    fun setLog(message: String) {
        if (Helper.isLog()) {
            Log.e("Test Aplikasi", message)
        }
    }

    /**
     * Uses the same guards as showDialog: it skips while finishing, does not show twice and
     * ignores failures.
     */
    fun showConnectionFailedDialog() {
        try {
            if (!this.isFinishing) {
                if (!connectionFailedDialog.isShowing) {
                    connectionFailedDialog.show()
                }
            }
        } catch (ignored: Exception) {
        }
    }

    /**
     * Uses the same guards as showConnectionFailedDialog; its confirm button also opens
     * DownloadActivity.
     */
    fun showConnectionFailedMeditationDialog() {
        try {
            if (!this.isFinishing) {
                if (!connectionFailedMeditationDialog.isShowing) {
                    connectionFailedMeditationDialog.show()
                }
            }
        } catch (ignored: Exception) {
        }
    }

    /**
     * The flag is set before super.onResume and cleared before super.onPause, so GlobalVar sees
     * the change before the framework callbacks run.
     */
    override fun onResume() {
        GlobalVar.getInstance().setAppForeground(true)
        super.onResume()
    }

    override fun onPause() {
        GlobalVar.getInstance().setAppForeground(false)
        super.onPause()
    }


}
