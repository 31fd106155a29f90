// Stand-in for com.github.chrisbanes:PhotoView (com.github.chrisbanes.photoview.PhotoView): the app
// only declares it as an image view in a layout and calls nothing on it, so it is a plain image view.
package com.github.chrisbanes.photoview

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

open class PhotoView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr)
