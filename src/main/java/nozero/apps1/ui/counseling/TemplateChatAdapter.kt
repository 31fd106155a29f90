/*
 * Shows template chat messages in a RecyclerView and forwards row interactions to the
 * OnclickTemplateChat callback. Each row's look depends on two flags of its Data item.
 * isShowCheckBox shows the check icon and switches taps into selection mode, and isSelected picks
 * the checked or unchecked drawable. The adapter never changes these flags, so the caller has to
 * update the items and notify the adapter to redraw.
 */
package nozero.apps1.ui.counseling

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import nozero.apps1.R
import nozero.apps1.data.model.counseling.TemplateChatResponse
import nozero.apps1.databinding.ItemRowTemplateChatBinding

class TemplateChatAdapter(private val items: List<TemplateChatResponse.Data>, val mContext: Context?, val onclick: TemplateChatAdapter.OnclickTemplateChat) : RecyclerView.Adapter<TemplateChatAdapter.ViewHolder>() {
    private var context: Context? = mContext
    var onclickListener: OnclickTemplateChat = onclick

    interface OnclickTemplateChat {
        fun onclickLongTemplateChat(templateChat: TemplateChatResponse.Data, viw: View)
        fun onclickTemplateChat(
            templateChat: TemplateChatResponse.Data,
            viw: View
        )
        fun onSelectedTemplateChat(templateChat: TemplateChatResponse.Data,viw: View)
    }

    inner class ViewHolder(private val itemBinding: ItemRowTemplateChatBinding) :
        RecyclerView.ViewHolder(itemBinding.root) {

        fun bind(item: TemplateChatResponse.Data) {

            if (item.isShowCheckBox){
                itemBinding.ivTemplateChat.visibility = View.VISIBLE
            } else{
                itemBinding.ivTemplateChat.visibility = View.GONE
            }

            // Listeners are set again on every bind because recycled views would otherwise keep
            // the previous item's closures. In selection mode a tap reports a selection, and
            // otherwise it reports a plain click.
            itemView.setOnClickListener {
                if (item.isShowCheckBox){
                    onclick.onSelectedTemplateChat(item,itemView)
                } else{
                    onclick.onclickTemplateChat(item,itemView)
                }
            }
            // Icon taps only count in selection mode, since the icon is gone otherwise.
            itemBinding.ivTemplateChat.setOnClickListener {
                if (item.isShowCheckBox){
                    onclick.onSelectedTemplateChat(item,itemView)
                }
            }


            itemView.setOnLongClickListener {
                onclick.onclickLongTemplateChat(item,itemView)
                // Returning true consumes the long press, so no ordinary click follows it.
                true
            }
            if (item.isSelected){
                itemBinding.ivTemplateChat.setImageDrawable(itemBinding.root.resources.getDrawable(R.drawable.ic_template_chat_check))
            } else {
                itemBinding.ivTemplateChat.setImageDrawable(itemBinding.root.resources.getDrawable(R.drawable.ic_template_chat_uncheck))
            }
            itemBinding.tvTemplateChat.text = item.message


        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        // attachToRoot is false because RecyclerView adds the row itself, and parent only supplies
        // the layout params.
        val binding = ItemRowTemplateChatBinding.inflate(layoutInflater, parent, false)
        return ViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(items[position])
    }

}
