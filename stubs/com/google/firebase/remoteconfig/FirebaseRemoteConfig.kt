// Stand-in for Firebase Remote Config (firebase-config, not served here). A fetch reads the values
// from the Remote Config server that the setting remoteconfig.url (a system property) names, here the
// backend stand-in's /remote-config (a JSON object of keys and values); without the setting, or when
// that server can't be reached, a fetch brings nothing new. activate() makes the fetched values the
// active ones; getBoolean/getString answer from the active values, else from the defaults that the
// app sets, with Remote Config's own conversions. The Tasks are real play-services-tasks Tasks.
package com.google.firebase.remoteconfig

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.gson.JsonParser
import java.net.HttpURLConnection
import java.net.URL
import java.util.concurrent.ConcurrentHashMap

class FirebaseRemoteConfig private constructor() {

    /** The default value of each key, as the string Remote Config keeps. */
    private val defaults = ConcurrentHashMap<String, String>()

    /** The fetch interval only throttles fetches from the server, and there is none. */
    fun setConfigSettingsAsync(settings: FirebaseRemoteConfigSettings): Task<Void> = Tasks.forResult<Void>(null)

    /** Replaces all defaults; byte arrays are read as UTF-8 text, anything else by toString(). */
    fun setDefaultsAsync(defaults: Map<String, Any>): Task<Void> {
        this.defaults.clear()
        defaults.forEach { (key, value) ->
            this.defaults[key] = if (value is ByteArray) String(value, Charsets.UTF_8) else value.toString()
        }
        return Tasks.forResult<Void>(null)
    }

    /** The values of the last fetch, waiting to be activated (null when none are), and the active ones. */
    @Volatile private var fetched: Map<String, String>? = null
    @Volatile private var active: Map<String, String> = emptyMap()

    /** Reads the server's values; succeeds with nothing new when there is no server to fetch from. */
    fun fetch(minimumFetchIntervalInSeconds: Long): Task<Void> {
        val url = System.getProperty("remoteconfig.url") ?: return Tasks.forResult<Void>(null)
        try {
            val connection = URL(url).openConnection() as HttpURLConnection
            connection.connectTimeout = 2000
            connection.readTimeout = 2000
            val text = connection.inputStream.bufferedReader().use { it.readText() }
            fetched = JsonParser.parseString(text).asJsonObject.entrySet()
                .associate { (key, value) -> key to if (value.isJsonPrimitive) value.asString else value.toString() }
        } catch (e: java.io.IOException) {
            // No server: nothing new.
        }
        return Tasks.forResult<Void>(null)
    }

    /** Makes the last fetched values the active ones: true when they differ from those. */
    fun activate(): Task<Boolean> {
        val values = fetched ?: return Tasks.forResult(false)
        fetched = null
        val changed = values != active
        active = values
        return Tasks.forResult(changed)
    }

    private fun value(key: String): String? = active[key] ?: defaults[key]

    /** True for "1", "true", "t", "yes", "y" or "on" in any case; false otherwise or for an unknown key. */
    fun getBoolean(key: String): Boolean = value(key)?.let { TRUE_VALUES.matches(it) } ?: false

    /** The value, or "" for an unknown key. */
    fun getString(key: String): String = value(key) ?: ""

    companion object {
        private val TRUE_VALUES = Regex("^(1|true|t|yes|y|on)$", RegexOption.IGNORE_CASE)

        private val shared by lazy { FirebaseRemoteConfig() }

        @JvmStatic
        fun getInstance(): FirebaseRemoteConfig = shared
    }
}
