/*
 * Builds a four-slide pager of counseling options from parallel lists of images, titles,
 * descriptions and button labels that init fills. instantiateItem inflates one slide per position
 * and passes taps on its button, with the slide index, to the OnClick listener given to the
 * constructor. destroyItem removes the slide's view from the container.
 */
package nozero.apps1.ui.mood.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView

import androidx.viewpager.widget.PagerAdapter

import nozero.apps1.R

class CounselingPagerAdapter(context: Context, mOnClick: OnClick) : PagerAdapter() {

    /**
     * getCount reads this list's size, so the other three lists need at least as many entries or
     * instantiateItem will index past their end.
     */
    private var mSliderImage: List<Int> = ArrayList()
    private var mSliderTitle: List<String> = ArrayList()
    private var mSliderDesc: List<String> = ArrayList()
    private var mSliderTitleButton: List<String> = ArrayList()
    private val inflater: LayoutInflater
    /**
     * Taps are dropped while this is null, because the listener is called with a safe call.
     */
    var onClick: OnClick? = null

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        container.removeView(obj as View)
    }

    override fun getCount(): Int {
        return mSliderImage.size
    }

    override fun instantiateItem(view: ViewGroup, position: Int): Any {
        val item = inflater.inflate(R.layout.item_counseling_slider, view, false)

        // initialize the slide views
        val imgCounseling = item.findViewById<ImageView>(R.id.iv_counseling)
        val tvTitleCounseling = item.findViewById<TextView>(R.id.tv_title_counseling)
        val tvDescCounseling = item.findViewById<TextView>(R.id.tv_desc_counseling)
        val btnCounseling = item.findViewById<Button>(R.id.btn_counseling)

        imgCounseling.setImageResource(mSliderImage[position])
        tvTitleCounseling.text = mSliderTitle[position]
        tvDescCounseling.text = mSliderDesc[position]
        btnCounseling.text = mSliderTitleButton[position]

        btnCounseling.setOnClickListener {
            onClick?.onClickCounseling(position)
        }

        // The inflated view is also the key object returned to the pager, which is why
        // isViewFromObject compares the view with it directly.
        view.addView(item, 0)
        return item
    }

    override fun isViewFromObject(view: View, obj: Any): Boolean {
        return view == obj
    }

    interface OnClick {
        fun onClickCounseling(position: Int)
    }

    /**
     * Property initializers above run first and this block then replaces their empty lists;
     * inflater has no initializer, so it must be assigned here.
     */
    init {
        this.onClick = mOnClick
        mSliderImage = mutableListOf(
                R.drawable.ic_home_counseling_instant,
                R.drawable.ic_home_counseling_plus,
                R.drawable.ic_home_counseling_couple,
                R.drawable.ic_home_counseling_offline)

        mSliderTitle = mutableListOf(
                "Konseling Instan",
                "Konseling Plus",
                "Konseling Pasangan",
                "Konseling Offline")

        mSliderDesc = mutableListOf(
                "Konselor selalu siap mendengarmu kapanpun",
                "Ceritakan masalahmu dengan psikolog profesional",
                "Konsultasi dengan psikolog bersama pasanganmu",
                "Konsultasi tatap muka langsung dengan psikolog profesional")

        // The first slide uses its own button label and the remaining three share one.
        mSliderTitleButton = mutableListOf(
                "Chat Sekarang",
                "Jadwalkan Sekarang",
                "Jadwalkan Sekarang",
                "Jadwalkan Sekarang")

        inflater = LayoutInflater.from(context)
    }
}
