/*
 * Builds Retrofit service instances for the main API (in two versions) and for the B2B API, and
 * holds the relative endpoint paths those services use. Each getApi method asks
 * remoteConfigFirebase for a stored base URL, appends a version segment and hands the result to
 * RetrofitClient. RetrofitClient keeps one shared Retrofit and rebuilds it when the base URL
 * differs from the last one. remoteConfigFirebase also starts a Firebase Remote Config fetch. When
 * that fetch succeeds, its listener picks the URLs for the environment saved under the "envi"
 * preference and stores them under "base_api" and "base_b2b". The path constants resolve against
 * whichever base URL the service was built with.
 */
package nozero.apps1.data.api

import android.content.Context

import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.ktx.remoteConfig
import com.google.firebase.remoteconfig.ktx.remoteConfigSettings
import com.pixplicity.easyprefs.library.Prefs

import nozero.apps1.R
import nozero.apps1.utils.Helper

/**
 * Holds no state of its own; every member sits in the companion object, so callers use
 * ApiUrl.getApi(context) or ApiUrl.LOGIN without creating an instance.
 */
class ApiUrl {

    companion object {
        /**
         * Returns a service for the v1.0 API: a stored base X becomes the Retrofit base
         * X/api/v1.0/. The trailing slash is what lets a relative path such as LOGIN resolve to
         * X/api/v1.0/auth/login; Retrofit rejects a base URL without it. The !! holds because
         * getClient returns the instance it has just built or kept.
         */
        fun getApi(context: Context): ClientInterface {
            val retrofitClient = RetrofitClient.getClient(remoteConfigFirebase(false)+"/api/v1.0/", context)
            return retrofitClient!!.create(ClientInterface::class.java)
        }

        /**
         * Same as getApi but with the base X/api/v2/. getApi and getApi2 feed different base URLs
         * into the single cached Retrofit, so alternating between them rebuilds that Retrofit on
         * every switch.
         */
        fun getApi2(context: Context): ClientInterface {
            val retrofitClient = RetrofitClient.getClient(remoteConfigFirebase(false)+"/api/v2/", context)
            return retrofitClient!!.create(ClientInterface::class.java)
        }

        /**
         * Uses the URL stored under base_b2b with only a slash appended, so a path p resolves to
         * Y/p directly under that base Y, with no version segment.
         */
        fun getApiB2B(context: Context): ClientInterface {
            val retrofitClient = RetrofitClient.getClient(remoteConfigFirebase(true)+"/", context)
            return retrofitClient!!.create(ClientInterface::class.java)
        }

        /**
         * Returns the stored base URL, base_b2b when isB2B is true and base_api otherwise. As a
         * side effect it starts a Remote Config refresh that may overwrite those stored values.
         * The refresh completes asynchronously, so the value returned is whatever was saved before
         * this call, and a changed URL is only picked up by a later call.
         */
        private fun remoteConfigFirebase(isB2B: Boolean): String {
            try {
                // firebase remote config
                val remoteConfig: FirebaseRemoteConfig = Firebase.remoteConfig
                // A zero minimum interval makes each fetch go to the Remote Config server instead
                // of reusing cached values. Because a fetch starts on every API lookup, this means
                // one server request per lookup.
                val configSettings = remoteConfigSettings {
                    minimumFetchIntervalInSeconds = 0
                }
                // Neither this nor setDefaultsAsync is awaited, so the settings and the defaults
                // from remote_config_defaults may not yet be in force when fetchAndActivate starts
                // below.
                remoteConfig.setConfigSettingsAsync(configSettings)
                remoteConfig.setDefaultsAsync(R.xml.remote_config_defaults)

                // fetchAndActivate returns at once. The listener runs later on the main thread,
                // and when the task is not successful it does nothing, which leaves the previously
                // stored URLs in place.
                remoteConfig.fetchAndActivate()
                    .addOnCompleteListener { task ->
                        if (task.isSuccessful) {
                            // The environment comes from the "envi" preference, falling back to
                            // Helper.getDefaultEnvi(); the Boolean is true only for exactly
                            // "prod".
                            val url = Prefs.getString("envi", Helper.getDefaultEnvi()) == "prod" // prod or stag by switching enviroinment
                            if(url){
                                // Prod reads base_url_prod and base_url_b2b_prod. The two checks
                                // are independent, so one stored URL can change while the other
                                // stays as it was.
                                if (Helper.getDecrypt("base_api") != Firebase.remoteConfig.getString("base_url_prod")) { // kalau base api yang lama beda dengan yang dari firebase, maka update base api dari firebase
                                    Helper.saveEncrypt("base_api", Firebase.remoteConfig.getString("base_url_prod").toString())
                                }

                                if (Helper.getDecrypt("base_b2b") != Firebase.remoteConfig.getString("base_url_b2b_prod")) { // kalau base api yang lama beda dengan yang dari firebase, maka update base api dari firebase
                                    Helper.saveEncrypt("base_b2b", Firebase.remoteConfig.getString("base_url_b2b_prod").toString())
                                }
                            } else if (Prefs.getString("envi", Helper.getDefaultEnvi()) == "stag"){
                                // Staging uses the _stag keys for both URLs. Its B2B key is the
                                // same one the development branch reads.
                                if (Helper.getDecrypt("base_api") != Firebase.remoteConfig.getString("base_url_stag")) { // kalau base api yang lama beda dengan yang dari firebase, maka update base api dari firebase
                                    Helper.saveEncrypt("base_api", Firebase.remoteConfig.getString("base_url_stag").toString())
                                }

                                if (Helper.getDecrypt("base_b2b") != Firebase.remoteConfig.getString("base_url_b2b_stag")) { // kalau base api yang lama beda dengan yang dari firebase, maka update base api dari firebase
                                    Helper.saveEncrypt("base_b2b", Firebase.remoteConfig.getString("base_url_b2b_stag").toString())
                                }
                            } else {
                                // default development enviroinment
                                if (Helper.getDecrypt("base_api") != Firebase.remoteConfig.getString("base_url_dev")) { // kalau base api yang lama beda dengan yang dari firebase, maka update base api dari firebase
                                    // For example, envi "dev" or any unrecognised value stores
                                    // base_url_dev under base_api, while base_b2b still receives
                                    // base_url_b2b_stag.
                                    Helper.saveEncrypt("base_api", Firebase.remoteConfig.getString("base_url_dev").toString())
                                }

                                // b2b uses the staging server in development
                                if (Helper.getDecrypt("base_b2b") != Firebase.remoteConfig.getString("base_url_b2b_stag")) { // kalau base api yang lama beda dengan yang dari firebase, maka update base api dari firebase
                                    Helper.saveEncrypt("base_b2b", Firebase.remoteConfig.getString("base_url_b2b_stag").toString())
                                }
                            }
                        }
                    }
            }catch (e: Exception){
                // Only exceptions thrown while setting up the fetch land here; code in the
                // listener runs after this block has exited, outside this try. In either case
                // execution continues to the return below, using the stored URL.
                e.printStackTrace()
            }

            // Only isB2B chooses the key here, because the environment has already decided which
            // URL was stored under each key.
            return if(isB2B){
                Helper.getDecrypt("base_b2b").toString()
            } else {
                Helper.getDecrypt("base_api").toString()
            }
        }

        //layanan darurat
        const val API_DARURAT                          = "https://drive.google.com/file/d/1OU4CjcjRKLz6rD38ICrDDVgzn3Ne61-B/view"

        //auth
        const val AUTH                                 = "auth"
        /**
         * Public prefix, so callers can use it directly as well as through ONBOARDING_BASIC, which
         * resolves to "onboarding/biodata/save".
         */
        const val ONBOARDING                           = "onboarding"
        /**
         * Private prefix: its value reaches callers only through composed constants, for example
         * CURRENT_USER = "users/getByToken".
         */
        private const val USER                         = "users"
        /**
         * Paths have no leading slash, so Retrofit appends them to the versioned base path instead
         * of resolving them against the host root; under getApi this one becomes
         * X/api/v1.0/auth/login.
         */
        const val LOGIN                                = AUTH + "/login"
        const val LOGIN_GOOGLE                         = AUTH + "/login-gmail"
        const val REGISTER                             = AUTH + "/register"
        const val REMOVE_FAVORITE_CLASS                = "favorit/remove/{id}"
        const val FORGOT_PASSWORD                      = AUTH + "/forgot"
        /**
         * Resolves to "auth/forgotCheck", alongside FORGOT_PASSWORD's "auth/forgot".
         */
        const val FORGOT_PASSWORD2                     = AUTH + "/forgotCheck"
        const val RESET_PASSWORD                       = AUTH + "/reset"
        const val ONBOARDING_BASIC                     = ONBOARDING + "/biodata/save"
        const val CURRENT_USER                         = USER + "/getByToken"
        const val PROMOTION                            = USER + "/promotion"
        const val VERIFICATION_WA_CODE                 = USER + "/verification/wa"
        const val VERIFICATION_WA_POST                 = USER + "/verification/wa/validate"
        const val VERIFICATION_EMAIL_CODE              = USER + "/verification/email"
        const val VERIFICATION_EMAIL_POST              = USER + "/verification/email/validate"
        const val UPDATE_PROFIL                        = USER + "/change/profile"
        const val UPDATE_PHOTO                         = USER + "/change/image"
        /**
         * The spelling "referall" is part of the path value, so changing it changes the requested
         * URL.
         */
        const val EXPIRED_DATE_BONUS                   = USER + "/referall/expired"
        const val REFERRAL_CODE                        = USER + "/check/code"
        const val REFERRAL_CODE_USED                   = USER + "/referall/user"
        /**
         * Sits under auth rather than users, giving "auth/change-password".
         */
        const val CHANGE_PASSWORD                      = AUTH + "/change-password"

        //Quote
        const val QUOTE                                = "quote"
        /**
         * Resolves to "quote/all".
         */
        const val QUOTE_MEDIASI                        = QUOTE + "/all"
        // City
        const val CITY_API                               = "city/index"

        //Country
        const val COUNTRY_API                               = "country/index"

        //Psikolog
        const val PSYCHOLOG                                = "psikolog"
        /**
         * Gives "psikolog/list/package", while PSYCHOLOG_LIST and the skip paths sit under
         * "counseling/" instead of this prefix.
         */
        const val PSYCHOLOG_PACKAGE_LIST                   = PSYCHOLOG + "/list/package"
        const val PSYCHOLOG_LIST                           = "counseling/psycholog/list"
        const val PSYCHOLOG_SKIP                           = "counseling/psycholog/skip"
        const val PSYCHOLOG_SKIP_DELETE                    = "counseling/skipped-psycholog/clear"

        //Voucher
        const val VOUCHER                                  = "voucher"
        /**
         * "voucher/check"; VOUCHER_REDEEM is "voucher/redeem".
         */
        const val VOUCHER_CHECK                            = VOUCHER + "/check"
        const val VOUCHER_REDEEM                           = VOUCHER + "/redeem"

        //App Info
        const val APP_INFO                                 = "app/info"

        //Story
        const val STORY                                    = "story/all"

        //Mood
        const val MOOD                                 = "mood"
        /**
         * All mood paths share the "mood" prefix except MOOD_FAKTOR and MOOD_JOURNAL, which point
         * at "mood-factor/index" and "journal/recommendation".
         */
        const val MOOD_STORE                           = MOOD + "/store"
        const val MOOD_UPDATE                          = MOOD + "/update"
        const val MOOD_WEEK                            = MOOD + "/index"
        const val MOOD_INSIGHT                         = MOOD + "/insight"
        const val MOOD_ALL                             = MOOD + "/all"
        const val MOOD_FAKTOR                          = "mood-factor/index"
        const val MOOD_TODAY                           = MOOD + "/today"
        const val MOOD_STATISTIK                       = MOOD + "/statistic"
        const val MOOD_JOURNAL                         = "journal/recommendation"
        const val MOOD_REKOMENDASI                     = MOOD + "/recommendation"
        const val MOOD_MIGRATE                         = MOOD + "/migrate"

        //category konseling
        const val COUNSELING_CATEGORY                  = "counseling/category"
        const val COUNSELING_CATEGORY_CUSTOM           = "counseling/custom-category/store"

        //Assessment
        private const val ASSESSMENT                   = "assessment"
        /**
         * Despite its name it is under payment, not the assessment prefix:
         * "payment/recommendation/save".
         */
        const val SAVE_ASSESSMENT                      = "payment/recommendation/save"
        const val ASSESSMENT_CHECK                     = ASSESSMENT + "/check"
        const val ASSESSMENT_QUESTION                  = ASSESSMENT + "/questions"
        const val ASSESSMENT_SUBMIT                    = ASSESSMENT + "/save"
        const val ASSESSMENT_PACKAGE                   = ASSESSMENT + "/package/recommendation"

        //user packge
        const val PACKAGE                               = "package"

        //mindfull
        private const val NOTIFICATION_COUNSELING_CHANNEL        = "notif-channel"
        /**
         * Built from the private prefix: "notif-channel/detail" and, on the next line,
         * "notif-channel/store".
         */
        const val NOTIFICATION_COUNSELING_CHANNEL_DETAIL         = NOTIFICATION_COUNSELING_CHANNEL + "/detail"
        const val NOTIFICATION_COUNSELING_CHANNEL_STORE          = NOTIFICATION_COUNSELING_CHANNEL + "/store"

        //mindfull
        const val PSYCHOLOGIST_SCHEDULE                = "counseling/{type_counseling}/psycholog/{id}"
        const val PSYCHOLOGIST_SCHEDULE_ALL            = "counseling/{type_counseling}/psychologs"
        const val PSYCHOLOGIST_SET_SCHEDULE            = "counseling/{type_counseling}/schedule/store"
        const val PSYCHOLOGIST_CHECK_AVAILABLE         = "counseling/{type_counseling}/check"

        //Class
        const val CLASS                                = "class"
        const val GET_FAVORITE_CLASS                   = "favorit/users"
        /**
         * Gives "class/favorite/{id}", while GET_FAVORITE_CLASS and REMOVE_FAVORITE_CLASS use the
         * separate "favorit" prefix.
         */
        const val POST_FAVORITE_CLASS                  = CLASS + "/favorite/{id}"
        const val CATEGORY                             = CLASS + "/category"
        /**
         * A meditation path kept in the class group: "meditation/search".
         */
        const val MEDITATION_SEARCH                    = "meditation/search"

        //Langganan Konseling
        const val ALL_COUNSELING_NEW                   = "package/counselling/all"
        const val ALL_MEDITATION                       = "package/mindfull/all"

        //Counseling
        const val COUNSELING                           = "counseling"
        const val COUNSELING_TIER_FIELD                = "cluster/fields"
        const val COUNSELING_PACKAGE                   = "package/new-pricing"
        /**
         * Private; it only builds COUNSELOR_CHECK_AVAILABLE ("counseling/instant/check-available")
         * and COUNSELOR_SCHEDULE.
         */
        private const val COUNSELING_INSTANT           = COUNSELING + "/instant"
        const val COUNSELOR_CHECK_AVAILABLE            = COUNSELING_INSTANT + "/check-available"
        const val COUNSELOR_SCHEDULE                   = COUNSELING_INSTANT + "/counselors?tz=Asia/Jakarta"
        const val COUNSELING_START                     = COUNSELING + "/start-session/{id}"
        const val COUNSELING_END                       = COUNSELING + "/end-session/{id}"
        const val COUNSELING_BEGIN                     = COUNSELING + "/begin/{id}"
        const val COUNSELING_HISTORY                   = COUNSELING + "/history"
        /**
         * Built from PSYCHOLOG, so it resolves to "psikolog/counseling/report", unlike
         * COUNSELING_REPORT_ID, which is "counseling/{id}/report".
         */
        const val COUNSELING_REPORT                    = PSYCHOLOG + "/counseling/report"
        const val COUNSELING_REPORT_ID                 = COUNSELING + "/{id}/report"
        const val COUNSELING_REPORT_DOWNLOAD           = COUNSELING + "/{id}/report/download"
        private const val COUNSELING_PLUS_COUPLE             = COUNSELING + "/"

        const val COUNSELING_FOLLOWUP_START            = COUNSELING + "/follow-up/start"
        /**
         * Resolves to "counseling/follow-up/{id}/finish" and needs an id argument, while the start
         * path above has none.
         */
        const val COUNSELING_FOLLOWUP_END              = COUNSELING + "/follow-up/{id}/finish"


        //list konseling lifeplus
        const val ALL_COUNSELING_PLUS = "package/counseling/plus"

        //Journal
        private const val JOURNAL                      = "journal"
        /**
         * Appends "-history" directly to the bare prefix, giving "journal-history/store" rather
         * than a sub-path of "journal/".
         */
        const val JOURNAL_HISTORY                      = JOURNAL + "-history/store"
        const val JOURNAL_INDEX                        = JOURNAL + "-history/index"
        const val JOURNAL_FINISH                       = JOURNAL + "-history/finish"
        const val JOURNAL_DETAIL                       = JOURNAL + "-history/detail/{id}"
        const val JOURNAL_HISTORY_DELETE               = JOURNAL + "-history/delete"
        const val JOURNAL_FINISH_REACTION              = JOURNAL + "-history/{id}/all-reaction"
        /**
         * Written out in full instead of built from JOURNAL; its value is
         * "journal-reaction/update-all".
         */
        const val JOURNAL_HISTORY_EDIT                 = "journal-reaction/update-all"
        const val JOURNAL_REVIEW                       = "journal-review/store"
        const val JOURNAL_REACTION                     = JOURNAL + "-reaction/store"
        const val JOURNAL_GET_REACTIONS                = JOURNAL + "-history/get-reactions"
        /**
         * Resolves to "journal/index"; the category list is "journal-category/index".
         */
        const val JOURNAL_ALL                          = JOURNAL + "/index"
        const val JOURNAL_CATEGORY                     = JOURNAL + "-category/index"



        //transaction
        const val PAYMENT                              = "payment"
        /**
         * "payment/methods", plural, while saving uses the singular "payment/method/save".
         */
        const val PAYMENT_METHOD                       = PAYMENT + "/methods"
        const val PAYMENT_METHOD_SAVE                  = PAYMENT + "/method/save"
        const val PAYMENT_CHARGE                       = PAYMENT + "/charge"
        /**
         * Resolves to "payment/cancel/{id}" and needs an id path argument.
         */
        const val PAYMENT_CANCEL                       = PAYMENT + "/cancel/{id}"
        const val PAYMENT_SAVE                         = PAYMENT + "/save"
        const val PAYMENT_DETAIL                       = PAYMENT + "/detail"
        const val PAYMENT_CANCEL_SUBSCRIPTION          = PAYMENT + "/subscription/cancel"

        //user packge
        const val USER_PACKAGE                          = "userpackage"
        const val USER_PACKAGE_ALL                     = USER_PACKAGE + "/all"
        const val USER_PACKAGE_SESSION                 = USER_PACKAGE + "/session"
        const val USER_PACKAGE_SESSION_ALL             = USER_PACKAGE + "/session/all"
        const val USER_PACKAGE_SESSION_ID              = USER_PACKAGE + "/session/id/{id}"
        const val USER_PACKAGE_REQUEST                 = USER_PACKAGE + "/request-schedule"
        /**
         * Uses the private ASSESSMENT prefix declared earlier, giving "assessment/session/save".
         */
        const val SESSION_ASSESSMENT                   = ASSESSMENT + "/session/save"
        const val HISTORY_ASSESSMENT_SESSION           = ASSESSMENT + "/history/by-session"
        const val HISTORY_ASSESSMENT                   = ASSESSMENT + "/history"
        const val HISTORY_ASSESSMENT_DETAIL            = ASSESSMENT + "/history/detail"


        //Meditation
        const val MEDITATION                           = "meditation"
        /**
         * No slash separates the parts, so the value is "meditationrecom/index".
         */
        const val RECOMTIME                            = MEDITATION + "recom/index"
        const val MEDITATION_ALL                       = MEDITATION + "/home"
        const val MEDITATION_CATEGORY                  = MEDITATION + "/category/{id}"
        /**
         * The download paths append "-download" to the prefix, for example
         * "meditation-download/index".
         */
        const val MEDITATION_DOWNLOAD                  = MEDITATION + "-download/index"
        const val MEDITATION_SYNC                      = MEDITATION + "-download/sync"
        const val MEDITATION_DELETE                    = MEDITATION + "-download/delete/{id}"
        const val MEDITATION_STORE                     = MEDITATION + "-download/store"
        const val MEDITATION_CLASS                     = MEDITATION + "/class/{id}"
        const val MEDITATION_LATIHAN                   = MEDITATION + "/short"
        /**
         * Same path as MEDITATION_LATIHAN, with the fixed query home=true already in the string.
         */
        const val MEDITATION_LATIHAN_HOME              = MEDITATION + "/short?home=true"
        /**
         * Resolves to "meditationrecom", the same stem as RECOMTIME.
         */
        const val MEDITATIONRECOM                      = MEDITATION + "recom"
        const val MEDITATION_BEGIN                     = MEDITATION + "/history/begin"
        const val MEDITATION_END                       = MEDITATION + "/history/end"
        const val MEDITATION_REWARD                    = MEDITATION + "/reward"

        const val MEDITATION_RECENT                    = MEDITATION + "/recent"

        //breath
        const val BREATH_STORE                         = "breathing/store"

        //Backsound
        const val BACKSOUND_STORE                      = "backsound/store"
        const val BACKSOUND_INDEX                      = "backsound/index"
        const val BACKSOUND_DETAIL                     = "backsound/{id}/detail"

        //badge
        const val BADGE                                = "badge"
        const val BADGE_LAST                           = BADGE + "/last"
        /**
         * These three share "badge/index" and differ only in the fixed type query: day, session or
         * minute.
         */
        const val BADGE_ALL_TYPE_DAY                   = BADGE + "/index?type=day"
        const val BADGE_ALL_TYPE_SESSION               = BADGE + "/index?type=session"
        const val BADGE_ALL_TYPE_MINUTE                = BADGE + "/index?type=minute"
        const val CLAIM                                = BADGE + "/claim"
        const val RATING                               = "rating"
        const val REVIEW                               = "review"
        /**
         * Resolves to "review/journal"; the other review paths follow the same "review/" pattern.
         */
        const val REVIEW_JOURNAL                       = REVIEW + "/journal"
        const val REVIEW_JOURNEY                       = REVIEW + "/journey"
        const val REVIEW_KONSELING                     = REVIEW + "/counseling"
        const val REVIEW_MEDITATION                    = REVIEW + "/meditation"
        const val REVIEW_NEW                           = REVIEW + "/store"

        //template chat
        private const val TEMPLATE_CHAT                      = "message-template"
        const val TEMPLATE_CHAT_INDEX                        = TEMPLATE_CHAT + "/index"
        const val TEMPLATE_CHAT_STORE                        = TEMPLATE_CHAT + "/store"
        const val TEMPLATE_CHAT_DELETE                       = TEMPLATE_CHAT + "/delete"
        /**
         * Resolves to "message-template/update/{id}" and needs an id path argument.
         */
        const val TEMPLATE_CHAT_UPDATE                       = TEMPLATE_CHAT + "/update/{id}"
        const val TEMPLATE_CHAT_UPLOAD                       = TEMPLATE_CHAT + "/upload"

        //journey
        const val JOURNEY                                    = "journey"
        const val JOURNEY_ALL                          = JOURNEY + "/index"
        const val JOURNEY_DETAIL                       = JOURNEY + "/{id}/detail"
        /**
         * Gives "journey-user-activity/today". Other journey groups use the suffixes -history,
         * -review, -content, -activity, -message, -reminder and -popup.
         */
        const val JOURNEY_TODAY                        = JOURNEY + "-user-activity/today"
        const val JOURNEY_STORE                        = JOURNEY + "-history/store"
        const val JOURNEY_STORE_TODAY                  = JOURNEY + "-user-activity/store-today"
        const val JOURNEY_FINISH                       = JOURNEY + "-user-activity/finish"
        const val JOURNEY_FINISH2                      = JOURNEY + "-history/update"
        const val JOURNEY_REVIEW                       = JOURNEY + "-review/store"
        const val JOURNEY_PROGRESS                     = JOURNEY + "-user-activity/{id}/detail"
        const val JOURNEY_CONTENT                      = JOURNEY + "-content/{id}/detail"
        const val JOURNEY_ACTIVITY                     = JOURNEY + "-activity/index"
        const val JOURNEY_DELETE                       = JOURNEY + "-user-activity/cancel"
        /**
         * Resolves to "journey-user-activity/activity-detail/{id}/update".
         */
        const val JOURNEY_DONE                         = JOURNEY + "-user-activity/activity-detail/{id}/update"
        const val JOURNEY_HISTORY                      = JOURNEY + "-history/index"
        const val JOURNEY_HISTORY_DETAIL               = JOURNEY + "-history/{id}/detail"

        //Journey Reminder
        const val JOURNEY_MESSAGE                      = JOURNEY + "-message/show"
        /**
         * Resolves to "journey-reminder/store"; the update and delete paths take an {id}.
         */
        const val JOURNEY_REMINDER3                    = JOURNEY + "-reminder/store"
        const val JOURNEY_REMINDER_DELETE              = JOURNEY + "-reminder/{id}/delete"
        const val JOURNEY_REMINDER2                    = JOURNEY + "-reminder/{id}/update"
        const val JOURNEY_REMINDER                     = JOURNEY + "-reminder/index"

        //Journey Popup
        const val JOURNEY_POP_STORE                    = JOURNEY + "-popup/store"
        /**
         * Resolves to "journey-popup/check".
         */
        const val JOURNEY_POP_CHECK                    = JOURNEY + "-popup/check"

        // Reminder
        const val REMINDER_STORE                       = "reminder/store"
        const val REMINDER_INDEX                       = "reminder/index"
        /**
         * Resolves to "reminder/{id}/update" and needs an id path argument.
         */
        const val REMINDER_UPDATE                      = "reminder/{id}/update"
        const val REMINDER_DELETE                      = "reminder/{id}/delete"

        // Credit card
        const val CC_SAVE                              = "creditcard/store"
        const val CC_GET                               = "creditcard/detail"
        /**
         * Listed in the credit card group but resolves to "luckyspin/draw".
         */
        const val LUCKY_DRAW                           = "luckyspin/draw"
        const val MINDFULL_CARD                        = "luckyspin/reward"

        // UserCode Access
        const val ACCESS_KEY                           = "access-key/get"
        const val ACCESS_KEY_VERIFY                    = "access-key/temporary/check"
        const val ACCESS_KEY_ACTIVATE                  = "access-key/active"
        const val ACCESS_KEY_INACTIVE                  = "access-key/inactive"
        const val ACCESS_KEY_FORGOT                    = "access-key/forgot"
        const val ACCESS_KEY_UNLOCK                    = "access-key/unlock"
        const val ACCESS_KEY_CHANGE                    = "access-key/change"
        const val ACCESS_KEY_STORE                     = "access-key/store"

        // License
        const val CHECK_COMPANY_CODE                   = "employee/company/check"

        // ThankYou
        const val CHECK_THANK_YOU                      = "thank-page/check"
        const val THANK_UPDATE                         = "thank-page/update"

        // Gopay Offline
        const val CC_TOKEN                             = "payment/cc-token"

        // Gopay Linking
        const val POST_GOPAY                           = "gopay/linking"
        /**
         * Resolves to "gopay/check".
         */
        const val GET_GOPAY                            = "gopay/check"
        const val GOPAY_BALANCE                        = "gopay/balance"
    }
}
