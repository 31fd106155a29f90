/*
 * Shows a waiting screen with the counselor's name and photo while a thank-you request is sent,
 * then opens the main screen on the chat room. Everything starts only when the starting intent
 * carries qisqusRoomId; otherwise the screen stays as laid out and no request is made. A 200 reply
 * opens MainActivity after a delay, and a network failure opens it at once after a toast. In both
 * cases the room id goes along as a Long with the same intent flags.
 */
package nozero.apps1.ui.counseling

import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.widget.Toast

import com.bumptech.glide.Glide
import com.pixplicity.easyprefs.library.Prefs

import nozero.apps1.R
import nozero.apps1.base.BaseActivity
import nozero.apps1.data.api.ApiUrl
import nozero.apps1.databinding.ActivityTransitionCounselingInstantBinding
import nozero.apps1.ui.main.MainActivity
import nozero.apps1.utils.Helper

import okhttp3.ResponseBody

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

import android.content.Intent

class TransitionCounselingInstantActivity : BaseActivity() {

    private lateinit var binding: ActivityTransitionCounselingInstantBinding
    private var idPayment = 0
    private var qisqusRoomId = ""

    override fun onMain(savedInstanceState: Bundle?) {
        binding = ActivityTransitionCounselingInstantBinding.inflate(layoutInflater)
        setContentView(binding.root)
        Helper.setStatusBar(this, resources.getColor(R.color.colorPrimary))
        Helper.sendAmplitude(this, "view_loading_page_room_chat")
        idPayment = intent.getIntExtra("idPayment", 0)
        if (intent.hasExtra("qisqusRoomId")) {
            // The room id is kept in a field because the callbacks below run later and need it for
            // MainActivity.
            qisqusRoomId = intent.getStringExtra("qisqusRoomId").toString()
            binding.tvCounselor.text = intent.getStringExtra("counselorName")
            Glide.with(this).load(intent.getStringExtra("counselorImage")).into(binding.ivCounselor)
            postThankYou()
        }
    }

    private fun postThankYou() {
        ApiUrl.getApi(this)
            .putThankYou(Prefs.getString("token", ""))
            .enqueue(object : Callback<ResponseBody> {
                override fun onResponse(
                    call: Call<ResponseBody>, response: Response<ResponseBody>
                ) {
                    // Any other reply, including a successful status other than 200, neither
                    // navigates nor finishes, so this screen stays open.
                    if (response.isSuccessful && response.code() == 200) {
                        // The body is only logged, so it is read as text and not parsed; an
                        // empty or non-JSON body cannot throw here.
                        val data = response.body()?.string()
                        if (Helper.isLog()) Log.e("tag", "====== noted: putthankyou $data")
                        // Here intent is still the activity's starting intent; the inner val below
                        // shadows it only inside the delayed block.
                        if (intent.hasExtra("qisqusRoomId")) {
                            // Retrofit delivers callbacks on the main thread on Android, so this
                            // Handler posts to the main looper and the block can start an activity
                            // and finish this one after 4000 ms.
                            Handler().postDelayed({
                                val intent =
                                    Intent(this@TransitionCounselingInstantActivity, MainActivity::class.java)
                                // Start the main screen as a fresh task
                                intent.flags =
                                    Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK
                                // MainActivity receives the room id parsed from the stored string;
                                // e.g. "12345" is passed as 12345L.
                                intent.putExtra("qisqusRoomId", qisqusRoomId.toLong())
                                startActivity(intent)
                                finish()
                            }, 4000)
                        }
                    }
                }

                // On a network failure a message is shown and the main screen opens for the room
                // at once, as it does after a successful reply.
                override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                    if (Helper.isLog()) Log.e("tag", "====== noted: putthankyou failed ${t.message}")
                    Toast.makeText(
                        this@TransitionCounselingInstantActivity,
                        "Silahkan cek koneksi internet Anda",
                        Toast.LENGTH_LONG
                    ).show()
                    val intent = Intent(this@TransitionCounselingInstantActivity, MainActivity::class.java)
                    intent.flags =
                        Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK
                    intent.putExtra("qisqusRoomId", qisqusRoomId.toLong())
                    startActivity(intent)
                    finish()
                }
            })
    }
}
