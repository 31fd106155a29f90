/*
 * Handles the reply to the journey request by logging only. A 200 body is logged when
 * Helper.isLog() is true, a failure is logged and its call cancelled, and nothing else in the app
 * is changed.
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

internal class PostJourneyCallback() : Callback<ResponseBody> {

    override fun onResponse(
        call: Call<ResponseBody>,
        response: Response<ResponseBody>
    ) {
        if (response.isSuccessful) {
            // Only a 200 reply is read. Other 2xx codes and error codes pass silently.
            if (response.code() == 200) {
                val body = response.body()?.string().toString()
                // Parsing is done only so the result can be logged. Invalid JSON is ignored.
                try {
                    val jsonObject = JSONObject(body)

                    if (Helper.isLog()){
                        Log.e("tag","====== noted: jsonObject postJourney$jsonObject")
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
