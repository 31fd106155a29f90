/*
 * Shows a RecyclerView list of meditations for one category and opens the detail screen for a
 * tapped row. ModelHolder binds each row from the DetailMeditation at its position. A click
 * carries the category fields given to the constructor, plus the whole list, to
 * DetailMeditationActivity, which is started for a result with request code 1. Row appearance also
 * depends on the adapter-wide isDark flag and on the global premium state, which is read from
 * GlobalVar when the row binds.
 */
package nozero.apps1.ui.meditation.adapter

import android.app.Activity
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import java.util.Locale
import nozero.apps1.R
import nozero.apps1.data.model.view.DetailMeditation
import nozero.apps1.databinding.ItemRegularMeditationBinding
import nozero.apps1.ui.meditation.DetailMeditationActivity
import nozero.apps1.utils.GlobalVar
import nozero.apps1.utils.Helper

class MeditationAllAdapter(
    private val mModelList: List<DetailMeditation>,
    private val kategori: String,
    val idKategori: Int,
    val coverKategori: String,
    val colorKategori: String,
    val typeKategori: String,
    val activity: Activity
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Read only when a row binds, so rows already on screen keep their old colors until they are
     * bound again.
     */
    var isDark = false

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ItemRegularMeditationBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        // viewType is not consulted here, so every row gets a ModelHolder; the cast in
        // onBindViewHolder depends on that.
        return ModelHolder(binding)
    }

    override fun getItemViewType(position: Int): Int {
        // Every fifth position is typed as a header: position 4 gives (4+1) % 5 == 0 and returns
        // ITEM_VIEW_TYPE_HEADER (0), while position 5 gives 6 % 5 == 1 and returns
        // ITEM_VIEW_TYPE_ITEM (1).
        return if ((position+1) % 5 == 0) ITEM_VIEW_TYPE_HEADER else ITEM_VIEW_TYPE_ITEM
    }

    override fun onBindViewHolder(h: RecyclerView.ViewHolder, position: Int) {
        val holder = h as ModelHolder
        holder.bind(mModelList[position])

    }

    override fun getItemCount(): Int {
        return mModelList.size
    }

    inner class ModelHolder(itemBinding: ItemRegularMeditationBinding) :
        RecyclerView.ViewHolder(itemBinding.root) {
        private val itemBinding = itemBinding

        fun bind(item: DetailMeditation) {
            itemBinding.tvTitle.text = item.title
            itemBinding.tvDetail.text = item.minutes
            Glide.with(itemBinding.root.context).load(item.link).into(itemBinding.ivMeditation)

            itemView.setOnClickListener {
                // Both the category and the title are lowercased with the default locale and their
                // spaces become underscores, so a category of "Deep Sleep" is sent as
                // "deep_sleep".
                Helper.sendAmplitude(
                    activity.applicationContext,
                    "click_judul_meditasi",
                    "category_type",
                    "judul_type",
                    kategori.lowercase(Locale.getDefault()).replace(" ", "_"),
                    item.title.toString().lowercase(Locale.getDefault()).replace(" ", "_")
                )
                val intentDetailMeditation =
                    Intent (
                        activity,
                        DetailMeditationActivity::class.java
                    )
                intentDetailMeditation.putExtra("kategori", kategori)
                intentDetailMeditation.putExtra("id_kategori", idKategori)
                intentDetailMeditation.putExtra("id_meditasi", item.id)
                intentDetailMeditation.putExtra("cover_kategori", coverKategori)
                intentDetailMeditation.putExtra("color_kategori", colorKategori)
                // The cast requires mModelList to be an ArrayList at runtime; any other List
                // throws ClassCastException when the row is clicked.
                intentDetailMeditation.putExtra(
                    "listMeditasi",
                    mModelList as ArrayList<DetailMeditation>
                )
                intentDetailMeditation.putExtra("is_download", item.isDownloadable)
                intentDetailMeditation.putExtra("product_type", typeKategori )

                // The result comes back to the activity's onActivityResult with request code 1.
                activity.startActivityForResult(intentDetailMeditation,1)
            }

            // The !! throws if newMeditasi is null.
            if(item.newMeditasi!!){
                itemBinding.newView.visibility = View.VISIBLE
            }else{
                itemBinding.newView.visibility = View.GONE
            }

            // Reset first because holders are recycled; without it a row could keep the lock of
            // the item previously bound there. A null isPremium leaves the lock hidden, and the
            // lock shows only for premium items when the user is not premium.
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
            }else{
                itemBinding.tvTitle.setTextColor(itemBinding.root.resources.getColor(R.color.colorGray5))
                itemBinding.tvDetail.setTextColor(itemBinding.root.resources.getColor(R.color.colorGray2))
            }
        }
    }

    companion object {
        private val ITEM_VIEW_TYPE_HEADER = 0;
        private val ITEM_VIEW_TYPE_ITEM = 1;
    }
}
