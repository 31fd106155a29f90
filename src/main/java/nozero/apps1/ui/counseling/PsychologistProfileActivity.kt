/*
 * Displays the profile of a psychologist or counselor passed in through the launching intent. It
 * fills the header, a wrapping row of expertise chips and a list of reviews. All of this happens
 * once in onMain: the binding is inflated and set as content, the intent decides which profile
 * field is filled, and the rest of the method branches on whether psikologProfile is non-null.
 * Both branches build the same kind of screen from different model types, but they choose the
 * title and SIPP line differently and style the chips differently. The back button routes through
 * onClick.
 */
package nozero.apps1.ui.counseling

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import com.bumptech.glide.Glide
import com.google.android.flexbox.FlexboxLayout

import nozero.apps1.R
import nozero.apps1.base.BaseActivity
import nozero.apps1.data.model.counseling.ListCounselorResponse
import nozero.apps1.data.model.counseling.PsychologistProfile
import nozero.apps1.databinding.ActivityPilihProfileBinding
import nozero.apps1.utils.Helper

class PsychologistProfileActivity : BaseActivity(), View.OnClickListener {

    private lateinit var binding : ActivityPilihProfileBinding
    private var psikologProfile : PsychologistProfile? = null
    private var counselorProfile : ListCounselorResponse.Data.Schedule.Counselor? = null

    override fun onMain(savedInstanceState: Bundle?) {

        binding = ActivityPilihProfileBinding.inflate(layoutInflater)
        setContentView(binding.root)

        Helper.setStatusBar(this,resources.getColor(R.color.colorPrimary))

        binding.btnBack.setOnClickListener(this)

        // A "profile" extra takes precedence, and "profileCounselor" is read only when it is
        // absent, so at most one of the two fields is set.
        if (intent.hasExtra("profile")){
            psikologProfile = intent.getParcelableExtra("profile")
        } else {
            counselorProfile = intent.getParcelableExtra("profileCounselor")
        }

        // A null psikologProfile, including a "profile" extra that holds null, falls to the
        // counselor branch. That branch dereferences counselorProfile with !!, so the caller must
        // supply one non-null profile.
        if (psikologProfile != null) {
            Glide.with(applicationContext)
                .load(psikologProfile!!.link)
                .into(binding.imgProfile)

            binding.tvName.text = psikologProfile!!.name
            // This is the default label with no number, and it is replaced below only when noSIPP
            // is non-null.
            binding.tvSipp.text = "SIPP : "

            if (psikologProfile!!.psikologDetail != null){
                psikologProfile!!.psikologDetail?.noSIPP?.let {
                    binding.tvSipp.text = "SIPP : $it"
                }

                // With type "s2" the SIPP line stays and the title names a psychologist. Any other
                // non-null type names a counselor and replaces the SIPP line. A null type leaves
                // the title as the layout sets it.
                if (psikologProfile!!.psikologDetail?.type != null) {
                    if (psikologProfile!!.psikologDetail?.type == "s2"){
                        binding.tvTitle.text = "Profil Psikolog"
                    } else{
                        binding.tvTitle.text = "Profil Konselor"
                        binding.tvSipp.text = "Konselor"
                    }
                }
            }

            val expertise= arrayListOf<String>()
            psikologProfile?.psikologCategory?.forEach {
                try {
                    // Calling toString on a null name yields the text "null", so a category
                    // without a name still produces a chip.
                    expertise.add(it.konselingCategory?.name.toString())
                } catch (e: Exception){
                    e.printStackTrace()
                }
            }

            expertise.forEach {

                val tvEx = TextView(applicationContext)
                tvEx.text = it
                tvEx.background = resources.getDrawable(R.drawable.unselected_rb)
                tvEx.setTextColor(resources.getColor(R.color.textColor))
                // Below API 23 the overload that takes a Context is used, because the
                // single-argument setTextAppearance does not exist there.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                    tvEx.setTextAppearance(applicationContext, R.style.TextViewSmallOpenRegular)
                } else {
                    tvEx.setTextAppearance(R.style.TextViewSmallOpenRegular)
                }
                val lp =FlexboxLayout.LayoutParams( FlexboxLayout.LayoutParams.WRAP_CONTENT, FlexboxLayout.LayoutParams.WRAP_CONTENT)
                // Right and bottom margins space the chips as the flexbox wraps them. getDimension
                // returns pixels as a float, which is truncated here to Int.
                lp.setMargins(0, 0, resources.getDimension(R.dimen.margin_small).toInt() , resources.getDimension(R.dimen.margin_very_small).toInt())
                tvEx.layoutParams = lp
                tvEx.setPadding(resources.getDimension(R.dimen.margin_small).toInt() ,resources.getDimension(R.dimen.margin_very_small).toInt() ,resources.getDimension(R.dimen.margin_small).toInt() , resources.getDimension(R.dimen.margin_very_small).toInt())

                binding.flExpertise.addView(tvEx)
            }

            // psychologReviews must be non-null, and an empty list simply adds no rows to
            // lnReview.
            for (i in 0 until psikologProfile!!.psychologReviews!!.size) {
                val pReview = psikologProfile!!.psychologReviews!![i]
                val subView = LayoutInflater.from(applicationContext).inflate(R.layout.item_review, null)
                val tvReviewer : TextView = subView.findViewById(R.id.tv_reviewer)
                // For an age of 25 this reads "<name>, 25 Tahun".
                tvReviewer.setText(pReview.name + ", " + pReview.age + " Tahun")
                val tvReview : TextView = subView.findViewById(R.id.tv_desc)
                // The review is wrapped in typographic opening and closing double quotes.
                tvReview.text = "\u201C" + pReview.review + "\u201D"
                binding.lnReview.addView(subView)
            }
        } else {
            // In the counselor branch the title is fixed, and counselingCategory and
            // psychologReviews must both be non-null.
            Glide.with(applicationContext)
                .load(counselorProfile!!.link)
                .into(binding.imgProfile)

            binding.tvName.text = counselorProfile!!.name
            binding.tvTitle.text = "Profil Konselor"
            binding.tvSipp.text = "SIPP : "

            if (counselorProfile!!.psikologDetail != null){
                counselorProfile!!.psikologDetail?.noSIPP?.let {
                    binding.tvSipp.text = "SIPP : $it"
                }
            }

            val expertise= arrayListOf<String>()
            counselorProfile!!.counselingCategory!!.forEach {
                try {
                    expertise.add(it.name.toString())
                } catch (e: Exception){
                    e.printStackTrace()
                }
            }

            expertise.forEach {

                val tvEx = TextView(applicationContext)
                tvEx.text = it
                // These chips use the bg_emosi background, primary-colored text and the very small
                // dimension for every margin and padding, unlike the psychologist chips.
                tvEx.background = resources.getDrawable(R.drawable.bg_emosi)
                tvEx.setTextColor(resources.getColor(R.color.colorPrimary))
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                    tvEx.setTextAppearance(applicationContext, R.style.TextViewSmallOpenRegular)
                } else {
                    tvEx.setTextAppearance(R.style.TextViewSmallOpenRegular)
                }
                val lp =FlexboxLayout.LayoutParams( FlexboxLayout.LayoutParams.WRAP_CONTENT, FlexboxLayout.LayoutParams.WRAP_CONTENT)
                lp.setMargins(0, 0, resources.getDimension(R.dimen.margin_very_small).toInt() , resources.getDimension(R.dimen.margin_very_small).toInt())
                tvEx.layoutParams = lp
                tvEx.setPadding(resources.getDimension(R.dimen.margin_very_small).toInt() ,resources.getDimension(R.dimen.margin_very_small).toInt() ,resources.getDimension(R.dimen.margin_very_small).toInt() , resources.getDimension(R.dimen.margin_very_small).toInt())

                binding.flExpertise.addView(tvEx)
            }

            for (pReview in counselorProfile!!.psychologReviews!!) {
                val subView = LayoutInflater.from(applicationContext).inflate(R.layout.item_review, null)
                val tvReviewer : TextView = subView.findViewById(R.id.tv_reviewer)
                tvReviewer.setText(pReview.name + ", " + pReview.age + " Tahun")
                val tvReview : TextView = subView.findViewById(R.id.tv_desc)
                tvReview.text = "\u201C" + pReview.review + "\u201D"
                binding.lnReview.addView(subView)
            }
        }

    }

    override fun onClick(v: View) {
        when (v.id){
            // Only the back button is handled, and clicks from any other view are ignored.
            R.id.btn_back -> onBackPressed()
        }
    }
}
