/*
 * Shows journal entries grouped under headers. Each string in mModelList is a group key, shown as
 * a formatted date or as a plain title depending on sortBy. The key's entries come from the JSON
 * array stored under that same key in jsonObject. Every row builds a nested
 * SubHistoryJournalAdapter that receives this adapter as its OnClick, so click, edit and delete
 * events from inner rows pass through the three overrides here to the outer listener. Keys
 * therefore have to match jsonObject's names exactly.
 */
package nozero.apps1.ui.journal.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import java.text.SimpleDateFormat
import java.util.Locale

import nozero.apps1.databinding.ItemJournalDateBinding
import nozero.apps1.utils.Helper

import org.json.JSONObject

class HistoryJournalAdapter(
    private val mModelList: List<String>,
    private val sortBy: String,
    jsonObject: JSONObject,
    val activity: Activity,
    mOnClick: OnClick
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(),
    SubHistoryJournalAdapter.OnClick {
    var obj: JSONObject?
    var onClick: OnClick?
    private lateinit var subHistoryJournalAdapter: SubHistoryJournalAdapter

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ModelHolder(
            ItemJournalDateBinding.inflate(
                LayoutInflater.from(
                    parent.context
                ), parent, false
            )
        )
    }

    override fun onBindViewHolder(h: RecyclerView.ViewHolder, position: Int) {
        (h as ModelHolder).bind(mModelList[position],sortBy)
    }

    override fun getItemCount(): Int {
        return mModelList.size
    }

    inner class ModelHolder(private val itemBinding: ItemJournalDateBinding) :
        RecyclerView.ViewHolder(
            itemBinding.root
        ) {
        fun bind(item: String,sortBy:String) {
            // With "time" the key must start with a yyyy-MM-dd part before any space; only that
            // part is parsed and then shown as a weekday and full month name in Indonesian. A key
            // that does not parse makes parse throw. Values other than "time" and "title" leave
            // tvDate untouched.
            if (sortBy=="time"){
                itemBinding.tvDate.text =
                    SimpleDateFormat("EEEE, dd MMMM yyyy", Locale("in", "ID"))
                        .format(
                            SimpleDateFormat("yyyy-MM-dd", Locale("in", "ID"))
                                .parse(item.split(" ")[0])!!
                        )

            }else if (sortBy=="title"){
                itemBinding.tvDate.text =
                    item

            }

            // getJSONArray throws if the key is absent or its value is not an array.
            subHistoryJournalAdapter =
                SubHistoryJournalAdapter(
                    obj!!.getJSONArray(item),
                    this@HistoryJournalAdapter,
                    sortBy
                )
            Helper.setRecycleViewVertical(
                itemBinding.recycleSubHistory,
                itemView.context
            )
            itemBinding.recycleSubHistory.adapter = subHistoryJournalAdapter
            subHistoryJournalAdapter.notifyDataSetChanged()
        }

    }

    interface OnClick {
        fun onClickJournal(
            v: View,
            data: JSONObject,
            position: Int
        )

        fun onEditJournal(
            v: View,
            data: JSONObject,
            position: Int
        )

        fun onDeleteJournal(
            v: View,
            data: JSONObject,
            position: Int
        )
    }

    /**
     * Forwards to the outer listener; nothing happens when onClick is null.
     */
    override fun onClickJournal(v: View, data: JSONObject, position: Int) {
        onClick?.onClickJournal(
            v,
            data,
            position
        )
    }

    override fun onEditJournal(v: View, data: JSONObject, position: Int) {
        onClick?.onEditJournal(
            v,
            data,
            position
        )
    }

    override fun onDeleteJournal(v: View, data: JSONObject, position: Int) {
        onClick?.onDeleteJournal(
            v,
            data,
            position
        )
    }

    init {
        obj = jsonObject
        onClick = mOnClick
    }
}
