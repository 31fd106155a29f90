/*
 * Binds a list of past assessment results to RecyclerView rows. onCreateViewHolder inflates each
 * row's binding, and onBindViewHolder passes the item at that position to ViewHolder.bind. bind
 * loads the result image with Glide, writes the date line, builds a description whose result
 * phrase is styled by a span, and wires the row click to the onClickListener given at
 * construction. The list is read by index and is not changed here.
 */
package nozero.apps1.ui.assessment.adapter

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.text.Spanned
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import java.util.Locale
import nozero.apps1.data.model.assessment.DataAssessmentResult
import nozero.apps1.databinding.ItemHistoryAssessmentBinding
import nozero.apps1.utils.Helper

class HistoryAssessmentAdapter(
    private val items: List<DataAssessmentResult>,
    val mContext: Context?,
    private var onClick: onClickListener
) : RecyclerView.Adapter<HistoryAssessmentAdapter.ViewHolder>() {

    private var context: Context? = mContext

    inner class ViewHolder(private val itemBinding: ItemHistoryAssessmentBinding) :
        RecyclerView.ViewHolder(itemBinding.root) {

        fun bind(item: DataAssessmentResult) {
            Glide.with(itemBinding.root).load(item.assessmentResult.imageLink).into(itemBinding.imgResult)
            itemBinding.tvDate.text = "Dilakukan pada ${Helper.getBuyDate2(item.createdAt)}"
            var data = ""
            val spannable: String
            // Picks the phrase to highlight from the result text. For example, "Baik" gives
            // "kondisi baik!", "Cukup Baik" gives "kondisi cukup baik" with no exclamation mark,
            // "Biasa" gives "membutuhkan pemeriksaan profesional", and any unlisted result falls
            // to the fixed phrase in the else branch.
            when(item.assessmentResult.result){
                "Cukup Baik", "Baik" -> {
                    spannable = "kondisi ${item.assessmentResult.result.lowercase(Locale.getDefault())}${if (item.assessmentResult.result == "Baik") "!" else ""}"
                    data = "Kesehatan Mentalmu dalam \n$spannable"
                }
                "Buruk", "Biasa" -> {
                    spannable = "membutuhkan ${if (item.assessmentResult.result == "Biasa") "pemeriksaan" else "penanganan"} profesional"
                    data = "Kesehatan Mentalmu \n$spannable"
                }
                else ->{
                    spannable = "membutuhkan penanganan segera dari profesional"
                    data = "Kesehatan Mentalmu \n$spannable"
                }
            }
            // Shows the result phrase in bold, in the result's own color, without underline
            val colorSpan: ClickableSpan = object : ClickableSpan() {
                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)
                    ds.typeface = Typeface.DEFAULT_BOLD
                    // The result's color string must be in a form Color.parseColor accepts, such
                    // as #RRGGBB, or parsing throws when the text is drawn.
                    ds.color = Color.parseColor(item.assessmentResult.color)
                    ds.isUnderlineText = false
                }

                override fun onClick(widget: View) {
                }
            }
            val s = android.text.SpannableString(data)
            // The phrase always ends data, so f is where it starts: 20 after the prefix "Kesehatan
            // Mentalmu \n", and 26 after the longer prefix that includes "dalam".
            val f = s.indexOf(spannable)
            s.setSpan(colorSpan, f, f+spannable.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

            itemBinding.tvDesc.text = s
            // This is set on every bind, so a recycled row reports the item it now shows.
            itemBinding.root.setOnClickListener {
                onClick.onClickItem(item)
            }
        }

    }

    interface onClickListener {

        fun onClickItem(result: DataAssessmentResult)

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            ItemHistoryAssessmentBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = items[position]
        holder.bind(item)
    }
}
