/*
 * Writes values into a JSONObject for saving the AppAuth state. Every write goes through one of
 * two try blocks that turn JSONException into IllegalStateException, so callers need no checked
 * handling. The IfNotNull variants skip the write when the value is null. A skipped write leaves
 * any value already stored under that key in place, because nothing is removed. The check helpers
 * throw NullPointerException for null, and checkNotEmpty throws IllegalArgumentException for an
 * empty string.
 */
package util.json

import android.net.Uri
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * JSON helpers for writing the AppAuth state, as AppAuth writes it: checked keys and values, and
 * null values left out.
 */
object AuthJsonUtil {

    /**
     * The three typed entry points differ only in what they accept and all funnel into putValue.
     */
    fun put(json: JSONObject, field: String, value: JSONObject) = putValue(json, field, value)

    fun putString(json: JSONObject, field: String, value: String) = putValue(json, field, value)

    fun putArray(json: JSONObject, field: String, value: JSONArray) = putValue(json, field, value)

    /**
     * A JSONException from put is rethrown as IllegalStateException with the cause attached, so
     * the first failing write stops the whole serialization.
     */
    private fun putValue(json: JSONObject, field: String, value: Any) {
        try {
            json.put(field, value)
        } catch (ex: JSONException) {
            throw IllegalStateException("JSONException thrown in violation of contract", ex)
        }
    }

    /**
     * A null value leaves the key unwritten rather than storing JSON null.
     */
    fun putIfNotNull(json: JSONObject, field: String, value: String?) {
        if (value != null) putString(json, field, value)
    }

    /**
     * The Uri is stored in its string form, so a reader must parse it back with Uri.parse.
     */
    fun putUriIfNotNull(json: JSONObject, field: String, value: Uri?) {
        if (value != null) putString(json, field, value.toString())
    }

    /**
     * Unlike the other writers, this one stores the value as a JSON number, not as a string.
     */
    fun putLongIfNotNull(json: JSONObject, field: String, value: Long?) {
        checkNotNull(json, "json must not be null")
        checkNotNull(field, "field must not be null")
        if (value == null) return
        try {
            json.put(field, value)
        } catch (ex: JSONException) {
            throw IllegalStateException("JSONException thrown in violation of contract", ex)
        }
    }

    /** Each element as its string form. */
    fun toJsonArray(values: Iterable<*>): JSONArray {
        val array = JSONArray()
        for (value in values) {
            array.put(value.toString())
        }
        return array
    }

    /**
     * An empty map gives {}. The per-entry checks matter for Java callers, whose maps can still
     * hold nulls despite the declared type.
     */
    fun mapToJsonObject(map: Map<String, String>): JSONObject {
        val json = JSONObject()
        for ((key, value) in map) {
            checkNotNull(key, "map entries must not have null keys")
            checkNotNull(value, "map entries must not have null values")
            putString(json, key, value)
        }
        return json
    }

    /**
     * The message is converted with toString only when the check fails.
     */
    fun <T> checkNotNull(reference: T?, message: Any): T {
        if (reference == null) throw NullPointerException(message.toString())
        return reference
    }

    /**
     * For example, null fails with NullPointerException and "" fails with
     * IllegalArgumentException, both carrying message.toString(). Any other string is returned
     * unchanged.
     */
    fun checkNotEmpty(value: String?, message: Any): String {
        checkNotNull(value, message)
        require(value!!.isNotEmpty()) { message.toString() }
        return value
    }
}
