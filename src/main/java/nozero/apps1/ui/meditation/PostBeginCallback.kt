/*
 * Handles the reply to the meditation begin request by logging only. A 200 body is parsed and
 * logged, and a failure is logged and the call cancelled, with logging done only when
 * Helper.isLog() is true. Nothing reaches the view or local storage.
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

internal class PostBeginCallback() : Callback<ResponseBody> {

    override fun onResponse(
        call: Call<ResponseBody>,
        response: Response<ResponseBody>
    ) {
        if (response.isSuccessful) {
            // Other 2xx codes and every error code are ignored without logging.
            if (response.code() == 200) {
                val body = response.body()?.string().toString()
                // JSONObject throws if the body isn't valid JSON. If the body is missing, the text
                // "null" is parsed, which also throws; either is only logged.
                try {
                    val jsonObject = JSONObject(body)
                    if (Helper.isLog()){
                        Log.e("====== jsonObject", jsonObject.toString())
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
