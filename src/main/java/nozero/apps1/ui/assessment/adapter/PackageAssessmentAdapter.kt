/*
 * Feeds a RecyclerView with recommended packages, building each row's type badge, price,
 * description lines, tappable warranty and terms links and buy button in one bind pass. Rows whose
 * package type is "mindfull" take the meditation layout, and every other type takes the
 * counselling layout. The caller supplies the recommendations, a context and a click listener at
 * construction, and may fill listPaket with the user's current packages. listPaket is read on
 * every bind to decide whether the buy button stays enabled or is greyed out with an explanation.
 * Link taps open WebViewActivity with a page address and a chat flag.
 */
package nozero.apps1.ui.assessment.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.LayerDrawable
import android.text.Html
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.StyleSpan
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import nozero.apps1.R
import nozero.apps1.data.model.assessment.RecommendationAssessment
import nozero.apps1.data.model.view.UserPackage
import nozero.apps1.databinding.ItemPaketRekomendasiBinding
import nozero.apps1.ui.payment.WebViewActivity
import nozero.apps1.utils.Helper.Companion.getFormatPrice
import nozero.apps1.utils.Helper.Companion.isLog
import nozero.apps1.utils.Helper.Companion.logFirebaseEvent

class PackageAssessmentAdapter(
    private val items: List<RecommendationAssessment.Data>,
    val mContext: Context?,
    mOnClick: onClickListener
) :
    RecyclerView.Adapter<PackageAssessmentAdapter.ViewHolder>() {
    /**
     * The user's existing packages, checked on each bind. While it is empty every buy button stays
     * tappable. Because it is only read inside bind, filling it changes nothing on screen until
     * the rows are bound again.
     */
    var listPaket: MutableList<UserPackage> = java.util.ArrayList()
    /**
     * Used to inflate description rows and, through context!!, to log events in the link handlers,
     * so it must be non-null by the time a warranty or replacement link is tapped.
     */
    var context: Context? = mContext
    /**
     * Receives the row view and its recommendation when an enabled buy button is tapped. It is
     * dereferenced with !!, so a tap throws if it is null.
     */
    private var onClick: onClickListener? = mOnClick
    /**
     * Holds one row's binding. All row content is rebuilt from scratch in bind, because recycled
     * rows keep whatever the previous item left behind.
     */
    @SuppressLint("UseCompatLoadingForDrawables")
    inner class ViewHolder(val itemBinding: ItemPaketRekomendasiBinding) :
        RecyclerView.ViewHolder(itemBinding.root) {

        /**
         * Resets the reused row, fills the description rows for the item's type, wires the buy
         * button against listPaket and finally applies the tinted badge background and the title.
         * The order matters: views are cleared first so rows from a previous item do not pile up.
         */
        fun bind(item: RecommendationAssessment.Data) {
            itemBinding.tvAktif.visibility = View.GONE
            // A fresh drawable is loaded on every bind so the tint applied below belongs to this
            // row. It is attached to lnTipePaket only at the end of bind.
            val btnBeli: Drawable =
                itemBinding.root.getResources().getDrawable(R.drawable.bg_stroke_label)

            // The casts require bg_stroke_label to be a layer list with a gradient layer whose id
            // is bg_item. Any other resource shape throws ClassCastException here.
            val shape: LayerDrawable =
                btnBeli as LayerDrawable
            val backgroundShape: GradientDrawable =
                shape.findDrawableByLayerId(R.id.bg_item) as GradientDrawable

            // Recycled rows still hold the previous item's description lines, so they are all
            // removed before new ones are added.
            itemBinding.lnDescription.removeAllViews()

            // Only the exact string "mindfull" selects the meditation layout, and any other or
            // null type falls through to counselling.
            if (item.packageType == "mindfull") {
                backgroundShape.setTint(Color.parseColor("#82B973"))
                itemBinding.imgTipePaket.visibility = View.GONE
                itemBinding.tvTipePaket.setText("Meditasi")
                // Shows the total price over the period in months, for example priceTotal with
                // expiredDays 90 reads ".../3 bulan". The !! throws if the package or expiredDays
                // is null.
                itemBinding.tvPrice.setText(
                    getFormatPrice(item.`package`?.priceTotal) + "/" + item.`package`?.expiredDays!!.div(
                        30
                    ) + " bulan"
                )

                itemBinding.imgPaket.setImageResource(R.drawable.ic_recom_mindfull)

                var linearLayout: View = LayoutInflater.from(context)
                    .inflate(R.layout.item_pricing_desc, null)
                var tv_description: TextView =
                    linearLayout.findViewById<View>(R.id.tv_description) as TextView
                // The monthly price divides the total by the number of months when the period is
                // at least 30 days. For example, a total of 300000 over 90 days gives 100000.
                // Shorter periods show the total unchanged.
                tv_description.setText(
                    Html.fromHtml(
                        "Harga per bulan  <b>" + getFormatPrice(
                            if (item.`package`?.expiredDays!! >= 30) item.`package`?.priceTotal?.div(
                                (item.`package`?.expiredDays?.div(30))!!
                            ) else item.`package`?.priceTotal
                        ) + "</b>"
                    )
                )
                itemBinding.lnDescription.addView(linearLayout)


                // The warranty line is added only when warranty is explicitly true, and null
                // counts as false.
                if (item.`package`?.warranty == true) {
                    val spannableWarranty = object : ClickableSpan() {
                        override fun onClick(textView: View) {
                            if (isLog())
                                Log.e("tag", "======= ask button")

                            // The analytics event is recorded before the page opens, and context!!
                            // throws if the adapter was built without a context.
                            logFirebaseEvent(
                                context!!,
                                "click_ask_meditasi",
                                "Click Ask Meditasi"
                            )
                            // The page address and chat flag travel as extras to WebViewActivity.
                            // The activity is started from the row's own context rather than the
                            // adapter field.
                            val intent = Intent(context, WebViewActivity::class.java)
                            intent.putExtra("url", "https://pages.example/panduan.html")
                            intent.putExtra("chat", 1)
                            itemBinding.root.context.startActivity(intent)
                        }
                        override fun updateDrawState(tp: TextPaint) {
                            super.updateDrawState(tp)
                            tp.setTypeface(Typeface.DEFAULT_BOLD)
                            tp.color =
                                itemBinding.root.resources.getColor(R.color.colorPrimary)
                            tp.isUnderlineText = false
                        }
                    }
                    linearLayout = LayoutInflater.from(context)
                        .inflate(R.layout.item_pricing_desc, null)
                    tv_description = linearLayout.findViewById(R.id.tv_description)
                    val bolder = StyleSpan(Typeface.BOLD)
                    // "Garansi uang kembali" is 20 characters long, so the clickable span from
                    // length minus 20 to length covers the whole phrase.
                    val spannable = SpannableString("Garansi uang kembali")
                    spannable.setSpan(
                        bolder,
                        0,
                        spannable.length - 20,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    spannable.setSpan(
                        spannableWarranty,
                        spannable.length - 20,
                        spannable.length,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    tv_description.setText(spannable)
                    // LinkMovementMethod is what makes ClickableSpan respond to taps. Without it
                    // the text would only be styled.
                    tv_description.setMovementMethod(LinkMovementMethod.getInstance())
                    itemBinding.lnDescription.addView(linearLayout)
                }

                // The terms link is added to every meditation row, whatever the warranty flag
                // says.
                val spannable = object : ClickableSpan() {
                    override fun onClick(textView: View) {
                        val intent = Intent(context, WebViewActivity::class.java)
                        intent.putExtra("url", "https://pages.example/syaratlangganan.html")
                        intent.putExtra("chat", 1)
                        itemBinding.root.context.startActivity(intent)
                    }

                    override fun updateDrawState(tp: TextPaint) {
                        super.updateDrawState(tp)
                        tp.setTypeface(Typeface.DEFAULT_BOLD)
                        tp.color = itemBinding.root.resources.getColor(R.color.colorPrimary)
                        tp.isUnderlineText = false
                    }
                }
                val sSpannable = SpannableString(Html.fromHtml("Lihat Syarat & Ketentuan yang Berlaku"))

                // Only the first 24 characters of the sentence are made clickable, and the
                // remaining words stay plain text.
                sSpannable.setSpan(
                    spannable,
                    0,
                    24,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )

                val linearLayoutSsyarat: View = LayoutInflater.from(context)
                    .inflate(R.layout.item_pricing_desc, null)
                val tv_syaratketentuan: TextView =
                    linearLayoutSsyarat.findViewById<View>(R.id.tv_description) as TextView
                tv_syaratketentuan.setText(sSpannable)
                tv_syaratketentuan.setMovementMethod(LinkMovementMethod.getInstance())
                itemBinding.lnDescription.addView(linearLayoutSsyarat)

                // With no known user packages there is nothing to conflict with, so the buy button
                // forwards taps straight to onClick.
                if (listPaket.isEmpty()) {
                    itemBinding.btnPaket.setOnClickListener {
                        onClick!!.onClickItem(itemView, item)
                    }
                } else {
                    // A meditation purchase is blocked when the user holds a "meditasi" package
                    // with a subscription id, and that subscription is either active or changing
                    // or carries the id "xyz". Note that the list is matched on "meditasi" while
                    // the item itself was matched on "mindfull".
                    val isMeditasi = listPaket.filter {
                        it.packageType == "meditasi" && it.payment?.subscriptionId != null && (it.payment?.subscriptionStatus == "active" || it.payment?.subscriptionStatus == "change" || it.payment?.subscriptionId == "xyz")
                    }
                    if (isMeditasi.isNotEmpty()) {
                        // Blocking greys the button through its tint, shows tvAktif and removes
                        // the click listener, so taps do nothing.
                        itemBinding.btnPaket.backgroundTintList =
                            ContextCompat.getColorStateList(
                                itemBinding.root.context,
                                R.color.disableColor
                            )
                        itemBinding.tvAktif.visibility = View.VISIBLE
                        itemBinding.btnPaket.setOnClickListener(null)
                        // The same conditions plus status "pending" choose between the "will be
                        // active" and "active" wording of the notice.
                        val isMeditasiPending = listPaket.filter {
                            it.packageType == "meditasi" && it.status == "pending" && it.payment?.subscriptionId != null && (it.payment?.subscriptionStatus == "active" || it.payment?.subscriptionStatus == "change" || it.payment?.subscriptionId == "xyz")
                        }
                        var statuspending = if (isMeditasiPending.isNotEmpty()) "Paket akan Aktif Meditasi Langganan" else "Paket Aktif Meditasi Langganan"
                        itemBinding.tvAktif.setText("Saat ini kamu belum bisa membeli paket ini karena kamu sedang memiliki $statuspending")
                    }else{
                        itemBinding.btnPaket.setOnClickListener {
                            onClick!!.onClickItem(itemView, item)
                        }
                    }
                }
            } else {
                backgroundShape.setTint(Color.parseColor("#B375A5"))
                itemBinding.imgTipePaket.visibility = View.VISIBLE
                // The badge icon is the call icon for "cslcall", the video icon for "cslvideo",
                // and the chat icon for any other counselling type.
                if (item.packageType == "cslcall")
                    itemBinding.imgTipePaket.setImageResource(R.drawable.ic_call)
                else if (item.packageType == "cslvideo")
                    itemBinding.imgTipePaket.setImageResource(R.drawable.ic_video)
                else
                    itemBinding.imgTipePaket.setImageResource(R.drawable.ic_chat)

                itemBinding.tvTipePaket.setText("Konseling")
                // Counselling price is the total over the session count, for example "...&#47;4x
                // Sesi" when totalSession is 4. A null session count prints as "null".
                itemBinding.tvPrice.setText(
                    getFormatPrice(item.`package`?.priceTotal) + "/" + item.`package`?.totalSession + "x Sesi"
                )
                itemBinding.imgPaket.setImageResource(R.drawable.ic_recom_konseling)
                val linearLayout = LayoutInflater.from(context)
                    .inflate(R.layout.item_pricing_desc, null)
                var tv_description: TextView =
                    linearLayout.findViewById<View>(R.id.tv_description) as TextView
                tv_description.setText(
                    Html.fromHtml(
                        "Durasi per sesi <b>" + item.`package`?.duration + " Menit</b>"
                    )
                )
                itemBinding.lnDescription.addView(linearLayout)
                // Each semicolon-separated part becomes its own trimmed description row. An empty
                // part, as in "a;;b", still produces a blank row.
                if (item.`package`?.description != null) {
                    val list = item.`package`?.description!!.split(";")
                    for (i in list) {
                        val linearLayout = LayoutInflater.from(context)
                            .inflate(R.layout.item_pricing_desc, null)
                        var tv_description: TextView =
                            linearLayout.findViewById<View>(R.id.tv_description) as TextView
                        val sSpannable = SpannableString(i.trim())

                        if (isLog())
                            Log.e(
                                "tag",
                                "========== noted: paket lebih hemat dibanding ${
                                    sSpannable.indexOf("Paket lebih hemat")
                                }" +
                                        "======${sSpannable.indexOf("dibanding")}" +
                                        "======${sSpannable}"
                            )

                        // This span has an empty onClick and exists only to draw the highlighted
                        // price in bold primary color. These rows get no movement method, so they
                        // do not react to taps.
                        val sspannableHighlight =
                            object : ClickableSpan() {
                                override fun onClick(textView: View) {
                                }

                                override fun updateDrawState(tp: TextPaint) {
                                    super.updateDrawState(tp)
                                    tp.setTypeface(Typeface.DEFAULT_BOLD)
                                    tp.color =
                                        itemBinding.root.resources.getColor(R.color.colorPrimary)
                                    tp.isUnderlineText = false
                                }
                            }
                        // The highlight must match the description text exactly, as the formatted
                        // highlight price followed by "/1x sesi". Only its first occurrence is
                        // styled, and a description without it is left plain.
                        val price =
                            getFormatPrice(item.`package`?.highlightPrice) + "/1x sesi"
                        if (sSpannable.indexOf(price) >= 0) {
                            if (isLog())
                                Log.e(
                                    "tag",
                                    "======= noted: pricehighlith $price=====${
                                        sSpannable.indexOf(
                                            price
                                        )
                                    }" +
                                            "======${sSpannable.indexOf(price)}${price.length}"
                                )
                            sSpannable.setSpan(
                                sspannableHighlight,
                                sSpannable.indexOf(price),
                                sSpannable.indexOf(price) + price.length,
                                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                            )
                        }
                        tv_description.setText(sSpannable)
                        tv_description.setText(sSpannable)
                        itemBinding.lnDescription.addView(linearLayout)
                    }
                }
                if (isLog())
                    Log.e("tag", "======== desc ${item.`package`?.description}")

                // Builds the validity row, with or without the money-back warranty link.
                val linearLayoutduration = LayoutInflater.from(context)
                    .inflate(R.layout.item_pricing_desc, null)
                tv_description =
                    linearLayoutduration.findViewById<View>(R.id.tv_description) as TextView


                var priceDuration: String
                if (isLog())
                    Log.e(
                        "tag",
                        "======== type ${item.`package`?.expiredDays!!.div(30)}" +
                                "=======${item.`package`?.expiredDays!!.div(365)}"
                    )
                // Pick the largest whole unit (years, months, weeks) for the validity period
                var type = item.`package`?.expiredDays!!.div(365)
                // Examples: 730 days gives "2 tahun", 60 days gives 0 years and then "2 bulan", 14
                // days falls through to "2 minggu", and 5 days prints "5 Hari".
                if (type > 0) {
                    priceDuration = "Berlaku <b>" + type + " tahun"
                } else {
                    type = item.`package`?.expiredDays!!.div(30)
                    if (type > 0) {
                        priceDuration = "Berlaku <b>" + type + " bulan"
                    } else {
                        type = item.`package`?.expiredDays!!.div(7)
                        if (type > 0) {
                            priceDuration = "Berlaku <b>" + type + " minggu"
                        } else {
                            priceDuration =
                                "Berlaku <b>" + item.`package`?.expiredDays + " Hari"
                        }
                    }
                }
                // The closing tag pairs with the "<b>" opened in every branch above, so the unit
                // is bold when the text is parsed as HTML.
                priceDuration += "</b>"


                if (item.`package`?.warranty == true) {
                    val spannable = object : ClickableSpan() {
                        override fun onClick(textView: View) {
                            logFirebaseEvent(
                                context!!,
                                "click_ask_garansi",
                                "Click Ask Garansi"
                            )
                            val intent = Intent(context, WebViewActivity::class.java)
                            intent.putExtra("url", "https://pages.example/garansi.html")
                            intent.putExtra("chat", 1)
                            itemBinding.root.context.startActivity(intent)
                        }

                        override fun updateDrawState(tp: TextPaint) {
                            super.updateDrawState(tp)
                            tp.setTypeface(Typeface.DEFAULT_BOLD)
                            tp.color =
                                itemBinding.root.resources.getColor(R.color.colorPrimary)
                            tp.isUnderlineText = false
                        }
                    }
                    val bolder = StyleSpan(Typeface.BOLD)

                    // The tags are stripped because SpannableString takes plain text, and the bold
                    // is reapplied as a span. A suffix of " + Garansi uang kembali" (23
                    // characters) is appended.
                    val spannable2 =
                        SpannableString(priceDuration.replace("<b>", "").replace("</b>", "") + " + Garansi uang kembali")
                    // For 60 days the text is "Berlaku 2 bulan + Garansi uang kembali" with length
                    // 38. Bold runs from 8, just after "Berlaku ", to 16, covering "2 bulan ". The
                    // link runs from 17 to 38, covering " Garansi uang kembali", and the "+"
                    // belongs to neither span.
                    spannable2.setSpan(
                        bolder,
                        8,
                        spannable2.length - 22,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    spannable2.setSpan(
                        spannable,
                        spannable2.length - 21,
                        spannable2.length,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    tv_description.setText(spannable2)
                    tv_description.setMovementMethod(LinkMovementMethod.getInstance())
                } else {
                    // Without a warranty the tagged string is parsed as HTML, so the bold comes
                    // from the markup instead.
                    tv_description.setText(Html.fromHtml(priceDuration))
                }
                itemBinding.lnDescription.addView(linearLayoutduration)

                // The psychologist-replacement line appears only when changablePsycholog is
                // explicitly true, and its whole text is one link.
                if (item.`package`?.changablePsycholog == true) {
                    val linearLayout = LayoutInflater.from(context)
                        .inflate(R.layout.item_pricing_desc, null)
                    var tv_description: TextView =
                        linearLayout.findViewById<View>(R.id.tv_description) as TextView

                    val spannable = object : ClickableSpan() {
                        override fun onClick(textView: View) {
                            logFirebaseEvent(
                                context!!,
                                "click_ask_ganti",
                                "Click Ask Ganti"
                            )
                            val intent = Intent(context, WebViewActivity::class.java)
                            intent.putExtra("url", "https://pages.example/garansi2.html")
                            intent.putExtra("chat", 1)
                            itemBinding.root.context.startActivity(intent)
                        }

                        override fun updateDrawState(tp: TextPaint) {
                            super.updateDrawState(tp)
                            tp.setTypeface(Typeface.DEFAULT_BOLD)
                            tp.color =
                                itemBinding.root.resources.getColor(R.color.colorPrimary)
                            tp.isUnderlineText = false
                        }
                    }

                    val spannable2 =
                        SpannableString("Garansi ganti psikolog")
                    spannable2.setSpan(
                        spannable,
                        0,
                        spannable2.length,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    tv_description.setText(spannable2)
                    tv_description.setMovementMethod(LinkMovementMethod.getInstance())
                    itemBinding.lnDescription.addView(linearLayout)
                }

                // Same rule as for meditation: with no known user packages the button is always
                // enabled.
                if (listPaket.isEmpty()) {
                    itemBinding.btnPaket.setOnClickListener {
                        onClick!!.onClickItem(itemView, item)
                    }
                } else {
                    // Any instant package the user holds blocks every counselling recommendation.
                    var isExixtInstan =
                        listPaket.filter { it.`package`?.isInstant == true }.isNotEmpty()
                    // A non-meditation, non-instant package the user holds blocks only non-instant
                    // recommendations, so an instant item stays buyable in that case. The !! on
                    // the item's isInstant throws when it is null.
                    var isExixtKonseling =
                        listPaket.filter { it.packageType != "meditasi" && it.`package`?.isInstant == false }
                            .isNotEmpty()
                    Log.e(
                        "tag",
                        "====== noted: adapter $isExixtInstan=====${isExixtKonseling}====${item.`package`?.isInstant}"
                    )
                    if (isExixtInstan || (isExixtKonseling && !item.`package`?.isInstant!!)) {
                        itemBinding.btnPaket.backgroundTintList =
                            ContextCompat.getColorStateList(
                                itemBinding.root.context,
                                R.color.disableColor
                            )
                        itemBinding.tvAktif.setText("Saat ini kamu belum bisa membeli paket ini karena kamu sedang memiliki Paket Konseling Aktif")
                        itemBinding.tvAktif.visibility = View.VISIBLE
                        itemBinding.btnPaket.setOnClickListener(null)
                    } else {
                        itemBinding.btnPaket.setOnClickListener {
                            onClick!!.onClickItem(itemView, item)
                        }
                    }
                }
            }
            // The tinted layer drawable from the start of bind is attached only now, after the
            // branch has chosen its tint.
            itemBinding.lnTipePaket.setBackground(shape)
            // Instant packages always show the fixed title "Konseling Instan" and ignore the
            // package's own name.
            if (item.`package`?.isInstant == true)
                itemBinding.tvName.setText("Konseling Instan")
            else
                itemBinding.tvName.setText(item.`package`?.name)
        }

    }


    /**
     * Row count follows the list passed at construction. listPaket does not affect it.
     */
    override fun getItemCount(): Int = items.size

    /**
     * Every visual decision is made in bind, so binding just hands over the item at this position.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(items[position])
    }

    /**
     * Each row is inflated from ItemPaketRekomendasiBinding without attaching to the parent, which
     * RecyclerView does itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater: LayoutInflater = LayoutInflater.from(parent.context)
        val binding: ItemPaketRekomendasiBinding =
            ItemPaketRekomendasiBinding.inflate(inflater, parent, false)
        return ViewHolder(binding)
    }

    /**
     * Implemented by the screen using this adapter to act on a tapped buy button that was left
     * enabled.
     */
    interface onClickListener {
        fun onClickItem(view: View, result: RecommendationAssessment.Data)
    }
}
