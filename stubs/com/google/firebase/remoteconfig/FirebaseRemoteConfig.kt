// Stand-in for Firebase Remote Config (firebase-config, not served here). No Remote Config server
// can be reached, so a fetch brings nothing new and activate() has nothing to activate: the values
// are the defaults that the app sets, and getBoolean/getString answer from them with Remote
// Config's own conversions. The Tasks are real play-services-tasks Tasks.
package com.google.firebase.remoteconfig

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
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

    /** Succeeds with no new values: there is no server to fetch from. */
    fun fetch(minimumFetchIntervalInSeconds: Long): Task<Void> = Tasks.forResult<Void>(null)

    /** False: no fetched values are waiting to be activated. */
    fun activate(): Task<Boolean> = Tasks.forResult(false)

    /** True for "1", "true", "t", "yes", "y" or "on" in any case; false otherwise or for an unknown key. */
    fun getBoolean(key: String): Boolean = defaults[key]?.let { TRUE_VALUES.matches(it) } ?: false

    /** The value, or "" for an unknown key. */
    fun getString(key: String): String = defaults[key] ?: ""

    companion object {
        private val TRUE_VALUES = Regex("^(1|true|t|yes|y|on)$", RegexOption.IGNORE_CASE)

        private val shared by lazy { FirebaseRemoteConfig() }

        @JvmStatic
        fun getInstance(): FirebaseRemoteConfig = shared
    }
}
