/*
 * Builds a strip of category tab buttons for the meditation detail screen, one per string in
 * items, and reports taps to the hosting activity through OnClickTabButton. A parallel isActive
 * list marks the selected tabs, and isDark switches between dark and light palettes. Each bind
 * starts from the gradient button drawable and tints it by selection, theme and whether categoryId
 * appears in the arr_meditation resource. It then sets that drawable as the button background and
 * gives the button a capitalized label.
 */
package nozero.apps1.ui.meditation.adapter

import android.content.Context
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import nozero.apps1.R
import nozero.apps1.databinding.ItemButtonTabBinding
import nozero.apps1.ui.meditation.DetailCategoryMeditationActivity

class ButtonTabAdapter(
    private val items: List<String>,
    val mContext: Context?,
    mOnClick: DetailCategoryMeditationActivity,
    val isActive: List<Boolean>,
    val color: String,
    val categoryId: String
) :
    RecyclerView.Adapter<ButtonTabAdapter.ViewHolder>() {

    private var context: Context?
    var onClickTab: OnClickTabButton? = null

    /**
     * Read only in bind, so set it before rows are bound, or rebind them afterwards.
     */
    var isDark = false

    init {
        context = mContext
        // The activity is cast once here, so the constructor throws ClassCastException if it does
        // not implement OnClickTabButton.
        onClickTab = mOnClick as OnClickTabButton
    }


    interface OnClickTabButton {
        fun onClickTabButton(v: View, data: String, position: Int)
    }

    inner class ViewHolder(private val itemBinding: ItemButtonTabBinding) :
        RecyclerView.ViewHolder(itemBinding.root) {
        fun bind(item: String) {

            var drawables: Drawable =
                itemBinding.root.resources.getDrawable(R.drawable.button_gradient_yellow_orange3)
            // isActive is indexed by adapter position, so it needs at least as many entries as
            // items or this throws IndexOutOfBoundsException.
            if (isActive[position]) {

                if (isDark) {
                    drawables.setColorFilter(
                        itemBinding.root.resources.getColor(R.color.icon_dark),
                        PorterDuff.Mode.SRC_ATOP
                    )
                    itemBinding.buttonTab.setTextColor(itemBinding.root.resources.getColor(R.color.bg_dark))

                } else {
                    // In light mode a selected tab is tinted with the passed hex string, and
                    // Color.parseColor throws IllegalArgumentException if it cannot parse that
                    // string.
                    drawables.setColorFilter(
                        Color.parseColor(color), PorterDuff.Mode.SRC_ATOP
                    )
                    itemBinding.buttonTab.setTextColor(itemBinding.root.resources.getColor(R.color.colorWhite))
                }

            } else {

                // For an unselected tab, the index of categoryId in arr_meditation picks the tint
                // from arr_meditation_color at the same index, so both arrays must list their
                // entries in the same order. If categoryId is absent, indexOf returns -1 and the
                // tab falls back to the disabled colors.
                val index = itemBinding.root.resources.getStringArray(R.array.arr_meditation)
                    .indexOf(categoryId)

                if (index != -1) {
                    if (isDark) {
                        // Dark unselected tabs swap the gradient for bg_edittext before tinting
                        // it, so they lose the gradient shape.
                        drawables =
                            itemBinding.root.resources.getDrawable(R.drawable.bg_edittext)
                        drawables.setColorFilter(
                            itemBinding.root.resources.getColor(R.color.unbutton_dark2),
                            PorterDuff.Mode.SRC_ATOP
                        )
                        itemBinding.buttonTab.setTextColor(itemBinding.root.resources.getColor(R.color.icon_dark))
                    } else {
                        // Light unselected tabs keep the gradient drawable, take the category
                        // color as the fill and show the passed color as text.
                        drawables.setColorFilter(
                            Color.parseColor(
                                itemBinding.root.resources.getStringArray(R.array.arr_meditation_color)[index]
                            ), PorterDuff.Mode.SRC_ATOP
                        )
                        itemBinding.buttonTab.setTextColor(
                            Color.parseColor(color)
                        )
                    }
                } else {
                    drawables.setColorFilter(
                        itemBinding.root.resources.getColor(R.color.disableColor),
                        PorterDuff.Mode.SRC_ATOP
                    )
                    itemBinding.buttonTab.setTextColor(itemBinding.root.resources.getColor(R.color.inactive_text))
                }
            }

            itemBinding.buttonTab.background = drawables


            // Only the first character is uppercased, so "abc" becomes "Abc". An empty string
            // makes substring(0, 1) throw StringIndexOutOfBoundsException.
            itemBinding.buttonTab.text = item.substring(0, 1).uppercase() + item.substring(1)

            itemBinding.buttonTab.setOnClickListener {
                if (onClickTab != null) {
                    // The callback receives the row's itemView rather than the button, and the
                    // position is read at tap time.
                    onClickTab?.onClickTabButton(itemView, item, position)
                }
            }
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val itemBinding =
            ItemButtonTabBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(itemBinding)
    }

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) = holder.bind(items[position])

}
