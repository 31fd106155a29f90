/*
 * A search screen: when the keyboard's search action fires, it hides the result list and the
 * empty-state panel, shows a shimmer placeholder, closes the soft keyboard and passes the typed
 * text to SearchMeditationPresenter. The presenter answers through setupSearchMeditation, which
 * hides the shimmer and shows either the not-found panel or a list backed by a new
 * SearchMeditationAdapter. The activity is the presenter's view and the adapter's click target.
 * Tapping a result puts its ids and category fields into extras and opens DetailMeditationActivity
 * for a result.
 */
package nozero.apps1.ui.meditation

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import nozero.apps1.R
import nozero.apps1.base.BaseActivity
import nozero.apps1.data.model.meditation.SearchMeditation
import nozero.apps1.databinding.ActivitySearchMeditationBinding
import nozero.apps1.ui.meditation.adapter.SearchMeditationAdapter
import nozero.apps1.utils.Helper

class SearchMeditationActivity : BaseActivity(), View.OnClickListener, SearchMeditationContract.View, SearchMeditationAdapter.OnClick {
     private lateinit var binding : ActivitySearchMeditationBinding
     private lateinit var searchMeditationPresenter : SearchMeditationPresenter
     private lateinit var searchMeditationAdapter: SearchMeditationAdapter

     /**
      * The binding is inflated first because setOnClick and every listener below read views
      * through it.
      */
     override fun onMain(savedInstanceState: Bundle?) {
          binding = ActivitySearchMeditationBinding.inflate(layoutInflater)
          setContentView(binding.root)

          setOnClick()

          // The activity is passed twice, once as the contract view for results and once as the
          // Activity the presenter needs for its dialogs.
          searchMeditationPresenter = SearchMeditationPresenter(applicationContext, this, this)

          // Returning true consumes the search action; any other action returns false, so the
          // editor's default handling still runs.
          binding.edtMeditation.setOnEditorActionListener { v, action, event ->
               if (action == EditorInfo.IME_ACTION_SEARCH) {
                    binding.recycleMeditation.visibility = View.GONE
                    binding.shimmerSearchMeditation.visibility = View.VISIBLE
                    binding.lnSearch.visibility = View.GONE

                    // currentFocus can be null when no view has focus, and then the
                    // keyboard-hiding step is skipped.
                    val view = this.currentFocus
                    if (view != null) {
                         val imm: InputMethodManager? =
                              getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
                         imm?.hideSoftInputFromWindow(view.windowToken, 0)
                    }

                    // The text is sent as typed, with no trimming and no empty check.
                    searchMeditationPresenter.getSearchMeditation(binding.edtMeditation.text.toString())

                    true
               } else {
                    false
               }
          }
     }

     private fun setOnClick(){
          binding.btnBack.setOnClickListener(this)
          binding.btnDelete.setOnClickListener(this)
     }

     override fun onClick(v: View) {
          when(v.id){
               R.id.btn_back -> onBackPressed()
               // Clearing the field does not reset the shown results or the panels.
               R.id.btn_delete -> binding.edtMeditation.setText("")
          }
     }


     override fun showInternetDialog() {
          showConnectionFailedDialog()
     }

     /**
      * Called by the presenter after a 200 response is parsed; the shimmer is hidden on both
      * branches.
      */
     override fun setupSearchMeditation(list: List<SearchMeditation.DataResult>) {
          binding.shimmerSearchMeditation.visibility = View.GONE

          if (list.isEmpty()){
               binding.lnSearch.visibility = View.VISIBLE
               binding.recycleMeditation.visibility = View.GONE

               binding.imgHasil.setImageDrawable(resources.getDrawable(R.drawable.not_found))
               binding.tvHasil.setText("Konten yang kamu cari\ntidak ditemukan")

          } else {

               binding.recycleMeditation.visibility = View.VISIBLE

               // Each search builds a new adapter over the returned list and replaces the old one.
               searchMeditationAdapter = SearchMeditationAdapter(list, this)
               Helper.setRecycleViewVertical(binding.recycleMeditation, applicationContext)
               binding.recycleMeditation.adapter = searchMeditationAdapter
               searchMeditationAdapter.notifyDataSetChanged()

          }
     }

     override fun onClickMeditation(
          v: View,
          data: SearchMeditation.DataResult,
          position: Int
     ) {
          val detailMeditation = Intent(applicationContext, DetailMeditationActivity::class.java)
          detailMeditation.putExtra("kategori", data.category.name)
          detailMeditation.putExtra("id_kategori", data.category.id.toInt())
          detailMeditation.putExtra("id_meditasi", data.id.toInt())
          detailMeditation.putExtra("cover_kategori", data.category.link)
          detailMeditation.putExtra("color_kategori", data.category.color)

          detailMeditation.putExtra("is_download", data.isDownloadable)
          detailMeditation.putExtra("source", "meditasi_search")

          // A typeId of 1 maps to "meditasi" and any other non-null value to "lelap"; when it is
          // null, the product_type extra is left out and the case is only logged.
          if (data.category.typeId != null){
               detailMeditation.putExtra("product_type", if (data.category.typeId?.toInt() == 1) "meditasi" else "lelap")
          } else {
               if (Helper.isLog()) Log.e("tag", "======== noted category type id null")
          }
          // Opened with request code 1.
          startActivityForResult(detailMeditation, 1)
     }

}
