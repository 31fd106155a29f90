/*
 * Polls a backend check endpoint from a scheduled job and reacts once the response lists purchased
 * packages. onStartJob starts a thread that calls lemparThank, which enqueues the request. Each
 * callback path ends in one of three ways: it finishes the job, it re-runs lemparThank on a
 * Handler after delaySecond milliseconds, or it starts ThankYouActivity or
 * TransitionCounselingInstantActivity with the merged package data. The shared GlobalVar isPending
 * flag decides whether an empty or failed result keeps polling or ends the job, and it is cleared
 * when a screen is launched. sendEvent runs once per parsed package and forwards the values to
 * three Helper analytics calls.
 */
package nozero.apps1.service

import android.app.job.JobParameters
import android.app.job.JobService
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.util.Log

import com.pixplicity.easyprefs.library.Prefs

import java.math.BigDecimal
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import java.util.Locale

import nozero.apps1.data.api.ApiUrl
import nozero.apps1.ui.counseling.TransitionCounselingInstantActivity
import nozero.apps1.ui.home.ThankYouActivity
import nozero.apps1.utils.GlobalVar
import nozero.apps1.utils.Helper

import okhttp3.ResponseBody

import org.json.JSONException
import org.json.JSONObject

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ThankYouService : JobService() {
    /**
     * Holds the value passed as jobFinished's reschedule argument and returned from onStartJob and
     * onStopJob. It is set to false on every path that ends the job here.
     */
    var isWorking : Boolean = false
    /**
     * Retry delay in milliseconds for each postDelayed re-poll, so a pending job asks the server
     * again every 5 seconds.
     */
    private var delaySecond : Long = 5000


    /**
     * Returning true tells JobScheduler the work continues asynchronously, so the job stays active
     * until jobFinished is called from a callback in lemparThank.
     */
    override fun onStartJob(jobParameters: JobParameters): Boolean {
        if (Helper.isLog()) Log.d("tag", "Job started!")
        isWorking = true
        startWorkOnNewThread(jobParameters)
        return isWorking
    }

    /**
     * The thread only triggers the enqueue, and Retrofit then runs the callbacks on its own
     * schedule.
     */
    private fun startWorkOnNewThread(jobParameters: JobParameters) {
        Thread(Runnable { doWork(jobParameters) }).start()
    }

    private fun doWork(jobParameters: JobParameters) {
        lemparThank(jobParameters)
    }

    /**
     * Calls jobFinished with the current flag and also returns it, so a job stopped while still
     * marked as working asks JobScheduler to reschedule it.
     */
    override fun onStopJob(jobParameters: JobParameters): Boolean {
        if (Helper.isLog()) Log.d("tag", "Job cancelled before being completed.")
        jobFinished(jobParameters, isWorking)
        return isWorking
    }

    /**
     * Sends one check request, and some of its callback paths call this method again after a
     * delay. The same JobParameters pass through every retry, so the job finished at the end is
     * the one that started.
     */
    fun lemparThank(jobParameters: JobParameters) {
        val api = ApiUrl.getApi(this)
        // Falls back to an empty token when none has been stored, and the request is still sent.
        val token = Prefs.getString("token", "")

        api.getCheckThankPage(token).enqueue(object : Callback<ResponseBody> {
            // A network error while nothing is pending ends the job without rescheduling. While
            // isPending is set, the request is tried again after delaySecond.
            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                if (!GlobalVar.getInstance().isPending) {
                    isWorking = false;
                    jobFinished(jobParameters, isWorking)
                } else {
                    // Retrofit on Android delivers callbacks on the main thread, so this
                    // no-argument Handler uses that thread's looper for the delayed retry.
                    Handler().postDelayed({
                        lemparThank(jobParameters)
                    }, delaySecond)
                }
            }

            override fun onResponse(
                call: Call<ResponseBody>,
                response: Response<ResponseBody>
            ) {
                if (response.isSuccessful) {
                    // Only status 200 is parsed, and every other 2xx code falls through this if
                    // without any branch.
                    if (response.code() == 200) {
                        try {
                        // A null body gives the string "null", and JSONObject then throws a
                        // JSONException, which the catch below turns into a finish or a retry.
                        val json = JSONObject(response.body()?.string().toString())
                        // optJSONArray returns null both when "data" is absent and when it is not
                        // an array, and both cases go to the pending check further down.
                        if (json.optJSONArray("data") != null) {
                            val data = json.getJSONArray("data")
                            // The fields below gather values across every entry in "data". Later
                            // entries overwrite the scalar fields, while names, prices and types
                            // accumulate.
                            if (data.length() > 0) {
                                var namaPaket = ""
                                var price = 0.0
                                var startDate = ""
                                var type = ArrayList<String>()
                                var totalSession = 0
                                var expiredDays = 0
                                var duration = 0
                                var idPayment =0
                                var isSubcription = false


                                //cek instant or not
                                var isInstant =false
                                var counselorName =""
                                var counselorImage=""
                                var sessionId =""
                                var qisqusRoomId =""

                                var idPaket = ""
                                val jlen = data.length()

                                // Sent as the analytics cause for every package. It reads "extend"
                                // when GlobalVar reports the user as premium, and "Buy" otherwise.
                                var cause = "Buy"
                                if(GlobalVar.getInstance().isPremium){
                                    cause = "extend"
                                }

                                for (j in 0 until jlen) {

                                   //get objects
                                    if(data.getJSONObject(j).get("payment").toString() != "null"){
                                        val paymentObj = data.getJSONObject(j).getJSONObject("payment")
                                        idPayment = paymentObj.getInt("id")
                                        val paymentTypes = paymentObj.getString("paymentType")
                                        var paymentMethodName = ""
                                        // getJSONObject throws rather than returning null, so any
                                        // missing link in userPayMethod.payMethod.name leaves the
                                        // method name empty instead of aborting the whole parse.
                                        try {
                                            if (!paymentObj.isNull("userPayMethod")) {
                                                val userPayObj = paymentObj.getJSONObject("userPayMethod")
                                                if (userPayObj != null) {
                                                    val methodObj = userPayObj.getJSONObject("payMethod")
                                                    if (methodObj != null) {
                                                        paymentMethodName = methodObj.getString("name")
                                                    }
                                                }
                                            }
                                        } catch (e: JSONException) {
                                            e.printStackTrace()
                                            paymentMethodName = ""
                                        }

                                        // Handles a payment that names a single package directly.
                                        // The "details" block below handles packages listed per
                                        // line item.
                                        if(paymentObj.get("package").toString() != "null") {
                                            val obj = paymentObj.getJSONObject("package")
                                            if (Helper.isLog()) Log.e("tag","========= noted: packageData : "+obj)

                                            // The start date comes from the first session of the
                                            // first user package, and each later entry that has
                                            // one overwrites it.
                                            if(paymentObj.has("userPackages")){
                                                val userPkg = paymentObj.getJSONArray("userPackages")
                                                if(userPkg.length() != 0){
                                                    val userSessObj = userPkg.getJSONObject(0).getJSONArray("sessionHistory")
                                                    if (userSessObj.length() != 0) startDate =userSessObj.getJSONObject(0).getString("startDate")
                                                }
                                            }

                                            // This key is lowercase "userpackage", unlike
                                            // "userPackages" above. It supplies the counselor and
                                            // the session for instant packages.
                                            if(paymentObj.has("userpackage")){
                                                val objPackage = paymentObj.getJSONObject("userpackage")
                                                // isInstant keeps its previous value when the
                                                // package lacks the key, so a true value from an
                                                // earlier entry carries forward.
                                                if(obj.has("isInstant")){
                                                    isInstant = obj.getBoolean("isInstant")
                                                }

                                                // An instant package must have a psikolog object and
                                                // at least one sessionHistory entry, otherwise
                                                // getJSONObject throws and the catch handles it.
                                                if(isInstant){
                                                    val psikolog = objPackage.getJSONObject("psikolog")
                                                    val sessionHistory = objPackage.getJSONArray("sessionHistory")

                                                    counselorName = psikolog.getString("name") //namaPsikolog
                                                    counselorImage = psikolog.getString("link")
                                                    sessionId = sessionHistory.getJSONObject(0).getInt("id").toString()
                                                    qisqusRoomId  = sessionHistory.getJSONObject(0).getString("peldavikRoomId")
                                                }
                                            }
                                            // Only the last package parsed sets duration,
                                            // expiredDays and totalSession, because each
                                            // assignment overwrites the previous one.
                                            duration = obj.getInt("duration")

                                            // Package types other than the four listed still count
                                            // toward the type list but set neither expiredDays nor
                                            // totalSession.
                                            val typePackage = obj.getString("packageType")
                                            when (typePackage) {
                                                "meditasi" -> expiredDays = obj.getInt("expiredDays")
                                                "konseling", "call", "video" -> totalSession = obj.getInt("totalSession")
                                            }

                                            // The type list stays unique, so two counseling
                                            // packages yield ["konseling"]. A non-empty list is
                                            // what triggers the screen launch below.
                                            if (!type.contains(typePackage)) {
                                                type.add(typePackage)
                                            }

                                            namaPaket += obj.getString("name")
                                            idPaket += obj.getInt("id")

                                            // The separator depends on the position in "data". For
                                            // example, two entries with packages "A" and "B" give
                                            // namaPaket "A & B", and the last entry adds none.
                                            if (jlen > 1 && j != jlen - 1) {
                                                namaPaket += " & "
                                                idPaket += ";"
                                            }
                                            // The price extra sums only the direct-package branch.
                                            // Prices in "details" are sent to analytics but never
                                            // added here.
                                            price += obj.getDouble("priceTotal")


                                            // Analytics use the package and method names in
                                            // lowercase with spaces replaced by underscores, so
                                            // "Paket Hemat" becomes "paket_hemat".
                                            sendEvent(
                                                obj.getString("name").lowercase(Locale.getDefault()).replace(" ", "_"),
                                                obj.getDouble("priceTotal"),
                                                paymentMethodName.lowercase(Locale.getDefault()).replace(" ", "_"),
                                                paymentTypes,
                                                cause,
                                                typePackage,
                                                "" + obj.getInt("id"),
                                                "" + idPayment
                                            )

                                        }


                                        // A payment can carry both a direct package and a details
                                        // array. Both are processed, and both append to the same
                                        // name and type accumulators.
                                        if(paymentObj.get("details").toString() != "null") {
                                            val details = paymentObj.getJSONArray("details")
                                            val klen = details.length()
                                            for (k in 0 until klen) {
                                                val objDetail = details.getJSONObject(k)
                                                val obj = objDetail.getJSONObject("package")
                                                if (Helper.isLog()) Log.e("tag","========= noted: packageData2 : "+obj)

                                                val typePackage = obj.getString("packageType")
                                                // In this branch isInstant is read only for the
                                                // counseling, call and video types, so a meditasi
                                                // detail never changes it.
                                                when (typePackage) {
                                                    "meditasi" ->
                                                        expiredDays = obj.getInt("expiredDays")
                                                    "konseling", "call", "video" -> {
                                                        totalSession = obj.getInt("totalSession")

                                                        if(obj.has("isInstant")){
                                                            isInstant = obj.getBoolean("isInstant")
                                                        }
                                                    }
                                                }

                                                if (!type.contains(typePackage)) {
                                                    type.add(typePackage)
                                                }

                                                namaPaket += obj.getString("name")
                                                idPaket += obj.getInt("id")

                                                // Separators go only between items of this details
                                                // array. For example, details "X" and "Y" append "X
                                                // & Y".
                                                if (k != klen - 1) {
                                                    namaPaket += " & "
                                                    idPaket += ";"
                                                }

                                                sendEvent(
                                                    obj.getString("name").lowercase(Locale.getDefault()).replace(" ", "_"),
                                                    obj.getDouble("priceTotal"),
                                                    paymentMethodName.lowercase(Locale.getDefault()).replace(" ", "_"),
                                                    paymentTypes,
                                                    cause,
                                                    typePackage,
                                                    "" + obj.getInt("id"),
                                                    "" + idPayment
                                                )

                                                // This block runs once per detail, so the start date
                                                // and counselor fields are re-read from the first
                                                // user package on every iteration.
                                                if(paymentObj.has("userPackages")){
                                                    val userPkg = paymentObj.getJSONArray("userPackages")
                                                    if(userPkg.length() != 0){
                                                        val userSessObj = userPkg.getJSONObject(0).getJSONArray("sessionHistory")
                                                        if (userSessObj.length() != 0) startDate =userSessObj.getJSONObject(0).getString("startDate")
                                                    


                                                    // isInstant may have been set by an earlier detail
                                                    // or entry, in which case the counselor is read here
                                                    // even for a detail that is not instant.
                                                    if(isInstant){
                                                        val objPackage = userPkg.getJSONObject(0)
                                                        val psikolog = objPackage.getJSONObject("psikolog")
                                                        val sessionHistory = objPackage.getJSONArray("sessionHistory")

                                                        counselorName = psikolog.getString("name") //namaPsikolog
                                                        counselorImage = psikolog.getString("link")
                                                        sessionId = sessionHistory.getJSONObject(0).getInt("id").toString()
                                                        qisqusRoomId  = sessionHistory.getJSONObject(0).getString("peldavikRoomId")

                                                    }
                                                  }
                                                }
                                            }
                                        }

                                        // get throws when either key is missing, and a JSON null
                                        // turns into the string "null". The isSubcription flag is
                                        // never reset, so one active entry marks the whole result
                                        // as a subscription.
                                        val subscriptionId =  paymentObj.get("subscriptionId").toString()
                                        val subscriptionStatus =  paymentObj.get("subscriptionStatus").toString()

                                        if(subscriptionId != "null") {
                                            if(subscriptionStatus.equals("active") || subscriptionStatus.equals("change")){
                                                isSubcription = true
                                            }
                                        }
                                        if (Helper.isLog()) Log.e("tag","========= noted: subscriptionId : ${paymentObj.getString("subscriptionId")}=====${isSubcription}")

                                    }
                                }

                                // Data that contains entries but no parsed packages retries
                                // without checking isPending, so it keeps polling until packages
                                // appear.
                                if (type.size > 0) {
                                    val calendar = Calendar.getInstance()
                                    calendar.time = Date(System.currentTimeMillis())
                                    calendar.add(Calendar.SECOND, 3)
                                    val intent: Intent
                                    // One instant package anywhere in the response routes to the
                                    // instant counseling transition instead of the general screen.
                                    if(isInstant){
                                        intent = Intent(this@ThankYouService, TransitionCounselingInstantActivity::class.java)
                                    }else{
                                        intent = Intent(this@ThankYouService, ThankYouActivity::class.java)
                                    }

                                    // A Service context needs FLAG_ACTIVITY_NEW_TASK to start an
                                    // activity, and CLEAR_TASK then replaces whatever task was
                                    // already on screen.
                                    intent.addFlags(
                                        Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                                    )

                                    // type is an ArrayList, so it is stored through the
                                    // Serializable overload of putExtra.
                                    intent.putExtra("type", type)
                                    intent.putExtra("name", namaPaket)
                                    intent.putExtra("totalSession", totalSession)
                                    intent.putExtra("expiredDays", expiredDays)
                                    intent.putExtra("price", price)
                                    intent.putExtra("isSubcription", isSubcription)
                                    intent.putExtra("idPayment", idPayment)
                                    intent.putExtra("isInstant", isInstant)
                                    intent.putExtra("duration", duration)
                                    intent.putExtra("startDateSession", startDate)


                                    // The counselor and session extras are added only for the
                                    // instant screen. They hold the values from the last instant
                                    // package parsed.
                                    if(isInstant){
                                        intent.putExtra("counselorName",counselorName)
                                        intent.putExtra("counselorImage",counselorImage)
                                        intent.putExtra("sessionId",sessionId)
                                        intent.putExtra("qisqusRoomId",qisqusRoomId)
                                    }

                                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                    startActivity(intent)
                                    // isPending is cleared only after the screen is started, so
                                    // later empty results end the job instead of polling.
                                    GlobalVar.getInstance().isPending = false
                                    isWorking = false;
                                    // Passing false tells JobScheduler not to reschedule, because
                                    // the result has been delivered.
                                    jobFinished(jobParameters, isWorking)
                                } else {
                                    // The retry reuses the same JobParameters, so the job stays
                                    // open across attempts.
                                    Handler().postDelayed({
                                        lemparThank(jobParameters)
                                    }, delaySecond)
                                }
                            } else {
                                // When "data" is empty or missing, the job ends unless isPending
                                // is set, in which case it keeps polling.
                                if (!GlobalVar.getInstance().isPending) {
                                    isWorking = false;
                                    jobFinished(jobParameters, isWorking)
                                } else {
                                    Handler().postDelayed({
                                        lemparThank(jobParameters)
                                    }, delaySecond)
                                }
                            }
                        } else {
                            if (!GlobalVar.getInstance().isPending) {
                                isWorking = false;
                                jobFinished(jobParameters, isWorking)
                            } else {
                                Handler().postDelayed({
                                    lemparThank(jobParameters)
                                }, delaySecond)
                            }
                        }
                        } catch (e: JSONException) {
                            e.printStackTrace()
                            // A malformed body or a required key that is missing anywhere in the
                            // entries discards everything parsed so far and applies the same
                            // finish-or-retry rule.
                            if (!GlobalVar.getInstance().isPending) {
                                isWorking = false;
                                jobFinished(jobParameters, isWorking)
                            } else {
                                Handler().postDelayed({
                                    lemparThank(jobParameters)
                                }, delaySecond)
                            }
                        }
                    }
                } else {
                    // Non-2xx responses, such as 401 or 500, follow the same rule as network
                    // failures.
                    if (!GlobalVar.getInstance().isPending) {
                        isWorking = false;
                        jobFinished(jobParameters, isWorking)
                    } else {
                        Handler().postDelayed({
                            lemparThank(jobParameters)
                        }, delaySecond)
                    }
                }
            }
        })
    }

    /**
     * Sends one package's purchase to the Amplitude, purchase and Firebase loggers. contentType,
     * contentId and idTransaction are passed through to Helper unchanged, nulls included.
     */
    fun sendEvent(namaPaket:String, price:Double, paymentMethod:String, paymentType:String, cause:String, contentType:String?, contentId: String?, idTransaction:String? ) {
        // The user id is read through Helper.getDecrypt, and toString below sends "null" if that
        // returns null.
        val userId = Helper.getDecrypt("user_id")

        // prop1 and prop2 are matched by index, so each key here must stay in the same position as
        // its value in prop2.
        val prop1 = ArrayList<String>()
        prop1.add("package_name")
        prop1.add("user_id")
        prop1.add("price")
        prop1.add("cause")
        prop1.add("payment_method")
        prop1.add("payment_type")

        val prop2 = ArrayList<String>()
        prop2.add(namaPaket)
        prop2.add(userId.toString())
        prop2.add(price.toString())
        prop2.add(cause)
        prop2.add(paymentMethod)
        prop2.add(paymentType)

        Helper.sendAmplitude(applicationContext, "success_payment", prop1, prop2)
        val bundle = Bundle()
        bundle.putString("namaPaket", namaPaket)
        bundle.putString("userId", userId.toString())

        // Building the BigDecimal from the string keeps the printed decimal, so 0.1 stays 0.1 and
        // does not take the binary expansion of the double.
        Helper.logPurchase(applicationContext, BigDecimal(price.toString()), bundle)

        // Unlike the two calls above, this one receives the package type, package id and payment
        // id.
        Helper.logFirebasePurchase(applicationContext,contentType,namaPaket,contentId,idTransaction,price)
    }
}
