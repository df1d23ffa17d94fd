// Stands for Firebase Remote Config (com.google.firebase:firebase-config), which is not served here:
// values are the defaults the app sets (its R.xml.remote_config_defaults), under the values that the
// last fetch activated. The server's values are kept on this machine in
// <files dir>/remote_config.json (a JSON object of key to value), as the Firestore stand-in keeps
// its documents; with no such file the server holds no values and the defaults apply.
package com.google.firebase.remoteconfig

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.firestore.stubContext
import java.io.File
import org.json.JSONObject
import org.xmlpull.v1.XmlPullParser

class FirebaseRemoteConfig private constructor() {
    private val defaults = HashMap<String, String>()

    /** The values the last fetch activated; they win over [defaults]. */
    private var active = mapOf<String, String>()

    /** Reads entries of the form entry/key/value, as Firebase's defaults XML holds them. */
    fun setDefaultsAsync(resourceId: Int): Task<Void> {
        val parser = stubContext().resources.getXml(resourceId)
        var tag: String? = null
        var key: String? = null
        var value: String? = null
        while (parser.eventType != XmlPullParser.END_DOCUMENT) {
            when (parser.eventType) {
                XmlPullParser.START_TAG -> tag = parser.name
                XmlPullParser.TEXT -> if (tag == "key") key = parser.text else if (tag == "value") value = parser.text
                XmlPullParser.END_TAG -> {
                    if (parser.name == "entry") {
                        if (key != null && value != null) defaults[key] = value
                        key = null
                        value = null
                    }
                    tag = null
                }
            }
            parser.next()
        }
        return Tasks.forResult(null)
    }

    fun setDefaultsAsync(defaults: Map<String, Any>): Task<Void> {
        defaults.forEach { (k, v) -> this.defaults[k] = v.toString() }
        return Tasks.forResult(null)
    }

    fun setConfigSettingsAsync(settings: FirebaseRemoteConfigSettings): Task<Void> = Tasks.forResult(null)

    /**
     * Fetches what the server holds and makes it the active values, replacing the ones activated
     * before; the task's result tells whether they changed.
     */
    fun fetchAndActivate(): Task<Boolean> {
        val file = File(stubContext().filesDir, "remote_config.json")
        val json = if (file.exists()) JSONObject(file.readText()) else JSONObject()
        val fetched = json.keys().asSequence().associateWith { json.get(it).toString() }
        val changed = fetched != active
        active = fetched
        return Tasks.forResult(changed)
    }

    fun getString(key: String): String = active[key] ?: defaults[key] ?: ""

    fun getLong(key: String): Long = getString(key).toLongOrNull() ?: 0L

    fun getBoolean(key: String): Boolean = getString(key).lowercase() in setOf("1", "true", "t", "yes", "y", "on")

    companion object {
        private val instance = FirebaseRemoteConfig()

        @JvmStatic
        fun getInstance() = instance
    }
}

class FirebaseRemoteConfigSettings private constructor(val minimumFetchIntervalInSeconds: Long) {
    class Builder {
        private var interval = 43200L

        fun setMinimumFetchIntervalInSeconds(duration: Long) = apply { interval = duration }

        fun build() = FirebaseRemoteConfigSettings(interval)
    }
}
