/*
 * Supplies the pages of a ViewPager of recommended meditations, one page per DetailMeditation in
 * the list. instantiateItem inflates a card, loads its image with Glide, fills in the title,
 * minutes and description, applies dark or light colours from isDark and adds the page to the
 * container. The page view itself is the key that isViewFromObject compares and destroyItem
 * removes. A tap on a card is passed to onClick along with the meditation at that position.
 */
package nozero.apps1.ui.meditation.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.viewpager.widget.PagerAdapter

import com.bumptech.glide.Glide

import nozero.apps1.R
import nozero.apps1.data.model.view.DetailMeditation
import nozero.apps1.ui.meditation.DetailCategoryMeditationActivity

/**
 * The click target is typed as DetailCategoryMeditationActivity but stored as
 * OnClickRecommendation, so that activity has to implement the interface; context must be non-null
 * by the time pages are created.
 */
class MeditationRecommendationAdapter(private val context: Context?, private val mSlider: List<DetailMeditation>, mOnClick: DetailCategoryMeditationActivity) : PagerAdapter() {

    var onClick: OnClickRecommendation? = null
    private val inflater: LayoutInflater
    /**
     * Read only while a page is being instantiated, so pages already created keep their colours
     * until the pager recreates them.
     */
    var isDark = false

    init {
        inflater = LayoutInflater.from(context)
        this.onClick = mOnClick
    }

    interface OnClickRecommendation {
        fun onClickRecommendation(v: View, data: DetailMeditation)
    }

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        container.removeView(obj as View)
    }

    override fun getCount(): Int {
        return mSlider.size
    }

    override fun instantiateItem(view: ViewGroup, position: Int): Any {
        val imageLayout = inflater.inflate(R.layout.item_recommendation_meditation, view, false)!!
        val img_phone = imageLayout.findViewById<ImageView>(R.id.iv_meditation)
        val tv_title= imageLayout.findViewById<TextView>(R.id.tv_title) as TextView
        val tv_durasi= imageLayout.findViewById<TextView>(R.id.tv_durasi) as TextView
        val tv_desc= imageLayout.findViewById<TextView>(R.id.tv_desc) as TextView
        Glide.with(context!!).load(mSlider[position].link).into(img_phone);
        tv_title.text = mSlider[position].title
        tv_durasi.text = (mSlider[position].minutes)
        tv_desc.text = mSlider[position].description

        val cardView = imageLayout.findViewById<CardView>(R.id.recommendation_card)
        // The listener gets the pager container view rather than the card, together with the
        // meditation for this page.
        cardView.setOnClickListener { if (onClick != null) onClick!!.onClickRecommendation(view, mSlider[position]) }

        val imgPhone = imageLayout.findViewById<ImageView>(R.id.img_phone)

        if(isDark){
            cardView.setBackgroundTintList(ContextCompat.getColorStateList(context, R.color.button_dark))
            tv_title.setTextColor(context.resources.getColor(R.color.colorWhite))
            imgPhone.imageTintList = ContextCompat.getColorStateList(context, R.color.icon_dark)

            tv_durasi.setTextColor(context.resources.getColor(R.color.icon_dark))
            tv_desc.setTextColor(context.resources.getColor(R.color.icon_dark))

        }else{
            cardView.setBackgroundTintList(ContextCompat.getColorStateList(context, R.color.colorWhite))
            tv_title.setTextColor(context.resources.getColor(R.color.colorGray5))
            imgPhone.imageTintList = null

            tv_durasi.setTextColor(context.resources.getColor(R.color.colorGray2))
            tv_desc.setTextColor(context.resources.getColor(R.color.colorGray2))
        }

        // The page is added at index 0 of the container and returned as its own key for
        // isViewFromObject and destroyItem.
        view.addView(imageLayout, 0)
        return imageLayout
    }

    override fun isViewFromObject(view: View, obj: Any): Boolean {
        return view == obj
    }

    /**
     * Looks up a drawable resource id by name in the app's package; Resources.getIdentifier
     * returns 0 when no such drawable exists.
     */
    fun getImage(imageName: String): Int {
        return context?.resources!!.getIdentifier(imageName, "drawable", context.packageName)
    }

}
