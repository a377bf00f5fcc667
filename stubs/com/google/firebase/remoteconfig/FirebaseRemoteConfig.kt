// Stand-in for Firebase Remote Config (firebase-config, not served here). No Remote Config server
// can be reached: the values published on it are set by the run or test that plays the console
// ([publish]); fetch() brings them in and activate() makes them the ones the getters read, ahead of
// the defaults that the app sets, with Remote Config's own conversions. The Tasks are real
// play-services-tasks Tasks.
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

    /** The values published on the server, those last fetched, and the active ones. */
    private val published = ConcurrentHashMap<String, String>()
    @Volatile private var fetched: Map<String, String>? = null
    @Volatile private var active: Map<String, String> = emptyMap()

    /** The console's part: publishes [value] under [key], or withdraws it when null. Fetches bring it in. */
    fun publish(key: String, value: String?) {
        if (value == null) published.remove(key) else published[key] = value
    }

    /** Brings in the published values; the interval only throttles a real server. */
    fun fetch(minimumFetchIntervalInSeconds: Long): Task<Void> {
        fetched = HashMap(published)
        return Tasks.forResult<Void>(null)
    }

    /** Makes the last fetched values active: true when they differ from the active ones. */
    fun activate(): Task<Boolean> {
        val values = fetched ?: return Tasks.forResult(false)
        fetched = null
        val changed = values != active
        active = values
        return Tasks.forResult(changed)
    }

    /** True for "1", "true", "t", "yes", "y" or "on" in any case; false otherwise or for an unknown key. */
    fun getBoolean(key: String): Boolean = getString(key).let { TRUE_VALUES.matches(it) }

    /** The active value, else the default, or "" for an unknown key. */
    fun getString(key: String): String = active[key] ?: defaults[key] ?: ""

    companion object {
        private val TRUE_VALUES = Regex("^(1|true|t|yes|y|on)$", RegexOption.IGNORE_CASE)

        private val shared by lazy { FirebaseRemoteConfig() }

        @JvmStatic
        fun getInstance(): FirebaseRemoteConfig = shared
    }
}
