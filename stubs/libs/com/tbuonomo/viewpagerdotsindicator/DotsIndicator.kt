// Stand-in for com.tbuonomo:dotsindicator (DotsIndicator with attachTo(ViewPager)), written from the
// app's callers: a row of round dots, one per page of the attached ViewPager, the current page's
// dot in the accent colour. It follows page changes and adapter changes; tapping a dot turns to
// that page.
package com.tbuonomo.viewpagerdotsindicator

import android.content.Context
import android.database.DataSetObserver
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager

class DotsIndicator @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private var pager: ViewPager? = null
    private var observedAdapter: PagerAdapter? = null
    private val selectedColor = TypedValue().let {
        if (context.theme.resolveAttribute(android.R.attr.colorAccent, it, true) && it.type in
            TypedValue.TYPE_FIRST_COLOR_INT..TypedValue.TYPE_LAST_COLOR_INT) it.data else Color.DKGRAY
    }
    private val dotColor = Color.argb(80, Color.red(selectedColor), Color.green(selectedColor), Color.blue(selectedColor))
    private val pageListener = object : ViewPager.SimpleOnPageChangeListener() {
        override fun onPageSelected(position: Int) = paintDots()
    }
    private val adapterListener = ViewPager.OnAdapterChangeListener { _, _, adapter -> observe(adapter) }
    private val dataObserver = object : DataSetObserver() {
        override fun onChanged() = makeDots()
    }

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER
    }

    fun attachTo(viewPager: ViewPager) {
        pager?.apply {
            removeOnPageChangeListener(pageListener)
            removeOnAdapterChangeListener(adapterListener)
        }
        pager = viewPager
        viewPager.addOnPageChangeListener(pageListener)
        viewPager.addOnAdapterChangeListener(adapterListener)
        observe(viewPager.adapter)
    }

    private fun observe(adapter: PagerAdapter?) {
        observedAdapter?.unregisterDataSetObserver(dataObserver)
        observedAdapter = adapter
        adapter?.registerDataSetObserver(dataObserver)
        makeDots()
    }

    private fun makeDots() {
        removeAllViews()
        val size = (8 * resources.displayMetrics.density).toInt()
        for (page in 0 until (observedAdapter?.count ?: 0)) {
            val dot = View(context)
            dot.background = GradientDrawable().apply { shape = GradientDrawable.OVAL }
            dot.setOnClickListener { pager?.currentItem = page }
            addView(dot, LayoutParams(size, size).apply { setMargins(size / 2, 0, size / 2, 0) })
        }
        paintDots()
    }

    /**
     * Here the current dot only changes colour. The real indicator also widens it during page
     * scrolls and takes dot colours and sizes from XML attributes, which this stub ignores.
     */
    private fun paintDots() {
        val current = pager?.currentItem ?: 0
        for (i in 0 until childCount) {
            (getChildAt(i).background as GradientDrawable).setColor(if (i == current) selectedColor else dotColor)
        }
    }
}
