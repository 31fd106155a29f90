/*
 * Shows a vertical list of stories for the category code passed in the launching intent. onMain
 * builds the layout and wires an empty storyList to StoryNewAdapter. It then asks
 * RilivStoryPresenter to load the category, and the presenter calls back into showProgressDialog,
 * showInternetDialog and setupStory.
 */
package nozero.apps1.ui.home

import android.os.Bundle
import android.view.View
import nozero.apps1.R
import nozero.apps1.base.BaseActivity
import nozero.apps1.data.model.story.Story
import nozero.apps1.databinding.ActivityStoryBinding
import nozero.apps1.ui.home.adapter.StoryNewAdapter
import nozero.apps1.utils.Helper

class RilivStoryActivity : BaseActivity(), View.OnClickListener, RilivStoryContract.View {
    private lateinit var binding: ActivityStoryBinding
    private lateinit var storyList: ArrayList<Story>
    private lateinit var storyAdapter: StoryNewAdapter
    private lateinit var storyPresenter: RilivStoryPresenter

    override fun onMain(savedInstanceState: Bundle?) {
        binding = ActivityStoryBinding.inflate(layoutInflater)
        setContentView(binding.root)

        storyList = arrayListOf()
        // The adapter keeps this same list, so items added in setupStory appear once
        // notifyDataSetChanged runs.
        storyAdapter = StoryNewAdapter(storyList, this)
        Helper.setRecycleViewVertical(binding.rvMeditasi, applicationContext)
        binding.rvMeditasi.adapter = storyAdapter
        // The activity serves as both the view and the activity argument.
        storyPresenter = RilivStoryPresenter(applicationContext, this, this)
        val bundle = intent!!.extras
        // The "category" extra is required here, and a missing extras bundle or key throws.
        val category = bundle!!.getString("category")!!
        // A code outside these four leaves the adapter's type unset.
        when (category) {
            "tu" -> storyAdapter.setTipe("Tutorial")
            "ti" -> storyAdapter.setTipe("Tips")
            "co" -> storyAdapter.setTipe("Konseling")
            "ad" -> storyAdapter.setTipe("Manfaat")
        }
        if (intent.hasExtra("category")) {
            storyPresenter.getStory(category)
        } else {
            Helper.showToast(this, "Gagal ")
        }
        // The title is optional; without it the layout's own text stays.
        if (intent.hasExtra("title")) {
            binding.tvTitle.text = intent.extras!!.getString("title")
        }
        binding.btnBack.setOnClickListener(this)
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.btn_back -> onBackPressed()
        }
    }

    override fun showProgressDialog(show: Boolean) {
        // Exceptions from showing or hiding the dialog are printed and otherwise ignored.
        try {
            if (show) {
                showDialog()
            } else {
                hideDialog()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun showInternetDialog() {
        showConnectionFailedDialog()
    }

    override fun setupStory(list: List<Story>) {
        // An empty result keeps the current items and skips the refresh. Results are appended, not
        // swapped in, so repeated loads add to the list.
        if (list.isNotEmpty()) {
            storyList.addAll(list)
            storyAdapter.notifyDataSetChanged()
        }
    }


}
