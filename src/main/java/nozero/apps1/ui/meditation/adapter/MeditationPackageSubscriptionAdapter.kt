/*
 * Renders a RecyclerView list of subscription packages in which one row at a time is shown as
 * selected. Each bind fills in the prices, the discount badge and two spannable detail lines, then
 * applies light or dark colours from isDark. Selection rests on two pieces of shared state:
 * selectedItem holds the chosen package id, and viewList holds every row layout bound so far.
 * Because of that list, a click can repaint every row grey and the clicked one blue before the
 * listener is told. Set isDark before rows are bound, since every colour and border is read from
 * it during bind and on click.
 */
package nozero.apps1.ui.meditation.adapter

import android.content.Context
import android.content.Intent
import android.graphics.Paint
import android.graphics.Typeface
import android.text.Html
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RelativeLayout

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import nozero.apps1.R
import nozero.apps1.data.model.packages.DataPackageAll
import nozero.apps1.databinding.ItemPricingPaketBinding
import nozero.apps1.ui.payment.WebViewActivity
import nozero.apps1.utils.Helper

/**
 * Takes the packages to show, a context used when starting the help web pages, and the listener
 * told about each row click; the list is only read by position here and never changed.
 */
class MeditationPackageSubscriptionAdapter(
    private val items: List<DataPackageAll>,
    val mContext: Context?, mOnClick: onClickListener
) :
    RecyclerView.Adapter<MeditationPackageSubscriptionAdapter.ViewHolder>() {

    private var onClick: onClickListener? = null
    /**
     * Id of the chosen package, not its adapter position; -1 means nothing is chosen yet, which
     * makes the row bound at position 0 select itself.
     */
    private var selectedItem: Int = -1
    var context: Context? = null

    /**
     * Picks dark or light drawables and colours; it is read at bind and click time, so a change
     * shows only on rows bound or clicked afterwards.
     */
    var isDark = false
    /**
     * Every row layout bound so far, each kept once; a click walks this list to reset all borders,
     * including rows whose holders have been recycled for other items.
     */
    private var viewList: ArrayList<RelativeLayout> = ArrayList()

    init {
        onClick = mOnClick
        context = mContext
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemPricingPaketBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = items[position]
        holder.bind(item)
    }

    inner class ViewHolder(val itemBinding: ItemPricingPaketBinding)
        : RecyclerView.ViewHolder(itemBinding.getRoot()) {
        /**
         * Binds one package into this row in a fixed order: click handler, prices, detail text,
         * terms link, auto-selection, then theme colours, so the theme step can see the
         * selectedItem set by an auto-click.
         */
        fun bind(item: DataPackageAll) {

            // Registers this holder's layout once so later clicks can repaint it; a recycled
            // holder is already in the list and is not added again.
            if (!viewList.contains(itemBinding.rvMeditation)) {
                viewList.add(itemBinding.rvMeditation)
            }

            // On click, every known row first gets the unselected border, then this row gets the
            // selected one, then the listener runs and the id is stored; item.id must be non-null
            // or the !! throws.
            itemView.setOnClickListener(View.OnClickListener { view ->
                for (row in viewList) {
                    val lnMeditation = row.findViewById<LinearLayout>(R.id.ln_meditation)
                    if (isDark) {
                        lnMeditation.background = itemBinding.getRoot().resources.getDrawable(R.drawable.rounded_border_dark)
                    } else {
                        lnMeditation.background = itemBinding.getRoot().resources.getDrawable(R.drawable.bg_meditation_pricing_rounded_border_grey)
                    }
                }

                if (isDark) {
                    itemBinding.lnMeditation.background = itemBinding.getRoot()
                        .getResources().getDrawable(R.drawable.rounded_border_dark_selected)
                } else {
                    itemBinding.lnMeditation.background = itemBinding.getRoot()
                        .getResources().getDrawable(R.drawable.bg_meditation_pricing_rounded_border_blue)
                }

                onClick?.onClickItemPackageSubscription(itemView, item)
                selectedItem = item.id!!
            })

            // Discount case: a priceCut of 20 shows the badge "Hemat 20%" and the final priceTotal
            // in tvPrice2; when initialPrice is above zero, the original price also appears struck
            // through in tvPrice. A null or zero priceCut hides both the badge and tvPrice.
            if (item.priceCut != null && item.priceCut!!.toInt() != 0) {
                itemBinding.tvHemat.visibility = View.VISIBLE
                itemBinding.tvPrice.visibility = View.VISIBLE
                itemBinding.tvHemat.text = "Hemat " + item.priceCut + "%"
                itemBinding.tvPrice2.text = Helper.getFormatPrice(item.priceTotal)
                if (item.initialPrice > 0) {
                    itemBinding.tvPrice.text = Helper.getFormatPrice(item.initialPrice)
                    // The strike-through flag is OR-ed into the existing paint flags so that other
                    // flags on the view stay set.
                    itemBinding.tvPrice.setPaintFlags(
                        itemBinding.tvPrice.getPaintFlags() or Paint.STRIKE_THRU_TEXT_FLAG
                    )
                } else {
                    itemBinding.tvPrice.text = ""
                }
            } else {
                itemBinding.tvHemat.visibility = View.GONE
                itemBinding.tvPrice.visibility = View.GONE
                itemBinding.tvPrice2.text = Helper.getFormatPrice(item.priceTotal)
            }
            itemBinding.tvPeriod.text = item.name
            itemBinding.tvDetail.text = ""
            // Formatted highlight price, used only to find and bold the price inside the
            // description.
            val price = Helper.getFormatPrice(item.highlightPrice)
            val menu = "• " + item.description
            // Packages with a warranty get the money-back phrase appended, and tapping that phrase
            // opens the help page.
            if (item.warranty == true) {
                // Tapping the phrase logs an analytics event and opens WebViewActivity on the
                // guide page with chat set to 1; it needs context to be non-null.
                val clickableSpan = object : ClickableSpan() {
                    override fun onClick(widget: View) {
                        // Handle the click event here
                        if (Helper.isLog())
                            Log.e("tag", "======= ask button")

                        Helper.logFirebaseEvent(context!!, "click_ask_meditasi", "Click Ask Meditasi")

                        val intent = Intent(context, WebViewActivity::class.java)
                        intent.putExtra("url", "https://help-center.example/panduan.html")
                        intent.putExtra("chat", 1)
                        itemBinding.getRoot().getContext().startActivity(intent)
                    }

                    // Draws the link bold in the theme colour instead of the default link colour
                    // and underline.
                    override fun updateDrawState(ds: TextPaint) {
                        super.updateDrawState(ds)
                        ds.typeface = Typeface.DEFAULT_BOLD
                        if (isDark) {
                            ds.color = itemBinding.getRoot()
                                .resources.getColor(R.color.nav_dark)
                        } else {
                            ds.color = itemBinding.getRoot()
                                .resources.getColor(R.color.colorPrimary)
                        }
                        ds.isUnderlineText = false // Optional: Remove the default underline
                    }
                }

                val description = "$menu + Garansi uang kembali"
                // Html.fromHtml turns any markup in the description into styled text, so the span
                // offsets below count characters of the rendered text, not of the source string.
                val spannableString = SpannableString(Html.fromHtml(description))

                // Offsets 0 to 1 cover only the leading bullet, which is coloured to match the
                // theme.
                if (isDark) {
                    spannableString.setSpan(
                        ForegroundColorSpan(itemBinding.getRoot().getResources().getColor(R.color.nav_dark)),
                        0, 1,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                } else {
                    spannableString.setSpan(
                        ForegroundColorSpan(itemBinding.getRoot().getResources().getColor(R.color.colorPrimary)),
                        0, 1,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }
                // The bullet is also made bold; both bullet spans assume the rendered text starts
                // with the bullet.
                spannableString.setSpan(StyleSpan(Typeface.BOLD), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                // Bolds the price only when the description has the monthly-total prefix and
                // contains the formatted price; a price 8 characters long gets bold on offsets 18
                // to 26.
                if (menu.contains(price) && item.highlightPrice > 0 && menu.contains("• Total per bulan ")) {
                    // The price follows the 18-character "• Total per bulan " prefix
                    spannableString.setSpan(
                        StyleSpan(Typeface.BOLD),
                        18,
                        price.length + 18,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }

                // The last 21 characters are the space plus the 20-character "Garansi uang
                // kembali", so only that phrase is clickable, provided fromHtml leaves the tail as
                // written.
                spannableString.setSpan(
                    clickableSpan,
                    spannableString.length - 21,
                    spannableString.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                itemBinding.tvDetail.text =  spannableString

            } else {
                // Without a warranty, the plain description gets the same bullet and price
                // styling, with no clickable part.
                val description = menu
                val spannableString = SpannableString(Html.fromHtml(description))

                if (isDark) {
                    spannableString.setSpan(
                        ForegroundColorSpan(itemBinding.getRoot().getResources().getColor(R.color.nav_dark)),
                        0, 1,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                } else {
                    spannableString.setSpan(
                        ForegroundColorSpan(itemBinding.getRoot().getResources().getColor(R.color.colorPrimary)),
                        0, 1,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }

                spannableString.setSpan(StyleSpan(Typeface.BOLD), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                if (menu.contains(price) && item.highlightPrice > 0 && menu.contains("• Total per bulan ")) {
                    // The price follows the 18-character "• Total per bulan " prefix
                    spannableString.setSpan(
                        StyleSpan(Typeface.BOLD),
                        18,
                        price.length + 18,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }

                itemBinding.tvDetail.text = spannableString
            }

            // Second detail line: a terms link that opens WebViewActivity on the terms page with
            // chat set to 1, drawn bold in the theme colour.
            val clickableSpan = object : ClickableSpan() {
                override fun onClick(widget: View) {
                    // Handle the click event here
                    val intent = Intent(context, WebViewActivity::class.java)
                    intent.putExtra("url", "https://help-center.example/syaratlangganan.html")
                    intent.putExtra("chat", 1)
                    itemBinding.getRoot().getContext().startActivity(intent)
                }

                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)
                    ds.typeface = Typeface.DEFAULT_BOLD
                    if (isDark) {
                        ds.color = itemBinding.getRoot()
                            .resources.getColor(R.color.nav_dark)
                    } else {
                        ds.color = itemBinding.getRoot()
                            .resources.getColor(R.color.primary_main)
                    }
                    ds.isUnderlineText = false // Optional: Remove the default underline
                }
            }
            val spannableString = SpannableString(Html.fromHtml("• Syarat & Ketentuan yang Berlaku"))
            // Offsets 0 to 20 cover "• Syarat & Ketentuan" (2 + 6 + 3 + 9 characters), so the
            // trailing " yang Berlaku" is shown but not clickable.
            spannableString.setSpan(clickableSpan, 0, 20, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            itemBinding.tvDetail2.text = spannableString

            // LinkMovementMethod makes both TextViews pass taps to their ClickableSpans; without
            // it the links would be drawn but would not respond.
            itemBinding.tvDetail.movementMethod = LinkMovementMethod.getInstance()
            itemBinding.tvDetail2.movementMethod = LinkMovementMethod.getInstance()

            // While nothing is selected, binding the first row simulates a tap on it; that
            // repaints the borders, notifies the listener and sets selectedItem, so the first
            // package starts out selected.
            if (selectedItem == -1 && position == 0) itemView.performClick()

            // Theme colours come last; the border is chosen by comparing selectedItem with this
            // item's id, so a recycled row shows the right state for the package it now holds.
            if (isDark) {
                itemBinding.tvPeriod.setTextColor(itemBinding.root.resources.getColor(R.color.colorWhite))
                itemBinding.tvPrice.setTextColor(itemBinding.root.resources.getColor(R.color.nav_dark))
                itemBinding.tvPrice2.setTextColor(itemBinding.root.resources.getColor(R.color.nav_dark))
                itemBinding.tvDetail.setTextColor(itemBinding.root.resources.getColor(R.color.icon_dark))
                itemBinding.tvDetail2.setTextColor(itemBinding.root.resources.getColor(R.color.icon_dark))

                // Dark mode tints the discount badge; light mode clears the tint so the badge's
                // own background shows.
                itemBinding.tvHemat.backgroundTintList =  ContextCompat.getColorStateList(itemBinding.root.context, R.color.button_dark2)
                if (selectedItem == item.id) {
                    itemBinding.lnMeditation.background = itemBinding.getRoot().resources.getDrawable(R.drawable.rounded_border_dark_selected)
                }else{
                    itemBinding.lnMeditation.background = itemBinding.getRoot().resources.getDrawable(R.drawable.rounded_border_dark)
                }
            }else{
                itemBinding.tvPeriod.setTextColor(itemBinding.root.resources.getColor(R.color.textColor))
                itemBinding.tvPrice.setTextColor(itemBinding.root.resources.getColor(R.color.colorPrimary))
                itemBinding.tvPrice2.setTextColor(itemBinding.root.resources.getColor(R.color.colorPrimary))
                itemBinding.tvDetail.setTextColor(itemBinding.root.resources.getColor(R.color.neutral_level2))
                itemBinding.tvDetail2.setTextColor(itemBinding.root.resources.getColor(R.color.neutral_level2))

                itemBinding.tvHemat.backgroundTintList =  null
                if (selectedItem == item.id) {
                    itemBinding.lnMeditation.background = itemBinding.getRoot().resources.getDrawable(R.drawable.bg_meditation_pricing_rounded_border_blue)
                }else{
                    itemBinding.lnMeditation.background = itemBinding.getRoot().resources.getDrawable(R.drawable.bg_meditation_pricing_rounded_border_grey)
                }
            }
        }
    }


    /**
     * Implemented by the screen hosting the list; it receives the clicked row view and its package
     * on every tap, including the automatic first-row tap.
     */
    interface onClickListener {
        fun onClickItemPackageSubscription(view: View, itemPackage: DataPackageAll)
    }
}
