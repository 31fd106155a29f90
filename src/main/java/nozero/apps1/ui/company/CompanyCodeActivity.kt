/*
 * A screen where the user types a company code and sends it to CompanyCodePresenter to be checked.
 * While the user types, any shown error is hidden and the next button's background changes. A tap
 * on next sends the code with postCheck. The presenter answers through codeSuccess, which opens
 * CompanyLoginActivity with the code, or through codeError, which shows a message under the field.
 * The presenter is created in onMain with this activity as both its view and its activity, so
 * onMain must run before any click reaches it.
 */
package nozero.apps1.ui.company

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.View
import nozero.apps1.R
import nozero.apps1.base.BaseActivity
import nozero.apps1.databinding.ActivityCompanyCodeBinding
import nozero.apps1.utils.Helper

class CompanyCodeActivity : BaseActivity(), View.OnClickListener, CompanyCodeContract.View {
    private lateinit var binding: ActivityCompanyCodeBinding
    private lateinit var codePresenter: CompanyCodePresenter

    override fun onMain(savedInstanceState: Bundle?) {
        binding = ActivityCompanyCodeBinding.inflate(layoutInflater)
        setContentView(binding.root)
        codePresenter = CompanyCodePresenter(applicationContext, this, this)

        binding.btnBack.setOnClickListener(this)
        binding.btnNext.setOnClickListener(this)

        binding.etCode.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {

                // Any edit clears an error left by an earlier failed check.
                binding.tvErrorCode.visibility = View.GONE

                // Only the look changes here; btnNext stays clickable whether the field is empty
                // or not.
                if(!Helper.isEmptyEditText(binding.etCode)) {
                    binding.btnNext.background = resources.getDrawable(R.drawable.bg_button_secondary)
                }else{
                    binding.btnNext.background = resources.getDrawable(R.drawable.bg_button_disable)
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

        })
    }

    override fun onClick(v: View) {
        when(v.id){
            R.id.btn_back -> onBackPressed()
            R.id.btnNext-> {
                // This repeats the empty check because the disabled background does not block
                // taps, so an empty field sends no request.
                if (!Helper.isEmptyEditText(binding.etCode)) {
                    Log.e("error","======= errror code ${binding.etCode.text}")
                    codePresenter.postCheck(binding.etCode.text.toString())
                }
            }
        }
    }

    override fun showProgressDialog(show: Boolean) {
        if(show){
            showDialog()
        }else{
            hideDialog()
        }
    }

    override fun showInternetDialog() {
        showConnectionFailedDialog()
    }

    override fun codeSuccess() {
        val intent = Intent(applicationContext, CompanyLoginActivity::class.java)
        // The field is read when the reply arrives, so text edited while the request ran is the
        // text passed on as "company_code".
        intent.putExtra("company_code", binding.etCode.text.toString())
        startActivityForResult(intent,1)
    }

    override fun codeError() {
        binding.tvErrorCode.text = "Kode tersebut tidak ditemukan, silakan coba lagi"
        binding.tvErrorCode.visibility = View.VISIBLE
    }
}
