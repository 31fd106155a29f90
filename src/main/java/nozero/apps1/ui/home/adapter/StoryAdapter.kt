/*
 * Shows stories as tiles with a title and an image. A tap records analytics events and opens the
 * story's linkContent in WebViewActivity. The constructor context is kept in a private field and
 * used for the Firebase event and the Intent. The Helper.sendAmplitude call and startActivity use
 * the row's own context.
 */
package nozero.apps1.ui.home.adapter

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide

import java.util.Locale

import nozero.apps1.data.model.story.Story
import nozero.apps1.databinding.ItemStoryBinding
import nozero.apps1.ui.payment.WebViewActivity
import nozero.apps1.utils.Helper

class StoryAdapter(
    private val items: List<Story>,

    val mContext: Context?
) : RecyclerView.Adapter<StoryAdapter.ViewHolder>() {

    private var context: Context?



    init {
        this.context = mContext
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val itemBinding = ItemStoryBinding
            .inflate(LayoutInflater.from(parent.context), parent, false)

        return ViewHolder(itemBinding)
    }


    override fun getItemCount(): Int {
        return items!!.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = items!![position]
        holder.bind(item)
    }

    inner class ViewHolder(private val itemBinding: ItemStoryBinding) :
        RecyclerView.ViewHolder(itemBinding.root) {
        fun bind(item: Story) {
            itemBinding.tvTitle.text = item.title

            Glide.with(itemBinding.root)
                .load(item.imageUrl)
                .into(itemBinding.imgStory)
            itemView.setOnClickListener {
                Helper.logFirebaseEvent(context!!,"read_riliv_story","Read Riliv Story")
                // The title is lowercased in the default locale and its underscores are removed
                // before sending, so "Daily_Calm" is sent as "dailycalm".
                Helper.sendAmplitude(itemBinding.root.context,"click_rilivstory","title",item.title!!.lowercase(
                    Locale.getDefault()).replace("_",""))

                val intent   = Intent(context, WebViewActivity::class.java)
                // WebViewActivity receives the link under "url" and the number 1 under "kode".
                intent.putExtra("url",item.linkContent)
                intent.putExtra("kode",1)
                itemBinding.root.context.startActivity(intent)
            }


        }

    }



}
