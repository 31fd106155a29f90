/*
 * Shows the same recent meditation items as regular rows, each with a title, minutes, an image,
 * progress and the new and lock badges. Each position's item goes to ViewHolder.bind, which runs
 * all of its view updates inside one try block. Row taps go to the Onclick callback with the item,
 * the row view and the adapter's tipe.
 */
package nozero.apps1.ui.home.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide

import nozero.apps1.data.model.meditation.MeditationRecent
import nozero.apps1.databinding.ItemRegularMeditationBinding
import nozero.apps1.utils.GlobalVar

class RecentAllAdapter(
    private val mModelList: List<MeditationRecent.DataRecent>,
    val onclick: Onclick,
    val tipe:String
) : RecyclerView.Adapter<RecentAllAdapter.ViewHolder>() {

    var onclickListener: Onclick
            = onclick

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val itemBinding = ItemRegularMeditationBinding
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

    inner class ViewHolder(private val itemBinding: ItemRegularMeditationBinding) :
        RecyclerView.ViewHolder(itemBinding.root) {
        fun bind(item: MeditationRecent.DataRecent) {
            // An exception here is printed and bind returns. An example is a sessionTotal string
            // that toInt cannot parse. The views after the failing step keep the values they held
            // before, which may come from a recycled item.
            try{
                itemBinding.tvTitle.text = item.meditasiClass.title
                itemBinding.tvDetail.text = item.meditasiClass.minutes
                Glide.with(itemBinding.root)
                    .load(item.meditasiClass.link)
                    .into(itemBinding.ivMeditation)
                if(item.meditasiClass.sessionTotal.toInt() >0){
                    itemBinding.lnProgress.visibility = View.VISIBLE
                    // The percent is rounded down: 5 of 10 sessions gives 500 / 10 = 50. The
                    // positive-total check above keeps the divisor non-zero.
                    itemBinding.pbMediasi.progress = (item.meditasiClass.sessionDone.toInt() * 100) / item.meditasiClass.sessionTotal.toInt()
                    itemBinding.tvPb.text = item.meditasiClass.sessionDone+"/"+item.meditasiClass.sessionTotal.toString()
                    // Minutes detail is hidden while progress shows; the else branch shows it
                    // again for items with no sessions.
                    itemBinding.tvDetail.visibility = View.GONE
                }else{
                    itemBinding.lnProgress.visibility = View.GONE
                    itemBinding.tvDetail.visibility = View.VISIBLE
                }


                // Taps are taken on lnMeditation. Each bind sets a new listener, so a tap always
                // reports the item currently bound.
                itemBinding.lnMeditation.setOnClickListener {
                    onclick.OnClick(item, itemView,tipe)
                }

                // The badges start hidden on each bind, so a recycled row shows one only when this
                // item's flag is true.
                itemBinding.newView.visibility = View.GONE
                if(item.meditasiClass.newClass == true){
                    itemBinding.newView.visibility = View.VISIBLE
                }
                itemBinding.lockView.visibility = View.GONE
                // The lock shows only for a premium item while GlobalVar reports a user who is not
                // premium.
                if(item.meditasiClass.premium == true && !GlobalVar.getInstance().isPremium()){
                    itemBinding.lockView.visibility = View.VISIBLE
                }
            }catch (e:Exception){
                e.printStackTrace()
            }

        }
    }

    /**
     * Receives the tapped item, the row view and the tipe passed to the adapter.
     */
    interface Onclick {
        fun OnClick(recent: MeditationRecent.DataRecent, view: View,tipe: String)
    }
}
