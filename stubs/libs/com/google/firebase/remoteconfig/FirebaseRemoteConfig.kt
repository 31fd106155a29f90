// Stand-in for com.google.firebase:firebase-config (FirebaseRemoteConfig), written from the app's
// caller: it serves the defaults read from the <defaultsMap> XML resource it is given. There is no
// config server here, so every fetch fails and the values stay as they were. Tasks are gms Tasks.
package com.google.firebase.remoteconfig

import android.content.Context
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.FirebaseApp
import org.xmlpull.v1.XmlPullParser
import java.io.IOException

class FirebaseRemoteConfig private constructor(private val context: Context) {

    private val values = HashMap<String, String>()

    /** Accepted; with no server there are no fetches for the interval to space out. */
    fun setConfigSettingsAsync(settings: FirebaseRemoteConfigSettings): Task<Void> = Tasks.forResult(null)

    /** Replaces the defaults with the key/value entries of the XML resource. */
    fun setDefaultsAsync(resourceId: Int): Task<Void> {
        val defaults = try {
            readDefaults(resourceId)
        } catch (e: Exception) {
            return Tasks.forException(e)
        }
        synchronized(values) {
            values.clear()
            values.putAll(defaults)
        }
        return Tasks.forResult(null)
    }

    fun fetchAndActivate(): Task<Boolean> =
        Tasks.forException(IOException("No Remote Config server is reachable; the values stay as they were"))

    fun getString(key: String): String = synchronized(values) { values[key] } ?: DEFAULT_VALUE_FOR_STRING

    private fun readDefaults(resourceId: Int): Map<String, String> {
        val defaults = HashMap<String, String>()
        val parser = context.resources.getXml(resourceId)
        try {
            var tag: String? = null
            var key: String? = null
            var value: String? = null
            while (parser.next() != XmlPullParser.END_DOCUMENT) {
                when (parser.eventType) {
                    XmlPullParser.START_TAG -> {
                        tag = parser.name
                        if (tag == "entry") { key = null; value = null }
                    }
                    XmlPullParser.TEXT -> when (tag) {
                        "key" -> key = parser.text.trim()
                        "value" -> value = parser.text
                    }
                    XmlPullParser.END_TAG -> {
                        if (parser.name == "entry" && key != null) defaults[key] = value ?: ""
                        tag = null
                    }
                }
            }
        } finally {
            parser.close()
        }
        return defaults
    }

    companion object {
        const val DEFAULT_VALUE_FOR_STRING = ""

        @Volatile
        private var instance: FirebaseRemoteConfig? = null

        /** Needs FirebaseApp to be initialised, as the real one does. */
        @JvmStatic
        fun getInstance(): FirebaseRemoteConfig = instance ?: synchronized(this) {
            instance ?: FirebaseRemoteConfig(FirebaseApp.getInstance().applicationContext).also { instance = it }
        }
    }
}
