/*
 * Shows downloaded meditations in a RecyclerView with the recent-meditation row layout, taking
 * every displayed value from each item's classMeditasi. Binding sets the title, the raw minutes
 * text, a Glide-loaded image, and new and lock badges that are reset to GONE before they are
 * turned on. A tap on mainLayout reports the item and the row view to the constructor's onclick.
 * Debug logging of the download category runs only when Helper.isLog() is true.
 */
package nozero.apps1.ui.home.adapter

import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide

import nozero.apps1.data.model.meditation.DownloadMeditation
import nozero.apps1.databinding.ItemRecentMeditationBinding
import nozero.apps1.utils.GlobalVar
import nozero.apps1.utils.Helper

class OfflineAdapter(

    private val mModelList: List<DownloadMeditation.DataResult>,
    val onclick: Onclick
) : RecyclerView.Adapter<OfflineAdapter.ViewHolder>() {
    var onclickListener: Onclick? = onclick

    interface Onclick {
        fun OnClick(
            data: DownloadMeditation.DataResult,
            view: View,
        )
    }

    inner class ViewHolder(private val itemBinding: ItemRecentMeditationBinding) : RecyclerView.ViewHolder(itemBinding.root) {
        fun bind(item: DownloadMeditation.DataResult) {
            itemBinding.tvTitle.text = item.classMeditasi.title
            // minutes is shown as it is, with no prefix text in front of it.
            itemBinding.tvDetail.text = item.classMeditasi.minutes
            Glide.with(itemBinding.root)
                .load(item.classMeditasi.link)
                .into(itemBinding.ivMeditation)

            itemBinding.lnProgress.visibility =View.GONE
            itemBinding.mainLayout.setOnClickListener {
                onclick.OnClick(item,itemView)
            }
            itemBinding.newView.visibility = View.GONE
            if (item.classMeditasi.newMeditasi != null){
                if (item.classMeditasi.newMeditasi!!)itemBinding.newView.visibility = View.VISIBLE
            }

            itemBinding.lockView.visibility = View.GONE
            if (item.classMeditasi.isPremium != null){

            // The lock appears for a premium class only if GlobalVar's isPremium is false. A null
            // isPremium leaves it hidden.
            if (item.classMeditasi.isPremium!! && !GlobalVar.getInstance().isPremium)itemBinding.lockView.visibility = View.VISIBLE
            }

            if (Helper.isLog()) {

                Log.e("tag", "======= noted: getCategoryDownload ${item.classMeditasi.categoryDownload}")
                // The color is logged only when categoryDownload is non-null, so the !! below
                // cannot throw.
                if (item.classMeditasi.categoryDownload != null){
                    Log.e("tag", "======= noted: getCategoryDownload color ${item.classMeditasi.categoryDownload!!.color}")

                }
            }

        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {

        return ViewHolder(
            ItemRecentMeditationBinding.inflate(

                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun getItemCount(): Int {
        return mModelList.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(mModelList[position])
    }

}
