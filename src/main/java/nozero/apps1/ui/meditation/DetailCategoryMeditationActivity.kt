/*
 * Shows one meditation category passed in the "kategori" extra and asks
 * DetailCategoryMeditationPresenter to load its meditations. The presenter answers through
 * setRecommendationMeditation, which fills the recommendation pager, and through
 * setRegularMeditation, which groups items into type tabs. Tab clicks call changeList, which
 * rebuilds the two-column grid for the chosen type. A recommendation click, a result from the
 * child screen, or matching deep-link ids from the extras open DetailMeditationActivity with
 * request code 1. The dark or light look is decided once in onMain, and that flag is handed to
 * every adapter created afterwards.
 */
package nozero.apps1.ui.meditation

import android.content.Intent
import android.content.res.Configuration
import android.graphics.Color
import android.os.Bundle
import android.util.Log
import android.view.View

import androidx.recyclerview.widget.GridLayoutManager

import java.util.ArrayList
import java.util.Locale

import nozero.apps1.R
import nozero.apps1.base.BaseActivity
import nozero.apps1.data.model.meditation.CategoryMeditation
import nozero.apps1.data.model.view.DetailMeditation
import nozero.apps1.databinding.ActivityDetailCategoryMeditationBinding
import nozero.apps1.ui.meditation.adapter.ButtonTabAdapter
import nozero.apps1.ui.meditation.adapter.MeditationAllAdapter
import nozero.apps1.ui.meditation.adapter.MeditationRecommendationAdapter
import nozero.apps1.utils.Helper

class DetailCategoryMeditationActivity : BaseActivity(), View.OnClickListener,
    DetailCategoryMeditationContract.View, ButtonTabAdapter.OnClickTabButton,
    MeditationRecommendationAdapter.OnClickRecommendation {
    private lateinit var binding: ActivityDetailCategoryMeditationBinding
    private lateinit var buttonTabAdapter: ButtonTabAdapter
    private lateinit var detailCategoryMeditationPresenter: DetailCategoryMeditationPresenter
    private lateinit var meditationAllAdapter: MeditationAllAdapter;
    /**
     * One flag per entry of typeList, at the same index, where true marks the selected tab.
     * ButtonTabAdapter receives this same list instance, so edits made in onClickTabButton show
     * after notifyDataSetChanged.
     */
    private lateinit var activeList: ArrayList<Boolean>

    private var category: CategoryMeditation? = null
    private lateinit var listMeditation: ArrayList<DetailMeditation>;
    private lateinit var meditationAllList: ArrayList<DetailMeditation>;
    private lateinit var typeList: ArrayList<String>;
    /**
     * Deep-link targets use -1 for "none". They change only when the extras carry non-zero values,
     * and checkIsMeditation resets them after use.
     */
    private var selectedMeditationId: Int = -1
    private var selectedSesiId: Int = -1
    private var selectedCategoryId: Int = -1
    /**
     * Forwarded as "source" only on the deep-link launch in checkIsMeditation.
     */
    private var sourceFrom: String? = null
    private var isDark: Boolean = false

    public override fun onMain(savedInstanceState: Bundle?) {
        binding = ActivityDetailCategoryMeditationBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.btnBack.setOnClickListener(this)
        detailCategoryMeditationPresenter =
            DetailCategoryMeditationPresenter(this, this, this)
        val extras = intent.extras
        if (extras != null) {
            // When the category is null, category?.id.toString() yields the string "null", and
            // that string reaches the presenter.
            category = extras.getParcelable("kategori") as CategoryMeditation?
            detailCategoryMeditationPresenter.getDataDetailCategoryMeditation(category?.id.toString())
            if (Helper.isLog()) Log.e(
                "tag",
                "========== noted: category meditasi " + category!!.type
            )
            // Both ids must be present and non-zero before either is stored. For example,
            // meditasiId "12" with categoryId "0" leaves both at -1. The values are parsed with
            // toInt, so a non-numeric string throws NumberFormatException.
            if (extras.containsKey("meditasiId") && extras.containsKey("categoryId")) {
                if (extras.getString("meditasiId")!!
                        .toInt() != 0 && extras.getString("categoryId")!!.toInt() != 0
                ) {
                    selectedMeditationId =
                        extras.getString("meditasiId")!!.toInt()
                    selectedCategoryId =
                        extras.getString("categoryId")!!.toInt()
                }
                // The session id is read only when both meditation and category ids are present.
                // Only a non-zero session id is stored.
                if (extras.containsKey("meditationSessionId")) {
                    if (extras.getString("meditationSessionId")!!.toInt() != 0) {
                        selectedSesiId =
                            extras.getString("meditationSessionId")!!.toInt()
                    }
                }
            }
            if (extras.containsKey("source")) {
                sourceFrom = extras.getString("source")
            }
        }
        binding.tvTitle.text = category?.name;

        typeList = ArrayList()

        // The "lelap" type is always dark, whatever the system night mode, and it hides the tab
        // row and both series labels.
        if (category?.type == "lelap") {
            isDark = true;
            binding.lnTab.visibility = View.GONE
            binding.tvSeri.visibility = View.GONE
            binding.tvSeri2.visibility = View.GONE
        }else{
            // Other types follow the system night flag. An undefined night mode is treated as
            // light.
            when (resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) {
                Configuration.UI_MODE_NIGHT_YES -> {
                    isDark = true;
                }
                Configuration.UI_MODE_NIGHT_NO -> {
                    isDark = false;
                }
                else -> {
                    isDark = false;
                }
            }

            binding.lnTab.visibility = View.VISIBLE
            binding.tvSeri.visibility = View.VISIBLE
            binding.tvSeri2.visibility = View.VISIBLE
        }
        // Must run after isDark is settled. The light branch reads category.color, so the category
        // must already be loaded.
        setDarkMode()

        listMeditation = ArrayList();
        val name: String = category!!.name!!
        // The event name is lowercased and spaces become underscores. For example, the name "Deep
        // Sleep" gives "View CategoryDeep Sleep" and the event "view_categorydeep_sleep".
        val viewCategory = "View Category$name"
        Helper.logFirebaseEvent(
            applicationContext,
            viewCategory.lowercase(Locale.getDefault()).replace(" ", "_"),
            viewCategory
        )
        // Two Amplitude events carry the same normalized category name under different event names
        // and property keys.
        Helper.sendAmplitude(
            applicationContext,
            "view_category",
            "topik_type",
            category!!.name!!.lowercase(Locale.getDefault()).replace(" ", "_")
        )
        Helper.sendAmplitude(
            applicationContext,
            "view_category_meditasi",
            "category_type",
            category!!.name!!.toString().lowercase(Locale.getDefault()).replace(" ", "_")
        )
    }

    /**
     * Sets exactly the tapped position to true and every other position to false. The grid is
     * rebuilt before the tab strip redraws.
     */
    override fun onClickTabButton(v: View, data: String, position: Int) {
        for (i in 0 until activeList.size) {
            activeList[i] = i == position
        }
        changeList(data)
        buttonTabAdapter.notifyDataSetChanged()
    }

    override fun onClick(v: View) {
        if (v.id == R.id.btn_back) {
            onBackPressed()
        }
    }

    /**
     * Filters listMeditation to items whose type equals the tab label. A new adapter and
     * GridLayoutManager are attached on every call instead of updating the current ones. The
     * header labels use the series text only for "seri" and the instant text for any other type,
     * including "Lain".
     */
    fun changeList(type: String) {

        // A fresh list each call, so an adapter built earlier keeps its own list. The clear acts
        // on an already empty list.
        meditationAllList = ArrayList()
        meditationAllList.clear()
        val all = ArrayList<DetailMeditation>()
        for (m in listMeditation) {
            // An item with a null type is listed under the "Lain" tab.
            if ((m.type ?: "Lain") == type) {
                all.add(m)
            }
        }
        meditationAllList.addAll(all)


        meditationAllAdapter = MeditationAllAdapter(meditationAllList, category?.name.toString(), category!!.id!!, category?.link.toString(), category?.color.toString(), category?.type.toString(), this@DetailCategoryMeditationActivity)
        meditationAllAdapter.isDark = isDark
        binding.recycleMeditation.layoutManager = GridLayoutManager(applicationContext, 2)
        binding.recycleMeditation.adapter = meditationAllAdapter
        meditationAllAdapter.notifyDataSetChanged()

        if(type == "seri"){
            binding.tvSeri.text = "Meditasi Seri"
            binding.tvSeri2.text = "Rangkaian 10 sesi meditasi berkelanjutan"
        }else{
            binding.tvSeri.text = "Meditasi Instan"
            binding.tvSeri2.text = "Solusi cepat 1 sesi meditasi singkat"
        }

    }

    /**
     * Every launch from this screen uses request code 1. When the child returns "wantMeditasi",
     * another detail screen opens for the returned id_meditasi, again with code 1, so this chain
     * can repeat. The is_download value also comes from the result rather than from an item.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 1 && resultCode == RESULT_OK) {
            if (data != null && data.extras != null && data.hasExtra("wantMeditasi")) {
                val intentMedi = Intent(applicationContext, DetailMeditationActivity::class.java)
                intentMedi.putExtra("kategori", category!!.name!!)
                intentMedi.putExtra("id_kategori", category!!.id!!)
                intentMedi.putExtra("id_meditasi", data.extras!!.getInt("id_meditasi"))
                intentMedi.putExtra("cover_kategori", category!!.link!!)
                intentMedi.putExtra("color_kategori", category!!.color!!)
                intentMedi.putExtra("listMeditasi", listMeditation)
                intentMedi.putExtra("is_download", data.extras!!.getBoolean("is_download"))
                intentMedi.putExtra("product_type", category!!.type)

                startActivityForResult(intentMedi, 1)
            }
        }
    }

    /**
     * The analytics call passes two property keys followed by their two normalized values. The
     * detail screen receives the whole listMeditation, not just the current tab's items.
     */
    public override fun onClickRecommendation(v: View, data: DetailMeditation) {
        Helper.sendAmplitude(
            applicationContext,
            "click_judul_meditasi","category_type",
            "judul_type",
            category?.name.toString().lowercase(Locale.getDefault()).replace(" ", "_"),
            data.title.toString().lowercase(Locale.getDefault()).replace(" ", "_"),
        )
        val intentMedi =
            Intent(applicationContext, DetailMeditationActivity::class.java)
        intentMedi.putExtra("kategori", category?.name)
        intentMedi.putExtra("id_kategori", category?.id)
        intentMedi.putExtra("id_meditasi", data.id)
        intentMedi.putExtra("cover_kategori", category?.link)
        intentMedi.putExtra("color_kategori", category?.color)
        intentMedi.putExtra("listMeditasi", listMeditation)
        intentMedi.putExtra("is_download", data.isDownloadable)
        intentMedi.putExtra("product_type", category?.type)

        startActivityForResult(intentMedi, 1)
    }

    /**
     * The dark branch uses fixed resource colors. The light branch paints the status bar, top and
     * background with the category color, and Color.parseColor throws IllegalArgumentException
     * when that string is not a valid color.
     */
    private fun setDarkMode(){
        if(isDark){
            Helper.setStatusBar(this, this.resources.getColor(R.color.top_dark))
            binding.topLayout.setBackgroundColor(this.resources.getColor(R.color.top_dark))
            binding.bgLayout.setBackgroundColor(this.resources.getColor(R.color.top_dark))
            binding.tvSeri.setTextColor(this.resources.getColor(R.color.colorWhite))
            binding.tvSeri2.setTextColor(this.resources.getColor(R.color.icon_dark))
            binding.lnTab.setBackgroundColor(this.resources.getColor(R.color.tab_dark))
            binding.line1.setBackgroundColor(this.resources.getColor(R.color.tab_dark))
            binding.lnBackground.setBackgroundColor(this.resources.getColor(R.color.bg_dark))
        }else{
            Helper.setStatusBar(this, Color.parseColor(category!!.color))
            binding.topLayout.setBackgroundColor(Color.parseColor(category!!.color))
            binding.bgLayout.setBackgroundColor(Color.parseColor(category!!.color))
            binding.tvSeri.setTextColor(this.resources.getColor(R.color.colorGray5))
            binding.tvSeri2.setTextColor(this.resources.getColor(R.color.colorGray5))
            binding.lnTab.setBackgroundColor(this.resources.getColor(R.color.colorWhite))
            binding.line1.setBackgroundColor(this.resources.getColor(R.color.line))
            binding.lnBackground.setBackgroundColor(this.resources.getColor(R.color.colorWhite))
        }
    }

    override fun showInternetDialog() {
        showConnectionFailedMeditationDialog()
    }

    override fun setRecommendationMeditation(list: List<DetailMeditation>) {
        // Only items whose isRecommended is exactly true are kept, so a null counts as not
        // recommended.
        val listRecom: List<DetailMeditation> = list.filter { e -> e.isRecommended == true }
        binding.shimmerRecommendationMeditation.root.visibility = View.GONE
        val adapter =
            MeditationRecommendationAdapter(applicationContext, listRecom, this)
        adapter.isDark = isDark
        binding.pagerRecommendationMeditation.adapter = adapter
        binding.indicatorRecommendationMeditation.setViewPager(binding.pagerRecommendationMeditation)
        // The recommendation section hides when the filtered list is empty. The shimmer above is
        // hidden in both cases.
        if(listRecom.isEmpty()){
            binding.rvRekom.visibility = View.GONE
        }else{
            binding.rvRekom.visibility = View.VISIBLE
        }
    }

    override fun setRegularMeditation(list: List<DetailMeditation>) {
        binding.shimmerMeditationRegular.visibility = View.GONE
        binding.shimmerButtonTab.visibility = View.GONE
        binding.recycleMeditation.visibility = View.VISIBLE
        // Items are appended, so listMeditation grows with each callback. The deep-link check
        // below runs against the updated list before any tab exists.
        listMeditation.addAll(list)
        checkIsMeditation()

        // Tab labels follow the order in which types first appear in the list. A null type becomes
        // the label "Lain", matching the fallback in changeList.
        for(m in list){
            if(!typeList.contains(m.type)){
                var type = if(m.type == null) "Lain" else m.type!!
                typeList.add(type)
            }
        }

        activeList = ArrayList();
        // The first tab starts active and fills the grid at once. An empty typeList builds no tabs
        // and never calls changeList, so the grid stays as it was.
        for (i in typeList.indices){
            if(i == 0){
                activeList.add(true);
                val firstList: String = typeList.get(i)
                changeList(firstList)
            }else{
                activeList.add(false);
            }
        }
        // Receives the same typeList and activeList instances, so onClickTabButton's in-place
        // changes reach the adapter.
        buttonTabAdapter =
            ButtonTabAdapter(
                typeList,
                applicationContext,
                this,
                activeList,
                category!!.color!!,
                category!!.id!!.toString() + ""
            )
        buttonTabAdapter.isDark = isDark
        Helper.setRecycleViewHorizontal(binding.recycleButton, applicationContext)
        binding.recycleButton.adapter = buttonTabAdapter
    }

    /**
     * Opens the detail screen when a loaded item's id equals selectedMeditationId and this
     * category's id equals selectedCategoryId. Both ids reset to -1 before launching, so later
     * calls and the rest of this loop cannot match again. The session id is forwarded as a string
     * only when it is greater than 0.
     */
    private fun checkIsMeditation(){
        if (selectedMeditationId != -1) {
            for (item in listMeditation) {
                if (Helper.isLog()) Log.e(
                    "selectedMeditasiId",
                    "===== selectedMeditasiId " + item.id.toString() + "===== selectedCategoryId " + category!!.id + " === " + item.title
                )
                if (item.id != null && item.id == selectedMeditationId) {
                    if (category!!.id != null && category!!.id == selectedCategoryId) {
                        selectedMeditationId = -1
                        selectedCategoryId = -1
                        val intentMedi =
                            Intent(applicationContext, DetailMeditationActivity::class.java)
                        intentMedi.putExtra("kategori", category!!.name)
                        intentMedi.putExtra("id_meditasi", item.id!!)
                        intentMedi.putExtra("id_kategori", category!!.id!!)
                        intentMedi.putExtra("cover_kategori", category!!.link!!)
                        intentMedi.putExtra("color_kategori", category!!.color!!)
                        intentMedi.putExtra("listMeditasi", listMeditation)
                        sourceFrom?.let {
                            intentMedi.putExtra(
                                "source",
                                it
                            )
                        }
                        if (selectedSesiId > 0) intentMedi.putExtra(
                            "meditationSessionId",
                            "" + selectedSesiId
                        )
                        intentMedi.putExtra("is_download", item.isDownloadable)
                        intentMedi.putExtra("product_type", category!!.type)

                        startActivityForResult(intentMedi, 1)
                    }
                }
            }
        }
    }
}
