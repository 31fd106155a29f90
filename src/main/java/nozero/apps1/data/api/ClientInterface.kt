/*
 * Declares the app's HTTP endpoints as a Retrofit service interface, covering sign-in, profile,
 * mood, journal, meditation, journey, counseling, payment, reminder and access-key calls. Retrofit
 * builds the implementation at runtime from the annotations. Each method turns its arguments into
 * the path, query string, headers and body of one request, and returns an unstarted Call whose
 * ResponseBody is left unparsed for the caller. Most methods take the Authorization header value
 * as their first argument, so the caller supplies the token on every call; the interface holds no
 * state. Relative paths here resolve against the base URL given to the Retrofit builder.
 */
package nozero.apps1.data.api

import com.google.gson.JsonObject
import nozero.apps1.data.model.assessment.AssessmentSubmitPayloadModel
import nozero.apps1.data.model.counseling.StoreSchedulePayload
import nozero.apps1.data.model.counseling.TemplateChatAddPayload
import nozero.apps1.data.model.counseling.TemplateChatDeletePayload
import nozero.apps1.data.model.counseling.TemplateChatUpdatePayload
import nozero.apps1.data.model.journal.JournalEditReactionPayload
import nozero.apps1.data.model.setting.NotificationCounselingPayload
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Part
import retrofit2.http.PartMap
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap

interface ClientInterface {

    /**
     * Sends no Authorization header, so it can be called before any sign-in; the response body
     * comes back raw.
     */
    @GET("app/info")
    fun getAppInfo(
    ): Call<ResponseBody>

    @Multipart
    @POST("auth/login")
    fun postLogin(@PartMap params: Map<String, @JvmSuppressWildcards RequestBody>): Call<ResponseBody>

    /**
     * Same untokened multipart shape as postLogin; the field names the server reads are set
     * entirely by the keys of the caller's map.
     */
    @Multipart
    @POST("auth/register")
    fun postRegister(@PartMap params: Map<String, @JvmSuppressWildcards RequestBody>): Call<ResponseBody>

    @Multipart
    @POST("auth/forgot")
    fun postForgotPassword(@PartMap params: Map<String, @JvmSuppressWildcards RequestBody>): Call<ResponseBody>

    /**
     * Posts to auth/forgotCheck with the same untokened multipart shape as postForgotPassword;
     * only the path differs, and the map keys decide what is sent.
     */
    @Multipart
    @POST("auth/forgotCheck")
    fun postForgotPassword2(@PartMap params: Map<String, @JvmSuppressWildcards RequestBody>): Call<ResponseBody>

    @Multipart
    @POST("auth/reset")
    fun postResetPassword(@PartMap params: Map<String, @JvmSuppressWildcards RequestBody>): Call<ResponseBody>

    /**
     * Same path as postResetPassword but sent as a GET. The map goes into the query string instead
     * of a multipart body, each entry appended as key=value after URL encoding.
     */
    @GET("auth/reset")
    fun getResetPassword(@QueryMap params: Map<String, @JvmSuppressWildcards String>): Call<ResponseBody>

    /**
     * The header value is sent exactly as given, so any scheme prefix the server expects must
     * already be part of token. This holds for every Authorization parameter in this interface.
     */
    @Multipart
    @POST("auth/change-password")
    fun postChangePassword(
        @Header("Authorization") token: String,
        @PartMap params: Map<String, @JvmSuppressWildcards RequestBody>
    ): Call<ResponseBody>

    /**
     * Sends an application/x-www-form-urlencoded body with a single field, and the argument named
     * email is what goes out under the key "token".
     */
    @FormUrlEncoded
    @POST("auth/login-gmail")
    fun postGoogle(
        @Field("token") email: String,
    ): Call<ResponseBody>

    /**
     * Same path as postGoogle with two more form fields: asParam is sent under the key "as" and
     * companyCode under "companyCode", all three URL-encoded into one body.
     */
    @FormUrlEncoded
    @POST("auth/login-gmail")
    fun postGoogleCompany(
        @Field("token") email: String,
        @Field("as") asParam: String,
        @Field("companyCode") companyCode: String
    ): Call<ResponseBody>

    @GET("package/counselling/all")
    fun getAllCounselingNew(
        @Header("Authorization") token: String,
        @QueryMap params: Map<String, @JvmSuppressWildcards String>
    ): Call<ResponseBody>

    @GET("package/counseling/plus")
    fun getAllCounselingPlus(
        @Header("Authorization") token: String,
    ): Call<ResponseBody>

    @GET("story/all")
    fun getAllStory(
    ): Call<ResponseBody>

    /**
     * Shares story/all with getAllStory. That method sends neither a header nor a query, while
     * this one adds the Authorization header and every entry of params as query parameters.
     */
    @GET("story/all")
    fun getAllStoryNew(
        @Header("Authorization") token: String,
        @QueryMap params: Map<String, @JvmSuppressWildcards String>
    ): Call<ResponseBody>

    @GET("users/getByToken")
    fun getCurrentUser(
        @Header("Authorization") token: String,
    ): Call<ResponseBody>

    @GET("package/mindfull/all")
    fun getAllMeditation(
        @Header("Authorization") token: String,
        @QueryMap params: Map<String, @JvmSuppressWildcards String>
    ): Call<ResponseBody>

    /**
     * getAllMeditation is overloaded onto two paths. Passing a params map reaches
     * package/mindfull/all, while this token-only overload reaches meditation/home, so dropping
     * the map argument changes the endpoint and not just the filters.
     */
    @GET("meditation/home")
    fun getAllMeditation(
        @Header("Authorization") token: String,
    ): Call<ResponseBody>

    @GET("meditation/class/{id}")
    fun getMeditationClass(
        @Header("Authorization") token: String,
        @Path("id") id: String,
    ): Call<ResponseBody>

    @GET("meditation/category/{id}")
    fun getMeditationCategory(
        @Header("Authorization") token: String,
        @Path("id") id: String,
    ): Call<ResponseBody>

    @GET("quote/all")
    fun getQuoteMeditation(
    ): Call<ResponseBody>

    @GET("users/check/code")
    fun getReferralCode(
        @Header("Authorization") token: String
    ): Call<ResponseBody>

    @GET("users/referall/user")
    fun getReferralCodeUsed(
        @Header("Authorization") token: String
    ): Call<ResponseBody>

    @GET("backsound/index")
    fun getBacksoundAll(
        @Header("Authorization") token: String
    ): Call<ResponseBody>

    @GET("backsound/{id}/detail")
    fun getBacksoundDetail(
        @Header("Authorization") token: String,
        @Path("id") id: String,
    ): Call<ResponseBody>

    @POST("backsound/store")
    @Multipart
    fun postBacksound(
        @Header("Authorization") token: String,
        @PartMap params: Map<String, @JvmSuppressWildcards RequestBody>
    ): Call<ResponseBody>

    /**
     * Despite the method name, this posts multipart fields to payment/recommendation/save, not to
     * an assessment path; the map keys decide the payload.
     */
    @POST("payment/recommendation/save")
    @Multipart
    fun postAssessment(
        @Header("Authorization") token: String,
        @PartMap params: Map<String, @JvmSuppressWildcards RequestBody>
    ): Call<ResponseBody>

    /**
     * The JsonObject is written by whichever converter factory the Retrofit instance has
     * registered. If none can serialize it, Retrofit fails when it first creates this method. The
     * same applies to every JsonObject or payload-class body below.
     */
    @POST("creditcard/store")
    fun postCC(
        @Header("Authorization") token: String,
        @Body params: JsonObject
    ): Call<ResponseBody>

    @GET("creditcard/detail")
    fun getCC(
        @Header("Authorization") token: String
    ): Call<ResponseBody>

    @GET("payment/cc-token")
    fun getCCToken(
        @Header("Authorization") token: String
    ): Call<ResponseBody>

    @GET("gopay/check")
    fun getGopay(
        @Header("Authorization") token: String
    ): Call<ResponseBody>

    @GET("gopay/balance")
    fun getGopayBalance(
        @Header("Authorization") token: String
    ): Call<ResponseBody>

    /**
     * Posts a JSON body alongside the header; the getGopay and getGopayBalance calls above read
     * from the same gopay prefix with GET and no body.
     */
    @POST("gopay/linking")
    fun postGopay(
        @Header("Authorization") token: String,
        @Body params: JsonObject
    ): Call<ResponseBody>

    @POST("mood/store")
    fun postMood(
        @Header("Authorization") token: String,
        @Body params: JsonObject
    ): Call<ResponseBody>

    @GET("mood/all")
    fun getMoodAll(
        @Header("Authorization") token: String
    ): Call<ResponseBody>

    @GET("mood/index")
    fun getMoodWeek(
        @Header("Authorization") token: String,
        @QueryMap params: Map<String, @JvmSuppressWildcards String>
    ): Call<ResponseBody>

    /**
     * Shares mood/all with getMoodAll. Only this one sends query entries, so any paging or
     * filtering keys must come from params.
     */
    @GET("mood/all")
    fun getMoodPage(
        @Header("Authorization") token: String,
        @QueryMap params: Map<String, @JvmSuppressWildcards String>
    ): Call<ResponseBody>

    @GET("mood/recommendation")
    fun getRekomMood(
        @Header("Authorization") token: String,
        @QueryMap params: Map<String, @JvmSuppressWildcards String>
    ): Call<ResponseBody>

    @GET("mood-factor/index")
    fun getFaktorPage(
        @Header("Authorization") token: String,
        @QueryMap params: Map<String, @JvmSuppressWildcards String>
    ): Call<ResponseBody>

    @GET("assessment/history")
    fun getHistoryAssessment(
        @Header("Authorization") token: String
    ): Call<ResponseBody>

    @GET("assessment/history/detail")
    fun getHistoryAssessmentDetail(
        @Header("Authorization") token: String,
        @QueryMap params: Map<String, @JvmSuppressWildcards String>
    ): Call<ResponseBody>

    @GET("assessment/history/by-session")
    fun getHistoryAssessmentSession(
        @Header("Authorization") token: String,
        @QueryMap params: Map<String, @JvmSuppressWildcards String>
    ): Call<ResponseBody>

    @GET("assessment/questions")
    fun getQuestionAssessment(
        @Header("Authorization") token: String
    ): Call<ResponseBody>

    /**
     * The body is a typed payload class instead of a JsonObject. The converter turns its
     * properties into the JSON keys, so renaming a property changes what the server receives.
     */
    @POST("assessment/save")
    fun postSubmitAssessment(
        @Header("Authorization") token: String,
        @Body payload: AssessmentSubmitPayloadModel
    ): Call<ResponseBody>

    @POST("assessment/session/save")
    fun postSessionAssessment(
        @Header("Authorization") token: String,
        @Body params: JsonObject
    ): Call<ResponseBody>

    @GET("assessment/package/recommendation")
    fun getAssessmentPackages(
        @Header("Authorization") token: String,
        @QueryMap params: Map<String, @JvmSuppressWildcards String>
    ): Call<ResponseBody>

    @GET("assessment/check")
    fun getCheckAssessment(
        @Header("Authorization") token: String
    ): Call<ResponseBody>

    @GET("counseling/psycholog/list")
    fun getPsikologList(
        @Header("Authorization") token: String,
        @QueryMap params: Map<String, @JvmSuppressWildcards String>
    ): Call<ResponseBody>

    /**
     * Sends no Authorization header, only the query map, so the company code can be checked before
     * the user is signed in.
     */
    @GET("employee/company/check")
    fun getCheckCompanyCode(
        @QueryMap params: Map<String, @JvmSuppressWildcards String>
    ): Call<ResponseBody>

    @GET("package/new-pricing")
    fun getCounselingPackage(
        @Header("Authorization") token: String,
        @Query(
            value = "packageType"
        ) packageType: String,
        @Query(
            value = "counselingType"
        ) counselingType: String,
        @Query(
            value = "tier"
        ) tier: String,
        @Query(
            value = "duration"
        ) duration: String
    ): Call<ResponseBody>

    /**
     * Both keys are always present, as in getCounselingPackage; here the order is tier and then
     * counselingType.
     */
    @GET("cluster/fields")
    fun getTierField(
        @Header("Authorization") token: String,
        @Query(
            value = "tier"
        ) tier: String,
        @Query(
            value = "counselingType"
        ) counselingType: String
    ): Call<ResponseBody>

    @GET("users/verification/wa")
    fun getVerifyWa(
        @Header("Authorization") token: String
    ): Call<ResponseBody>

    @POST("users/verification/wa/validate")
    fun postVerifyWa(
        @Header("Authorization") token: String,
        @Body params: JsonObject
    ): Call<ResponseBody>

    /**
     * Same path as getReferralCode, but as a form-encoded POST carrying the code under the field
     * "code". The GET variant sends only the header.
     */
    @POST("users/check/code")
    @FormUrlEncoded
    fun postReferralCode(
        @Header("Authorization") token: String,
        @Field("code") code: String
    ): Call<ResponseBody>

    @GET("users/referall/expired")
    fun getExpiredDateBonus(
        @Header("Authorization") token: String
    ): Call<ResponseBody>

    @GET("thank-page/check")
    fun getCheckThankPage(
        @Header("Authorization") token: String
    ): Call<ResponseBody>

    @PUT("thank-page/update")
    fun putThankYou(
        @Header("Authorization") token: String
    ): Call<ResponseBody>

    @GET("counseling/category")
    fun getCategoryCounseling(
        @Header("Authorization") token: String,
        @Query(
            value = "type"
        ) type: String
    ): Call<ResponseBody>

    @GET("counseling/history")
    fun getHistoryCounseling(
        @Header("Authorization") token: String,
        @QueryMap params: Map<String, @JvmSuppressWildcards String>,
        @QueryMap params2: Map<String, @JvmSuppressWildcards String>
    ): Call<ResponseBody>

    /**
     * id is an Int here, and Retrofit writes it as decimal text, so 42 produces
     * counseling/42/report.
     */
    @GET("counseling/{id}/report")
    fun getCounselingReport(
        @Header("Authorization") token: String,
        @Path("id") id: Int,
    ): Call<ResponseBody>

    /**
     * The id is a String, unlike the Int ids of the report calls, and is escaped as a path value
     * before the GET is sent.
     */
    @GET("counseling/begin/{id}")
    fun counselingBegin(
        @Header("Authorization") token: String,
        @Path("id") id: String,
    ): Call<ResponseBody>

    /**
     * Despite the post prefix, this sends a PUT with a JSON body to userpackage/request-schedule.
     */
    @PUT("userpackage/request-schedule")
    fun postRequestSchedule(
        @Header("Authorization") token: String,
        @Body params: JsonObject
    ): Call<ResponseBody>

    @GET("counseling/{id}/report/download")
    fun getCounselingReportDownload(
        @Header("Authorization") token: String,
        @Path("id") id: Int,
    ): Call<ResponseBody>

    /**
     * Payment, method saving and charging in the next three methods all use the same multipart map
     * shape; the empty-map rule from postLogin applies to each.
     */
    @POST("payment/save")
    @Multipart
    fun postPayment(
        @Header("Authorization") token: String,
        @PartMap params: Map<String, @JvmSuppressWildcards RequestBody>
    ): Call<ResponseBody>

    @POST("payment/method/save")
    @Multipart
    fun postMethodSave(
        @Header("Authorization") token: String,
        @PartMap params: Map<String, @JvmSuppressWildcards RequestBody>
    ): Call<ResponseBody>

    @POST("payment/charge")
    @Multipart
    fun postCharge(
        @Header("Authorization") token: String,
        @PartMap params: Map<String, @JvmSuppressWildcards RequestBody>
    ): Call<ResponseBody>

    @POST("payment/cancel/{id}")
    fun cancelPayment(
        @Header("Authorization") token: String,
        @Path("id") id: String,
    ): Call<ResponseBody>

    /**
     * Unlike cancelPayment, this cancellation carries its identifying data in a JSON body instead
     * of the path.
     */
    @POST("payment/subscription/cancel")
    fun cancelPaymentSubscription(
        @Header("Authorization") token: String,
        @Body payload: JsonObject
    ): Call<ResponseBody>

    /**
     * Checking and redeeming a voucher use separate paths but the same multipart shape, so only
     * the map contents distinguish the two requests.
     */
    @POST("voucher/check")
    @Multipart
    fun postVoucher(
        @Header("Authorization") token: String,
        @PartMap params: Map<String, @JvmSuppressWildcards RequestBody>
    ): Call<ResponseBody>

    @POST("voucher/redeem")
    @Multipart
    fun redeemVoucher(
        @Header("Authorization") token: String,
        @PartMap params: Map<String, @JvmSuppressWildcards RequestBody>
    ): Call<ResponseBody>

    @GET("payment/methods")
    fun getPricingMethod(
        @Header("Authorization") token: String,
        @QueryMap params: Map<String, @JvmSuppressWildcards String>
    ): Call<ResponseBody>

    @GET("payment/detail")
    fun getPaymentDetail(
        @Header("Authorization") token: String,
        @QueryMap params: Map<String, @JvmSuppressWildcards String>
    ): Call<ResponseBody>

    /**
     * {type_counseling} is filled from typeCounseling, and the map entries go to the query string.
     */
    @GET("counseling/{type_counseling}/psychologs")
    fun getPsychologistScheduleAll(
        @Header("Authorization") token: String,
        @Path("type_counseling") typeCounseling: String,
        @QueryMap params: Map<String, @JvmSuppressWildcards String>
    ): Call<ResponseBody>

    /**
     * Path placeholders are matched by name, not by parameter order. id fills {id} even though it
     * is declared before typeCounseling, and each is escaped separately.
     */
    @GET("counseling/{type_counseling}/psycholog/{id}")
    fun getPsychologistSchedule(
        @Header("Authorization") token: String,
        @Path("id") id: String,
        @Path("type_counseling") typeCounseling: String,
        @QueryMap params: Map<String, @JvmSuppressWildcards String>
    ): Call<ResponseBody>

    @GET("counseling/{type_counseling}/check")
    fun getPsychologistCheckAvailable(
        @Header("Authorization") token: String,
        @Path("type_counseling") typeCounseling: String,
        @QueryMap params: Map<String, @JvmSuppressWildcards String>
    ): Call<ResponseBody>

    /**
     * The schedule goes out as a typed StoreSchedulePayload under the chosen counseling type. Its
     * serialized property names form the JSON keys.
     */
    @POST("counseling/{type_counseling}/schedule/store")
    fun postPsychologistSetSchedule(
        @Header("Authorization") token: String,
        @Path("type_counseling") typeCounseling: String,
        @Body payload: StoreSchedulePayload
    ): Call<ResponseBody>

    @GET("psikolog/list/package")
    fun getPsychologPackageList(
        @Header("Authorization") token: String,
        @QueryMap params: Map<String, @JvmSuppressWildcards String>
    ): Call<ResponseBody>

    @GET("userpackage/all")
    fun getUserPackage(
        @Header("Authorization") token: String,
        @QueryMap params: Map<String, @JvmSuppressWildcards String>
    ): Call<ResponseBody>

    /**
     * Same path as getUserPackage, but with two query maps merged in order. As in
     * getHistoryCounseling, duplicate keys are repeated rather than replaced.
     */
    @GET("userpackage/all")
    fun getUserPackage2(
        @Header("Authorization") token: String,
        @QueryMap params: Map<String, @JvmSuppressWildcards String>,
        @QueryMap params2: Map<String, @JvmSuppressWildcards String>
    ): Call<ResponseBody>

    /**
     * Three maps are appended in order params, params2, params3, so the final query string is
     * their concatenation.
     */
    @GET("userpackage/all")
    fun getUserPackage3(
        @Header("Authorization") token: String,
        @QueryMap params: Map<String, @JvmSuppressWildcards String>,
        @QueryMap params2: Map<String, @JvmSuppressWildcards String>,
        @QueryMap params3: Map<String, @JvmSuppressWildcards String>
    ): Call<ResponseBody>

    @GET("userpackage/session/all")
    fun getUserPackageSessionAll(
        @Header("Authorization") token: String,
        @QueryMap params: Map<String, @JvmSuppressWildcards String>
    ): Call<ResponseBody>

    @GET("userpackage/session/id/{id}")
    fun getUserPackageSessionId(
        @Header("Authorization") token: String,
        @Path("id") id: String,
    ): Call<ResponseBody>

    @GET("counseling/instant/check-available")
    fun getCounselorCheckAvailable(
        @Header("Authorization") token: String,
        @QueryMap params: Map<String, @JvmSuppressWildcards String>
    ): Call<ResponseBody>

    /**
     * The tz query is fixed inside the relative URL, so every call sends tz=Asia/Jakarta and the
     * caller cannot change or add query parameters.
     */
    @GET("counseling/instant/counselors?tz=Asia/Jakarta")
    fun getCounselorSchedule(
        @Header("Authorization") token: String
    ): Call<ResponseBody>

    /**
     * The follow-up id travels in the path and any further data in the JSON body. Starting a
     * follow-up below sends only a body, with no path id.
     */
    @POST("counseling/follow-up/{id}/finish")
    fun postCounselingFollowupEnd(
        @Header("Authorization") token: String,
        @Path("id") id: String,
        @Body params: JsonObject
    ): Call<ResponseBody>

    @POST("counseling/follow-up/start")
    fun postCounselingFollowupStart(
        @Header("Authorization") token: String,
        @Body params: JsonObject
    ): Call<ResponseBody>

    /**
     * Despite the post prefix, this issues a GET with the session id in the path and no body.
     * postCounselingStart below has the same shape.
     */
    @GET("counseling/end-session/{id}")
    fun postCounselingEnd(
        @Header("Authorization") token: String,
        @Path("id") id: String,
    ): Call<ResponseBody>

    @GET("counseling/start-session/{id}")
    fun postCounselingStart(
        @Header("Authorization") token: String,
        @Path("id") id: String,
    ): Call<ResponseBody>

    @GET("country/index")
    fun getCountry(
        @Header("Authorization") token: String,
        @QueryMap params: Map<String, @JvmSuppressWildcards String>
    ): Call<ResponseBody>

    @GET("city/index")
    fun getCity(
        @Header("Authorization") token: String,
        @QueryMap params: Map<String, @JvmSuppressWildcards String>
    ): Call<ResponseBody>

    @GET("mood/statistic")
    fun getMoodStatistika(
        @Header("Authorization") token: String,
        @QueryMap params: Map<String, @JvmSuppressWildcards String>
    ): Call<ResponseBody>

    @GET("mood/insight")
    fun getMoodInsight(
        @Header("Authorization") token: String,
        @QueryMap params: Map<String, @JvmSuppressWildcards String>
    ): Call<ResponseBody>

    @GET("mood/today")
    fun getMoodToday(
        @Header("Authorization") token: String,
        @QueryMap params: Map<String, @JvmSuppressWildcards String>
    ): Call<ResponseBody>

    /**
     * Three methods target journal/index: this one and getJournalSearch send a query map, while
     * getJournalAll sends only the header.
     */
    @GET("journal/index")
    fun getDetailCategoryCategory(
        @Header("Authorization") token: String,
        @QueryMap params: Map<String, @JvmSuppressWildcards String>
    ): Call<ResponseBody>

    @GET("review/journal")
    fun getReviewJournal(
        @Header("Authorization") token: String
    ): Call<ResponseBody>

    @GET("review/meditation")
    fun getReviewMeditation(
        @Header("Authorization") token: String
    ): Call<ResponseBody>

    @GET("review/journey")
    fun getReviewJourney(
        @Header("Authorization") token: String
    ): Call<ResponseBody>

    @GET("review/counseling")
    fun getReviewKonseling(
        @Header("Authorization") token: String
    ): Call<ResponseBody>

    @GET("meditation/search")
    fun getMeditationSearch(
        @Header("Authorization") token: String,
        @QueryMap params: Map<String, @JvmSuppressWildcards String>
    ): Call<ResponseBody>

    @GET("favorit/users")
    fun getClassFavorite(
        @Header("Authorization") token: String,
        @QueryMap params: Map<String, @JvmSuppressWildcards String>
    ): Call<ResponseBody>

    @GET("luckyspin/reward")
    fun getMindfullCard(
        @Header("Authorization") token: String,
        @QueryMap params: Map<String, @JvmSuppressWildcards String>
    ): Call<ResponseBody>

    @GET("journal/recommendation")
    fun getMoodJournal(
        @Header("Authorization") token: String
    ): Call<ResponseBody>

    @GET("journal-history/index")
    fun getJournalIndex(
        @Header("Authorization") token: String,
        @QueryMap params: Map<String, @JvmSuppressWildcards String>
    ): Call<ResponseBody>

    @GET("journal/index")
    fun getJournalSearch(
        @Header("Authorization") token: String,
        @QueryMap params: Map<String, @JvmSuppressWildcards String>
    ): Call<ResponseBody>

    @GET("journal/index")
    fun getJournalAll(
        @Header("Authorization") token: String
    ): Call<ResponseBody>

    @GET("journal-category/index")
    fun getJournalCategory(
        @Header("Authorization") token: String
    ): Call<ResponseBody>

    @POST("journal-reaction/store")
    fun postReaction(
        @Header("Authorization") token: String,
        @Body params: JsonObject
    ): Call<ResponseBody>

    @GET("journal-history/detail/{id}")
    fun getHistoryReaction(
        @Header("Authorization") token: String,
        @Path("id") id: String
    ): Call<ResponseBody>

    /**
     * Reactions are replaced through a PUT whose body is the typed JournalEditReactionPayload, not
     * a JsonObject.
     */
    @PUT("journal-reaction/update-all")
    fun editHistoryReaction(
        @Header("Authorization") token: String,
        @Body payload: JournalEditReactionPayload
    ): Call<ResponseBody>

    @GET("journal-history/get-reactions")
    fun getJournalReactions(
        @Header("Authorization") token: String,
        @QueryMap params: Map<String, @JvmSuppressWildcards String>
    ): Call<ResponseBody>

    @GET("journal-history/{id}/all-reaction")
    fun getHistoryFinishReaction(
        @Header("Authorization") token: String,
        @Path("id") id: String
    ): Call<ResponseBody>

    /**
     * Despite the post prefix, this is a GET, and its map entries travel as query parameters.
     */
    @GET("mood/migrate")
    fun postMigrate(
        @Header("Authorization") token: String,
        @QueryMap params: Map<String, @JvmSuppressWildcards String>
    ): Call<ResponseBody>

    @POST("meditation-download/store")
    fun postMeditationDownload(
        @Header("Authorization") token: String,
        @Body params: JsonObject
    ): Call<ResponseBody>

    @POST("meditation-download/sync")
    fun postMeditationSync(
        @Header("Authorization") token: String,
        @Body params: JsonObject
    ): Call<ResponseBody>

    /**
     * An HTTP DELETE with the id in the path and no body.
     */
    @DELETE("meditation-download/delete/{id}")
    fun deleteMeditationDownload(
        @Header("Authorization") token: String,
        @Path("id") id: String
    ): Call<ResponseBody>

    @GET("meditation-download/index")
    fun getMeditationDownload(
        @Header("Authorization") token: String
    ): Call<ResponseBody>

    @POST("journal-history/store")
    fun postJournalHistory(
        @Header("Authorization") token: String,
        @Body params: JsonObject
    ): Call<ResponseBody>

    /**
     * Deletion here is a POST with a JSON body to journal-history/delete, not an HTTP DELETE, so
     * the identifying data travels in the body.
     */
    @POST("journal-history/delete")
    fun deleteHistoryJournal(
        @Header("Authorization") token: String,
        @Body payload: JsonObject
    ): Call<ResponseBody>

    @POST("journal-history/finish")
    fun postJournalFinish(
        @Header("Authorization") token: String,
        @Body params: JsonObject
    ): Call<ResponseBody>

    @POST("meditation/history/begin")
    fun meditationBegin(
        @Header("Authorization") token: String,
        @Body params: JsonObject
    ): Call<ResponseBody>

    @POST("meditation/history/end")
    fun meditationEnd(
        @Header("Authorization") token: String,
        @Body params: JsonObject
    ): Call<ResponseBody>

    /**
     * Shares meditation/recent with getMeditationRecent. This overload adds query entries, while
     * the other sends only the header.
     */
    @GET("meditation/recent")
    fun getAllRecent(
        @Header("Authorization") token: String,
        @QueryMap params: Map<String, @JvmSuppressWildcards String>
    ): Call<ResponseBody>

    @GET("journey/index")
    fun getJourneyAll(
        @Header("Authorization") token: String
    ): Call<ResponseBody>

    @GET("journey-reminder/index")
    fun getJourneyReminder(
        @Header("Authorization") token: String
    ): Call<ResponseBody>

    @GET("journey-history/index")
    fun getJourneyHistory(
        @Header("Authorization") token: String
    ): Call<ResponseBody>

    /**
     * Same path as getJourneyHistory, but this one appends the map entries as query parameters.
     */
    @GET("journey-history/index")
    fun getJourneyIndex(
        @Header("Authorization") token: String,
        @QueryMap params: Map<String, @JvmSuppressWildcards String>
    ): Call<ResponseBody>

    @GET("journey-history/{id}/detail")
    fun getJourneyHistory3(
        @Header("Authorization") token: String,
        @Path("id") id: String,
    ): Call<ResponseBody>

    @GET("journey/{id}/detail")
    fun getJourneyDetail(
        @Header("Authorization") token: String,
        @Path("id") id: String,
    ): Call<ResponseBody>

    @GET("journey-popup/check")
    fun getJourneyPopCheck(
        @Header("Authorization") token: String,
        @QueryMap params: Map<String, @JvmSuppressWildcards String>
    ): Call<ResponseBody>

    @POST("journey-popup/store")
    fun postJourneyPop(
        @Header("Authorization") token: String,
        @Body params: JsonObject
    ): Call<ResponseBody>

    @GET("journey-user-activity/{id}/detail")
    fun getJourneyProgress(
        @Header("Authorization") token: String,
        @Path("id") id: String,
    ): Call<ResponseBody>

    @GET("journey-content/{id}/detail")
    fun getJourneyContent(
        @Header("Authorization") token: String,
        @Path("id") id: String,
    ): Call<ResponseBody>

    /**
     * The type query is fixed in each of the three badge paths: minute here, session and day in
     * the next two. The variant is therefore chosen by which method is called, not by an argument.
     */
    @GET("badge/index?type=minute")
    fun getBadgeAllMinute(
        @Header("Authorization") token: String
    ): Call<ResponseBody>

    @GET("badge/index?type=session")
    fun getBadgeAllSession(
        @Header("Authorization") token: String
    ): Call<ResponseBody>

    @GET("badge/index?type=day")
    fun getBadgeDay(
        @Header("Authorization") token: String
    ): Call<ResponseBody>

    /**
     * getMeditationLatihan is overloaded. This token-only version always sends home=true, while
     * the map version sends only what its map holds, so home must be put in the map there if
     * wanted.
     */
    @GET("meditation/short?home=true")
    fun getMeditationLatihan(
        @Header("Authorization") token: String,
    ): Call<ResponseBody>

    @GET("meditation/short")
    fun getMeditationLatihan(
        @Header("Authorization") token: String,
        @QueryMap params: Map<String, @JvmSuppressWildcards String>
    ): Call<ResponseBody>

    @GET("meditationrecom/index")
    fun getMeditationTime(
        @Header("Authorization") token: String,
        @QueryMap params: Map<String, @JvmSuppressWildcards String>
    ): Call<ResponseBody>

    @GET("meditation/recent")
    fun getMeditationRecent(
        @Header("Authorization") token: String,
    ): Call<ResponseBody>

    /**
     * Combines a path id with multipart fields. The path value is not a part, so an empty map
     * still leaves the body without parts and building the request throws.
     */
    @Multipart
    @POST("favorit/remove/{id}")
    fun removeFavoriteClass(
        @Header("Authorization") token: String,
        @Path("id") id: String,
        @PartMap params: Map<String, @JvmSuppressWildcards RequestBody>
    ): Call<ResponseBody>

    /**
     * A POST with no body, so Retrofit sends an empty one; the target is identified only by the id
     * in the path.
     */
    @POST("class/favorite/{id}")
    fun postFavoriteClass(
        @Header("Authorization") token: String,
        @Path("id") id: String,
    ): Call<ResponseBody>

    @GET("meditation/reward")
    fun getMeditationReward(
        @Header("Authorization") token: String,
        @QueryMap params: Map<String, @JvmSuppressWildcards String>
    ): Call<ResponseBody>

    @GET("journey-activity/index")
    fun getJourneyActivity(
        @Header("Authorization") token: String,
        @QueryMap params: Map<String, @JvmSuppressWildcards String>
    ): Call<ResponseBody>

    @GET("journey-message/show")
    fun getJourneySurat(
        @Header("Authorization") token: String,
        @QueryMap params: Map<String, @JvmSuppressWildcards String>
    ): Call<ResponseBody>

    @GET("journey-user-activity/today")
    fun getJourneyToday(
        @Header("Authorization") token: String,
        @QueryMap params: Map<String, @JvmSuppressWildcards String>
    ): Call<ResponseBody>

    @GET("journey-user-activity/finish")
    fun getJourneyFinish(
        @Header("Authorization") token: String,
        @QueryMap params: Map<String, @JvmSuppressWildcards String>
    ): Call<ResponseBody>

    @PUT("journey-history/update")
    fun putJourneyFinish(
        @Header("Authorization") token: String,
        @Body params: JsonObject
    ): Call<ResponseBody>

    @Multipart
    @POST("message-template/upload")
    fun uploadAttachmentChat(
        @Header("Authorization") token: String,
        @QueryMap params: Map<String, @JvmSuppressWildcards String>,
        @Part image: MultipartBody.Part,
    ): Call<ResponseBody>

    @POST("message-template/store")
    fun postTemplateChat(
        @Header("Authorization") token: String,
        @Body message: TemplateChatAddPayload
    ): Call<ResponseBody>

    /**
     * The id in the path picks the template, and the typed TemplateChatUpdatePayload body carries
     * the new content.
     */
    @PUT("message-template/update/{id}")
    fun updateTemplateChat(
        @Header("Authorization") token: String,
        @Path("id") id: String,
        @Body message: TemplateChatUpdatePayload
    ): Call<ResponseBody>

    /**
     * Deleting templates is a POST carrying TemplateChatDeletePayload in its body, not an HTTP
     * DELETE.
     */
    @POST("message-template/delete")
    fun deleteTemplateChat(
        @Header("Authorization") token: String,
        @Body payload: TemplateChatDeletePayload
    ): Call<ResponseBody>

    @GET("message-template/index")
    fun getTemplateChat(
        @Header("Authorization") token: String
    ): Call<ResponseBody>

    @POST("rating")
    fun ratingAplikasi(
        @Header("Authorization") token: String,
        @Body params: JsonObject
    ): Call<ResponseBody>

    /**
     * Sends a GET with only the header, so the request carries no data beyond the token.
     */
    @GET("badge/claim")
    fun claimBadge(
        @Header("Authorization") token: String
    ): Call<ResponseBody>

    @POST("journey-user-activity/store-today")
    fun postJourneyStore(
        @Header("Authorization") token: String,
        @Body params: JsonObject
    ): Call<ResponseBody>

    @GET("badge/last")
    fun getBadgeLastDay(
        @Header("Authorization") token: String
    ): Call<ResponseBody>

    @GET("luckyspin/draw")
    fun getLuckyDraw(
        @Header("Authorization") token: String
    ): Call<ResponseBody>

    @GET("reminder/index")
    fun getReminder(
        @Header("Authorization") token: String
    ): Call<ResponseBody>

    @POST("reminder/store")
    fun postReminder(
        @Header("Authorization") token: String,
        @Body params: JsonObject
    ): Call<ResponseBody>

    /**
     * Reminders are deleted with an HTTP DELETE keyed by the path id, while updateReminder below
     * uses PUT with the same id and a JSON body.
     */
    @DELETE("reminder/{id}/delete")
    fun deleteReminder(
        @Header("Authorization") token: String,
        @Path("id") id: String,
    ): Call<ResponseBody>

    @PUT("reminder/{id}/update")
    fun updateReminder(
        @Header("Authorization") token: String,
        @Path("id") id: String,
        @Body params: JsonObject
    ): Call<ResponseBody>

    /**
     * An HTTP DELETE whose identifying data travels only as query parameters from params, with no
     * body.
     */
    @DELETE("journey-user-activity/cancel")
    fun deleteJourney(
        @Header("Authorization") token: String,
        @QueryMap params: Map<String, @JvmSuppressWildcards String>
    ): Call<ResponseBody>

    /**
     * A PUT with only a path id, so Retrofit attaches an empty body.
     */
    @PUT("journey-user-activity/activity-detail/{id}/update")
    fun putJourney(
        @Header("Authorization") token: String,
        @Path("id") id: String,
    ): Call<ResponseBody>

    @POST("journey-reminder/store")
    fun postJourneyReminder(
        @Header("Authorization") token: String,
        @Body params: JsonObject
    ): Call<ResponseBody>

    @POST("journey-history/store")
    fun postJourney(
        @Header("Authorization") token: String,
        @Body params: JsonObject
    ): Call<ResponseBody>

    @PUT("journey-reminder/{id}/update")
    fun putJourneyReminder(
        @Header("Authorization") token: String,
        @Path("id") id: String,
        @Body params: JsonObject
    ): Call<ResponseBody>

    @DELETE("journey-reminder/{id}/delete")
    fun deleteJourneyReminder(
        @Header("Authorization") token: String,
        @Path("id") id: String,
    ): Call<ResponseBody>

    /**
     * Onboarding data goes as multipart fields from the map, so the empty-map rule from postLogin
     * applies.
     */
    @Multipart
    @POST("onboarding/biodata/save")
    fun postUpdateOnboarding(
        @Header("Authorization") token: String,
        @PartMap params: Map<String, @JvmSuppressWildcards RequestBody>
    ): Call<ResponseBody>

    @Multipart
    @POST("users/change/image")
    fun postEditPhoto(
        @Header("Authorization") token: String,
        @Part images: MultipartBody.Part
    ): Call<ResponseBody>

    @Multipart
    @POST("users/change/profile")
    fun postUpdateProfile(
        @Header("Authorization") token: String,
        @PartMap params: Map<String, @JvmSuppressWildcards RequestBody>
    ): Call<ResponseBody>

    @Multipart
    @POST("review/store")
    fun postReview(
        @Header("Authorization") token: String,
        @PartMap params: Map<String, @JvmSuppressWildcards RequestBody>
    ): Call<ResponseBody>

    @POST("counseling/custom-category/store")
    fun postCounselingCategoryCustom(
        @Header("Authorization") token: String,
        @Body params: JsonObject
    ): Call<ResponseBody>

    @POST("psikolog/counseling/report")
    fun reportCounseling(
        @Header("Authorization") token: String,
        @Body params: JsonObject
    ): Call<ResponseBody>

    /**
     * Activation and deactivation in the next two methods are both GETs with only the header, so
     * the path alone decides which change is asked for.
     */
    @GET("access-key/active")
    fun activateAccessKey(
        @Header("Authorization") token: String
    ): Call<ResponseBody>

    @GET("access-key/inactive")
    fun inactiveAccessKey(
        @Header("Authorization") token: String
    ): Call<ResponseBody>

    /**
     * Clearing the skipped list is a GET with only the header, while postSkipPsikolog below adds
     * entries through a JSON body.
     */
    @GET("counseling/skipped-psycholog/clear")
    fun deleteSkipPsikolog(
        @Header("Authorization") token: String
    ): Call<ResponseBody>

    @POST("counseling/psycholog/skip")
    fun postSkipPsikolog(
        @Header("Authorization") token: String,
        @Body params: JsonObject
    ): Call<ResponseBody>

    @GET("users/promotion")
    fun getPromo(
        @Header("Authorization") token: String
    ): Call<ResponseBody>

    @GET("notif-channel/detail")
    fun getNotificationChannel(
        @Header("Authorization") token: String
    ): Call<ResponseBody>

    /**
     * The notification channel settings go as a typed NotificationCounselingPayload, while
     * getNotificationChannel above reads them with a plain GET.
     */
    @POST("notif-channel/store")
    fun postNotificationChannel(
        @Header("Authorization") token: String,
        @Body payload: NotificationCounselingPayload
    ): Call<ResponseBody>

    @GET("access-key/get")
    fun getAccessKey(
        @Header("Authorization") token: String
    ): Call<ResponseBody>

    /**
     * The access-key calls from here through verifyAccessKey all POST a JsonObject under different
     * paths, so only the path and the caller's JSON keys tell them apart.
     */
    @POST("access-key/store")
    fun postAccessKey(
        @Header("Authorization") token: String,
        @Body params: JsonObject
    ): Call<ResponseBody>

    @POST("access-key/forgot")
    fun forgotAccessKey(
        @Header("Authorization") token: String,
        @Body params: JsonObject
    ): Call<ResponseBody>

    @POST("access-key/change")
    fun changeAccessKey(
        @Header("Authorization") token: String,
        @Body params: JsonObject
    ): Call<ResponseBody>

    @POST("access-key/unlock")
    fun unlockAccessKey(
        @Header("Authorization") token: String,
        @Body params: JsonObject
    ): Call<ResponseBody>

    @POST("access-key/temporary/check")
    fun verifyAccessKey(
        @Header("Authorization") token: String,
        @Body params: JsonObject
    ): Call<ResponseBody>

    /**
     * Mood entries are created with a POST to mood/store but changed here with a PUT and a JSON
     * body.
     */
    @PUT("mood/update")
    fun putMoodUpdate(
        @Header("Authorization") token: String,
        @Body params: JsonObject
    ): Call<ResponseBody>

    @GET("users/verification/email")
    fun getVerifyEmail(
        @Header("Authorization") token: String
    ): Call<ResponseBody>

    @POST("users/verification/email/validate")
    fun postVerifyEmail(
        @Header("Authorization") token: String,
        @Body params: JsonObject
    ): Call<ResponseBody>

    /**
     * Posts a JSON body to breathing/store; the keys sent depend entirely on the JsonObject the
     * caller builds.
     */
    @POST("breathing/store")
    fun bubbleBreath(
        @Header("Authorization") token: String,
        @Body params: JsonObject
    ): Call<ResponseBody>

}
