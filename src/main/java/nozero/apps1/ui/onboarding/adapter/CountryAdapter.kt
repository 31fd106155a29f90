/*
 * Lists countries in a RecyclerView, where each item is one string of fields joined by ;;;. bind
 * splits that string and fills in the name, the dial code and a flag image loaded with Glide, as
 * far as the fields reach. On a tap it passes the whole unsplit string, the type value and the row
 * position to the Onclick given at construction.
 */
package nozero.apps1.ui.onboarding.adapter

import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide

import nozero.apps1.databinding.ItemCountryBinding
import nozero.apps1.utils.Helper

class CountryAdapter(val mContext: Context?, val onclick: Onclick) : RecyclerView.Adapter<CountryAdapter.ViewHolder>() {
    @set:JvmName("updateItems")
    var items: List<String> = ArrayList()
    fun setItems(list: List<String>) { items = list }
    var type = "country"
    /**
     * Only read in the debug log inside bind and does not affect how any row is drawn.
     */
    var selectedIndex = -1
    private var context: Context? = null
    var onclickListener: Onclick? = null

    init {
        context = mContext
        onclickListener = onclick
    }

    inner class ViewHolder(private val itemBinding: ItemCountryBinding) : RecyclerView.ViewHolder(itemBinding.root) {
        fun bind(item: String) {
            if(Helper.isLog()){Log.e("tag","========= item $item=======$selectedIndex=====${items.indexOf(item)}=====$position")}
            // Fields are separated by ";;;": name, dial code, ..., image URL at index 3
            val list = item.split(";;;")
            itemBinding.tvNameCountry.text = list[0]
            // split returns at least one element even for an empty string, so list[0] always
            // exists, while later fields are checked first. For example, "Name;;;62" shows "+ 62"
            // and loads no image, because it has fewer than four fields.
            if(list.size > 1){
                itemBinding.tvCountryCode.text = "+ ${list[1]}"
            }
            if(list.size > 3){
                Glide.with(itemBinding.root)
                    .load(list[3])
                    .into(itemBinding.ivCountry)
            }
            itemView.setOnClickListener {
                onclick.OnClickCountry(item, type, itemView, position)
            }
        }
    }
    interface Onclick {
        fun OnClickCountry(code: String,type: String,  view: View, position: Int)
    }
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ViewHolder(
        ItemCountryBinding.inflate(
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
