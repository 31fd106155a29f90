/*
 * Lays out a meditation's sessions as numbered cards and decides for each row whether it is
 * locked, playable, done or only numbered. For non-premium users, paid sessions are locked and a
 * tap leads to BuyMeditationActivity. Otherwise, rows with a history entry are shown as done in
 * mColor, the row after the last bound done row gets the play button, and later rows are grey.
 * Binding writes historyPosition, so rows must bind in ascending order for the play button to land
 * on the right row. A tap on a playable row, or the binding of the row matching
 * meditationSessionId, calls OnClick.onClickSession.
 */
package nozero.apps1.ui.meditation.adapter

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import nozero.apps1.R
import nozero.apps1.data.model.view.MeditationSession
import nozero.apps1.databinding.ItemSesiBinding
import nozero.apps1.ui.meditation.BuyMeditationActivity
import nozero.apps1.utils.GlobalVar
import nozero.apps1.utils.Helper

class SesiAdapter(
    private val items: List<MeditationSession>,
    val mContext: Context?,
    mOnClick: OnClick,
    val mColor: String,
    val activity: Activity
) : RecyclerView.Adapter<SesiAdapter.ViewHolder>() {

    /**
     * Position of the last bound row with a history entry, where -1 means none yet. With no
     * history, row 0 matches position == historyPosition + 1 (0 == -1 + 1) and gets the play
     * button.
     */
    var historyPosition: Int = -1
    /**
     * Id of a session to open automatically when its row binds; the default -1 fails the > 0
     * check, so nothing opens.
     */
    var meditationSessionId: Int = -1
    private var context: Context? = mContext

    interface OnClick {
        fun onClickSession(v: View, data: MeditationSession, position: Int)
    }

    var onClick: OnClick? = mOnClick
    /**
     * Chooses the dark palette for locked and plain rows. It is read on every bind, so set it
     * before the list shows or rebind after changing it.
     */
    var isDark : Boolean = false

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SesiAdapter.ViewHolder {
        val itemBinding = ItemSesiBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(itemBinding)
    }

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(h: SesiAdapter.ViewHolder, position: Int) {
        val holder: ViewHolder = h
        holder.bind(items[position], position)
    }

    inner class ViewHolder(private val itemBinding: ItemSesiBinding) : RecyclerView.ViewHolder(itemBinding.root) {

        fun bind(item: MeditationSession, position: Int) {

            // Locked case: a non-premium user and a paid session. For premium users the && stops
            // before item.free!! is read, so a null free is tolerated then; for non-premium users
            // a null free throws.
            if (!GlobalVar.getInstance().isPremium && !item.free!!) {
                itemBinding.tvSesi.visibility = View.GONE
                itemBinding.tvSesi.setTextColor(ContextCompat.getColor(itemBinding.root.context, R.color.grayaf))
                itemBinding.ivLock.visibility = View.VISIBLE
                itemBinding.lnPlay.visibility = View.GONE

                if (isDark) {
                    itemBinding.rvSesi.setCardBackgroundColor(ContextCompat.getColor(itemBinding.root.context, R.color.button_dark))
                    itemBinding.ivLock.setColorFilter(ContextCompat.getColor(itemBinding.root.context, R.color.icon_dark))
                } else {
                    itemBinding.rvSesi.setCardBackgroundColor(ContextCompat.getColor(itemBinding.root.context, R.color.line))
                    itemBinding.ivLock.setColorFilter(ContextCompat.getColor(itemBinding.root.context, R.color.grayaf))
                }

                if (Helper.isLog()) Log.e("tag", "============== noted: sesi adapter 111111")

            } else if (!GlobalVar.getInstance().isPremium && item.free!! && item.historyMeditasi == null && position == 0) {
                // Non-premium user, free session at row 0 with no history: the number is hidden
                // and the play button shown, so the first free session can start.
                itemBinding.tvSesi.visibility = View.GONE
                itemBinding.tvSesi.setTextColor(ContextCompat.getColor(itemBinding.root.context, R.color.grayaf))

                itemBinding.ivPlay.setColorFilter(ContextCompat.getColor(itemBinding.root.context, R.color.colorWhite))
                itemBinding.lnPlay.visibility = View.VISIBLE
                itemBinding.ivLock.visibility = View.GONE

                if (Helper.isLog()) Log.e("tag", "============== noted: sesi adapter 22222")

            } else if (item.historyMeditasi != null) {
                // Recorded during binding so later rows can find the next session to play. With
                // rows 0 and 1 done, binding row 1 sets 1, and row 2 then takes the play branch.
                historyPosition = position

                itemBinding.ivLock.visibility = View.GONE
                // parseColor throws IllegalArgumentException unless mColor is a colour string it
                // accepts, such as #RRGGBB.
                itemBinding.rvSesi.setCardBackgroundColor(Color.parseColor(mColor))
                itemBinding.tvSesi.setTextColor(ContextCompat.getColor(itemBinding.root.context, R.color.colorWhite))
                itemBinding.tvSesi.text = (position + 1).toString()
                itemBinding.tvSesi.visibility = View.VISIBLE
                itemBinding.lnPlay.visibility = View.GONE

                if (Helper.isLog()) Log.e("tag", "============== noted: sesi adapter 33333")

            } else if (position == historyPosition + 1) {
                // The session right after the last done one is playable; this branch also covers
                // premium users at row 0 when nothing has history yet.
                itemBinding.tvSesi.visibility = View.GONE
                itemBinding.tvSesi.setTextColor(ContextCompat.getColor(itemBinding.root.context, R.color.grayaf))

                itemBinding.ivPlay.setColorFilter(ContextCompat.getColor(itemBinding.root.context, R.color.colorWhite))
                itemBinding.lnPlay.visibility = View.VISIBLE
                itemBinding.ivLock.visibility = View.GONE

                if (Helper.isLog()) Log.e("tag", "============== noted: sesi adapter 44444")

            } else {
                // Any other row is not yet reachable: it shows its number in grey, and a tap opens
                // the play-in-order dialog.
                itemBinding.ivLock.visibility = View.GONE
                itemBinding.tvSesi.text = (position + 1).toString()
                itemBinding.tvSesi.visibility = View.VISIBLE
                itemBinding.lnPlay.visibility = View.GONE

                if (isDark) {
                    itemBinding.rvSesi.setCardBackgroundColor(ContextCompat.getColor(itemBinding.root.context, R.color.button_dark))
                    itemBinding.tvSesi.setTextColor(ContextCompat.getColor(itemBinding.root.context, R.color.icon_dark))
                } else {
                    itemBinding.rvSesi.setCardBackgroundColor(ContextCompat.getColor(itemBinding.root.context, R.color.graycard))
                    itemBinding.tvSesi.setTextColor(ContextCompat.getColor(itemBinding.root.context, R.color.grayaf))
                }

                if (Helper.isLog()) Log.e("tag", "============== noted: sesi adapter 55555")

            }
            // The tap branches repeat the bind branches in the same order, so a row reacts the way
            // it looks. The extra lnPlay check lets any row currently showing the play button open
            // too, and only rows matching none of these fall through to the dialog.
            itemView.setOnClickListener {
                if (!GlobalVar.getInstance().isPremium && !item.free!!) {
                    gotoBuyMeditation()
                } else if (!GlobalVar.getInstance().isPremium && item.free!! && item.historyMeditasi == null && position == 0) {
                    onClick?.onClickSession(itemView, item, position)
                } else if (item.historyMeditasi != null) {
                    onClick?.onClickSession(itemView, item, position)
                } else if (position == historyPosition + 1) {
                    onClick?.onClickSession(itemView, item, position)
                } else if (itemBinding.lnPlay.visibility == View.VISIBLE) {
                    onClick?.onClickSession(itemView, item, position)
                } else {
                    showDialogNonSesi()
                }
            }

            if (Helper.isLog()) Log.e("tag", "=========== noted: selected sesi id $meditationSessionId")
            // Open the preselected session right away if it is playable
            if (meditationSessionId > 0 && meditationSessionId == item.id) {
                // Auto-open repeats only the playable checks, so a locked or unreachable
                // preselected session is not opened. While the id stays set, it fires every time
                // this row is bound.
                if (!GlobalVar.getInstance().isPremium && item.free!! && item.historyMeditasi == null && position == 0) {
                    onClick?.onClickSession(itemView, item, position)
                } else if (item.historyMeditasi != null) {
                    onClick?.onClickSession(itemView, item, position)
                } else if (position == historyPosition + 1) {
                    onClick?.onClickSession(itemView, item, position)
                } else if (itemBinding.lnPlay.visibility == View.VISIBLE) {
                    onClick?.onClickSession(itemView, item, position)
                }
            }
        }
    }

    /**
     * Notice for sessions played out of order. setCancelable(false) means back presses and outside
     * taps don't close it; only the button does.
     */
    fun showDialogNonSesi() {
        val dialog = Dialog(activity)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setCancelable(false)
        dialog.setContentView(R.layout.custom_dialog2)

        val window = dialog.window
        // Transparent window background so the custom layout's own shape is drawn instead of the
        // default dialog frame.
        window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        val ivDialog = dialog.findViewById<ImageView>(R.id.iv_dialog)
        val tvTitle = dialog.findViewById<TextView>(R.id.tv_title)
        val tvDetail = dialog.findViewById<TextView>(R.id.tv_detail)
        val btnDialog = dialog.findViewById<Button>(R.id.btn_dialog)

        ivDialog.setImageResource(R.drawable.tangga_12)
        tvTitle.text = "Oopss...!"
        tvDetail.text = "Agar dapat merasakan manfaat meditasi secara maksimal, kamu perlu memutar meditasi ini secara berurutan ya."

        btnDialog.setOnClickListener {
            dialog.dismiss()
        }

        dialog.show()
    }

    /**
     * Logs a click_extend or click_buy analytics event depending on premium status, then opens the
     * purchase screen for a result. The result with request code 9 returns to the host activity's
     * onActivityResult, not to this adapter.
     */
    fun gotoBuyMeditation() {
        if (GlobalVar.getInstance().isPremium) {
            Helper.sendAmplitude(activity.applicationContext, "click_extend", "source", "package_type", "klik_sesi", "meditasi")
        } else {
            Helper.sendAmplitude(activity.applicationContext, "click_buy", "source", "package_type", "klik_sesi", "meditasi")
        }

        val intent = Intent(activity, BuyMeditationActivity::class.java)
        intent.putExtra("source", "klik_sesi")
        activity.startActivityForResult(intent, 9)
    }

}
