/*
 * Lists selectable entries, each a ;;;-joined string, as radio-button rows in a RecyclerView. type
 * decides whether the dial code field is shown, and selectedIndex decides which row's radio button
 * is checked. Both are read on every bind, so after changing them the rows must be rebound to show
 * the change. Taps on either the row or its radio button send the raw string, type and position to
 * Onclick.
 */
package nozero.apps1.ui.onboarding.adapter

import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import nozero.apps1.databinding.ItemKodeBinding
import nozero.apps1.utils.Helper

class NegaraAdapter(val mContext: Context?, val onclick: Onclick) : RecyclerView.Adapter<NegaraAdapter.ViewHolder>() {
    @set:JvmName("updateItems")
    var items: List<String> = ArrayList()
    fun setItems(list: List<String>) { items = list }
    @set:JvmName("updateType")
    var type = "negara"
    @get:JvmName("selectedIndexValue") @set:JvmName("updateSelectedIndex")
    var selectedIndex : Int = -1
    fun setType(value: String) { type = value }
    fun getSelectedIndex(): Int = selectedIndex
    fun setSelectedIndex(index: Int) { selectedIndex = index }
    private var context: Context? = null
    var onclickListener: Onclick? = null

    init {
        context = mContext
        onclickListener = onclick
    }

    inner class ViewHolder(private val itemBinding: ItemKodeBinding) : RecyclerView.ViewHolder(itemBinding.root) {
        fun bind(item: String) {
            if(Helper.isLog()){Log.e("tag","========= item $item=======$selectedIndex=====${items.indexOf(item)}=====$position")}
            val list = item.split(";;;")
            itemBinding.tvNama.text = list[0]
            // The dial code is only shown when not picking a country
            if (type == "negara") {
                itemBinding.tvKode.visibility = View.GONE
            }else{
                itemBinding.tvKode.visibility = View.VISIBLE
                if(list.size > 1){
                    itemBinding.tvKode.text = "+${list[1]}"
                }
            }
            // selectedIndex is one above the row index except when it is 0. For example, 3 checks
            // row 2, both 0 and 1 check row 0, and -1 checks no row. indexOf finds the first equal
            // string, so rows with duplicate text share that row's result.
            if(selectedIndex == 0){
                itemBinding.rbKode.isChecked = selectedIndex == items.indexOf(item)
            }else{
                itemBinding.rbKode.isChecked = selectedIndex - 1 == items.indexOf(item)
            }
            // The radio button gets its own listener so that tapping it fires the same callback as
            // tapping the row.
            itemBinding.rbKode.setOnClickListener {
                onclick.OnClick(item,type,itemView,position)
            }
            itemView.setOnClickListener {
                onclick.OnClick(item,type, itemView, position)
            }
        }
    }
    interface Onclick {
        fun OnClick(kode: String, type: String,  view: View, position: Int)
    }
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ViewHolder(
        ItemKodeBinding.inflate(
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
