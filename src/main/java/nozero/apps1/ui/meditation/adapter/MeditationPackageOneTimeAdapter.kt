/*
 * Renders one-time pricing packages as selectable cards and reports the chosen package to an
 * onClickListener. bind fills the price block and builds a styled description, with a tappable
 * warranty note that opens WebViewActivity when warranty is true. Selection is shared state:
 * selectedItem holds the chosen package id, and viewList holds every card container seen so far,
 * so a tap can reset them all before highlighting its own card. While nothing is selected, binding
 * position 0 clicks that row itself. isDark switches the drawables and colours in both the tap
 * handler and bind.
 */
package nozero.apps1.ui.meditation.adapter

import android.content.Context
import android.content.Intent
import android.graphics.Paint
import android.graphics.Typeface
import android.text.Html
import android.text.Spannable
import android.text.SpannableString
import android.text.Spanned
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

class MeditationPackageOneTimeAdapter(private val items: List<DataPackageAll>,val mContext: Context?,mOnClick: onClickListener) : RecyclerView.Adapter<MeditationPackageOneTimeAdapter.ViewHolder>() {

    /**
     * Copied from the constructor in init; the warranty link force-unwraps it with !!, so that
     * path needs a non-null Context.
     */
    internal var context: Context? = null
    private var onClick: onClickListener? = null
    /**
     * Holds the id of the chosen package, with -1 meaning none; the tap handler sets it, and the
     * theme block at the end of bind compares it with each package id.
     */
    private var selectedItem=-1
    /**
     * Collects each distinct rvMeditation container passed to bind; entries are never removed, so
     * a tap can reset every card that has been bound so far.
     */
    private val viewList=ArrayList<RelativeLayout>()
    /**
     * Read at bind and tap time, so a change only shows on cards that are bound or tapped
     * afterwards.
     */
    var isDark=false
    init {
        this.context=mContext
        this.onClick=mOnClick
    }
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val layoutInflater=LayoutInflater.from(parent.context)
        val binding= ItemPricingPaketBinding.inflate(layoutInflater,parent,false)
        return ViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return items.size
    }


    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(items[position])
    }

    inner class ViewHolder( val itemBinding: ItemPricingPaketBinding ) : RecyclerView.ViewHolder(itemBinding.root) {
        fun bind(meditation: DataPackageAll) {
            if(!viewList.contains(itemBinding.rvMeditation)){
                viewList.add(itemBinding.rvMeditation)
            }
            itemView.setOnClickListener {
                // Resets every tracked card to the unselected border first, so afterwards only the
                // tapped card carries the selected border.
                for(v in viewList){
                    val ln=v.findViewById<View>(R.id.ln_meditation)as LinearLayout
                   if(isDark) ln.background=itemBinding.root.resources.getDrawable(R.drawable.rounded_border_dark)
                   else ln.background=itemBinding.root.resources.getDrawable(R.drawable.bg_meditation_pricing_rounded_border_grey)
                }
                if(isDark){
                    itemBinding.lnMeditation.background=itemBinding.root.resources.getDrawable(R.drawable.rounded_border_dark_selected)
                }else itemBinding.lnMeditation.background=itemBinding.root.resources.getDrawable(R.drawable.bg_meditation_pricing_rounded_border_blue)
                onClick?.onClickItemPackageOneTime(itemView,meditation)
                // id must be non-null, because !! throws on null; the listener is called before
                // this assignment.
                selectedItem=meditation.id!!
            }
            // A null or zero priceCut both mean no discount, so only the total price stays
            // visible.
            if(meditation.priceCut==null||meditation.priceCut==0){
                itemBinding.tvHemat.visibility=View.GONE
                itemBinding.tvPrice.visibility=View.GONE
                itemBinding.tvPrice2.text=Helper.getFormatPrice(meditation.priceTotal)
            }else{
                itemBinding.tvHemat.visibility=View.VISIBLE
                itemBinding.tvPrice.visibility=View.VISIBLE
                itemBinding.tvHemat.text = "Hemat ${meditation.priceCut} %"
                itemBinding.tvPrice2.text=Helper.getFormatPrice(meditation.priceTotal)
                itemBinding.tvPrice.text=Helper.getFormatPrice(meditation.initialPrice)
                // Adds the strike-through flag to the existing paint flags, so the original price
                // appears crossed out next to the discounted total.
                itemBinding.tvPrice.paintFlags = itemBinding.tvPrice.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
            }
            itemBinding.tvPeriod.text=meditation.name
            itemBinding.tvDetail.text=""
            // Can be null; the ?.let blocks below then skip the bold price span.
            val  monthlyPrice=Helper.getFormatPrice(meditation.highlightPrice)
            // The bullet at index 0 is the character coloured and bolded by the spans over range 0
            // to 1.
            val  text=  "\u2022 ${meditation.description}"
            if(meditation.warranty==true){
                // Logs an analytics event and then opens WebViewActivity with "url" and "chat"
                // extras, starting it from the card's own context.
                val clickSpan = object : ClickableSpan() {
                    override fun onClick(widget: View) {
                        if (Helper.isLog()) {
                            Log.e("tag", "======= ask button")
                        }
                        Helper.logFirebaseEvent(
                            context!!,
                            "click_ask_meditasi",
                            "Click Ask Meditasi"
                        )
                        val intent = Intent(context, WebViewActivity::class.java)
                        intent.putExtra("url", "https://guide-chat.example/panduan.html")
                        intent.putExtra("chat", 1)
                        itemBinding.root.context.startActivity(intent)
                    }

                    // Draws the link text bold and in the theme colour, without the default
                    // underline.
                    override fun updateDrawState(ds: TextPaint) {
                        super.updateDrawState(ds)

                        ds.typeface = Typeface.DEFAULT_BOLD
                        if(isDark) ds.color = itemBinding.root.resources.getColor(R.color.nav_dark)
                        else ds.color = itemBinding.root.resources.getColor(R.color.colorPrimary)
                        ds.isUnderlineText = false
                    }
                }

                // The appended note is 23 characters long; the click span set later covers its
                // last 21, which are the words "Garansi uang kembali" and the space before them.
                val spanText = Html.fromHtml(text + " + Garansi uang kembali")
                val s = SpannableString(spanText)

                if(isDark) s.setSpan(ForegroundColorSpan(itemBinding.root.resources.getColor(R.color.nav_dark)),0,1,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                else s.setSpan(ForegroundColorSpan(itemBinding.root.resources.getColor(R.color.colorPrimary)), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                s.setSpan(StyleSpan(Typeface.BOLD),0,1,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                monthlyPrice?.let {
                    // bold the price that follows the "\u2022 Total per bulan " prefix (18 chars)
                    if(text.contains(it) && meditation.highlightPrice!! >0&&text.contains("\u2022 Total per bulan ")) {
                        // Worked example: if the formatted price is 9 characters long, the bold
                        // span runs from index 18 to 27. This only happens when text contains both
                        // the prefix and the price and highlightPrice is above zero;
                        // highlightPrice must be non-null, because !! throws on null.
                        s.setSpan(StyleSpan(Typeface.BOLD), 18, 18 + it.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                    }
                }
                // the warranty note at the end opens the guide
                s.setSpan(clickSpan,s.length-21, s.length,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                itemBinding.tvDetail.text=s
                // Without a LinkMovementMethod, taps on the ClickableSpan do nothing; the
                // non-warranty branch has no link, so it does not set one.
                itemBinding.tvDetail.movementMethod = LinkMovementMethod.getInstance()
            }else {
                val lineSpannedHtml: Spanned = Html.fromHtml(text)
                val s = SpannableString(lineSpannedHtml)
                if(isDark) s.setSpan(ForegroundColorSpan(itemBinding.root.resources.getColor(R.color.nav_dark)),0,1,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                else s.setSpan(ForegroundColorSpan(itemBinding.root.resources.getColor(R.color.colorPrimary)), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                s.setSpan(StyleSpan(Typeface.BOLD),0,1,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                monthlyPrice?.let {
                    if(text.contains(it) && meditation.highlightPrice!! >0&&text.contains("\u2022 Total per bulan ")) {
                        s.setSpan(StyleSpan(Typeface.BOLD), 18, 18 + it.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                    }
                }
                itemBinding.tvDetail.text=s
            }
            itemBinding.tvDetail2.visibility=View.GONE
            // While nothing is selected yet, binding the first row taps it programmatically, so
            // the first package is preselected and the listener is told about it.
            if(selectedItem==-1&&position==0){
                itemView.performClick()
            }

            // Runs after the automatic click, so the theme block below sees the updated
            // selectedItem and leaves the preselected card highlighted.
            if(isDark){
                itemBinding.tvPeriod.setTextColor(itemBinding.root.resources.getColor(R.color.colorWhite))
                itemBinding.tvPrice.setTextColor(itemBinding.root.resources.getColor(R.color.nav_dark))
                itemBinding.tvPrice2.setTextColor(itemBinding.root.resources.getColor(R.color.nav_dark))
                itemBinding.tvDetail.setTextColor(itemBinding.root.resources.getColor(R.color.icon_dark))
                itemBinding.tvHemat.backgroundTintList=ContextCompat.getColorStateList(itemBinding.root.context,R.color.button_dark2)
                // A recycled card gets its border from the stored selection rather than from what
                // it showed before, so the highlight follows the package id.
                if(selectedItem!=meditation.id) itemBinding.lnMeditation.background=itemBinding.root.resources.getDrawable(R.drawable.rounded_border_dark)
                    else itemBinding.lnMeditation.background=itemBinding.root.resources.getDrawable(R.drawable.rounded_border_dark_selected)
            }else{
                itemBinding.tvPeriod.setTextColor(itemBinding.root.resources.getColor(R.color.textColor))
                itemBinding.tvPrice.setTextColor(itemBinding.root.resources.getColor(R.color.colorPrimary))
                itemBinding.tvPrice2.setTextColor(itemBinding.root.resources.getColor(R.color.colorPrimary))
                itemBinding.tvDetail.setTextColor(itemBinding.root.resources.getColor(R.color.neutral_level2))
                itemBinding.tvHemat.backgroundTintList=null
                if(selectedItem!=meditation.id) itemBinding.lnMeditation.background=itemBinding.root.resources.getDrawable(R.drawable.bg_meditation_pricing_rounded_border_grey)
                else itemBinding.lnMeditation.background=itemBinding.root.resources.getDrawable(R.drawable.bg_meditation_pricing_rounded_border_blue)
            }
        }
    }
    interface onClickListener {
        fun onClickItemPackageOneTime(view: View, itemPackage: DataPackageAll)
    }
}
