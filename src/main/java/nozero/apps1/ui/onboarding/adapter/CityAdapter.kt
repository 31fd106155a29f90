/*
 * Shows a list of plain strings in a RecyclerView, one per row, and reports taps back to the
 * OnclickCity given at construction. The list is replaced through setItems or the items property.
 * onCreateViewHolder inflates ItemCityBinding rows, and onBindViewHolder hands each string to
 * ViewHolder.bind, which sets the text and installs the row's click listener.
 */
package nozero.apps1.ui.onboarding.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import nozero.apps1.databinding.ItemCityBinding

class CityAdapter(val mContext: Context?, val onclick: OnclickCity) : RecyclerView.Adapter<CityAdapter.ViewHolder>() {
    // Callers use both setItems(..) and items = ..; the setter's JVM name leaves room for the
    // function (the same in CountryAdapter, KotaAdapter and NegaraAdapter).
    @set:JvmName("updateItems")
    var items: List<String> = ArrayList()
    /**
     * Only swaps the list reference and does not notify the RecyclerView, so the rows change only
     * on the next notify call or rebind.
     */
    fun setItems(list: List<String>) { items = list }
    private var context: Context? = null
    var onclickListener: OnclickCity? = null

    init {
        context = mContext
        onclickListener = onclick
    }

    inner class ViewHolder(private val itemBinding: ItemCityBinding) : RecyclerView.ViewHolder(itemBinding.root) {
        fun bind(item: String) {
            itemBinding.tvNameCity.text = item
            itemView.setOnClickListener {
                onclick.OnClickCity(item,itemView)
            }
        }
    }
    interface OnclickCity {
        fun OnClickCity(city: String, view: View)
    }
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ViewHolder(
        ItemCityBinding.inflate(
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
