/*
 * Shows counselor cards in a RecyclerView pager. Each card is built from one entry of
 * listCounselor, plus the single packageCounseling price that every card shares. Both lateinit
 * lists must be assigned before the adapter is attached, and onclickListener must be set before a
 * user can tap a profile or the choose button. All cards share one indexReview. The before/after
 * arrows move it and changeReview keeps it within the list being shown, so moving to another card
 * starts from the previous index after clamping. Tapping the review area or the repeat icon opens
 * a dialog built from the same custom layout.
 */
package nozero.apps1.ui.counseling.adapter

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.GradientDrawable
import android.os.Build
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.google.android.flexbox.FlexboxLayout

import de.hdodenhof.circleimageview.CircleImageView

import nozero.apps1.R
import nozero.apps1.data.model.counseling.ListCounselorResponse
import nozero.apps1.utils.Helper

class CounselorPagerAdapter(val activity: Activity) : RecyclerView.Adapter<CounselorPagerAdapter.RecyclerViewHolder>() {

    /**
     * getItemCount reads this list directly, so it has to be assigned before the RecyclerView asks
     * for a count, otherwise Kotlin throws UninitializedPropertyAccessException.
     */
    lateinit var listCounselor: List<ListCounselorResponse.Data.Schedule>
    /**
     * Every bind reads this for the price tags, so all cards show the same package price.
     */
    lateinit var packageCounseling: ListCounselorResponse.Data.Package
    /**
     * One review index shared by every holder, not one per card. changeReview clamps it to
     * whichever review list it is given.
     */
    private var indexReview = 0
    /**
     * Profile and choose clicks dereference this with !!, so a tap before it is set throws.
     */
    var onclickListener: Onclick? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerViewHolder {
        // viewType is the layout resource id returned by getItemViewType, so it can be inflated
        // directly without a mapping.
        val v = LayoutInflater.from(parent.context).inflate(viewType, parent, false)

        return RecyclerViewHolder(v)

    }

    override fun getItemCount(): Int {
        return listCounselor.size
    }

    /**
     * Every position uses the same layout. Returning the resource id lets onCreateViewHolder
     * inflate it as is.
     */
    override fun getItemViewType(position: Int): Int {
        return R.layout.item_pager_counselor
    }

    override fun onBindViewHolder(holder: RecyclerViewHolder, position: Int) {
        holder.bind(position)
    }

    inner class RecyclerViewHolder(val item: View) : RecyclerView.ViewHolder(item) {

        /**
         * Resets or overwrites every view the card touches, because a recycled holder still
         * carries the previous counselor's chips, listeners, tints and visibility.
         */
        fun bind(position: Int) {

            if (Helper.isLog()) {
                Log.e("tag", "====== noted: psikolog ${listCounselor[position]}")
            }

            val jsonObj = listCounselor[position]

            val img_profile = item.findViewById<CircleImageView>(R.id.img_profile)
            Glide.with(item.context).load(jsonObj.counselor?.link).into(img_profile)
            item.findViewById<TextView>(R.id.tv_name).text = jsonObj.counselor?.name
            // Chips are cleared before re-adding, otherwise a recycled card would append this
            // counselor's categories to the old ones.
            item.findViewById<FlexboxLayout>(R.id.fl_expertise).removeAllViews()
            // The size is non-null only when both counselor and its category list exist. An empty
            // list adds no chips.
            if (jsonObj.counselor?.counselingCategory?.size != null) {
                val fl_expertise = item.findViewById<FlexboxLayout>(R.id.fl_expertise)
                for (i in 0 until jsonObj.counselor?.counselingCategory!!.size) {
                    addFlexLayout(itemView.context, jsonObj.counselor?.counselingCategory?.get(i)?.name.toString(),fl_expertise)
                }
            }

            val reviewArr = jsonObj.counselor?.psychologReviews
            val img_before = item.findViewById<ImageView>(R.id.img_before)
            val img_after = item.findViewById<ImageView>(R.id.img_after)
            // Three cases follow: no review list, a list of zero or one, and a list of two or more
            // with working arrows.
            if (jsonObj.counselor?.psychologReviews?.size != null) {
                val tv_reviewer = item.findViewById<TextView>(R.id.tv_reviewer)
                val tv_desc = item.findViewById<TextView>(R.id.tv_desc)
                val btn_before = item.findViewById<LinearLayout>(R.id.btn_before)
                val btn_after = item.findViewById<LinearLayout>(R.id.btn_after)
                // With two or more reviews, the arrows step indexReview within 0..size-1. For
                // example, with 3 reviews at index 2, the after arrow does nothing.
                if (reviewArr!!.size > 1) {
                    btn_before.setOnClickListener {
                        if (indexReview > 0) {
                            indexReview -= 1
                            changeReview(itemView.context,img_before,img_after,reviewArr,tv_reviewer,tv_desc)
                        }
                    }
                    btn_after.setOnClickListener {
                        if (indexReview < reviewArr.size -1) {
                            indexReview += 1
                            changeReview(itemView.context,img_before,img_after,reviewArr,tv_reviewer,tv_desc)
                        }
                    }
                    // The first render clamps the shared index left over from another card. For
                    // example, index 4 against 2 reviews becomes 1.
                    changeReview(itemView.context,img_before,img_after,reviewArr,tv_reviewer,tv_desc)
                } else {
                    // Listeners are cleared so a recycled holder cannot keep stepping through the
                    // previous card's list.
                    btn_before.setOnClickListener(null)
                    btn_after.setOnClickListener(null)
                    img_before.backgroundTintList = ContextCompat.getColorStateList(itemView.context, R.color.disableColor)
                    img_after.backgroundTintList = ContextCompat.getColorStateList(itemView.context, R.color.disableColor)
                    // A single review is still shown. An empty list clears the reviewer text views.
                    if (reviewArr.size == 1) {
                        changeReview(itemView.context,img_before,img_after,reviewArr,tv_reviewer,tv_desc)
                    } else {
                        tv_reviewer.text = ""
                        tv_desc.text = ""
                    }
                }
            } else {
                img_before.backgroundTintList = ContextCompat.getColorStateList(itemView.context, R.color.disableColor)
                img_after.backgroundTintList = ContextCompat.getColorStateList(itemView.context, R.color.disableColor)
                item.findViewById<TextView>(R.id.tv_reviewer).text = ""
                item.findViewById<TextView>(R.id.tv_desc).text = ""
                item.findViewById<LinearLayout>(R.id.btn_before).setOnClickListener(null)
                item.findViewById<LinearLayout>(R.id.btn_after).setOnClickListener(null)
            }

            val img_repeat = item.findViewById<ImageView>(R.id.img_repeat)
            // Hidden first and shown only for a non-empty session list, so a recycled card does
            // not keep the old icon.
            img_repeat.visibility = View.GONE
            val sessionCounselings = jsonObj.counselor?.sessionCounselings
            if (sessionCounselings != null && sessionCounselings.isNotEmpty()) {
                img_repeat.visibility = View.VISIBLE
            }
            img_repeat.setOnClickListener {
                onBerjumpaPressed(itemView.context)
            }

            val ln_review = item.findViewById<LinearLayout>(R.id.ln_review)
            // indexReview is read at click time, so the dialog shows the review currently
            // displayed. The bounds check keeps an index larger than this list from reaching get.
            ln_review.setOnClickListener {
                if (jsonObj.counselor?.psychologReviews?.size != null) {
                    if (indexReview < reviewArr!!.size && reviewArr.isNotEmpty()) {
                        Helper.sendAmplitude(
                            activity,
                            "click_review",
                            "source",
                            "psikolog_type",
                            "rekomendasi_utama",
                            "s1"
                        )
                        val review = reviewArr[indexReview]
                        onReviewPressed(itemView.context, "${review.name}, ${review.age} Tahun", "“${review.review}”")
                    }
                }
            }

            // User click this layout to go to the counselor detail
            val ln_psikolog = item.findViewById<LinearLayout>(R.id.ln_psikolog)
            ln_psikolog.setOnClickListener {
                // position is captured when the card is bound and used when the click happens.
                onclickListener!!.OnClickProfile(listCounselor[position].counselor!!)
            }

            // Setting package price detail
            val tv_cut_price_tag = item.findViewById<TextView>(R.id.tv_cut_price_tag)
            tv_cut_price_tag.apply {
                // The full price is always shown. The struck-through initial price appears only
                // when priceCut is non-zero; with priceCut 0, the tag is hidden.
                item.findViewById<TextView>(R.id.tv_real_price_tag).text = Helper.getFormatPrice(packageCounseling.priceTotal)
                val priceCut = packageCounseling.priceCut
                if (priceCut == 0){
                    visibility = View.GONE
                }else{
                    visibility = View.VISIBLE
                    text = Helper.getFormatPrice(packageCounseling.initialPrice)
                    // OR-ing the flag keeps any paint flags already set on the view.
                    paintFlags = paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                }

            }

            // Check the counselor status
            val btn_lanjut = item.findViewById<Button>(R.id.btn_lanjut)
            // Text and listener are reset before the status check. Only the "online" branch
            // attaches a new listener, so for other statuses the button does nothing when tapped.
            btn_lanjut.text = "Pilih Konselor"
            btn_lanjut.setOnClickListener(null)
            val iv_status = item.findViewById<ImageView>(R.id.iv_status)
            val tv_status = item.findViewById<TextView>(R.id.tv_status)
            iv_status.let {
                tv_status.apply {
                    val drawable = it.background
                    // mutate gives this view its own drawable state, so recoloring does not spread
                    // to other views sharing the resource. The cast requires the indicator
                    // background to be a GradientDrawable.
                    val drawableChange = (drawable as GradientDrawable).mutate() as GradientDrawable
                    // A status matching none of the branches leaves the indicator, text and button
                    // background as they were last set on this holder.
                    when (jsonObj.status) {
                        "online" -> {
                            drawableChange.setColor(Color.parseColor("#5FDB6B"))
                            text = "Online"
                            setTextColor(Color.parseColor("#5FDB6B"))
                            btn_lanjut.background = ContextCompat.getDrawable(itemView.context,R.drawable.button_gradient_yellow_orange)

                            // User click this button to the next screen
                            btn_lanjut.setOnClickListener {
                                onclickListener!!.OnChoosePsikolog(listCounselor[position])
                            }
                        }
                        "offline" -> {
                            drawableChange.setColor(Color.parseColor("#AFAFAF"))
                            text = "Offline"
                            setTextColor(Color.parseColor("#AFAFAF"))
                            btn_lanjut.background = ContextCompat.getDrawable(itemView.context,R.drawable.button_card_gray)
                        }
                        "onsession" -> {
                            drawableChange.setColor(Color.parseColor("#F5A623"))
                            text = "On Session"
                            setTextColor(Color.parseColor("#F5A623"))
                            btn_lanjut.background = ContextCompat.getDrawable(itemView.context,R.drawable.button_card_gray)
                        }
                    }
                }
            }

        }
    }

    /**
     * Resets both arrows to the primary tint, clamps indexReview, then disables the arrow at each
     * end. With 3 reviews at index 0, only before is disabled. With a single review, index 0 is
     * also size-1, so both are disabled. reviewArr must be non-null because of the !!.
     */
    private fun changeReview(
        context: Context,
        before: ImageView,
        after: ImageView,
        reviewArr: List<ListCounselorResponse.Data.Schedule.Counselor.PsychologReview>?,
        tvReviewer: TextView,
        tvDesc: TextView
    ) {
        before.backgroundTintList = ContextCompat.getColorStateList(context, R.color.colorPrimary)
        after.backgroundTintList = ContextCompat.getColorStateList(context, R.color.colorPrimary)
        indexReview = indexReview.coerceIn(0, maxOf(reviewArr!!.size - 1, 0))
        if (indexReview == 0) {
            before.backgroundTintList = ContextCompat.getColorStateList(context, R.color.disableColor)
        }
        if (indexReview == reviewArr!!.size - 1) {
            after.backgroundTintList = ContextCompat.getColorStateList(context, R.color.disableColor)
        }
        if (reviewArr.isNotEmpty()) {
            val review = reviewArr[indexReview]
            tvReviewer.text = "${review.name}, ${review.age} Tahun"
            tvDesc.text = "“${review.review}”"
        }
    }

    /**
     * Implemented by the host screen to receive profile taps and the choice of an online
     * counselor.
     */
    interface Onclick {
        fun OnClickProfile(profile: ListCounselorResponse.Data.Schedule.Counselor)
        fun OnChoosePsikolog(data: ListCounselorResponse.Data.Schedule)
    }

    /**
     * Builds one category chip: a wrap-content TextView with the unselected background, added to
     * the given FlexboxLayout.
     */
    private fun addFlexLayout(context: Context, expert: String, fl: FlexboxLayout, isBold: Boolean = false) {
        val tv = TextView(context)
        tv.text = expert
        if (isBold) {
            tv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD))
        }
        tv.background = context.resources.getDrawable(R.drawable.unselected_rb)
        tv.setTextColor(context.resources.getColor(R.color.textColor))
        // The setTextAppearance(int) overload exists only from API 23. Older versions need the
        // variant that takes a Context.
        if (Build.VERSION.SDK_INT < 23) {
            tv.setTextAppearance(context, R.style.TextViewSmallOpenRegular)
        } else {
            tv.setTextAppearance(R.style.TextViewSmallOpenRegular)
        }
        val param = FlexboxLayout.LayoutParams(
            FlexboxLayout.LayoutParams.WRAP_CONTENT,
            FlexboxLayout.LayoutParams.WRAP_CONTENT
        )
        // Margins go only on the right and bottom, spacing chips apart as the flexbox wraps them.
        param.setMargins(
            0,
            0,
            context.resources.getDimension(R.dimen.margin_small).toInt(),
            context.resources.getDimension(R.dimen.margin_very_small).toInt()
        )
        tv.layoutParams = param
        tv.setPadding(
            context.resources.getDimension(R.dimen.margin_small).toInt(),
            context.resources.getDimension(R.dimen.margin_very_small).toInt(),
            context.resources.getDimension(R.dimen.margin_small).toInt(),
            context.resources.getDimension(R.dimen.margin_very_small).toInt()
        )
        fl.addView(tv)
    }

    /**
     * The dialog is not cancelable, so only the back button closes it. A transparent window
     * background lets the layout's own shape show.
     */
    private fun onReviewPressed(context: Context, title: String, desc: String) {
        val dialog = Dialog(context)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setCancelable(false)

        dialog.setContentView(R.layout.custom_psikolog)
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        val back = dialog.findViewById<LinearLayout>(R.id.backButton)
        dialog.findViewById<TextView>(R.id.tv_title).text = "Review Konselor"
        dialog.findViewById<TextView>(R.id.tv_reviewer).apply {
            visibility = View.VISIBLE
            text = title
        }
        dialog.findViewById<TextView>(R.id.tv_desc).apply {
            visibility = View.VISIBLE
            text = desc
        }

        back.setOnClickListener {
            dialog.dismiss()
        }

        dialog.show()
    }

    /**
     * Reuses the review dialog layout, but makes only the description visible and sets a fixed
     * message in place of review text.
     */
    private fun onBerjumpaPressed(context: Context) {
        val dialog = Dialog(context)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setCancelable(false)

        dialog.setContentView(R.layout.custom_psikolog)
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        val back = dialog.findViewById<LinearLayout>(R.id.backButton)
        dialog.findViewById<TextView>(R.id.tv_title).text = "Berjumpa lagi"
        dialog.findViewById<TextView>(R.id.tv_desc).apply {
            visibility = View.VISIBLE
            text = "Psikolog ini pernah membantumu pada sesi konseling beberapa waktu sebelumnya."
        }

        back.setOnClickListener {
            dialog.dismiss()
        }

        dialog.show()
    }
}
