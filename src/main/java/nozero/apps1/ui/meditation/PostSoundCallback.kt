/*
 * Handles the reply to the backsound selection request by logging only. A 200 body is parsed and
 * logged when Helper.isLog() is true, a failure is logged and its call cancelled, and neither the
 * view nor storage is touched.
 */
package nozero.apps1.ui.meditation

import android.util.Log

import nozero.apps1.utils.Helper

import okhttp3.ResponseBody

import org.json.JSONException
import org.json.JSONObject

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

internal class PostSoundCallback() : Callback<ResponseBody> {

    override fun onResponse(
        call: Call<ResponseBody>,
        response: Response<ResponseBody>
    ) {
        if (response.isSuccessful) {
            // Replies other than 200, whether 2xx or errors, are dropped without logging.
            if (response.code() == 200) {
                val body = response.body()?.string().toString()
                // A non-JSON body throws here and is only logged.
                try {
                    val jsonObject = JSONObject(body)

                    if (Helper.isLog()){
                        Log.e("tag","====== noted: jsonObject postSound$jsonObject")
                    }
                } catch (e: JSONException) {
                    if (Helper.isLog()){
                        e.printStackTrace()
                    }
                }
            }
        }
    }

    override fun onFailure(
        call: Call<ResponseBody>,
        t: Throwable
    ) {
        if (Helper.isLog()){
            t.printStackTrace()
            Log.e("Error Message", Unit.toString())
        }
        call.cancel()
    }
}
