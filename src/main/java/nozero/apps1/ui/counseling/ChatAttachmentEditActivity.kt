/*
 * Lets the user rotate and crop one image before it is attached to a chat, then returns the
 * cropped image's URI to the calling activity. The source URI arrives as a string extra and is
 * loaded into the crop view. Three buttons rotate, cancel or start an asynchronous crop, whose
 * completion callback sets the result and finishes.
 */
package nozero.apps1.ui.counseling

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import com.canhub.cropper.CropImageView
import nozero.apps1.R
import nozero.apps1.base.BaseActivity
import nozero.apps1.databinding.ActivityChatAttachmentEditBinding

class ChatAttachmentEditActivity : BaseActivity(), View.OnClickListener,
    CropImageView.OnCropImageCompleteListener {

    private lateinit var binding: ActivityChatAttachmentEditBinding
    private var uriFile: String? = null

    companion object {
        const val EXTRA_FILE_URI = "EXTRA_FILE_URI"
    }

    override fun onMain(savedInstanceState: Bundle?) {
        binding = ActivityChatAttachmentEditBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.cropImage.apply {
            setOnCropImageCompleteListener(this@ChatAttachmentEditActivity)
            isAutoZoomEnabled = true
        }

        uriFile = intent.getStringExtra(EXTRA_FILE_URI)
        // A missing extra leaves uriFile null, so null is passed to the crop view.
        binding.cropImage.setImageUriAsync(uriFile?.let { Uri.parse(it) })

        setOnClick()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Detaches the crop view's callbacks so a pending async load or crop cannot call back into
        // a destroyed activity.
        binding.cropImage.setOnSetImageUriCompleteListener(null)
        binding.cropImage.setOnCropImageCompleteListener(null)
    }

    private fun setOnClick() {
        binding.btnRotate.setOnClickListener(this)
        binding.btnCancelEdit.setOnClickListener(this)
        binding.btnDoneEdit.setOnClickListener(this)
    }

    override fun onCropImageComplete(view: CropImageView, result: CropImageView.CropResult) {
        val uriContent = result.uriContent
        // A failed crop, or one with no output URI, ends with RESULT_CANCELED and no data.
        if (!result.isSuccessful || uriContent == null) {
            setResult(Activity.RESULT_CANCELED)
            finish()
            return
        }
        val intent = Intent()
        // The result reuses EXTRA_FILE_URI, the same key as the input, now holding the cropped
        // image's URI.
        intent.putExtra(EXTRA_FILE_URI, uriContent.toString())
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    override fun onClick(view: View?) {
        when(view?.id) {
            R.id.btn_rotate -> {
                // Each tap turns the image a further 90 degrees.
                binding.cropImage.rotateImage(90)
            }

            R.id.btn_cancel_edit -> {
                onBackPressed()
            }

            R.id.btn_done_edit -> {
                // Cropping runs in the background, and its outcome reaches onCropImageComplete,
                // which sets the result and closes the screen.
                binding.cropImage.croppedImageAsync()
            }
        }
    }
}
