/*
 * Shows the user's favorite meditations in a two-column grid, loads them page by page through the
 * presenter, and opens a detail screen for the chosen item. onMain builds the list, adapter and
 * presenter, then asks for page 1 only when the "kategori" extra equals "Favorit". Each page the
 * presenter delivers arrives in setupFavoriteMeditation, which appends its items and asks for the
 * next page until lastPage is reached. meditationFavoriteList and categoryList are filled
 * together, so index i in one matches index i in the other, and nextActivity relies on that when
 * it looks up a category by position.
 */
package nozero.apps1.ui.meditation

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View

import androidx.recyclerview.widget.GridLayoutManager

import nozero.apps1.R
import nozero.apps1.base.BaseActivity
import nozero.apps1.data.model.response.FavoriteMeditationResponse
import nozero.apps1.data.model.view.DetailMeditation
import nozero.apps1.data.model.view.Kategori
import nozero.apps1.databinding.ActivityMeditationFavoriteBinding
import nozero.apps1.ui.meditation.adapter.MeditationFavoriteAdapter
import nozero.apps1.utils.Helper

class MeditationFavoriteActivity : BaseActivity(), MeditationFavoriteContract.View,
    View.OnClickListener, MeditationFavoriteAdapter.OnClick {
    private lateinit var binding: ActivityMeditationFavoriteBinding

    private lateinit var meditationFavoritePresenter : MeditationFavoritePresenter
    /**
     * This is the same object the adapter was built with, so appending to it and then calling
     * notifyDataSetChanged updates the grid; the whole list is also sent to the detail screen.
     */
    private lateinit var meditationFavoriteList: ArrayList<DetailMeditation>
    private lateinit var meditationFavoriteAdapter: MeditationFavoriteAdapter
    /**
     * Runs parallel to meditationFavoriteList: entry i is the category of favorite i, and it
     * supplies the category extras for the detail screen.
     */
    private lateinit var categoryList : ArrayList<Kategori>
    /**
     * Page to request next, starting at 1; it is incremented before each follow-up request.
     */
    private var loadPage = 1
    private lateinit var category: String

    override fun onMain(savedInstanceState: Bundle?) {
        binding = ActivityMeditationFavoriteBinding.inflate(layoutInflater)
        setContentView(binding.root)

        meditationFavoriteList = arrayListOf()
        categoryList = arrayListOf()
        meditationFavoritePresenter = MeditationFavoritePresenter(applicationContext, this, this)
        meditationFavoriteAdapter = MeditationFavoriteAdapter(meditationFavoriteList, this)
        binding.recycleMeditationFavorite.layoutManager = GridLayoutManager(applicationContext, 2)
        binding.recycleMeditationFavorite.adapter = meditationFavoriteAdapter
        meditationFavoriteAdapter.notifyDataSetChanged()


        intent.extras?.let {
            // When extras exist but lack "kategori", the !! throws; when there are no extras at
            // all, this block is skipped and no page is requested.
            category = it.getString("kategori")!!

            // Any other category value leaves the grid empty, and the shimmer stays visible
            // because only setupFavoriteMeditation hides it.
            if(category.equals("Favorit")){
                meditationFavoritePresenter.getFavoriteMeditation(loadPage)
            }


        }

        setOnClick()
    }

    private fun setOnClick(){
        binding.btnBack.setOnClickListener(this)
    }

    override fun onClick(v: View) {
        if(v.id == R.id.btn_back){
            onBackPressed()
        }
    }

    override fun showInternetDialog() {
        showConnectionFailedMeditationDialog()
    }

    /**
     * Called by the presenter once per successfully parsed page.
     */
    override fun setupFavoriteMeditation(list: List<FavoriteMeditationResponse.Pagination.Datum>, lastPage: Int) {
        binding.recycleMeditationFavorite.visibility = View.VISIBLE
        binding.shimmerMeditationFavorite.visibility = View.GONE

        if (list.isNotEmpty()) {
            for (i in list.indices) {
                // Entries with a null class are skipped, and for kept entries both lists grow
                // together so their indices stay aligned; a null category on a kept entry makes
                // the !! throw.
                if(list[i].`class` != null){
                    meditationFavoriteList.add(list[i].`class`!!)
                    categoryList.add(list[i].category!!)
                }

            }
            meditationFavoriteAdapter.notifyDataSetChanged()
        }
        // Keep requesting pages until the last one has been loaded
        if (loadPage < lastPage) {
            // With lastPage 3: page 1 arrives and loadPage becomes 2; page 2 arrives and it
            // becomes 3; page 3 arrives, 3 < 3 is false, and loading stops.
            loadPage++
            if(Helper.isLog()) {
                Log.e("tag", "======= noted: page favorit $loadPage" + "======" + lastPage)
            }
            meditationFavoritePresenter.getFavoriteMeditation(loadPage)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Request code 1 is the one nextActivity passes to startActivityForResult.
        if (requestCode == 1) {
            if (resultCode == Activity.RESULT_OK) {
                if(data != null && data.extras != null) {
                    if (data.hasExtra("wantMeditasi")) {
                        if (!::meditationFavoriteList.isInitialized) {
                            meditationFavoriteList = arrayListOf()
                        }
                        // The loop compares each id as an Int with the returned "id_meditasi",
                        // which Bundle.getInt reads as 0 when absent; selected ends at the last
                        // match, or stays -1 when nothing matches and no screen opens.
                        var selected = -1
                        for (i in meditationFavoriteList.indices) {
                            val detailId = meditationFavoriteList[i]
                            if(detailId.id != null) {
                                if (detailId.id!!.toInt() == data.extras!!.getInt("id_meditasi")) selected =
                                    i
                            }
                        }
                        if(selected != -1) {
                            nextActivity(selected, meditationFavoriteList[selected])
                        }
                    }
                }
            }
        }
    }

    override fun onClickMeditation(v: View,data: DetailMeditation, position: Int) {
        nextActivity(position, data)
    }

    /**
     * position must be a valid index into categoryList, which holds because the two lists are
     * filled in step.
     */
    private fun nextActivity(position: Int,data: DetailMeditation){
        val iLogin = Intent(applicationContext, DetailMeditationActivity::class.java)
        iLogin.putExtra("kategori", categoryList[position].name)
        iLogin.putExtra("id_kategori", categoryList[position].id)
        iLogin.putExtra("id_meditasi", data.id)
        iLogin.putExtra("cover_kategori", categoryList[position].link)
        iLogin.putExtra("color_kategori", categoryList[position].color)
        iLogin.putExtra("listMeditasi", meditationFavoriteList)
        iLogin.putExtra("is_download", data.isDownloadable)
        iLogin.putExtra("source", "meditasi_favorit")
        // A typeId of 1 gives "meditasi"; any other value, or null, gives "lelap".
        if(categoryList[position].typeId != null){
            if(categoryList[position].typeId!!.toInt() == 1){
                iLogin.putExtra("product_type", "meditasi")
            }else{
                iLogin.putExtra("product_type", "lelap")
            }
        }else{
            iLogin.putExtra("product_type", "lelap")
        }
        // The result comes back to onActivityResult under request code 1, where a "wantMeditasi"
        // extra reopens the detail screen for the matching favorite.
        startActivityForResult(iLogin, 1)
    }
}
