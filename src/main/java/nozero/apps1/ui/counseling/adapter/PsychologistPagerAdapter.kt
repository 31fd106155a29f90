/*
 * Feeds a RecyclerView with psychologist profile cards, using one layout for every row. bind fills
 * in the photo, name, SIPP line, expertise chips, a review carousel and the action buttons. Review
 * paging state lives in the adapter-wide indexReview, which the before/after buttons change and
 * changeReview clamps and draws. Taps on the expertise area, review box and repeat icon log an
 * event through Helper.sendAmplitude, then open one of three dialogs built on the custom_psikolog
 * layout. Profile and choose-button taps, and the type of the first bound row, go to the Onclick
 * listener, which must be set before any row is bound.
 */
package nozero.apps1.ui.counseling.adapter

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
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
import nozero.apps1.data.model.counseling.PsychologistProfile
import nozero.apps1.utils.Helper

/**
 * Holds the Activity so that analytics calls made from click handlers have it; views and dialogs
 * use each row's own context.
 */
class PsychologistPagerAdapter(val activity: Activity) : RecyclerView.Adapter<PsychologistPagerAdapter.RecyclerViewHolder>(){
    /**
     * Rows shown; getItemCount and bind read it directly, so callers must notify the adapter after
     * changing it.
     */
    var listPsychologist = arrayListOf<PsychologistProfile>()
    /**
     * Required by bind: it is dereferenced with !! on the first bind and in the profile and
     * choose-button clicks.
     */
    var onclickListener: Onclick? = null
    /**
     * One review index for the whole adapter, not per row: every row's carousel reads and moves
     * this value, and changeReview clamps it to the list it is drawing.
     */
    private var indexReview = 0
    /**
     * Becomes true after the first bind has passed its type to setSelectedJenis, and nothing here
     * sets it back.
     */
    private var setJenis = false

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerViewHolder {
        // The view type is a layout resource id (see getItemViewType), so it is inflated directly.
        val itemView = LayoutInflater.from(parent.context).inflate(viewType, parent, false)
        return RecyclerViewHolder(itemView)
    }

    override fun getItemCount(): Int = listPsychologist.size

    /**
     * Every row uses the same layout; returning its id lets onCreateViewHolder inflate it without
     * a mapping.
     */
    override fun getItemViewType(position: Int): Int {
        return R.layout.item_recom_psychologist
    }

    override fun onBindViewHolder(holder: RecyclerViewHolder, position: Int) {
        holder.bind(position)
    }

    /**
     * Inner so that bind can reach the list, indexReview and the adapter's dialog helpers.
     */
    inner class RecyclerViewHolder(val item: View) : RecyclerView.ViewHolder(item) {
        @SuppressLint("SetTextI18n")
        fun bind(position: Int) {
            if (Helper.isLog()) Log.e("tag", "====== noted: psikolog " + listPsychologist[position].toString())
            val profile = listPsychologist[position]

            val img = item.findViewById<CircleImageView>(R.id.img_profile)
            Glide.with(item.context).load(profile.link).into(img)

            val name = item.findViewById<TextView>(R.id.tv_name)
            name.text = profile.name

            // Type defaults to "s2" unless the profile detail has a type; any other value takes
            // the "s1" branch in the labels and analytics below.
            var selectedJenis = "s2"
            val sipp = item.findViewById<TextView>(R.id.tv_sipp)
            // Reset first because a recycled view may still hold a previous profile's number.
            sipp.text = "SIPP : "

            if (profile.psikologDetail != null) {
                profile.psikologDetail?.noSIPP?.let { sipp.text = "SIPP : $it" }
                if (profile.psikologDetail?.type!= null) {
                    selectedJenis = profile.psikologDetail?.type!!
                }
            }

            val expertList = arrayListOf<String>()

            // The !! throws if the category list is null. An entry that throws is logged and
            // skipped, while a null category name is added as the text "null".
            profile.psikologCategory!!.let {
                for (i in 0 until it.size) {
                    try {
                        expertList.add(it[i].konselingCategory?.name.toString())
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
            // Shows at most five chips; for example, seven names give five chips plus a "+2
            // Lainnya" chip, and three names give three chips and no extra.
            var maxList = 5
            if (expertList.size <= maxList) maxList = expertList.size

            val layout = item.findViewById<FlexboxLayout>(R.id.fl_expertise)
            // Clears the chips left from an earlier bind of a recycled view before adding new ones.
            layout.removeAllViews()
            for (i in 0 until maxList) {
                addFlexLayout(item.context, expertList[i], layout)
                // The overflow chip is added after the last regular chip so that it lands at the
                // end of the flex row.
                if (i == maxList - 1)
                    if (expertList.size > 5){
                        val size = "+${expertList.size - 5} Lainnya"
                        addFlexLayout(item.context, size, layout)
                    }
            }

            val reviewArr = profile.psychologReviews
            val before = item.findViewById<ImageView>(R.id.img_before)
            val after = item.findViewById<ImageView>(R.id.img_after)
            val tvReviewer = item.findViewById<TextView>(R.id.tv_reviewer)
            val tvDesc = item.findViewById<TextView>(R.id.tv_desc)
            val btnBefore = item.findViewById<LinearLayout>(R.id.btn_before)
            val btnAfter = item.findViewById<LinearLayout>(R.id.btn_after)
            // Throws when the review list is null. With two or more reviews the arrows page
            // through the shared indexReview; with one, the text is drawn but both arrows stay
            // disabled.
            if (reviewArr?.size!! > 1) {

                btnBefore.setOnClickListener {
                    // Moves only within bounds; changeReview then redraws the text and arrow
                    // tints.
                    if (indexReview > 0) {
                        indexReview--
                        changeReview(item.context, before, after, reviewArr, tvReviewer, tvDesc)
                    }
                }
                btnAfter.setOnClickListener {
                    if (indexReview < reviewArr.size - 1) {
                        indexReview++
                        changeReview(item.context, before, after, reviewArr, tvReviewer, tvDesc)
                    }
                }
                // Draws the current review right away, so a row bound while indexReview is 2 shows
                // its third review, or its last one if it has fewer.
                changeReview(item.context, before, after, reviewArr, tvReviewer, tvDesc)
            } else {
                // Removes listeners that a recycled view may keep from a row that had several
                // reviews.
                btnBefore.setOnClickListener(null)
                btnAfter.setOnClickListener(null)
                tvReviewer.text = ""
                tvDesc.text = ""
                before.backgroundTintList = ContextCompat.getColorStateList(
                        item.context,
                        R.color.disableColor
                )
                after.backgroundTintList = ContextCompat.getColorStateList(
                        item.context,
                        R.color.disableColor
                )
                // changeReview tints both arrows primary, then disables both, because for a single
                // review index 0 is also the last index.
                if (reviewArr.size == 1) {
                    changeReview(item.context, before, after, reviewArr, tvReviewer, tvDesc)
                }
            }

            // Reacts only when there are more than five names; the dialog lists the ones not shown
            // as chips, so with seven names it shows the sixth and seventh.
            layout.setOnClickListener {
                if (expertList.size > 5){
                    val list = arrayListOf<String>()
                    for (i in 5 until expertList.size){
                        list.add(expertList[i])
                    }

                    if (selectedJenis == "s2"){
                        Helper.sendAmplitude(activity, "click_expertise", "source",
                                "psikolog_type", "rekomendasi_utama", "s2")
                    }else{
                        Helper.sendAmplitude(activity, "click_expertise", "source",
                                "psikolog_type", "rekomendasi_utama", "s1")
                    }
                    onExpertisePressed(item.context, list)
                }

            }

            val lnReview = item.findViewById<LinearLayout>(R.id.ln_review)
            lnReview.setOnClickListener {
                // Guards against an index that another row left past this list's end; for example,
                // indexReview 3 on a two-review list does nothing.
                if (indexReview < reviewArr.size && reviewArr.isNotEmpty()){
                    if (selectedJenis == "s2"){
                        Helper.sendAmplitude(activity, "click_review", "source",
                                "psikolog_type", "rekomendasi_utama", "s2")
                    }else{
                        Helper.sendAmplitude(activity, "click_review", "source",
                                "psikolog_type", "rekomendasi_utama", "s1")
                    }
                    val review = reviewArr[indexReview]
                    // The dialog title uses the same name-and-age text as the card.
                    onReviewPressed(item.context, "${review.name}, ${review.age} tahun", review.review.toString())
                }
            }

            val icBerjumpa = item.findViewById<ImageView>(R.id.img_repeat)
            icBerjumpa.visibility = View.GONE
            // Visible whenever the review list exists, even if it is empty.
            if (profile.psychologReviews?.size != null) icBerjumpa.visibility = View.VISIBLE
            icBerjumpa.setOnClickListener {
                if (selectedJenis == "s2"){
                    Helper.sendAmplitude(activity, "view_label_berjumpa_lagi", "source",
                            "psikolog_type", "rekomendasi_utama", "s2")
                }else{
                    Helper.sendAmplitude(activity, "view_label_berjumpa_lagi", "source",
                            "psikolog_type", "rekomendasi_utama", "s1")
                }
                onBerjumpaPressed(item.context)
            }

            val lnProfile = item.findViewById<LinearLayout>(R.id.ln_psikolog)
            lnProfile.setOnClickListener {
                // Uses the position captured at bind time, so the profile passed is whatever sits
                // at that index in the list when tapped.
                onclickListener!!.OnClickProfile(listPsychologist[position])
            }

            val btnPsikolog = item.findViewById<Button>(R.id.btn_lanjut)
            if (selectedJenis == "s2"){
                btnPsikolog.text = "Pilih Psikolog"
            }else{
                btnPsikolog.text = "Pilih Konselor"
                // For non-"s2" types this label replaces the SIPP line, overriding the number set
                // above.
                sipp.text = "Konselor"
            }
            // Report the type of the first bound item only once
            if (!setJenis){
                onclickListener!!.setSelectedJenis(selectedJenis)
                setJenis = true
            }
            btnPsikolog.setOnClickListener {
                onclickListener!!.OnClickPsikolog(listPsychologist[position])
            }
        }
    }
    /**
     * Both arrows start primary-coloured and the ends are then greyed: index 0 disables the before
     * arrow, and the last index disables the after arrow.
     */
    private fun changeReview(context: Context, before: ImageView, after: ImageView, reviewArr: List<PsychologistProfile.PsychologReview>?, tvReviewer: TextView, tvDesc: TextView) {
        before.backgroundTintList = ContextCompat.getColorStateList(
                context,
                R.color.colorPrimary
        )
        after.backgroundTintList = ContextCompat.getColorStateList(
                context,
                R.color.colorPrimary
        )

        // Clamps into 0..size-1; for example, index 4 with three reviews becomes 2. For an empty
        // list the upper bound is -1, and coerceAtLeast lifts the index back to 0.
        indexReview = indexReview.coerceAtMost(reviewArr!!.size - 1).coerceAtLeast(0)
        if (indexReview == 0) {
            before.backgroundTintList = ContextCompat.getColorStateList(
                    context,
                    R.color.disableColor
            )
        }
        // Throws if reviewArr is null.
        if (indexReview == reviewArr!!.size - 1) {
            after.backgroundTintList = ContextCompat.getColorStateList(
                    context,
                    R.color.disableColor
            )
        }
        // Skips the text for an empty list, where index 0 would be out of range.
        if (reviewArr.size > 0) {
            val review = reviewArr[indexReview]
            tvReviewer.text = "${review.name}, ${review.age} tahun"
            tvDesc.text = review.review
        }
    }

    /**
     * Builds one chip as a TextView with the chip background, primary text colour and small style,
     * then appends it to the flex layout.
     */
    private fun addFlexLayout(context: Context, expert: String, fl: FlexboxLayout){
        val tv = TextView(context)
        tv.text = expert
        tv.background = context.resources.getDrawable(R.drawable.bg_emosi)
        tv.setTextColor(context.resources.getColor(R.color.colorPrimary))
        // The setTextAppearance overload that takes a context is the only one before API 23; later
        // versions use the single-argument form.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            tv.setTextAppearance(context, R.style.TextViewSmallOpenRegular)
        } else {
            tv.setTextAppearance(R.style.TextViewSmallOpenRegular)
        }

        val layoutParams = FlexboxLayout.LayoutParams(
                FlexboxLayout.LayoutParams.WRAP_CONTENT,
                FlexboxLayout.LayoutParams.WRAP_CONTENT
        )

        // Sets right and bottom margins only, so chips keep apart as they wrap; padding uses the
        // same dimension on all four sides.
        layoutParams.setMargins(0,0, context.resources.getDimension(R.dimen.margin_very_small).toInt(),context.resources.getDimension(R.dimen.margin_very_small).toInt())
        tv.layoutParams = layoutParams
        tv.setPadding(
                context.resources.getDimension(R.dimen.margin_very_small).toInt(),
                context.resources.getDimension(R.dimen.margin_very_small).toInt(),
                context.resources.getDimension(R.dimen.margin_very_small).toInt(),
                context.resources.getDimension(R.dimen.margin_very_small).toInt()
        )

        fl.addView(tv)
    }

    /**
     * Shows a fixed-text info dialog; setCancelable(false) leaves the back button inside the
     * layout as the only way to close it.
     */
    private fun onBerjumpaPressed(context: Context) {
        val dialog = Dialog(context)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setCancelable(false)
        dialog.setContentView(R.layout.custom_psikolog)

        val window: Window = dialog.window!!
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        val tvTitle = dialog.findViewById<TextView>(R.id.tv_title)
        tvTitle.text = "Berjumpa lagi"

        val setLayout = dialog.findViewById<LinearLayout>(R.id.backButton)

        val tvReview = dialog.findViewById<TextView>(R.id.tv_desc)
        tvReview.visibility = View.VISIBLE
        tvReview.text = "Psikolog ini pernah membantumu pada sesi konseling beberapa waktu sebelumnya."

        setLayout.setOnClickListener {
            dialog.dismiss()
        }
        dialog.show()
    }

    /**
     * Reuses the shared dialog layout and also reveals the reviewer line, which the repeat dialog
     * does not touch.
     */
    private fun onReviewPressed(context: Context, title: String, desc: String) {
        val dialog = Dialog(context)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setCancelable(false)
        dialog.setContentView(R.layout.custom_psikolog)

        val window: Window = dialog.window!!
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        val tvTitle = dialog.findViewById<TextView>(R.id.tv_title)
        tvTitle.text = "Review Psikolog"

        val setLayout = dialog.findViewById<LinearLayout>(R.id.backButton)

        val tvReviewer = dialog.findViewById<TextView>(R.id.tv_reviewer)
        tvReviewer.visibility = View.VISIBLE
        tvReviewer.text = title

        val tvReview = dialog.findViewById<TextView>(R.id.tv_desc)
        tvReview.visibility = View.VISIBLE
        tvReview.text = desc

        setLayout.setOnClickListener {
            dialog.dismiss()
        }
        dialog.show()
    }

    /**
     * Each name is inflated from item_kota and appended to ln_body in list order; with a null
     * parent, the rows get ln_body's default layout params.
     */
    private fun onExpertisePressed(context: Context, expertList: ArrayList<String>){
        val dialog = Dialog(context)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setCancelable(false)
        dialog.setContentView(R.layout.custom_psikolog)

        val window: Window = dialog.window!!
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        val tvTitle = dialog.findViewById<TextView>(R.id.tv_title)
        tvTitle.text = "Expertise Lainnya"

        dialog.findViewById<LinearLayout>(R.id.backButton).setOnClickListener { dialog.dismiss() }

        val layout: LinearLayout = dialog.findViewById<View>(R.id.ln_body) as LinearLayout
        for (s in expertList){
            val v: View = LayoutInflater.from(context).inflate(R.layout.item_kota, null)
            val tv: TextView = v.findViewById<View>(R.id.tv_nama) as TextView
            tv.text = s
            layout.addView(v)
        }

        dialog.show()
    }

    /**
     * Implemented by the host; bind calls setSelectedJenis once and the other two methods on taps.
     */
    interface Onclick {
        fun OnClickProfile(profile: PsychologistProfile)
        fun OnClickPsikolog(profile: PsychologistProfile)
        fun setSelectedJenis(jenis: String)
    }
}
