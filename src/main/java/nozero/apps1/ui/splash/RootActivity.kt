package nozero.apps1.ui.splash

import android.os.Bundle
import nozero.apps1.base.BaseActivity
import nozero.apps1.databinding.ActivityRootBinding

/**
 * Shown instead of the app on a rooted device; the only way on is to close the app.
 */
class RootActivity : BaseActivity() {
    private lateinit var binding: ActivityRootBinding

    override fun onMain(savedInstanceState: Bundle?) {
        binding = ActivityRootBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.btnExit.setOnClickListener { finishAndRemoveTask() }
    }

    override fun onBackPressed() {
        super.onBackPressed()
        finishAndRemoveTask()
    }
}
