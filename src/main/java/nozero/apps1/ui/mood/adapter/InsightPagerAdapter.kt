/*
 * Shows five fixed pages, one per mood level from very bad at index 0 to very good at index 4,
 * each with an emoji, a label, the shared frequency text and a nested factor list. setData stores
 * the list and display strings and redraws every page. Every page receives the same factor list,
 * so pages differ only in emoji and label. bind moves the card background between the label and
 * the whole page depending on whether the list is empty, and builds a new MoodFactorAdapter on
 * each bind.
 */
package nozero.apps1.ui.mood.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView

import nozero.apps1.R
import nozero.apps1.data.model.mood.MoodFrekuensi
import nozero.apps1.utils.Helper

class InsightPagerAdapter(private val mContext: Context) : RecyclerView.Adapter<InsightPagerAdapter.RecyclerViewHolder>() {

    private var mModelList: List<MoodFrekuensi.DataResult> = ArrayList()
    private var frequency = ""
    private var feeling = ""
    private var isShare = false
    private var faktorAdapter: MoodFactorAdapter? = null
    /**
     * Index order matches emoName, so position 2 shows the neutral emoji with the third label.
     */
    private val imageEmoticon = arrayOf(
            R.drawable.ic_mood_emoji_very_sad,
            R.drawable.ic_mood_emoji_sad, R.drawable.ic_mood_emoji_neutral,
            R.drawable.ic_mood_emoji_happy, R.drawable.ic_mood_emoji_very_happy)
    private val emoName = arrayOf("Sangat Buruk", "Buruk", "Biasa", "Baik", "Sangat Baik")

    /**
     * Keeps the caller's list reference as given, and redraws all five pages even when only the
     * strings change.
     */
    fun setData(items: List<MoodFrekuensi.DataResult>, frequency: String, feeling: String, isShare: Boolean) {
        this.frequency = frequency
        this.feeling = feeling
        this.isShare = isShare
        mModelList = items
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerViewHolder {
        val view: View = LayoutInflater.from(parent.context).inflate(viewType, parent, false)
        return RecyclerViewHolder(view)
    }

    /**
     * The layout id doubles as the view type, so onCreateViewHolder can inflate it directly.
     */
    override fun getItemViewType(position: Int): Int {
        return R.layout.item_insight
    }

    override fun onBindViewHolder(h: RecyclerViewHolder, position: Int) {
        h.bind(position)
    }


    inner class RecyclerViewHolder(val item: View) : RecyclerView.ViewHolder(item) {
        @SuppressLint("UseCompatLoadingForDrawables", "SetTextI18n")
        fun bind(position: Int) {
            // Position indexes both arrays, which is valid only because getItemCount returns their
            // length of 5.
            item.findViewById<ImageView>(R.id.img_emo).setImageDrawable(item.context.resources.getDrawable(imageEmoticon[position]))
            item.findViewById<TextView>(R.id.tv_emo).text = emoName[position]
            item.findViewById<TextView>(R.id.tv_frekuensi).text = frequency
            val llLabel = item.findViewById<LinearLayout>(R.id.ll_label)
            val rvFaktor = item.findViewById<RecyclerView>(R.id.rv_faktor)
            val llLabelFaktor = item.findViewById<LinearLayout>(R.id.ll_label_faktor)
            val llView = item.findViewById<NestedScrollView>(R.id.ll_view)

            // With no factors, only the label keeps the card background and the page behind it
            // goes transparent; otherwise the whole scroll view becomes the card and the factor
            // header and list appear.
            if (mModelList.isEmpty()) {
                llView.setBackgroundColor(ContextCompat.getColor(mContext, R.color.transparent))
                llLabel.background = ContextCompat.getDrawable(mContext, R.drawable.bg_card)
                llLabelFaktor.visibility = View.GONE
                rvFaktor.visibility = View.GONE
            } else {
                llLabel.background = null
                llView.background = ContextCompat.getDrawable(mContext, R.drawable.bg_card)
                llLabelFaktor.visibility = View.VISIBLE
                rvFaktor.visibility = View.VISIBLE
            }

            // The field is overwritten on every bind, so afterwards it refers to the adapter of
            // the page bound last.
            faktorAdapter = MoodFactorAdapter(mModelList, feeling, isShare)
            Helper.setRecycleViewVertical(rvFaktor, mContext)
            rvFaktor.adapter = faktorAdapter
            faktorAdapter!!.notifyDataSetChanged()
        }

    }

    /**
     * Fixed at the number of mood levels in imageEmoticon and emoName, whatever the size of the
     * data list.
     */
    override fun getItemCount(): Int {
        return 5
    }
}
