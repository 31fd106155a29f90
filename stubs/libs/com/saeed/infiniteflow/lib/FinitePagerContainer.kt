// Stand-in for the finite cover-flow pager container (com.saeed.infiniteflow.lib.FinitePagerContainer),
// written from the app's callers: a FrameLayout around the ViewPager2 given as its child;
// setSimpleSlider turns, fades and shrinks the pages beside the current one.
package com.saeed.infiniteflow.lib

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import kotlin.math.abs

class FinitePagerContainer @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    init {
        clipChildren = false
    }

    /**
     * A page one step away from the centre gets [unSelectedItemRotation] degrees about its vertical
     * axis, [unSelectedItemAlpha] opacity and [minScale] size; pages in between are interpolated.
     */
    fun setSimpleSlider(unSelectedItemRotation: Float, unSelectedItemAlpha: Float, minScale: Float) {
        val pager = (0 until childCount).map(::getChildAt).filterIsInstance<ViewPager2>().firstOrNull()
            ?: throw IllegalStateException("FinitePagerContainer needs a ViewPager2 child")
        pager.clipChildren = false
        (pager.getChildAt(0) as? RecyclerView)?.apply {
            clipChildren = false
            clipToPadding = false
        }
        pager.setPageTransformer { page, position ->
            val offset = position.coerceIn(-1f, 1f)
            val away = abs(offset)
            page.rotationY = -unSelectedItemRotation * offset
            page.alpha = 1f - (1f - unSelectedItemAlpha) * away
            page.scaleX = 1f - (1f - minScale) * away
            page.scaleY = page.scaleX
        }
    }
}
