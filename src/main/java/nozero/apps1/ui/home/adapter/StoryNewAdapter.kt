/*
 * Shows a list of Story items as cards with a title and a Glide-loaded image, and opens
 * WebViewActivity on the story's linkContent when a card is tapped. The tipe string is shared by
 * every holder and is read only when a card is tapped. Call setTipe before users can tap, because
 * a later change affects the next click without any rebind.
 */
package nozero.apps1.ui.home.adapter

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide

import java.util.Locale

import nozero.apps1.data.model.story.Story
import nozero.apps1.databinding.ItemStoryNewBinding
import nozero.apps1.ui.payment.WebViewActivity
import nozero.apps1.utils.Helper

class StoryNewAdapter(
    private val items: List<Story>,
    val mContext: Context?
) :
    RecyclerView.Adapter<StoryNewAdapter.ViewHolder>() {
    private var context: Context? = mContext
    /**
     * Defaults to empty, which makes the Firebase event name "read_artikel_kategori_" with a
     * trailing underscore and sends an empty category to Amplitude.
     */
    private var tipe : String = ""
    fun setTipe(value: String) { tipe = value }

    // Pembuatan view holder baru - dipanggil oleh layout manager
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val itemBinding = ItemStoryNewBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ViewHolder(itemBinding)
    }

    // Mengembalikan ukuran adapter data
    override fun getItemCount(): Int {
        return items.size
    }

    // Ambil konten penggantian view yang bisa digunakan kembali oleh layout manager
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val element = items[position]
        holder.bind(element)
    }

    inner class ViewHolder(private val itemBinding: ItemStoryNewBinding) :
        RecyclerView.ViewHolder(itemBinding.root) {
        fun bind(item: Story) {

            itemBinding.tvTitle.text = item.title
            Glide.with(itemBinding.root).load(item.imageUrl).into(itemBinding.ivMeditation)

            // The listener captures this item, so a recycled holder gets a fresh listener for its
            // new item on every bind.
            itemView.setOnClickListener {
                // For tipe "Tidur Malam" the event name becomes
                // "read_artikel_kategori_tidur_malam", while the readable name keeps its spaces
                // and case.
                val name = "Read Artikel Kategori " + tipe
                Helper.logFirebaseEvent(
                    context!!,
                    name.lowercase(Locale.getDefault()).replace(" ", "_"),
                    name
                )
                // Keys and values pair by position: the category is only lowercased and keeps its
                // spaces, while a title "Deep Sleep" is sent as "deep_sleep".
                Helper.sendAmplitude(itemBinding.root.context, "read_artikel",
                    arrayListOf("artikel_category",
                        "artikel_title"),
                    arrayListOf(tipe.lowercase(Locale.getDefault()),
                        item.title!!.lowercase(Locale.getDefault()).replace(" ", "_")))

                val intent = Intent(itemBinding.root.context, WebViewActivity::class.java)
                // Both extras are read by WebViewActivity, and "kode" is always 1 from this
                // adapter.
                intent.putExtra("url", item.linkContent)
                intent.putExtra("kode", 1)
                itemBinding.root.context.startActivity(intent)
            }
        }
    }

}
