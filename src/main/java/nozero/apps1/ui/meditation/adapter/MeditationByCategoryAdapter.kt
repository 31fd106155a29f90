/*
 * Lists meditations in a RecyclerView as a picker. Tapping a row does not open a new screen; it
 * returns the chosen meditation's id and download flag to the hosting activity as an OK result and
 * finishes that activity. Binding sets the new badge, the premium lock and the dark or light
 * colors the same way the category list does, with an extra tint on the phone icon.
 */
package nozero.apps1.ui.meditation.adapter

import android.app.Activity
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import nozero.apps1.R
import nozero.apps1.data.model.view.DetailMeditation
import nozero.apps1.databinding.ItemMeditationBinding
import nozero.apps1.utils.GlobalVar

class MeditationByCategoryAdapter(
    private val items: List<DetailMeditation>,
    val mActivity: Activity?
) : RecyclerView.Adapter<MeditationByCategoryAdapter.ViewHolder>() {

    var isDark = false
    /**
     * Copy of mActivity used by the click handler; a null activity makes the click throw.
     */
    private var activity: Activity? = mActivity

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemMeditationBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return ViewHolder(binding)
    }

    override fun getItemCount(): Int  = items.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(items[position])

    }

    inner class ViewHolder(itemBinding: ItemMeditationBinding) :
        RecyclerView.ViewHolder(itemBinding.root) {
        private val itemBinding = itemBinding
        fun bind(item: DetailMeditation) {
            itemBinding.tvDetail.text = item.minutes
            itemBinding.tvTitle.text = item.title
            Glide.with(itemBinding.root.context).load(item.link).into(itemBinding.ivMeditation)

            // Return the chosen meditation to the calling activity
            itemView.setOnClickListener {
                var intent = Intent()
                // The caller reads these extras from the result intent, and wantMeditasi is always
                // true here.
                intent.putExtra("wantMeditasi", true)
                intent.putExtra("id_meditasi", item.id)
                intent.putExtra("is_download", item.isDownloadable)
                // The result must be set before finish() so that it is delivered to the caller.
                activity!!.setResult(Activity.RESULT_OK, intent)
                activity!!.finish()
            }

            // The !! throws if newMeditasi is null.
            if(item.newMeditasi!!){
                itemBinding.newView.visibility = View.VISIBLE
            }else{
                itemBinding.newView.visibility = View.GONE
            }

            // Hidden first because recycled holders may still show the previous item's lock. It is
            // shown only when isPremium is true and the user is not premium.
            itemBinding.lockView.visibility = View.GONE
            if(item.isPremium != null){
                if (item.isPremium!!) {
                    if(!GlobalVar.getInstance().isPremium()){
                        itemBinding.lockView.visibility = View.VISIBLE
                    }
                }
            }

            if (isDark){
                itemBinding.tvTitle.setTextColor(itemBinding.root.resources.getColor(R.color.colorWhite))
                itemBinding.tvDetail.setTextColor(itemBinding.root.resources.getColor(R.color.icon_dark))


                    itemBinding.imgPhone.setImageTintList(
                        ContextCompat.getColorStateList(itemBinding.root.context,R.color.icon_dark))

            }else{
                itemBinding.tvTitle.setTextColor(itemBinding.root.resources.getColor(R.color.colorGray5))
                itemBinding.tvDetail.setTextColor(itemBinding.root.resources.getColor(R.color.colorGray2))

                
                    // A null tint list removes the dark tint, so the icon draws in its own colors.
                    itemBinding.imgPhone.setImageTintList(null)

            }
        }
    }
}
