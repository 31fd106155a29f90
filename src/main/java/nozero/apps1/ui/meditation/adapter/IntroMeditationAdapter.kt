/*
 * Supplies ViewPager pages for an intro sequence, each pairing a message from mSlider with an
 * image URL from mImage at the same index. The page view is both added to the container and
 * returned as its key, so isViewFromObject compares by equality and destroyItem removes it.
 */
package nozero.apps1.ui.meditation.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.viewpager.widget.PagerAdapter
import com.bumptech.glide.Glide
import nozero.apps1.R
import nozero.apps1.R.id as ViewId

class IntroMeditationAdapter(
    context: Context?,
    private val mSlider: List<String>,
    private val mImage: List<String>
): PagerAdapter() {

    private var context2: Context? = context
    private var inflater : LayoutInflater? = LayoutInflater.from(context)

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        container.removeView(`object` as View)
    }

    /**
     * The page count follows mSlider only, so mImage must have at least as many entries or
     * instantiateItem throws IndexOutOfBoundsException.
     */
    override fun getCount(): Int {
        return mSlider.size
    }

    override fun instantiateItem(view: ViewGroup, position: Int): Any {

        val page = inflater!!.inflate(R.layout.item_intro_meditation, view, false)
        val tvMessage : TextView = page.findViewById(ViewId.tv_message)
        tvMessage.text = mSlider[position]

        val cardImage : CardView = page.findViewById(ViewId.card_image)
        val introImage: ImageView = page.findViewById(ViewId.introImage)

        // An empty URL hides the whole card. The else branch sets VISIBLE explicitly and loads the
        // image with Glide, which needs context2 to be non-null.
        if (mImage[position] == ""){
            cardImage.visibility = View.GONE
        }else{
            cardImage.visibility = View.VISIBLE
            Glide.with(context2!!).load(mImage[position]).into(introImage)
        }

        view.addView(page, 0)
        return page
    }

    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        return view == `object`
    }
}
