/*
 * Supplies intro slides to a ViewPager. Each page is inflated from one layout, filled from the
 * model at its position and added to the container. The page view is also returned as its key,
 * which the identity check and removal below rely on.
 */
package nozero.apps1.ui.intro.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.viewpager.widget.PagerAdapter
import nozero.apps1.R
import nozero.apps1.data.model.intro.IntroModel

class IntroAdapter(context: Context,private val mSlider: List<IntroModel>) : PagerAdapter() {
    private val inflater: LayoutInflater = LayoutInflater.from(context)

    override fun getCount(): Int = mSlider.size

    /**
     * The key is the page view that instantiateItem returned, so plain equality matches a page to
     * its key.
     */
    override fun isViewFromObject(view: View, `object`: Any): Boolean = view == `object`

    override fun instantiateItem(view: ViewGroup, position: Int): Any {
        // Not attached here because the view is added to the container by hand further down.
        val itemView = inflater.inflate(R.layout.item_intro, view, false)
        val model = mSlider[position]

        val img = itemView.findViewById(R.id.iv_intro) as ImageView
        val imgTitle = itemView.findViewById(R.id.iv_intro_title) as TextView
        val imgTitle2 = itemView.findViewById(R.id.iv_intro_txt) as TextView

        img.setImageResource(model.imageResource)
        imgTitle.setText(model.title)
        imgTitle2.setText(model.text)

        view.addView(itemView, 0)
        return itemView

    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        // The cast holds because instantiateItem returns the inflated View as the key.
        container.removeView(`object` as View)
    }
}
