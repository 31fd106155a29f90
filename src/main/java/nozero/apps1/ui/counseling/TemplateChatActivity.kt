/*
 * Shows the user's list of quick message templates and lets them open, add or bulk-delete
 * templates, then hands the latest list back to the caller. The list comes either from the
 * launching intent's parcelable extra or from the presenter. The presenter's templateChat callback
 * stores the response and rebuilds the RecyclerView adapter. The adapter reports taps, long
 * presses and selection toggles back here. A long press or the limit dialog enters a selection
 * mode run by checkDeleteTemplate, which flips flags on the shared templateChat items and swaps
 * the header controls. Deletion goes through a confirmation dialog to the presenter, and child
 * screens started through resultLauncher trigger a refetch when they return RESULT_OK.
 */
package nozero.apps1.ui.counseling

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import android.view.Window
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat

import nozero.apps1.R
import nozero.apps1.base.BaseActivity
import nozero.apps1.data.model.counseling.TemplateChatResponse
import nozero.apps1.databinding.ActivityTemplateChatBinding
import nozero.apps1.utils.Helper

class TemplateChatActivity : BaseActivity(), View.OnClickListener, TemplateChatContract.View, TemplateChatAdapter.OnclickTemplateChat {

    private lateinit var templateChatPresenter: TemplateChatPresenter
    private lateinit var binding: ActivityTemplateChatBinding
    private var isDeletedTemplateChat: Boolean = false
    /**
     * Set only when the presenter delivers a list; onBackPressed then returns the current
     * templateChat to the caller as RESULT_OK.
     */
    private var isNotifyTemplateChat: Boolean = false
    /**
     * Latest response; the isSelected and showCheckBox flags on its items are what selection mode
     * reads and writes before asking the adapter to redraw.
     */
    private var templateChat: TemplateChatResponse? = null
    private lateinit var templateChatAdapter: TemplateChatAdapter
    /**
     * Registered as a property initializer because the Activity Result API needs registration
     * before the activity starts; an OK result from the add or view screen refetches the list and
     * scrolls back to the top.
     */
    private var resultLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            templateChatPresenter.getTemplateChat()
            binding.rvTemplateChat.smoothScrollToPosition(0)
        }
    }

    /**
     * Binding must exist before the presenter and initUI run, and the presenter must exist before
     * initUI because initUI may call getTemplateChat.
     */
    override fun onMain(savedInstanceState: Bundle?) {
        binding = ActivityTemplateChatBinding.inflate(layoutInflater)
        setContentView(binding.root)
        Helper.setStatusBar(this, resources.getColor(R.color.colorPrimary))
        templateChatPresenter = TemplateChatPresenter(this, this, this)
        initUI()
        setOnClick()
    }

    private fun initUI() {
        // With an extra, the list is shown without a fetch, even if it is empty, and
        // isNotifyTemplateChat stays false until a later refetch.
        if (intent.hasExtra(EXTRA_DATA_TEMPLATE_CHAT)) {
            binding.llNoData.visibility = View.GONE
            binding.lnTemplate.visibility = View.VISIBLE
            binding.btnAddTemplateChat.visibility = View.VISIBLE
            templateChat = intent.getParcelableExtra(EXTRA_DATA_TEMPLATE_CHAT)
            templateChat?.let { setUpRecyclerView(it.data) }
        } else templateChatPresenter.getTemplateChat()
    }

    private fun setOnClick() {
        binding.btnBack.setOnClickListener(this)
        binding.btnAddTemplateChat.setOnClickListener(this)
        binding.btnAddTemplateChatNo.setOnClickListener(this)
        binding.btnTrash.setOnClickListener(this)
        binding.btnCancel.setOnClickListener(this)
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.btn_back -> onBackPressed()
            R.id.btn_add_template_chat -> {
                // At most 15 templates may exist
                if (templateChat?.data?.size == 15) {
                    dialogFullTemplateChat()
                } else {
                    val intent = Intent(this, TemplateChatAddActivity::class.java)
                    resultLauncher.launch(intent)
                }
            }
            // The empty-state add button skips the limit check.
            R.id.btn_add_template_chat_no -> {
                val intent = Intent(this, TemplateChatAddActivity::class.java)
                resultLauncher.launch(intent)
            }
            R.id.btn_cancel -> {
                // Leaving selection mode also clears every selection.
                checkDeleteTemplate(false)
            }
            R.id.btn_trash -> {
                // For example, 3 ticked out of 10 gives those 3 ids, and the dialog asks about 3
                // templates. A null templateChat does nothing, and an empty selection shows a
                // toast.
                val ids = templateChat?.data?.filter { it.isSelected }
                ids?.let {
                    if (ids.isNotEmpty()) {
                        dialogDeleteTemplateMessage(ids.map { it.id })
                    } else {
                        Helper.showToast(applicationContext, "Silahkan pilih template pesan yang ingin kamu hapus")
                    }
                }
            }
        }
    }

    override fun onBackPressed() {
        // Returns the current list to the caller only after a fetch has happened in this screen.
        if (isNotifyTemplateChat) {
            val intent = Intent()
            intent.putExtra(EXTRA_DATA_TEMPLATE_CHAT, templateChat)
            setResult(Activity.RESULT_OK, intent)
            finish()
        }
        super.onBackPressed()
    }

    override fun showProgressDialog(show: Boolean) {
        if (show) showDialog() else hideDialog()
    }

    override fun showInternetDialog() {
        showConnectionFailedDialog()
    }

    /**
     * Presenter callback after a fetch. An empty list switches to the no-data layout without
     * rebuilding the adapter.
     */
    override fun templateChat(data: TemplateChatResponse) {
        isNotifyTemplateChat = true
        templateChat = data
        if (data.data.isNotEmpty()) {
            binding.llNoData.visibility = View.GONE
            binding.lnTemplate.visibility = View.VISIBLE
            binding.btnAddTemplateChat.visibility = View.VISIBLE
            setUpRecyclerView(data.data)
        } else {
            binding.llNoData.visibility = View.VISIBLE
            binding.lnTemplate.visibility = View.GONE
            binding.btnAddTemplateChat.visibility = View.GONE
        }
    }

    /**
     * Selection mode is left first so the old items lose their flags, and then the refetch
     * replaces templateChat and the adapter.
     */
    override fun templateChatDeleted() {
        checkDeleteTemplate(false)
        templateChatPresenter.getTemplateChat()
    }

    /**
     * A new adapter is built on every call, so selection state lives in the data items, not in the
     * adapter.
     */
    private fun setUpRecyclerView(data: List<TemplateChatResponse.Data>) {
        templateChatAdapter = TemplateChatAdapter(data, this, this)
        Helper.setRecycleViewVertical(binding.rvTemplateChat, applicationContext)
        binding.rvTemplateChat.adapter = templateChatAdapter
        templateChatAdapter.notifyDataSetChanged()
    }

    /**
     * A tap opens the viewer with that item; an OK result from it refetches through
     * resultLauncher.
     */
    override fun onclickTemplateChat(data: TemplateChatResponse.Data, view: View) {
        val intent = Intent(this, TemplateChatViewActivity::class.java)
        intent.putExtra(EXTRA_DATA_TEMPLATE_CHAT, data)
        resultLauncher.launch(intent)
    }

    /**
     * Toggles the item and recounts from templateChat; for example, with two already selected,
     * tapping a third shows 3.
     */
    override fun onSelectedTemplateChat(data: TemplateChatResponse.Data, view: View) {
        data.isSelected = !data.isSelected
        binding.tvCountDelete.text = templateChat?.data?.count { it.isSelected }.toString()
        templateChatAdapter.notifyDataSetChanged()
    }

    /**
     * The pressed item is marked by looking up its id in templateChat rather than by using the
     * passed object. Selection mode then shows the checkboxes and a count such as 1.
     */
    override fun onclickLongTemplateChat(data: TemplateChatResponse.Data, view: View) {
        templateChat?.data?.find { it.id == data.id }?.isSelected = true
        checkDeleteTemplate(true)
    }

    /**
     * Needs templateChatAdapter to be set already. true shows checkboxes and swaps back, header
     * and add for cancel, count and trash while keeping existing selections; false reverses this
     * and clears all selections.
     */
    private fun checkDeleteTemplate(isDelete: Boolean) {
        if (isDelete) {
            isDeletedTemplateChat = true
            templateChat?.data?.forEach {
                it.showCheckBox = true
            }
            binding.btnBack.visibility = View.GONE
            binding.btnCancel.visibility = View.VISIBLE
            binding.tvCountDelete.visibility = View.VISIBLE
            binding.btnTrash.visibility = View.VISIBLE
            binding.tvHeader.visibility = View.GONE
            binding.btnAddTemplateChat.visibility = View.GONE
            binding.tvCountDelete.text = templateChat?.data?.count { it.isSelected }.toString()
        } else {
            isDeletedTemplateChat = false
            templateChat?.data?.forEach {
                it.showCheckBox = false
                it.isSelected = false
            }
            binding.btnBack.visibility = View.VISIBLE
            binding.btnCancel.visibility = View.GONE
            binding.tvCountDelete.visibility = View.GONE
            binding.btnTrash.visibility = View.GONE
            binding.tvHeader.visibility = View.VISIBLE
            binding.btnAddTemplateChat.visibility = View.VISIBLE
        }
        templateChatAdapter.notifyDataSetChanged()
    }

    /**
     * Not cancelable by tapping outside. Choosing Ya passes the ids to the presenter, and the
     * outcome arrives through templateChatDeleted.
     */
    private fun dialogDeleteTemplateMessage(ids: List<String>) {
        val dialog = Dialog(this)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setCancelable(false)
        dialog.setContentView(R.layout.dialog_warning_payment)
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val btnNext = dialog.findViewById<Button>(R.id.btn_next)
        val btnCancel = dialog.findViewById<Button>(R.id.btn_cancel)
        val tvDetail = dialog.findViewById<TextView>(R.id.tv_detail)

        btnNext.background = ContextCompat.getDrawable(applicationContext, R.drawable.button_gradient_yellow_orange)
        btnNext.setTextColor(ContextCompat.getColor(applicationContext, R.color.colorWhite))
        btnCancel.background = ContextCompat.getDrawable(applicationContext, R.drawable.rounded_orange)
        btnCancel.setTextColor(ContextCompat.getColor(applicationContext, R.color.colorAccentLight))

        btnNext.text = "Ya"
        btnCancel.text = "Tidak"

        val detail = "Apakah kamu yakin ingin hapus ${ids.size} template pesan cepat ini?"
        tvDetail.text = Helper.toSpanned(detail)
        btnNext.setOnClickListener {
            templateChatPresenter.deleteTemplateChat(ids)
            dialog.dismiss()
        }

        btnCancel.setOnClickListener {
            dialog.dismiss()
        }
        dialog.show()
    }

    /**
     * Shown when the limit is hit. Choosing Hapus Template enters selection mode directly so the
     * user can pick templates to delete.
     */
    private fun dialogFullTemplateChat() {
        val dialog = Dialog(this)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setCancelable(false)
        dialog.setContentView(R.layout.custom_dialog)
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val ivDialog = dialog.findViewById<ImageView>(R.id.iv_dialog)
        ivDialog.setImageDrawable(resources.getDrawable(R.drawable.ic_full_template_chat))
        val btnNext = dialog.findViewById<Button>(R.id.btn_next)
        val btnCancel = dialog.findViewById<Button>(R.id.btn_cancel)
        val tvDetail = dialog.findViewById<TextView>(R.id.tv_detail)
        val tvTitle = dialog.findViewById<TextView>(R.id.tv_title)
        tvTitle.visibility = View.VISIBLE

        btnNext.text = "Hapus Template"
        btnCancel.text = "Kembali"
        tvTitle.text = "Gagal Menambahkan"

        val detail = "Jumlah template pesan cepatmu mencapai batas maksimum. Silahkan hapus salah satu untuk menambahkan template baru"
        tvDetail.text = Helper.toSpanned(detail)
        btnNext.setOnClickListener {
            dialog.dismiss()
            checkDeleteTemplate(true)
        }
        btnCancel.setOnClickListener {
            dialog.dismiss()
        }
        dialog.show()
    }

    companion object {
        /**
         * The same key carries the incoming list, the list returned in the result, and the single
         * item sent to the view screen.
         */
        const val EXTRA_DATA_TEMPLATE_CHAT = "EXTRA_DATA_TEMPLATE_CHAT"
    }
}
