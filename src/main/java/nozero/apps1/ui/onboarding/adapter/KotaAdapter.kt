/*
 * Shows plain strings as rows of a RecyclerView and forwards a tapped row's string and view to the
 * OnclickKota listener passed in the constructor. The list is swapped through setItems or items,
 * inflated as ItemKotaBinding rows, and bound by ViewHolder.bind.
 */
package nozero.apps1.ui.onboarding.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import nozero.apps1.databinding.ItemKotaBinding

class KotaAdapter(val mContext: Context?, val onclick: OnclickKota) : RecyclerView.Adapter<KotaAdapter.ViewHolder>() {
    @set:JvmName("updateItems")
    var items: List<String> = ArrayList()
    fun setItems(list: List<String>) { items = list }
    private var context: Context? = null
    /**
     * Copied from onclick in init, but the row click handler calls onclick directly, so changing
     * this field does not redirect taps.
     */
    var onclickListener: OnclickKota? = null

    init {
        context = mContext
        onclickListener = onclick
    }

    inner class ViewHolder(private val itemBinding: ItemKotaBinding) : RecyclerView.ViewHolder(itemBinding.root) {
        fun bind(item: String) {
            itemBinding.tvNama.text = item
            itemView.setOnClickListener {
                onclick.OnclickKota(item,itemView)
            }
        }
    }
    interface OnclickKota {
        /**
         * view is declared nullable, though bind always passes the row's itemView.
         */
        fun OnclickKota(kota:String, view: View?)
    }
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ViewHolder(
        ItemKotaBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
    )

    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = items[position]
        holder.bind(item)
    }
}
