/*
 * Shows each schedule in items.schedules as a counselor row with a photo loaded through Glide, a
 * name, an expertise summary, a status dot with label and button tint, and an icon for counselors
 * with past sessions. getItemCount and onBindViewHolder both read items.schedules and expect it to
 * be non-null. bind fills the row and wires its clicks. A row tap goes to onClickDetail and the
 * choose button goes to onClickChoose, both through the current onClick, while the repeat icon
 * opens a dialog built by onBerjumpaPressed.
 */
package nozero.apps1.ui.counseling.adapter

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import nozero.apps1.R
import nozero.apps1.data.model.counseling.ListCounselorResponse
import nozero.apps1.databinding.ItemCounselorBinding

class CounselorAdapter(
    private val items: ListCounselorResponse.Data,
    mOnClick: OnClick
) :
    RecyclerView.Adapter<CounselorAdapter.ViewHolder>() {
    /**
     * The listener is read when a click happens, not when the row is bound, so replacing or
     * nulling it also affects rows already on screen; when it is null, clicks do nothing.
     */
    var onClick: OnClick? = mOnClick

    interface OnClick {
        fun onClickChoose(v: View, data: ListCounselorResponse.Data.Schedule, position: Int)
        fun onClickDetail(v: View, data: ListCounselorResponse.Data.Schedule, position: Int)
    }

    inner class ViewHolder(private val itemBinding: ItemCounselorBinding) :
        RecyclerView.ViewHolder(itemBinding.root) {
        /**
         * Holders are reused for other positions, so text and the repeat icon are set again on
         * each call; position is the bound adapter position and is passed unchanged to both
         * callbacks.
         */
        fun bind(item: ListCounselorResponse.Data.Schedule, position: Int) {
            itemView.setOnClickListener {
                onClick?.onClickDetail(itemView, item, position)
            }

            itemBinding.btnChooseCounselor.setOnClickListener {
                onClick?.onClickChoose(itemView, item, position)
            }

            Glide.with(itemBinding.root.context).load(item.counselor?.link).into(itemBinding.ivCounselor)
            itemBinding.tvNameCounselor.text = item.counselor?.name

            if (item.counselor != null) {
                if (item.counselor?.counselingCategory != null &&
                    item.counselor?.counselingCategory!!.isNotEmpty()) {
                    // At most two category names are listed: size 1 gives "A", size 2 gives "A,
                    // B", and size 5 gives "A, B, +3 lainnya", since the rest is counted as size -
                    // 2.
                    when (item.counselor?.counselingCategory!!.size) {
                        1 -> {
                            itemBinding.tvExpertise.text = item.counselor!!.counselingCategory!![0].name
                        }
                        2 -> {
                            itemBinding.tvExpertise.text = "${item.counselor!!.counselingCategory!![0].name}, ${item.counselor!!.counselingCategory!![1].name}"
                        }
                        else -> {
                            itemBinding.tvExpertise.text = "${item.counselor!!.counselingCategory!![0].name}, ${item.counselor!!.counselingCategory!![1].name}, +${item.counselor!!.counselingCategory!!.size - 2} lainnya"
                        }
                    }
                } else {
                    // A null or empty category list shows a dash, and the outer else does the same
                    // when counselor itself is null.
                    itemBinding.tvExpertise.text = "-"
                }
            } else {
                itemBinding.tvExpertise.text = "-"
            }


            // mutate gives this view its own copy of the shape, so setColor below does not recolor
            // other views sharing the same drawable state; the background must be a
            // GradientDrawable, or the cast throws.
            val sd = (itemBinding.ivStatus.background as GradientDrawable).mutate() as GradientDrawable
            // Only these three status strings change the dot, label and button tint; any other
            // value leaves whatever an earlier bind set on this reused view.
            when(item.status) {
                "online" -> {
                    sd.setColor(Color.parseColor("#5FDB6B"))
                    itemBinding.tvStatus.text    = "Online"
                    itemBinding.btnChooseCounselor.backgroundTintList = ContextCompat.getColorStateList(itemBinding.root.context, R.color.secondary_main)
                }
                "offline" -> {
                    sd.setColor(Color.parseColor("#AFAFAF"))
                    itemBinding.tvStatus.text    = "Offline"
                    itemBinding.btnChooseCounselor.backgroundTintList = ContextCompat.getColorStateList(itemBinding.root.context, R.color.neutral_level6)
                }
                "onsession" -> {
                    sd.setColor(Color.parseColor("#F5A623"))
                    itemBinding.tvStatus.text    = "On Session"
                    itemBinding.btnChooseCounselor.backgroundTintList = ContextCompat.getColorStateList(itemBinding.root.context, R.color.neutral_level6)
                }
            }

            // Hides the divider under the last schedule.
            if (position == items.schedules?.size!! - 1) {
                itemBinding.divider.visibility = View.INVISIBLE
            }

            /**check if this counselor is pernah berjumpa:
             * show the repeat icon when sessionCounselings is not null and not empty,
             * if pressed show dialog .pernah*/
            itemBinding.imgRepeat.visibility = View.GONE
            // The icon was reset to GONE just above, so a reused row keeps it only when this
            // counselor has at least one session counseling.
            if ((item.counselor != null) &&
                (item.counselor?.sessionCounselings != null) &&
                (item.counselor?.sessionCounselings!!.isNotEmpty())) {
                itemBinding.imgRepeat.visibility = View.VISIBLE
                itemBinding.imgRepeat.setOnClickListener {
                    val context = itemBinding.root.context
                    onBerjumpaPressed(context)
                }
            }
        }
    }

    /**
     * Builds a new dialog on every tap from the custom_psikolog layout, with a fixed title and
     * description; it is not cancelable, so only the backButton layout dismisses it, not the back
     * key or an outside tap.
     */
    private fun onBerjumpaPressed(context: Context) {
        val dialog = Dialog(context)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setCancelable(false)
        dialog.setContentView(R.layout.custom_psikolog)

        val m = dialog.window
        // A transparent window background lets only the layout's own background show.
        m!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        val tv_title = dialog.findViewById<TextView>(R.id.tv_title)
        tv_title.text = "Berjumpa lagi"

        val lnBtnBack = dialog.findViewById<LinearLayout>(R.id.backButton)
        val tvDesc = dialog.findViewById<TextView>(R.id.tv_desc)
        tvDesc.visibility = View.VISIBLE
        tvDesc.text = "Psikolog ini pernah membantumu pada sesi konseling beberapa waktu sebelumnya."
        lnBtnBack.setOnClickListener {
            dialog.dismiss()
        }

        dialog.show()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            ItemCounselorBinding.inflate(
                LayoutInflater.from(parent.context),
                parent, false
            )
        )
    }

    override fun getItemCount(): Int = items.schedules?.size!!

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = items.schedules!![position]
        holder.bind(item, position)
    }
}
