// Stand-in for com.github.zawadz88.materialpopupmenu:material-popup-menu, written from the app's
// callers: the popupMenu { section { item { label; icon; callback } } } builder, and show(), which
// opens an android.widget.PopupMenu at the anchor (one menu group per section) and runs the tapped
// item's callback.
package com.github.zawadz88.materialpopupmenu

import android.content.Context
import android.os.Build
import android.view.Menu
import android.view.View
import android.widget.PopupMenu

fun popupMenu(init: MaterialPopupMenuBuilder.() -> Unit): MaterialPopupMenu =
    MaterialPopupMenuBuilder().apply(init).build()

class MaterialPopupMenuBuilder {
    private val sections = ArrayList<SectionHolder>()

    fun section(init: SectionHolder.() -> Unit) {
        sections.add(SectionHolder().apply(init))
    }

    fun build() = MaterialPopupMenu(sections.map { it.items.toList() })

    class SectionHolder {
        internal val items = ArrayList<ItemHolder>()

        fun item(init: ItemHolder.() -> Unit) {
            items.add(ItemHolder().apply(init))
        }
    }

    class ItemHolder {
        var label: CharSequence? = null
        var icon: Int = 0
        var callback: () -> Unit = {}
    }
}

class MaterialPopupMenu internal constructor(private val sections: List<List<MaterialPopupMenuBuilder.ItemHolder>>) {

    fun show(context: Context, anchor: View) {
        val popup = PopupMenu(context, anchor)
        sections.forEachIndexed { group, items ->
            for (item in items) {
                val menuItem = popup.menu.add(group, Menu.NONE, Menu.NONE, item.label)
                if (item.icon != 0) menuItem.setIcon(item.icon)
                menuItem.setOnMenuItemClickListener {
                    item.callback()
                    true
                }
            }
        }
        // Below API 28 the sections get no dividers, and below API 29 the icons stay hidden. The
        // library's own popup draws both on any version.
        if (Build.VERSION.SDK_INT >= 28) popup.menu.setGroupDividerEnabled(true)
        if (Build.VERSION.SDK_INT >= 29) popup.setForceShowIcon(true)
        popup.show()
    }
}
