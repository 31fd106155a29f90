/*
 * Lists meditation rows in a RecyclerView using the recent-meditation row layout. Each row shows
 * the title, the minutes, a Glide-loaded image, and badges for new and premium items. Rows are
 * read from the list by position, and a tap on mainLayout calls the constructor's onclick with the
 * item and the row view.
 */
package nozero.apps1.ui.home.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide

import nozero.apps1.data.model.meditation.MeditationLatihan2
import nozero.apps1.databinding.ItemRecentMeditationBinding
import nozero.apps1.utils.GlobalVar

class LatihanAdapter(private val mModelList: List<MeditationLatihan2.MeditationRows>, val onclick: Onclick) : RecyclerView.Adapter<LatihanAdapter.ViewHolder>() {
    var onclickListener: Onclick? = onclick

    interface Onclick {
        fun OnClick(latihan: MeditationLatihan2.MeditationRows,view: View)
    }

    inner class ViewHolder(private val itemBinding: ItemRecentMeditationBinding) : RecyclerView.ViewHolder(itemBinding.root) {
        fun bind(item: MeditationLatihan2.MeditationRows) {
            itemBinding.tvTitle.text = item.title
            itemBinding.tvDetail.text = "Meditasi \u2022 ${item.minutes}"
            // Loading into the ImageView lets Glide replace any earlier request on the same view
            // when a row is recycled.
            Glide.with(itemBinding.root)
                .load(item.link)
                .into(itemBinding.ivMeditation)

            itemBinding.lnProgress.visibility =View.GONE

            itemBinding.mainLayout.setOnClickListener {
                onclick.OnClick(item,itemView)
            }

            itemBinding.newView.visibility = View.GONE
            // Each badge is first set to GONE because holders are reused. A null or false
            // newMeditasi leaves the badge hidden.
            if (item.newMeditasi != null){
                if (item.newMeditasi!!)itemBinding.newView.visibility = View.VISIBLE
            }


            itemBinding.lockView.visibility = View.GONE
            if (item.premium != null){

                // The lock shows only for a premium item when GlobalVar's isPremium is false. A
                // null premium keeps the lock hidden.
                if (item.premium!! && !GlobalVar.getInstance().isPremium) itemBinding.lockView.visibility = View.VISIBLE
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
