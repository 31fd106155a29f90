/*
 * Shows recommended meditations as cards, reading the title, minutes, image and flags from each
 * item's class2. The isSleep flag given at construction picks the label prefix, and the progress
 * area is always hidden. Taps go to the Onclick callback with the item, the row view and the
 * source string. source starts empty, and the tap reports whatever value it holds at the moment of
 * the tap.
 */
package nozero.apps1.ui.home.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide

import nozero.apps1.data.model.OnboardingMeditation
import nozero.apps1.databinding.ItemRecentMeditationBinding
import nozero.apps1.utils.GlobalVar

class RekomAdapter(
    private val items: List<OnboardingMeditation>,
    private val isSleep: Boolean,
    val mContext: Context?,
    val onclick: Onclick
) : RecyclerView.Adapter<RekomAdapter.ViewHolder>() {

    private var context: Context?

    var onclickListener:Onclick
        = onclick
    /**
     * The setter gets another JVM name because the generated setSource(String) setter would clash
     * with the explicit setSource function below.
     */
    @set:JvmName("changeSource")
    var source = ""
    fun setSource(value: String) { source = value }

    init {
        this.context = mContext
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val itemBinding = ItemRecentMeditationBinding
            .inflate(LayoutInflater.from(parent.context), parent, false)

        return ViewHolder(itemBinding)
    }


    override fun getItemCount(): Int {
        return items!!.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = items!![position]
        holder.bind(item)
    }

    inner class ViewHolder(private val itemBinding: ItemRecentMeditationBinding) :
        RecyclerView.ViewHolder(itemBinding.root) {
        fun bind(item: OnboardingMeditation) {
            itemBinding.tvTitle.text = item.class2!!.title

            if (isSleep) {
                // The detail line joins a fixed prefix chosen by isSleep, a bullet and the
                // minutes.
                itemBinding.tvDetail.text = "Lelap \u2022 ${item.class2!!.minutes}"
            } else {
                itemBinding.tvDetail.text = "Meditasi \u2022 ${item.class2!!.minutes}"
            }

            Glide.with(itemBinding.root)
                .load(item.class2!!.link)
                .into(itemBinding.ivMeditation)

            // These cards never show session progress, so the block is hidden on every bind.
            itemBinding.lnProgress.visibility = View.GONE

            itemBinding.mainLayout.setOnClickListener {
                onclick.OnClick(item, itemView,source)
            }
            itemBinding.newView.visibility = View.GONE
            itemBinding.lockView.visibility = View.GONE
            // The new and isPremium flags are nullable, and a null or false value leaves its badge
            // hidden. The lock also needs GlobalVar to report a user who is not premium.
            if(item.class2 !=null &&item.class2!!.new!=null && item.class2!!.new!!){
                itemBinding.newView.visibility = View.VISIBLE
            }
            if(item.class2 !=null &&item.class2!!.isPremium!=null && item.class2!!.isPremium!! && !GlobalVar.getInstance().isPremium()){
                itemBinding.lockView.visibility = View.VISIBLE
            }
        }

    }


    interface Onclick {
        fun OnClick(rekom: OnboardingMeditation, view: View,source: String)
    }


}
