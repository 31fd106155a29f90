/*
 * Shows the Bubble Breath info screen. onMain inflates the layout, wires the close button and logs
 * a view_bubble_info Firebase event. Tapping close runs onBackPressed, the same path as the back
 * key.
 */
package nozero.apps1.ui.bubble

import android.os.Bundle
import android.view.View
import nozero.apps1.R
import nozero.apps1.base.BaseActivity
import nozero.apps1.databinding.ActivityBubbleInfoBinding
import nozero.apps1.utils.Helper

class BubbleInfoActivity : BaseActivity(), View.OnClickListener {

    private lateinit var binding: ActivityBubbleInfoBinding

    override fun onMain(savedInstanceState: Bundle?) {
        binding = ActivityBubbleInfoBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.btnClose.setOnClickListener(this)
        Helper.logFirebaseEvent(applicationContext, "view_bubble_info", "View Bubble Info")
    }

    override fun onClick(v: View) {
       when(v.id){
           R.id.btn_close-> onBackPressed()
           else -> {}
       }
    }
}
