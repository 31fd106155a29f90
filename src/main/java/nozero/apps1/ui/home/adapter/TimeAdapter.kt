/*
 * Renders MeditationTime.DataRecent entries as recent-meditation cards, each with a title, a
 * duration line, an image, a "new" badge and a lock overlay. The adapter does not act on taps
 * itself; bind forwards the tapped entry and its row view to the Onclick passed into the
 * constructor. The lock depends on GlobalVar's premium flag as read at bind time. Rows already on
 * screen keep their lock state until they are bound again.
 */
package nozero.apps1.ui.home.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide

import nozero.apps1.data.model.meditation.MeditationTime
import nozero.apps1.databinding.ItemRecentMeditationBinding
import nozero.apps1.utils.GlobalVar

class TimeAdapter(

    private val mModelList: List<MeditationTime.DataRecent>, val onclick: Onclick
) : RecyclerView.Adapter<TimeAdapter.ViewHolder>() {

    var onclickListener: Onclick?


    init {

        this.onclickListener = onclick
    }

    // Pembuatan view holder baru - dipanggil oleh layout manager
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val itemBinding = ItemRecentMeditationBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ViewHolder(itemBinding)
    }

    // Mengembalikan ukuran adapter data
    override fun getItemCount(): Int {
        return mModelList.size
    }

    // Ambil konten penggantian view yang bisa digunakan kembali oleh layout manager
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        val element = mModelList[position]
        holder.bind(element)
    }

    inner class ViewHolder(private val itemBinding: ItemRecentMeditationBinding) :
        RecyclerView.ViewHolder(itemBinding.root) {
        fun bind(item: MeditationTime.DataRecent) {
            // The progress row is hidden for every entry in this list.
            itemBinding.lnProgress.visibility = View.GONE
            itemBinding.tvTitle.text = item.class_2.title
            // With minutes of 10 this shows "Meditasi • 10".
            itemBinding.tvDetail.text = "Meditasi • " + item.class_2.minutes

            Glide.with(itemBinding.root)
                .load(item.class_2.link).into(itemBinding.ivMeditation)

            // Only taps on mainLayout reach the callback, but the whole itemView is passed along
            // with the entry.
            itemBinding.mainLayout.setOnClickListener {
                onclick.OnClick(item, itemView)
            }

            // Both branches set visibility because holders are recycled, and a row reused from a
            // new entry would otherwise keep its badge.
            if (item.class_2.new) {
                itemBinding.newView.visibility = View.VISIBLE
            } else {
                itemBinding.newView.visibility = View.GONE
            }

            // Reset first for the same recycling reason, so the lock shows only when the check
            // below holds.
            itemBinding.lockView.visibility = View.GONE
            item.class_2.isPremium

            // Premium content with a non-premium user shows the lock, and a premium user never
            // sees it.
            if (item.class_2.isPremium && !GlobalVar.getInstance().isPremium){
                itemBinding.lockView.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Implemented by the screen that owns the list to react to a chosen entry.
     */
    interface Onclick {
        fun OnClick(recent: MeditationTime.DataRecent, view: View)
    }

}
