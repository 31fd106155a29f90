/*
 * Binds MeditationLatihan rows into the regular meditation row layout, showing the title, the
 * minutes, a Glide-loaded image, and new and lock badges. Items are read from the list by position
 * at bind time.
 */
package nozero.apps1.ui.home.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide

import nozero.apps1.data.model.meditation.MeditationLatihan
import nozero.apps1.databinding.ItemRegularMeditationBinding
import nozero.apps1.utils.GlobalVar

class LatihanAllAdapter(private val mModelList: List<MeditationLatihan.MeditationRows>, val onclick: Onclick) : RecyclerView.Adapter<LatihanAllAdapter.ViewHolder>() {
    var onclickListener: Onclick? = onclick

    interface Onclick {
        fun OnClick(latihan: MeditationLatihan.MeditationRows,view: View)
    }

    inner class ViewHolder(private val itemBinding: ItemRegularMeditationBinding) : RecyclerView.ViewHolder(itemBinding.root) {
        fun bind(item: MeditationLatihan.MeditationRows) {
            itemBinding.tvTitle.text = item.title
            itemBinding.tvDetail.text = "Meditasi \u2022 ${item.minutes}"
            Glide.with(itemBinding.root)
                .load(item.link)
                .into(itemBinding.ivMeditation)



            itemBinding.lnProgress.visibility =View.GONE
            // Only the lnMeditation area reacts to taps, and the handler passes the item together
            // with the whole itemView.
            itemBinding.lnMeditation.setOnClickListener {
                onclick.OnClick(item,itemView)
            }

            // newMeditasi is read as a plain Boolean here. Both branches set the badge, so a
            // reused row never keeps the previous item's state.
            if (item.newMeditasi){
                itemBinding.newView.visibility = View.VISIBLE
            }else{
                itemBinding.newView.visibility = View.GONE
            }

            itemBinding.lockView.visibility = View.GONE
            // The null check lets premium be read as true. The lock appears only when that holds
            // and GlobalVar's isPremium is false; otherwise it stays GONE from the line above.
            if (item.premium != null && item.premium){
                if (!GlobalVar.getInstance().isPremium)itemBinding.lockView.visibility = View.VISIBLE
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {

        return ViewHolder(
            ItemRegularMeditationBinding.inflate(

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
