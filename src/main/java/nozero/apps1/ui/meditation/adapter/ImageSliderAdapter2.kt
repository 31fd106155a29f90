/*
 * Builds the pages of a ViewPager from a list of ImageSlider entries, choosing for each position
 * between a streak badge page and a quote page. instantiateItem inflates the page, fills it from
 * the entry at that position, adds it to the container and returns the page view itself as the
 * key. isViewFromObject matches that key by equality and destroyItem removes it. Both kinds of
 * page wire their share row to the OnClickButton listener, which the constructor takes from the
 * FinishMeditationActivity argument.
 */
package nozero.apps1.ui.meditation.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewpager.widget.PagerAdapter
import com.bumptech.glide.Glide
import nozero.apps1.R
import nozero.apps1.R.id as ViewId
import nozero.apps1.data.model.finishmeditation.ImageSlider
import nozero.apps1.ui.meditation.FinishMeditationActivity

class ImageSliderAdapter2 (
    context: Context?,
    private val mSlider: List<ImageSlider>,
    mOnClick: FinishMeditationActivity
): PagerAdapter() {

    private val context: Context? = context
    private val inflater : LayoutInflater = LayoutInflater.from(context)
    /**
     * Nullable and public, so the listener can be replaced or cleared. The click handlers read it
     * only when a click happens, and a click does nothing while it is null.
     */
    var onClick : OnClickButton? = mOnClick


    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        container.removeView(`object` as View)
    }

    override fun getCount(): Int {
        return mSlider.size
    }

    override fun instantiateItem(view: ViewGroup, position: Int): Any {
        val page : View
        // Only the last position takes the quote layout, when it is the quote (no badge name);
        // with a single quote entry, position 0 is the quote and no badge is shown.
        if (position != mSlider.size - 1 || mSlider[position].badgeName != ""){
            page = inflater.inflate(R.layout.item_streak, view, false)

            val image : ImageView = page.findViewById(ViewId.image_streak)
            val title : TextView = page.findViewById(ViewId.tv_streak)
            val desc : TextView = page.findViewById(ViewId.tv_desc_streak)
            val share: LinearLayout = page.findViewById(ViewId.ln_share)
            // The listener receives the pager container and the page position, not the clicked
            // share row.
            share.setOnClickListener {
                onClick?.OnClickButton(view, position)
            }

            // The !! throws if the adapter was built with a null context.
            Glide.with(context!!).load(mSlider[position].ImageString).into(image)
            title.text = mSlider[position].badgeName
            desc.text = mSlider[position].badgeDescription

            view.addView(page, 0)
        }else{
            // The last page shows a quote instead of a streak badge
            page = inflater.inflate(R.layout.item_quotes, view, false)
            val text: TextView = page.findViewById(ViewId.tv_quotes_text)
            text.text = mSlider[position].badgeDescription

            val share: LinearLayout = page.findViewById(ViewId.ln_share)
            share.setOnClickListener {
                onClick?.OnClickButton(view, position)
            }

            view.addView(page, 0)
        }

        return page
    }

    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        return view == `object`
    }

    /**
     * Looks up a drawable resource id by name in the context's own package.
     * Resources.getIdentifier returns 0 when no drawable has that name, and a null context throws.
     */
    fun getImage(imageName: String) :Int{
        val drawableResourceId: Int = context?.resources!!.getIdentifier(
            imageName,
            "drawable",
            context!!.packageName
        )
        return drawableResourceId
    }

    /**
     * FinishMeditationActivity must implement this, since the constructor assigns that activity to
     * onClick.
     */
    interface OnClickButton{
        fun OnClickButton(v: View, position: Int)
    }


}
