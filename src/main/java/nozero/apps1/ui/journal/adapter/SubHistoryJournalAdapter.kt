/*
 * Shows one row per JSONObject in a JSONArray of journal history entries, hiding the row when its
 * "journal" value is null and otherwise filling it from that object. Each bind loads the entry's
 * banner with Glide into a CustomTarget that keeps only the right half. It shows the entry's
 * "updatedAt" time, and then either the journal title or the formatted date, depending on sortBy.
 * The option icon opens a bottom sheet whose edit and delete choices, like a tap on the row, are
 * forwarded to the OnClick callback. The isBottomSheetOpen flag belongs to the adapter, so all
 * rows share it and only one sheet can be open at a time.
 */
package nozero.apps1.ui.journal.adapter

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.annotation.NonNull
import androidx.annotation.Nullable
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.google.android.material.bottomsheet.BottomSheetDialog

import java.text.SimpleDateFormat
import java.util.Locale

import nozero.apps1.R
import nozero.apps1.R.id as ViewIds
import nozero.apps1.databinding.ItemJournalHistoryBinding
import nozero.apps1.utils.Helper

import org.json.JSONArray
import org.json.JSONObject

class SubHistoryJournalAdapter(private val mModelList: JSONArray, mOnClick: OnClick, private val sortBy: String) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Set to true just before a sheet is shown and back to false in that sheet's dismiss listener,
     * so a second tap on any row's option icon does nothing while a sheet is open.
     */
    private var isBottomSheetOpen = false
    /**
     * Public and nullable, so it can be swapped or cleared; every forward uses a safe call, so a
     * null callback turns taps into no-ops.
     */
    var onClick: OnClick? = mOnClick

    @NonNull
    override fun onCreateViewHolder(@NonNull parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val itemBinding = ItemJournalHistoryBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ModelHolder(itemBinding)
    }

    override fun onBindViewHolder(@NonNull h: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only ever creates ModelHolder.
        val holder = h as ModelHolder
        val jsonObject = mModelList.getJSONObject(position)
        holder.bind(jsonObject, sortBy)
    }

    override fun getItemCount(): Int {
        return mModelList.length()
    }

    interface OnClick {
        fun onClickJournal(v: View, data: JSONObject, position: Int)
        fun onEditJournal(v: View, data: JSONObject, position: Int)
        fun onDeleteJournal(v: View, data: JSONObject, position: Int)
    }

    inner class ModelHolder(val itemBinding: ItemJournalHistoryBinding) : RecyclerView.ViewHolder(itemBinding.root) {
        /**
         * Kept so that a recycled holder cancels its earlier banner request before starting a new
         * one; otherwise a late result could paint another entry's banner here.
         */
        private var bannerTarget: CustomTarget<Bitmap?>? = null
        fun bind(item: JSONObject, sortBy: String) {
            // get throws JSONException if the key is absent; a JSON null, whose string form is
            // "null", hides the whole row.
            if(item.get("journal").toString() == "null"){
                itemBinding.viewJournalHistory.visibility = View.GONE
            }else{
                val journal = item.getJSONObject("journal")
                itemBinding.viewJournalHistory.visibility = View.VISIBLE

                bannerTarget?.let { Glide.with(itemView.context).clear(it) }
                bannerTarget = Glide.with(itemView.context)
                    .asBitmap()
                    .load(journal.getString("bannerLink"))
                    .apply(RequestOptions().diskCacheStrategy(DiskCacheStrategy.NONE))
                    .into(object : CustomTarget<Bitmap?>() {
                        override fun onResourceReady(@NonNull resource: Bitmap, @Nullable transition: Transition<in Bitmap?>?) {
                            if (Helper.isLog())
                                Log.e("tag", "========= noted: bitmap length " + resource.getWidth() + "=======" + resource.getHeight())
                            // For an 801-pixel-wide banner, x and width are both 400, covering
                            // columns 400 to 799, so an odd width drops the last column; if memory
                            // runs out, ivJurnal keeps whatever bitmap it already had.
                            try {
                                // keep only the right half of the banner
                                val newBitmap = Bitmap.createBitmap(resource, resource.getWidth() / 2, 0, resource.getWidth() / 2, resource.getHeight())
                                itemBinding.ivJurnal.setImageBitmap(newBitmap)
                            } catch (e: OutOfMemoryError) {
                            }
                        }

                        override fun onLoadCleared(@Nullable placeholder: Drawable?) {}
                    })
                itemBinding.tvCreatedJournal.text = "Ditulis pada " + Helper.getHourFromDate(Helper.getDateServer(item.getString("updatedAt")))

                // Sorting by time shows the title and sorting by title shows the date; any other
                // sortBy leaves tvJournal with the text from the holder's previous binding.
                if (sortBy == "time") {
                    itemBinding.tvJournal.text = journal.getString("title")
                } else if (sortBy == "title") {
                    if (Helper.isLog())
                        Log.e("tag", "========= noted: tanggal " + item.getString("updatedAt"))
                    // The pattern spells out the weekday and month names in the Indonesian locale,
                    // then gives the two-digit day and four-digit year.
                    itemBinding.tvJournal.text = SimpleDateFormat("EEEE, dd MMMM yyyy", Locale("in", "ID")).format((Helper.getDateServer(item.getString("updatedAt"))))
                }
                // The listeners capture the holder, so the position is read at click time, not
                // frozen at bind time.
                val holder = this
                itemBinding.ivOptionHistoryJournal.setOnClickListener {
                    if(!isBottomSheetOpen){
                        val bottomSheetDialog = BottomSheetDialog(itemView.context, R.style.BaseBottomSheetDialog)
                        val bottomSheetView = LayoutInflater.from(itemView.context).inflate(R.layout.bottom_sheet_option_journal, null)
                        bottomSheetDialog.setCancelable(true)
                        // If the sheet layout lacks this id, the safe call skips it and the option
                        // simply does nothing.
                        bottomSheetView.findViewById<LinearLayout>(ViewIds.ll_edit_journal)?.setOnClickListener {
                            // The sheet is dismissed before the callback runs, so the dismiss
                            // listener clears the shared flag even if the callback opens another
                            // screen.
                            bottomSheetDialog.dismiss()
                            onClick?.onEditJournal(holder.itemView, item, holder.position)
                        }
                        bottomSheetView.findViewById<LinearLayout>(ViewIds.ll_delete_journal)?.setOnClickListener {
                            bottomSheetDialog.dismiss()
                            onClick?.onDeleteJournal(holder.itemView, item, holder.position)
                        }
                        isBottomSheetOpen = true
                        bottomSheetDialog.setOnDismissListener {
                            isBottomSheetOpen = false
                        }
                        bottomSheetDialog.setContentView(bottomSheetView)
                        bottomSheetDialog.show()
                    }

                }
                // A tap on the row itself forwards the same item and current position as the sheet
                // options do.
                holder.itemView.setOnClickListener {
                    onClick?.onClickJournal(holder.itemView, item, holder.position)
                }
            }
        }

    }
}
