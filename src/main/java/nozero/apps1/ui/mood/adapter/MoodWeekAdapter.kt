/*
 * Binds each mood entry (Data) into an inflated ItemEntryBinding row. Each row shows an emoji, the
 * entry date reformatted in Indonesian long form, chips for its emotion details and named factors,
 * and an edit button. The emoji is found by locating the entry's feeling in emoName and taking the
 * drawable at the same index of imgEmo. The edit button is shown only on the row whose actualDate
 * string equals today, and clicking it reports the view, the entry and the holder position through
 * OnClick. Because RecyclerView reuses holders, bind resets each visibility and clears the chip
 * containers before filling them.
 */
package nozero.apps1.ui.mood.adapter

import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.flexbox.FlexboxLayout
import java.text.SimpleDateFormat
import java.util.Locale
import nozero.apps1.R
import nozero.apps1.data.model.mood.MoodEntries.Data
import nozero.apps1.databinding.ItemEntryBinding

/**
 * imgEmo and emoName are parallel arrays read at the same index; today is compared as raw text
 * with each entry's actualDate, so it must use the same yyyy-MM-dd form.
 */
class MoodWeekAdapter(private val mModelList: List<Data>, mOnClick: OnClick, today :String, imgEmo:Array<Int>, emoName:Array<String>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    var onClick :OnClick?=null
    init {
        onClick =mOnClick
    }
    /**
     * These are nullable vars, but bind dereferences imgEmo and emoName with !!, so setting either
     * to null makes the next bind throw; a null today just hides every edit button.
     */
    var today :String? = today
    var imgEmo :Array<Int>? = imgEmo
    var emoName :Array<String>? = emoName

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding: ItemEntryBinding =
            ItemEntryBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ModelHolder(binding)
    }

    /**
     * The cast holds because onCreateViewHolder only ever creates ModelHolder.
     */
    override fun onBindViewHolder(h: RecyclerView.ViewHolder, position: Int) {
        (h as ModelHolder).bind(mModelList[position])
    }

    override fun getItemCount(): Int = mModelList.size

    interface OnClick {
        fun onClickMood(v:View,data:Data,position: Int)
    }

    inner class ModelHolder(private val itemBinding: ItemEntryBinding) : RecyclerView.ViewHolder(itemBinding.root) {
        /**
         * Precondition: item.feeling must be non-null and present in emoName, since a missing name
         * gives indexOf -1 and the imgEmo lookup throws; for example, with emoName [x, y, z] and
         * feeling y, index 1 selects imgEmo[1].
         */
        fun bind(item: Data) {
            //SET IMAGE EMO
            //item.feeling get index of emo
            itemBinding.imgMood.setImageDrawable(itemBinding.root.resources.getDrawable(imgEmo!![emoName!!.indexOf(item.feeling!!)]))
            //SET DATE
            val dateFormatter = SimpleDateFormat("yyyy-MM-dd")
            // actualDate must match yyyy-MM-dd, otherwise parse throws ParseException.
            var date = dateFormatter.parse(item.actualDate)
            val locale = Locale("in","ID")
            // EEEE and MMMM print the full weekday and month names in Indonesian, followed by a
            // two-digit day and four-digit year.
            val dateNewFormat = SimpleDateFormat("EEEE, dd MMMM yyyy",locale).format(date)
            itemBinding.tvDate.text = dateNewFormat
            //SET MOOD
            itemBinding.tvMood.text = item.feeling
            // The no-emotion placeholder is always hidden and flEmosi always shown, so an empty
            // details list leaves a blank container.
            itemBinding.noEmosi.visibility=View.GONE
            itemBinding.flEmosi.visibility=View.VISIBLE

            // Chips left from the holder's earlier item are cleared before this item's emotions
            // are appended.
            itemBinding.flEmosi.removeAllViews()
            item.details.forEach {
                val tv = TextView(itemBinding.root.context)
                tv.text =  it.moodName.name
                tv.background = itemBinding.root.resources.getDrawable(R.drawable.bg_button_outline_filled)
                tv.setTextColor(itemBinding.root.resources.getColor(R.color.primary_main))
                // The two-argument setTextAppearance is the only form below API 23; the
                // one-argument form exists from API 23.
                if(Build.VERSION.SDK_INT < 23) {
                    tv.setTextAppearance(itemBinding.root.context,R.style.TextViewSmallOpenRegular)
                }else{
                    tv.setTextAppearance(R.style.TextViewSmallOpenRegular)
                }
                val lp = FlexboxLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
                )
                // Each chip gets a margin_very_small gap on its right and bottom only, spacing
                // chips apart as FlexboxLayout wraps them into lines.
                lp.setMargins(0,
                    0,
                    itemBinding.root.resources.getDimension(R.dimen.margin_very_small).toInt(),
                    itemBinding.root.resources.getDimension(R.dimen.margin_very_small).toInt())
                tv.layoutParams=lp
                tv.setPadding(
                    itemBinding.root.resources.getDimension(R.dimen.margin_small).toInt(),
                    itemBinding.root.resources.getDimension(R.dimen.margin_very_small).toInt(),
                    itemBinding.root.resources.getDimension(R.dimen.margin_small).toInt(),
                    itemBinding.root.resources.getDimension(R.dimen.margin_very_small).toInt())
                itemBinding.flEmosi.addView(tv)
            }
            // The empty check counts every factor, including ones with a null factorName, so a
            // list holding only such entries shows an empty flFaktor rather than the noFaktor
            // placeholder.
            if(item.factors.size==0){
                itemBinding.noFaktor.visibility=View.VISIBLE
                // flFaktor is not cleared on this branch; earlier chips stay attached but hidden
                // until a later bind with factors clears them.
                itemBinding.flFaktor.visibility=View.GONE
            }else{
                itemBinding.noFaktor.visibility=View.GONE
                itemBinding.flFaktor.visibility=View.VISIBLE
                itemBinding.flFaktor.removeAllViews()
                item.factors.forEach {
                    if (it.factorName!=null) {
                        val tv = TextView(itemBinding.root.context)
                        tv.text = it.factorName.name
                        tv.background = itemBinding.root.resources.getDrawable(R.drawable.bg_button_outline_filled)
                        tv.setTextColor(itemBinding.root.resources.getColor(R.color.primary_main))
                        if (Build.VERSION.SDK_INT < 23) {
                            tv.setTextAppearance(
                                itemBinding.root.context,
                                R.style.TextViewSmallOpenRegular
                            )
                        } else {
                            tv.setTextAppearance(R.style.TextViewSmallOpenRegular)
                        }
                        val lp = FlexboxLayout.LayoutParams(
                            LinearLayout.LayoutParams.WRAP_CONTENT,
                            LinearLayout.LayoutParams.WRAP_CONTENT
                        )
                        lp.setMargins(
                            0,
                            0,
                            itemBinding.root.resources.getDimension(R.dimen.margin_very_small).toInt(),
                            itemBinding.root.resources.getDimension(R.dimen.margin_very_small).toInt()
                        )
                        tv.layoutParams = lp
                        tv.setPadding(
                            itemBinding.root.resources.getDimension(R.dimen.margin_small).toInt(),
                            itemBinding.root.resources.getDimension(R.dimen.margin_very_small).toInt(),
                            itemBinding.root.resources.getDimension(R.dimen.margin_small).toInt(),
                            itemBinding.root.resources.getDimension(R.dimen.margin_very_small).toInt()
                        )
                        // Same as the emotion chips: flFaktor is cleared before this loop, so
                        // recycled rows show only this item's factors.
                        itemBinding.flFaktor.addView(tv)
                    }
                }
            }
            // Reset to GONE before the date test so a recycled holder that last showed today's
            // entry does not keep the button.
            itemBinding.btnEdit.visibility=View.GONE
            if(today==item.actualDate)
                itemBinding.btnEdit.visibility=View.VISIBLE
            itemBinding.btnEdit.setOnClickListener {
                // position is the holder's own property, read when the click happens rather than
                // captured at bind time.
                if (onClick!=null) onClick!!.onClickMood(itemView, item,position)
            }
        }
    }

}
