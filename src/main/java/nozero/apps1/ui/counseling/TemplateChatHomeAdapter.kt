/*
 * Binds template messages into RecyclerView rows. Each row shows its message, and a tap passes the
 * item and the row view to OnclickTemplateChat. Only the row for the last item also shows a manage
 * button, whose tap calls onclickTemplateChatManage. The adapter reads the list it was given and
 * has no method to replace it.
 */
package nozero.apps1.ui.counseling

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import nozero.apps1.data.model.counseling.TemplateChatResponse
import nozero.apps1.databinding.ItemRowTemplateChatHomeBinding

class TemplateChatHomeAdapter(
  private val items: List<TemplateChatResponse.Data>,
  val mContext: Context?,
  val onclick: OnclickTemplateChat
) : RecyclerView.Adapter<TemplateChatHomeAdapter.ViewHolder>() {

  private var context: Context? = mContext
  var onclickListener: OnclickTemplateChat? = onclick

  interface OnclickTemplateChat {

    fun onclickTemplateChatManage(view: View)
    fun onclickTemplateChat(data: TemplateChatResponse.Data, view: View)
  }

  inner class ViewHolder(private val itemBinding: ItemRowTemplateChatHomeBinding) :
    RecyclerView.ViewHolder(itemBinding.root) {
    fun bind(item: TemplateChatResponse.Data) {
      // The button is hidden first so that a recycled row that once held the last item does not
      // keep it visible.
      itemBinding.btnManageTemplateChat.root.visibility = View.GONE
      // The last item is found by comparing ids with items[itemCount - 1], not by position. For
      // items [a, b, c], only c's row shows the button, unless an earlier item shares c's id.
      if (item.id == items[itemCount - 1].id) {
        itemBinding.btnManageTemplateChat.root.visibility = View.VISIBLE
        itemBinding.btnManageTemplateChat.root.setOnClickListener {
          onclick.onclickTemplateChatManage(itemView)
        }
      } else {
        itemBinding.btnManageTemplateChat.root.visibility = View.GONE
      }
      // The listener is set again on every bind, so a recycled row always reports its current
      // item.
      itemView.setOnClickListener {
        onclick.onclickTemplateChat(item, itemView)
      }
      itemBinding.tvTemplateChat.text = item.message
    }
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
    ViewHolder(
      ItemRowTemplateChatHomeBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    )

  override fun getItemCount(): Int = items.size

  override fun onBindViewHolder(holder: ViewHolder, position: Int) {
    val data = items[position]

    holder.bind(data)
  }
}
