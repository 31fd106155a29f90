/*
 * Shows recent meditation items as cards, each with a title, an image and either a session
 * progress bar or the minutes text. onBindViewHolder passes the item at each position to
 * ViewHolder.bind, which fills every view of the card. bind also reports taps through the Onclick
 * callback, together with the tipe string given to the adapter.
 */
package nozero.apps1.ui.home.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide

import nozero.apps1.data.model.meditation.MeditationRecent
import nozero.apps1.databinding.ItemRecentMeditationBinding
import nozero.apps1.utils.GlobalVar

class RecentAdapter(
    private val mModelList: List<MeditationRecent.DataRecent>,
    val onclick: Onclick,
    val tipe: String
    ) : RecyclerView.Adapter<RecentAdapter.ViewHolder>() {

    var onclickListener:Onclick
        = onclick

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val itemBinding = ItemRecentMeditationBinding
            .inflate(LayoutInflater.from(parent.context), parent, false)

        return ViewHolder(itemBinding)
    }

    override fun getItemCount(): Int {
        return mModelList.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = mModelList[position]
        holder.bind(item)
    }

    inner class ViewHolder(private val itemBinding: ItemRecentMeditationBinding)
        : RecyclerView.ViewHolder(itemBinding.root) {
        /**
         * Every view is set on every call, so a recycled card shows nothing left over from the
         * item it held before.
         */
        fun bind(item: MeditationRecent.DataRecent) {
            itemBinding.tvTitle.text = item.meditasiClass.title
            itemBinding.tvDetail.text = item.meditasiClass.minutes
            Glide.with(itemBinding.root)
                .load(item.meditasiClass.link)
                .into(itemBinding.ivMeditation)

            // sessionTotal and sessionDone are strings that are parsed here. The progress branch
            // runs only for a positive total, which keeps the division below from dividing by
            // zero.
            if(item.meditasiClass.sessionTotal.toInt() >0){
                itemBinding.lnProgress.visibility = View.VISIBLE
                // The percent is rounded down by integer division: 3 of 8 sessions gives 300 / 8 =
                // 37, and the label below reads "3/8".
                itemBinding.pbMediasi.progress = (item.meditasiClass.sessionDone.toInt() * 100) / item.meditasiClass.sessionTotal.toInt()
                itemBinding.tvPb.text = item.meditasiClass.sessionDone+"/"+item.meditasiClass.sessionTotal
                // Views are recycled, and only this branch hides tvDetail. A row without sessions
                // that reuses this view shows tvDetail again in the else branch.
                itemBinding.tvDetail.visibility = View.GONE
            }else{
                itemBinding.lnProgress.visibility = View.GONE
                itemBinding.tvDetail.visibility = View.VISIBLE
            }

            itemBinding.mainLayout.setOnClickListener {
                onclick.OnClick(item,itemView,tipe)
            }
            // Both badges are hidden before their checks, so a card shows one only when the
            // current item's flag calls for it.
            itemBinding.newView.visibility = View.GONE
            if(item.meditasiClass.newClass == true){
                itemBinding.newView.visibility = View.VISIBLE
            }
            itemBinding.lockView.visibility = View.GONE
            // A null premium flag fails the == true test, so the card stays unlocked.
            if(item.meditasiClass.premium == true && !GlobalVar.getInstance().isPremium()){
                itemBinding.lockView.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Receives the tapped item, the whole row view and the adapter's tipe.
     */
    interface Onclick {
        fun OnClick(recent: MeditationRecent.DataRecent,view: View, tipe:String)

    }
}
