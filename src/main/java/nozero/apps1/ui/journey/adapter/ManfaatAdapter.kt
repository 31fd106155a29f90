/*
 * Shows a list of strings in a RecyclerView as a numbered list, one row per string, with a running
 * number before each trimmed text.
 */
package nozero.apps1.ui.journey.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import nozero.apps1.databinding.ItemManfaatBinding

class ManfaatAdapter(val mContext: Context) :
    RecyclerView.Adapter<ManfaatAdapter.ViewHolder>() {
    /**
     * Replacing this list does not tell the RecyclerView anything, so the caller must call a
     * notify method after assigning it.
     */
    var items: List<String> = ArrayList()
    private var context: Context

    inner class ViewHolder(private val itemBinding: ItemManfaatBinding) :
        RecyclerView.ViewHolder(itemBinding.root) {

        fun bind(item: String) {
            // The number comes from the holder's position when it is bound, so row 0 reads "1."
            // and row 4 reads "5.".
            itemBinding.tvNumber.text = (position + 1).toString() + "."
            itemBinding.tvManfaat.text = item.trim()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val itemBinding = ItemManfaatBinding
            .inflate(
                LayoutInflater.from(parent.context),
                parent, false
            )
        return ViewHolder(itemBinding)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = items[position]
        holder.bind(item)
    }

    init {
        context = mContext
    }
}
