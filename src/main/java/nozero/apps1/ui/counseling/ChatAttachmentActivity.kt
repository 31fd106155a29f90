/*
 * Shows a chosen chat attachment with an optional caption before returning it to the caller.
 * onMain reads the file type, URI and name from the launching intent. For "img" it shows an image
 * preview with a crop button, and for "doc" it shows a document row with the file name. The
 * caption is filled from EXTRA_MESSAGE. The crop button opens ChatAttachmentEditActivity, whose
 * result replaces the stored URI and preview. Sending returns name, URI, type and caption in a
 * RESULT_OK intent and finishes.
 */
package nozero.apps1.ui.counseling

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View

import androidx.activity.result.contract.ActivityResultContracts

import nozero.apps1.R
import nozero.apps1.base.BaseActivity
import nozero.apps1.databinding.ActivityChatAttachmentBinding

class ChatAttachmentActivity : BaseActivity(), View.OnClickListener {

    private lateinit var binding : ActivityChatAttachmentBinding
    
    /**
     * These stay null when the type extra is missing or is neither "img" nor "doc", and are then
     * returned as null extras on send.
     */
    private var uriFile : String? = null
    private var typeFile : String? = null
    private var nameFile : String? = null

    override fun onMain(savedInstanceState: Bundle?) {
        binding = ActivityChatAttachmentBinding.inflate(layoutInflater)
        setContentView(binding.root)
    
        if (intent.hasExtra(EXTRA_FILE_TYPE))
        {
            typeFile = intent.getStringExtra(EXTRA_FILE_TYPE)
        
            if (typeFile == "img")
            {
                binding.apply {
                    llDoc.visibility = View.GONE
                    ivAttachment.visibility = View.VISIBLE
                    btnCrop.visibility = View.VISIBLE
                
                    uriFile = intent.getStringExtra(EXTRA_FILE_URI)
                
                    nameFile = intent.getStringExtra(EXTRA_FILE_NAME)
                
                    // A missing URI extra passes null here instead of a parsed Uri.
                    ivAttachment.setImageUriAsync(uriFile?.let { Uri.parse(it) })
                }
            }
            else if (typeFile == "doc"){
                binding.apply {
                    llDoc.visibility = View.VISIBLE
                
                    tvAttachment.text = intent.getStringExtra(EXTRA_FILE_NAME)
                
                    ivAttachment.visibility = View.GONE
                    btnCrop.visibility = View.GONE
                
                    uriFile = intent.getStringExtra(EXTRA_FILE_URI)
                
                    nameFile = intent.getStringExtra(EXTRA_FILE_NAME)
                }
            }
        }
        
        if (intent.hasExtra(EXTRA_MESSAGE))
        {
            binding.apply {
                edtMessage.setText(intent.getStringExtra(EXTRA_MESSAGE))
            }
        }
    
        setOnClick()
        
        // Added after the caption is filled in, so a prefilled message shows no counter until the
        // first edit.
        binding.edtMessage.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }
            
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                if(s.isEmpty()){
                    binding.lengthEdt.visibility = View.GONE
                }
                else {
                    binding.lengthEdt.visibility = View.VISIBLE
                    // Shows the current length against 1500, e.g. 42 characters gives "42/1500";
                    // an empty field hides the counter.
                    binding.lengthEdt.text = StringBuilder().append(s.length).append("/1500").toString()
                }
            }
            
            override fun afterTextChanged(s: Editable) {
            }
        })
    }
    
    private fun setOnClick() {
        binding.apply {
            btnBack.setOnClickListener(this@ChatAttachmentActivity)
            btnCrop.setOnClickListener(this@ChatAttachmentActivity)
            btnSendMessage.setOnClickListener(this@ChatAttachmentActivity)
        }
    }
    
    /**
     * Registered as a property initializer so it exists before the activity starts, as the
     * Activity Result API requires. Only RESULT_OK replaces the URI, and a cancelled edit keeps
     * the previous image. A result without the URI extra sets uriFile to null.
     */
    private val launcherIntentEdit = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == RESULT_OK) {
            val data: Intent? = result.data
            
            uriFile = data?.getStringExtra(EXTRA_FILE_URI)
    
            binding.apply {
                ivAttachment.setImageUriAsync(uriFile?.let { Uri.parse(it) })
            }
        }
    }
    
    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.btn_back -> {
                onBackPressed()
            }
            R.id.btn_send_message -> {
                val intent = Intent()
                // nameFile and typeFile come from the launching intent and are not changed by
                // cropping; only uriFile may have been replaced by the editor.
                intent.putExtra(EXTRA_FILE_NAME, nameFile)
                intent.putExtra(EXTRA_FILE_URI, uriFile)
                intent.putExtra(EXTRA_FILE_TYPE, typeFile)
                intent.putExtra(EXTRA_FILE_CAPTION, binding.edtMessage.text.toString())
                setResult(RESULT_OK, intent)
                finish()
            }
            R.id.btn_crop -> {
                val intent = Intent(this, ChatAttachmentEditActivity::class.java)
                intent.putExtra(EXTRA_FILE_URI, uriFile)
                launcherIntentEdit.launch(intent)
            }
        }
    }
    
    /**
     * Keys for the intent extras read from the launching intent and written into the result;
     * EXTRA_FILE_URI is also the key used for the editor's input and output.
     */
    companion object {
        const val EXTRA_FILE_NAME = "EXTRA_FILE_NAME"
        const val EXTRA_FILE_CAPTION = "EXTRA_FILE_CAPTION"
        const val EXTRA_FILE_URI = "EXTRA_FILE_URI"
        const val EXTRA_FILE_TYPE = "EXTRA_FILE_TYPE"
        const val EXTRA_MESSAGE = "EXTRA_MESSAGE"
    }
    
}
