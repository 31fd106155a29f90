/*
 * Gives fragments a shared setup built on view binding. onCreateView takes the binding from the
 * subclass's getViewBinding and returns its root. onViewCreated then builds one progress dialog
 * and two connection-failure dialogs before it hands control to the subclass's onMain. The show
 * and hide methods use those dialogs, so they work only after onViewCreated has run. Each one
 * skips the call when the host activity is finishing.
 */
package nozero.apps1.base

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.Button
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import nozero.apps1.R
import nozero.apps1.R.id as ViewId
import nozero.apps1.ui.setting.DownloadActivity

abstract class BaseFragment<T : ViewBinding> : Fragment() {

    private lateinit var progressDialogBuilder : AlertDialog.Builder
    private lateinit var progressDialog : Dialog
    private lateinit var connectionFailedDialog : Dialog
    private lateinit var connectionFailedMeditationDialog : Dialog
    /**
     * The JVM getter is renamed to binding so the explicit getBinding below does not clash with
     * it. Reading it before onCreateView assigns it throws, since it is lateinit.
     */
    @get:JvmName("binding")
    lateinit var binding : T
        protected set
    fun getBinding(): T = binding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // getViewBinding receives neither the inflater nor the container, so the subclass must
        // inflate its layout by itself.
        binding = getViewBinding()
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The dialogs are built before onMain so that subclass code in onMain can already call the
        // show methods. activity!! throws if the fragment is not attached at this point.
        progressDialogBuilder = AlertDialog.Builder(activity!!)
        progressDialogBuilder.setView(R.layout.custom_progress)
        progressDialog = progressDialogBuilder.create()
        progressDialog.setCancelable(false)
        initConnectionFailedDialog()
        initConnectionFailedMeditationDialog()
        onMain(view, savedInstanceState)
    }

    abstract fun onMain(view: View, savedInstanceState: Bundle?)
    abstract fun getViewBinding(): T

    /**
     * The main button dismisses the dialog and opens DownloadActivity with the source extra set to
     * "koneksi_dialog". The cancel button only dismisses the dialog.
     */
    private fun initConnectionFailedMeditationDialog(){
        connectionFailedMeditationDialog = Dialog(activity!!)
        connectionFailedMeditationDialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        connectionFailedMeditationDialog.setCancelable(false)
        connectionFailedMeditationDialog.setContentView(R.layout.connection_failed_meditation_dialog)
        // A transparent window background lets the custom layout's own shape show instead of the
        // default dialog frame.
        connectionFailedMeditationDialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val btnDialog = connectionFailedMeditationDialog.findViewById<Button>(ViewId.btn_dialog)
        btnDialog.setOnClickListener {
            connectionFailedMeditationDialog.dismiss()
            val intent = Intent(activity, DownloadActivity::class.java)
            intent.putExtra("source","koneksi_dialog")
            requireActivity().startActivity(intent)
        }
        val btnCancel = connectionFailedMeditationDialog.findViewById<Button>(ViewId.btn_cancel)
        btnCancel.setOnClickListener {
            connectionFailedMeditationDialog.dismiss()
        }


    }

    /**
     * Same setup as the meditation dialog, but its only button just dismisses it.
     */
    private fun initConnectionFailedDialog() {
        connectionFailedDialog = Dialog(activity!!)
        connectionFailedDialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        connectionFailedDialog.setCancelable(false)
        connectionFailedDialog.setContentView(R.layout.connection_failed_dialog)
        connectionFailedDialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val btnDialog = connectionFailedDialog.findViewById<Button>(ViewId.btn_dialog)
        btnDialog.setOnClickListener {
            connectionFailedDialog.dismiss()
        }
    }

    /**
     * Any exception is caught and ignored, so a call at the wrong time does nothing. This covers a
     * context that is null or not an Activity, and a progressDialog not yet initialized.
     */
    fun showDialog() {
        try {
            if (!(context as Activity).isFinishing) {
                if (!progressDialog.isShowing) {
                    progressDialog.show()
                }
            }
        } catch (_: Exception) {

        }
    }

    /**
     * Mirrors showDialog: it dismisses only a visible dialog and ignores the same failures.
     */
    fun hideDialog() {
        try {
            if (!(context as Activity).isFinishing) {
                if (progressDialog.isShowing) {
                    progressDialog.dismiss()
                }
            }
        } catch (_: Exception) {

        }
    }

    fun showConnectionFailedDialog(){
        try {
            if (!(context as Activity).isFinishing){
                if(!connectionFailedDialog.isShowing){
                    connectionFailedDialog.show()
                }
            }
        }catch (_: Exception){

        }
    }
    /**
     * Showing an already visible dialog again is skipped, so repeated failure reports show it
     * once.
     */
    fun showConnectionFailedMeditationDialog(){
        try {
            if(!(context as Activity).isFinishing){
                if(!connectionFailedMeditationDialog.isShowing){
                    connectionFailedMeditationDialog.show()
                }
            }
        }catch (_: Exception){}
    }
}
