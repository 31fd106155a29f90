/*
 * Turns a list of counseling package records into selectable cards in a RecyclerView. Each bind
 * fills the type badge, price and optional discount, then rebuilds a stack of description rows
 * inflated from item_pricing_desc. Tapping a card repaints every tracked card with the grey
 * border, marks the tapped one blue and passes the item to the listener given to the constructor.
 * selectedPackageCounseling is set from outside and read on each bind to decide which card is
 * drawn highlighted. The adapter itself never assigns it.
 */
package nozero.apps1.ui.counseling.adapter

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Shader
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.text.Html
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.webkit.WebSettings
import android.webkit.WebView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import nozero.apps1.R
import nozero.apps1.R.id as ViewIds
import nozero.apps1.data.model.counseling.PackageResponse
import nozero.apps1.databinding.ItemCounselingPackageBinding
import nozero.apps1.utils.Helper

/**
 * items is read by position in onBindViewHolder, and its size is the item count. mContext is used
 * to inflate the description rows and for the analytics calls. mOnClick receives card taps.
 */
class CounselingPackageAdapter(
    private val items: ArrayList<PackageResponse.Data>,
    val mContext: Context?,
    mOnClick: onClickListener
) : RecyclerView.Adapter<CounselingPackageAdapter.ViewHolder>() {

    /**
     * Called from a card's click handler only after the highlight has already moved to that card.
     */
    interface onClickListener {
        fun onClickItem(view: View, packageCounseling: PackageResponse.Data)
    }

    /**
     * Matched by id against each bound item. Null draws every card grey. Only bind reads this
     * field, so a change shows only after the affected items are bound again.
     */
    var selectedPackageCounseling: PackageResponse.Data? = null
    /**
     * Used by LayoutInflater.from for the description rows and, with !!, by the analytics calls in
     * the span click.
     */
    var context: Context? = mContext
    // Roots of every bound item, used to reset the highlight when another package is picked
    private var viewList: ArrayList<RelativeLayout> = ArrayList()
    /**
     * Nullable even though the constructor argument is not, so the click handler dereferences it
     * with !!.
     */
    private var onClick: onClickListener? = mOnClick

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // attachToRoot is false because RecyclerView attaches the item view itself.
        val binding = ItemCounselingPackageBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ViewHolder(binding)
    }

    override fun getItemCount(): Int  = items.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(items[position])
    }

    inner class ViewHolder(val itemBinding : ItemCounselingPackageBinding) : RecyclerView.ViewHolder(itemBinding.root) {
        fun bind(item: PackageResponse.Data) {
            // Holders are rebound many times, so the contains check keeps each root listed once.
            // Entries are only added, never removed.
            if (!viewList.contains(itemBinding.rvKonseling))
                viewList.add(itemBinding.rvKonseling)

            // The badge is made visible first because a recycled holder may still be GONE from an
            // earlier item with an unknown type.
            itemBinding.tvType.visibility = View.VISIBLE
            when(item.type) {
                "first-time" -> {
                    itemBinding.tvType.text = "For First Timer"
                }
                "best-value" -> {
                    itemBinding.tvType.text = "Best Value"
                }
                "best-seller" -> {
                    itemBinding.tvType.text = "Best Seller"
                }
                "recommended" -> {
                    itemBinding.tvType.text = "Recommended"
                }
                else -> {
                    itemBinding.tvType.visibility = View.GONE
                }
            }

            itemBinding.tvPackageName.text = item.name
            itemBinding.tvPrice.text = Helper.getFormatPrice(item.priceTotal)
            // For example, totalSession 4 gives "/4x Sesi".
            itemBinding.tvPriceSession.text = "/" + item.totalSession + "x Sesi"

            // Hidden by default so a recycled holder doesn't keep an earlier item's discount.
            itemBinding.lnDiskon.visibility = View.GONE
            if (item.priceCut != null) {
                // Only a strictly positive cut shows the struck-through initial price and the
                // discount label.
                if (item.priceCut != 0 && item.priceCut > 0) {
                    itemBinding.lnDiskon.visibility = View.VISIBLE
                    itemBinding.tvPrice2.text = Helper.getFormatPrice(item.initialPrice)
                    itemBinding.tvPrice2.paintFlags =
                        itemBinding.tvPrice2.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                    // Values above 100 are a fixed amount, otherwise a percentage
                    if (item.priceCut > 100) {
                        // For example, priceCut 50000 shows a formatted amount, while 20 or
                        // exactly 100 takes the percentage branch.
                        itemBinding.tvDiskon.text = "- " + Helper.getFormatPrice(item.priceCut)
                    } else {
                        itemBinding.tvDiskon.text = "- " + item.priceCut + "%"
                    }
                    itemBinding.tvDiskon.setTextColor(itemBinding.root.resources.getColor(R.color.colorAccentLight))
                    // The gradient width is measured from the label text just set, so it must be
                    // built after the text. It runs from colorAccentLight to colorAccent over the
                    // text height. CLAMP holds the end colours past the measured width.
                    val textShader: Shader = LinearGradient(
                        0f,
                        0f,
                        itemBinding.tvDiskon.paint.measureText(itemBinding.tvDiskon.text.toString()),
                        itemBinding.tvDiskon.textSize, intArrayOf(
                            itemBinding.root.resources.getColor(R.color.colorAccentLight),
                            itemBinding.root.resources.getColor(R.color.colorAccent)
                        ), floatArrayOf(0f, 1f), Shader.TileMode.CLAMP
                    )
                    itemBinding.tvDiskon.paint.shader = textShader
                }
            }

            // Rows are rebuilt on every bind. Without this, a recycled holder would append to the
            // previous item's rows.
            itemBinding.lnDescription.removeAllViews()
            // Inflated with no parent, so the row gets default layout params from addView.
            var viewDescription = LayoutInflater.from(context)
                .inflate(R.layout.item_pricing_desc, null)
            var tvDescription = viewDescription.findViewById<TextView>(ViewIds.tv_description)
            // An unmatched counselingType leaves this empty, and the row then shows no mode after
            // "melalui".
            var counselingType = ""
            when(item.counselingType) {
                "video" -> {counselingType = "vidcall"}
                "text" -> {counselingType = "chat"}
                "call" -> {counselingType = "call"}
            }
            tvDescription.text = Html.fromHtml("<b>" + item.totalSession + " sesi</b> konseling melalui <i>" + counselingType + "</i>")
            itemBinding.lnDescription.addView(viewDescription)

            viewDescription = LayoutInflater.from(context)
                .inflate(R.layout.item_pricing_desc, null)
            tvDescription = viewDescription.findViewById<TextView>(ViewIds.tv_description)
            tvDescription.text = Html.fromHtml("Durasi <b>" + item.duration + " menit/sesi</b>")
            itemBinding.lnDescription.addView(viewDescription)

            viewDescription = LayoutInflater.from(context)
                .inflate(R.layout.item_pricing_desc, null)
            tvDescription = viewDescription.findViewById<TextView>(ViewIds.tv_description)
            // A null cluster or an unmatched tier leaves the bold part empty.
            var tier = ""
            when(item.cluster?.tier) {
                "junior" -> {tier = "pengalaman di bawah 4 tahun"}
                "senior" -> {tier = "pengalaman di atas 4 tahun"}
            }
            tvDescription.text = Html.fromHtml("Konseling bersama psikolog dengan <b>$tier</b>")
            itemBinding.lnDescription.addView(viewDescription)

            viewDescription = LayoutInflater.from(context)
                .inflate(R.layout.item_pricing_desc, null)
            tvDescription = viewDescription.findViewById<TextView>(ViewIds.tv_description)
            // Show the validity in the largest whole unit: years, months, weeks, then days
            var stringExpired = ""
            // Integer division picks the unit. 400 days gives 1 Tahun; 90 gives 0 years and then 3
            // Bulan; 20 gives 2 Minggu; 5 gives 5 Hari. 360 days shows 12 Bulan, and 45 shows 1
            // Bulan.
            val expiredInYear = item.expiredDays!! / 365
            if (expiredInYear > 0)
                stringExpired = "Masa aktif paket berlaku <b>" + expiredInYear + " Tahun"
            else {
                val expiredInMonth = item.expiredDays!! / 30
                if (expiredInMonth > 0)
                    stringExpired = "Masa aktif paket berlaku <b>" + expiredInMonth + " Bulan"
                else {
                    val expiredInWeek = item.expiredDays!! / 7
                    if (expiredInWeek > 0)
                        stringExpired = "Masa aktif paket berlaku <b>" + expiredInWeek + " Minggu"
                    else stringExpired = "Masa aktif paket berlaku <b>" + item.expiredDays!! + " Hari"
                }
            }
            // The closing bold tag is added here once for whichever branch opened it.
            tvDescription.text = Html.fromHtml(stringExpired + "</b>")
            itemBinding.lnDescription.addView(viewDescription)

            // Premium packages add two extra rows after the validity row.
            if (item.category == "premium") {
                viewDescription = LayoutInflater.from(context)
                    .inflate(R.layout.item_pricing_desc, null)
                tvDescription = viewDescription.findViewById<TextView>(ViewIds.tv_description)
                tvDescription.text = Html.fromHtml("<b>+ 1 bulan akses premium</b> ke layanan <i>self-care</i> Calmly")
                itemBinding.lnDescription.addView(viewDescription)

                viewDescription = LayoutInflater.from(context)
                    .inflate(R.layout.item_pricing_desc, null)
                tvDescription = viewDescription.findViewById<TextView>(ViewIds.tv_description)
                tvDescription.text = Html.fromHtml("<i><b>Free follow-up</b></i> dari Psikolog setelah sesi konseling selesai")
                itemBinding.lnDescription.addView(viewDescription)
            }

            // Comparing with true treats null as false, so the row appears only when the flag is
            // explicitly set.
            if (item.changablePsycholog == true) {
                viewDescription = LayoutInflater.from(context)
                    .inflate(R.layout.item_pricing_desc, null)
                tvDescription = viewDescription.findViewById<TextView>(ViewIds.tv_description)
                val link = "Garansi ganti psikolog"
                val span = SpannableString(link)
                // Tapping the label logs two analytics events, then opens a dialog holding a web
                // view.
                val clickableSpan = object : ClickableSpan() {
                    override fun onClick(widget: View) {
                        Helper.logFirebaseEvent(context!!, "click_ask_ganti", "Click Ask Ganti")
                        Helper.sendAmplitude(context!!, eventName = "view_syarat_ganti_psikolog")
                        val dialog = Dialog(itemBinding.root.context)
                        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
                        // The dialog can't be cancelled by touch or the back key. The back button
                        // wired below is the only way to dismiss it.
                        dialog.setCancelable(false)
                        dialog.setContentView(R.layout.custom_dialog_webview)
                        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                        val myWebView: WebView = dialog.findViewById(ViewIds.webview) as WebView
                        myWebView.settings.javaScriptEnabled = true
                        // LOAD_NO_CACHE makes each opening fetch the page again rather than reuse
                        // a cached copy.
                        myWebView.settings.cacheMode = WebSettings.LOAD_NO_CACHE
                        myWebView.loadUrl("https://counseling-pages.example/gantipsikolog.html")

                        val back = dialog.findViewById<View>(ViewIds.backButton) as ImageView
                        back.setOnClickListener { dialog.dismiss() }

                        dialog.show()
                    }

                    // Draws the link bold in blue_pricing_dark without the default underline.
                    override fun updateDrawState(ds: TextPaint) {
                        super.updateDrawState(ds)
                        ds.typeface = Typeface.DEFAULT_BOLD
                        ds.color = itemBinding.root.resources.getColor(R.color.blue_pricing_dark)
                        ds.isUnderlineText = false
                    }
                }
                // The span covers the whole label, so any tap on the text triggers it.
                span.setSpan(clickableSpan, 0, link.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                tvDescription.text = span
                // A ClickableSpan receives taps only when the TextView uses LinkMovementMethod.
                tvDescription.movementMethod = LinkMovementMethod.getInstance()
                itemBinding.lnDescription.addView(viewDescription)
            }

            // The listener is replaced on every bind, so it captures the item currently bound to
            // this holder.
            itemView.setOnClickListener {
                // Every tracked card root is reset to grey, including cards off screen or
                // recycled, before the tapped card is marked blue.
                val iter = viewList.iterator()
                while (iter.hasNext()) {
                    val viewMain = iter.next()
                    val lnPackage = viewMain.findViewById<LinearLayout>(ViewIds.ln_counseling)
                    lnPackage.background = itemBinding.root.resources.getDrawable(R.drawable.rounded_border_grey)
                }
                itemBinding.lnCounseling.background = itemBinding.root.resources.getDrawable(R.drawable.rounded_border_blue_white)
                onClick!!.onClickItem(itemView, item)
            }

            // Restores the highlight on bind from selectedPackageCounseling. A recycled holder
            // would otherwise keep the border of whatever it showed before.
            if (selectedPackageCounseling != null) {
                if (item.id == selectedPackageCounseling!!.id)
                    itemBinding.lnCounseling.background = itemBinding.root.resources.getDrawable(R.drawable.rounded_border_blue_white)
                else itemBinding.lnCounseling.background = itemBinding.root.resources.getDrawable(R.drawable.rounded_border_grey)
            } else itemBinding.lnCounseling.background = itemBinding.root.resources.getDrawable(R.drawable.rounded_border_grey)
        }
    }
}
