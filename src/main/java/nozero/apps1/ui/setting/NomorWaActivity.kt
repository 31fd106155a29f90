/*
 * Lets the user change a WhatsApp number made of a country-code field and a number field,
 * prefilled from the stored "phone" value, and sends it to NomorWaPresenter as "code-number". The
 * country-code picker is a dialog whose list the presenter fills page by page through getNegara
 * and setupNegara, with one page counter for the full list and another for search. negaraAllList,
 * cariList, selectedKode and both page counters outlive each dialog opening. A goToVerifyWa
 * callback opens the verification screen, and a successful result from it is passed back to this
 * screen's caller.
 */
package nozero.apps1.ui.setting

import android.annotation.SuppressLint
import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.view.inputmethod.EditorInfo
import android.widget.Button
import android.widget.EditText
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.TextView
import android.content.Intent

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import java.util.Timer
import java.util.TimerTask

import nozero.apps1.R
import nozero.apps1.R.id as ViewId
import nozero.apps1.base.BaseActivity
import nozero.apps1.databinding.ActivityInputWaBinding
import nozero.apps1.ui.onboarding.adapter.NegaraAdapter
import nozero.apps1.utils.Helper

class NomorWaActivity : BaseActivity(), View.OnClickListener, NegaraAdapter.Onclick,
    NomorWaContract.View {

    private lateinit var binding: ActivityInputWaBinding
    /**
     * Created in showDialogNegara; setupNegara removes it once a page comes back empty, and a new
     * search adds it again.
     */
    private lateinit var scrollListener: RecyclerView.OnScrollListener
    /**
     * Replaced on each dialog opening and read by getLastVisibleItemPosition.
     */
    private lateinit var horizontalLayoutManagaer: LinearLayoutManager
    private lateinit var negaraAdapter: NegaraAdapter
    private lateinit var rvNegara: RecyclerView
    private lateinit var lnNotNegara: LinearLayout
    private lateinit var dialogNegara: Dialog
    private lateinit var btnTerapkanKode: Button
    /**
     * Holds a whole list entry such as "Indonesia;;;62;;;IDN"; splitting on ";;;" puts the dial
     * code ("62") at index 1.
     */
    private var selectedKode = ""
    /**
     * Collects every page of the unfiltered list and is never cleared, while cariList holds only
     * the current search's pages.
     */
    private val negaraAllList = arrayListOf<String>()
    private val cariList = arrayListOf<String>()
    private var pageNegara = 1
    internal var pageCari = 1

    internal lateinit var hubungkanPresenter: NomorWaPresenter

    /**
     * Works only after showDialogNegara has assigned the layout manager.
     */
    private fun getLastVisibleItemPosition(): Int {
        return horizontalLayoutManagaer.findLastVisibleItemPosition()
    }

    override fun onMain(savedInstanceState: Bundle?) {
        binding = ActivityInputWaBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Block screenshots and screen recording
        window.setFlags(
            WindowManager.LayoutParams.FLAG_SECURE,
            WindowManager.LayoutParams.FLAG_SECURE
        )

        binding.btnBack.setOnClickListener(this)
        binding.btnNext.setOnClickListener(this)
        binding.edtKode.setOnClickListener(this)

        // Parses the stored value: "62-81234567" gives "+62" and "81234567"; "6281234567" gives
        // "+62" and "81234567"; any other value fills only the number field and leaves the code
        // field unchanged.
        if (Helper.getDecrypt("phone") != ""){
            val wa = Helper.getDecrypt("phone")!!
            val data = wa.split("-")
            if(data.size==2){
                binding.edtKode.setText("+"+data[0])
                binding.edtHp.setText(data[1])
            }else{
                if(wa.startsWith("62")){
                    binding.edtKode.setText("+62")
                    binding.edtHp.setText(wa.substring("62".length))
                }else{
                    binding.edtHp.setText(wa)
                }
            }
        }else{
            // selectedKode is set only in this branch, so after a stored number the picker opens
            // with nothing selected.
            selectedKode = "Indonesia;;;62;;;IDN"
            val data = "Indonesia;;;62;;;IDN".split(";;;")
            if(data.size>1){
                binding.edtKode.setText("+"+data[1])
            }
        }


        // The watcher below is attached after the prefill, so the button state for the prefilled
        // text has to be set here.
        if (binding.edtHp.text.length < 7) {
            binding.btnNext.setBackgroundResource(R.drawable.bg_button_disable)
            binding.btnNext.isEnabled = false
        } else {
            binding.btnNext.setBackgroundResource(R.drawable.bg_button_secondary)
            binding.btnNext.isEnabled = true
        }
        // The adapter must exist before the first getNegara call so that setupNegara can fill it.
        negaraAdapter = NegaraAdapter(applicationContext, this)
        hubungkanPresenter = NomorWaPresenter(applicationContext, this, this)
        hubungkanPresenter.getNegara(null, pageNegara)

        binding.edtHp.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (s != null) {
                    // Counts the characters of the number field only: "812345" (6) disables Next,
                    // "8123456" (7) enables it.
                    if (s.length < 7) {
                        binding.btnNext.setBackgroundResource(R.drawable.bg_button_disable)
                        binding.btnNext.isEnabled = false
                    } else {
                        binding.btnNext.setBackgroundResource(R.drawable.bg_button_secondary)
                        binding.btnNext.isEnabled = true
                    }
                }
            }

            override fun afterTextChanged(s: Editable?) {}
        })
    }

    override fun onClick(v: View) {
        when (v.id) {
            ViewId.btn_back -> onBackPressed()
            ViewId.edt_kode -> {
                showDialogNegara()
            }
            ViewId.btn_next -> {
                // Strips the plus and joins with a hyphen, e.g. "+62" and "81234567" become
                // "62-81234567", the format onMain parses.
                hubungkanPresenter.postUpdateWa("${binding.edtKode.text.toString().replace("+", "")}-${binding.edtHp.text}")
            }
        }
    }


    @SuppressLint("NotifyDataSetChanged")
    fun showDialogNegara() {
        // A new dialog is built on every opening and its views are looked up again, while the
        // adapter and the loaded lists are reused.
        dialogNegara = Dialog(this)
        dialogNegara.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialogNegara.setCancelable(false)
        dialogNegara.setContentView(R.layout.custom_kode_negara)
        dialogNegara.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        val edtCari = dialogNegara.findViewById<EditText>(ViewId.edt_search)
        edtCari.imeOptions = EditorInfo.IME_ACTION_GO
        rvNegara = dialogNegara.findViewById(ViewId.recycle_kode_negara)
        lnNotNegara = dialogNegara.findViewById(ViewId.ln_not_found)
        dialogNegara.findViewById<Button>(ViewId.btn_next).visibility = View.GONE
        dialogNegara.findViewById<TextView>(ViewId.tv_header).text = "Pilih Kode Negara"

        horizontalLayoutManagaer =
            LinearLayoutManager(applicationContext, LinearLayoutManager.VERTICAL, false)
        rvNegara.layoutManager = horizontalLayoutManagaer

        try {
            // Shows the accumulated list sorted; when selectedKode is not in the list, indexOf
            // gives -1, which later makes the apply button gray.
            negaraAdapter.setItems(negaraAllList.sorted())
            negaraAdapter.setType("kode")
            negaraAdapter.setSelectedIndex(negaraAllList.indexOf(selectedKode))
            rvNegara.adapter = negaraAdapter
            negaraAdapter.notifyDataSetChanged()
            rvNegara.scrollToPosition(negaraAllList.indexOf(selectedKode))
        } catch (e: IndexOutOfBoundsException) {

        }

        val deleteButton = dialogNegara.findViewById<LinearLayout>(ViewId.btn_delete)

        deleteButton.setOnClickListener { edtCari.setText("") }

        edtCari.addTextChangedListener(object : TextWatcher {
            private var timer = Timer()
            private val DELAY = 500L

            override fun afterTextChanged(s: Editable) {

                // Removing the listener first keeps it from being registered twice, and adding it
                // again restores paging that an empty page had stopped.
                rvNegara.removeOnScrollListener(scrollListener)
                rvNegara.addOnScrollListener(scrollListener)
                // Debounce: search only after typing pauses
                timer.cancel()
                timer = Timer()
                timer.schedule(
                    object : TimerTask() {
                        override fun run() {
                            pageCari = 1
                            hubungkanPresenter.getNegara(edtCari.text.toString().trim(), pageCari)
                        }
                    },
                    DELAY
                )
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // The clear button is shown only while the trimmed text is not blank.
                if (edtCari.text.toString().trim().isEmpty()) {
                    deleteButton.visibility = View.INVISIBLE
                } else {
                    deleteButton.visibility = View.VISIBLE
                }
            }
        })

        edtCari.setOnEditorActionListener { _, actionId, _ ->
            when (actionId) {
                EditorInfo.IME_ACTION_GO -> {
                    // Go needs more than two trimmed characters: "ind" searches, "in" shows the
                    // toast.
                    if (edtCari.text.toString().trim().length > 2) {
                        cariList.clear()
                        rvNegara.removeOnScrollListener(scrollListener)
                        rvNegara.addOnScrollListener(scrollListener)
                        pageCari = 1
                        hubungkanPresenter.getNegara(edtCari.text.toString().trim(), pageCari)
                    } else {
                        Helper.showToast(applicationContext, "Minimal 3 huruf")
                    }
                    true
                }
                else -> false
            }
        }

        dialogNegara.findViewById<ImageButton>(ViewId.btn_back).setOnClickListener {
            dialogNegara.dismiss()
        }

        // Fires when the scroll state changes while the last item is visible, e.g. 20 items with
        // position 19 visible asks for the next page. Empty search text advances the unfiltered
        // page, and any other text advances the search page.
        scrollListener = object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)

                // Load the next page once the last item is visible
                val totalItemCount = recyclerView.layoutManager?.itemCount
                if (totalItemCount != null && totalItemCount == (getLastVisibleItemPosition() + 1)) {
                    if (edtCari.text.toString().trim().isEmpty()) {
                        pageNegara++
                        hubungkanPresenter.getNegara(null, pageNegara)
                    } else {
                        pageCari++
                        hubungkanPresenter.getNegara(edtCari.text.toString().trim(), pageCari)
                    }
                }
            }
        }


        rvNegara.addOnScrollListener(scrollListener)
        btnTerapkanKode = dialogNegara.findViewById(ViewId.btn_next)
        btnTerapkanKode.visibility = View.VISIBLE
        // Gray means nothing is selected.
        if (negaraAdapter.getSelectedIndex() == -1) {
            btnTerapkanKode.setBackgroundResource(R.drawable.button_card_gray)
        } else {
            btnTerapkanKode.setBackgroundResource(R.drawable.button_gradient_yellow_orange)
        }

        btnTerapkanKode.setOnClickListener {

            // If the split gives fewer than two parts, the code field keeps its value and the
            // dialog still closes.
            val data = selectedKode.split(";;;")
            if (data.size > 1) {
                binding.edtKode.setText("+" + data[1])
            }
            dialogNegara.dismiss()
        }

        dialogNegara.show()
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun OnClick(kode: String, type: String, view: View, position: Int) {

        // position is an index into the sorted list the adapter shows.
        selectedKode = kode
        negaraAdapter.setSelectedIndex(position)
        negaraAdapter.notifyDataSetChanged()
        if (negaraAdapter.getSelectedIndex() == -1) {
            btnTerapkanKode.setBackgroundResource(R.drawable.button_card_gray)
        } else {
            btnTerapkanKode.setBackgroundResource(R.drawable.button_gradient_yellow_orange)
        }
    }

    override fun showInternetDialog() {
        showConnectionFailedDialog()
    }

    override fun showProgressDialog(show: Boolean) {
        if (show) {
            showDialog()
        } else {
            hideDialog()
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun setupNegara(list: ArrayList<String>, isCari: Boolean) {
        try {

            if (Helper.isLog()) Log.e("tag", "========= noted: list negara $list")
            if (isCari && pageCari == 1) cariList.clear()
            list.forEach {
                if (isCari) cariList.add(it) else negaraAllList.add(it)
            }

            val listAll = if (isCari) cariList else negaraAllList

            // The adapter is refreshed only after it has been created.
            if (::negaraAdapter.isInitialized) {
                negaraAdapter.setItems(listAll.sorted())
                negaraAdapter.notifyDataSetChanged()
            }

            // An empty list shows the not-found panel in place of the list.
            if (listAll.size == 0) {
                rvNegara.visibility = View.GONE
                lnNotNegara.visibility = View.VISIBLE
            } else {
                rvNegara.visibility = View.VISIBLE
                lnNotNegara.visibility = View.GONE
            }

            // An empty page means there is nothing more to load
            if (list.size == 0) {
                // Once the listener is removed, scrolling loads no more pages until the search
                // text changes or a search is sent again.
                rvNegara.removeOnScrollListener(scrollListener)
            }
        } catch (e: IndexOutOfBoundsException) {

        } catch (e:UninitializedPropertyAccessException){

        }
    }

    /**
     * Request code 1 is the one onActivityResult checks for.
     */
    override fun goToVerifyWa() {
        val pindah = Intent(applicationContext, VerifyWaUserActivity::class.java)
        pindah.putExtra("source", "setting")
        startActivityForResult(pindah, 1)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only an OK result that carries the "verifyWa" extra closes this screen, returning
        // verifyWa=true to the caller. Any other result leaves the screen open.
        if (requestCode == 1 && resultCode == RESULT_OK) {
            if (data != null && data.extras != null && data.hasExtra("verifyWa")) {
                val intent = Intent()
                intent.putExtra("verifyWa", true)
                setResult(RESULT_OK, intent)
                finish()
            }
        }
    }
}
