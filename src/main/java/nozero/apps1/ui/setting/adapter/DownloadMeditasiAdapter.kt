/*
 * Binds each DownloadMeditation.DataResult into a row showing title, category, minutes and an
 * image, then checks on a disk thread how many of the class's stored sessions are still present in
 * Helper.getDownloadedItems. Sessions flagged as downloaded but absent are reset in the database,
 * and the count decides on the UI thread whether the row shows its download control or its more
 * menu. The shared GlobalVar classIdDownload, together with whether AudioDownloadService is
 * running, decides whether a row shows as the active download with a stop icon and progress. User
 * actions are reported through four callback interfaces supplied by the host.
 */
package nozero.apps1.ui.setting.adapter

import android.app.Activity
import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.Button
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.github.zawadz88.materialpopupmenu.popupMenu
import nozero.apps1.R
import nozero.apps1.data.model.meditation.DownloadMeditation
import nozero.apps1.databinding.ItemDownloadMeditationBinding
import nozero.apps1.service.AudioDownloadService
import nozero.apps1.sqlite.AppDatabase
import nozero.apps1.sqlite.AppExecutors
import nozero.apps1.utils.GlobalVar
import nozero.apps1.utils.Helper

class DownloadMeditasiAdapter(
    private val mModelList: List<DownloadMeditation.DataResult>,
    mOnClick: OnClick,
    mActivity: Activity,
    mDownload: OnDownload,
    mCancel: OnCancel,
    mDelete: OnDelete
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * The callbacks and activity are nullable vars seeded from the constructor; a null callback
     * makes the related action a no-op, but a null activity makes binding and the click handlers
     * throw on the !! dereferences.
     */
    var onClick: OnClick? = mOnClick
    var activity: Activity? = mActivity
    var onDownload: OnDownload? = mDownload
    var onCancel: OnCancel? = mCancel
    var onDelete: OnDelete? = mDelete


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding =
            ItemDownloadMeditationBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ModelHolder(binding)
    }

    /**
     * The cast is safe only because onCreateViewHolder never creates any holder type other than
     * ModelHolder.
     */
    override fun onBindViewHolder(h: RecyclerView.ViewHolder, position: Int) {
        val holder = h as ModelHolder

        holder.bind(mModelList.get(position))


    }

    override fun getItemCount(): Int {
        return mModelList.size
    }

    /**
     * Despite the name, this asks the user to confirm cancelling the running download and forwards
     * to onCancel.onCancelDownload with the same view, data and position; nothing is deleted here.
     */
    fun showDialogDelete(v: View, data: DownloadMeditation.DataResult, position: Int) {
        val dialog = Dialog(activity!!)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        // Not cancelable, so back or outside taps do nothing and only the two buttons dismiss it.
        dialog.setCancelable(false)
        dialog.setContentView(R.layout.dialog_warning_payment)
        val window: Window = dialog.window!!
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))


        val btnContinue = dialog.findViewById(R.id.btn_next) as Button
        btnContinue.background =
            activity!!.resources.getDrawable(R.drawable.button_gradient_yellow_orange)
        btnContinue.setTextColor(activity!!.resources.getColor(R.color.colorWhite))
        btnContinue.text = "Batalkan"


        val btnCancel = dialog.findViewById(R.id.btn_cancel) as Button
        btnCancel.background =
            activity!!.resources.getDrawable(R.drawable.rounded_orange)
        btnCancel.setTextColor(activity!!.resources.getColor(R.color.colorAccentLight))
        btnCancel.text = "Kembali"

        val tvDetail = dialog.findViewById(R.id.tv_detail) as TextView

        tvDetail.text = "Apakah anda yakin ingin membatalkan download ini?"


        // The dialog is dismissed before the callback so it is gone even if the host rebuilds the
        // list.
        btnContinue.setOnClickListener {
            dialog.dismiss()
            onCancel?.onCancelDownload(v, data, position)
        }

        btnCancel.setOnClickListener {

            dialog.dismiss()
        }

        dialog.show()

    }

    inner class ModelHolder(private val itemBinding: ItemDownloadMeditationBinding) :
        RecyclerView.ViewHolder(itemBinding.root) {

        /**
         * Runs on every recycle, so all view state that depends on the item must be set here or it
         * leaks in from the previous row.
         */
        fun bind(item: DownloadMeditation.DataResult) {

            if (Helper.isLog()){
                Log.e("tag", "========= noted: item download ${item.classMeditasi.title}========${item.classMeditasi.categoryDownload}")
            }

            itemBinding.tvTitle.text = item.classMeditasi.title
            // A missing category shows as empty text rather than throwing.
            itemBinding.tvDetail.text =
                if (item.classMeditasi.categoryDownload == null) "" else item.classMeditasi.categoryDownload!!.name
            itemBinding.tvDurasi.text = item.classMeditasi.minutes
            Glide.with(itemBinding.root)
                .load(item.classMeditasi.link)
                .into(itemBinding.ivMeditation)

            itemBinding.imgMore.setOnClickListener {

                popupMenu {
                    section {
                        item {
                            label = "Hapus"
                            icon = R.drawable.ic_trash2
                            // position here is the holder's position read when the menu item is
                            // tapped, not when bind ran.
                            callback = {

                                onDelete?.onDeleteMeditasi(itemView, item, position)

                            }
                        }
                    }

                }.show(itemBinding.root.context, itemBinding.imgMore)

            }

            // Resets icon, tag and progress to idle first; the async check below only switches to
            // the stop state for the class currently downloading, so without this a recycled row
            // could keep another row's stop state.
            itemBinding.imgDownload.setImageDrawable(
                activity!!.resources.getDrawable(
                    R.drawable.ic_download
                )
            )
            // tag 1000 = idle, 2000 = download in progress
            itemBinding.imgDownload.tag = 1000
            itemBinding.pbDownload.progress = 0


            val db = AppDatabase.getInstance(activity!!.applicationContext)

            // Database and downloaded-item lookups run off the main thread; every view change from
            // the result goes through runOnUiThread.
            AppExecutors.getInstance().diskIO().execute {
                val listMeditasi =
                    db.sessionDao().loadSessionByClassId(item.classId.toInt())

                val dataDownload = Helper.getDownloadedItems(activity!!.applicationContext)


                if (listMeditasi.size > 0) {
                    // Counts only sessions flagged downloaded whose sessionId also appears in
                    // dataDownload; unflagged sessions never count.
                    var doneDownload = 0

                    // Sessions marked as downloaded but missing from the downloaded items are reset
                    listMeditasi.forEach {

                        if (it.isDownload) {
                            var found = false
                            for (download in dataDownload) {
                                if (download.sessionId == it.sessionId) {
                                    found = true
                                }
                            }

                            if (found) {
                                doneDownload += 1
                            }else{

                                // The session object is mutated before the update thread starts,
                                // so the thread writes the cleared audioData and false flag.
                                it.audioData = null
                                it.isDownload = false
                                Thread{
                                    db.sessionDao( ).updateSession(it)
                                    if (Helper.isLog()){
                                        Log.e("tag", "======== noted: update session false ${it.isDownload}===${it.id}")
                                    }
                                }.start()


                            }

                        }

                    }
                    activity!!.runOnUiThread {
                        // Example: 5 sessions, 5 confirmed hides the download control; 3 confirmed
                        // keeps it visible and, for the active class, shows progress 3 of 5.
                        if (doneDownload == listMeditasi.size) {
                            itemBinding.rvDownload.visibility = View.GONE
                            // A fully downloaded class offers the more menu only when it has a
                            // cover image.
                            if (item.classMeditasi.coverImage == null) {
                                itemBinding.imgMore.visibility = View.GONE
                            } else {
                                itemBinding.imgMore.visibility = View.VISIBLE
                            }
                        } else {
                            itemBinding.imgMore.visibility = View.GONE
                            itemBinding.rvDownload.visibility = View.VISIBLE


                            if (Helper.isServiceRunning(
                                    activity!!.applicationContext,
                                    AudioDownloadService::class.java
                                )
                            ) {
                                // Only the row whose classId matches the globally stored download
                                // class is switched to the stop state while the service runs;
                                // other rows stay idle.
                                if (item.classId.toString() == GlobalVar.getInstance()
                                        .classIdDownload
                                ) {
                                    itemBinding.imgDownload.setImageDrawable(
                                        itemBinding.root.resources.getDrawable(
                                            R.drawable.ic_stop
                                        )
                                    )

                                    itemBinding.imgDownload.tag = 2000
                                    // Progress max is the number of sessions, so progress counts
                                    // sessions, not bytes.
                                    itemBinding.pbDownload.max = listMeditasi.size

                                    itemBinding.pbDownload.progress = doneDownload

                                }

                            }


                        }
                    }

                } else {
                    // A class with no stored sessions is treated as not downloaded: download
                    // control shown, more menu hidden.
                    activity!!.runOnUiThread {
                        itemBinding.imgMore.visibility = View.GONE
                        itemBinding.rvDownload.visibility = View.VISIBLE

                    }
                }

            }

            itemView.setOnClickListener {

                if (Helper.isLog()){
                    Log.e("tag", "========= noted: item download click${item.classMeditasi.title}")
                }
                // Opening a class is only allowed once it is fully downloaded, that is when the
                // download control was hidden by the check above.
                if (itemBinding.rvDownload.visibility == View.GONE) {
                    onClick?.onClickMeditasi(itemView, item, position)
                }
            }

            itemBinding.rvDownload.setOnClickListener {


                // While the service runs, tapping the active class asks to cancel; tapping any
                // other class only shows a toast, so one class downloads at a time.
                if (Helper.isServiceRunning(
                        activity!!.applicationContext,
                        AudioDownloadService::class.java
                    )
                ) {
                    if (item.classId.toString() == GlobalVar.getInstance().classIdDownload) {
                        showDialogDelete(itemView, item, position)

                    } else {
                        Helper.showToast(
                            activity!!.applicationContext,
                            "Sedang proses download class yang lain"
                        )
                    }
                } else {
                    // With no service running, a tag of 2000 means this holder already started a
                    // download, so a second tap asks to cancel instead of starting again.
                    if (itemBinding.imgDownload.tag == 2000) {
                        showDialogDelete(itemView, item, position)

                    } else {

                        if (Helper.isNetworkAvailable(activity!!.applicationContext)) {
                            itemBinding.imgDownload.setImageDrawable(
                                itemBinding.root.resources.getDrawable(
                                    R.drawable.ic_stop
                                )
                            )

                            itemBinding.imgDownload.tag = 2000

                            // The class id is stored before onDownload is called so later binds,
                            // while the service runs, recognise this class as the active download.
                            GlobalVar.getInstance().setClassIdDownload(item.classId.toString())
                            onDownload?.onMeditasiDownload(itemView, item, position)
                        } else {
                            Helper.showToast(
                                activity!!.applicationContext,
                                "Silahkan cek koneksi internet Anda"
                            )
                        }
                    }
                }


            }


        }

    }

    /**
     * Row tap on a fully downloaded class; receives the row view, its data and the holder
     * position.
     */
    interface OnClick {
        fun onClickMeditasi(v: View, data: DownloadMeditation.DataResult, position: Int)

    }

    /**
     * Called after the row is switched to the stop state and the global class id is set; the host
     * is expected to start the download.
     */
    interface OnDownload {
        fun onMeditasiDownload(v: View, data: DownloadMeditation.DataResult, position: Int)
    }

    /**
     * Fired from the more menu's single item.
     */
    interface OnDelete {
        fun onDeleteMeditasi(v: View, data: DownloadMeditation.DataResult, position: Int)
    }

    /**
     * Fired only after the user confirms in the dialog built by showDialogDelete.
     */
    interface OnCancel {
        fun onCancelDownload(v: View, data: DownloadMeditation.DataResult, position: Int)
    }

}
