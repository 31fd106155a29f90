/*
 * Shows the journeys passed in through intent extras, leaving out the ongoing one and grouping the
 * rest under titles with their part suffix removed. Tapping a journey asks ListJourneyPresenter
 * for its detail, and setupDetailJourney then opens DetailJourneyActivity. When that screen
 * returns "wantJourney", this screen passes the flag back to its own caller and finishes.
 */
package nozero.apps1.ui.journey

import android.content.Intent
import android.os.Bundle
import android.view.View

import nozero.apps1.R
import nozero.apps1.base.BaseActivity
import nozero.apps1.data.model.journey.JourneyDetail
import nozero.apps1.data.model.journey.JourneyIndex
import nozero.apps1.databinding.ActivityListBinding
import nozero.apps1.ui.journey.adapter.JourneyNewAdapter
import nozero.apps1.utils.Helper

class ListJourneyActivity : BaseActivity(), View.OnClickListener, JourneyNewAdapter.OnClick,
    ListJourneyContract.View {
    private lateinit var binding:ActivityListBinding
    private lateinit var journeyPresenter: ListJourneyPresenter
    /**
     * This is the id of the ongoing journey, taken from extras; when it is absent, nothing is
     * filtered out.
     */
    var ongoing: String? = null

    override fun onMain(savedInstanceState: Bundle?) {
        binding = ActivityListBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setOnClick()

        // Both the extras and the "list" entry are force-unwrapped, so launching without them
        // throws.
        val data = intent.extras!!
        ongoing = data.getString("ongoing")
        val list = data.getParcelableArrayList<JourneyIndex.DataResult>("list")!!

        // Leave out the journey that is currently ongoing
        val listTemp = ArrayList<JourneyIndex.DataResult>()
        for (l in list) {
            if (l.id!= ongoing)
                listTemp.add(l)
        }

        // Distinct titles without their part suffix
        val listNonPart = ArrayList<String>()
        for (l in listTemp) {
            // The whole title is kept when "Pt." is absent. For example, "Calm Mind Pt.1" and
            // "Calm Mind Pt.2" both become "Calm Mind " with a trailing space, which differs from
            // a plain "Calm Mind".
            val temp: String = l.title.substringBefore("Pt.")

            // The contains check keeps the first-seen order and drops duplicates.
            if (!listNonPart.contains(temp))
                listNonPart.add(temp)
        }

        // The adapter receives both the group titles and the full filtered list.
        val adapter = JourneyNewAdapter(listNonPart, listTemp, this)
        Helper.setRecycleViewVertical(binding.recycleList, this.applicationContext)
        binding.recycleList.adapter = adapter
        adapter.notifyDataSetChanged()

        journeyPresenter = ListJourneyPresenter(this.applicationContext, this, this)
    }

    private fun setOnClick() {
        binding.btnBack.setOnClickListener(this)
    }

    override fun onClick(v: android.view.View) {
        if(v.id == R.id.btn_back){
            this.onBackPressed()
        }
    }

    override fun onClickDetail(v: android.view.View, data: JourneyIndex.DataResult, position: Int) {
        val id = data.id
        // The result arrives asynchronously through setupDetailJourney.
        journeyPresenter.getDetailJourney(id)
    }

    override fun showProgressDialog(show: Boolean) {
        if (show)
            showDialog()
        else
            hideDialog()
    }

    override fun showInternetDialog() {
        showConnectionFailedDialog()
    }

    override fun setupDetailJourney(detail: JourneyDetail.DataResult) {
        val details = Intent(this.applicationContext, DetailJourneyActivity::class.java)
        details.putExtra("journey", detail)

        // The ongoing journey gets the "batal" extra, and every other journey gets "lihat".
        if (detail.id != ongoing)
            details.putExtra("lihat", true)
        else {
            details.putExtra("batal", true)
        }

        // Request code 1 is the one onActivityResult checks.
        startActivityForResult(details, 1)
    }

    override fun setupDeleteJourney() {

    }

    override fun setupMulaiJourney() {

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // The code checks only that "wantJourney" is present, not its value, then always forwards
        // true and closes this screen.
        if (requestCode == 1 && resultCode == RESULT_OK){
            if (data != null){
                if (data.extras != null){
                    if (data.hasExtra("wantJourney")){
                        val dataReturn = Intent()
                        dataReturn.putExtra("wantJourney", true)
                        setResult(RESULT_OK, dataReturn)
                        this.finish()
                    }
                }
            }
        }
    }
}
