/*
 * Runs the network and local-storage side of a meditation session for its view: it marks a session
 * as begun or ended, posts the journey and the chosen backsounds, loads the backsound list with
 * audio links and loads class session data. An end that can't reach the server is stored as a
 * Finish row in the local database. After a later successful postEnd2, lemparMeditasi sends every
 * stored row of the user in one sync batch, and setSync deletes that batch once the server answers
 * 200. sentFinish is the state these three share, written on the disk executor and read in network
 * callbacks. Each request carries the token from Prefs.
 */
package nozero.apps1.ui.meditation

import android.app.Activity
import android.content.Context
import android.util.Log

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.pixplicity.easyprefs.library.Prefs

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

import nozero.apps1.base.BasePresenter
import nozero.apps1.data.api.ApiUrl
import nozero.apps1.data.model.Backsound
import nozero.apps1.data.model.meditation.ClassMeditation
import nozero.apps1.sqlite.AppDatabase
import nozero.apps1.sqlite.AppExecutors
import nozero.apps1.sqlite.Finish
import nozero.apps1.utils.Helper

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.ResponseBody

import org.json.JSONArray
import org.json.JSONObject

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * The presenter pushes results back through view, which is nullable, so every callback uses view?.
 * and is skipped once view is null.
 */
class PlayMeditationPresenter(
    context: Context?,
    view: PlayMeditationContract.View,
    activity: Activity
) : BasePresenter(), PlayMeditationContract.UserActionListener {

    private var context: Context? = context
    var view: PlayMeditationContract.View? = view
    private var activity: Activity = activity

    private var gson: Gson = Gson()

    /**
     * Holds the exact Finish rows that lemparMeditasi put into the last sync request, so setSync
     * can delete those rows and no others.
     */
    @Volatile
    private var sentFinish: List<Finish>? = null

    init {
        // Without a context the client setup is skipped, and postBegin, postEnd and postEnd2 would
        // throw on context!!.
        if (context != null)
            initClientInterface(context)
    }

    /**
     * Sends {"sessionId","classId"} to meditationBegin. PostBeginCallback only logs the reply, so
     * nothing here changes state or the view.
     */
    override fun postBegin(sessionId: Int, classId: Int) {
        val jsonObject = JSONObject().apply {
            put("sessionId", sessionId)
            put("classId", classId)
        }

        // The org.json object is turned into text and parsed back because meditationBegin takes a
        // Gson JsonObject. The cast always holds, since the text is always a JSON object.
        val gsonObj: JsonObject = JsonParser().parse(jsonObject.toString()) as JsonObject

        val call: Call<ResponseBody> = ApiUrl.getApi2(context!!).meditationBegin(
            Prefs.getString("token", ""),
            gsonObj)

        call.enqueue(PostBeginCallback())
    }

    /**
     * Sends the end of a session with its status, duration and the device time-zone id, such as
     * "Asia/Jakarta". A 200 reply is only logged. A non-2xx reply or a network failure stores the
     * end locally through saveBack, so it can be synced later.
     */
    override fun postEnd(sessionId: Int, classId: Int, status: String, duration: Int) {
        val jsonObject = JSONObject().apply {
            put("sessionId", sessionId)
            put("classId", classId)
            put("status", status)
            put("duration", duration)
            put("timezone", TimeZone.getDefault().id)
        }

        val gsonObj: JsonObject = JsonParser().parse(jsonObject.toString()) as JsonObject

        val call: Call<ResponseBody> = ApiUrl.getApi2(context!!).meditationEnd(
            Prefs.getString("token", ""),
            gsonObj)

        call.enqueue(object : Callback<ResponseBody> {
            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                if (response.isSuccessful) {
                    if (response.code() == 200) {
                        val body = response.body()?.string().toString()
                        val jsonObject = JSONObject(body)

                        if (Helper.isLog()){
                            Log.e("====== jsonObject", jsonObject.toString())
                        }
                    }
                } else {
                    // Only non-2xx replies get here. A 2xx reply other than 200 is neither logged
                    // nor saved.
                    saveBack(sessionId, classId, status, duration)
                }
            }
            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                if (Helper.isLog()){
                    t.printStackTrace()
                    Log.e("Error Message", Unit.toString())
                }
                call.cancel()

                saveBack(sessionId, classId, status, duration)
            }
        })
    }

    /**
     * Builds a Finish row from the decrypted user id and the current time, formatted as
     * "yyyy-MM-dd HH:mm:ss". The row is built on the disk executor, and the insert then runs on a
     * further new thread.
     */
    fun saveBack(sessionId : Int, classId : Int, status : String, duration: Int){
        val db: AppDatabase = AppDatabase.getInstance(context)
        AppExecutors.getInstance().diskIO().execute {
            val finish = Finish(
                Helper.getDecrypt("user_id"),
                classId,
                sessionId,
                status,
                duration,
                SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale("in", "ID")).format(Date())
            )

            Thread {
                db.finishDao().insertFinish(finish)
                if (Helper.isLog()){
                    Log.e("tag","======== noted: saveback ${finish.id}====${finish.classId}===${finish.createdAt}" +
                            "====${finish.status}")
                }
            }.start()
        }
    }

    /**
     * Sends the store id to putJourney. PostJourneyCallback only logs the result.
     */
    override fun postJourney(storeId: String) {
        val call: Call<ResponseBody> = apiClient.putJourney(
            Prefs.getString("token", ""),
            storeId)

        call.enqueue(PostJourneyCallback())
    }

    /**
     * Works in two stages. It first fetches the backsound list, then sends one detail request per
     * item to fill in its audioLink. The view gets the list once, after every detail reply or
     * failure has been counted. For example, with 3 items, setupBacksound runs when next reaches
     * 3.
     */
    override fun getBacksound() {
        val call: Call<ResponseBody> = apiClient.getBacksoundAll(
            Prefs.getString("token", ""))

        call.enqueue(object : Callback<ResponseBody> {
            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                if (response.isSuccessful) {
                    if (response.code() == 200) {
                        val body = response.body()?.string().toString()
                        val jsonObject = JSONObject(body)
                        try {
                            val backsound: Backsound = gson.fromJson(jsonObject.toString(), Backsound::class.java)

                            var listData = backsound.data
                            // Counts finished detail requests of any outcome. The callbacks close
                            // over it and share it.
                            var next : Int = 0

                            // If data is null, this throws and the outer catch only logs, so the
                            // view gets no list.
                            listData!!.forEach {
                                val call2: Call<ResponseBody> = apiClient.getBacksoundDetail(
                                    Prefs.getString("token", ""),
                                    it.id.toString())
                                call2.enqueue(object : Callback<ResponseBody> {
                                    override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                                        // The counter is raised before the status is checked. A
                                        // non-200 reply therefore counts, and it still reaches
                                        // the completion check.
                                        next += 1
                                        if (response.isSuccessful) {
                                            if (response.code() == 200) {
                                                val body = response.body()?.string().toString()
                                                val objAudioLink = JSONObject(body)
                                                try {
                                                    // This writes into the item that is already in
                                                    // listData, so the list handed to the view carries
                                                    // the link. If "data" or "audioLink" is missing, the
                                                    // link stays unset and the error is logged.
                                                    it.audioLink = objAudioLink.getJSONObject("data").getString("audioLink")

                                                    if (Helper.isLog()) {
                                                        Log.e("tag", "==== audioLink ${it.audioLink}")
                                                    }

                                                } catch (e: Exception){
                                                    if (Helper.isLog()){
                                                        e.printStackTrace()
                                                        Log.e("tag", "==== error $Unit")
                                                    }
                                                }
                                            }
                                        }
                                        // The list reaches the view only once the last reply
                                        // arrives, whatever its status.
                                        if (next == listData!!.size) {
                                            view?.setupBacksound(listData)
                                        }
                                    }
                                    override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                                        // A failed detail request counts too, so one lost request
                                        // doesn't keep the list from the view.
                                        next += 1
                                        if (Helper.isLog()){
                                            t.printStackTrace()
                                            Log.e("tag", "==== error $Unit")
                                        }
                                        call2.cancel()
                                        if (next == listData!!.size) {
                                            view?.setupBacksound(listData)
                                        }
                                    }
                                })
                            }
                            // An empty list starts no detail requests, so the count never reaches
                            // a completion check and the list has to be delivered here.
                            if (listData!!.isEmpty()) {
                                view?.setupBacksound(listData)
                            }
                        } catch (e: Exception){
                            if (Helper.isLog()){
                                e.printStackTrace()
                                Log.e("Error Message", Unit.toString())
                            }
                        }
                    }
                }
            }
            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                if (Helper.isLog()){
                    t.printStackTrace()
                    Log.e("Error Message", Unit.toString())
                }
                call.cancel()
            }
        })
    }

    /**
     * Builds a multipart map in which each id is a text/plain part. A null id is skipped but the
     * other keys keep their fixed index. For example, idOne=5, idTwo=null, idTre=8 sends only
     * sounds[0]=5 and sounds[2]=8.
     */
    override fun postSound(idOne: Int?, idTwo: Int?, idTre: Int?) {
        val map = HashMap<String, RequestBody>()

        if (idOne !=null){
            var one = "$idOne".toRequestBody("text/plain".toMediaTypeOrNull())
            map["sounds[0]"] = one
        }

        if (idTwo !=null){
            var two = "$idTwo".toRequestBody("text/plain".toMediaTypeOrNull())
            map["sounds[1]"] = two
        }

        if (idTre !=null){
            var tre = "$idTre".toRequestBody("text/plain".toMediaTypeOrNull())
            map["sounds[2]"] = tre
        }

        val call: Call<ResponseBody> = apiClient.postBacksound(
            Prefs.getString("token", ""),
            map)

        call.enqueue(PostSoundCallback())
    }

    /**
     * Works like postEnd, but classId is left out of the request. On 200 the local session is
     * closed and the stored backlog synced through lemparMeditasi. On a non-2xx reply or a failure
     * the end is stored through setAppConfig. The view is told the meditation finished in every
     * callback path.
     */
    override fun postEnd2(sessionId: Int, classId: Int, status: String, duration: Int) {
        val jsonObject = JSONObject().apply {
            put("sessionId", sessionId)
            put("status", status)
            put("duration", duration)
            put("timezone", TimeZone.getDefault().id)
        }

        val gsonObj: JsonObject = JsonParser().parse(jsonObject.toString()) as JsonObject

        val call: Call<ResponseBody> = ApiUrl.getApi2(context!!).meditationEnd(
            Prefs.getString("token", ""),
            gsonObj)

        call.enqueue(object : Callback<ResponseBody> {
            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                if (response.isSuccessful) {
                    if (response.code() == 200) {
                        lemparMeditasi(sessionId)
                    }
                } else {
                    // classId is added only for local storage, because setAppConfig reads it with
                    // getInt, which throws if the key is absent.
                    jsonObject.put("classId", classId)
                    setAppConfig(jsonObject)
                }
                view?.showFinishMeditation()
            }
            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                if (Helper.isLog()){
                    t.printStackTrace()
                    Log.e("Error Message", Unit.toString())
                }
                call.cancel()
                jsonObject.put("classId", classId)
                setAppConfig(jsonObject)
                view?.showFinishMeditation()
            }
        })
    }

    /**
     * Stores a Finish row from the JSON fields sessionId, classId, status and duration. If a local
     * session with that id exists, it also marks it as history. The session is read on the disk
     * executor, and the insert and update run on a new thread.
     */
    fun setAppConfig(gson: JSONObject){
        val db: AppDatabase = AppDatabase.getInstance(context)
        AppExecutors.getInstance().diskIO().execute {
            val finish = Finish(
                Helper.getDecrypt("user_id"),
                gson.getInt("classId"),
                gson.getInt("sessionId"),
                gson.getString("status"),
                gson.getInt("duration"),
                SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale("in", "ID")).format(Date())
            )

            val session = db.sessionDao().loadSessionById(gson.getInt("sessionId"))

            Thread {
                db.finishDao().insertFinish(finish)

                if (session !=null){
                    session.isHistory = true
                    db.sessionDao().updateSession(session)
                }

                if (Helper.isLog()){
                    Log.e("tag","======== noted: setappconfig ${finish.id}====${finish.classId}===${finish.createdAt}" +
                            "====${session?.id}====${session?.isHistory}")
                }
            }.start()
        }
    }

    /**
     * Marks the local session as history on its own thread. Then, on the disk executor, it loads
     * every stored Finish row of the user and posts them as one sync request. For example, two
     * stored rows produce {"timezone":…, "meditationData":[{…},{…}]}, each entry with its
     * createdAt text.
     */
    fun lemparMeditasi(idSession: Int) {
        val db: AppDatabase = AppDatabase.getInstance(context)
        AppExecutors.getInstance().diskIO().execute {
            val session = db.sessionDao().loadSessionById(idSession)
            if (session !=null){
                Thread {
                    session.isHistory = true
                    db.sessionDao().updateSession(session)

                    if (Helper.isLog()){
                        Log.e("tag","======== noted: setappconfig ${session.id}====${session.isHistory}")
                    }
                }.start()
            }

            // Any finished sessions still stored locally are sent to the server in one batch
            val meditationData = db.finishDao().loadFinishByUserId(Helper.getDecrypt("user_id"))
            // When no rows are stored, no sync request is sent and sentFinish is left as it was.
            if (meditationData!!.isNotEmpty()) {
                val jsonObject = JSONObject()
                jsonObject.put("timezone", TimeZone.getDefault().id)

                val jsonArray = JSONArray()
                meditationData.forEach {
                    val obj = JSONObject()
                    obj.put("classId", it.classId)
                    obj.put("sessionId", it.sessionId)
                    obj.put("status", it.status)
                    obj.put("duration", it.duration)
                    obj.put("createdAt", it.createdAt)

                    jsonArray.put(obj)
                }

                jsonObject.put("meditationData", jsonArray)

                val gsonObj: JsonObject = JsonParser().parse(jsonObject.toString()) as JsonObject

                // This is set before the request goes out, so setSync later deletes exactly the
                // rows this batch carried.
                sentFinish = meditationData
                postSync(gsonObj)
            }
        }

    }

    /**
     * Snapshots sentFinish when the request starts. On a 200 reply it writes that snapshot back
     * before setSync, so the deletion matches this request's batch even if sentFinish changed in
     * between. On a failure or a non-200 reply the rows stay stored for a later sync.
     */
    fun postSync(gsonObj: JsonObject){
        val sent = sentFinish

        val call: Call<ResponseBody> = apiClient.postMeditationSync(
            Prefs.getString("token", ""),
            gsonObj)

        call.enqueue(object : Callback<ResponseBody> {
            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                if (response.isSuccessful) {
                    if (response.code() == 200) {
                        sentFinish = sent
                        setSync()
                    }
                }
            }
            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                if (Helper.isLog()){
                    t.printStackTrace()
                    Log.e("Error Message", Unit.toString())
                }
                call.cancel()
            }
        })
    }

    /**
     * This deletes only the rows of the batch that was sent, so a row saved between the sync
     * request and this delete stays for the next sync.
     */
    fun setSync() {
        val db: AppDatabase = AppDatabase.getInstance(context)
        // The snapshot is taken on the calling thread before the work moves to the disk executor.
        val sent = sentFinish
        AppExecutors.getInstance().diskIO().execute {
            // When no batch was recorded, this falls back to every stored row of the user.
            val finish = sent ?: db.finishDao().loadFinishByUserId(Helper.getDecrypt("user_id"))
            finish.forEach {
                // Each row is deleted on its own new thread, so the deletes finish in no fixed
                // order.
                Thread {
                    db.finishDao().delete(it)

                    if (Helper.isLog()){
                        Log.e("tag", "======== noted: finish delete ${it.userId}")
                    }

                }.start()
            }
        }
    }

    /**
     * Fetches a meditation class and hands the first entry of its data to setupSesi. A parse
     * error, a missing or empty data list, a non-2xx reply and a network failure each lead to
     * koneksiService. A 2xx reply other than 200 does nothing.
     */
    override fun getDataSesi(idClass: Int) {
        val call: Call<ResponseBody> = apiClient.getMeditationClass(
            Prefs.getString("token", ""),
            idClass.toString())

        call.enqueue(object : Callback<ResponseBody> {
            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                if (response.isSuccessful) {
                    if (response.code() == 200) {
                        val body = response.body()?.string().toString()
                        val jsonObject = JSONObject(body)
                        try {

                            val backsound: ClassMeditation = gson.fromJson(jsonObject.toString(), ClassMeditation::class.java)

                            // Throws on null or empty data, and the catch below turns that into
                            // koneksiService.
                            view?.setupSesi(backsound.data!![0])

                        } catch (e: Exception){
                            if (Helper.isLog()){
                                e.printStackTrace()
                                Log.e("Error Message", Unit.toString())
                            }
                            view?.koneksiService()
                        }
                    }
                } else {
                    view?.koneksiService()
                }
            }
            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                if (Helper.isLog()){
                    t.printStackTrace()
                    Log.e("Error Message", Unit.toString())
                }
                call.cancel()
                view?.koneksiService()
            }
        })
    }

}
