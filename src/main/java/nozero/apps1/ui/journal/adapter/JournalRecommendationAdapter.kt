/*
 * Feeds a ViewPager with one card per recommended journal. instantiateItem inflates the card,
 * fills in the title, page count and goal text, starts a Glide bitmap load whose result is cropped
 * before display, and adds the view to the container. The inflated view is itself the page key, so
 * isViewFromObject compares by identity and destroyItem removes that same view. The constructor
 * casts the passed activity to OnClickRecommendation, which throws at construction if the activity
 * does not implement it.
 */
package nozero.apps1.ui.journal.adapter

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.viewpager.widget.PagerAdapter

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.google.android.material.imageview.ShapeableImageView

import nozero.apps1.R
import nozero.apps1.data.model.journal.JournalIndex
import nozero.apps1.ui.journal.DetailCategoryJournalActivity
import nozero.apps1.utils.Helper

class JournalRecommendationAdapter(
    private val context: Context,
    private val mSlider: List<JournalIndex.DataResult>,
    mOnClick: DetailCategoryJournalActivity
) : PagerAdapter() {
    private val inflater: LayoutInflater
    var onClick: OnClickRecommendation?

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        // The object is the view returned by instantiateItem, so the cast holds for pages this
        // adapter created.
        container.removeView(`object` as View)
    }

    override fun getCount(): Int {
        return mSlider.size
    }

    override fun instantiateItem(view: ViewGroup, position: Int): Any {
        val v = inflater.inflate(R.layout.item_recommendation_journal, view, false)
        val ivJournal = v.findViewById<ShapeableImageView>(R.id.iv_journal)
        val tvTitle = v.findViewById<TextView>(R.id.tv_title)
        val tvPage = v.findViewById<TextView>(R.id.tv_page)
        val tvDesc = v.findViewById<TextView>(R.id.tv_desc)
        // Disk caching is turned off, so each instantiation fetches the banner again; the request
        // is bound to the adapter's context rather than to the page view.
        Glide.with(context)
            .asBitmap()
            .load(mSlider[position].bannerLink)
            .apply(RequestOptions().diskCacheStrategy(DiskCacheStrategy.NONE))
            .into(object : CustomTarget<Bitmap?>() {
                override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap?>?) {

                    // Crop the part of the banner starting 200px right of its centre;
                    // narrow images fall back to the right half
                    var firstCrop = resource.width / 2 + 200
                    // Width 1000 gives x 700 and width 300. Width 300 gives sizeXY -50, so the
                    // fallback is x 150 and width 150, ending at the right edge; the first branch
                    // ends at 2 * (width / 2), the right edge for even widths.
                    var sizeXY = resource.width / 2 - 200


                    if (sizeXY <= 0) {
                        if (Helper.isLog()) {
                            Log.e("tag", "======= noted: resouces width reguler " + resource.width)
                        }
                        firstCrop = resource.width / 2
                        sizeXY = resource.width - resource.width / 2

                    }

                    // If cropping throws OutOfMemoryError the error is caught, and the image view
                    // keeps whatever it showed before.
                    try {
                        val cropped = Bitmap.createBitmap(
                            resource,
                            firstCrop,
                            0, sizeXY, resource.height
                        )

                        ivJournal.setImageBitmap(cropped)

                    }catch (e: OutOfMemoryError){

                    }

                }

                override fun onLoadCleared(placeholder: Drawable?) {}
            })
        tvTitle.text=mSlider[position].title
        // Text reads like "12 Halaman" for totalPages 12.
        tvPage.text="${mSlider[position].totalPages} Halaman"
        tvDesc.text=mSlider[position].goal

        // The listener receives the pager container passed to instantiateItem, not the tapped
        // card, together with this page's data.
        v.findViewById<LinearLayout>(R.id.recommendation_card)
            .setOnClickListener { clickedView: View? ->
                onClick?.onClickRecommendation(view, mSlider[position])
            }
        // Index 0 inserts the page before the container's existing children.
        view.addView(v, 0)
        return v!!
    }

    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        return view == `object`
    }

    /**
     * Looks up a drawable resource id by name in this app's package; getIdentifier returns 0 when
     * no such drawable exists.
     */
    fun getImage(imageName: String): Int {
        return context.resources!!.getIdentifier(
            imageName, "drawable",
            context.packageName
        )
    }

    interface OnClickRecommendation {
        fun onClickRecommendation(v: View, data: JournalIndex.DataResult)
    }

    /**
     * The inflater is created once here and reused for every page.
     */
    init {
        inflater = LayoutInflater.from(context)
        onClick = mOnClick as OnClickRecommendation
    }
}
