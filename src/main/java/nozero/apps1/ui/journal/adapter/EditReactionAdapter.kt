/*
 * Builds one row per journal detail and shows a description plus one input chosen by the detail's
 * reactionType: a free-text field for "t", a radio group for "r", or a column of check boxes for
 * "c". The option buttons and the trailing "other" row are built fresh on every bind. Each input
 * writes straight into the item's mutable reactions list, so the list passed to the adapter is
 * edited in place as the user types or checks. Listeners are attached first and saved reactions
 * are restored afterwards, so restoring a choice runs the same listeners that record user input.
 */
package nozero.apps1.ui.journal.adapter

import android.content.res.ColorStateList
import android.os.Build
import android.os.Build.VERSION.SDK_INT
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.RelativeLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import nozero.apps1.R
import nozero.apps1.data.model.journal.JournalFinishReaction
import nozero.apps1.databinding.ItemEditReactionBinding

/**
 * mModelList is held by reference and its items' reactions are mutated by the holders; userId is
 * stamped on every Reaction this adapter creates.
 */
class EditReactionAdapter(private val mModelList: List<JournalFinishReaction.Data.Detail>, private val userId: Int) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Every row has one view type and inflates the same binding; bind then shows one of its three
     * inputs and hides the other two.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ModelHolder(
            ItemEditReactionBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )
    }

    /**
     * The cast holds because onCreateViewHolder only ever returns ModelHolder.
     */
    override fun onBindViewHolder(h: RecyclerView.ViewHolder, position: Int) {
        (h as ModelHolder).bind(mModelList[position], userId)
    }

    override fun getItemCount() = mModelList.size

    /**
     * Rows are recycled across positions, so bind clears or detaches whatever a previous item left
     * in the shared views before building its own.
     */
    inner class ModelHolder(private val itemBinding: ItemEditReactionBinding) : RecyclerView.ViewHolder(itemBinding.root) {
        /**
         * Kept across binds so the watcher of the previously bound item can be detached; otherwise
         * setText for the new item would be written into the old item's reactions.
         */
        private var reactionWatcher: TextWatcher? = null
        /**
         * Dispatches on reactionType; any other value, including null, leaves the row's visibility
         * exactly as the previous bind set it.
         */
        fun bind(item: JournalFinishReaction.Data.Detail, userId: Int) {
            itemBinding.tvDesc.text = item.journalDetail?.description
            when(item.journalDetail?.reactionType) {
                "t" -> {
                    // Detaching must come before setText, because setText fires afterTextChanged
                    // on any watcher still attached.
                    reactionWatcher?.let { itemBinding.etReaction.removeTextChangedListener(it) }
                    // An empty list shows a blank field; a non-empty list shows the first
                    // reaction's text, since this type keeps a single answer.
                    if (item.reactions != null && item.reactions?.size == 0) itemBinding.etReaction.setText("")
                    else itemBinding.etReaction.setText(item.reactions?.first()?.reaction.toString())
                    itemBinding.etReaction.visibility = VISIBLE
                    itemBinding.llInput.visibility = GONE
                    itemBinding.rgInput.visibility = GONE

                    val watcher = object : TextWatcher {
                        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

                        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

                        // The first edit on an empty list appends one Reaction, and later edits
                        // overwrite the first entry, so the list stays at one entry. Example:
                        // typing "o" then "k" into an empty list appends a Reaction holding "o"
                        // and then rewrites it to "ok". If reactions is null, both branches do
                        // nothing.
                        override fun afterTextChanged(s: Editable?) {
                            if (item.reactions != null && item.reactions?.size == 0) {
                                val reaction = JournalFinishReaction.Data.Detail.Reaction(
                                    "",
                                    item.id,
                                    item.journalHistoryId,
                                    null,
                                    s.toString(),
                                    userId
                                )
                                item.reactions?.add(reaction)
                            } else item.reactions?.first()?.reaction = s.toString()
                        }
                    }
                    // Stored so the next bind of this holder can remove it at the top of the "t"
                    // branch.
                    reactionWatcher = watcher
                    itemBinding.etReaction.addTextChangedListener(watcher)
                }
                "r" -> {
                    itemBinding.etReaction.visibility = GONE
                    itemBinding.llInput.visibility = GONE
                    itemBinding.rgInput.visibility = VISIBLE
                    // Drops the buttons and the other row that a previous bind added to this
                    // recycled group.
                    itemBinding.rgInput.removeAllViews()
                    // True when the list is empty, false when it has entries, and null when the
                    // list is null, in which case the checked-change listener never writes. It is
                    // flipped to false once the listener has appended the first entry.
                    var isNullReaction = item.reactions?.isEmpty()

                    val layoutParams = RadioGroup.LayoutParams(
                        RadioGroup.LayoutParams.MATCH_PARENT,
                        RadioGroup.LayoutParams.WRAP_CONTENT
                    )

                    // A single params object is shared by every option button, which gives each
                    // the same top margin.
                    layoutParams.setMargins(0, itemBinding.root.resources.getDimension(R.dimen.margin_very_small).toInt(), 0, 0)

                    // One button per option, in list order; the non-null assertion throws if the
                    // detail has no options list.
                    for (i in 0 until item.journalDetail?.options?.size!!) {
                        val radioButton = RadioButton(itemBinding.root.context)
                        radioButton.layoutParams = layoutParams
                        // A unique id lets the RadioGroup track which button is checked and report
                        // it as checkedId.
                        radioButton.id = View.generateViewId()
                        radioButton.text = item.journalDetail?.options?.get(i)?.option
                        radioButton.gravity = Gravity.TOP
                        radioButton.setTextAppearance(itemBinding.root.context, R.style.TextViewSmallOpenRegular)
                        radioButton.setTextColor(
                            ContextCompat.getColorStateList(
                                itemBinding.root.context,
                                R.color.radio_text_selected
                            )
                        )
                        radioButton.setButtonDrawable(itemBinding.root.resources.getDrawable(R.drawable.custom_radio_button_journal))
                        radioButton.compoundDrawablePadding = 10
                        radioButton.setPadding(itemBinding.root.resources.getDimension(R.dimen.margin_very_small).toInt(), itemBinding.root.resources.getDimension(R.dimen.margin_tiny).toInt(), 0, 0)
                        // Add the programmatically created RadioButton to the RadioGroup
                        itemBinding.rgInput.addView(radioButton)
                    }

                    // The other row is inflated without a parent and added to the group as an
                    // ordinary child, not as a RadioButton, so the group does not manage
                    // radioButtonOther. The listeners below uncheck the group and check it by
                    // hand, and the restore loop recognises this row as a RelativeLayout.
                    val customView = LayoutInflater.from(itemBinding.root.context).inflate(R.layout.custom_more_radio_button_small, null)
                    val radioButtonOther = customView.findViewById<RadioButton>(R.id.rb_more_rb)
                    val editTextOtherReason = customView.findViewById<EditText>(R.id.et_more_rb)

                    radioButtonOther.setPadding(0, 0, 0, 0)
                    radioButtonOther.setButtonDrawable(null)
                    // The custom drawable is moved from the button slot to the left compound
                    // drawable, with padding zeroed to match.
                    radioButtonOther.setCompoundDrawablesWithIntrinsicBounds(itemBinding.root.resources.getDrawable(R.drawable.custom_radio_button_journal), null, null, null)

                    itemBinding.rgInput.addView(customView)

                    // Tapping the row, its button or its text field all do the same thing:
                    // clearCheck makes the group report -1, which copies the field's text into the
                    // first reaction, and then the other button is marked checked.
                    customView.setOnClickListener {
                        itemBinding.rgInput.clearCheck()
                        radioButtonOther.isChecked = true
                    }

                    radioButtonOther.setOnClickListener {
                        itemBinding.rgInput.clearCheck()
                        radioButtonOther.isChecked = true
                    }

                    editTextOtherReason.setOnClickListener {
                        itemBinding.rgInput.clearCheck()
                        radioButtonOther.isChecked = true
                    }

                    // Only gaining focus acts; losing focus leaves the current selection alone.
                    editTextOtherReason.onFocusChangeListener = View.OnFocusChangeListener { v, hasFocus ->
                        if (v.isFocused) {
                            itemBinding.rgInput.clearCheck()
                            radioButtonOther.isChecked = true
                        }
                    }

                    editTextOtherReason.addTextChangedListener(object : TextWatcher {
                        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

                        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

                        // Typing only writes while the other button is checked, and it changes
                        // just the first entry, turning it into free text with an empty option id;
                        // on an empty list nothing is written.
                        override fun afterTextChanged(s: Editable?) {
                            // Handle the case where the user is typing their own reason
                            if (radioButtonOther.isChecked) {
                                item.reactions?.firstOrNull()?.reaction = s.toString()
                                item.reactions?.firstOrNull()?.journalOptionId = ""
                            }
                        }
                    })

                    itemBinding.rgInput.setOnCheckedChangeListener { _, checkedId ->
                        val radioButton = itemBinding.root.findViewById<RadioButton>(itemBinding.rgInput.checkedRadioButtonId)

                        // -1 means the group was cleared, for instance by clearCheck from the
                        // other row; any other id means a listed option was picked, so the other
                        // button is unchecked and its field loses focus.
                        if (checkedId != -1) {
                            radioButtonOther.isChecked = false
                            editTextOtherReason.clearFocus()
                            // Example with options A, B, C, an empty list, and B picked: at A the
                            // flag is true, so a Reaction for A is appended and the flag flips; at
                            // B the text matches, so the first entry becomes B; C changes nothing.
                            // The result is one entry for B. With existing entries, only the
                            // matching option rewrites the first entry.
                            for (options in item.journalDetail?.options.orEmpty()) {
                                if (options.option == radioButton.text.toString() && isNullReaction == false) {
                                    item.reactions?.first()?.journalOptionId = options.id
                                    item.reactions?.first()?.reaction = options.option
                                } else if (isNullReaction == true) {
                                    val reaction = JournalFinishReaction.Data.Detail.Reaction(
                                        "",
                                        "",
                                        item.journalHistoryId,
                                        options.id,
                                        options.option,
                                        userId
                                    )

                                    item.reactions?.add(reaction)
                                    isNullReaction = false
                                }
                            }
                        } else {
                            // When the group is cleared, the first entry becomes the free-text
                            // answer: its option id is blanked and its text is taken from the
                            // other field.
                            item.reactions?.firstOrNull()?.journalOptionId = ""
                            item.reactions?.firstOrNull()?.reaction = editTextOtherReason.text.toString()
                        }
                    }

                    // Check if the saved reaction matches any RadioButton
                    for (i in 0 until itemBinding.rgInput.childCount) {
                        // Runs after the listeners are attached, so checking a button here fires
                        // the group listener, which writes back into the first entry. A button is
                        // checked when a saved reaction with a non-null option id has the same
                        // text, and the other row is checked when a saved reaction has a null
                        // option id, whose text is then put into the field.
                        val radioButton = itemBinding.rgInput.getChildAt(i)
                        if (radioButton is RadioButton) {
                            // The non-null assertion requires reactions to be present for any
                            // radio-type item.
                            for (reactions in item.reactions!!)
                                if (radioButton.text.toString() == reactions.reaction && reactions.journalOptionId != null) radioButton.isChecked = true
                        } else if (radioButton is RelativeLayout) {
                            for (reactions in item.reactions!!) {
                                if (reactions.reaction != null) {
                                    if (reactions.journalOptionId == null) {
                                        radioButtonOther.isChecked = true

                                        editTextOtherReason.setText(reactions.reaction)
                                    }
                                }
                            }
                        }
                    }
                }
                "c" -> {
                    itemBinding.etReaction.visibility = GONE
                    itemBinding.llInput.visibility = VISIBLE
                    itemBinding.rgInput.visibility = GONE
                    // Clears the check boxes and the other row left by a previous bind of this
                    // recycled row.
                    itemBinding.llInput.removeAllViews()

                    val lp = LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT
                    )
                    lp.setMargins(0, itemBinding.root.resources.getDimension(R.dimen.margin_very_small).toInt(), 0, 0)

                    // One check box per option, in list order, all sharing one params object; the
                    // assertion throws when options is null.
                    for (i in 0 until item.journalDetail?.options?.size!!) {
                        val cb = CheckBox(itemBinding.root.context)
                        cb.text = item.journalDetail?.options?.get(i)?.option
                        cb.layoutParams = lp
                        // The starting tint matches the unchecked tint set in the listener, so a
                        // box looks the same before and after being toggled off.
                        cb.buttonTintList = ColorStateList.valueOf(itemBinding.root.resources.getColor(R.color.neutral_level4))
                        cb.background = null
                        cb.gravity = Gravity.TOP
                        cb.setPadding(0, itemBinding.root.resources.getDimension(R.dimen.margin_very_small).toInt(), 0, 0)
                        cb.setTextColor(itemBinding.root.resources.getColor(R.color.neutral_level2))
                        cb.setTextAppearance(itemBinding.root.context, R.style.TextViewSmallOpenRegular)
                        // Each box adds or removes its own entry, keyed by option id, so the list
                        // holds at most one entry per option. Example: from an empty list,
                        // checking A gives [A], checking B gives [A, B], and unchecking A gives
                        // [B]. Removal uses removeIf and only runs on API N and above.
                        cb.setOnCheckedChangeListener { cbCompound, isChecked ->
                            val addData = JournalFinishReaction.Data.Detail.Reaction(
                                "",
                                "",
                                item.journalHistoryId,
                                item.journalDetail?.options?.get(i)?.id,
                                item.journalDetail?.options?.get(i)?.option,
                                userId
                            )

                            // The assertion requires a non-null reactions list once a box is
                            // toggled.
                            val reactions = item.reactions!!

                            val isExist = reactions.any {
                                it.journalOptionId == addData.journalOptionId
                            }

                            if (isChecked) {
                                if (!isExist) {
                                    reactions.add(addData)
                                }

                                cb.buttonTintList = ColorStateList.valueOf(itemBinding.root.resources.getColor(R.color.primary_main))
                                cbCompound.setTextColor(itemBinding.root.resources.getColor(R.color.neutral_level2))
                            }

                            if (!isChecked) {
                                if (isExist) {
                                    if (SDK_INT >= Build.VERSION_CODES.N) {
                                        item.reactions?.removeIf {
                                            it.journalOptionId == addData.journalOptionId
                                        }
                                    }
                                }

                                cb.buttonTintList = ColorStateList.valueOf(itemBinding.root.resources.getColor(R.color.neutral_level4))
                                cbCompound.setTextColor(itemBinding.root.resources.getColor(R.color.neutral_level2))
                            }
                        }

                        itemBinding.llInput.addView(cb)
                    }

                    // The other row is appended after the option boxes; its entry is the one whose
                    // option id is empty or null.
                    val customView = LayoutInflater.from(itemBinding.root.context).inflate(R.layout.custom_more_check_box_small, null)
                    val checkBoxOther = customView.findViewById<CheckBox>(R.id.cb_more_cb)
                    val editTextOtherReason = customView.findViewById<EditText>(R.id.et_more_cb)

                    checkBoxOther.buttonTintList = ColorStateList.valueOf(itemBinding.root.resources.getColor(R.color.neutral_level4))
                    checkBoxOther.background = null
                    checkBoxOther.setTextColor(itemBinding.root.resources.getColor(R.color.neutral_level2))
                    checkBoxOther.setTextAppearance(itemBinding.root.context, R.style.TextViewSmallOpenRegular)

                    // Tapping the row or the field, or focusing the field, checks the other box,
                    // whose listener then adds the free-text entry.
                    customView.setOnClickListener {
                        checkBoxOther.isChecked = true
                    }

                    editTextOtherReason.setOnClickListener {
                        checkBoxOther.isChecked = true
                    }

                    editTextOtherReason.onFocusChangeListener = View.OnFocusChangeListener { v, hasFocus ->
                        if (v.isFocused) {
                            checkBoxOther.isChecked = true
                        }
                    }

                    editTextOtherReason.addTextChangedListener(object : TextWatcher {
                        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

                        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

                        override fun afterTextChanged(s: Editable?) {
                            // Handle the case where the user is typing their own reason
                            if (checkBoxOther.isChecked) {
                                // Updates only the first free-text entry, and only while the other
                                // box is checked, so typing while it is unchecked is not recorded
                                // until the box is checked again.
                                val checkReaction = item.reactions?.filter { it.journalOptionId == "" || it.journalOptionId == null }
                                if (checkReaction?.isNotEmpty() == true) checkReaction.first().reaction = s.toString()
                            }
                        }
                    })

                    // At most one free-text entry is kept. Checking adds one holding the field's
                    // current text; unchecking removes every entry with an empty or null option
                    // id, while the field keeps its text.
                    checkBoxOther.setOnCheckedChangeListener { cbCompound, isChecked ->
                        val addData = JournalFinishReaction.Data.Detail.Reaction(
                            "",
                            "",
                            item.journalHistoryId,
                            "",
                            editTextOtherReason.text.toString(),
                            userId
                        )

                        val reactions = item.reactions!!

                        val isExist = reactions.any {
                            it.journalOptionId == "" || it.journalOptionId == null
                        }

                        if (isChecked) {
                            if (!isExist) {
                                reactions.add(addData)
                            }

                            checkBoxOther.buttonTintList = ColorStateList.valueOf(itemBinding.root.resources.getColor(R.color.colorPrimary))
                            cbCompound.setTextColor(itemBinding.root.resources.getColor(R.color.neutral_level2))
                        }

                        if (!isChecked) {
                            if (isExist) {
                                if (SDK_INT >= Build.VERSION_CODES.N) {
                                    item.reactions?.removeIf {
                                        it.journalOptionId == "" || it.journalOptionId == null
                                    }
                                }
                            }

                            checkBoxOther.buttonTintList = ColorStateList.valueOf(itemBinding.root.resources.getColor(R.color.neutral_level4))
                            cbCompound.setTextColor(itemBinding.root.resources.getColor(R.color.neutral_level2))
                        }
                    }

                    itemBinding.llInput.addView(customView)

                    // Check if the saved reaction matches any CheckBox
                    for (i in 0 until itemBinding.llInput.childCount) {
                        // Restores saved choices after the listeners are attached, so each box
                        // checked here also runs its listener; an entry already present for that
                        // option id is not added again. A saved reaction with a null option id
                        // checks the other box, and its text is put into the field, where the
                        // watcher writes it back into the free-text entry.
                        val checkBox = itemBinding.llInput.getChildAt(i)
                        if (checkBox is CheckBox) {
                            for (reactions in item.reactions!!)
                                if (checkBox.text.toString() == reactions.reaction && reactions.journalOptionId != null) checkBox.isChecked = true
                        } else if (checkBox is RelativeLayout) {
                            for (reactions in item.reactions!!) {
                                if (reactions.reaction != null) {
                                    if (reactions.journalOptionId == null) {
                                        checkBoxOther.isChecked = true

                                        editTextOtherReason.setText(reactions.reaction)
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}
