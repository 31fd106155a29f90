/*
 * Binds Meditation items into card rows that show a title, a kind label with minutes, a
 * Glide-loaded image, and new and lock badges. The isSleep flag, fixed at construction, picks the
 * same label for every row. Clicks pass the item, its view and the current source string to the
 * constructor's Onclick.
 */
package nozero.apps1.ui.mood.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import nozero.apps1.data.model.view.Meditation
import nozero.apps1.databinding.ItemRecentMeditationBinding
import nozero.apps1.utils.GlobalVar

class RekomMoodAdapter(private val items: List<Meditation>,private val isSleep: Boolean, val mContext: Context?,val onclick: Onclick) :
    RecyclerView.Adapter<RekomMoodAdapter.ViewHolder>() {
    private var source = ""
    /**
     * source is read inside the click lambda, so a value set after binding still applies to later
     * clicks on rows that are already bound.
     */
    fun setSource(value: String) { source = value }
    private var context :Context?=null
    var onclickListener : Onclick?=null
    init {
        context = mContext
        onclickListener = onclick
    }

    interface Onclick{
        fun OnClick(rekom:Meditation,view: View, source:String)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding: ItemRecentMeditationBinding =
            ItemRecentMeditationBinding.inflate(LayoutInflater.from(parent.context),parent,false)
        return ViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(items[position])
    }

    inner class ViewHolder(private val itemBinding: ItemRecentMeditationBinding) : RecyclerView.ViewHolder(itemBinding.root){
        fun bind(item: Meditation){
            itemBinding.tvTitle.text = item.title
            if (isSleep) {
                // With minutes 10 this shows "Lelap • 10", and the other branch shows "Meditasi •
                // 10".
                itemBinding.tvDetail.text = "Lelap" + " " + "\u2022" + " " + item.minutes
            } else {
                itemBinding.tvDetail.text = "Meditasi" + " " + "\u2022" + " " + item.minutes
            }

            Glide.with(itemBinding.root)
                .load(item.link)
                .into(itemBinding.ivMeditation)
            itemBinding.lnProgress.visibility=View.GONE
            // Clicks go to the constructor's onclick, not the onclickListener field, so
            // reassigning that field does not change what gets called.
            itemBinding.mainLayout.setOnClickListener {
                onclick.OnClick(item,itemView,source)
            }

            // Both badges are reset to GONE first because holders are reused; a null new or
            // isPremium leaves its badge hidden.
            itemBinding.newView.visibility = View.GONE
            if (item.new != null) {
                if (item.new!!) {
                    itemBinding.newView.visibility = View.VISIBLE
                }
            }

            itemBinding.lockView.visibility = View.GONE
            if (item.isPremium != null) {
                // The lock shows only for a premium item when GlobalVar's isPremium() returns
                // false.
                if (item.isPremium!! && !GlobalVar.getInstance().isPremium()) {
                    itemBinding.lockView.visibility = View.VISIBLE
                }
            }
        }
    }

}
